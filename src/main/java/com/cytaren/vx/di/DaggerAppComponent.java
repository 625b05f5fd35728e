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
 * Dagger-style component for AppComponent. All wiring happens once, in initialize, when the
 * Builder builds the component. Each inject method then hands its target to a MembersInjector
 * chosen in initialize. Field names do not always match the types they hold, so the declared
 * generic type says what each field supplies.
 */
public final class DaggerAppComponent implements AppComponent {
  private javax.inject.Provider<EventPublisher> eventBusProvider;

  private javax.inject.Provider<Navigator> preferencesProvider;

  private javax.inject.Provider<ObjectMapper> objectMapperProvider;

  private javax.inject.Provider<PreferenceStore> httpClientProvider;

  private javax.inject.Provider<VxService> vxServiceProvider;

  private javax.inject.Provider<VxVersionService> vxVersionServiceProvider;

  private javax.inject.Provider<AppEnvironment> analyticsProvider;

  private javax.inject.Provider<PackageLister> apiProvider;

  private javax.inject.Provider<AnalyticsTracker> repositoryProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<PhoneNumberProvider> dataProvider;

  private javax.inject.Provider<LocaleProvider> sessionProvider;

  private javax.inject.Provider<NavigationHelper> networkProvider;

  private javax.inject.Provider<SessionApi> appServicesProvider;

  private MembersInjector<AvailableOffersFragment> availableOffersMembers;

  private MembersInjector<LoginFragment> loginMembers;

  private javax.inject.Provider<ViewUtilManager> mainActivityProvider;

  private MembersInjector<MainActivity> mainActivityMembers;

  private MembersInjector<OffersInProgressFragment> offersInProgressMembers;

  private MembersInjector<RecoverPasswordEnterNewPasswordFragment> recoverNewPasswordMembers;

  private javax.inject.Provider<RegistrationPresenter> registrationProvider;

  private MembersInjector<RegistrationFragment> registrationMembers;

  private MembersInjector<AboutFragment> aboutMembers;

  private MembersInjector<UserBalanceFragment> userBalanceMembers;

  private MembersInjector<UserHistoryFragment> userHistoryMembers;

  private MembersInjector<VXApplication> applicationMembers;

  private MembersInjector<AppInstallReceiver> appInstallReceiverMembers;

  private MembersInjector<AppUsageAccessibilityService> lockScreenSupport;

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

  private MembersInjector<NavigationHelper> offerListMembers;

  private MembersInjector<InstallReferrerReceiver> installReferrerMembers;

  private javax.inject.Provider<InitPresenter> initActivityProvider;

  private MembersInjector<InitActivity> initActivityMembers;

  private javax.inject.Provider<MainPresenter> authorizationActivityProvider;

  private MembersInjector<AuthorizationActivity> authorizationActivityMembers;

  private MembersInjector<DevSettingsDialogFragment> devSettingsMembers;

  private MembersInjector<LockScreenReceiver> lockScreenMembers;

  private javax.inject.Provider<GiftCardsPresenter> redeemGiftCardsProvider;

  private MembersInjector<RedeemGiftCardsFragment> redeemGiftCardsMembers;

  /**
   * Only Builder.build calls this, and build has already rejected a missing AppModule. The assert
   * runs only when the JVM has assertions enabled, so in normal runs it is not a guard.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * A fresh Builder has no AppModule yet. build() fails until appModule(...) has been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Providers are created in dependency order; later ones take the earlier ones as inputs.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every Provider here is built from builder.appModule, so the module's state at build time is
    // the state all of them use.
    this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.appModule));

    // This Provider is passed eventBusProvider, so that field must be assigned first. Java passes
    // the field's current value, so a reorder would pass null.
    this.preferencesProvider =
        DoubleCheck.provider(FileStoreFactory.create(builder.appModule, eventBusProvider));

    this.objectMapperProvider = DoubleCheck.provider(ObjectMapperFactory.create(builder.appModule));

    this.httpClientProvider = DoubleCheck.provider(AppConfigFactory.create(builder.appModule));

    // This depends on objectMapperProvider and httpClientProvider. Both are assigned above and
    // must stay above.
    this.vxServiceProvider =
        DoubleCheck.provider(
            VxServiceFactory.create(
                builder.appModule, objectMapperProvider, httpClientProvider));

    // This takes the same two inputs as vxServiceProvider, so the same ordering rule applies.
    this.vxVersionServiceProvider =
        DoubleCheck.provider(
            VxVersionServiceFactory.create(
                builder.appModule, objectMapperProvider, httpClientProvider));

    this.analyticsProvider = DoubleCheck.provider(ManagerFactory.create(builder.appModule));

    this.apiProvider = DoubleCheck.provider(ApiClientFactory.create(builder.appModule));

    // This needs analyticsProvider to be assigned first.
    this.repositoryProvider =
        DoubleCheck.provider(DataSourceFactory.create(builder.appModule, analyticsProvider));

    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));

    this.dataProvider =
        DoubleCheck.provider(ProvidedDependencyFactory.create(builder.appModule));

    // This has four Provider inputs: contextProvider, httpClientProvider, analyticsProvider and
    // dataProvider. All of them must be assigned before this line, or a null is captured.
    this.sessionProvider =
        DoubleCheck.provider(
            AccountManagerFactory.create(
                builder.appModule,
                contextProvider,
                httpClientProvider,
                analyticsProvider,
                dataProvider));

    this.networkProvider =
        DoubleCheck.provider(
            NavigationHelperFactory.create(builder.appModule, httpClientProvider));

    // The SessionApi takes eleven earlier Providers. Nearly every injector below also takes
    // appServicesProvider, so it must be assigned before any of them. Moving a Provider it uses to
    // below this line would hand it a null.
    this.appServicesProvider =
        DoubleCheck.provider(
            RepositoryFactory.create(
                builder.appModule,
                eventBusProvider,
                preferencesProvider,
                vxServiceProvider,
                vxVersionServiceProvider,
                httpClientProvider,
                analyticsProvider,
                apiProvider,
                objectMapperProvider,
                repositoryProvider,
                sessionProvider,
                networkProvider));

    // From here on, fields mostly hold MembersInjectors. They only capture Providers; nothing is
    // injected until an inject method is called.
    this.availableOffersMembers =
        AvailableOffersFragmentFactory.create(
            eventBusProvider, appServicesProvider, httpClientProvider, repositoryProvider);

    this.loginMembers =
        LoginFragment_MembersInjector.create(
            appServicesProvider,
            preferencesProvider,
            httpClientProvider,
            sessionProvider,
            eventBusProvider);

    // The injector for MainActivity takes this ViewUtilManager Provider, so it must be set first.
    this.mainActivityProvider =
        DoubleCheck.provider(
            ViewUtilFactory.create(builder.appModule, eventBusProvider, httpClientProvider));

    // This takes eight Providers, including mainActivityProvider and networkProvider. Both must
    // already be assigned.
    this.mainActivityMembers =
        MainMembersInjector.create(
            eventBusProvider,
            appServicesProvider,
            httpClientProvider,
            dataProvider,
            analyticsProvider,
            repositoryProvider,
            mainActivityProvider,
            networkProvider);

    this.offersInProgressMembers =
        OffersInProgressFragment_MembersInjector.create(
            eventBusProvider, appServicesProvider, repositoryProvider);

    this.recoverNewPasswordMembers =
        RecoverPasswordEnterNewPasswordFragment_MembersInjector.create(
            appServicesProvider, preferencesProvider);

    // This Provider supplies RegistrationPresenter, and RegistrationFragment's injector takes it. Keep
    // it before registrationMembers.
    this.registrationProvider =
        DoubleCheck.provider(
            DashboardFragmentFactory.create(
                builder.appModule,
                appServicesProvider,
                preferencesProvider,
                httpClientProvider,
                dataProvider,
                repositoryProvider,
                sessionProvider,
                eventBusProvider));

    // This receives only the RegistrationPresenter Provider, not the shared services directly.
    this.registrationMembers = RegistrationFragmentInjector.create(registrationProvider);

    this.aboutMembers = AboutFragmentFactory.create(dataProvider, sessionProvider);

    this.userBalanceMembers =
        UserBalanceFragmentInjector.create(
            eventBusProvider,
            appServicesProvider,
            apiProvider,
            httpClientProvider,
            preferencesProvider,
            repositoryProvider);

    this.userHistoryMembers =
        UserHistoryFragmentFactory.create(
            eventBusProvider, appServicesProvider, repositoryProvider);

    this.applicationMembers =
        VXApplicationMembersInjector.create(
            eventBusProvider,
            appServicesProvider,
            repositoryProvider,
            httpClientProvider,
            analyticsProvider);

    this.appInstallReceiverMembers =
        AppInstallReceiverInjector.create(appServicesProvider, httpClientProvider);

    this.lockScreenSupport =
        AccessibilityServiceInjector.create(appServicesProvider, analyticsProvider);

    this.recoverPhoneNumberMembers =
        RecoverPasswordEnterPhoneNumberFragment_MembersInjector.create(
            appServicesProvider, preferencesProvider, httpClientProvider, sessionProvider);

    this.instanceIdServiceMembers =
        InstanceIdServiceMembersInjector.create(
            eventBusProvider, httpClientProvider, appServicesProvider);

    this.messagingServiceMembers =
        MessagingServiceMembersInjector.create(eventBusProvider, objectMapperProvider);

    // The airtime presenter Provider is passed into RedeemAirtimeFragment's injector right after,
    // so it must come first.
    this.redeemAirtimeProvider =
        DoubleCheck.provider(
            PageListFragmentFactory.create(
                builder.appModule,
                appServicesProvider,
                sessionProvider,
                httpClientProvider,
                eventBusProvider));

    this.redeemAirtimeMembers =
        RedeemAirtimeFragmentInjector.create(
            redeemAirtimeProvider);

    this.redeemOasAppMembers =
        RedeemInOasAppFragmentInjector.create(
            eventBusProvider, appServicesProvider, apiProvider, httpClientProvider);

    // This PayPal presenter Provider is consumed by redeemPayPalMembers below.
    this.redeemPayPalProvider =
        DoubleCheck.provider(
            SettingsFragmentFactory.create(
                builder.appModule, appServicesProvider, httpClientProvider, eventBusProvider));

    this.redeemPayPalMembers =
        RedeemPayPalFragmentInjector.create(
            redeemPayPalProvider);

    // This ReferralPresenter Provider feeds the ReferralFragment injector, together with
    // repositoryProvider.
    this.referralProvider =
        DoubleCheck.provider(
            HistoryFragmentFactory.create(
                builder.appModule, appServicesProvider, httpClientProvider, eventBusProvider));

    this.referralMembers =
        ReferralFragmentInjector.create(referralProvider, repositoryProvider);

    // This feeds ConfirmationCodeFragment's injector and must come before it.
    this.confirmationCodeProvider =
        DoubleCheck.provider(
            HomeFragmentFactory.create(
                builder.appModule,
                appServicesProvider,
                repositoryProvider,
                httpClientProvider,
                eventBusProvider));

    this.confirmationCodeMembers =
        ConfirmationCodeFragment_MembersInjector.create(confirmationCodeProvider);

    this.countrySpinnerMembers = CountrySpinnerMembersInjector.create(sessionProvider);

    this.fyberViewMembers = FyberViewMembersInjector.create(repositoryProvider);

    this.inMobiViewMembers = InMobiViewMembersInjector.create(repositoryProvider);

    // The NavigationHelper instances that are injected here are separate from the networkProvider
    // one. This injector fills in only the event publisher.
    this.offerListMembers = PushHelperMembersInjector.create(eventBusProvider);

    this.installReferrerMembers =
        InstallReferrerReceiverMembersInjector.create(appServicesProvider, httpClientProvider);

    // InitActivity's injector takes this InitPresenter Provider plus analyticsProvider.
    this.initActivityProvider =
        DoubleCheck.provider(
            LoginActivityFactory.create(builder.appModule, appServicesProvider, httpClientProvider));

    this.initActivityMembers = InitMembersInjector.create(initActivityProvider, analyticsProvider);

    // AuthorizationActivity's injector takes this MainPresenter Provider plus analyticsProvider.
    this.authorizationActivityProvider =
        DoubleCheck.provider(SplashActivityFactory.create(builder.appModule, eventBusProvider));

    this.authorizationActivityMembers =
        AuthorizationMembersInjector.create(authorizationActivityProvider, analyticsProvider);

    this.devSettingsMembers = DevSettingsDialogFragment_MembersInjector.create(httpClientProvider);

    this.lockScreenMembers = LockScreenReceiverMembersInjector.create(httpClientProvider);

    // This must be assigned before redeemGiftCardsMembers, which takes it as its only input.
    this.redeemGiftCardsProvider =
        DoubleCheck.provider(
            PageDetailFragmentFactory.create(
                builder.appModule, appServicesProvider, eventBusProvider, httpClientProvider));

    this.redeemGiftCardsMembers =
        RedeemGiftCardsFragmentInjector.create(
            redeemGiftCardsProvider);
  }

  /**
   * Each inject method delegates to a MembersInjector set in initialize. Since the constructor
   * always runs initialize, none of these fields is null by the time a call arrives.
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
   * The field name differs from the type, but this injects the accessibility service, using
   * appServicesProvider and analyticsProvider.
   */
  @Override
  public void inject(AppUsageAccessibilityService service) {
    lockScreenSupport.injectMembers(service);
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
   * This fills in an existing NavigationHelper from outside. It does not use the networkProvider
   * instance.
   */
  @Override
  public void inject(NavigationHelper helper) {
    offerListMembers.injectMembers(helper);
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
   * The Builder holds the only module input. A component cannot be built without an AppModule.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // An unset module fails here with the module's class name in the message, rather than later
      // as a null inside a factory.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null module is rejected immediately, so build()'s null check only catches a module that
     * was never set.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
