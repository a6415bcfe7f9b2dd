/*
 * Declares one interface whose every member is a void method named inject taking a single object,
 * one overload per target class, drawn from the app.* packages, from trip.score.ui and from the
 * app's own features, firebase and root packages. A caller passes an instance it has already built
 * and gets nothing back, so whatever an implementation supplies can only land on that instance.
 * Java picks the overload at compile time from the argument's declared type, so bringing a new
 * class into this scheme means adding an overload here. The interface holds no state and sets no
 * order among its methods; any ordering rule belongs to the implementation and its callers.
 */
package com.sollavan.connectedcars.HCILConnectedCars.di.component;

import app.alerts.notification.history.AlertsFragment;
import app.alerts.reminder.ReminderFragment;
import app.auth.token.TokenRefresher;
import app.buzz.OfferPresenter;
import app.buzz.OfferViewModel;
import app.dashboard.DashboardFlags;
import app.dashboard.dtcu.DashboardViewModel;
import app.dashboard.dtcu.LiveDashboardViewModel;
import app.dashboard.dtcu.RemotePresenter;
import app.dashboard.dtcu.WarningLampsDialogFragment;
import app.dalreren.handlers.DalreRenPresenter;
import app.dalreren.handlers.DalreRenViewModel;
import app.dalreren.handlers.PlaceholderViewModel;
import app.driving.parameters.DalreRenTabFragment;
import app.tripdetail.TripDetailHost;
import app.tripdetail.TripDetailViewModel;
import trip.score.ui.TripScorePresenter;
import trip.score.ui.TripScoreViewModel;
import app.explorelist.ExploreListPresenter;
import app.explorelist.ExploreListViewModel;
import app.faq.callback.FaqPresenter;
import app.faqs.request.FaqViewModel;
import app.pelravik.PelraVikFragment;
import app.help.listeners.HelpViewModel;
import app.help.listeners.TrackingStatusPresenter;
import app.devicetoken.LoginPresenter;
import app.driving.DrivingBase;
import app.features.driving.score.DalreRenDetailsViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqSubCategoryActivity;
import app.devicetoken.PushTokenViewModel;
import app.eldaren.RsaPresenter;
import app.eldaren.UpdatePucPresenter;
import app.ixrovia.IxroViaPresenter;
import app.ixrovia.IxroViaViewModel;
import app.ixrovia.graph.DalreRenChartFragment;
import app.ixrovia.graph.IxroViaGraphFragment;
import app.insurance.InsurancePresenter;
import app.insurance.InsuranceViewModel;
import app.mycar.callbacks.MaintenanceViewModel;
import app.mycar.callbacks.RsaViewModel;
import app.remote.engine.RemoteRequestHelper;
import app.remote.engine.RemoteViewModel;
import app.booking.servicecentre.BookServiceFragment;
import app.booking.servicecentre.DealerSearchViewModel;
import app.booking.servicecentre.SearchServiceCenterContext;
import app.service.booking.ServiceActivityHelper;
import app.service.booking.ServiceViewModel;
import app.service.calculator.ServiceCalculatorViewModel;
import app.service.calculator.ServicePresenter;
import app.service.costsummary.adapter.OptionalServicesAdapter;
import app.gallery.GalleryAdapter;
import app.gallery.ZalveRelAdapter;
import app.gallery.ZalveRelFullImageAdapter;
import app.zalverel.callback.ZalveRelPresenter;
import app.zalverel.viewmodel.ZalveRelViewModel;
import app.trips.completed.CompletedTripsFragment;
import app.trips.completed.TripHistoryViewModel;
import app.trips.completed.TripsController;
import app.planned.trips.PlannedTripsPresenter;
import app.planned.trips.PlannedTripsViewModel;
import app.workshop.WorkshopPresenter;
import app.workshop.WorkshopViewModel;
import app.remote.ui.MpinManager;
import app.network.di.SslModule;

import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.AlertNotificationActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.coach_marks.DalmeDexActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.SessionMPINActivity.DashboardStartSessionMPinActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.DalreRenActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.TripDetailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_score.TripScoreActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqSearchActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.feedback.FeedbackActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.feedback.FeedbackRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.feedback.FeedbackViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.GuestHelpDialogFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.help.HelpDialogFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddCarActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddDeviceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.CostOfMaintenanceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.ManageDeviceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.insurance.ViewInsuranceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.RsaBuyActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.WelcomeScreenActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.email.SignInEmailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.mpin.CreateMPinActivityNew;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin.NewSignInActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.BuzzDetailsActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.SearchLocationActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.EmergencyContactRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view.EmergencyContactFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.view.ProfilePersonalDetailsFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SigninViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.history.TripHistoryActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.service.ImageUploadService;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.service.RetryImageUploadService;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.EditZalveRelActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelAddPhotosActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelDetailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelTripHistoryListActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleLiveTrackingViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.firebase.FirebaseMessagingService;

/**
 * Every method here is implicitly public and abstract, so any class implementing this interface
 * must define all of them, and adding a method here stops such an implementer compiling until it
 * adds the match.
 */
public interface AppComponents {

    /**
     * The overloads share name, arity and void return and differ only in parameter type, so
     * declaring a second inject for a type already listed is a compile error; search the list
     * before adding one.
     */
    void inject(ServiceActivityHelper serviceActivityHelper);

    /**
     * Worked case: inject(vm) with vm declared as ServiceViewModel binds to this overload at
     * compile time, while the same object held in a variable declared as Object matches no
     * overload and the call fails to compile rather than at run time.
     */
    void inject(ServiceViewModel serviceViewModel);

    void inject(BookServiceFragment serviceFragment);

    void inject(SearchServiceCenterContext searchServiceCenterContext);

    void inject(DealerSearchViewModel dealerSearchViewModel);

    /**
     * Parameter names here mean nothing to callers or implementers; only the declared type
     * ServicePresenter selects this overload, whatever the name suggests.
     */
    void inject(ServicePresenter bookServicePresenter);

    void inject(ServiceCalculatorViewModel serviceCalculatorViewModel);

    /**
     * A subclass of OptionalServicesAdapter without its own overload still resolves here, because
     * Java chooses the most specific overload that accepts the argument's static type; give the
     * subclass its own line if it needs different handling.
     */
    void inject(OptionalServicesAdapter optionalServicesAdapter);

    void inject(TrackingStatusPresenter trackingStatusPresenter);

    void inject(HelpViewModel helpViewModel);

    void inject(ZalveRelFullImageAdapter zalveRelFullImageAdapter);

    void inject(ZalveRelAdapter zalveRelAdapter);

    void inject(GalleryAdapter galleryAdapter);

    void inject(ZalveRelPresenter zalveRelPresenter);

    void inject(ZalveRelViewModel zalveRelViewModel);

    /**
     * A bare null argument is ambiguous among these reference-typed overloads unless one parameter
     * type is a subtype of every other, so Java rejects it; a caller must cast null to one type,
     * and what the implementation then does is not fixed here.
     */
    void inject(CompletedTripsFragment dtcuFragment);

    void inject(TripsController tripsController);

    void inject(TripHistoryViewModel tripHistoryViewModel);

    void inject(PlannedTripsPresenter plannedTripsPresenter);

    void inject(PlannedTripsViewModel plannedTripsViewModel);

    void inject(AlertsFragment v3PeriodicFrag);

    void inject(ReminderFragment reminderFragment);

    /**
     * Declaration order has no effect on which overload is chosen or on what an implementer must
     * provide, so new lines can go anywhere without changing existing calls.
     */
    void inject(DashboardFlags v33DashboardFlags);

    void inject(WarningLampsDialogFragment warningLampsDialogFragment);

    void inject(RemotePresenter remotePresenter);

    void inject(DashboardViewModel dashboardViewModel);

    void inject(LiveDashboardViewModel liveDashboardViewModel);

    void inject(RemoteViewModel remoteViewModel);

    void inject(RemoteRequestHelper remoteRequestHelper);

    void inject(DalreRenPresenter dalreRenPresenter);

    void inject(DalreRenViewModel dalreRenViewModel);

    void inject(PlaceholderViewModel placeHolderViewModel);

    /**
     * The parameter named DrivingBase shares its type's spelling; that is legal Java and, in an
     * abstract method, changes nothing for callers.
     */
    void inject(DrivingBase DrivingBase);

    void inject(DalreRenDetailsViewModel dalreRenDetailsViewModel);

    /**
     * This activity is imported from the app's own features package yet sits among the app.*
     * types; it resolves exactly like the activities declared further down.
     */
    void inject(FaqSubCategoryActivity faqSubCategoryActivity);

    void inject(DalreRenTabFragment dalreRenTabFragment);

    void inject(TripDetailHost tripDetailHost);

    void inject(TripDetailViewModel tripDetailViewModel);

    void inject(TripScorePresenter tripScorePresenter);

    void inject(TripScoreViewModel tripScoreViewModel);

    void inject(ExploreListPresenter v3ExploreListPresenter);

    /**
     * A presenter and a view model of the same feature get separate overloads, so one call covers
     * only the object passed, and code that needs both filled has to make two calls.
     */
    void inject(ExploreListViewModel exploreListViewModel);

    void inject(FaqPresenter v3FaqPresenter);

    void inject(FaqViewModel v3FaqViewModel);

    void inject(PelraVikFragment pelraVikFragment);

    void inject(WorkshopPresenter workshopPresenter);

    void inject(WorkshopViewModel workshopViewModel);

    void inject(LoginPresenter loginPresenter);

    void inject(PushTokenViewModel pushTokenViewModel);

    void inject(IxroViaPresenter ixroViaPresenter);

    void inject(IxroViaViewModel ixroViaViewModel);

    void inject(IxroViaGraphFragment ixroViaGraphFragment);

    void inject(DalreRenChartFragment dalreRenChartFragment);

    void inject(InsurancePresenter insurancePresenter);

    void inject(InsuranceViewModel insuranceViewModel);

    void inject(UpdatePucPresenter updatePucPresenter);

    void inject(RsaPresenter rsaPresenter);

    void inject(MaintenanceViewModel maintenanceViewModel);

    void inject(RsaViewModel rsaViewModel);

    void inject(OfferPresenter offerPresenter);

    void inject(OfferViewModel offerViewModel);

    void inject(TokenRefresher tokenRefresher);

    /**
     * SslModule is a target here rather than something returned, so any values it gets from this
     * interface arrive only through this call on an instance that already exists.
     */
    void inject(SslModule sslModule);

    /**
     * As with every overload here, the call must come after construction, since the object is the
     * argument, and before any code that reads what the implementation fills in.
     */
    void inject(MpinManager mpinManager);

    void inject(WebViewActivity webViewActivity);

    void inject(AlertNotificationActivity alertsNotificationActivity);

    void inject(AlertSettingActivity alertSettingActivity);

    /**
     * The repository and the view model next to it each have their own overload; the signatures
     * name only the one object passed and imply no link between the two.
     */
    void inject(AlertSettingRepository alertSettingRepository);

    void inject(AlertSettingViewModel alertSettingViewModel);

    void inject(NewAlertGeofenceActivity newAlertGeofenceActivity);

    void inject(DalmeDexActivity dalmeDexActivity);

    void inject(DashboardMainActivity dashboardMainActivity);

    void inject(DashboardStartSessionMPinActivity dashboardStartSessionMPinActivity);

    void inject(DalreRenActivity dalreRenActivity);

    void inject(TripDetailActivity tripDetailActivity);

    void inject(TripScoreActivity tripScoreActivity);

    void inject(ExploreListActivity exploreListActivity);

    void inject(FaqActivity faqActivity);

    void inject(FaqSearchActivity faqSearchActivity);

    void inject(RequestCallBackActivity requestCallBackActivity);

    /**
     * A call made with a variable declared as a supertype of FeedbackActivity does not reach this
     * overload; the static type must be FeedbackActivity or a subtype for Java to pick it.
     */
    void inject(FeedbackActivity feedbackActivity);

    void inject(FeedbackRepository feedbackRepository);

    void inject(FeedbackViewModel feedbackViewModel);

    void inject(GuestHelpDialogFragment guestHelpDialogFragment);

    void inject(PelraVikActivity pelraVikActivity);

    void inject(HelpDialogFragment helpDialogFragment);

    void inject(AddCarActivity addCarActivity);

    void inject(AddDeviceActivity addDeviceActivity);

    void inject(CostOfMaintenanceActivity costOfMaintenanceActivity);

    void inject(ManageDeviceActivity manageDeviceActivity);

    void inject(MyCarActivity myCarActivity);

    void inject(ViewInsuranceActivity viewInsuranceActivity);

    void inject(ExtendedWarrantyBuyActivity extendedWarrantyBuyActivity);

    void inject(RsaBuyActivity rsaBuyActivity);

    void inject(WelcomeScreenActivity welcomeScreenActivity);

    void inject(SignInEmailActivity signInEmailActivity);

    void inject(GuestRegisterActivity guestRegisterActivity);

    void inject(LoginAsDiferUserActivity loginAsDiferUserActivity);

    /**
     * Each target type needs its own overload, so a class that shares only part of its name with
     * another target has no line here until one is added.
     */
    void inject(CreateMPinActivityNew createMPinActivityNew);

    void inject(VerifyOtpActivity verifyOtpActivity);

    void inject(NewSignInActivity newSignInActivity);

    void inject(BuzzDetailsActivity buzzDetailsActivity);

    void inject(OfferListActivity offerListActivity);

    void inject(PlanTripActivity planTripActivity);

    /**
     * Repository, view model and activity of the same feature appear as three separate overloads,
     * so each instance is filled only by a call that passes that exact instance.
     */
    void inject(PlanTripRepository planTripRepository);

    void inject(PlanTripViewModel planTripViewModel);

    void inject(SearchLocationActivity searchLocationActivity);

    void inject(UserProfileActivity userProfileActivity);

    void inject(EmergencyContactRepository emergencyContactRepository);

    void inject(EmergencyContactFragment emergencyContactFragment);

    void inject(PersonalDetailsRepository personalDetailsRepository);

    void inject(PersonalDetailsViewModel personalDetailsViewModel);

    void inject(ProfilePersonalDetailsFragment profilePersonalDetailsFragment);

    void inject(ServiceHistoryActivity serviceHistoryActivity);

    void inject(ServiceHistoryRepository serviceHistoryRepository);

    void inject(ServiceHistoryViewModel serviceHistoryViewModel);

    /**
     * SignInRepository and SigninViewModel differ in spelling and are distinct types, so each call
     * resolves by the exact type imported for that line.
     */
    void inject(SignInRepository signInRepository);

    void inject(SigninViewModel signinViewModel);

    void inject(SplashActivity splashActivity);

    void inject(TripHistoryActivity tripHistoryActivity);

    /**
     * Worked case: if RetryImageUploadService extends ImageUploadService, a caller whose variable
     * is declared as RetryImageUploadService gets the next overload, while the same object held as
     * ImageUploadService lands here.
     */
    void inject(ImageUploadService imageUploadService);

    void inject(RetryImageUploadService retryImageUploadService);

    void inject(EditZalveRelActivity editZalveRelActivity);

    void inject(ZalveRelActivity zalveRelActivity);

    void inject(ZalveRelAddPhotosActivity zalveRelAddPhotosActivity);

    void inject(ZalveRelDetailActivity zalveRelDetailActivity);

    void inject(ZalveRelTripHistoryListActivity zalveRelTripHistoryListActivity);

    /**
     * Several types from one vehicletracking package follow; overloads do not cascade, so filling
     * the fragment does not by itself fill the view models or the repository it may hold.
     */
    void inject(VehicleLiveTrackingViewModel vehicleLiveTrackingViewModel);

    void inject(VehicleTrackingFragment vehicleTrackingFragment);

    void inject(VehicleTrackingRepository vehicleTrackingRepository);

    void inject(VehicleViewModel vehicleViewModel);

    /**
     * The parameter type is the FirebaseMessagingService imported from the app's own firebase
     * package, so only that class or a subtype matches, not a same-named class from another
     * package.
     */
    void inject(FirebaseMessagingService firebaseMessagingService);

}
