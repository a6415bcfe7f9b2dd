/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method ties one request
 * to a verb, a path, header values and, where present, a JSON or multipart body, and returns a
 * Call whose reply is decoded into the declared type, mostly wrapped in BaseResponse. Most methods
 * carry the session as headers: a refresh token, the customer id and the logged-in customer id,
 * often with the vehicle's VIN. A caller therefore needs those values before using them. The
 * sign-in methods instead send an Authorization header, alone or beside the refresh token. No
 * state is kept here, and the order of requests is left to the callers that execute or enqueue
 * each Call.
 */
package api;

import app.car.model.LoginResponse;
import app.explorelist.ExploreListResponse;
import app.alerts.notification.valet.ValetAlertRequest;
import app.alerts.notification.valet.SelectionCallback;
import app.offers.banner.BannerList;
import app.offers.buzz.BuzzList;
import app.offers.buzz.BuzzStatus;

import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.AsyncDashboardRequest;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiPojo;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyContactNumPojo;
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.VerifyOTPPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.request.AlertHistoryRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.AlertHistoryResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.DongleHistoryResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.NewRequestSpeedAlertPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.RequestSpeedAlertPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.vehiclelocation.VehicleLocation;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.LiveDashBoardBody;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardDongle;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsInstructionResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.DailyDalreRenData;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.LastMonthBehavioursData;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.LastMonthDalreRenData;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripScoreData;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripsWithBehaviorsData;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo.TripInsightResponseData;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqCallBackResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqCategoriesResponseData;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqQuestionsResponseData;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqSearchResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.feedback.FeedbackResponseModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.force_upgrade.AppForceUpgradeResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.help.request.StolenVehicleTrackingRequestObject;
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.CallCenterResponseData;
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.StolenVehicleTrackingResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.SvtTrackingStatusResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.iworkshop.IWorkshopResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddCarResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceEmailOtpRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceEmailOtpResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceUpdateEmailRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceUpdateMailResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddIxroViaRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.CostOfMaintenanceServiceInfoRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.CostOfMaintenanceServiceInfoResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DeviceContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DiscountResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DongleUnusedSubscriptionAllocateResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DongleUnusedSubscriptionResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaGraphResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.PolicySlabResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdateIxroViaResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdatePolicyRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdatePucRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.CheckSumRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.CheckSumResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.EwRsaInfoAddressResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.OrderDetailResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.RsaResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.RsaServiceInfoRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionHistoryResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionStatusRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionStatusResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.pojo.AddCustomerRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.pojo.GuestUserResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.MMIPOI;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.PlanTripRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.PlanTripResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.request_pojo.EmergencyContactPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactDeleteResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo.EmergencyContactResponsepojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.ProfilePersonalDetailsPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo.PersonalDetailsRequestPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.ProfilePictureResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.StateListResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.SecondaryOwnerDeleteResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.SecondaryOwnerResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.request_pojo.SecondaryOwnerRequestPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.GetRemarksData;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.NewSearchServiceDealerResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.SearchServiceDealerResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeRequestEdit;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo.ServiceBookGetResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo.ServiceGetRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculateCostV2RequestBody;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculatedCostMineralPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculatedCostPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.OtherServicesListVasResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCityResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCostCalculateResponseV2;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceTypeResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryRequestObject;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.VerifyContactNumResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.VerifyOtpResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.PlannedResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelDeleteImageRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelDeleteImageResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelEditData;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelGetDetailResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelImageResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelInfo;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelListResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelShareTripData;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingLastLocationModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingResponseModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.ShareURL;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.VehicleTripHistoryContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt.DongleVehicleCurrentStateResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt.DongleVehicleTripHistoryResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit.create builds a runtime proxy for this interface. Each method call returns a new Call
 * that sends nothing until execute() or enqueue() runs, and one Call instance can run only once,
 * so a retry needs clone(). Paths that begin with a slash resolve from the root of the base URL's
 * host, while paths without one are appended to the base URL's own path. Both styles appear below,
 * and they give different URLs whenever the base URL carries a path segment.
 */
public interface ConnectedCarsApi {

    ///////////////*********** Faq *************///////////////////

    @GET("/bos/faq/getCategories")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<FaqCategoriesResponseData>> getFaqCategories(
            @Header("refreshToken") String token,
            @Header("loggedInCustomerId") String loggedInCustomerID,
            @Header("customerId") String customerID,
            @Header("deviceType") String deviceType
    );

    /**
     * Shares the first three headers with getFaqCategories and swaps the last one for the
     * sub-category id. The id travels as a request header, not a query parameter, so it never
     * shows up in the URL or in URL-based caches.
     */
    @GET("/bos/faq/getQuestions")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<FaqQuestionsResponseData>> getFaqQuestions(
            @Header("refreshToken") String token,
            @Header("loggedInCustomerId") String loggedInCustomerID,
            @Header("customerId") String customerID,
            @Header("subCategoryId") String subCategoryId
    );

    @Multipart
    @POST("bos/faq/callBack")
    Call<BaseResponse<FaqCallBackResponse>> submitFaqCallBack(
            @Header("refreshToken") String token,
            @Header("loggedInCustomerId") String loggedInCustomerID,
            @Header("customerId") String customerID,
            @Header("vinNumber") String vinNumber,
            @Header("appVersion") String appVersion,
            @Header("deviceId") String deviceId,
            @Header("phoneModel") String phoneModel,
            @Part MultipartBody.Part attachment1,
            @Part MultipartBody.Part attachment2,
            @Part MultipartBody.Part attachment3,
            @Part MultipartBody.Part attachment4,
            @Part MultipartBody.Part attachment5,
            @Part MultipartBody.Part attachment6,
            @Part MultipartBody.Part attachment7,
            @Part MultipartBody.Part attachment8,
            @Part MultipartBody.Part attachment9,
            @Part MultipartBody.Part attachment10,
            @Part MultipartBody.Part attachment11,
            @Part MultipartBody.Part attachment12
            );

    /**
     * The search keyword goes out as a header value. OkHttp rejects header values that contain
     * characters outside printable ASCII (a tab is allowed), and it throws when the request is
     * built. A keyword with accented or non-Latin letters therefore fails before anything is sent,
     * and the same holds for the other free-text headers in this interface.
     */
    @GET("/bos/faq/search")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<FaqSearchResponse>> searchFaqs(
            @Header("refreshToken") String token,
            @Header("loggedInCustomerId") String loggedInCustomerID,
            @Header("customerId") String customerID,
            @Header("keyword") String keyWord
    );

    //////////////*********** Personal Details ************////////////////////////

    @GET("bos/customer/viewCustomerProfile")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<ProfilePersonalDetailsPojo>> getCustomerProfile(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerID,
            @Header("customerId") String customerID
    );

    /**
     * PUT with a PersonalDetailsRequestPojo body. The result is the raw BaseResponse type, so no
     * payload class is bound and callers can read only what the base class itself exposes. The
     * header is spelled Refreshtoken here and refreshToken elsewhere. HTTP header names are
     * case-insensitive, so the server receives the same header either way.
     */
    @PUT("bos/customer/updateCustomerProfile")
    @Headers("Content-Type: application/json")
    Call<BaseResponse> updateCustomerProfile(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerID,
            @Header("customerId") String customerID,
            @Body PersonalDetailsRequestPojo personalDetailsRequestPojo
    );

    /**
     * The headers come in a different order from the profile calls above: refresh token, then
     * customer id, then logged-in customer id. All three are Strings, so passing them in another
     * method's order still compiles and quietly sends the ids under the wrong names.
     */
    @GET("/bos/getState")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<StateListResponse>> getStates(
            @Header("refreshToken") String refreshToken,
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId
    );


    ///////////*********** Emergency Contact ************//////////////////////////
    @Headers("Content-Type: application/json")
    @POST("bos/customer/emergencyContact")
    Call<BaseResponse<EmergencyContactResponsepojo>> addEmergencyContact(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerID,
            @Header("customerId") String customerID,
            @Body EmergencyContactPojo emergencyContactPojo
    );

    /**
     * Uses the same path, verb and body type as addEmergencyContact, and only the declared
     * response type differs. The values inside EmergencyContactPojo are what tell add from delete
     * on the wire. The caller picks this method to get the reply decoded as
     * EmergencyContactDeleteResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("bos/customer/emergencyContact")
    Call<BaseResponse<EmergencyContactDeleteResponse>> deleteEmergencyContact(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerID,
            @Header("customerId") String customerID,
            @Body EmergencyContactPojo emergencyContactPojo
    );

    //////////******** Secondary Owner */////////////////////////

    @Headers("Content-Type: application/json")
    @POST("bos/customer/seconderyOwner")
    Call<BaseResponse<SecondaryOwnerResponsePojo>> addSecondaryOwner(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerID,
            @Header("customerId") String customerID,
            @Body SecondaryOwnerRequestPojo secondaryOwnerRequestPojo
    );

    /**
     * Mirrors the emergency-contact pair. It posts to the same seconderyOwner path and body type
     * as addSecondaryOwner, and the body contents decide the operation. This method differs only
     * in decoding the reply into SecondaryOwnerDeleteResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("bos/customer/seconderyOwner")
    Call<BaseResponse<SecondaryOwnerDeleteResponse>> deleteSecondaryOwner(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerID,
            @Header("customerId") String customerID,
            @Body SecondaryOwnerRequestPojo secondaryOwnerRequestPojo
    );

    ///*********** Guest Account ***************///////////////////

    @Headers("Content-Type: application/json")
    @POST("/bos/addCustomer")
    Call<BaseResponse<GuestUserResponsePojo>> addGuestCustomer(
            @Body AddCustomerRequest addCustomerRequest,
            @Header("Authorization") String authorization,
            @Header("appVersion") String appVersion
    );

    /**
     * Needs no refresh token or customer ids, so it can run before any session exists, with only
     * the Authorization and appVersion headers. The body comes first in the parameter list here,
     * as in addGuestCustomer. Retrofit does not care about that order, but callers must follow it.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/authentication/guestUser")
    Call<BaseResponse<GuestLoginResponse>> guestLogin(
            @Body GuestLoginRequest guestLoginRequest,
            @Header("Authorization") String authorization,
            @Header("appVersion") String appVersion
    );

    /////////// ***************** Profile Picture OPERATIONs **********************/////////////

    @Multipart
    @POST("/bos/customer/uploadProfileImage")
    Call<BaseResponse<ProfilePictureResponse>> uploadProfileImage(
            @Header("refreshToken")String refreshToken,
            @Header("customerId") String custId,
            @Header("loggedInCustomerId")String loggedInCuatomerId,
            @Part MultipartBody.Part image
    );

    /**
     * The image to remove is named by its URL, sent as a header rather than in a body. The value
     * is therefore bound by the header character limits noted for searchFaqs. The customer id
     * leads the parameter list, which is the reverse of uploadProfileImage's order, so arguments
     * cannot be copied across unchanged.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/customer/deleteProfileImage")
    Call<BaseResponse> deleteProfileImage(
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("refreshToken") String refreshToken,
            @Header("imageUrl") String imageUrl
    );

    //////////********** Device Operations */////////////////

    @GET("/bos/deviceOperation/paymentToken")
    @Headers("Content-Type: application/json")
    Call<DeviceContributor> getPaymentToken(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber
    );

    /**
     * Same headers and response type as getPaymentToken, with a different path. Both decode
     * straight into DeviceContributor with no BaseResponse wrapper, so status and error fields
     * come from that class and not from the common base.
     */
    @GET("/bos/deviceOperation/devices")
    @Headers("Content-Type: application/json")
    Call<DeviceContributor> getDevices(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber
    );

    /**
     * Has no VIN header, so the subscriptions it returns are looked up by customer alone. The
     * parameter order starts with the customer id, unlike getPaymentToken and getDevices above.
     */
    @GET("/bos/deviceOperation/unusedsubscriptions")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<DongleUnusedSubscriptionResponse>> getUnusedDongleSubscriptions(
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("refreshToken") String refreshToken
    );

    @POST("/bos/deviceOperation/usersubscriptions/associatedevice")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<DongleUnusedSubscriptionAllocateResponse>> associateDongleSubscription(
            @Header("refreshToken") String refreshToken,
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("subscriptionId") int subscription,
            @Header("vinNumber") String vinNumber
    );

    /**
     * Sends the device details as the AddDeviceRequest body and the target vehicle as the
     * vinNumber header. The reply is the raw BaseResponse, so success can be judged only from the
     * base class fields. The path has no leading slash, so it resolves relative to the base URL's
     * path.
     */
    @POST("bos/deviceOperation/addDevice")
    @Headers("Content-Type: application/json")
    Call<BaseResponse> addDevice(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Body AddDeviceRequest addDeviceRequest
    );

    /**
     * Carries no refresh token or customer ids, only Authorization, app type and app version. It
     * can therefore run before sign-in. The server's verdict arrives as AppForceUpgradeResponse
     * inside BaseResponse.
     */
    @GET("/bos/forceUpgradeV2")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<AppForceUpgradeResponse>> getForceUpgrade(
            @Header("Authorization") String authorization,
            @Header("appType") String appType,
            @Header("appVersion") String appVersion
    );

    ///////////********************* Dealer List for Service Booking  ********************////////////////////////

    @GET("/bos/dealer/dealerinfo")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<SearchServiceDealerResponsePojo>> searchDealers(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("dealerName") String dealerName,
            @Header("dealerType") String dealerType
    );

    /**
     * Takes the same five headers and returns the same SearchServiceDealerResponsePojo as
     * searchDealers, so one result-handling path can serve both calls. The dealer name is free
     * text sent as a header and falls under the header character limits noted for searchFaqs.
     */
    @GET("/bos/dealer/dealerInfoWithMerchant ")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<SearchServiceDealerResponsePojo>> searchDealersWithMerchant(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("dealerName") String dealerName,
            @Header("dealerType") String dealerType
    );

    //////////////*********** Fuel Log ************//////////////////////////

    @GET("/bos/myCar/getIxroVia")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<IxroViaResponsePojo>> getFuelLogs(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber
    );

    /**
     * The create, delete and update fuel-log calls all take an AddIxroViaRequest body. Delete and
     * update also name the target entry through the "id" header.
     */
    @Headers("Content-Type: application/json")
    @POST("bos/myCar/createIxroVia")
    Call<BaseResponse> createIxroVia(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Body AddIxroViaRequest addIxroViaRequest
    );

    // Generic HTTP annotation so the delete request can carry a body
    @HTTP(hasBody = true, method = "POST", path = "bos/myCar/deleteIxroVia")
    @Headers("Content-Type: application/json")
    Call<BaseResponse> deleteIxroVia(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("id") String ixroViaId,
            @Body AddIxroViaRequest addIxroViaRequest
    );

    /**
     * Uses PUT, unlike create and delete, and is the only one of the three that binds a payload
     * type. The reply decodes into UpdateIxroViaResponsePojo while the other two return the raw
     * BaseResponse.
     */
    @Headers("Content-Type: application/json")
    @PUT("bos/myCar/updateIxroVia")
    Call<BaseResponse<UpdateIxroViaResponsePojo>> updateIxroVia(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("id") String ixroViaId,
            @Body AddIxroViaRequest addIxroViaRequest
    );

    /**
     * Reads graph data for the same vehicle that getFuelLogs covers, but lists the headers in
     * another order: refresh token, customer id, then logged-in customer id. Since every argument
     * is a String, a mixed-up order is not caught by the compiler.
     */
    @GET("/bos/myCar/getIxroViaGraph")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<IxroViaGraphResponse>> getIxroViaGraph(
            @Header("refreshToken") String refreshToken,
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("vinNumber") String vinNumber
    );

    //////////////*********** Policy and PUC *******************/////////////

    @Headers("Content-Type: application/json")
    @PUT("bos/myCar/updatePolicyEndDateExternal")
    Call<BaseResponse> updatePolicyEndDate(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Body UpdatePolicyRequest updatePolicyRequest
    );

    /**
     * Built like updatePolicyEndDate, as a PUT with the four session headers and a body. Only the
     * path and the UpdatePucRequest body type differ, and both return the raw BaseResponse.
     */
    @Headers("Content-Type: application/json")
    @PUT("bos/myCar/updatePucDetails")
    Call<BaseResponse> updatePucDetails(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Body UpdatePucRequest updatePucRequest
    );

    //////*************** PLAN TRIP *******************//////
    @Headers("Content-Type: application/json")
    @POST("/bos/tripPlan/createPlannedTrip")
    Call<BaseResponse<PlanTripResponsePojo>> createPlannedTrip(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Body PlanTripRequest planTripRequest
    );

    /**
     * The annotation holds an absolute URL, so Retrofit sends this request to that host and
     * ignores the configured base URL. None of the session headers are declared; the Authorization
     * argument is the token for that external service. The body is a raw OkHttp RequestBody and no
     * Content-Type is declared, so the media type the caller gives the body is the one sent. The
     * reply is decoded into MMIPOI directly, with no BaseResponse wrapper.
     */
    @POST("https://atlas.galvivio.com/api/places/along_route")
    Call<MMIPOI> getPlacesAlongRoute(
            @Header("Authorization") String authToken,
            @Body RequestBody coordinates
    );

    /**
     * The date filter is a free-form String header. Nothing here checks its format, so the caller
     * has to produce exactly the form the server parses.
     */
    @GET("/bos/tripPlan/getPlannedTrip")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<PlannedResponsePojo>> getPlannedTrips(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("date") String date
    );

    /**
     * POST with no body, so Retrofit sends an empty one. The trip to delete is named only by the
     * plannedTripId header. The reply is the raw BaseResponse, leaving callers with the base class
     * fields to judge success.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/tripPlan/deletePlannedTrip ")
    Call<BaseResponse> deletePlannedTrip(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("plannedTripId") String plannedTripId
    );

    /////////////*************** Warning Lamps *********************///////

    @GET("/bos/getwarningLamp")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<WarningLampsInstructionResponse>> getWarningLamps(
            @Header("refreshToken") String refreshToken,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("warningLampKey") String warningLampKey
    );

    //////////////******************** LOGIN API ********************////////////////////

    @Headers("Content-Type: application/json")
    @POST("/bos/authentication/loginApi")
    Call<BaseResponse<LoginResponse>> login(
            @Header("Authorization") String otpReferenceCode,
            @Header("mpin") String mpin,
            @Header("customerId") String customerId,
            @Header("customerCategory") String customerCategory,
            @Header("appVersion") String appVersion,
            @Body VerifyContactNumPojo verifyContactNumPojo
    );

    /**
     * Sends the same VerifyContactNumPojo body type that login and createMpin use. The only other
     * input is an Authorization header whose parameter is named otpReferenceCode; no session
     * headers are involved.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/customer/verifyPrimaryContactNo")
    Call<BaseResponse<VerifyContactNumResponsePojo>> verifyPrimaryContactNumber(
            @Body VerifyContactNumPojo verifyContactNumPojo,
            @Header("Authorization") String otpReferenceCode
    );

    /**
     * Takes the OTP details as a VerifyOTPPojo body and, like verifyPrimaryContactNumber, an
     * Authorization header carrying the parameter named otpReferenceCode. Its reply decodes into
     * VerifyOtpResponsePojo.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/authentication/verifyOtpPin")
    Call<BaseResponse<VerifyOtpResponsePojo>> verifyOtpPin(
            @Body VerifyOTPPojo verifyOTPPojo,
            @Header("Authorization") String otpReferenceCode
    );

    /**
     * Sends both a refresh token and an Authorization header, with the mpin itself as a header. It
     * reuses the VerifyContactNumPojo body and returns LoginResponse, the same type as login. The
     * body sits between customerCategory and appVersion in the parameter list, so callers must
     * keep that positional order.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/customer/createMpin")
    Call<BaseResponse<LoginResponse>> createMpin(
            @Header("Refreshtoken") String refreshToken,
            @Header("Authorization") String otpReferenceCode,
            @Header("mpin") String mpin,
            @Header("customerId") String customerId,
            @Header("customerCategory") String customerCategory,
            @Body VerifyContactNumPojo verifyContactNumPojo,
            @Header("appVersion") String appVersion
    );

    /**
     * PUT with no body, so Retrofit sends an empty one. Both the old and the new mpin travel as
     * headers, next to the Authorization and refresh token values. The reply decodes into
     * LoginResponse, the same type login and createMpin return.
     */
    @Headers("Content-Type: application/json")
    @PUT("bos/customer/updateMpin")
    Call<BaseResponse<LoginResponse>> updateMpin(
            @Header("Authorization") String otpReferenceCode,
            @Header("Refreshtoken") String refreshToken,
            @Header("oldMpin") String mpin,
            @Header("newMpin") String newMpin,
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerCategory") String customerCategory
    );


    @Headers("Content-Type: application/json")
    @POST("bos/authentication/logout")
    Call<BaseResponse<EmergencyContactResponsepojo>> logout(
            @Header("accessToken") String accessToken,
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId
    );

    /**
     * Authenticates with the access token and the two customer ids, not with a refresh token. The
     * reply is the raw BaseResponse, so no payload class is bound and callers read the result
     * through the base class alone.
     */
    @GET("bos/authentication/getRefreshToken")
    @Headers("Content-Type: application/json")
    Call<BaseResponse> getRefreshToken(
            @Header("accessToken") String accessToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId
    );

    /**
     * Registers the push token and a user-agent string, all as headers, and POSTs an empty body.
     * Both values fall under the header character limits noted for searchFaqs. The reply is the
     * raw BaseResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("bos/authentication/pushNotificationToken")
    Call<BaseResponse> registerPushNotificationToken(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("pnToken") String pushNotificationToken,
            @Header("userAgent") String userAgent
    );

    ////////**************** Service Mode *************/////////

    @Headers("Content-Type: application/json")
    @POST("/bos/dlite/serviceinformation")
    Call<BaseResponse<ServiceBookGetResponsePojo>> getServiceBookDetails(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Body ServiceGetRequest serviceGetRequest
    );

    /**
     * Posts to the same serviceinformation path as getServiceBookDetails, editServiceMode,
     * getServiceHistory and searchServiceDealers. Only the body type and the declared response
     * type tell these calls apart. The server picks the operation from the body contents, and Gson
     * decodes whatever comes back into the type this method names.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/dlite/serviceinformation")
    Call<BaseResponse<ServiceModeResponse>> submitServiceMode(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Body ServiceModeRequest serviceModeRequest
    );

    /**
     * Same path, headers and ServiceModeResponse reply type as submitServiceMode. Only the body
     * type, ServiceModeRequestEdit, distinguishes an edit from a fresh submission.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/dlite/serviceinformation")
    Call<BaseResponse<ServiceModeResponse>> editServiceMode(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Body ServiceModeRequestEdit serviceModeRequestEdit
    );

    /**
     * Unlike the three serviceinformation calls above, it sends no VIN header. The request is
     * shaped entirely by ServiceHistoryRequestObject and the session headers.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/dlite/serviceinformation")
    Call<BaseResponse<ServiceHistoryResponsePojo>> getServiceHistory(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Body ServiceHistoryRequestObject serviceHistoryRequestObject
    );

    /**
     * Sends the same ServiceHistoryRequestObject body type as getServiceHistory, to the same path.
     * Only the values set inside the object and the declared NewSearchServiceDealerResponsePojo
     * reply separate a dealer search from a history read.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/dlite/serviceinformation")
    Call<BaseResponse<NewSearchServiceDealerResponsePojo>> searchServiceDealers(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Body ServiceHistoryRequestObject serviceHistoryRequestObject
    );

    ////////**************** Alert Settings *************/////////

    @GET("/bos/notification/viewAlertSetting")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<AlertSettingContributor>> getAlertSettings(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("productOwnId") String productOwnID,
            @Header("deviceType") String deviceType
    );

    /**
     * The only alert setter that takes NewRequestSpeedAlertPojo; the fuel, geofence, speed and
     * safe-time setters take RequestSpeedAlertPojo. Here productOwnId comes before vinNumber, the
     * reverse of getAlertSettings. The alert setters return AlertSettingContributor, the same type
     * getAlertSettings reads.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/notification/engineAlertSetting")
    Call<BaseResponse<AlertSettingContributor>> updateEngineAlertSetting(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("productOwnId") String productOwnID,
            @Header("vinNumber") String vinNumber,
            @Header("customerType") String customerType,
            @Body NewRequestSpeedAlertPojo newRequestSpeedAlertPojo
    );

    /**
     * Identical in headers, body type and reply to the geofence, speed and safe-time setters that
     * follow. The path alone picks which alert the body updates, so changing a path here retargets
     * the setting without any compile error.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/notification/fuelAlertSetting")
    Call<BaseResponse<AlertSettingContributor>> updateFuelAlertSetting(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("productOwnId") String productOwnID,
            @Header("vinNumber") String vinNumber,
            @Header("customerType") String customerType,
            @Body RequestSpeedAlertPojo requestSpeedAlertPojo
    );

    /**
     * Same six headers and RequestSpeedAlertPojo body as updateFuelAlertSetting. The customerType
     * header is sent alongside productOwnId, and both are plain Strings whose allowed values are
     * not defined here.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/notification/geofenceAlertSetting")
    Call<BaseResponse<AlertSettingContributor>> updateGeofenceAlertSetting(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("productOwnId") String productOwnID,
            @Header("vinNumber") String vinNumber,
            @Header("customerType") String customerType,
            @Body RequestSpeedAlertPojo requestSpeedAlertPojo
    );

    /**
     * Speed variant of the shared alert-setting shape. The body type RequestSpeedAlertPojo also
     * serves the fuel, geofence and safe-time paths, so a field's meaning depends on which of
     * these methods sends it.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/notification/speedAlertSetting")
    Call<BaseResponse<AlertSettingContributor>> updateSpeedAlertSetting(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("productOwnId") String productOwnID,
            @Header("vinNumber") String vinNumber,
            @Header("customerType") String customerType,
            @Body RequestSpeedAlertPojo requestSpeedAlertPojo
    );

    /**
     * Safe-time variant. It reuses the headers, RequestSpeedAlertPojo body and
     * AlertSettingContributor reply of the three setters above, and differs only in its path.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/notification/safeTimeAlertSetting")
    Call<BaseResponse<AlertSettingContributor>> updateSafeTimeAlertSetting(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("productOwnId") String productOwnID,
            @Header("vinNumber") String vinNumber,
            @Header("customerType") String customerType,
            @Body RequestSpeedAlertPojo requestSpeedAlertPojo
    );

    /**
     * Departs from the other alert setters. It has no productOwnId header, puts the customer id
     * first and the refresh token third, and returns SelectionCallback instead of
     * AlertSettingContributor. The ValetAlertRequest body is specific to this call.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/notification/valetAlertSetting")
    Call<BaseResponse<SelectionCallback>> updateValetAlertSetting(
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("refreshToken") String refreshToken,
            @Header("vinNumber") String vinNumber,
            @Header("customerType") String customerType,
            @Body ValetAlertRequest valetAlertRequest
    );

    /**
     * Spells the path serviceInformation with a capital I, as getRsaServiceInfo and getServiceInfo
     * do, while the service-mode calls use lower case. URL paths are case-sensitive under the URI
     * standard, so changing either spelling changes the URL that is sent.
     */
    @POST("/bos/dlite/serviceInformation")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<CostOfMaintenanceServiceInfoResponse>> getCostOfMaintenanceServiceInfo(
            @Header("refreshToken") String refreshToken,
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Body CostOfMaintenanceServiceInfoRequest serviceInfoRequest
    );

    ///////////**************** Trip Diary */////////////

    @Headers("Content-Type: application/json")
    @POST("/bos/tpi/gtc/createZalveRel")
    Call<BaseResponse<ZalveRelResponse>> createZalveRel(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Body ZalveRelInfo zalveRelInfo
    );

    /**
     * Editing posts to the create path with a ZalveRelEditData body. The body contents tell the
     * server to update an existing diary.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/tpi/gtc/createZalveRel")
    Call<BaseResponse<ZalveRelResponse>> editZalveRel(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Body ZalveRelEditData zalveRelEditData
    );

    /**
     * Lists the trip diaries for one vehicle. The VIN is the second header parameter here, while
     * the neighbouring ZalveRel calls put it fourth, so argument order differs between them.
     */
    @GET("/bos/tpi/gtc/getZalveRel")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<ZalveRelListResponsePojo>> getTripDiaries(
            @Header("refreshToken") String refreshToken,
            @Header("vinNumber") String vinNumber,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId
    );

    @Multipart
    @POST("/bos/tpi/gtc/insertImageUrl")
    Call<BaseResponse<ZalveRelImageResponse>> insertZalveRelImage(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("zalveRelId") String zalveRelId,
            @Part MultipartBody.Part image,
            @Part("imageTimeStamp") RequestBody imageTimeStamp,
            @Part("imageLat") RequestBody imageLat,
            @Part("imageLong") RequestBody imageLong,
            @Part("localIdentifier") RequestBody localIdentifierKey
    );

    /**
     * POST with no body, so Retrofit sends an empty one. The ZalveRel entry is named only by the
     * zalveRelId header, and no VIN is sent. The reply is the raw BaseResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/tpi/gtc/deleteZalveRel")
    Call<BaseResponse> deleteZalveRel(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("zalveRelId") String zalveRelId
    );

    /**
     * Fetches one entry's detail by zalveRelId together with the VIN. It uses the lower-case
     * refreshToken header spelling, which the server receives as the same header as Refreshtoken.
     */
    @GET("/bos/tpi/gtc/getZalveRelDetail")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<ZalveRelGetDetailResponse>> getZalveRelDetail(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("zalveRelId") String zalveRelId
    );

    /**
     * Trip id and duration both travel as String headers, and nothing here checks their form or
     * units. The reply's ShareURL payload is decoded inside BaseResponse.
     */
    @GET("/bos/setShareMyLocationUrl")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<ShareURL>> getShareLocationUrl(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("tripId") String tripId,
            @Header("duration") String duration
    );

    /**
     * The only ZalveRel-path call that also sends productOwnId. The tracking parameters go in the
     * StolenVehicleTrackingRequestObject body, and getTrackingStatus below reads the state for the
     * same VIN under the same path prefix.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/tpi/gtc/stolenVehicleTracking")
    Call<BaseResponse<StolenVehicleTrackingResponse>> startStolenVehicleTracking(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("productOwnId") String productOwnID,
            @Body StolenVehicleTrackingRequestObject stolenVehicleTrackingRequestObject
    );

    /**
     * Looks up share data by zalveRelId and VIN and returns ZalveRelShareTripData. No body is sent
     * because this is a GET.
     */
    @GET("/bos/tpi/gtc/shareTrip")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<ZalveRelShareTripData>> getShareTripData(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("zalveRelId") String zalveRelId
    );


    /**
     * Names the entry in the zalveRelId header and the image or images in the
     * ZalveRelDeleteImageRequest body. No VIN is sent here, unlike insertZalveRelImage.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/tpi/gtc/deleteImageUrl")
    Call<BaseResponse<ZalveRelDeleteImageResponse>> deleteZalveRelImage(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("zalveRelId") String zalveRelId,
            @Body ZalveRelDeleteImageRequest zalveRelDeleteImageRequest
    );

    //////////////////////////// Vehicle Tracking //////////////////////
    @GET("/bos/tpi/gtc/particularTripHistory")
    @Headers("Content-Type: application/json")
    Call<VehicleTripHistoryContributor> getParticularTripHistory(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("tenantId") String tenantId,
            @Header("tripId") String tripId,
            @Header("filterValue") String filterValue
    );

    /**
     * The VIN is the first parameter here, not the fourth, and the header is spelled productOwnID.
     * Header names are case-insensitive, so that spelling matches productOwnId on the server. The
     * reply type RemoteApiResponse is shared with sendRemoteDashboardRequest.
     */
    @POST("/bos/tpi/gtc/operation/remote")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<RemoteApiResponse>> sendRemoteOperation(
            @Header("vinNumber") String vinNumber,
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("productOwnID") String productOwnID,
            @Body RemoteApiPojo remoteApiPojo
    );

    /**
     * recordLimit and pageNumber are ints written as decimal header strings. For example, page 2
     * with 10 records sends "10" and "2". The interface does not define whether pages count from 0
     * or 1.
     */
    @GET("/bos/completedTripHistory")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<TripHistoryResponsePojo>> getCompletedTripHistoryPaged(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("recordLimit") int recordLimit,
            @Header("pageNumber") int pageNumber
    );

    /**
     * Same path and reply type as getCompletedTripHistoryPaged. It adds tripStartDate and
     * tripEndDate headers before the paging values, so the server sees the date filter only when
     * this method is used.
     */
    @GET("/bos/completedTripHistory")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<TripHistoryResponsePojo>> getCompletedTripHistoryByDate(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("tripStartDate") String startDate,
            @Header("tripEndDate") String endDate,
            @Header("recordLimit") int recordLimit,
            @Header("pageNumber") int pageNumber
    );

    /**
     * Sends fromDate as a free-form String header, so its format must match what the server
     * parses; nothing here converts dates.
     */
    @GET("/bos/tpi/gtc/liveTrackingData")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<VehicleTrackingResponseModel>> getLiveTrackingData(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("fromDate") String fromDate
    );

    /**
     * A different path from the completed-trip calls, with the same paging headers and the same
     * TripHistoryResponsePojo reply. Code that parses trip history can handle both sources.
     */
    @GET("/bos/tpi/dongleTripHistory")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<TripHistoryResponsePojo>> getDongleTripHistory(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("recordLimit") int recordLimit,
            @Header("pageNumber") int pageNumber
    );

    /**
     * Lists the header parameters customer id first, then the logged-in id, then the refresh
     * token. The trip is named by the tripId header.
     */
    @GET("/bos/vehicle/dongleCurrentTripHistoryData")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<DongleVehicleTripHistoryResponse>> getDongleCurrentTripHistory(
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("refreshToken") String refreshToken,
            @Header("vinNumber") String vinNumber,
            @Header("tripId") String tripId
    );

    /**
     * Uses the same customer-first header order as getDongleCurrentTripHistory, but takes no trip
     * id and returns DongleVehicleCurrentStateResponse.
     */
    @GET("/bos/vehicle/dongleVehicleCurrentState")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<DongleVehicleCurrentStateResponse>> getDongleVehicleCurrentState(
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("refreshToken") String refreshToken,
            @Header("vinNumber") String vinNumber
    );

    /**
     * A separate endpoint from getLastVehicleLocationData, with its own path and reply type,
     * VehicleTrackingLastLocationModel. The two are not interchangeable even though their headers
     * match.
     */
    @GET("/bos/tpi/gtc/getLastVehicleLocation")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<VehicleTrackingLastLocationModel>> getLastVehicleLocation(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber
    );

    /**
     * POST with no body, so Retrofit sends an empty one. The parameter named tripId is sent under
     * the header tripHistoryId. The reply is decoded as TripHistoryResponsePojo.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/deleteTripHistory ")
    Call<BaseResponse<TripHistoryResponsePojo>> deleteTripHistory(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("tripHistoryId") String tripId
    );

    /**
     * behaviour, duration and graphType are plain String headers whose allowed values are not
     * defined in this interface. The header name uses the spelling behaviour while the parameter
     * is behavior.
     */
    @GET("/bos/drivingBehaviour/getTripsWithBehaviours")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<TripsWithBehaviorsData>> getTripsWithBehaviours(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("behaviour") String behavior,
            @Header("duration") String duration,
            @Header("graphType") String graphType
    );

    /**
     * Reads a monthly score for one vehicle and returns LastMonthDalreRenData. It takes only the
     * four session headers, with no period or type parameter.
     */
    @GET("/bos/drivingBehaviour/getLastMonthScore")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<LastMonthDalreRenData>> getLastMonthScore(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber
    );

    /************* DRIVING BEHAVIOR *******************/
    @GET("/bos/drivingBehaviour/getLastMonthBehaviours")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<LastMonthBehavioursData>> getLastMonthBehaviours(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("scoreType") String scoreType
    );

    /**
     * Shares its four headers with getLastMonthScore but returns DailyDalreRenData. The period
     * comes from the path, not from any argument.
     */
    @GET("/bos/drivingBehaviour/getDailyScore")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<DailyDalreRenData>> getDailyScore(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber
    );

    /**
     * Selects a single trip by the tripId header and returns TripScoreData for it.
     */
    @GET("/bos/drivingBehaviour/getSpecificTripSummary")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<TripScoreData>> getSpecificTripSummary(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("tripId") String tripId
    );

    /**
     * contactType chooses which number comes back. It is a free String header, and its accepted
     * values are not defined here.
     */
    @GET("/bos/help/callCenter/getCallCenterNumber")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<CallCenterResponseData>> getCallCenterNumber(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("contactType") String contactType
    );

    /**
     * Sends only the three session headers, with no VIN, so the feedback URL it returns depends on
     * the customer and not on a vehicle.
     */
    @GET("/bos/help/feedbackUrl")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<FeedbackResponseModel>> getFeedbackUrl(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId
    );


    //////////////////////////// Service Cost Calculator /////////////////////////////

    @GET("/bos/serviceCost/getVas")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<OtherServicesListVasResponse>> getValueAddedServices(
            @Header("refreshToken") String refreshToken,
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("vinNumber") String vinNumber,
            @Header("cityCategory") String cityCategory
    );

    /**
     * Takes only the session headers. The cost-calculator calls below each take a cityCategory
     * header.
     */
    @GET("/bos/serviceCost/serviceCity")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<ServiceCityResponsePojo>> getServiceCities(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId
    );

    /**
     * The cityCategory header comes before the VIN here, the reverse of getValueAddedServices.
     * Both are Strings, so a swap compiles and sends each value under the other's name.
     */
    @GET("/bos/serviceCost/serviceType")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<ServiceTypeResponsePojo>> getServiceTypes(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("cityCategory") String cityCategory,
            @Header("vinNumber") String vinNumber
    );

    /**
     * A GET whose cost inputs, oilType, typeOfPm and fuelType, all travel as headers. Nothing here
     * constrains their values.
     */
    @GET("/bos/serviceCost/calculateCost")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<CalculatedCostPojo>> calculateServiceCost(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("cityCategory") String cityCategory,
            @Header("vinNumber") String vinNumber,
            @Header("oilType") String oilType,
            @Header("typeOfPm") String typeOfPm,
            @Header("fuelType") String fuelType
    );

    /**
     * Sends a request identical to calculateServiceCost, with the same path and header list. Only
     * the declared reply type, CalculatedCostMineralPojo, differs, so the caller picks the method
     * by the response shape it expects for the chosen oil type.
     */
    @GET("/bos/serviceCost/calculateCost")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<CalculatedCostMineralPojo>> calculateMineralServiceCost(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("cityCategory") String cityCategory,
            @Header("vinNumber") String vinNumber,
            @Header("oilType") String oilType,
            @Header("typeOfPm") String typeOfPm,
            @Header("fuelType") String fuelType
    );

    /**
     * POST version of the cost calculation. oilType and typeOfPm stay as headers, fuelType is
     * dropped, and the rest goes in CalculateCostV2RequestBody. The header order starts with
     * refreshToken, customerId, loggedInCustomerId, unlike the version-one calls.
     */
    @POST("/bos/serviceCost/v2/calculateCost")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<ServiceCostCalculateResponseV2>> calculateServiceCostV2(
            @Header("refreshToken") String refreshToken,
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("vinNumber") String vinNumber,
            @Header("cityCategory") String cityCategory,
            @Header("oilType") String oilType,
            @Header("typeOfPm") String typeOfPm,
            @Body CalculateCostV2RequestBody calculateCostV2RequestBody
    );

    /**
     * Takes only the session headers and returns GetRemarksData, with no VIN or service id in the
     * request.
     */
    @GET("/bos//service/getServiceRemarks")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<GetRemarksData>> getServiceRemarks(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId
    );

    /**
     * POST with no body, so Retrofit sends an empty one. The order is identified only by the
     * session headers and the vinNumber header.
     */
    @POST("/bos/payment/orderDetail")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<OrderDetailResponsePojo>> getOrderDetail(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber
    );

    /**
     * Distinct from getLastVehicleLocation. It uses another path and decodes into VehicleLocation,
     * so the two results cannot be swapped.
     */
    @GET("/bos/tpi/gtc/getLastVehicleLocationData")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<VehicleLocation>> getLastVehicleLocationData(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber
    );

    /**
     * Sends the new address in AddDeviceUpdateEmailRequest. The reply type
     * AddDeviceUpdateMailResponse is specific to this call, separate from the OTP reply of
     * sendEmailOtp below.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/updateEmail")
    Call<BaseResponse<AddDeviceUpdateMailResponse>> updateEmail(
            @Header("refreshToken") String refreshToken,
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Body AddDeviceUpdateEmailRequest addDeviceUpdateEmailRequest
    );

    /**
     * Sends the OTP request as AddDeviceEmailOtpRequest with the same three session headers as
     * updateEmail and returns AddDeviceEmailOtpResponse.
     */
    @POST("/bos/sendOtpToEmail")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<AddDeviceEmailOtpResponse>> sendEmailOtp(
            @Header("refreshToken") String refreshToken,
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Body AddDeviceEmailOtpRequest addDeviceEmailOtpRequest
    );

    /**
     * historyType is a String header that selects the kind of history. Its accepted values are not
     * defined in this interface.
     */
    @GET("/bos//service/getTransactionStatus")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<TransactionHistoryResponse>> getServiceTransactionHistory(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("historyType") String historyType
    );

    /**
     * Reports view status in a BuzzStatus body. The reply is the raw BaseResponse, so callers only
     * see the base fields. getBuzzDetails reads the buzz items through a different path.
     */
    @POST("/bos/updateBuzzViewStatus")
    @Headers("Content-Type: application/json")
    Call<BaseResponse> updateBuzzViewStatus(
            @Header("refreshToken") String refreshToken,
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Body BuzzStatus buzzStatus
    );

    /**
     * A read expressed as a POST so the filter can ride in an AlertHistoryRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/alert/alertHistory")
    Call<BaseResponse<AlertHistoryResponse>> getAlertHistory(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Body AlertHistoryRequest request
    );

    /**
     * Takes the same AlertHistoryRequest body type and headers as getAlertHistory. Only the path
     * and the DongleHistoryResponse reply differ.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/alert/dongleAlertHistory")
    Call<BaseResponse<DongleHistoryResponse>> getDongleAlertHistory(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Body AlertHistoryRequest request
    );

    /**
     * Selects the trip by the tripId header and returns TripInsightResponseData inside
     * BaseResponse.
     */
    @GET("/bos/tpi/gtc/tripHistoryInsight")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<TripInsightResponseData>> getTripHistoryInsight(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("tripId") String tripId
    );

    /**
     * Decodes straight into ServiceInfoResponse with no BaseResponse wrapper. getServiceInfo
     * shares the path and reply type, and only the body class separates the two.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/dlite/serviceInformation")
    Call<ServiceInfoResponse> getRsaServiceInfo(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Body RsaServiceInfoRequest rsaServiceInfoRequest
    );

    /**
     * Same path, headers and ServiceInfoResponse reply as getRsaServiceInfo, with a
     * ServiceInfoRequest body in place of RsaServiceInfoRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/dlite/serviceInformation")
    Call<ServiceInfoResponse> getServiceInfo(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Body ServiceInfoRequest serviceInfoRequest
    );

    /**
     * The only method here that sends values as URL query parameters. Retrofit URL-encodes vinId
     * and tag, and drops either one from the URL when it is null. The path has no leading slash,
     * so it is appended to the base URL's path.
     */
    @GET("bos/tpi/extermal/iWorkshop/getiWorkshopUrl")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<IWorkshopResponsePojo>> getIWorkshopUrl(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Query("vinId") String iwVinId,
            @Query("tag") String iwTag
    );

    /**
     * Reads the tracking status for a VIN under the same path prefix that
     * startStolenVehicleTracking uses. It takes no tracking id, only the session headers and the
     * VIN.
     */
    @GET("/bos/tpi/gtc/trackingStatus")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<SvtTrackingStatusResponse>> getTrackingStatus(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber
    );

    //////////////////*********** EW/RSA ***************////////////////
    @GET("/bos/ew/getEwDetails")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<PolicySlabResponsePojo>> getEwDetails(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("dealerCode") String dealerCode,
            @Header("vinNumber") String vinNumber
    );

    /**
     * Sends a CheckSumRequest body to the payment path and returns CheckSumResponsePojo inside
     * BaseResponse.
     */
    @POST("/bos/payment/v2/generateChecksum")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<CheckSumResponsePojo>> generateChecksum(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Body CheckSumRequest checkSumRequest
    );

    /**
     * Decodes straight into TransactionStatusResponsePojo, without the BaseResponse wrapper that
     * generateChecksum uses, so its status fields come from that class alone.
     */
    @POST("/bos/payment/getTransactionStatus")
    @Headers("Content-Type: application/json")
    Call<TransactionStatusResponsePojo> getPaymentTransactionStatus(
            @Header("refreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Body TransactionStatusRequest serviceModeRequest
    );

    /**
     * Takes the same headers in the same order as getEwDetails, dealer code before VIN, but
     * returns RsaResponsePojo.
     */
    @GET("/bos/rsa/getProviderDetails")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<RsaResponsePojo>> getRsaProviderDetails(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("dealerCode") String dealerCode,
            @Header("vinNumber") String vinNumber
    );

    /**
     * Headers in customer-first order with the refresh token last. That order differs from the EW
     * and RSA calls around it, although every argument is a String.
     */
    @GET("/bos/customer/getAddress")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<EwRsaInfoAddressResponse>> getCustomerAddress(
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("vinNumber") String vinNumber,
            @Header("refreshToken") String refreshToken
    );

    ///////////////*********** My Car ************///////////////////

    @GET("/bos/myCar/getMyCarDetails")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<MyCarResponsePojo>> getMyCarDetails(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber
    );

    /**
     * customerCategory travels as a header and is the only input beyond the session headers. The
     * path has no leading slash, so it is resolved relative to the base URL's path.
     */
    @GET("bos/tpi/hweb/getBuzzDetails")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<BuzzList>> getBuzzDetails(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("customerCategory") String customerCategory
    );

    /**
     * Takes only the three session headers and returns BannerList. Like getBuzzDetails, its path
     * is relative to the base URL.
     */
    @GET("bos/tpi/hweb/getBannerDetails")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<BannerList>> getBannerDetails(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId
    );

    /**
     * Sends the same three session headers as getBannerDetails to a sibling relative path and
     * returns ExploreListResponse.
     */
    @GET("bos/tpi/hweb/getExploreList")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<ExploreListResponse>> getExploreList(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId
    );

    /**
     * POST with no body, so Retrofit sends an empty one. The VIN and engine number both travel as
     * headers, and the reply decodes into AddCarResponsePojo.
     */
    @Headers("Content-Type: application/json")
    @POST("bos/myCar/addDliteVin")
    Call<BaseResponse<AddCarResponsePojo>> addDliteVin(
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("vinNumber") String vinNumber,
            @Header("engineNumber") String engineNumber
    );

    /////////////////////// LIVE DASHBOARD ////////////////////////////////

    @Headers("Content-Type: application/json")
    @POST("/bos/tpi/gtc/getLiveDashboard")
    Call<BaseResponse<LiveDashboardDongle>> getLiveDashboard(
            @Header("vinNumber") String vinNumber,
            @Header("RefreshToken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("productOwnID") String productOwnID,
            @Body LiveDashBoardBody liveDashBoardBody
    );

    /**
     * Shares the vinNumber-first header order and the RemoteApiResponse reply with
     * sendRemoteOperation. The request differs in its dashboard path and its AsyncDashboardRequest
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("/bos/tpi/gtc/operation/dashboard")
    Call<BaseResponse<RemoteApiResponse>> sendRemoteDashboardRequest(
            @Header("vinNumber") String vinNumber,
            @Header("Refreshtoken") String refreshToken,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("customerId") String customerId,
            @Header("productOwnID") String productOwnID,
            @Body AsyncDashboardRequest asyncDashboardRequest
    );

    ////////////////************ Discount *****************///////////////

    @GET("/bos/getDiscount")
    @Headers("Content-Type: application/json")
    Call<BaseResponse<DiscountResponse>> getDiscount(
            @Header("refreshToken") String refreshToken,
            @Header("customerId") String customerId,
            @Header("loggedInCustomerId") String loggedInCustomerId,
            @Header("vinNumber") String vinNumber,
            @Header("operationType") String operation_type
    );

}
