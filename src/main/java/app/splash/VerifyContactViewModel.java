/*
 * Sends a contact-verification login through LoginPresenter and returns the outcome as LiveData.
 * Observers get the login response on status 200 and null for every other status code.
 */
package app.splash;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import app.api.callback.ApiCallback;
import app.car.model.LoginResponse;
import app.devicetoken.LoginPresenter;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import okhttp3.Headers;

public class VerifyContactViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * Both fields are replaced on each verifyContact call, so only the LiveData returned by the
     * latest call receives that call's result.
     */
    public LoginPresenter verifyRequest;
    public androidx.lifecycle.MutableLiveData<LoginResponse> verifyResult;

    public VerifyContactViewModel(Application app)   {
        super(app);
    }

    public LiveData<LoginResponse> verifyContact(BaseActivity baseActivity, String authCredential, String action, String otp, VerifyContactNumPojo verifyContactNumPojo, String validationCode, String number, Bundle bundleCarActivation, String from, String activationDeviceType)   {
        verifyResult = new androidx.lifecycle.MutableLiveData<>();
        verifyRequest = new LoginPresenter(baseActivity);
        // SessionUtils supplies the installed app version name, and the other arguments pass
        // through in the order LoginPresenter.login expects.
        verifyRequest.login(authCredential,SessionUtils.getAppVersionName(baseActivity),action,otp,verifyContactNumPojo,false,from,activationDeviceType,validationCode,number,bundleCarActivation,
                new ApiCallback() {
                    @Override
                    public void onApiSuccess(Object response, Headers header, Status status) {
                        LoginResponse loginResponse = (LoginResponse) response;
                        timber.log.Timber.d("Code==%s", status.getCode());
                        // postValue delivers the value to observers on the main thread, whichever
                        // thread this callback runs on.
                        switch (status.getCode()) {
                            case 200:
                                verifyResult.postValue(loginResponse);
                                break;
                            // A 400 and any other non-200 code both post null, so null is the only
                            // failure signal observers get.
                            case 400:
                                verifyResult.postValue(null);
                                break;
                            default:
                                verifyResult.postValue(null);
                                break;
                        }
                    }
                });
        return verifyResult;
    }
}
