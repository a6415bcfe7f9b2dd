/*
 * Builds one shared Android Context, one SharedPreferences object and a networking stack (HTTP
 * logging interceptor, OkHttp client, Retrofit and the ConnectedCarsApi service) from an AppModule
 * and an SslModule. It then hands them out by writing fields on objects that callers have already
 * created. The constructor runs initialize once, and initialize chains the provider factories so
 * each stage receives the memoized provider of the stage before it. Each public inject overload is
 * an entry point: it writes the shared instances into the target, either directly or through a
 * private helper that may call the type's MembersInjector setters. Values are created lazily on
 * the first get() of each provider and reused for every later target of the same component object.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import api.ConnectedCarsApi;
import app.network.di.ApiServiceProvider;
import app.network.di.AppModule;
import app.network.di.ApplicationProvider;
import app.network.di.LoggingInterceptorProvider;
import app.network.di.OkHttpClientProvider;
import app.network.di.RetrofitProvider;
import app.network.di.SharedPrefsProvider;
import app.network.di.SslModule;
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
import app.mycar.callbacks.MaintenanceViewModel;
import app.mycar.callbacks.RsaViewModel;
import app.ixrovia.IxroViaPresenter;
import app.ixrovia.IxroViaViewModel;
import app.ixrovia.graph.DalreRenChartFragment;
import app.ixrovia.graph.IxroViaGraphFragment;
import app.insurance.InsurancePresenter;
import app.insurance.InsuranceViewModel;
import app.eldaren.RsaPresenter;
import app.eldaren.UpdatePucPresenter;
import app.devicetoken.PushTokenViewModel;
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

import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;
import com.sollavan.connectedcars.HCILConnectedCars.di.component.AppComponents;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.AlertNotificationActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingRepository_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingViewModel_MembersInjector;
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
import com.sollavan.connectedcars.HCILConnectedCars.features.feedback.FeedbackRepository_MembersInjector;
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
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripActivity_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripRepository_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripViewModel_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.SearchLocationActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.EmergencyContactRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.EmergencyContactRepository_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view.EmergencyContactFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view.EmergencyContactFragment_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsRepository_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsViewModel_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.view.ProfilePersonalDetailsFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryActivity_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryRepository_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryViewModel_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SignInRepository_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SigninViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.SigninViewModel_MembersInjector;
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
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingRepository;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingRepository_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleViewModel_MembersInjector;
import com.sollavan.connectedcars.HCILConnectedCars.firebase.FirebaseMessagingService;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Singleton scope here is per component object. A second AppComponentImpl built from the same
 * modules would run each factory again and hold its own providers rather than share these ones.
 */
public final class AppComponentImpl implements AppComponents {
  /**
   * Memoized Context provider. The SharedPreferences factory is given this exact provider object,
   * so any Context that factory asks for is the same instance that targets receive.
   */
  public javax.inject.Provider<Context> contextProvider;

  /**
   * Memoized SharedPreferences provider. Every target field that takes preferences gets this one
   * object, so all of them read and write through the same SharedPreferences instance.
   */
  public javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The wrapped provider stored here is the same object handed to the OkHttp client factory, so
   * the client and any reader of this field share one interceptor.
   */
  public javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Memoized OkHttpClient provider. This same provider object is passed to the Retrofit factory,
   * so Retrofit can only draw the single shared client from it.
   */
  public javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Memoized Retrofit provider, also the provider the API service factory is built from.
   */
  public javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * Memoized ConnectedCarsApi provider. Its one API object goes into every field that takes the
   * API service, whatever that field is named: apiService, repository, helper, tripsStore, model,
   * api, apiInterface and others.
   */
  public javax.inject.Provider<ConnectedCarsApi> apiServiceProvider;

  /**
   * Every provider field is assigned before the constructor returns, so any inject overload can be
   * called on the new object straight away.
   */
  public AppComponentImpl(AppModule appModuleParam, SslModule sslModuleParam) {

    initialize(appModuleParam, sslModuleParam);

  }

  // Each factory is wrapped in a double-check so it hands out a single instance.
  @SuppressWarnings({"rawtypes", "unchecked"})
  private void initialize(final AppModule appModuleParam,
      final SslModule sslModuleParam) {
    // Context comes first because the SharedPreferences factory needs its provider. The local
    // variable is reassigned to the wrapped version before it is passed on, so the preferences
    // factory and the contextProvider field hold the very same memoized provider.
    javax.inject.Provider contextFactory = new ApplicationProvider(appModuleParam);
    // The instanceof test keeps an already memoized provider from being wrapped twice. DoubleCheck
    // runs the delegate's get() only on first use, with locking, so two threads making the first
    // call concurrently still end up with one Context.
    if (!(contextFactory instanceof dagger.internal.DoubleCheck)) {
      contextFactory = dagger.internal.DoubleCheck.provider(contextFactory);
    }
    // Stored only after wrapping, so the field never exposes the raw factory, which could produce
    // a new object per call.
    this.contextProvider = contextFactory;
    // Given the already wrapped contextFactory, not the raw ApplicationProvider, so any Context
    // this factory obtains is the instance contextProvider hands to targets.
    javax.inject.Provider sharedPreferencesFactory = new SharedPrefsProvider(appModuleParam, contextFactory);
    // Same wrap-unless-already-wrapped rule, written as a conditional expression. The result goes
    // straight into the field because no later factory in this method takes the preferences
    // provider.
    this.sharedPreferencesProvider = !(sharedPreferencesFactory instanceof dagger.internal.DoubleCheck)
        ? dagger.internal.DoubleCheck.provider(sharedPreferencesFactory) : sharedPreferencesFactory;
    // The networking chain receives only the SslModule and, in turn, the previous wrapped
    // provider; none of these factories is given the Context or preferences providers, so its
    // place after them carries no dependency.
    javax.inject.Provider loggingInterceptorFactory = new LoggingInterceptorProvider(sslModuleParam);
    if (!(loggingInterceptorFactory instanceof dagger.internal.DoubleCheck)) {
      loggingInterceptorFactory = dagger.internal.DoubleCheck.provider(loggingInterceptorFactory);
    }
    this.loggingInterceptorProvider = loggingInterceptorFactory;
    // Receives the wrapped interceptor provider. Moving this line above the interceptor's wrapping
    // would tie the client factory to the raw, unmemoized factory instead.
    javax.inject.Provider okHttpClientFactory = new OkHttpClientProvider(sslModuleParam, loggingInterceptorFactory);
    if (!(okHttpClientFactory instanceof dagger.internal.DoubleCheck)) {
      okHttpClientFactory = dagger.internal.DoubleCheck.provider(okHttpClientFactory);
    }
    this.okHttpClientProvider = okHttpClientFactory;
    // Chained from the wrapped client provider, so any OkHttpClient the Retrofit factory takes
    // from it is the shared one.
    javax.inject.Provider retrofitFactory = new RetrofitProvider(sslModuleParam, okHttpClientFactory);
    if (!(retrofitFactory instanceof dagger.internal.DoubleCheck)) {
      retrofitFactory = dagger.internal.DoubleCheck.provider(retrofitFactory);
    }
    this.retrofitProvider = retrofitFactory;
    // Last link in the chain. On the first apiServiceProvider.get() in any inject method this
    // factory runs once, and any provider it reads from is resolved at that moment in the same
    // memoized way. Every later get() returns the stored API object without touching the chain
    // again.
    javax.inject.Provider apiServiceFactory = new ApiServiceProvider(sslModuleParam, retrofitFactory);
    // Only the wrapped provider is kept; no local reference to the raw API factory survives this
    // method.
    this.apiServiceProvider = !(apiServiceFactory instanceof dagger.internal.DoubleCheck)
        ? dagger.internal.DoubleCheck.provider(apiServiceFactory) : apiServiceFactory;
  }

  @Override
  public void inject(SslModule target) {
    // Writes the shared Context into the module's appContext. The module passed here may be the
    // one given to the constructor or another instance; only the target's field changes, not the
    // providers already built from sslModuleParam.
    target.appContext = contextProvider.get();
  }

  /**
   * Most overloads follow this pattern: the public method forwards to a private injectX helper,
   * which assigns the shared instances and returns the same target, and that return value is
   * dropped here.
   */
  @Override
  public void inject(LoginPresenter target) {
    // A null target reaches the helper and fails with a NullPointerException when its first field
    // is written.
    injectLoginPresenter(target);
  }

  @Override
  public void inject(RemotePresenter target) {
    // The target's fields stay at whatever they held before until this runs, so the presenter must
    // be injected before any code reads them.
    injectRemotePresenter(target);
  }

  @Override
  public void inject(SignInRepository target) {
    // Goes through the helper that stores one SharedPreferences object under two different fields.
    injectSignInRepository(target);
  }

  @Override
  public void inject(SplashActivity target) {
    // Calling inject again on the same activity is harmless: each provider returns the same
    // object, so the fields are rewritten with identical values.
    injectSplashActivity(target);
  }

  @Override
  public void inject(UserProfileActivity target) {
    injectUserProfileActivity(target);
  }

  @Override
  public void inject(PersonalDetailsRepository target) {
    // This repository and the EmergencyContactRepository overload below use MembersInjector
    // setters and receive the API, preferences and Context.
    injectPersonalDetailsRepository(target);
  }

  @Override
  public void inject(EmergencyContactFragment target) {
    // The fragment receives only preferences; API access for this feature goes to
    // EmergencyContactRepository through its own overload.
    injectEmergencyContactFragment(target);
  }

  @Override
  public void inject(EmergencyContactRepository target) {
    injectEmergencyContactRepository(target);
  }

  @Override
  public void inject(ExploreListActivity target) {
    injectExploreListActivity(target);
  }

  @Override
  public void inject(ExploreListPresenter target) {
    // The presenter's repository field receives the API service itself, not a separate repository
    // object.
    injectExploreListPresenter(target);
  }

  @Override
  public void inject(OfferPresenter target) {
    injectOfferPresenter(target);
  }

  @Override
  public void inject(WorkshopPresenter target) {
    injectWorkshopPresenter(target);
  }

  @Override
  public void inject(TokenRefresher target) {
    // Writes the API service into a field named tokenRepository, together with preferences and
    // Context.
    injectTokenRefresher(target);
  }

  @Override
  public void inject(DashboardViewModel target) {
    injectDashboardViewModel(target);
  }

  @Override
  public void inject(ExploreListViewModel target) {
    injectExploreListViewModel(target);
  }

  @Override
  public void inject(WorkshopViewModel target) {
    injectWorkshopViewModel(target);
  }

  @Override
  public void inject(OfferViewModel target) {
    injectOfferViewModel(target);
  }

  @Override
  public void inject(PersonalDetailsViewModel target) {
    injectPersonalDetailsViewModel(target);
  }

  @Override
  public void inject(ServicePresenter target) {
    injectServicePresenter(target);
  }

  @Override
  public void inject(ServiceHistoryRepository target) {
    // The repository and the activity overload below write the same pair of values, API service
    // and preferences, through their own MembersInjector helpers.
    injectServiceHistoryRepository(target);
  }

  @Override
  public void inject(ServiceHistoryActivity target) {
    injectServiceHistoryActivity(target);
  }

  @Override
  public void inject(ServiceHistoryViewModel target) {
    injectServiceHistoryViewModel(target);
  }

  @Override
  public void inject(ServiceCalculatorViewModel target) {
    injectServiceCalculatorViewModel(target);
  }

  @Override
  public void inject(ServiceActivityHelper target) {
    injectServiceActivityHelper(target);
  }

  @Override
  public void inject(ServiceViewModel target) {
    injectServiceViewModel(target);
  }

  @Override
  public void inject(BookServiceFragment target) {
    injectBookServiceFragment(target);
  }

  /**
   * The field named helper on this target receives the API service.
   */
  @Override
  public void inject(SearchServiceCenterContext target) {
    injectSearchServiceCenterContext(target);
  }

  @Override
  public void inject(DealerSearchViewModel target) {
    injectDealerSearchViewModel(target);
  }

  @Override
  public void inject(AlertSettingViewModel target) {
    injectAlertSettingViewModel(target);
  }

  @Override
  public void inject(AlertSettingRepository target) {
    injectAlertSettingRepository(target);
  }

  @Override
  public void inject(PushTokenViewModel target) {
    sharedPreferencesProvider.get();
  }

  @Override
  public void inject(WebViewActivity target) {
    // The web view activity is given preferences only.
    injectWebViewActivity(target);
  }

  @Override
  public void inject(RemoteViewModel target) {
    sharedPreferencesProvider.get();
  }

  @Override
  public void inject(RemoteRequestHelper target) {
    // Sets three fields on the helper: API service, preferences and Context.
    injectRemoteRequestHelper(target);
  }

  @Override
  public void inject(AlertsFragment target) {
    injectAlertsFragment(target);
  }

  @Override
  public void inject(UpdatePucPresenter target) {
    injectUpdatePucPresenter(target);
  }

  @Override
  public void inject(MaintenanceViewModel target) {
    injectMaintenanceViewModel(target);
  }

  @Override
  public void inject(TripHistoryActivity target) {
    // The activity receives API service and preferences but no Context.
    injectTripHistoryActivity(target);
  }

  @Override
  public void inject(InsuranceViewModel target) {
    injectInsuranceViewModel(target);
  }

  @Override
  public void inject(InsurancePresenter target) {
    injectInsurancePresenter(target);
  }

  @Override
  public void inject(RsaViewModel target) {
    injectRsaViewModel(target);
  }

  @Override
  public void inject(RsaPresenter target) {
    injectRsaPresenter(target);
  }

  @Override
  public void inject(ReminderFragment target) {
    injectReminderFragment(target);
  }

  @Override
  public void inject(RsaBuyActivity target) {
    // RsaBuyActivity and ExtendedWarrantyBuyActivity are wired the same way: preferences first,
    // then API service.
    injectRsaBuyActivity(target);
  }

  @Override
  public void inject(HelpDialogFragment target) {
    injectHelpDialogFragment(target);
  }

  @Override
  public void inject(TrackingStatusPresenter target) {
    injectTrackingStatusPresenter(target);
  }

  @Override
  public void inject(ExtendedWarrantyBuyActivity target) {
    injectExtendedWarrantyBuyActivity(target);
  }

  @Override
  public void inject(IxroViaViewModel target) {
    injectIxroViaViewModel(target);
  }

  @Override
  public void inject(IxroViaPresenter target) {
    injectIxroViaPresenter(target);
  }

  @Override
  public void inject(VehicleTrackingFragment target) {
    // Fills three fields through VehicleTrackingFragment's MembersInjector, including a field
    // reached by injectApiInterface.
    injectVehicleTrackingFragment(target);
  }

  @Override
  public void inject(WelcomeScreenActivity target) {
    injectWelcomeScreenActivity(target);
  }

  @Override
  public void inject(CreateMPinActivityNew target) {
    injectCreateMPinActivityNew(target);
  }

  @Override
  public void inject(SigninViewModel target) {
    injectSigninViewModel(target);
  }

  @Override
  public void inject(SignInEmailActivity target) {
    injectSignInEmailActivity(target);
  }

  @Override
  public void inject(GuestRegisterActivity target) {
    injectGuestRegisterActivity(target);
  }

  @Override
  public void inject(DashboardMainActivity target) {
    // One of the overloads that gives a target all three shared objects; on a first-ever call it
    // can be what creates each of them.
    injectDashboardMainActivity(target);
  }

  @Override
  public void inject(DashboardFlags target) {
    // DashboardFlags gets the same three values as DashboardMainActivity, in a different order of
    // creation.
    injectDashboardFlags(target);
  }

  @Override
  public void inject(NewAlertGeofenceActivity target) {
    injectNewAlertGeofenceActivity(target);
  }

  @Override
  public void inject(TripDetailHost target) {
    // The host's repository field receives the API service.
    injectTripDetailHost(target);
  }

  @Override
  public void inject(AddCarActivity target) {
    injectAddCarActivity(target);
  }

  @Override
  public void inject(MyCarActivity target) {
    injectMyCarActivity(target);
  }

  @Override
  public void inject(AddDeviceActivity target) {
    injectAddDeviceActivity(target);
  }

  @Override
  public void inject(ManageDeviceActivity target) {
    // The API service lands in a field named apiInterface here.
    injectManageDeviceActivity(target);
  }

  @Override
  public void inject(FeedbackRepository target) {
    // The API service, preferences and Context all go through FeedbackRepository's
    // MembersInjector.
    injectFeedbackRepository(target);
  }

  @Override
  public void inject(VehicleTrackingRepository target) {
    injectVehicleTrackingRepository(target);
  }

  @Override
  public void inject(VehicleViewModel target) {
    injectVehicleViewModel(target);
  }

  @Override
  public void inject(FaqActivity target) {
    sharedPreferencesProvider.get();
  }

  @Override
  public void inject(DalreRenActivity target) {
    sharedPreferencesProvider.get();
  }

  @Override
  public void inject(DalreRenViewModel target) {
    contextProvider.get();
  }

  @Override
  public void inject(DalreRenPresenter target) {
    // The presenter gets the API service in a field named repository, then Context, then
    // preferences.
    injectDalreRenPresenter(target);
  }

  @Override
  public void inject(PelraVikActivity target) {
    injectPelraVikActivity(target);
  }

  @Override
  public void inject(TripScorePresenter target) {
    injectTripScorePresenter(target);
  }

  @Override
  public void inject(AlertNotificationActivity target) {
    injectAlertNotificationActivity(target);
  }

  @Override
  public void inject(AlertSettingActivity target) {
    injectAlertSettingActivity(target);
  }

  @Override
  public void inject(ZalveRelPresenter target) {
    injectZalveRelPresenter(target);
  }

  @Override
  public void inject(ZalveRelViewModel target) {
    sharedPreferencesProvider.get();
  }

  @Override
  public void inject(ZalveRelActivity target) {
    injectZalveRelActivity(target);
  }

  @Override
  public void inject(ZalveRelAddPhotosActivity target) {
    injectZalveRelAddPhotosActivity(target);
  }

  @Override
  public void inject(EditZalveRelActivity target) {
    injectEditZalveRelActivity(target);
  }

  @Override
  public void inject(ZalveRelDetailActivity target) {
    injectZalveRelDetailActivity(target);
  }

  @Override
  public void inject(ImageUploadService target) {
    // Image upload and retry upload services receive identical wiring: API service, preferences
    // and Context.
    injectImageUploadService(target);
  }

  @Override
  public void inject(PlanTripRepository target) {
    injectPlanTripRepository(target);
  }

  @Override
  public void inject(PlanTripActivity target) {
    injectPlanTripActivity(target);
  }

  @Override
  public void inject(PlannedTripsPresenter target) {
    injectPlannedTripsPresenter(target);
  }

  @Override
  public void inject(CompletedTripsFragment target) {
    injectCompletedTripsFragment(target);
  }

  @Override
  public void inject(TripsController target) {
    // The API service goes into a field named tripsStore.
    injectTripsController(target);
  }

  @Override
  public void inject(PlanTripViewModel target) {
    // Only preferences are written, through PlanTripViewModel's MembersInjector.
    injectPlanTripViewModel(target);
  }

  @Override
  public void inject(ZalveRelAdapter target) {
    // The three gallery-related adapters each receive the shared preferences in a field named
    // prefs.
    injectZalveRelAdapter(target);
  }

  @Override
  public void inject(GalleryAdapter target) {
    injectGalleryAdapter(target);
  }

  @Override
  public void inject(ZalveRelFullImageAdapter target) {
    injectZalveRelFullImageAdapter(target);
  }

  @Override
  public void inject(GuestHelpDialogFragment target) {
    injectGuestHelpDialogFragment(target);
  }

  @Override
  public void inject(RetryImageUploadService target) {
    injectRetryImageUploadService(target);
  }

  @Override
  public void inject(VerifyOtpActivity target) {
    injectVerifyOtpActivity(target);
  }

  @Override
  public void inject(FaqPresenter target) {
    // The presenter's model field receives the API service.
    injectFaqPresenter(target);
  }

  @Override
  public void inject(FaqViewModel target) {
    sharedPreferencesProvider.get();
  }

  @Override
  public void inject(DalreRenTabFragment target) {
    sharedPreferencesProvider.get();
  }

  @Override
  public void inject(LoginAsDiferUserActivity target) {
    injectLoginAsDiferUserActivity(target);
  }

  @Override
  public void inject(FirebaseMessagingService target) {
    // The messaging service receives API service and preferences, so it can be injected wherever
    // it is created without touching the Context provider.
    injectFirebaseMessagingService(target);
  }

  @Override
  public void inject(CostOfMaintenanceActivity target) {
    injectCostOfMaintenanceActivity(target);
  }

  @Override
  public void inject(IxroViaGraphFragment target) {
    // Only the API service is stored on this fragment.
    injectIxroViaGraphFragment(target);
  }

  @Override
  public void inject(OptionalServicesAdapter target) {
  }

  @Override
  public void inject(HelpViewModel target) {
  }

  @Override
  public void inject(PlaceholderViewModel target) {
  }

  @Override
  public void inject(DrivingBase target) {
    // Assigned inline rather than through a helper. If nothing else has asked for the API service
    // yet, this call is where it is first created.
    target.apiService = apiServiceProvider.get();
  }

  @Override
  public void inject(DalreRenDetailsViewModel target) {
  }

  @Override
  public void inject(FaqSubCategoryActivity target) {
  }

  @Override
  public void inject(TripHistoryViewModel target) {
  }

  @Override
  public void inject(PlannedTripsViewModel target) {
  }

  @Override
  public void inject(WarningLampsDialogFragment target) {
  }

  @Override
  public void inject(LiveDashboardViewModel target) {
  }

  @Override
  public void inject(TripDetailViewModel target) {
  }

  @Override
  public void inject(TripScoreViewModel target) {
  }

  @Override
  public void inject(PelraVikFragment target) {
  }

  @Override
  public void inject(DalreRenChartFragment target) {
  }

  @Override
  public void inject(MpinManager target) {
  }

  @Override
  public void inject(DalmeDexActivity target) {
  }

  @Override
  public void inject(DashboardStartSessionMPinActivity target) {
  }

  @Override
  public void inject(TripDetailActivity target) {
  }

  @Override
  public void inject(TripScoreActivity target) {
  }

  @Override
  public void inject(FaqSearchActivity target) {
  }

  @Override
  public void inject(RequestCallBackActivity target) {
  }

  @Override
  public void inject(FeedbackActivity target) {
  }

  @Override
  public void inject(FeedbackViewModel target) {
  }

  @Override
  public void inject(ViewInsuranceActivity target) {
  }

  @Override
  public void inject(NewSignInActivity target) {
  }

  @Override
  public void inject(BuzzDetailsActivity target) {
  }

  @Override
  public void inject(OfferListActivity target) {
  }

  @Override
  public void inject(SearchLocationActivity target) {
  }

  @Override
  public void inject(ProfilePersonalDetailsFragment target) {
  }

  @Override
  public void inject(ZalveRelTripHistoryListActivity target) {
  }

  @Override
  public void inject(VehicleLiveTrackingViewModel target) {
  }

  /**
   * Writes preferences, then the API service. The order only decides which shared object is
   * created first when neither exists yet, since the two chains share no provider.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    instance.prefs = sharedPreferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  /**
   * Touches all three providers, so the first injection of this presenter can be what first
   * creates the API service, the preferences and the Context.
   */
  private RemotePresenter injectRemotePresenter(RemotePresenter instance) {
    instance.apiService = apiServiceProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  private SignInRepository injectSignInRepository(SignInRepository instance) {
    // The MembersInjector setters are static helpers that take the target and the value; each
    // value here is already fetched from the memoized providers.
    SignInRepository_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    SignInRepository_MembersInjector.injectPreferences(instance, sharedPreferencesProvider.get());
    // Both preference fields end up pointing at one object because the provider is memoized, so a
    // write through either field is visible through the other.
    SignInRepository_MembersInjector.injectAppSharedPref(instance, sharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Preferences and Context are requested before the API service, so the Android-side singletons
   * exist before the networking chain is first resolved.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    instance.preferences = sharedPreferencesProvider.get();
    instance.appContext = contextProvider.get();
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  /**
   * Only the preferences are written; the activity's other dependencies, if any, are not set by
   * this class.
   */
  private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
    instance.prefs = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Uses MembersInjector setters instead of direct field assignment, yet receives the same shared
   * instances that directly assigned targets get.
   */
  private PersonalDetailsRepository injectPersonalDetailsRepository(
      PersonalDetailsRepository instance) {
    PersonalDetailsRepository_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    PersonalDetailsRepository_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // injectApp_context receives the shared Context from contextProvider, the same object passed
    // to the SharedPreferences factory.
    PersonalDetailsRepository_MembersInjector.injectApp_context(instance, contextProvider.get());
    return instance;
  }

  private EmergencyContactFragment injectEmergencyContactFragment(
      EmergencyContactFragment instance) {
    // A single setter call; the fragment gets preferences and nothing else.
    EmergencyContactFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private EmergencyContactRepository injectEmergencyContactRepository(
      EmergencyContactRepository instance) {
    // Same three values, in the same order, as the PersonalDetailsRepository helper.
    EmergencyContactRepository_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    EmergencyContactRepository_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    EmergencyContactRepository_MembersInjector.injectApp_context(instance, contextProvider.get());
    return instance;
  }

  /**
   * The activity's field is named sharedPrefs and receives the shared SharedPreferences.
   */
  private ExploreListActivity injectExploreListActivity(ExploreListActivity instance) {
    instance.sharedPrefs = sharedPreferencesProvider.get();
    return instance;
  }

  private ExploreListPresenter injectExploreListPresenter(ExploreListPresenter instance) {
    // The field is named repository, but it holds the ConnectedCarsApi service; no other
    // repository object is built in this class.
    instance.repository = apiServiceProvider.get();
    instance.prefs = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  /**
   * Writes API service, preferences and Context, the same set as WorkshopPresenter below.
   */
  private OfferPresenter injectOfferPresenter(OfferPresenter instance) {
    instance.apiService = apiServiceProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  private WorkshopPresenter injectWorkshopPresenter(WorkshopPresenter instance) {
    instance.apiService = apiServiceProvider.get();
    instance.prefs = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  private TokenRefresher injectTokenRefresher(TokenRefresher instance) {
    // tokenRepository receives the API service, so token calls made through it use the shared
    // Retrofit-backed API object.
    instance.tokenRepository = apiServiceProvider.get();
    instance.prefs = sharedPreferencesProvider.get();
    instance.appContext = contextProvider.get();
    return instance;
  }

  /**
   * View models of this kind receive only preferences; none of their helpers here sets an API or
   * Context field.
   */
  private DashboardViewModel injectDashboardViewModel(DashboardViewModel instance) {
    instance.preferences = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Preferences only, under the field name prefs.
   */
  private ExploreListViewModel injectExploreListViewModel(ExploreListViewModel instance) {
    instance.prefs = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Same single field, and the same value, as the ExploreListViewModel helper.
   */
  private WorkshopViewModel injectWorkshopViewModel(WorkshopViewModel instance) {
    instance.prefs = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Preferences only, under the field name preferences.
   */
  private OfferViewModel injectOfferViewModel(OfferViewModel instance) {
    instance.preferences = sharedPreferencesProvider.get();
    return instance;
  }

  private PersonalDetailsViewModel injectPersonalDetailsViewModel(
      PersonalDetailsViewModel instance) {
    // Written through the view model's MembersInjector rather than by direct assignment.
    PersonalDetailsViewModel_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private ServicePresenter injectServicePresenter(ServicePresenter instance) {
    // The presenter's repository field receives the API service, followed by preferences; no
    // Context is set.
    instance.repository = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private ServiceHistoryRepository injectServiceHistoryRepository(
      ServiceHistoryRepository instance) {
    // The repository receives the API service and, through injectAppSharePref, the shared
    // preferences.
    ServiceHistoryRepository_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    ServiceHistoryRepository_MembersInjector.injectAppSharePref(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private ServiceHistoryActivity injectServiceHistoryActivity(ServiceHistoryActivity instance) {
    // The activity is wired with the same two values as its repository above, so both see one API
    // object and one preferences object.
    ServiceHistoryActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    ServiceHistoryActivity_MembersInjector.injectAppSharePref(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private ServiceHistoryViewModel injectServiceHistoryViewModel(
      ServiceHistoryViewModel instance) {
    // Preferences only, through the view model's MembersInjector.
    ServiceHistoryViewModel_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  /**
   * A direct field write of preferences only.
   */
  private ServiceCalculatorViewModel injectServiceCalculatorViewModel(
      ServiceCalculatorViewModel instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * The helper gets API service and preferences, in that order.
   */
  private ServiceActivityHelper injectServiceActivityHelper(ServiceActivityHelper instance) {
    instance.apiService = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Same single preferences field as the calculator view model.
   */
  private ServiceViewModel injectServiceViewModel(ServiceViewModel instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * The fragment receives API service and preferences but no Context.
   */
  private BookServiceFragment injectBookServiceFragment(BookServiceFragment instance) {
    instance.apiService = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private SearchServiceCenterContext injectSearchServiceCenterContext(
      SearchServiceCenterContext instance) {
    // The field is named helper but receives the ConnectedCarsApi service.
    instance.helper = apiServiceProvider.get();
    instance.sharedPrefs = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Preferences only.
   */
  private DealerSearchViewModel injectDealerSearchViewModel(DealerSearchViewModel instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private AlertSettingViewModel injectAlertSettingViewModel(AlertSettingViewModel instance) {
    // Preferences only, through AlertSettingViewModel's MembersInjector.
    AlertSettingViewModel_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private AlertSettingRepository injectAlertSettingRepository(AlertSettingRepository instance) {
    AlertSettingRepository_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AlertSettingRepository_MembersInjector.injectAppSharePref(instance, sharedPreferencesProvider.get());
    // The Context goes through injectAppContext; the other two setters receive the API service and
    // preferences, matching the Feedback and PersonalDetails repositories.
    AlertSettingRepository_MembersInjector.injectAppContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private RemoteRequestHelper injectRemoteRequestHelper(RemoteRequestHelper instance) {
    // The API service is stored in a field named api.
    instance.api = apiServiceProvider.get();
    instance.prefs = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  /**
   * The API service, preferences and Context are written here, the same set the ReminderFragment
   * helper writes.
   */
  private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
    instance.apiService = apiServiceProvider.get();
    instance.appSharePref = sharedPreferencesProvider.get();
    instance.appContext = contextProvider.get();
    return instance;
  }

  /**
   * API service and preferences, no Context.
   */
  private UpdatePucPresenter injectUpdatePucPresenter(UpdatePucPresenter instance) {
    instance.apiService = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Preferences only.
   */
  private MaintenanceViewModel injectMaintenanceViewModel(MaintenanceViewModel instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * The API service is fetched before preferences, so on a first call the networking chain is
   * resolved first.
   */
  private TripHistoryActivity injectTripHistoryActivity(TripHistoryActivity instance) {
    instance.apiService = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Preferences only.
   */
  private InsuranceViewModel injectInsuranceViewModel(InsuranceViewModel instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private InsurancePresenter injectInsurancePresenter(InsurancePresenter instance) {
    // repository receives the API service itself.
    instance.repository = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Preferences only, matching the insurance view model.
   */
  private RsaViewModel injectRsaViewModel(RsaViewModel instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private RsaPresenter injectRsaPresenter(RsaPresenter instance) {
    // rsaRepository is another field that holds the ConnectedCarsApi service rather than a
    // dedicated repository.
    instance.rsaRepository = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * The same three shared objects are written as in AlertsFragment, under the same field names.
   */
  private ReminderFragment injectReminderFragment(ReminderFragment instance) {
    instance.apiService = apiServiceProvider.get();
    instance.appSharePref = sharedPreferencesProvider.get();
    instance.appContext = contextProvider.get();
    return instance;
  }

  /**
   * Preferences are written before the API service.
   */
  private RsaBuyActivity injectRsaBuyActivity(RsaBuyActivity instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  /**
   * The dialog receives only the preferences, in a field named appSharedPref.
   */
  private HelpDialogFragment injectHelpDialogFragment(HelpDialogFragment instance) {
    instance.appSharedPref = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * API service, preferences and Context, with the same field names as AlertsFragment.
   */
  private TrackingStatusPresenter injectTrackingStatusPresenter(
      TrackingStatusPresenter instance) {
    instance.apiService = apiServiceProvider.get();
    instance.appSharePref = sharedPreferencesProvider.get();
    instance.appContext = contextProvider.get();
    return instance;
  }

  /**
   * Same two fields and the same order as the RsaBuyActivity helper.
   */
  private ExtendedWarrantyBuyActivity injectExtendedWarrantyBuyActivity(
      ExtendedWarrantyBuyActivity instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  /**
   * Preferences only.
   */
  private IxroViaViewModel injectIxroViaViewModel(IxroViaViewModel instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private IxroViaPresenter injectIxroViaPresenter(IxroViaPresenter instance) {
    // repository receives the API service, as in the other presenters that use that field name.
    instance.repository = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private VehicleTrackingFragment injectVehicleTrackingFragment(
      VehicleTrackingFragment instance) {
    // injectApiInterface receives the API service; the next two setters give preferences and
    // Context.
    VehicleTrackingFragment_MembersInjector.injectApiInterface(instance, apiServiceProvider.get());
    VehicleTrackingFragment_MembersInjector.injectAppSharedPref(instance, sharedPreferencesProvider.get());
    VehicleTrackingFragment_MembersInjector.injectApp_context(instance, contextProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private WelcomeScreenActivity injectWelcomeScreenActivity(WelcomeScreenActivity instance) {
    instance.prefs = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Preferences and Context, with no API service.
   */
  private CreateMPinActivityNew injectCreateMPinActivityNew(CreateMPinActivityNew instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  /**
   * Preferences only, through SigninViewModel's MembersInjector.
   */
  private SigninViewModel injectSigninViewModel(SigninViewModel instance) {
    SigninViewModel_MembersInjector.injectAppSharedPref(instance, sharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private SignInEmailActivity injectSignInEmailActivity(SignInEmailActivity instance) {
    instance.prefs = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Preferences only.
   */
  private GuestRegisterActivity injectGuestRegisterActivity(GuestRegisterActivity instance) {
    instance.prefs = sharedPreferencesProvider.get();
    return instance;
  }

  /**
   * Preferences, Context and then the API service, so on a first call the two Android-side objects
   * are created before the networking chain.
   */
  private DashboardMainActivity injectDashboardMainActivity(DashboardMainActivity instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  /**
   * The same three objects as the DashboardMainActivity helper, requested with Context last.
   */
  private DashboardFlags injectDashboardFlags(DashboardFlags instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  private NewAlertGeofenceActivity injectNewAlertGeofenceActivity(
      NewAlertGeofenceActivity instance) {
    // The field named connectedCarsApi receives the shared API service.
    instance.connectedCarsApi = apiServiceProvider.get();
    instance.appSharedPref = sharedPreferencesProvider.get();
    return instance;
  }

  private TripDetailHost injectTripDetailHost(TripDetailHost instance) {
    // repository holds the API service here as well.
    instance.repository = apiServiceProvider.get();
    instance.appSharedPref = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  /**
   * Preferences, then the API service.
   */
  private AddCarActivity injectAddCarActivity(AddCarActivity instance) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  /**
   * The API service is written after preferences, under the field name apiService.
   */
  private MyCarActivity injectMyCarActivity(MyCarActivity instance) {
    instance.appSharedPref = sharedPreferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  /**
   * Context is fetched first here; the activity gets no API service.
   */
  private AddDeviceActivity injectAddDeviceActivity(AddDeviceActivity instance) {
    instance.context = contextProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private ManageDeviceActivity injectManageDeviceActivity(ManageDeviceActivity instance) {
    instance.appSharedPref = sharedPreferencesProvider.get();
    // The API service goes into apiInterface.
    instance.apiInterface = apiServiceProvider.get();
    return instance;
  }

  private FeedbackRepository injectFeedbackRepository(FeedbackRepository instance) {
    // All three values go through FeedbackRepository's MembersInjector, in API, preferences,
    // Context order.
    FeedbackRepository_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    FeedbackRepository_MembersInjector.injectAppSharePref(instance, sharedPreferencesProvider.get());
    FeedbackRepository_MembersInjector.injectApp_context(instance, contextProvider.get());
    return instance;
  }

  private VehicleTrackingRepository injectVehicleTrackingRepository(
      VehicleTrackingRepository instance) {
    // API service and preferences through the repository's MembersInjector; no Context is set.
    VehicleTrackingRepository_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    VehicleTrackingRepository_MembersInjector.injectAppSharedPref(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private VehicleViewModel injectVehicleViewModel(VehicleViewModel instance) {
    // Preferences only, through VehicleViewModel's MembersInjector.
    VehicleViewModel_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private DalreRenPresenter injectDalreRenPresenter(DalreRenPresenter instance) {
    // repository holds the API service; Context is set before preferences.
    instance.repository = apiServiceProvider.get();
    instance.context = contextProvider.get();
    instance.appSharePref = sharedPreferencesProvider.get();
    return instance;
  }

  private PelraVikActivity injectPelraVikActivity(PelraVikActivity instance) {
    // The three shared objects are written to the activity's sharedPreferences, context and
    // apiService fields.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    instance.apiService = apiServiceProvider.get();
    sharedPreferencesProvider.get();
    return instance;
  }

  private TripScorePresenter injectTripScorePresenter(TripScorePresenter instance) {
    // repository receives the API service, then Context and preferences.
    instance.repository = apiServiceProvider.get();
    instance.context = contextProvider.get();
    instance.sharedPrefs = sharedPreferencesProvider.get();
    return instance;
  }

  private AlertNotificationActivity injectAlertNotificationActivity(
      AlertNotificationActivity instance) {
    // Preferences only.
    instance.appSharedPref = sharedPreferencesProvider.get();
    return instance;
  }

  private AlertSettingActivity injectAlertSettingActivity(AlertSettingActivity instance) {
    // Preferences are stored first, then the API service.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    contextProvider.get();
    return instance;
  }

  private ZalveRelPresenter injectZalveRelPresenter(ZalveRelPresenter instance) {
    // API service and preferences only.
    instance.apiService = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private ZalveRelActivity injectZalveRelActivity(ZalveRelActivity instance) {
    // Preferences only; the add-photos and edit activities below also get Context.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private ZalveRelAddPhotosActivity injectZalveRelAddPhotosActivity(
      ZalveRelAddPhotosActivity instance) {
    // The one trip diary activity here that receives all three shared objects.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  private EditZalveRelActivity injectEditZalveRelActivity(EditZalveRelActivity instance) {
    // Preferences and Context, with no API service.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  private ZalveRelDetailActivity injectZalveRelDetailActivity(
      ZalveRelDetailActivity instance) {
    // Same two fields as the edit activity.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  private ImageUploadService injectImageUploadService(ImageUploadService instance) {
    // API service, preferences and Context, matching the retry upload helper.
    instance.apiService = apiServiceProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  private PlanTripRepository injectPlanTripRepository(PlanTripRepository instance) {
    // API service and preferences through PlanTripRepository's MembersInjector.
    PlanTripRepository_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    PlanTripRepository_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private PlanTripActivity injectPlanTripActivity(PlanTripActivity instance) {
    // The activity gets the same pair as its repository, through PlanTripActivity's
    // MembersInjector.
    PlanTripActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    PlanTripActivity_MembersInjector.injectAppSharedPref(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private PlannedTripsPresenter injectPlannedTripsPresenter(PlannedTripsPresenter instance) {
    // API service, then preferences.
    instance.apiService = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private CompletedTripsFragment injectCompletedTripsFragment(CompletedTripsFragment instance) {
    // The fragment receives the same pair as PlannedTripsPresenter.
    instance.apiService = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private TripsController injectTripsController(TripsController instance) {
    // tripsStore holds the API service, so trip data requested through it uses the shared API
    // object.
    instance.tripsStore = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private PlanTripViewModel injectPlanTripViewModel(PlanTripViewModel instance) {
    // Preferences only.
    PlanTripViewModel_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private ZalveRelAdapter injectZalveRelAdapter(ZalveRelAdapter instance) {
    // Preferences only, under the field name prefs.
    instance.prefs = sharedPreferencesProvider.get();
    return instance;
  }

  private GalleryAdapter injectGalleryAdapter(GalleryAdapter instance) {
    // The adapter's prefs field receives the shared preferences.
    instance.prefs = sharedPreferencesProvider.get();
    contextProvider.get();
    return instance;
  }

  private ZalveRelFullImageAdapter injectZalveRelFullImageAdapter(
      ZalveRelFullImageAdapter instance) {
    // Preferences only, like the other two adapters.
    instance.prefs = sharedPreferencesProvider.get();
    return instance;
  }

  private GuestHelpDialogFragment injectGuestHelpDialogFragment(GuestHelpDialogFragment instance) {
    // Preferences only.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private RetryImageUploadService injectRetryImageUploadService(
      RetryImageUploadService instance) {
    // Identical wiring to ImageUploadService: API service, preferences and Context.
    instance.apiService = apiServiceProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }

  private VerifyOtpActivity injectVerifyOtpActivity(VerifyOtpActivity instance) {
    // Preferences only.
    instance.prefs = sharedPreferencesProvider.get();
    return instance;
  }

  private FaqPresenter injectFaqPresenter(FaqPresenter instance) {
    // The field named model receives the API service.
    instance.model = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    return instance;
  }

  private LoginAsDiferUserActivity injectLoginAsDiferUserActivity(
      LoginAsDiferUserActivity instance) {
    // Preferences only.
    instance.preferences = sharedPreferencesProvider.get();
    return instance;
  }

  private FirebaseMessagingService injectFirebaseMessagingService(
      FirebaseMessagingService instance) {
    // API service and preferences, written without touching the Context provider.
    instance.apiService = apiServiceProvider.get();
    instance.appSharedPref = sharedPreferencesProvider.get();
    return instance;
  }

  private CostOfMaintenanceActivity injectCostOfMaintenanceActivity(
      CostOfMaintenanceActivity instance) {
    // API service, preferences and Context, under the apiService, appSharePref and appContext
    // names used by AlertsFragment.
    instance.apiService = apiServiceProvider.get();
    instance.appSharePref = sharedPreferencesProvider.get();
    instance.appContext = contextProvider.get();
    return instance;
  }

  private IxroViaGraphFragment injectIxroViaGraphFragment(IxroViaGraphFragment instance) {
    // The fragment's apiService field receives the shared API object.
    instance.apiService = apiServiceProvider.get();
    sharedPreferencesProvider.get();
    return instance;
  }
}
