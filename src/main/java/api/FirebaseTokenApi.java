/*
 * Retrofit declaration of one JSON POST call that asks the backend for a custom token, sending
 * refresh token, logged-in and target customer ids and authorization as request headers.
 */
package api;

import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FirebaseTokenApi {
    /**
     * Each header value is sent as given; Retrofit leaves out a header whose argument is null.
     */
    @Headers("Content-Type: application/json")
    @POST("bos/firebase/create-custome-token")
    Call<BaseResponse> createCustomToken(@Header("Refreshtoken") String Refreshtoken,
                                                 @Header("loggedInCustomerId") String loggedInCustomerId,
                                                 @Header("customerId") String customerId,
                                                 @Header("Authorization") String Authorization
    );

}
