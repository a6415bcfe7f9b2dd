/*
 * Backs the profile screens by turning server calls for personal details, profile photos, the
 * state list, secondary owners and emergency contacts into LiveData results or direct fragment
 * callbacks, while mirroring emergency contacts into a local table. Each request method builds a
 * fresh PersonalDetailsRepository for the calling activity, hands it an ApiCallback, and returns a
 * MutableLiveData field that the callback fills only when the status code is 200. A 402 code on
 * most calls resets the session through SessionUtils using the injected SharedPreferences, so
 * injection in the constructor must finish before any request. Emergency contacts flow from a
 * successful server reply into EmergencyContactRepository2 tasks, and the screen reads them back
 * through the LiveData list kept from that repository.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.local.EmergencyContact2;
import app.data.local.EmergencyContactRepository2;
import app.util.SessionUtils;

import app.api.callback.ApiCallback;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.request_pojo.EmergencyContactPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactDeleteResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactResponsepojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view.EmergencyContactFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo.PersonalDetailsRequestPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.ProfilePictureResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.StateListResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.SecondaryOwnerDeleteResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.SecondaryOwnerResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.request_pojo.SecondaryOwnerRequestPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.view.ProfileSecondaryOwnerFragment;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import java.util.List;

import okhttp3.Headers;
import okhttp3.MultipartBody;

import timber.log.Timber;

public class PersonalDetailsViewModel extends AndroidViewModel {

    /**
     * Filled by Dagger during construction through inject(this); every 402 branch passes it to
     * SessionUtils, so it must be set before any callback runs, and it is public because the
     * generated injector assigns it directly.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Replaced in every request method with a repository bound to that call's activity, so it
     * always refers to the most recent caller.
     */
    private PersonalDetailsRepository personalDetailsRepository;
    /**
     * Each result holder here is created once and returned by its method on every call, so
     * observers added by earlier calls also see values published by later ones.
     */
    private MutableLiveData<ProfilePersonalDetailsPojo> userResponse = new MutableLiveData<>();
    private MutableLiveData<BaseResponse> updateProfileResponse = new MutableLiveData<>();

    private MutableLiveData<SecondaryOwnerResponsePojo> updateSecondaryOwnerResponse = new MutableLiveData<>();
    private MutableLiveData<SecondaryOwnerDeleteResponse> updateSecondaryOwnerResponseDelete = new MutableLiveData<>();

    private MutableLiveData<EmergencyContactResponsepojo> updateEmergencyContactResponse = new MutableLiveData<>();
    private MutableLiveData<EmergencyContactDeleteResponse> updateEmergencyContactResponseDelete = new MutableLiveData<>();

    private MutableLiveData<StateListResponse> stateListResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ProfilePictureResponse> profilePictureResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponse> profilePictureDeleteResponseMutableLiveData = new MutableLiveData<>();
    /**
     * Local emergency contact store; its dao is handed to the insert, update and delete tasks in
     * this class.
     */
    private final EmergencyContactRepository2 emergencyContactRepository;
    /**
     * Captured once from the repository, so every observer of this ViewModel shares the same
     * contact list source.
     */
    private final LiveData<List<EmergencyContact2>> emgergency_contact;
    public PersonalDetailsViewModel(@NonNull Application application) {
        // After the superclass keeps the application, the application context is cast to
        // HCILApplicatioin to reach its component, and injection runs before any request can use
        // sharedPreferences.
        super(application);
        ((HCILApplicatioin) application.getApplicationContext()).appComponents.inject(this);
        this.emergencyContactRepository = new EmergencyContactRepository2(application);
        this.emgergency_contact = emergencyContactRepository.allContacts;
    }
    public void clearEmergencyTable(){
        // Removes every locally stored emergency contact through a DeleteAllContactsTask; no
        // server call is made.
        new EmergencyContactRepository2.DeleteAllContactsTask(emergencyContactRepository.dao).execute();
    }

    public LiveData<BaseResponse> deleteProfilePhoto(BaseActivity baseActivity, String customerId, String addressImageId) {
        // The result arrives later through the callback, so the holder returned at the end may
        // still hold an earlier value, or nothing, when this method returns.
        personalDetailsRepository = new PersonalDetailsRepository(baseActivity);
        personalDetailsRepository.deleteProfilePhoto(customerId, addressImageId, new ApiCallback<BaseResponse>() {
            @Override
            public void onApiSuccess(BaseResponse data, Headers headers, Status status) {
                // Only 200 publishes the reply; 402 ends the session and sends the user to login,
                // and any other code is dropped without touching the holder.
                if (status.getCode() == 200) {
                    // setValue is LiveData's main-thread setter, so this callback must be
                    // delivered on the main thread.
                    profilePictureDeleteResponseMutableLiveData.setValue(data);
                } else if (status.getCode() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(baseActivity, sharedPreferences);
                }
            }

            @Override
            public void onApiFail(Status status) {
                // Transport failures are only logged; observers receive no value.
                Timber.d("Profile Picture API Failure message --> %s", status.getMessage());
            }
        });
        return profilePictureDeleteResponseMutableLiveData;
    }

    public LiveData<ProfilePictureResponse> uploadProfilePhoto(BaseActivity baseActivity, String customerId, MultipartBody.Part profilePhoto) {
        personalDetailsRepository = new PersonalDetailsRepository(baseActivity);
        personalDetailsRepository.uploadProfilePhoto(customerId, profilePhoto, new ApiCallback<ProfilePictureResponse>() {
            @Override
            public void onApiSuccess(ProfilePictureResponse data, Headers headers, Status status) {
                if (status.getCode() == 200) {
                    profilePictureResponseMutableLiveData.setValue(data);
                } else if (status.getCode() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(baseActivity, sharedPreferences);
                }

            }

            @Override
            public void onApiFail(Status status) {
                Timber.d("Profile Picture API Failure message --> %s", status.getMessage());
            }
        });
        return profilePictureResponseMutableLiveData;
    }

    /**
     * Passes the edit argument unchanged to getStateList and publishes the parsed list on 200,
     * with the same 402 session handling as the photo calls.
     */
    public LiveData<StateListResponse> getStateInformation(BaseActivity baseActivity, String edit) {
        personalDetailsRepository = new PersonalDetailsRepository(baseActivity);
        personalDetailsRepository.getStateList(edit, new ApiCallback<StateListResponse>() {
            @Override
            public void onApiSuccess(StateListResponse data, Headers headers, Status status) {
                if (status.getCode() == 200) {
                    stateListResponseMutableLiveData.setValue(data);
                } else if (status.getCode() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(baseActivity, sharedPreferences);
                }

            }
            @Override
            public void onApiFail(Status status) {
                Timber.d("State API Failure message --> %s", status.getMessage());
            }
        });
        return stateListResponseMutableLiveData;
    }




    /**
     * Loads the profile for customerId into userResponse; a failed call leaves the holder as it
     * was and logs nothing.
     */
    public LiveData<ProfilePersonalDetailsPojo> getPersonalDetails(BaseActivity baseActivity, String customerId) {
        personalDetailsRepository = new PersonalDetailsRepository(baseActivity);
        personalDetailsRepository.getPersonalDetails(customerId, new ApiCallback<ProfilePersonalDetailsPojo>() {
            @Override
            public void onApiSuccess(ProfilePersonalDetailsPojo data, Headers headers, Status status) {
                if (status.getCode() == 200) {
                    userResponse.setValue(data);
                } else if (status.getCode() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(baseActivity, sharedPreferences);
                }
            }
            @Override
            public void onApiFail(Status status) {

            }
        });
        return userResponse;
    }

    /**
     * Sends the edited fields in personalDetailsRequestPojo and publishes the server's
     * BaseResponse on 200.
     */
    public LiveData<BaseResponse> updateProfileData(BaseActivity baseActivity, String customerId, PersonalDetailsRequestPojo personalDetailsRequestPojo) {

        personalDetailsRepository = new PersonalDetailsRepository(baseActivity);
        personalDetailsRepository.updateProfileData(customerId, personalDetailsRequestPojo, new ApiCallback<BaseResponse>() {
            @Override
            public void onApiSuccess(BaseResponse data, Headers headers, Status status) {
                if (status.getCode() == 200) {
                    updateProfileResponse.setValue(data);
                } else if (status.getCode() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(baseActivity, sharedPreferences);
                }
            }

            @Override
            public void onApiFail(Status status) {

            }

        });
        return updateProfileResponse;

    }

    /**
     * Rather than filling a holder, hands the reply back to the fragment together with every view
     * and the car list it was given, so the fragment can update the row at position_view_id in
     * place.
     */
    public LiveData<SecondaryOwnerResponsePojo> hitProfileSecondaryOwnerApi(BaseActivity baseActivity, String customer_id, SecondaryOwnerRequestPojo secondaryOwnerRequestPojo, ProfileSecondaryOwnerFragment profileSecondaryOwnerFragment, int position_view_id, TextView text_add_user, ImageView image_edit, EditText edit_txt_first_name, EditText edit_txt_last_name, EditText edit_txt_email_id, EditText contact_number_code, EditText edit_select_relation, EditText edit_txt_contact_number, Spinner spinnerRelation, String selected_spinner_text, ImageView image_delete, RecyclerView recycler_vehicle_read_only, RelativeLayout layout_permission_read_only, List<SecondaryOwner.CarDetail> carDetails, RelativeLayout layout_permission_edit_only) {
        personalDetailsRepository = new PersonalDetailsRepository(baseActivity);
        personalDetailsRepository.hitProfileSecondaryOwnerApi(customer_id, secondaryOwnerRequestPojo, new ApiCallback<SecondaryOwnerResponsePojo>() {
            @Override
            public void onApiSuccess(SecondaryOwnerResponsePojo data, Headers headers, Status status) {
                // The status flag is checked before the code: a false flag reports the server
                // message through createUserFailed, while a true flag with any code other than 200
                // does nothing.
                if (status.getStatus()) {
                    if (status.getCode() == 200) {
                        profileSecondaryOwnerFragment.createUser(data, position_view_id, text_add_user, image_edit, edit_txt_first_name, edit_txt_last_name, edit_txt_email_id, contact_number_code, edit_select_relation, edit_txt_contact_number, spinnerRelation, selected_spinner_text, image_delete, recycler_vehicle_read_only, layout_permission_read_only, carDetails, layout_permission_edit_only);
                    }
                } else {
                    profileSecondaryOwnerFragment.createUserFailed(status.getMessage());
                }
            }
            @Override
            public void onApiFail(Status status) {

            }
        });
        return updateSecondaryOwnerResponse;
    }

    /**
     * Reports a 200 reply to the fragment through deleteUser, and a 402 resets the session; other
     * codes and failures produce no result.
     */
    public LiveData<SecondaryOwnerDeleteResponse> hitProfileSecondaryOwnerApiDelete(BaseActivity baseActivity, String customer_id, SecondaryOwnerRequestPojo secondaryOwnerRequestPojo, ProfileSecondaryOwnerFragment profileSecondaryOwnerFragment) {

        personalDetailsRepository = new PersonalDetailsRepository(baseActivity);
        personalDetailsRepository.hitProfileSecondaryOwnerApiDelete(customer_id, secondaryOwnerRequestPojo, new ApiCallback<SecondaryOwnerDeleteResponse>() {
            @Override
            public void onApiSuccess(SecondaryOwnerDeleteResponse data, Headers headers, Status status) {
                if (status.getCode() == 200) {
                    profileSecondaryOwnerFragment.deleteUser(data);
                } else if (status.getCode() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(baseActivity, sharedPreferences);
                }
            }

            @Override
            public void onApiFail(Status status) {

            }

        });
        return updateSecondaryOwnerResponseDelete;
    }

    //------------------------EMERGENCY CONTACT-----------------------
    public LiveData<EmergencyContactResponsepojo> hitEmergencyContactApi(BaseActivity baseActivity, String customer_id, EmergencyContactPojo emergencyContactPojo) {
        // Saves an emergency contact on the server and, on 200, mirrors it into the local table so
        // the observed contact list changes too.
        personalDetailsRepository = new PersonalDetailsRepository(baseActivity);
        personalDetailsRepository.hitEmergencyContactApi(customer_id, emergencyContactPojo, new ApiCallback<EmergencyContactResponsepojo>() {
            @Override
            public void onApiSuccess(EmergencyContactResponsepojo data, Headers headers, Status status) {
                if (status.getCode() == 200) {
                    // Observers get the raw reply first; the local write below follows as a
                    // separate task.
                    updateEmergencyContactResponse.setValue(data);
                    Timber.d("Data inserted"+data.getEmergencyContact().getEmergencyId());
                    Timber.d("Data inserted"+data.getEmergencyContact().getEmergencyContactNo());
                    Timber.d("Data inserted"+data.getEmergencyContact().getEmergencyName());
                    // The server-assigned id is turned into a String for the local row, which also
                    // records customer_id with the returned name and number.
                    EmergencyContact2 emergencyContact = new EmergencyContact2(data.getEmergencyContact().getEmergencyId().toString(),customer_id,
                            data.getEmergencyContact().getEmergencyName(),data.getEmergencyContact().getEmergencyContactNo());
                    // The request's operation type picks the local action: "create" inserts,
                    // "update" rewrites the row with the same id, and any other value leaves the
                    // table unchanged.
                    if(emergencyContactPojo.getOperationType().equals("create")){
                        insert(emergencyContact);
                    }else if(emergencyContactPojo.getOperationType().equals("update")){
                        update(emergencyContact);
                    }
                } else if (status.getCode() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(baseActivity, sharedPreferences);
                } else {
                    // Unlike the other calls, any code other than 200 or 402 shows the server
                    // message in a short toast.
                    Toast.makeText(baseActivity, status.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onApiFail(Status status) {

            }
        });
        return updateEmergencyContactResponse;
    }

    public LiveData<EmergencyContactDeleteResponse> hitEmergencyContactApiDelete(BaseActivity baseActivity, String customer_id, EmergencyContactPojo emergencyContactPojo, EmergencyContactFragment emergencyContactFragment) {
        personalDetailsRepository = new PersonalDetailsRepository(baseActivity);
        personalDetailsRepository.hitEmergencyContactApiDelete(customer_id, emergencyContactPojo, new ApiCallback<EmergencyContactDeleteResponse>() {
            @Override
            public void onApiSuccess(EmergencyContactDeleteResponse data, Headers headers, Status status) {
                // On 200 the fragment is told first, then the local row with the id from the reply
                // is removed; a null id skips the local delete.
                if (status.getCode() == 200) {
                    emergencyContactFragment.deleteUser(data);
                    if(data.getMEmergencyContact().getEmergencyId()!=null)
                    new EmergencyContactRepository2.DeleteContactTask(emergencyContactRepository.dao, data.getMEmergencyContact().getEmergencyId()).execute();
                } else if (status.getCode() == 402) {
                    SessionUtils.resetSessionAndGoToLogin(baseActivity, sharedPreferences);
                }
            }

            @Override
            public void onApiFail(Status status) {

            }

        });
        return updateEmergencyContactResponseDelete;
    }
    /**
     * Returns the list captured from the repository in the constructor, the same object on every
     * call.
     */
    public LiveData<List<EmergencyContact2>> getEmgergency_contact() {
        return emgergency_contact;
    }

    /**
     * Queues one InsertContactTask on the repository's dao with the contact as its argument.
     */
    public void insert(EmergencyContact2 emergencyContact) {
        new EmergencyContactRepository2.InsertContactTask(emergencyContactRepository.dao).execute(emergencyContact);
    }

    /**
     * Only the id, name and number are passed, so the task matches the row by id and the customer
     * id stored at insert time is not part of the update.
     */
    public void update(EmergencyContact2 emergencyContact) {
        new EmergencyContactRepository2.UpdateContactTask(emergencyContactRepository.dao, emergencyContact.emergencyId, emergencyContact.emergencyName, emergencyContact.emergencyContactNo).execute();
    }

}
