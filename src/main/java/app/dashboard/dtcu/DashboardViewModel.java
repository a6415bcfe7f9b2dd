/*
 * Holds the dashboard's observable results and starts remote vehicle commands. startRemoteRequest
 * builds a RemotePresenter and sends the command with a RemoteFetchApiCallback. When that callback
 * sees code 200, it posts to remoteApiResult and calls fetchRemoteResult, which points the shared
 * Firestore snapshot listener at the document for the returned request id. The LiveData fields are
 * written by the API callbacks in this package and observed from the activity. The two static door
 * helpers only inspect a DoorStatus and share no state with the rest.
 */
package app.dashboard.dtcu;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.bundles.FirestoreListeners;
import app.bundles.MapDataListener;

import com.google.firebase.firestore.FirebaseFirestore;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiPojo;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.DoorStatus;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.FireStoreRemoteModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardDongle;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsInstructionResponse;

public class DashboardViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * -----------------------------------------------
     * LIVE DATA OBJECTS FOR UI RESPONSE OBSERVATION
     * -----------------------------------------------
     */

    // Holds the Firestore result of the current remote request
    public androidx.lifecycle.MutableLiveData<FireStoreRemoteModel> firestoreResult;

    // Holds the result of the remote command API call
    public androidx.lifecycle.MutableLiveData<RemoteApiResponse> remoteApiResult = new androidx.lifecycle.MutableLiveData<>();

    /**
     * RemoteStatusApiCallback posts the response here when the status code is 200. On any other
     * code nothing is posted.
     */
    public androidx.lifecycle.MutableLiveData<RemoteApiResponse> remoteUpdateResult = new androidx.lifecycle.MutableLiveData<>();

    /**
     * WarningLampsApiCallback posts here on code 200. It only gets the data after
     * WarningLampsInstructionCallback has seen both a true status and code 200.
     */
    public androidx.lifecycle.MutableLiveData<WarningLampsInstructionResponse> warningLampsResult = new androidx.lifecycle.MutableLiveData<>();

    public androidx.lifecycle.MutableLiveData<LiveDashboardResponsePojo> dashboardResult = new androidx.lifecycle.MutableLiveData<>();

    /**
     * DongleApiCallback posts the dongle data on a true status with code 200 and posts null
     * otherwise, so observers must accept null.
     */
    public androidx.lifecycle.MutableLiveData<LiveDashboardDongle> dongleResult = new androidx.lifecycle.MutableLiveData<>();

    /**
     * -----------------------------------------------
     * DEPENDENCIES + STATE REFERENCES
     * -----------------------------------------------
     */

    // Presenter used to make remote calls
    public RemotePresenter remoteService;

    // View interface used to send UI updates back to the View
    public final DashboardView view;

    // Injected shared preferences
    public SharedPreferences preferences;

    /**
     * -----------------------------------------------
     * CONSTRUCTOR
     * -----------------------------------------------
     */
    public DashboardViewModel(Application application, DashboardView view) {
        super(application);

        // Injects required dependencies
        ((HCILApplicatioin) application.getApplicationContext())
                .appComponents
                .inject(this);

        this.view = view;
    }

    /**
     * -----------------------------------------------
     * FIRESTORE RESULT
     * -----------------------------------------------
     */

    /**
     * Fetch the Firestore result of a remote request.
     *
     * This listens to realtime updates at:
     * RemoteResult/{vin}/requestId/{requestId}
     */
    public static LiveData fetchRemoteResult(DashboardViewModel viewModel, BaseActivity context, String vinNumber, String requestID) {
        timber.log.Timber.d("Firebase Vin Number --> %s", vinNumber);
        // Every call replaces this field with a new object. Observers attached to a value returned
        // by an earlier call keep watching that old object.
        viewModel.firestoreResult = new androidx.lifecycle.MutableLiveData<>();

        FirestoreDtcuListener remoteCallback = new FirestoreDtcuListener(viewModel);

        // Reference to the Firestore document
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        // Example: vin "V1" and request id "R9" give the document path
        // "RemoteResult/V1/requestId/R9".
        String path = "RemoteResult/" + vinNumber + "/requestId/" + requestID;


        // Stored in shared static fields, so a new request replaces the previous reference and
        // removes the previous listener.
        if (FirestoreListeners.dataCallback != null) {
            // The registration and the document reference live in static fields of
            // FirestoreListeners, shared by all view-model instances. Removing the old
            // registration first means an earlier request stops delivering snapshots once a new
            // one starts.
            FirestoreListeners.dataCallback.remove();
        }
        FirestoreListeners.dashboardCallback = firestore.document(path);
        timber.log.Timber.d("Request Id -> Engine Fire store : " + requestID);

        // Attach Firestore snapshot listener for realtime value
        com.google.firebase.firestore.DocumentReference dVar2 = FirestoreListeners.dashboardCallback;
        // The returned registration is stored so that the next call can remove it before attaching
        // a new listener.
        FirestoreListeners.dataCallback = dVar2 != null ? dVar2.addSnapshotListener(new MapDataListener<>(remoteCallback)) : null;

        return viewModel.firestoreResult;
    }

    /**
     * -----------------------------------------------
     * DOOR STATUS HELPER FUNCTIONS
     * -----------------------------------------------
     */

    /**
     * Returns true when any door state is missing, or when all doors are locked and closed.
     */
    public static boolean isAnyDoorOpenOrUnlocked(DoorStatus doorStatus) {
        // All eight lock and open states are null-checked before any equalsIgnoreCase call, so a
        // missing value returns true early instead of throwing.
        if (doorStatus.getFirstRowDriver().getLockState() == null || doorStatus.getSecondRowDriver().getLockState() == null ||
                doorStatus.getFirstRowPassenger().getLockState() == null || doorStatus.getSecondRowPassenger().getLockState() == null ||
                doorStatus.getFirstRowDriver().getOpenState() == null || doorStatus.getSecondRowDriver().getOpenState() == null ||
                doorStatus.getFirstRowPassenger().getOpenState() == null || doorStatus.getSecondRowPassenger().getOpenState() == null) {
            return true;
        }
        // If any door is unlocked or open
        if (doorStatus.getFirstRowDriver().getLockState().equalsIgnoreCase("Unlock") ||
                doorStatus.getSecondRowDriver().getLockState().equalsIgnoreCase("Unlock") ||
                doorStatus.getFirstRowPassenger().getLockState().equalsIgnoreCase("Unlock") ||
                doorStatus.getSecondRowPassenger().getLockState().equalsIgnoreCase("Unlock") ||
                doorStatus.getFirstRowDriver().getOpenState().equalsIgnoreCase("Open") ||
                doorStatus.getSecondRowDriver().getOpenState().equalsIgnoreCase("Open") ||
                doorStatus.getFirstRowPassenger().getOpenState().equalsIgnoreCase("Open") ||
                doorStatus.getSecondRowPassenger().getOpenState().equalsIgnoreCase("Open")) {
            // The match ignores case, so an open state of "OPEN" on the second-row passenger door
            // alone is enough to return false.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks if **all** doors are locked.
     */
    public static boolean areAllDoorsLocked(DoorStatus doorStatus) {

        // A null lock state counts as locked here; only "Unlock" in any case counts as unlocked,
        // and open states are not read. Example: "Lock", null, "LOCKED", "lock" yields true, while
        // a single "unlock" yields false.
        if (doorStatus.getFirstRowDriver().getLockState() == null || !doorStatus.getFirstRowDriver().getLockState().equalsIgnoreCase("Unlock")) {

            if (doorStatus.getSecondRowDriver().getLockState() == null || !doorStatus.getSecondRowDriver().getLockState().equalsIgnoreCase("Unlock")) {

                if (doorStatus.getFirstRowPassenger().getLockState() == null || !doorStatus.getFirstRowPassenger().getLockState().equalsIgnoreCase("Unlock")) {

                    if (doorStatus.getSecondRowPassenger().getLockState() == null || !doorStatus.getSecondRowPassenger().getLockState().equalsIgnoreCase("Unlock")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each call creates a new RemotePresenter and replaces remoteService. If the HTTP call fails,
     * or the body status is true with a code other than 200, the presenter only shows a toast and
     * the callback never clears the connected flag. The returned remoteApiResult is posted on code
     * 200. The Firestore path uses the request id from the response, while requestID is only
     * handed on to the toggle observer.
     */
    public LiveData startRemoteRequest(BaseActivity context, String requestID, String vin, String remoteName, String remoteKey, String key, RemoteApiPojo remoteApiPojo){
        remoteService = new RemotePresenter(context);
        view.setConnected(true);
        remoteService.sendRemoteRequest(vin, remoteName, remoteKey, key, remoteApiPojo, new RemoteFetchApiCallback(DashboardViewModel.this, context, vin,requestID));
        return remoteApiResult;

    }
}
