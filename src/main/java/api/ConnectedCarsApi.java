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

import j0.d;
import j0.l0.a;
import j0.l0.f;
import j0.l0.h;
import j0.l0.i;
import j0.l0.k;
import j0.l0.l;
import j0.l0.o;
import j0.l0.p;
import j0.l0.q;
import j0.l0.t;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every call here returns a d wrapping the response type. Header names differ in case between
 * methods ("Refreshtoken", "refreshToken", "RefreshToken"). HTTP header names are
 * case-insensitive, so these all reach the server as the same header. The order of header
 * parameters also varies between methods, so check each signature when you call it.
 */
public interface ConnectedCarsApi {

    ///////////////*********** Faq *************///////////////////

    @f("/bos/faq/getCategories")
    @k("Content-Type: application/json")
    d<BaseResponse<FaqCategoriesResponseData>> getFaqCategories(
            @i("refreshToken") String token,
            @i("loggedInCustomerId") String loggedInCustomerID,
            @i("customerId") String customerID,
            @i("deviceType") String deviceType
    );

    @f("/bos/faq/getQuestions")
    @k("Content-Type: application/json")
    d<BaseResponse<FaqQuestionsResponseData>> getFaqQuestions(
            @i("refreshToken") String token,
            @i("loggedInCustomerId") String loggedInCustomerID,
            @i("customerId") String customerID,
            @i("subCategoryId") String subCategoryId
    );

    /**
     * Twelve optional multipart parts with no names. Callers must pass exactly twelve arguments in
     * this order, whether or not each one holds a file.
     */
    @l
    @o("bos/faq/callBack")
    d<BaseResponse<FaqCallBackResponse>> submitFaqCallBack(
            @i("refreshToken") String token,
            @i("loggedInCustomerId") String loggedInCustomerID,
            @i("customerId") String customerID,
            @i("vinNumber") String vinNumber,
            @i("appVersion") String appVersion,
            @i("deviceId") String deviceId,
            @i("phoneModel") String phoneModel,
            @q MultipartBody.Part attachment1,
            @q MultipartBody.Part attachment2,
            @q MultipartBody.Part attachment3,
            @q MultipartBody.Part attachment4,
            @q MultipartBody.Part attachment5,
            @q MultipartBody.Part attachment6,
            @q MultipartBody.Part attachment7,
            @q MultipartBody.Part attachment8,
            @q MultipartBody.Part attachment9,
            @q MultipartBody.Part attachment10,
            @q MultipartBody.Part attachment11,
            @q MultipartBody.Part attachment12
            );

    @f("/bos/faq/search")
    @k("Content-Type: application/json")
    d<BaseResponse<FaqSearchResponse>> searchFaqs(
            @i("refreshToken") String token,
            @i("loggedInCustomerId") String loggedInCustomerID,
            @i("customerId") String customerID,
            @i("keyword") String keyWord
    );

    //////////////*********** Personal Details ************////////////////////////

    @f("bos/customer/viewCustomerProfile")
    @k("Content-Type: application/json")
    d<BaseResponse<ProfilePersonalDetailsPojo>> getCustomerProfile(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerID,
            @i("customerId") String customerID
    );

    /**
     * This method returns a bare BaseResponse with no payload type. Callers only get the base
     * fields back, not a typed body.
     */
    @p("bos/customer/updateCustomerProfile")
    @k("Content-Type: application/json")
    d<BaseResponse> updateCustomerProfile(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerID,
            @i("customerId") String customerID,
            @a PersonalDetailsRequestPojo personalDetailsRequestPojo
    );

    @f("/bos/getState")
    @k("Content-Type: application/json")
    d<BaseResponse<StateListResponse>> getStates(
            @i("refreshToken") String refreshToken,
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId
    );


    ///////////*********** Emergency Contact ************//////////////////////////
    @k("Content-Type: application/json")
    @o("bos/customer/emergencyContact")
    d<BaseResponse<EmergencyContactResponsepojo>> addEmergencyContact(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerID,
            @i("customerId") String customerID,
            @a EmergencyContactPojo emergencyContactPojo
    );

    /**
     * This uses the same path and body type as addEmergencyContact. Only the declared response
     * type differs, so the body contents must tell the server to delete rather than add.
     */
    @k("Content-Type: application/json")
    @o("bos/customer/emergencyContact")
    d<BaseResponse<EmergencyContactDeleteResponse>> deleteEmergencyContact(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerID,
            @i("customerId") String customerID,
            @a EmergencyContactPojo emergencyContactPojo
    );

    //////////******** Secondary Owner */////////////////////////

    @k("Content-Type: application/json")
    @o("bos/customer/seconderyOwner")
    d<BaseResponse<SecondaryOwnerResponsePojo>> addSecondaryOwner(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerID,
            @i("customerId") String customerID,
            @a SecondaryOwnerRequestPojo secondaryOwnerRequestPojo
    );

    /**
     * This shares its path and request type with addSecondaryOwner. The request body must carry
     * what tells the server to delete.
     */
    @k("Content-Type: application/json")
    @o("bos/customer/seconderyOwner")
    d<BaseResponse<SecondaryOwnerDeleteResponse>> deleteSecondaryOwner(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerID,
            @i("customerId") String customerID,
            @a SecondaryOwnerRequestPojo secondaryOwnerRequestPojo
    );

    ///*********** Guest Account ***************///////////////////

    @k("Content-Type: application/json")
    @o("/bos/addCustomer")
    d<BaseResponse<GuestUserResponsePojo>> addGuestCustomer(
            @a AddCustomerRequest addCustomerRequest,
            @i("Authorization") String authorization,
            @i("appVersion") String appVersion
    );

    @k("Content-Type: application/json")
    @o("/bos/authentication/guestUser")
    d<BaseResponse<GuestLoginResponse>> guestLogin(
            @a GuestLoginRequest guestLoginRequest,
            @i("Authorization") String authorization,
            @i("appVersion") String appVersion
    );

    /////////// ***************** Profile Picture OPERATIONs **********************/////////////

    @l
    @o("/bos/customer/uploadProfileImage")
    d<BaseResponse<ProfilePictureResponse>> uploadProfileImage(
            @i("refreshToken")String refreshToken,
            @i("customerId") String custId,
            @i("loggedInCustomerId")String loggedInCuatomerId,
            @q MultipartBody.Part image
    );

    /**
     * The image URL is sent as a header value, not in a body.
     */
    @k("Content-Type: application/json")
    @o("/bos/customer/deleteProfileImage")
    d<BaseResponse> deleteProfileImage(
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("refreshToken") String refreshToken,
            @i("imageUrl") String imageUrl
    );

    //////////********** Device Operations */////////////////

    @f("/bos/deviceOperation/paymentToken")
    @k("Content-Type: application/json")
    d<DeviceContributor> getPaymentToken(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber
    );

    @f("/bos/deviceOperation/devices")
    @k("Content-Type: application/json")
    d<DeviceContributor> getDevices(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber
    );

    @f("/bos/deviceOperation/unusedsubscriptions")
    @k("Content-Type: application/json")
    d<BaseResponse<DongleUnusedSubscriptionResponse>> getUnusedDongleSubscriptions(
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("refreshToken") String refreshToken
    );

    /**
     * The subscription id is an int. It is written into the header as its decimal text, for
     * example 42 becomes "42".
     */
    @o("/bos/deviceOperation/usersubscriptions/associatedevice")
    @k("Content-Type: application/json")
    d<BaseResponse<DongleUnusedSubscriptionAllocateResponse>> associateDongleSubscription(
            @i("refreshToken") String refreshToken,
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("subscriptionId") int subscription,
            @i("vinNumber") String vinNumber
    );

    @o("bos/deviceOperation/addDevice")
    @k("Content-Type: application/json")
    d<BaseResponse> addDevice(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @a AddDeviceRequest addDeviceRequest
    );

    @f("/bos/forceUpgradeV2")
    @k("Content-Type: application/json")
    d<BaseResponse<AppForceUpgradeResponse>> getForceUpgrade(
            @i("Authorization") String authorization,
            @i("appType") String appType,
            @i("appVersion") String appVersion
    );

    ///////////********************* Dealer List for Service Booking  ********************////////////////////////

    @f("/bos/dealer/dealerinfo")
    @k("Content-Type: application/json")
    d<BaseResponse<SearchServiceDealerResponsePojo>> searchDealers(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("dealerName") String dealerName,
            @i("dealerType") String dealerType
    );

    @f("/bos/dealer/dealerInfoWithMerchant ")
    @k("Content-Type: application/json")
    d<BaseResponse<SearchServiceDealerResponsePojo>> searchDealersWithMerchant(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("dealerName") String dealerName,
            @i("dealerType") String dealerType
    );

    //////////////*********** Fuel Log ************//////////////////////////

    @f("/bos/myCar/getIxroVia")
    @k("Content-Type: application/json")
    d<BaseResponse<IxroViaResponsePojo>> getFuelLogs(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber
    );

    /**
     * The create, delete and update fuel-log calls all take an AddIxroViaRequest body. Delete and
     * update also name the target entry through the "id" header.
     */
    @k("Content-Type: application/json")
    @o("bos/myCar/createIxroVia")
    d<BaseResponse> createIxroVia(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @a AddIxroViaRequest addIxroViaRequest
    );

    // Generic HTTP annotation so the delete request can carry a body
    @h(hasBody = true, method = "POST", path = "bos/myCar/deleteIxroVia")
    @k("Content-Type: application/json")
    d<BaseResponse> deleteIxroVia(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("id") String ixroViaId,
            @a AddIxroViaRequest addIxroViaRequest
    );

    /**
     * The "id" header chooses which fuel-log entry the body replaces.
     */
    @k("Content-Type: application/json")
    @p("bos/myCar/updateIxroVia")
    d<BaseResponse<UpdateIxroViaResponsePojo>> updateIxroVia(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("id") String ixroViaId,
            @a AddIxroViaRequest addIxroViaRequest
    );

    @f("/bos/myCar/getIxroViaGraph")
    @k("Content-Type: application/json")
    d<BaseResponse<IxroViaGraphResponse>> getIxroViaGraph(
            @i("refreshToken") String refreshToken,
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("vinNumber") String vinNumber
    );

    //////////////*********** Policy and PUC *******************/////////////

    @k("Content-Type: application/json")
    @p("bos/myCar/updatePolicyEndDateExternal")
    d<BaseResponse> updatePolicyEndDate(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @a UpdatePolicyRequest updatePolicyRequest
    );

    @k("Content-Type: application/json")
    @p("bos/myCar/updatePucDetails")
    d<BaseResponse> updatePucDetails(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @a UpdatePucRequest updatePucRequest
    );

    //////*************** PLAN TRIP *******************//////
    @k("Content-Type: application/json")
    @o("/bos/tripPlan/createPlannedTrip")
    d<BaseResponse<PlanTripResponsePojo>> createPlannedTrip(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @a PlanTripRequest planTripRequest
    );

    /**
     * This is an absolute URL, so under standard URL resolution the request goes to that host, not
     * to the base address the relative paths use. It sends an "Authorization" header for that
     * service and no customer headers. The body is a raw RequestBody, so the caller must build and
     * encode the coordinates itself.
     */
    @o("https://atlas.galvivio.com/api/places/along_route")
    d<MMIPOI> getPlacesAlongRoute(
            @i("Authorization") String authToken,
            @a RequestBody coordinates
    );

    /**
     * The date goes in a header. Its format must match what the server parses.
     */
    @f("/bos/tripPlan/getPlannedTrip")
    @k("Content-Type: application/json")
    d<BaseResponse<PlannedResponsePojo>> getPlannedTrips(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("date") String date
    );

    @k("Content-Type: application/json")
    @o("/bos/tripPlan/deletePlannedTrip ")
    d<BaseResponse> deletePlannedTrip(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("plannedTripId") String plannedTripId
    );

    /////////////*************** Warning Lamps *********************///////

    @f("/bos/getwarningLamp")
    @k("Content-Type: application/json")
    d<BaseResponse<WarningLampsInstructionResponse>> getWarningLamps(
            @i("refreshToken") String refreshToken,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("warningLampKey") String warningLampKey
    );

    //////////////******************** LOGIN API ********************////////////////////

    @k("Content-Type: application/json")
    @o("/bos/authentication/loginApi")
    d<BaseResponse<LoginResponse>> login(
            @i("Authorization") String otpReferenceCode,
            @i("mpin") String mpin,
            @i("customerId") String customerId,
            @i("customerCategory") String customerCategory,
            @i("appVersion") String appVersion,
            @a VerifyContactNumPojo verifyContactNumPojo
    );

    /**
     * The contact-number check and the OTP check take only a body and the OTP reference code,
     * because they run before any refresh token exists.
     */
    @k("Content-Type: application/json")
    @o("/bos/customer/verifyPrimaryContactNo")
    d<BaseResponse<VerifyContactNumResponsePojo>> verifyPrimaryContactNumber(
            @a VerifyContactNumPojo verifyContactNumPojo,
            @i("Authorization") String otpReferenceCode
    );

    @k("Content-Type: application/json")
    @o("/bos/authentication/verifyOtpPin")
    d<BaseResponse<VerifyOtpResponsePojo>> verifyOtpPin(
            @a VerifyOTPPojo verifyOTPPojo,
            @i("Authorization") String otpReferenceCode
    );

    /**
     * Creating an mpin needs a refresh token as well as the OTP reference code. It returns the
     * same LoginResponse as login.
     */
    @k("Content-Type: application/json")
    @o("/bos/customer/createMpin")
    d<BaseResponse<LoginResponse>> createMpin(
            @i("Refreshtoken") String refreshToken,
            @i("Authorization") String otpReferenceCode,
            @i("mpin") String mpin,
            @i("customerId") String customerId,
            @i("customerCategory") String customerCategory,
            @a VerifyContactNumPojo verifyContactNumPojo,
            @i("appVersion") String appVersion
    );

    /**
     * The old and new mpin are sent as separate headers. Swapping the two arguments would silently
     * reverse the change.
     */
    @k("Content-Type: application/json")
    @p("bos/customer/updateMpin")
    d<BaseResponse<LoginResponse>> updateMpin(
            @i("Authorization") String otpReferenceCode,
            @i("Refreshtoken") String refreshToken,
            @i("oldMpin") String mpin,
            @i("newMpin") String newMpin,
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerCategory") String customerCategory
    );


    /**
     * Logout sends the access token as well as the refresh token. Its response is declared as
     * EmergencyContactResponsepojo, so read only the fields that type has.
     */
    @k("Content-Type: application/json")
    @o("bos/authentication/logout")
    d<BaseResponse<EmergencyContactResponsepojo>> logout(
            @i("accessToken") String accessToken,
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId
    );

    /**
     * A refresh token is requested with the access token and no refresh token, so callers must
     * still hold a current access token.
     */
    @f("bos/authentication/getRefreshToken")
    @k("Content-Type: application/json")
    d<BaseResponse> getRefreshToken(
            @i("accessToken") String accessToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId
    );

    /**
     * Send userAgent with the push token so the server can tell which client type registered it.
     */
    @k("Content-Type: application/json")
    @o("bos/authentication/pushNotificationToken")
    d<BaseResponse> registerPushNotificationToken(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("pnToken") String pushNotificationToken,
            @i("userAgent") String userAgent
    );

    ////////**************** Service Mode *************/////////

    @k("Content-Type: application/json")
    @o("/bos/dlite/serviceinformation")
    d<BaseResponse<ServiceBookGetResponsePojo>> getServiceBookDetails(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @a ServiceGetRequest serviceGetRequest
    );

    /**
     * Submits a service mode to the shared service-information path. It returns
     * ServiceModeResponse, the same as editServiceMode.
     */
    @k("Content-Type: application/json")
    @o("/bos/dlite/serviceinformation")
    d<BaseResponse<ServiceModeResponse>> submitServiceMode(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @a ServiceModeRequest serviceModeRequest
    );

    /**
     * Editing uses ServiceModeRequestEdit on the same path as submitting. Only the body tells the
     * two operations apart.
     */
    @k("Content-Type: application/json")
    @o("/bos/dlite/serviceinformation")
    d<BaseResponse<ServiceModeResponse>> editServiceMode(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @a ServiceModeRequestEdit serviceModeRequestEdit
    );

    /**
     * This sends no vinNumber header, unlike the booking variants above. The vehicle has to be
     * named inside the body.
     */
    @k("Content-Type: application/json")
    @o("/bos/dlite/serviceinformation")
    d<BaseResponse<ServiceHistoryResponsePojo>> getServiceHistory(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @a ServiceHistoryRequestObject serviceHistoryRequestObject
    );

    /**
     * This uses the same request type as getServiceHistory but reads the reply as a dealer list.
     * The body contents choose which result comes back.
     */
    @k("Content-Type: application/json")
    @o("/bos/dlite/serviceinformation")
    d<BaseResponse<NewSearchServiceDealerResponsePojo>> searchServiceDealers(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @a ServiceHistoryRequestObject serviceHistoryRequestObject
    );

    ////////**************** Alert Settings *************/////////

    @f("/bos/notification/viewAlertSetting")
    @k("Content-Type: application/json")
    d<BaseResponse<AlertSettingContributor>> getAlertSettings(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("productOwnId") String productOwnID,
            @i("deviceType") String deviceType
    );

    /**
     * Engine alerts take NewRequestSpeedAlertPojo, while the fuel, geofence, speed and safe-time
     * alerts share RequestSpeedAlertPojo. Keep the body types matched to each endpoint.
     */
    @k("Content-Type: application/json")
    @o("/bos/notification/engineAlertSetting")
    d<BaseResponse<AlertSettingContributor>> updateEngineAlertSetting(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("productOwnId") String productOwnID,
            @i("vinNumber") String vinNumber,
            @i("customerType") String customerType,
            @a NewRequestSpeedAlertPojo newRequestSpeedAlertPojo
    );

    @k("Content-Type: application/json")
    @o("/bos/notification/fuelAlertSetting")
    d<BaseResponse<AlertSettingContributor>> updateFuelAlertSetting(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("productOwnId") String productOwnID,
            @i("vinNumber") String vinNumber,
            @i("customerType") String customerType,
            @a RequestSpeedAlertPojo requestSpeedAlertPojo
    );

    @k("Content-Type: application/json")
    @o("/bos/notification/geofenceAlertSetting")
    d<BaseResponse<AlertSettingContributor>> updateGeofenceAlertSetting(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("productOwnId") String productOwnID,
            @i("vinNumber") String vinNumber,
            @i("customerType") String customerType,
            @a RequestSpeedAlertPojo requestSpeedAlertPojo
    );

    @k("Content-Type: application/json")
    @o("/bos/notification/speedAlertSetting")
    d<BaseResponse<AlertSettingContributor>> updateSpeedAlertSetting(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("productOwnId") String productOwnID,
            @i("vinNumber") String vinNumber,
            @i("customerType") String customerType,
            @a RequestSpeedAlertPojo requestSpeedAlertPojo
    );

    @k("Content-Type: application/json")
    @o("/bos/notification/safeTimeAlertSetting")
    d<BaseResponse<AlertSettingContributor>> updateSafeTimeAlertSetting(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("productOwnId") String productOwnID,
            @i("vinNumber") String vinNumber,
            @i("customerType") String customerType,
            @a RequestSpeedAlertPojo requestSpeedAlertPojo
    );

    /**
     * The valet alert takes its headers in a different order and sends no productOwnId header,
     * unlike the other alert setters.
     */
    @k("Content-Type: application/json")
    @o("/bos/notification/valetAlertSetting")
    d<BaseResponse<SelectionCallback>> updateValetAlertSetting(
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("refreshToken") String refreshToken,
            @i("vinNumber") String vinNumber,
            @i("customerType") String customerType,
            @a ValetAlertRequest valetAlertRequest
    );

    /**
     * The path uses "serviceInformation" with a capital I, while the booking calls use lowercase
     * "serviceinformation". Paths are case-sensitive unless the server says otherwise, so do not
     * merge the two spellings.
     */
    @o("/bos/dlite/serviceInformation")
    @k("Content-Type: application/json")
    d<BaseResponse<CostOfMaintenanceServiceInfoResponse>> getCostOfMaintenanceServiceInfo(
            @i("refreshToken") String refreshToken,
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @a CostOfMaintenanceServiceInfoRequest serviceInfoRequest
    );

    ///////////**************** Trip Diary */////////////

    @k("Content-Type: application/json")
    @o("/bos/tpi/gtc/createZalveRel")
    d<BaseResponse<ZalveRelResponse>> createZalveRel(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @a ZalveRelInfo zalveRelInfo
    );

    /**
     * Editing posts to the create path with a ZalveRelEditData body. The body contents tell the
     * server to update an existing diary.
     */
    @k("Content-Type: application/json")
    @o("/bos/tpi/gtc/createZalveRel")
    d<BaseResponse<ZalveRelResponse>> editZalveRel(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @a ZalveRelEditData zalveRelEditData
    );

    @f("/bos/tpi/gtc/getZalveRel")
    @k("Content-Type: application/json")
    d<BaseResponse<ZalveRelListResponsePojo>> getTripDiaries(
            @i("refreshToken") String refreshToken,
            @i("vinNumber") String vinNumber,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId
    );

    /**
     * The image part has no name, while the metadata parts are named. Each metadata value must be
     * wrapped in a RequestBody before the call.
     */
    @l
    @o("/bos/tpi/gtc/insertImageUrl")
    d<BaseResponse<ZalveRelImageResponse>> insertZalveRelImage(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("zalveRelId") String zalveRelId,
            @q MultipartBody.Part image,
            @q("imageTimeStamp") RequestBody imageTimeStamp,
            @q("imageLat") RequestBody imageLat,
            @q("imageLong") RequestBody imageLong,
            @q("localIdentifier") RequestBody localIdentifierKey
    );

    @k("Content-Type: application/json")
    @o("/bos/tpi/gtc/deleteZalveRel")
    d<BaseResponse> deleteZalveRel(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("zalveRelId") String zalveRelId
    );

    @f("/bos/tpi/gtc/getZalveRelDetail")
    @k("Content-Type: application/json")
    d<BaseResponse<ZalveRelGetDetailResponse>> getZalveRelDetail(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("zalveRelId") String zalveRelId
    );

    /**
     * "duration" is sent as a string header. Its unit is whatever the server expects.
     */
    @f("/bos/setShareMyLocationUrl")
    @k("Content-Type: application/json")
    d<BaseResponse<ShareURL>> getShareLocationUrl(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("tripId") String tripId,
            @i("duration") String duration
    );

    @k("Content-Type: application/json")
    @o("/bos/tpi/gtc/stolenVehicleTracking")
    d<BaseResponse<StolenVehicleTrackingResponse>> startStolenVehicleTracking(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("productOwnId") String productOwnID,
            @a StolenVehicleTrackingRequestObject stolenVehicleTrackingRequestObject
    );

    @f("/bos/tpi/gtc/shareTrip")
    @k("Content-Type: application/json")
    d<BaseResponse<ZalveRelShareTripData>> getShareTripData(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("zalveRelId") String zalveRelId
    );


    @k("Content-Type: application/json")
    @o("/bos/tpi/gtc/deleteImageUrl")
    d<BaseResponse<ZalveRelDeleteImageResponse>> deleteZalveRelImage(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("zalveRelId") String zalveRelId,
            @a ZalveRelDeleteImageRequest zalveRelDeleteImageRequest
    );

    //////////////////////////// Vehicle Tracking //////////////////////
    @f("/bos/tpi/gtc/particularTripHistory")
    @k("Content-Type: application/json")
    d<VehicleTripHistoryContributor> getParticularTripHistory(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("tenantId") String tenantId,
            @i("tripId") String tripId,
            @i("filterValue") String filterValue
    );

    /**
     * The product id header here is spelled "productOwnID". The alert settings send
     * "productOwnId", which differs only in case, so the server sees the same header name.
     */
    @o("/bos/tpi/gtc/operation/remote")
    @k("Content-Type: application/json")
    d<BaseResponse<RemoteApiResponse>> sendRemoteOperation(
            @i("vinNumber") String vinNumber,
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("productOwnID") String productOwnID,
            @a RemoteApiPojo remoteApiPojo
    );

    /**
     * Paged form of the completed-trip history. recordLimit and pageNumber are ints sent as header
     * text, for example 10 and 2.
     */
    @f("/bos/completedTripHistory")
    @k("Content-Type: application/json")
    d<BaseResponse<TripHistoryResponsePojo>> getCompletedTripHistoryPaged(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("recordLimit") int recordLimit,
            @i("pageNumber") int pageNumber
    );

    /**
     * This shares its path with getCompletedTripHistoryPaged and adds a start and end date header.
     * Both return the same response type.
     */
    @f("/bos/completedTripHistory")
    @k("Content-Type: application/json")
    d<BaseResponse<TripHistoryResponsePojo>> getCompletedTripHistoryByDate(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("tripStartDate") String startDate,
            @i("tripEndDate") String endDate,
            @i("recordLimit") int recordLimit,
            @i("pageNumber") int pageNumber
    );

    /**
     * fromDate is a string header. The caller sets its format.
     */
    @f("/bos/tpi/gtc/liveTrackingData")
    @k("Content-Type: application/json")
    d<BaseResponse<VehicleTrackingResponseModel>> getLiveTrackingData(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("fromDate") String fromDate
    );

    @f("/bos/tpi/dongleTripHistory")
    @k("Content-Type: application/json")
    d<BaseResponse<TripHistoryResponsePojo>> getDongleTripHistory(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("recordLimit") int recordLimit,
            @i("pageNumber") int pageNumber
    );

    /**
     * The dongle vehicle calls send customerId first and refreshToken third, unlike most methods.
     * Match arguments by header name.
     */
    @f("/bos/vehicle/dongleCurrentTripHistoryData")
    @k("Content-Type: application/json")
    d<BaseResponse<DongleVehicleTripHistoryResponse>> getDongleCurrentTripHistory(
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("refreshToken") String refreshToken,
            @i("vinNumber") String vinNumber,
            @i("tripId") String tripId
    );

    @f("/bos/vehicle/dongleVehicleCurrentState")
    @k("Content-Type: application/json")
    d<BaseResponse<DongleVehicleCurrentStateResponse>> getDongleVehicleCurrentState(
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("refreshToken") String refreshToken,
            @i("vinNumber") String vinNumber
    );

    @f("/bos/tpi/gtc/getLastVehicleLocation")
    @k("Content-Type: application/json")
    d<BaseResponse<VehicleTrackingLastLocationModel>> getLastVehicleLocation(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber
    );

    /**
     * The trip is named through the "tripHistoryId" header, even though the parameter is called
     * tripId.
     */
    @k("Content-Type: application/json")
    @o("/bos/deleteTripHistory ")
    d<BaseResponse<TripHistoryResponsePojo>> deleteTripHistory(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("tripHistoryId") String tripId
    );

    /**
     * The behaviour, duration and graph type are free strings passed straight to the server. Only
     * values the server accepts will return data.
     */
    @f("/bos/drivingBehaviour/getTripsWithBehaviours")
    @k("Content-Type: application/json")
    d<BaseResponse<TripsWithBehaviorsData>> getTripsWithBehaviours(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("behaviour") String behavior,
            @i("duration") String duration,
            @i("graphType") String graphType
    );

    @f("/bos/drivingBehaviour/getLastMonthScore")
    @k("Content-Type: application/json")
    d<BaseResponse<LastMonthDalreRenData>> getLastMonthScore(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber
    );

    /************* DRIVING BEHAVIOR *******************/
    @f("/bos/drivingBehaviour/getLastMonthBehaviours")
    @k("Content-Type: application/json")
    d<BaseResponse<LastMonthBehavioursData>> getLastMonthBehaviours(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("scoreType") String scoreType
    );

    @f("/bos/drivingBehaviour/getDailyScore")
    @k("Content-Type: application/json")
    d<BaseResponse<DailyDalreRenData>> getDailyScore(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber
    );

    @f("/bos/drivingBehaviour/getSpecificTripSummary")
    @k("Content-Type: application/json")
    d<BaseResponse<TripScoreData>> getSpecificTripSummary(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("tripId") String tripId
    );

    @f("/bos/help/callCenter/getCallCenterNumber")
    @k("Content-Type: application/json")
    d<BaseResponse<CallCenterResponseData>> getCallCenterNumber(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("contactType") String contactType
    );

    @f("/bos/help/feedbackUrl")
    @k("Content-Type: application/json")
    d<BaseResponse<FeedbackResponseModel>> getFeedbackUrl(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId
    );


    //////////////////////////// Service Cost Calculator /////////////////////////////

    @f("/bos/serviceCost/getVas")
    @k("Content-Type: application/json")
    d<BaseResponse<OtherServicesListVasResponse>> getValueAddedServices(
            @i("refreshToken") String refreshToken,
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("vinNumber") String vinNumber,
            @i("cityCategory") String cityCategory
    );

    @f("/bos/serviceCost/serviceCity")
    @k("Content-Type: application/json")
    d<BaseResponse<ServiceCityResponsePojo>> getServiceCities(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId
    );

    @f("/bos/serviceCost/serviceType")
    @k("Content-Type: application/json")
    d<BaseResponse<ServiceTypeResponsePojo>> getServiceTypes(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("cityCategory") String cityCategory,
            @i("vinNumber") String vinNumber
    );

    /**
     * Two methods hit the same calculate-cost path with the same headers. They parse the reply as
     * different types, so the caller must choose the one that matches the oil type it sends.
     */
    @f("/bos/serviceCost/calculateCost")
    @k("Content-Type: application/json")
    d<BaseResponse<CalculatedCostPojo>> calculateServiceCost(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("cityCategory") String cityCategory,
            @i("vinNumber") String vinNumber,
            @i("oilType") String oilType,
            @i("typeOfPm") String typeOfPm,
            @i("fuelType") String fuelType
    );

    /**
     * Same request as calculateServiceCost, read as CalculatedCostMineralPojo.
     */
    @f("/bos/serviceCost/calculateCost")
    @k("Content-Type: application/json")
    d<BaseResponse<CalculatedCostMineralPojo>> calculateMineralServiceCost(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("cityCategory") String cityCategory,
            @i("vinNumber") String vinNumber,
            @i("oilType") String oilType,
            @i("typeOfPm") String typeOfPm,
            @i("fuelType") String fuelType
    );

    /**
     * Version 2 moves part of the input into a body and drops the fuelType header.
     */
    @o("/bos/serviceCost/v2/calculateCost")
    @k("Content-Type: application/json")
    d<BaseResponse<ServiceCostCalculateResponseV2>> calculateServiceCostV2(
            @i("refreshToken") String refreshToken,
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("vinNumber") String vinNumber,
            @i("cityCategory") String cityCategory,
            @i("oilType") String oilType,
            @i("typeOfPm") String typeOfPm,
            @a CalculateCostV2RequestBody calculateCostV2RequestBody
    );

    @f("/bos//service/getServiceRemarks")
    @k("Content-Type: application/json")
    d<BaseResponse<GetRemarksData>> getServiceRemarks(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId
    );

    /**
     * Order details are requested with headers only and no body.
     */
    @o("/bos/payment/orderDetail")
    @k("Content-Type: application/json")
    d<BaseResponse<OrderDetailResponsePojo>> getOrderDetail(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber
    );

    @f("/bos/tpi/gtc/getLastVehicleLocationData")
    @k("Content-Type: application/json")
    d<BaseResponse<VehicleLocation>> getLastVehicleLocationData(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber
    );

    /**
     * updateEmail and sendEmailOtp both take refreshToken, customerId and loggedInCustomerId
     * first, then their own request body.
     */
    @k("Content-Type: application/json")
    @o("/bos/updateEmail")
    d<BaseResponse<AddDeviceUpdateMailResponse>> updateEmail(
            @i("refreshToken") String refreshToken,
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @a AddDeviceUpdateEmailRequest addDeviceUpdateEmailRequest
    );

    @o("/bos/sendOtpToEmail")
    @k("Content-Type: application/json")
    d<BaseResponse<AddDeviceEmailOtpResponse>> sendEmailOtp(
            @i("refreshToken") String refreshToken,
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @a AddDeviceEmailOtpRequest addDeviceEmailOtpRequest
    );

    @f("/bos//service/getTransactionStatus")
    @k("Content-Type: application/json")
    d<BaseResponse<TransactionHistoryResponse>> getServiceTransactionHistory(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("historyType") String historyType
    );

    @o("/bos/updateBuzzViewStatus")
    @k("Content-Type: application/json")
    d<BaseResponse> updateBuzzViewStatus(
            @i("refreshToken") String refreshToken,
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @a BuzzStatus buzzStatus
    );

    /**
     * Both alert-history calls take the same AlertHistoryRequest body. They return different
     * response types for the standard and dongle histories.
     */
    @k("Content-Type: application/json")
    @o("/bos/alert/alertHistory")
    d<BaseResponse<AlertHistoryResponse>> getAlertHistory(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @a AlertHistoryRequest request
    );

    @k("Content-Type: application/json")
    @o("/bos/alert/dongleAlertHistory")
    d<BaseResponse<DongleHistoryResponse>> getDongleAlertHistory(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @a AlertHistoryRequest request
    );

    @f("/bos/tpi/gtc/tripHistoryInsight")
    @k("Content-Type: application/json")
    d<BaseResponse<TripInsightResponseData>> getTripHistoryInsight(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("tripId") String tripId
    );

    /**
     * These two post to the mixed-case service-information path and return ServiceInfoResponse
     * directly, not wrapped in BaseResponse. Only the body type differs between the RSA and
     * general forms.
     */
    @k("Content-Type: application/json")
    @o("/bos/dlite/serviceInformation")
    d<ServiceInfoResponse> getRsaServiceInfo(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @a RsaServiceInfoRequest rsaServiceInfoRequest
    );

    @k("Content-Type: application/json")
    @o("/bos/dlite/serviceInformation")
    d<ServiceInfoResponse> getServiceInfo(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @a ServiceInfoRequest serviceInfoRequest
    );

    /**
     * The vin id and tag use annotation t, not the header annotation the other parameters here
     * use.
     */
    @f("bos/tpi/extermal/iWorkshop/getiWorkshopUrl")
    @k("Content-Type: application/json")
    d<BaseResponse<IWorkshopResponsePojo>> getIWorkshopUrl(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @t("vinId") String iwVinId,
            @t("tag") String iwTag
    );

    @f("/bos/tpi/gtc/trackingStatus")
    @k("Content-Type: application/json")
    d<BaseResponse<SvtTrackingStatusResponse>> getTrackingStatus(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber
    );

    //////////////////*********** EW/RSA ***************////////////////
    @f("/bos/ew/getEwDetails")
    @k("Content-Type: application/json")
    d<BaseResponse<PolicySlabResponsePojo>> getEwDetails(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("dealerCode") String dealerCode,
            @i("vinNumber") String vinNumber
    );

    /**
     * The checksum is produced by the server from the request body. The client does not compute
     * it.
     */
    @o("/bos/payment/v2/generateChecksum")
    @k("Content-Type: application/json")
    d<BaseResponse<CheckSumResponsePojo>> generateChecksum(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @a CheckSumRequest checkSumRequest
    );

    /**
     * The transaction status comes back unwrapped as TransactionStatusResponsePojo, not inside
     * BaseResponse.
     */
    @o("/bos/payment/getTransactionStatus")
    @k("Content-Type: application/json")
    d<TransactionStatusResponsePojo> getPaymentTransactionStatus(
            @i("refreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @a TransactionStatusRequest serviceModeRequest
    );

    @f("/bos/rsa/getProviderDetails")
    @k("Content-Type: application/json")
    d<BaseResponse<RsaResponsePojo>> getRsaProviderDetails(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("dealerCode") String dealerCode,
            @i("vinNumber") String vinNumber
    );

    /**
     * The address lookup puts refreshToken last among its headers.
     */
    @f("/bos/customer/getAddress")
    @k("Content-Type: application/json")
    d<BaseResponse<EwRsaInfoAddressResponse>> getCustomerAddress(
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("vinNumber") String vinNumber,
            @i("refreshToken") String refreshToken
    );

    ///////////////*********** My Car ************///////////////////

    @f("/bos/myCar/getMyCarDetails")
    @k("Content-Type: application/json")
    d<BaseResponse<MyCarResponsePojo>> getMyCarDetails(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber
    );

    @f("bos/tpi/hweb/getBuzzDetails")
    @k("Content-Type: application/json")
    d<BaseResponse<BuzzList>> getBuzzDetails(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("customerCategory") String customerCategory
    );

    @f("bos/tpi/hweb/getBannerDetails")
    @k("Content-Type: application/json")
    d<BaseResponse<BannerList>> getBannerDetails(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId
    );

    @f("bos/tpi/hweb/getExploreList")
    @k("Content-Type: application/json")
    d<BaseResponse<ExploreListResponse>> getExploreList(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId
    );

    /**
     * The VIN and engine number are sent only as headers, with no body.
     */
    @k("Content-Type: application/json")
    @o("bos/myCar/addDliteVin")
    d<BaseResponse<AddCarResponsePojo>> addDliteVin(
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("vinNumber") String vinNumber,
            @i("engineNumber") String engineNumber
    );

    /////////////////////// LIVE DASHBOARD ////////////////////////////////

    @k("Content-Type: application/json")
    @o("/bos/tpi/gtc/getLiveDashboard")
    d<BaseResponse<LiveDashboardDongle>> getLiveDashboard(
            @i("vinNumber") String vinNumber,
            @i("RefreshToken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("productOwnID") String productOwnID,
            @a LiveDashBoardBody liveDashBoardBody
    );

    /**
     * The remote dashboard request returns RemoteApiResponse, the same type as
     * sendRemoteOperation.
     */
    @k("Content-Type: application/json")
    @o("/bos/tpi/gtc/operation/dashboard")
    d<BaseResponse<RemoteApiResponse>> sendRemoteDashboardRequest(
            @i("vinNumber") String vinNumber,
            @i("Refreshtoken") String refreshToken,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("customerId") String customerId,
            @i("productOwnID") String productOwnID,
            @a AsyncDashboardRequest asyncDashboardRequest
    );

    ////////////////************ Discount *****************///////////////

    @f("/bos/getDiscount")
    @k("Content-Type: application/json")
    d<BaseResponse<DiscountResponse>> getDiscount(
            @i("refreshToken") String refreshToken,
            @i("customerId") String customerId,
            @i("loggedInCustomerId") String loggedInCustomerId,
            @i("vinNumber") String vinNumber,
            @i("operationType") String operation_type
    );

}
