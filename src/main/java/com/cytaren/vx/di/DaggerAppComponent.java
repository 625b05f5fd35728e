/*
 * Implements AppComponent by wiring one set of shared Providers and one MembersInjector per target
 * type, all created when the Builder's build runs. Builder collects the AppModule, the private
 * constructor hands it to initialize, and initialize assigns every field in an order where each
 * Provider or injector receives only fields already set. Every Provider is wrapped by Dagger's
 * DoubleCheck, so its object is made on the first get and then reused for the life of this
 * component. Each inject overload only forwards its argument to the matching injector, which was
 * created with those shared Providers.
 */
package com.cytaren.vx.di;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.core.device.PackageLister;
import com.cytaren.vx.common.core.device.PhoneNumberProvider;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.service.VxService;
import com.cytaren.vx.version.service.VxVersionService;
import com.cytaren.vx.view.activity.AuthorizationActivity;
import com.cytaren.vx.view.activity.AuthorizationMembersInjector;
import com.cytaren.vx.view.activity.InitActivity;
import com.cytaren.vx.view.activity.InitMembersInjector;
import com.cytaren.vx.view.activity.InitPresenter;
import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.activity.MainMembersInjector;
import com.cytaren.vx.view.activity.MainPresenter;
import com.cytaren.vx.view.application.VXApplication;
import com.cytaren.vx.view.application.VXApplicationMembersInjector;
import com.cytaren.vx.view.custom.CountrySpinner;
import com.cytaren.vx.view.custom.CountrySpinnerMembersInjector;
import com.cytaren.vx.view.fragment.AboutFragment;
import com.cytaren.vx.view.fragment.AboutFragmentFactory;
import com.cytaren.vx.view.fragment.AirtimeRedeemPresenter;
import com.cytaren.vx.view.fragment.AvailableOffersFragment;
import com.cytaren.vx.view.fragment.AvailableOffersFragmentFactory;
import com.cytaren.vx.view.fragment.ConfirmationCodeFragment;
import com.cytaren.vx.view.fragment.ConfirmationCodeFragment_MembersInjector;
import com.cytaren.vx.view.fragment.ConfirmationCodePresenter;
import com.cytaren.vx.view.fragment.DevSettingsDialogFragment;
import com.cytaren.vx.view.fragment.DevSettingsDialogFragment_MembersInjector;
import com.cytaren.vx.view.fragment.GiftCardsPresenter;
import com.cytaren.vx.view.fragment.LoginFragment;
import com.cytaren.vx.view.fragment.LoginFragment_MembersInjector;
import com.cytaren.vx.view.fragment.OffersInProgressFragment;
import com.cytaren.vx.view.fragment.OffersInProgressFragment_MembersInjector;
import com.cytaren.vx.view.fragment.PayPalRedeemPresenter;
import com.cytaren.vx.view.fragment.RecoverPasswordEnterNewPasswordFragment;
import com.cytaren.vx.view.fragment.RecoverPasswordEnterNewPasswordFragment_MembersInjector;
import com.cytaren.vx.view.fragment.RecoverPasswordEnterPhoneNumberFragment;
import com.cytaren.vx.view.fragment.RecoverPasswordEnterPhoneNumberFragment_MembersInjector;
import com.cytaren.vx.view.fragment.RedeemAirtimeFragment;
import com.cytaren.vx.view.fragment.RedeemAirtimeFragmentInjector;
import com.cytaren.vx.view.fragment.RedeemGiftCardsFragment;
import com.cytaren.vx.view.fragment.RedeemGiftCardsFragmentInjector;
import com.cytaren.vx.view.fragment.RedeemInOasAppFragment;
import com.cytaren.vx.view.fragment.RedeemInOasAppFragmentInjector;
import com.cytaren.vx.view.fragment.RedeemPayPalFragment;
import com.cytaren.vx.view.fragment.RedeemPayPalFragmentInjector;
import com.cytaren.vx.view.fragment.ReferralFragment;
import com.cytaren.vx.view.fragment.ReferralFragmentInjector;
import com.cytaren.vx.view.fragment.ReferralPresenter;
import com.cytaren.vx.view.fragment.RegistrationFragment;
import com.cytaren.vx.view.fragment.RegistrationFragmentInjector;
import com.cytaren.vx.view.fragment.RegistrationPresenter;
import com.cytaren.vx.view.fragment.UserBalanceFragment;
import com.cytaren.vx.view.fragment.UserBalanceFragmentInjector;
import com.cytaren.vx.view.fragment.UserHistoryFragment;
import com.cytaren.vx.view.fragment.UserHistoryFragmentFactory;
import com.cytaren.vx.view.util.AccessibilityServiceInjector;
import com.cytaren.vx.view.util.AppInstallReceiver;
import com.cytaren.vx.view.util.AppInstallReceiverInjector;
import com.cytaren.vx.view.util.AppUsageAccessibilityService;
import com.cytaren.vx.view.util.FyberView;
import com.cytaren.vx.view.util.FyberViewMembersInjector;
import com.cytaren.vx.view.util.InMobiView;
import com.cytaren.vx.view.util.InMobiViewMembersInjector;
import com.cytaren.vx.view.util.InstallReferrerReceiver;
import com.cytaren.vx.view.util.InstallReferrerReceiverMembersInjector;
import com.cytaren.vx.view.util.InstanceIdServiceMembersInjector;
import com.cytaren.vx.view.util.LockScreenReceiver;
import com.cytaren.vx.view.util.LockScreenReceiverMembersInjector;
import com.cytaren.vx.view.util.MessagingServiceMembersInjector;
import com.cytaren.vx.view.util.NavigationHelper;
import com.cytaren.vx.view.util.PushHelperMembersInjector;
import com.cytaren.vx.view.util.ViewUtilManager;
import com.cytaren.vx.view.util.VxFirebaseInstanceIdService;
import com.cytaren.vx.view.util.VxFirebaseMessagingService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Every field is written only in initialize. The constructor is private and called only from
 * Builder.build, so no component exists with unset fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each component holds its own DoubleCheck wrappers. A second component built from another
   * AppModule starts with empty caches and asks its own module again.
   */
  private javax.inject.Provider<EventPublisher> eventBusProvider;

  private javax.inject.Provider<Navigator> navigatorProvider;

  private javax.inject.Provider<ObjectMapper> objectMapperProvider;

  private javax.inject.Provider<PreferenceStore> preferencesProvider;

  private javax.inject.Provider<VxService> vxServiceProvider;

  private javax.inject.Provider<VxVersionService> vxVersionServiceProvider;

  private javax.inject.Provider<AppEnvironment> deviceInfoProvider;

  private javax.inject.Provider<PackageLister> packageListerProvider;

  private javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<PhoneNumberProvider> phoneNumberProviderProvider;

  private javax.inject.Provider<LocaleProvider> localeProviderProvider;

  private javax.inject.Provider<NavigationHelper> navigationHelperProvider;

  private javax.inject.Provider<SessionApi> appServicesProvider;

  /**
   * MembersInjector fields are stored without DoubleCheck. Each injectMembers call fills the given
   * object from the Providers the injector was created with.
   */
  private MembersInjector<AvailableOffersFragment> availableOffersMembers;

  private MembersInjector<LoginFragment> loginMembers;

  private javax.inject.Provider<ViewUtilManager> viewUtilManagerProvider;

  private MembersInjector<MainActivity> mainActivityMembers;

  private MembersInjector<OffersInProgressFragment> offersInProgressMembers;

  private MembersInjector<RecoverPasswordEnterNewPasswordFragment> recoverNewPasswordMembers;

  /**
   * Like every presenter Provider here, this one is DoubleCheck-wrapped. Its get returns the same
   * RegistrationPresenter on every call for the life of this component.
   */
  private javax.inject.Provider<RegistrationPresenter> registrationProvider;

  private MembersInjector<RegistrationFragment> registrationMembers;

  private MembersInjector<AboutFragment> aboutMembers;

  private MembersInjector<UserBalanceFragment> userBalanceMembers;

  private MembersInjector<UserHistoryFragment> userHistoryMembers;

  private MembersInjector<VXApplication> applicationMembers;

  private MembersInjector<AppInstallReceiver> appInstallReceiverMembers;

  private MembersInjector<AppUsageAccessibilityService> accessibilityServiceMembers;

  private MembersInjector<RecoverPasswordEnterPhoneNumberFragment> recoverPhoneNumberMembers;

  private MembersInjector<VxFirebaseInstanceIdService> instanceIdServiceMembers;

  private MembersInjector<VxFirebaseMessagingService> messagingServiceMembers;

  private javax.inject.Provider<AirtimeRedeemPresenter> redeemAirtimeProvider;

  private MembersInjector<RedeemAirtimeFragment> redeemAirtimeMembers;

  private MembersInjector<RedeemInOasAppFragment> redeemOasAppMembers;

  private javax.inject.Provider<PayPalRedeemPresenter> redeemPayPalProvider;

  private MembersInjector<RedeemPayPalFragment> redeemPayPalMembers;

  private javax.inject.Provider<ReferralPresenter> referralProvider;

  private MembersInjector<ReferralFragment> referralMembers;

  private javax.inject.Provider<ConfirmationCodePresenter> confirmationCodeProvider;

  private MembersInjector<ConfirmationCodeFragment> confirmationCodeMembers;

  private MembersInjector<CountrySpinner> countrySpinnerMembers;

  private MembersInjector<FyberView> fyberViewMembers;

  private MembersInjector<InMobiView> inMobiViewMembers;

  private MembersInjector<NavigationHelper> navigationHelperMembers;

  private MembersInjector<InstallReferrerReceiver> installReferrerMembers;

  private javax.inject.Provider<InitPresenter> initPresenterProvider;

  private MembersInjector<InitActivity> initActivityMembers;

  private javax.inject.Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<AuthorizationActivity> authorizationActivityMembers;

  private MembersInjector<DevSettingsDialogFragment> devSettingsMembers;

  private MembersInjector<LockScreenReceiver> lockScreenMembers;

  private javax.inject.Provider<GiftCardsPresenter> redeemGiftCardsProvider;

  private MembersInjector<RedeemGiftCardsFragment> redeemGiftCardsMembers;

  /**
   * Only build calls this, and only after checking appModule, so builder cannot be null here. The
   * assert is checked only when Java assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder. appModule must be called on it before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Providers are created in dependency order; later ones take the earlier ones as inputs.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck does not call the wrapped factory until its own get is first called, and then
    // keeps that first result. The EventPublisher is therefore made on first use and shared by
    // every consumer below.
    this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.appModule));

    // The Navigator Provider comes from FileStoreFactory and takes eventBusProvider, which is why
    // the event publisher is assigned first.
    this.navigatorProvider =
        DoubleCheck.provider(FileStoreFactory.create(builder.appModule, eventBusProvider));

    // Built from the module alone. It is then read by vxServiceProvider, vxVersionServiceProvider,
    // appServicesProvider and the messaging-service injector.
    this.objectMapperProvider = DoubleCheck.provider(ObjectMapperFactory.create(builder.appModule));

    // preferencesProvider feeds both services, the locale and navigation Providers, SessionApi,
    // several presenter Providers and many injectors, so it has to stay near the top.
    this.preferencesProvider = DoubleCheck.provider(AppConfigFactory.create(builder.appModule));

    // This depends on objectMapperProvider and preferencesProvider. Both are assigned above and
    // must stay above.
    this.vxServiceProvider =
        DoubleCheck.provider(
            VxServiceFactory.create(
                builder.appModule, objectMapperProvider, preferencesProvider));

    // Takes the same three inputs as vxServiceProvider but comes from VxVersionServiceFactory.
    // Both services are handed the very same ObjectMapper and PreferenceStore Provider objects.
    this.vxVersionServiceProvider =
        DoubleCheck.provider(
            VxVersionServiceFactory.create(
                builder.appModule, objectMapperProvider, preferencesProvider));

    // The AppEnvironment Provider comes from ManagerFactory with only the module as input. It must
    // precede analytics, the locale Provider, SessionApi and the injectors for MainActivity, the
    // application, the accessibility service and both the init and authorization activities.
    this.deviceInfoProvider = DoubleCheck.provider(ManagerFactory.create(builder.appModule));

    // The PackageLister Provider comes from ApiClientFactory. Besides SessionApi, only the balance
    // and in-app redeem fragment injectors take it.
    this.packageListerProvider = DoubleCheck.provider(ApiClientFactory.create(builder.appModule));

    // This needs deviceInfoProvider to be assigned first.
    this.analyticsProvider =
        DoubleCheck.provider(DataSourceFactory.create(builder.appModule, deviceInfoProvider));

    // contextProvider is read only by the locale Provider below. The Context is whatever AppModule
    // holds, which AppInjector.init(Context) passes in.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));

    // ProvidedDependencyFactory asks the module for the PhoneNumberProvider and rejects a null
    // result. Through DoubleCheck the module is asked only until it first returns an object.
    this.phoneNumberProviderProvider =
        DoubleCheck.provider(ProvidedDependencyFactory.create(builder.appModule));

    // This has four Provider inputs: contextProvider, preferencesProvider, deviceInfoProvider and
    // phoneNumberProviderProvider. All of them must be assigned before this line, or a null is
    // captured.
    this.localeProviderProvider =
        DoubleCheck.provider(
            AccountManagerFactory.create(
                builder.appModule,
                contextProvider,
                preferencesProvider,
                deviceInfoProvider,
                phoneNumberProviderProvider));

    // Depends only on preferences. Its cached NavigationHelper goes to SessionApi and to the
    // MainActivity injector.
    this.navigationHelperProvider =
        DoubleCheck.provider(
            NavigationHelperFactory.create(builder.appModule, preferencesProvider));

    // The SessionApi takes eleven earlier Providers. Nearly every injector below also takes
    // appServicesProvider, so it must be assigned before any of them. Moving a Provider it uses to
    // below this line would hand it a null.
    this.appServicesProvider =
        DoubleCheck.provider(
            RepositoryFactory.create(
                builder.appModule,
                eventBusProvider,
                navigatorProvider,
                vxServiceProvider,
                vxVersionServiceProvider,
                preferencesProvider,
                deviceInfoProvider,
                packageListerProvider,
                objectMapperProvider,
                analyticsProvider,
                localeProviderProvider,
                navigationHelperProvider));

    // From here on, each injector is created once and reused by its inject overload. The input
    // lists differ per target, so each create call must match the fields that its injector
    // expects.
    this.availableOffersMembers =
        AvailableOffersFragmentFactory.create(
            eventBusProvider, appServicesProvider, preferencesProvider, analyticsProvider);

    // LoginFragment's injector also takes navigatorProvider and localeProviderProvider. Both are
    // assigned above, and moving either below this line would pass a null.
    this.loginMembers =
        LoginFragment_MembersInjector.create(
            appServicesProvider,
            navigatorProvider,
            preferencesProvider,
            localeProviderProvider,
            eventBusProvider);

    // The injector for MainActivity takes this ViewUtilManager Provider, so it must be set first.
    this.viewUtilManagerProvider =
        DoubleCheck.provider(
            ViewUtilFactory.create(builder.appModule, eventBusProvider, preferencesProvider));

    // This takes eight Providers, including viewUtilManagerProvider and navigationHelperProvider.
    // Both must already be assigned.
    this.mainActivityMembers =
        MainMembersInjector.create(
            eventBusProvider,
            appServicesProvider,
            preferencesProvider,
            phoneNumberProviderProvider,
            deviceInfoProvider,
            analyticsProvider,
            viewUtilManagerProvider,
            navigationHelperProvider);

    // Neither this injector nor the new-password one below takes a presenter Provider.
    // appServicesProvider is the latest field they rely on.
    this.offersInProgressMembers =
        OffersInProgressFragment_MembersInjector.create(
            eventBusProvider, appServicesProvider, analyticsProvider);

    this.recoverNewPasswordMembers =
        RecoverPasswordEnterNewPasswordFragment_MembersInjector.create(
            appServicesProvider, navigatorProvider);

    // This Provider supplies RegistrationPresenter, and RegistrationFragment's injector takes it. Keep
    // it before registrationMembers.
    this.registrationProvider =
        DoubleCheck.provider(
            DashboardFragmentFactory.create(
                builder.appModule,
                appServicesProvider,
                navigatorProvider,
                preferencesProvider,
                phoneNumberProviderProvider,
                analyticsProvider,
                localeProviderProvider,
                eventBusProvider));

    // This receives only the RegistrationPresenter Provider, not the shared services directly.
    this.registrationMembers = RegistrationFragmentInjector.create(registrationProvider);

    // AboutFragment takes no SessionApi, only the phone-number and locale Providers. Injecting it
    // therefore never reaches appServicesProvider through this injector.
    this.aboutMembers = AboutFragmentFactory.create(phoneNumberProviderProvider, localeProviderProvider);

    // Takes six Providers, including packageListerProvider. Among the injectors, only this one and
    // the in-app redeem injector use the PackageLister.
    this.userBalanceMembers =
        UserBalanceFragmentInjector.create(
            eventBusProvider,
            appServicesProvider,
            packageListerProvider,
            preferencesProvider,
            navigatorProvider,
            analyticsProvider);

    this.userHistoryMembers =
        UserHistoryFragmentFactory.create(
            eventBusProvider, appServicesProvider, analyticsProvider);

    // The application injector has no presenter. It reads five shared Providers directly, among
    // them deviceInfoProvider.
    this.applicationMembers =
        VXApplicationMembersInjector.create(
            eventBusProvider,
            appServicesProvider,
            analyticsProvider,
            preferencesProvider,
            deviceInfoProvider);

    // This receiver and InstallReferrerReceiver below take exactly the same two inputs: SessionApi
    // and preferences.
    this.appInstallReceiverMembers =
        AppInstallReceiverInjector.create(appServicesProvider, preferencesProvider);

    this.accessibilityServiceMembers =
        AccessibilityServiceInjector.create(appServicesProvider, deviceInfoProvider);

    // The phone-number recovery injector also takes preferences and the locale Provider. The
    // new-password injector above takes only SessionApi and the navigator.
    this.recoverPhoneNumberMembers =
        RecoverPasswordEnterPhoneNumberFragment_MembersInjector.create(
            appServicesProvider, navigatorProvider, preferencesProvider, localeProviderProvider);

    // The instance-id service receives SessionApi. The messaging service below receives only the
    // event publisher and ObjectMapper, so its injector never reaches SessionApi.
    this.instanceIdServiceMembers =
        InstanceIdServiceMembersInjector.create(
            eventBusProvider, preferencesProvider, appServicesProvider);

    this.messagingServiceMembers =
        MessagingServiceMembersInjector.create(eventBusProvider, objectMapperProvider);

    // The AirtimeRedeemPresenter Provider comes from PageListFragmentFactory. The fragment
    // injector right after it takes only this Provider, so the fragment reaches the shared
    // services solely through its cached presenter.
    this.redeemAirtimeProvider =
        DoubleCheck.provider(
            PageListFragmentFactory.create(
                builder.appModule,
                appServicesProvider,
                localeProviderProvider,
                preferencesProvider,
                eventBusProvider));

    this.redeemAirtimeMembers =
        RedeemAirtimeFragmentInjector.create(
            redeemAirtimeProvider);

    // The in-app redeem fragment has no presenter Provider and instead takes four shared Providers
    // directly, PackageLister among them.
    this.redeemOasAppMembers =
        RedeemInOasAppFragmentInjector.create(
            eventBusProvider, appServicesProvider, packageListerProvider, preferencesProvider);

    // Follows the same pattern as the airtime pair: a cached PayPalRedeemPresenter from
    // SettingsFragmentFactory, then an injector that takes only that Provider.
    this.redeemPayPalProvider =
        DoubleCheck.provider(
            SettingsFragmentFactory.create(
                builder.appModule, appServicesProvider, preferencesProvider, eventBusProvider));

    this.redeemPayPalMembers =
        RedeemPayPalFragmentInjector.create(
            redeemPayPalProvider);

    // This ReferralPresenter Provider feeds the ReferralFragment injector, together with
    // analyticsProvider.
    this.referralProvider =
        DoubleCheck.provider(
            HistoryFragmentFactory.create(
                builder.appModule, appServicesProvider, preferencesProvider, eventBusProvider));

    this.referralMembers =
        ReferralFragmentInjector.create(referralProvider, analyticsProvider);

    // ConfirmationCodeFragment's injector takes only this Provider. The fragment therefore reaches
    // analytics and SessionApi only through its cached presenter.
    this.confirmationCodeProvider =
        DoubleCheck.provider(
            HomeFragmentFactory.create(
                builder.appModule,
                appServicesProvider,
                analyticsProvider,
                preferencesProvider,
                eventBusProvider));

    this.confirmationCodeMembers =
        ConfirmationCodeFragment_MembersInjector.create(confirmationCodeProvider);

    // This and the two view injectors below each take a single Provider: locale for
    // CountrySpinner, and analytics for FyberView and InMobiView.
    this.countrySpinnerMembers = CountrySpinnerMembersInjector.create(localeProviderProvider);

    this.fyberViewMembers = FyberViewMembersInjector.create(analyticsProvider);

    this.inMobiViewMembers = InMobiViewMembersInjector.create(analyticsProvider);

    // The NavigationHelper instances that are injected here are separate from the navigationHelperProvider
    // one. This injector fills in only the event publisher.
    this.navigationHelperMembers = PushHelperMembersInjector.create(eventBusProvider);

    // Must come after appServicesProvider and preferencesProvider, its only two inputs.
    this.installReferrerMembers =
        InstallReferrerReceiverMembersInjector.create(appServicesProvider, preferencesProvider);

    // InitActivity's injector takes this InitPresenter Provider plus deviceInfoProvider.
    this.initPresenterProvider =
        DoubleCheck.provider(
            LoginActivityFactory.create(builder.appModule, appServicesProvider, preferencesProvider));

    this.initActivityMembers = InitMembersInjector.create(initPresenterProvider, deviceInfoProvider);

    // AuthorizationActivity's injector takes this MainPresenter Provider plus deviceInfoProvider.
    this.mainPresenterProvider =
        DoubleCheck.provider(SplashActivityFactory.create(builder.appModule, eventBusProvider));

    this.authorizationActivityMembers =
        AuthorizationMembersInjector.create(mainPresenterProvider, deviceInfoProvider);

    // The dev-settings dialog and the lock-screen receiver below depend on no Provider other than
    // preferencesProvider.
    this.devSettingsMembers = DevSettingsDialogFragment_MembersInjector.create(preferencesProvider);

    this.lockScreenMembers = LockScreenReceiverMembersInjector.create(preferencesProvider);

    // Follows the airtime and PayPal pattern: a cached GiftCardsPresenter from
    // PageDetailFragmentFactory, then an injector that takes only that Provider.
    this.redeemGiftCardsProvider =
        DoubleCheck.provider(
            PageDetailFragmentFactory.create(
                builder.appModule, appServicesProvider, eventBusProvider, preferencesProvider));

    // This is the last assignment. Once it runs, every injector field is non-null, which the
    // inject methods below rely on because they never check.
    this.redeemGiftCardsMembers =
        RedeemGiftCardsFragmentInjector.create(
            redeemGiftCardsProvider);
  }

  /**
   * Each overload forwards its argument unchanged to its injector with no null check of its own.
   * Whatever a null argument does is decided by that injector.
   */
  @Override
  public void inject(AvailableOffersFragment fragment) {
    availableOffersMembers.injectMembers(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    loginMembers.injectMembers(fragment);
  }

  @Override
  public void inject(MainActivity activity) {
    // The MainActivity injector was created with eight Providers, more than any other injector
    // here, and all of them are filled through this one call.
    mainActivityMembers.injectMembers(activity);
  }

  @Override
  public void inject(OffersInProgressFragment fragment) {
    offersInProgressMembers.injectMembers(fragment);
  }

  @Override
  public void inject(RecoverPasswordEnterNewPasswordFragment fragment) {
    recoverNewPasswordMembers.injectMembers(fragment);
  }

  @Override
  public void inject(RegistrationFragment fragment) {
    registrationMembers.injectMembers(fragment);
  }

  @Override
  public void inject(AboutFragment fragment) {
    aboutMembers.injectMembers(fragment);
  }

  @Override
  public void inject(UserBalanceFragment fragment) {
    userBalanceMembers.injectMembers(fragment);
  }

  @Override
  public void inject(UserHistoryFragment fragment) {
    userHistoryMembers.injectMembers(fragment);
  }

  @Override
  public void inject(VXApplication application) {
    applicationMembers.injectMembers(application);
  }

  @Override
  public void inject(AppInstallReceiver receiver) {
    appInstallReceiverMembers.injectMembers(receiver);
  }

  /**
   * This injects the accessibility service, using appServicesProvider and deviceInfoProvider.
   */
  @Override
  public void inject(AppUsageAccessibilityService service) {
    accessibilityServiceMembers.injectMembers(service);
  }

  @Override
  public void inject(RecoverPasswordEnterPhoneNumberFragment fragment) {
    recoverPhoneNumberMembers.injectMembers(fragment);
  }

  @Override
  public void inject(VxFirebaseInstanceIdService service) {
    instanceIdServiceMembers.injectMembers(service);
  }

  @Override
  public void inject(VxFirebaseMessagingService service) {
    messagingServiceMembers.injectMembers(service);
  }

  @Override
  public void inject(RedeemAirtimeFragment fragment) {
    redeemAirtimeMembers.injectMembers(fragment);
  }

  @Override
  public void inject(RedeemInOasAppFragment fragment) {
    redeemOasAppMembers.injectMembers(fragment);
  }

  @Override
  public void inject(RedeemPayPalFragment fragment) {
    redeemPayPalMembers.injectMembers(fragment);
  }

  @Override
  public void inject(ReferralFragment fragment) {
    referralMembers.injectMembers(fragment);
  }

  @Override
  public void inject(ConfirmationCodeFragment fragment) {
    confirmationCodeMembers.injectMembers(fragment);
  }

  @Override
  public void inject(CountrySpinner spinner) {
    countrySpinnerMembers.injectMembers(spinner);
  }

  @Override
  public void inject(FyberView view) {
    fyberViewMembers.injectMembers(view);
  }

  @Override
  public void inject(InMobiView view) {
    inMobiViewMembers.injectMembers(view);
  }

  /**
   * This fills in an existing NavigationHelper from outside. It does not use the navigationHelperProvider
   * instance.
   */
  @Override
  public void inject(NavigationHelper helper) {
    navigationHelperMembers.injectMembers(helper);
  }

  @Override
  public void inject(InstallReferrerReceiver receiver) {
    installReferrerMembers.injectMembers(receiver);
  }

  @Override
  public void inject(InitActivity activity) {
    initActivityMembers.injectMembers(activity);
  }

  @Override
  public void inject(AuthorizationActivity activity) {
    authorizationActivityMembers.injectMembers(activity);
  }

  @Override
  public void inject(DevSettingsDialogFragment fragment) {
    devSettingsMembers.injectMembers(fragment);
  }

  @Override
  public void inject(LockScreenReceiver receiver) {
    lockScreenMembers.injectMembers(receiver);
  }

  @Override
  public void inject(RedeemGiftCardsFragment fragment) {
    redeemGiftCardsMembers.injectMembers(fragment);
  }

  /**
   * Collects the single required AppModule. build does not clear it, so calling build twice gives
   * two independent components with separate DoubleCheck caches.
   */
  public static final class Builder {
    /**
     * Stays null until appModule is called, which build checks.
     */
    private AppModule appModule;

    private Builder() {}

    /**
     * For example, builder().build() with no appModule throws IllegalStateException with the
     * message "com.cytaren.vx.di.AppModule must be set".
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument fails here with NullPointerException, so build's own check only catches
      // the case where appModule was never called. Calling it again replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
