/*
 * Sends profile-related requests through the injected Retrofit API: profile read and update,
 * emergency contact add and delete, secondary owner add and delete, state list, and profile photo
 * upload and delete. Each public method follows the same path. It stops with a toast when offline,
 * shows a progress indicator, decrypts the stored refresh token (and for some calls the customer
 * id) with SecureStorage, and enqueues the call. The callback then sends HTTP errors to
 * SessionUtils, passes accepted results to the caller's ApiCallback, toasts anything else, and
 * dismisses the indicator. The injected fields must be set by the constructor before any request
 * method runs.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ActivityPresenter;
import app.api.callback.ApiCallback;
import api.ConnectedCarsApi;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.request_pojo.EmergencyContactPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactDeleteResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactResponsepojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo.PersonalDetailsRequestPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.ProfilePictureResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.StateListResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.SecondaryOwnerDeleteResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.SecondaryOwnerResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.request_pojo.SecondaryOwnerRequestPojo;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Extends ActivityPresenter, whose helpers (isOffline, showToast, showProgress, dismissProgress,
 * getString) and activity field produce all user feedback here. Results reach callers only through
 * the ApiCallback passed to each method.
 */
public class PersonalDetailsRepository extends ActivityPresenter {


    /**
     * Set by PersonalDetailsRepository_MembersInjector and null until the constructor's inject
     * call has run.
     */
    @Inject
    public ConnectedCarsApi apiService;

    /**
     * Source of the encrypted refresh token and customer id. It is also handed to
     * SessionUtils.handleErrorResponse on HTTP errors.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public Context app_context;

    public PersonalDetailsRepository(BaseActivity activity)
    {
        // Injection must follow super(activity), and it must finish before any request method
        // runs, since each one reads apiService and sharedPreferences. The cast requires the
        // activity's application context to be HCILApplicatioin; any other type throws
        // ClassCastException here.
        super(activity);
        ((HCILApplicatioin) activity.getApplicationContext()).appComponents.inject(this);
    }

    /**
     * Pushes the edited profile for vin. Because the call is typed as raw BaseResponse, the
     * listener gets the whole body instead of getData().
     */
    public void updateProfileData(String vin, PersonalDetailsRequestPojo personalDetailsRequestPojo, ApiCallback apiInterfaceListener)
    {
        // The offline check comes before showProgress, so an early return leaves no spinner
        // showing.
        if (isOffline()) {
            showToast("Internet Connection Unavailable");
            return;
        }

        showProgress(R.string.loading);
        // The decrypted refresh token goes first, vin fills both of the next two positions, and
        // the request pojo is the body.
        apiService.updateCustomerProfile(SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(sharedPreferences)), vin, vin, personalDetailsRequestPojo)
                .enqueue(new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                        try {
                            // Non-2xx HTTP codes go to SessionUtils.handleErrorResponse with the
                            // activity and preferences. This method shows no toast and makes no
                            // listener call for them.
                            if (!response.isSuccessful())
                            {
                                SessionUtils.handleErrorResponse(activity, sharedPreferences, response);
                            }
                            else
                            {
                                // A 2xx reply counts as success only if the body's status flag is
                                // true and its code is exactly 200. For example, HTTP 200 with
                                // flag true and code 400 toasts the server message and skips the
                                // listener.
                                if(response.body().getStatus().getStatus())
                                {
                                    if (response.body().getStatus().getCode() == 200)
                                    {
                                        // The listener receives the body, the response headers and
                                        // the status object. This is the only point where a result
                                        // reaches the caller.
                                        apiInterfaceListener.onApiSuccess(response.body(), response.headers(), response.body().getStatus());
                                    }
                                    else
                                    {
                                        showToast(response.body().getStatus().getMessage());
                                    }
                                }
                                else
                                {
                                    // When the flag is false only the server message is shown, and
                                    // the listener is not called, so a caller waiting on
                                    // onApiSuccess hears nothing.
                                    showToast(response.body()
                                            .getStatus().getMessage());
                                }
                            }
                        } catch (Exception e)
                        {
                            // Any Exception in the branches ends here with the generic error toast
                            // instead of escaping the callback. This includes a
                            // NullPointerException from a null body or status.
                            showToast(activity.getResources().getString(R.string.erro_message));
                        }

                        // Runs after the try/catch, so the indicator is dismissed whichever branch
                        // ran and whether or not an Exception was caught.
                        dismissProgress();

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // Transport-level failures, meaning no reply or a body that could not be
                        // converted, toast the Throwable's own message.
                        dismissProgress();
                        showToast(t.getMessage());
                    }
                });

    }

     /**
      * Fetches the profile for vin. Unlike updateProfileData, the listener receives getData(), a
      * ProfilePersonalDetailsPojo.
      */
     public void getPersonalDetails(String vin, ApiCallback apiInterfaceListener)
        {
            if (isOffline()) {
                showToast("Internet Connection Unavailable");
                return;
            }

            showProgress(R.string.loading);
            apiService.getCustomerProfile(SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(sharedPreferences)), vin, vin)
                    .enqueue(new Callback<BaseResponse<ProfilePersonalDetailsPojo>>() {

                        @Override
                        public void onResponse(Call<BaseResponse<ProfilePersonalDetailsPojo>> call, Response<BaseResponse<ProfilePersonalDetailsPojo>> response) {

                            try {
                                if (!response.isSuccessful())
                                {
                                    SessionUtils.handleErrorResponse(activity, sharedPreferences, response);
                                }
                                else
                                {
                                    if(response.body().getStatus().getStatus())
                                    {
                                        if (response.body().getStatus().getCode() == 200)
                                        {
                                            // getData() is passed as it is, so a reply with code
                                            // 200 but no data field reaches the listener as null.
                                            apiInterfaceListener.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                                        }
                                        else
                                        {
                                            showToast(response.body().getStatus().getMessage());
                                        }
                                    }
                                    else
                                    {
                                        showToast(response.body()
                                                .getStatus().getMessage());
                                    }
                                }
                            } catch (Exception e)
                            {
                                // The stack trace is printed before the toast, so the cause is
                                // logged. The emergency contact and secondary owner flows only
                                // toast.
                                e.printStackTrace();
                                showToast(activity.getResources().getString(R.string.erro_message));
                            }

                            dismissProgress();

                        }

                        @Override
                        public void onFailure(Call<BaseResponse<ProfilePersonalDetailsPojo>> call, Throwable t) {
                            dismissProgress();
                            showToast(t.getMessage());
                        }
                    });

        }

    /**
     * Deletes the emergency contact described by emergencyContactPojo, which is sent as the
     * request body, the same shape used for adding. The listener receives the
     * EmergencyContactDeleteResponse data.
     */
    public void hitEmergencyContactApiDelete(String vin, EmergencyContactPojo emergencyContactPojo, ApiCallback apiInterfaceListener)
    {
        if (isOffline())
        {
            showToast("Internet Connection Unavailable");
            return;
        }

        showProgress(R.string.loading);
        apiService.deleteEmergencyContact(SecureStorage.decrypt(
                activity, SessionUtils.getRefreshToken(sharedPreferences)),vin, vin, emergencyContactPojo)
                .enqueue(new Callback<BaseResponse<EmergencyContactDeleteResponse>>() {

                    @Override
                    public void onResponse(Call<BaseResponse<EmergencyContactDeleteResponse>> call, Response<BaseResponse<EmergencyContactDeleteResponse>> response) {

                        try {
                            if (!response.isSuccessful())
                            {
                                SessionUtils.handleErrorResponse(activity, sharedPreferences, response);
                            }
                            else
                            {
                                if(response.body().getStatus().getStatus())
                                {
                                    if (response.body().getStatus().getCode() == 200)
                                    {
                                        apiInterfaceListener.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                                    }
                                    else
                                    {
                                        showToast(response.body().getStatus().getMessage());
                                    }
                                }
                                else
                                {
                                    showToast(response.body()
                                            .getStatus().getMessage());
                                }
                            }
                        } catch (Exception e)
                        {
                            showToast(activity.getResources().getString(R.string.erro_message));
                        }

                        dismissProgress();

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<EmergencyContactDeleteResponse>> call, Throwable t) {
                        dismissProgress();
                        // Transport failures here show the generic error string instead of the
                        // Throwable message, unlike the profile and secondary owner calls.
                        showToast(getString(R.string.erro_message));
                    }
                });
    }

    /**
     * Adds an emergency contact. The flow is the same as the delete call, with
     * EmergencyContactResponsepojo as the payload and a generic toast on transport failure.
     */
    public void hitEmergencyContactApi(String vin, EmergencyContactPojo emergencyContactPojo, ApiCallback apiInterfaceListener)
    {
        if (isOffline())
        {
            showToast("Internet Connection Unavailable");
            return;
        }

        showProgress(R.string.loading);
        apiService.addEmergencyContact(SecureStorage.decrypt(
                activity, SessionUtils.getRefreshToken(sharedPreferences)),vin, vin, emergencyContactPojo)
                .enqueue(new Callback<BaseResponse<EmergencyContactResponsepojo>>() {

                    @Override
                    public void onResponse(Call<BaseResponse<EmergencyContactResponsepojo>> call, Response<BaseResponse<EmergencyContactResponsepojo>> response) {

                        try {
                            if (!response.isSuccessful())
                            {
                                SessionUtils.handleErrorResponse(activity, sharedPreferences, response);
                            }
                            else
                            {
                                if(response.body().getStatus().getStatus())
                                {
                                    if (response.body().getStatus().getCode() == 200)
                                    {
                                        apiInterfaceListener.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                                    }
                                    else
                                    {
                                        showToast(response.body().getStatus().getMessage());
                                    }
                                }
                                else
                                {
                                    showToast(response.body()
                                            .getStatus().getMessage());
                                }
                            }
                        } catch (Exception e)
                        {
                            showToast(activity.getResources().getString(R.string.erro_message));
                        }

                        dismissProgress();

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<EmergencyContactResponsepojo>> call, Throwable t) {
                        dismissProgress();
                        showToast(getString(R.string.erro_message));
                    }
                });
    }

    /**
     * Deletes a secondary owner for vin, sending the request pojo as body. The Timber lines only
     * log which status branch ran and do not change the flow.
     */
    public void hitProfileSecondaryOwnerApiDelete(String vin, SecondaryOwnerRequestPojo request, ApiCallback apiInterfaceListener){
        if (isOffline())
        {
            showToast("Internet Connection Unavailable");
            return;
        }

        showProgress(R.string.loading);
        apiService.deleteSecondaryOwner(SecureStorage.decrypt(
                activity, SessionUtils.getRefreshToken(sharedPreferences)),vin, vin, request)
                .enqueue(new Callback<BaseResponse<SecondaryOwnerDeleteResponse>>() {

                    @Override
                    public void onResponse(Call<BaseResponse<SecondaryOwnerDeleteResponse>> call, Response<BaseResponse<SecondaryOwnerDeleteResponse>> response) {

                        try {
                            if (!response.isSuccessful())
                            {
                                SessionUtils.handleErrorResponse(activity, sharedPreferences, response);
                            }
                            else
                            {
                                if(response.body().getStatus().getStatus())
                                {
                                    Timber.d("status delete if");

                                    if (response.body().getStatus().getCode() == 200)
                                    {
                                        apiInterfaceListener.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                                    }
                                    else
                                    {
                                        showToast(response.body().getStatus().getMessage());
                                    }
                                }
                                else
                                {
                                    Timber.d("status delete else");

                                    showToast(response.body()
                                            .getStatus().getMessage());
                                }
                            }
                        } catch (Exception e)
                        {
                            showToast(activity.getResources().getString(R.string.erro_message));
                        }

                        dismissProgress();

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<SecondaryOwnerDeleteResponse>> call, Throwable t) {
                        dismissProgress();
                        showToast(t.getMessage());
                    }
                });
    }

    /**
     * Adds a secondary owner. It differs from the other calls when the status flag is false: the
     * listener is still invoked and the message is also toasted. Listeners must therefore inspect
     * the status argument themselves instead of treating onApiSuccess as success.
     */
    public void hitProfileSecondaryOwnerApi(String vin, SecondaryOwnerRequestPojo request, ApiCallback apiInterfaceListener){
        if (isOffline())
        {
            showToast("Internet Connection Unavailable");
            return;
        }

        showProgress(R.string.loading);
        apiService.addSecondaryOwner(SecureStorage.decrypt(
                activity, SessionUtils.getRefreshToken(sharedPreferences)),vin, vin, request)
                .enqueue(new Callback<BaseResponse<SecondaryOwnerResponsePojo>>() {

                    @Override
                    public void onResponse(Call<BaseResponse<SecondaryOwnerResponsePojo>> call, Response<BaseResponse<SecondaryOwnerResponsePojo>> response) {

                        try {
                            if (!response.isSuccessful())
                            {
                                SessionUtils.handleErrorResponse(activity, sharedPreferences, response);
                            }
                            else
                            {
                                if(response.body().getStatus().getStatus())
                                {
                                    if (response.body().getStatus().getCode() == 200)
                                    {
                                        apiInterfaceListener.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                                    }
                                    else
                                    {
                                        showToast(response.body().getStatus().getMessage());
                                    }
                                }
                                else
                                {
                                    // the listener also receives responses whose status flag is false
                                    apiInterfaceListener.onApiSuccess(response.body()
                                            .getData(), response.headers(), response.body().getStatus());
                                    // The toast comes after the listener call. If onApiSuccess
                                    // throws, the catch shows the generic error toast and the
                                    // server message is never shown.
                                    showToast(response.body()
                                            .getStatus().getMessage());
                                }
                            }
                        } catch (Exception e)
                        {
                            showToast(activity.getResources().getString(R.string.erro_message));
                        }

                        dismissProgress();

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<SecondaryOwnerResponsePojo>> call, Throwable t) {
                        dismissProgress();
                        showToast(t.getMessage());
                    }
                });

    }

    /**
     * Fetches the state list as a StateListResponse. The third argument is the decrypted customer
     * id, not vin, which appears only in the second position.
     */
    public void getStateList(String vin ,ApiCallback apiInterfaceListener)
    {
        if (isOffline()) {
            showToast("Internet Connection Unavailable");
            return;
        }

        showProgress(R.string.loading);
        apiService.getStates(SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(sharedPreferences)),vin, SecureStorage.decrypt(activity,SessionUtils.getCustomerId(sharedPreferences)))
                .enqueue(new Callback<BaseResponse<StateListResponse>>() {

                    @Override
                    public void onResponse(Call<BaseResponse<StateListResponse>> call, Response<BaseResponse<StateListResponse>> response) {

                        try {
                            if (!response.isSuccessful())
                            {
                                SessionUtils.handleErrorResponse(activity, sharedPreferences, response);
                            }
                            else
                            {
                                if(response.body().getStatus().getStatus())
                                {
                                    if (response.body().getStatus().getCode() == 200)
                                    {
                                        apiInterfaceListener.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                                    }
                                    else
                                    {
                                        showToast(response.body().getStatus().getMessage());
                                    }
                                }
                                else
                                {
                                    showToast(response.body()
                                            .getStatus().getMessage());
                                }
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            showToast(activity.getResources().getString(R.string.erro_message));
                        }

                        dismissProgress();

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<StateListResponse>> call, Throwable t) {
                        dismissProgress();
                        showToast(t.getMessage());
                    }
                });

    }

    /**
     * Uploads an image part built by the caller. When offline it toasts the
     * no_network_toast_message resource instead of the literal text used by the other methods.
     */
    public void uploadProfilePhoto(final String vin,final MultipartBody.Part part, ApiCallback apiInterfaceListener){

        if (isOffline()) {
            showToast(R.string.no_network_toast_message);
            return;
        }
        showProgress(R.string.loading);

        // Arguments are the decrypted refresh token, vin, the decrypted customer id, then the
        // multipart part.
        apiService.uploadProfileImage(SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(sharedPreferences)), vin,
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)),part)
                .enqueue(new Callback<BaseResponse<ProfilePictureResponse>>() {

                    @Override
                    public void onResponse(Call<BaseResponse<ProfilePictureResponse>> call, Response<BaseResponse<ProfilePictureResponse>> response) {

                        try {
                            if (!response.isSuccessful())
                            {
                                SessionUtils.handleErrorResponse(activity, sharedPreferences, response);
                            }
                            else
                            {
                                // A null body skips both branches without notice: no listener call
                                // and no toast, only the progress dismissal below.
                                if(response.body() != null){

                                    // Only the code is checked, not the status flag. A body with
                                    // flag false but code 200 still reaches the listener.
                                    if (response.body().getStatus().getCode() == 200)
                                    {
                                        apiInterfaceListener.onApiSuccess(response.body().getData(), response.headers(), response.body().getStatus());
                                    }
                                    else
                                    {
                                        showToast(response.body().getStatus().getMessage());
                                    }
                                }
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            showToast(activity.getResources().getString(R.string.erro_message));
                        }

                        dismissProgress();

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ProfilePictureResponse>> call, Throwable t) {
                        // Transport failures here show no toast. The stack trace is printed and
                        // the indicator dismissed, so the user only sees the spinner disappear.
                        t.printStackTrace();
                        dismissProgress();
                    }
                });

    }

    /**
     * Deletes the profile image with the given id. The listener gets the whole BaseResponse
     * because the call is typed as raw BaseResponse.
     */
    public void deleteProfilePhoto(final String vin,final String profileImageId, ApiCallback apiInterfaceListener){
        if (isOffline())
        {
            showToast(R.string.no_network_toast_message);
            return;
        }

        showProgress(R.string.loading);
        // The argument order differs from the other calls: vin first, then the decrypted customer
        // id, the decrypted refresh token and profileImageId.
        apiService.deleteProfileImage(vin,SecureStorage.decrypt(
                activity, SessionUtils.getCustomerId(sharedPreferences)), SecureStorage.decrypt(
                activity, SessionUtils.getRefreshToken(sharedPreferences)), profileImageId)
                .enqueue(new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                        try {
                            if (!response.isSuccessful())
                            {
                                SessionUtils.handleErrorResponse(activity, sharedPreferences, response);
                            }
                            else
                            {
                                if(response.body().getStatus().getStatus())
                                {
                                    if (response.body().getStatus().getCode() == 200)
                                    {
                                        apiInterfaceListener.onApiSuccess(response.body(), response.headers(), response.body().getStatus());
                                    }
                                    else
                                    {
                                        showToast(response.body().getStatus().getMessage());
                                    }
                                }
                                else
                                {
                                    showToast(response.body()
                                            .getStatus().getMessage());
                                }
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            showToast(activity.getResources().getString(R.string.erro_message));
                        }

                        dismissProgress();

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // As in uploadProfilePhoto, failures print the stack trace and dismiss the
                        // indicator without any toast.
                        t.printStackTrace();
                        dismissProgress();


                    }
                });
    }


}
