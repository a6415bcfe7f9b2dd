/*
 * Runs the login request and everything that follows it. On a status-200 reply with at least one
 * vehicle, login stores the session: the login flag, the encrypted customer id, mpinType, access
 * and refresh tokens, and the user type. It also stores emergency contacts and, when isSaved,
 * vehicles and the last-login record. It then starts a Firebase token fetch, push-token
 * registration and analytics setup before navigating. fetchFirebaseToken builds its own Retrofit
 * client. The four view models come from the activity's ViewModelProvider, so every presenter
 * built on the same activity shares them; saveVehicles and saveContacts write through two of them.
 */
package app.devicetoken;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import api.ConnectedCarsApi;
import api.FirebaseTokenApi;
import app.api.callback.ApiCallback;
import app.car.model.EmergencyContact;
import app.car.model.LoginResponse;
import app.car.model.VehicleInfo;
import app.util2.AppUtils;
import app.core.ActivityPresenter;
import app.data.local.CustomerLastLogin;
import app.data.local.EmergencyContact2;
import app.data.local.Vehicle;
import app.data.local.VehicleViewModel2;
import app.network.di.AppConfig;
import app.splash.RecordViewModel;
import app.util.SecureStorage;
import app.util.SessionUtils;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends ActivityPresenter {
    /**
     * Filled by injection in the constructor; SessionUtils reads and writes the session values
     * through it.
     */
    @Inject
    public SharedPreferences prefs;
    @Inject
    public Context context;
    /**
     * Used by login here and by PushTokenViewModel, through its presenter, for push-token
     * registration.
     */
    @Inject
    public ConnectedCarsApi apiService;

    /**
     * Field initializers run after super(activity), so activity is already set; ViewModelProvider
     * returns the same instance for the same activity, so a second LoginPresenter on that activity
     * sees the same pushViewModel.
     */
    public PushTokenViewModel pushViewModel = new ViewModelProvider(activity).get(PushTokenViewModel.class);
    public final RecordViewModel vehicleViewModel = new ViewModelProvider(activity).get(RecordViewModel.class);
    public final VehicleViewModel2 dataViewModel = new ViewModelProvider(activity).get(VehicleViewModel2.class);
    public final PersonalDetailsViewModel personalDetailsViewModel = new ViewModelProvider(activity).get(PersonalDetailsViewModel.class);

    /**
     * Injection runs after the field initializers, so prefs, context and apiService are still null
     * while the view models are being fetched.
     */
    public LoginPresenter(BaseActivity activity) {
        super(activity);
        ((HCILApplicatioin) activity.getApplicationContext()).appComponents.inject(this);
    }

    /**
     * When offline, the method only shows a toast. An empty customerId is replaced with the
     * decrypted stored customer id. The reply is handled inline: on code 200, the firebaseToken
     * header is encrypted and saved as FirebaseToken before callback receives the body. An
     * exception while building or enqueuing the call is caught with no toast and no callback.
     */
    public void fetchFirebaseToken(String customerId, ApiCallback callback) {
        if (isOffline()) {
            showToast(activity.getResources().getString(R.string.internet_connection_unavailable));
        } else {
            try {
                // fall back to the stored customer id when none is given
                if (customerId.isEmpty())
                    customerId = SecureStorage.decrypt(activity, SessionUtils.getCustomerId(prefs));
                // A separate Retrofit client with a Gson converter is built on every call, with
                // its base URL taken from the base_url string resource rather than from the
                // injected apiService.
                FirebaseTokenApi tokenService = new retrofit2.Retrofit.Builder().baseUrl(activity.getString(R.string.base_url))
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(FirebaseTokenApi.class);

                // Arguments in order: the decrypted refresh token, the decrypted stored customer
                // id, the target customerId, and a fixed string with the Basic prefix. When
                // customerId was empty, the stored id fills both id slots.
                retrofit2.Call<BaseResponse> call = tokenService.createCustomToken(SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(prefs)), SecureStorage.decrypt(activity, SessionUtils.getCustomerId(prefs)), customerId, "Basic 3qFjEJs7oZBq1+zua7ZkficAVEeNjBqEsHAmfCNROcM/f285klUUGFS2hFwX9gzz4ANaQFXKs2fzwLPHhYXzicI4o82t9FdUUOhriF+8kOupcScZTHWTSMhpvic/5VXd2IYx9JTYf0xMn/tUhpw=");

                call.enqueue(new retrofit2.Callback<BaseResponse>() {
                    @Override
                    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable throwable) {
                        showToast(throwable.getMessage());
                    }

                    @Override
                    public void onResponse(retrofit2.Call<BaseResponse> call, Response<BaseResponse> response) {
                        // Retrofit delivers these callbacks on the Android main thread, so toasts
                        // can be shown directly here.
                        if (response.isSuccessful()) {
                            int code = response.body().getStatus().getCode();
                            if (code == 200) {
                                String encryptedToken = SecureStorage.encrypt(activity, response.headers().get("firebaseToken"));
                                AppUtils.saveString(SessionUtils.mainPrefs, "FirebaseToken", encryptedToken);

                                callback.onApiSuccess(response.body(), response.headers(), response.body().getStatus());
                            } else
                                showToast(response.body().getStatus().getMessage());
                        } else {
                            JSONObject jObjError;
                            try {
                                // A body that is not JSON, or that has no error_description, ends
                                // in the catch without a toast.
                                jObjError = new JSONObject(response.errorBody().string());
                                showToast(jObjError.getString("error_description"));
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Login Page">
    public void login(String mpinType, String vinNumber, String deviceId, String mpinId,
                         VerifyContactNumPojo verifyContactNumPojo, boolean isSaved, String screen,
                         String pushToken, String fromId, String toId,
                         Bundle bundle, final ApiCallback successCallback) {
        // screen selects the behaviour. On splash, no progress dialog is shown and a false status
        // flag sends the user to LoginAsDiferUserActivity. On addCar, the data goes back through
        // successCallback. Other screens navigate onward. When offline, only a toast is shown.
        if (isOffline()) {
            showToast(activity.getResources().getString(R.string.internet_connection_unavailable));
        } else {
            // The splash screen never shows the dialog, which is why every later dismissProgress
            // call carries the same check.
            if (!screen.equalsIgnoreCase("splash"))
                showProgress(R.string.loading);
            try {
                // The fixed Basic string comes first, then mpinType, deviceId, mpinId, vinNumber
                // and the contact pojo; vinNumber follows mpinId here, unlike in this method's
                // parameter order.
                final retrofit2.Call<BaseResponse<LoginResponse>> call = apiService.login("Basic 3qFjEJs7oZBq1+zua7ZkficAVEeNjBqEsHAmfCNROcM/f285klUUGFS2hFwX9gzz4ANaQFXKs2fzwLPHhYXzicI4o82t9FdUUOhriF+8kOupcScZTHWTSMhpvic/5VXd2IYx9JTYf0xMn/tUhpw=",
                        mpinType, deviceId, mpinId, vinNumber, verifyContactNumPojo);

                call.enqueue(new retrofit2.Callback<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onResponse(retrofit2.Call<BaseResponse<LoginResponse>> call, Response<BaseResponse<LoginResponse>> response) {

                        // Retrofit returns a null body for non-2xx replies, so those fall to the
                        // generic error toast in the else branch.
                        if (response != null && response.body() != null) {
                            timber.log.Timber.d("Api service%s", response.toString());
                            // A status object whose Boolean flag is null opens
                            // LoginAsDiferUserActivity and finishes this activity; returning here
                            // skips the final dismissProgress.
                            if (response.body().getStatus() != null && response.body().getStatus().getStatus() == null) {
                                Intent i = new Intent(activity, LoginAsDiferUserActivity.class);
                                activity.startActivity(i);
                                activity.finish();
                                return;
                            } else {
                                try {
                                    // Unboxes the Boolean flag; false takes the else branch below,
                                    // which toasts the message and, on splash only, leaves for
                                    // LoginAsDiferUserActivity.
                                    if (response.body().getStatus().getStatus()) {
                                        int code = response.body().getStatus().getCode();
                                        // Only code 200 stores session data; any other code toasts
                                        // the message and still passes whatever data came back to
                                        // successCallback.
                                        if (code == 200) {

                                            // At least one vehicle is required, because the first
                                            // vehicle supplies the VIN and primary customer id for
                                            // the Firebase token; an empty list shows
                                            // error_vehicle_registration instead.
                                            if (response.body().getData().vehicleDetails.size() > 0) {
                                                if (isSaved) {
                                                    vehicleViewModel.loadAll();
                                                    // Null customer fields are stored as empty strings,
                                                    // and the mpinId argument fills the fifth slot of
                                                    // the record.
                                                    vehicleViewModel.insertRecord(new CustomerLastLogin(response.body().getData().customerDetails.customerId == null ? "" : response.body().getData().customerDetails.customerId,
                                                            response.body().getData().customerDetails.email == null ? "" : response.body().getData().customerDetails.email,
                                                            response.body().getData().customerDetails.primaryMobileNo == null ? "" : response.body().getData().customerDetails.primaryMobileNo,
                                                            "", mpinId,
                                                            response.body().getData().customerDetails.firstName == null ? "" : response.body().getData().customerDetails.firstName,
                                                            response.body().getData().customerDetails.lastName == null ? "" : response.body().getData().customerDetails.lastName)
                                                    );
                                                    saveVehicles(LoginPresenter.this, response.body().getData());
                                                }

                                                // Contacts are cleared and rewritten on every
                                                // successful login, whatever isSaved is, keyed by
                                                // the customer id from this reply.
                                                personalDetailsViewModel.clearEmergencyTable();
                                                saveContacts(LoginPresenter.this,
                                                        response.body().getData().emergencyContacts,
                                                        response.body().getData().customerDetails.customerId);

                                                // The stored picture name is reset and the URL
                                                // replaced; a non-empty URL also blanks the PicUri
                                                // entry in the default shared preferences.
                                                SessionUtils.saveProfilePictureName(prefs, "");
                                                SessionUtils.saveProfilePictureUrl(prefs, response.body().getData().customerDetails.profilePictureUrl);
                                                timber.log.Timber.i("Profile Picture URL Login Repository : %s", response.body().getData().customerDetails.profilePictureUrl);
                                                if (response.body().getData().customerDetails.profilePictureUrl != null && !response.body().getData().customerDetails.profilePictureUrl.isEmpty()) {
                                                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("PicUri", "").apply();
                                                }

                                                // Every value except the login flag and the user
                                                // type is encrypted before saving; the two tokens
                                                // are read from the AccessToken and Refreshtoken
                                                // response headers.
                                                SessionUtils.saveLoginState(prefs, true);
                                                SessionUtils.saveCustomerId(prefs, SecureStorage.encrypt(activity, response.body().getData().customerDetails.customerId));
                                                SessionUtils.saveMpinKeystore(SecureStorage.encrypt(activity, mpinType));
                                                SessionUtils.saveAccessKeystore(prefs, SecureStorage.encrypt(activity, response.headers().get("AccessToken")));
                                                SessionUtils.saveRefreshToken(prefs, SecureStorage.encrypt(activity, response.headers().get("Refreshtoken")));
                                                // A missing or empty user type is not saved; login
                                                // only shows user_type_null and carries on.
                                                if (response.body().getData() != null && response.body().getData().getUserType() != null && !response.body().getData().getUserType().equals(""))
                                                    SessionUtils.saveCustomerType(prefs, response.body().getData().getUserType());
                                                else
                                                    showToast(activity.getResources().getString(R.string.user_type_null));
                                                timber.log.Timber.d("login repo access token==");
                                                // fetch a Firebase token for the first vehicle's customer
                                                String primaryVin = response.body().getData().vehicleDetails.get(0).vinNumber;
                                                String primaryCustomerId = response.body().getData().vehicleDetails.get(0).primaryCustomerId;
                                                PushTokenViewModel tokenViewModel = pushViewModel;
                                                // A fresh presenter on the same activity is stored
                                                // in the shared view model, and its fetch result
                                                // goes to FirebaseTokenLoginCallback along with the
                                                // view model, activity, VIN and customer id.
                                                tokenViewModel.presenter = new LoginPresenter(activity);
                                                tokenViewModel.presenter.fetchFirebaseToken(primaryCustomerId,
                                                        new FirebaseTokenLoginCallback(tokenViewModel, activity, primaryVin, primaryCustomerId));
                                                // The observer only logs; passing the activity ties
                                                // the subscription to the activity's lifecycle.
                                                tokenViewModel.logoutLiveData.observe(activity, LoginSuccessObserver.INSTANCE);

                                                // Reads back the refresh token just saved. Only a
                                                // non-empty one leads on to push registration,
                                                // analytics and navigation; otherwise just the final
                                                // dismissProgress runs.
                                                if (!SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(prefs)).equals("")) {

                                                    // Registration is skipped for a null or empty
                                                    // pushToken, and TokenLoggingObserver only logs when
                                                    // the result arrives.
                                                    if (!(pushToken == null || pushToken.equals("")))
                                                        pushViewModel.updatePushToken("android", pushToken, activity).observe(activity, new TokenLoggingObserver(pushToken));
                                                    // The login data is kept in the AppConfig singleton.
                                                    // The device type derived from its vehicle list is
                                                    // set as the UserType analytics property and saved
                                                    // to prefs.
                                                    AppConfig appConfig = AppConfig.instance;
                                                    appConfig.profile = response.body().getData();
                                                    String userType = SessionUtils.getDeviceType(appConfig.profile.vehicleDetails);
                                                    appConfig.deviceTypeForFirebase = userType;
                                                    FirebaseAnalytics.getInstance(activity).setUserProperty("UserType", userType);
                                                    timber.log.Timber.i("User type set for firebase: %s", userType);
                                                    SessionUtils.saveUserDeviceTypeFirebase(prefs, userType);

                                                    if (!screen.equalsIgnoreCase("splash"))
                                                        dismissProgress();

                                                    // On "addCar" the result goes to successCallback.
                                                    // Otherwise customers whose id is not yet in the
                                                    // congratulations list see the congratulations
                                                    // screen; all others go to the dashboard with
                                                    // fromId, toId and bundle.
                                                    if (screen.equals("addCar")) {
                                                        successCallback.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                                                    } else if (!SessionUtils.getCustomerIdCongrats(prefs).contains(response.body().getData().customerDetails.customerId))
                                                        SessionUtils.openCongratulationScreen(activity, response.body().getData(), "", "", null);
                                                    else
                                                        SessionUtils.divertDtcuDashboard(activity, response.body().getData(), fromId, toId, bundle);
                                                }
                                            } else {
                                                if (!screen.equalsIgnoreCase("splash"))
                                                    dismissProgress();
                                                showToast(getString(R.string.error_vehicle_registration));
                                            }
                                        } else {
                                            if (!screen.equalsIgnoreCase("splash"))
                                                dismissProgress();
                                            showToast(response.body().getStatus().getMessage());
                                            successCallback.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                                        }
                                    } else {
                                        showToast(response.body().getStatus().getMessage());
                                        if (screen.equalsIgnoreCase("splash")) {
                                            Intent i = new Intent(activity, LoginAsDiferUserActivity.class);
                                            activity.startActivity(i);
                                            activity.finish();
                                        } else dismissProgress();
                                    }
                                } catch (Exception e) {
                                    // Any exception here, such as a null field in the reply,
                                    // dismisses the dialog and shows the generic error; values
                                    // already saved before it stay saved.
                                    e.printStackTrace();
                                    if (!screen.equalsIgnoreCase("splash"))
                                        dismissProgress();
                                    showToast(activity.getResources().getString(R.string.erro_message));
                                }
                            }
                        } else {
                            showToast(activity.getResources().getString(R.string.erro_message));
                        }
                        // Runs after every branch except the early return above, so on paths that
                        // already dismissed the dialog dismissProgress is reached a second time.
                        if (!screen.equalsIgnoreCase("splash"))
                            dismissProgress();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<BaseResponse<LoginResponse>> call, Throwable t) {
                        // A network or conversion failure changes no session value and only shows
                        // the generic error.
                        if (!screen.equalsIgnoreCase("splash"))
                            dismissProgress();
                        showToast(activity.getResources().getString(R.string.erro_message));
                    }

                });

            } catch (Exception e) {
            }
        }

    }

    // </editor-fold>

    public static void saveVehicles(LoginPresenter presenter, LoginResponse data) {
        // The helpers are static and take the presenter as an argument, so the anonymous callback
        // can pass LoginPresenter.this. A null or empty vehicle list inserts nothing.
        List<VehicleInfo> vehicleInfoList = data.vehicleDetails;
        if (vehicleInfoList != null && vehicleInfoList.size() > 0) {
            for (int i = 0; i < vehicleInfoList.size(); i++) {
                Vehicle entity = new Vehicle(vehicleInfoList.get(i).vinNumber,
                        data.customerDetails.customerId,
                        vehicleInfoList.get(i).vehRegNumber,
                        vehicleInfoList.get(i).engineNumber,
                        vehicleInfoList.get(i).model,
                        vehicleInfoList.get(i).variant,
                        vehicleInfoList.get(i).color,
                        vehicleInfoList.get(i).deviceType,
                        vehicleInfoList.get(i).deviceId,
                        vehicleInfoList.get(i).productOwnId,
                        vehicleInfoList.get(i).globalId,
                        vehicleInfoList.get(i).dealerCode,
                        vehicleInfoList.get(i).dealerName,
                        vehicleInfoList.get(i).fuelType);
                // Example: two VehicleInfo entries produce two insert calls, each tagged with
                // data.customerDetails.customerId.
                presenter.dataViewModel.insert(entity);
            }
        }
    }


    /**
     * Each EmergencyContact becomes an EmergencyContact2 carrying the given customerId, and a null
     * or empty list inserts nothing; login calls clearEmergencyTable just before this.
     */
    public static void saveContacts(LoginPresenter presenter, ArrayList<EmergencyContact> data, String customerId) {
        if (data != null && data.size() > 0)
            for (int i = 0; i < data.size(); i++) {
                EmergencyContact2 entity = new EmergencyContact2(data.get(i).emergencyId,
                        customerId,
                        data.get(i).emergencyName,
                        data.get(i).emergencyContactNo);
                presenter.personalDetailsViewModel.insert(entity);
            }
    }


}
