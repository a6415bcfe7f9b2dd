/*
 * Requests a new refresh token from the backend and keeps it in shared preferences. The
 * constructor injects the preferences and the API client through the application component, and
 * refreshToken then decrypts the stored access keystore and customer id and enqueues the call
 * asynchronously. On a successful reply it encrypts the token taken from the response header and
 * saves it.
 */
package app.auth.token;

import android.content.Context;
import android.content.SharedPreferences;

import api.ConnectedCarsApi;

import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenRefresher {
    @Inject public SharedPreferences prefs;

    public Context context;
    public Context appContext;

    /**
     * The context's application must be an HCILApplicatioin or the cast throws; prefs and
     * tokenRepository stay null until inject runs.
     */
    public TokenRefresher(Context context) {
        this.context = context;
        HCILApplicatioin hcilApplicatioin = (HCILApplicatioin) this.context.getApplicationContext();
        hcilApplicatioin.appComponents.inject(this);
    }
    @Inject
    public ConnectedCarsApi tokenRepository;


    public void refreshToken() {
        // The decrypted customer id fills both the second and the third argument.
        Call<BaseResponse> baseResponseCall= tokenRepository.getRefreshToken(SecureStorage.decrypt(context,SessionUtils.getAccessKeystore(prefs)),SecureStorage.decrypt(context,  SessionUtils.getCustomerId(prefs)),SecureStorage.decrypt(context,  SessionUtils.getCustomerId(prefs)));
        baseResponseCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A non-2xx reply, a body status other than 200 or a network failure leaves the
                // stored token unchanged.
                if (response.isSuccessful() && response.body().getStatus().getCode() == 200) {
                    timber.log.Timber.d("repo refresh token==");
                    // Store the new refresh token returned in the response header
                    SessionUtils.saveRefreshToken(prefs, SecureStorage.encrypt(context,response.headers().get("Refreshtoken")));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
        });

    }


}
