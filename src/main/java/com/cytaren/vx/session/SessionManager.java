/*
 * Implements the session API by turning each call into a network request whose result is posted as
 * an event, while it keeps login credentials, advertising and messaging ids and report timestamps
 * in the preference store. Most requests go through enqueueCall, which wraps the call and its
 * callback in a TokenRefresher and runs it on networkExecutor. Work that reads the advertising id
 * or blocks runs on ioExecutor, and credential writes after registration or password reset run on
 * the main thread. After a login, a password reset or a device sync that saves a token,
 * syncAfterLogin refreshes the Firebase id, attribution data, the installed-package report and any
 * pending referral. The instance subscribes to the publisher, so a RequestPair event posted back
 * to it is re-sent.
 */
package com.cytaren.vx.session;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.common.core.device.PackageLister;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.common.util.PushwooshTagger;
import com.cytaren.vx.error.ServerErrorCode;
import com.cytaren.vx.model.dto.HistoryEventDto;
import com.cytaren.vx.model.impl.DeviceImpl;
import com.cytaren.vx.model.impl.DeviceInfoImpl;
import com.cytaren.vx.model.impl.GiftCardImpl;
import com.cytaren.vx.model.impl.OfferImpl;
import com.cytaren.vx.model.impl.OfferInProgressImpl;
import com.cytaren.vx.model.impl.ReferralScreenConfigImpl;
import com.cytaren.vx.model.impl.ReferralStatisticImpl;
import com.cytaren.vx.model.impl.TransferToCountryInfoImpl;
import com.cytaren.vx.model.impl.TransferToMsisdnInfoImpl;
import com.cytaren.vx.model.impl.UserImpl;
import com.cytaren.vx.model.read.AppmallOasApp;
import com.cytaren.vx.model.read.DeviceInfo;
import com.cytaren.vx.model.read.DownloadAppStage;
import com.cytaren.vx.model.read.Offer;
import com.cytaren.vx.model.read.OfferFeedName;
import com.cytaren.vx.model.read.ReferralType;
import com.cytaren.vx.model.read.RewardStage;
import com.cytaren.vx.model.read.StoreName;
import com.cytaren.vx.model.util.Location;
import com.cytaren.vx.service.VxService;
import com.cytaren.vx.tasks.DeviceRegistrar;
import com.cytaren.vx.tasks.TokenRefresher;
import com.cytaren.vx.tasks.UpdateChecker;
import com.cytaren.vx.version.service.VxVersionService;
import com.cytaren.vx.wrappers.AppListHolder;
import com.cytaren.vx.wrappers.CountryInfoHolder;
import com.cytaren.vx.wrappers.EmptyHolder;
import com.cytaren.vx.wrappers.GiftCardListHolder;
import com.cytaren.vx.wrappers.HistoryListHolder;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.MsisdnInfoHolder;
import com.cytaren.vx.wrappers.NameHolder;
import com.cytaren.vx.wrappers.OfferHolder;
import com.cytaren.vx.wrappers.OfferInProgressListHolder;
import com.cytaren.vx.wrappers.OfferPage;
import com.cytaren.vx.wrappers.ReferralConfigHolder;
import com.cytaren.vx.wrappers.ReferralStatsHolder;
import com.cytaren.vx.wrappers.RequestPair;
import com.cytaren.vx.wrappers.StringHolder;
import com.cytaren.vx.wrappers.StringListHolder;
import com.cytaren.vx.wrappers.TokenHolder;
import com.cytaren.vx.wrappers.UserHolder;
import com.cytaren.vx.wrappers.VoidHolder;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class SessionManager implements SessionApi {
    private static final Logger LOG = LoggerFactory.getLogger(SessionManager.class);
    private static final long OFFER_TTL_MILLIS = TimeUnit.DAYS.toMillis(30);
    /**
     * Fourteen days, which is 1,209,600,000 ms; installed packages are reported again only once
     * this much time has passed since the last successful report.
     */
    private static final long REPORT_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(14);
    private static final long REFERRAL_RETRY_MILLIS = TimeUnit.DAYS.toMillis(2);

    /**
     * Receives every result and error event, and delivers RequestPair events back to this
     * instance.
     */
    private final EventPublisher eventPublisher;
    private final Navigator navigator;
    private final VxService service;
    private final VxVersionService versionService;
    private final PreferenceStore preferences;
    /**
     * Supplies device readings (advertising id, location, memory, network) and main-thread
     * dispatch; it is not the DeviceImpl that buildDeviceInfo returns.
     */
    private final AppEnvironment deviceInfo;
    private final PackageLister installedPackages;
    private final AnalyticsTracker analytics;
    private final ObjectMapper mapper;
    private final LocaleProvider localeProvider;
    private final String pushWooshId;

    /**
     * Runs blocking work and the two long-lived tasks, DeviceRegistrar and UpdateChecker.
     */
    private final ExecutorService ioExecutor;
    /**
     * Runs every TokenRefresher built by enqueueCall.
     */
    private final ExecutorService networkExecutor;

    /**
     * The current sync task, kept so a second startSync call while it runs reuses it instead of
     * starting another; no lock guards this field or updateCheckTask.
     */
    private DeviceRegistrar syncTask;
    private UpdateChecker updateCheckTask;

    /**
     * Registration with the publisher comes last, so onVxAppServerCommunicationError can only
     * receive RequestPair events once every field is set.
     */
    public SessionManager(
            EventPublisher eventPublisher,
            Navigator navigator,
            VxService service,
            VxVersionService versionService,
            PreferenceStore preferences,
            AppEnvironment deviceInfo,
            PackageLister installedPackages,
            ObjectMapper mapper,
            AnalyticsTracker analytics,
            LocaleProvider localeProvider,
            String pushWooshId,
            ExecutorService ioExecutor,
            ExecutorService networkExecutor) {
        this.eventPublisher = eventPublisher;
        this.navigator = navigator;
        this.service = service;
        this.versionService = versionService;
        this.preferences = preferences;
        this.deviceInfo = deviceInfo;
        this.installedPackages = installedPackages;
        this.mapper = mapper;
        this.analytics = analytics;
        this.localeProvider = localeProvider;
        this.pushWooshId = pushWooshId;
        this.ioExecutor = ioExecutor;
        this.networkExecutor = networkExecutor;

        // Sets the push id on PushwooshTagger before any method here sends a timestamp tag through
        // it.
        PushwooshTagger.setHwid(pushWooshId);
        eventPublisher.register(this);
    }

    @Override
    public void startSync(DeviceRegistrar.RegistrationListener listener) {
        // The caller's listener is wrapped so that a saved token also triggers syncAfterLogin.
        listener = new SyncListenerWrapper(listener);
        // A new task starts only when none exists or the last one has finished; otherwise the
        // running task is handed the new listener through setListener.
        if (syncTask == null || syncTask.isFinished()) {
            // The device snapshot is taken now, with no advertising id, and is not rebuilt when a
            // running task is reused.
            syncTask = new DeviceRegistrar(listener, deviceInfo, preferences, service,
                    buildDeviceInfo(null));
            ioExecutor.submit(syncTask);
        } else {
            syncTask.setListener(listener);
        }
    }


    /**
     * Runs after a login, a password reset or a sync that saved a token. It reads the stored user
     * id and advertising id, so callers must store credentials before calling it.
     */
    private void syncAfterLogin() {
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        // The token is sent only when it is present and differs from the last one the server
        // accepted.
        if (firebaseToken != null && !firebaseToken.equals(preferences.getFirebaseId())) {
            updateFirebaseId(preferences.getAdvertisingId(), firebaseToken);
        }
        analytics.init(new AnalyticsTracker.ConversionListener() {
            @Override
            public void onConversionData(String appsFlyerId, String attribution) {
                String advertisingId = preferences.getAdvertisingId();
                // Conversion data is reported only when both values are present, at least one
                // differs from what is stored, and an advertising id exists. The stored values
                // change only on a successful report, so a failed report is sent again whenever
                // the data next arrives.
                if (appsFlyerId != null && attribution != null &&
                        (!appsFlyerId.equals(preferences.getAppsFlyerId()) ||
                        !attribution.equals(preferences.getAttribution())) &&
                        !StringUtils.isEmpty(advertisingId)) {
                    reportAppsFlyerParams(advertisingId, appsFlyerId, attribution);
                }
            }
        });
        reportPackagesIfDue(preferences.getAdvertisingId());
        retryPendingReferral();
    }

    @Override
    public void requestRegistrationCode(final String phone) {
        // The request time is stored only on success, so a failed request leaves the earlier
        // timestamp in place.
        enqueueCall(service.requestConfirmCode(phone, preferences.getAdvertisingId()),
                new ResponseCallback<Void>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(Void body) {
                        preferences.setLastRegistrationConfirmCodeRequestTime(new Date());
                        eventPublisher.post(new VoidHolder(body));
                        analytics.track(EventType.USER_REGISTRATION_REQUESTED, "user", phone);
                    }
                });
    }

    @Override
    public void registerUser(final String username, final String password, final String email, final String confirmCode, final Runnable onComplete) {
        ioExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The advertising id is read on ioExecutor and saved before the request is built,
                // so the create-user call and later requests use the same id.
                final String advertisingId = deviceInfo.getAdvertisingId();
                preferences.setAdvertisingId(advertisingId);
                Call<UserImpl> call = service.createUser(
                        username, password, email, confirmCode, advertisingId,
                        localeProvider.getCountryCode(),
                        new Location(deviceInfo.getLatitude(), deviceInfo.getLongitude()));
                enqueueCall(call, new ResponseCallback<UserImpl>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(final UserImpl body) {
                        LOG.info("Logged in as user id [{}]", body.getId());
                        analytics.track(EventType.USER_REGISTRATION_SUCCESS, "user", username);
                        PushwooshTagger.sendTimestampTag(EventType.USER_REGISTRATION_SUCCESS);
                        // Credentials are written on the main thread, and onComplete runs only
                        // after both are stored, so it already sees isLoggedIn as true when the
                        // returned id is positive.
                        deviceInfo.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                preferences.setUserId(body.getId());
                                preferences.setUserToken(body.getToken());
                                onComplete.run();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void loginUser(final String phone, String password, String advertisingId) {
        Call<UserImpl> call = service.findUser(phone, password, advertisingId,
                new Location(deviceInfo.getLatitude(), deviceInfo.getLongitude()));
        enqueueCall(call, new ResponseCallback<UserImpl>(eventPublisher, mapper) {
            @Override
            void onSuccess(UserImpl body) {
                // Id and token are stored before syncAfterLogin, which reads the user id to retry
                // a pending referral.
                preferences.setUserId(body.getId());
                preferences.setUserToken(body.getToken());
                syncAfterLogin();
                LOG.info("Logged in as user id [{}]", body.getId());
                navigator.showMainView();
            }
        });
    }

    @Override
    public boolean isLoggedIn() {
        // A stored user id of zero or less counts as logged out; loadAvailableOffers uses the same
        // bound.
        return preferences.getUserId() > 0;
    }

    @Override
    public void loadUser() {
        enqueueCall(service.getUser(preferences.getUserId(), localeProvider.getCountryCode()),
                new ResponseCallback<UserImpl>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(UserImpl body) {
                        eventPublisher.post(new UserHolder(body));
                    }
                });
    }

    @Override
    public void loadHistory() {
        Call<List<HistoryEventDto>> call = service.getHistory(preferences.getUserId(), localeProvider.getCountryCode());

        enqueueCall(call,new ResponseCallback<List<HistoryEventDto>>(eventPublisher,mapper){

            @Override
            void onSuccess(List<HistoryEventDto> body) {
                eventPublisher.post(new HistoryListHolder(body));
            }
        });
    }

    @Override
    public void loadAvailableOffers(final int page) {
        final long userId = preferences.getUserId();
        // With no positive user id, no request is made and no OfferPage event is posted.
        if (userId < 1) {
            LOG.info("Not retrieving available offers as user is not logged in");
        } else {
            ResponseCallback<List<OfferImpl>> callback = new ResponseCallback<List<OfferImpl>>(eventPublisher, mapper) {
                @Override
                void onSuccess(List<OfferImpl> offers) {
                    // Offers whose download stage names an already installed package are dropped.
                    // Example: with offers [A, B, C] and B's app installed, B is removed at i = 1,
                    // i drops to 0, and the loop increment brings it back to 1, which now holds C.
                    // The break stops checking B's other stages.
                    List<String> packages = installedPackages.listAllPackages();
                    for (int i = 0; i < offers.size(); i++) {
                        List<RewardStage> stages = offers.get(i).getStages();
                        for (int j = 0; j < stages.size(); j++) {
                            if (stages.get(j) instanceof DownloadAppStage &&
                                    packages.contains(((DownloadAppStage) stages.get(j)).getPackageName())) {
                                offers.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                    // The requested page number is posted with the filtered list. The feed check
                    // and the tracked count also use the filtered list, so a feed whose offers
                    // were all removed counts as missing.
                    eventPublisher.post(new OfferPage(offers, page));
                    reportMissingOfferFeeds(offers);
                    analytics.endTimed(EventType.AVAILABLE_OFFERS_RETRIEVED,
                            "count", String.valueOf(offers.size()));
                    PushwooshTagger.sendTimestampTag(EventType.AVAILABLE_OFFERS_RETRIEVED);
                }
            };
            // Timing starts before the request is queued, so the measured time spans the network
            // round trip and the filtering.
            analytics.startTimed(EventType.AVAILABLE_OFFERS_RETRIEVED, "userId", String.valueOf(userId));
            enqueueCall(service.getAvailableOffers(userId, deviceInfo.getLanguage(), deviceInfo.getOsRelease(),
                    localeProvider.getCountryCode(), preferences.getAdvertisingId(), deviceInfo.getWebUserAgent(),
                    deviceInfo.isOnWifi(), deviceInfo.getDeviceModel(), deviceInfo.getSdkVersion(), "prod"), callback);
        }
    }

    @Override
    public void loadOffersInProgress() {
        enqueueCall(service.getOffersInProgress(preferences.getUserId(), localeProvider.getCountryCode()),
                new ResponseCallback<List<OfferInProgressImpl>>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(List<OfferInProgressImpl> body) {
                        eventPublisher.post(new OfferInProgressListHolder(body));
                    }
                });
    }

    @Override
    public void startOffer(Offer offer) {
        // The cast means callers must pass an OfferImpl; any other Offer implementation throws
        // ClassCastException here.
        enqueueCall(service.startOffer(preferences.getAdvertisingId(), preferences.getUserId(), localeProvider.getCountryCode(), (OfferImpl) offer),
                new ResponseCallback<OfferImpl>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(OfferImpl body) {
                        eventPublisher.post(new OfferHolder(body));
                    }
                });
    }

    private void reportInstalledPackages(final String advertisingId) {
        // Package names are joined with semicolons, so [a.one, b.two] becomes "a.one;b.two", and
        // an empty list gives an empty string.
        String packages = StringUtils.join(installedPackages.listAllPackages(), ";");
        // A plain Callback is used, so failures are only logged and no error event is posted.
        enqueueCall(service.setInstalledPackages(advertisingId, packages), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Only a successful report moves the timestamp, so after a failure
                    // reportPackagesIfDue still finds the report due at the next sync.
                    preferences.setLastPackagesUpdateTime(new Date());
                } else {
                    LOG.error("Cannot report installed packages - response code {}",
                            response.code());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LOG.error("Cannot report installed packages", t);
            }
        });
    }

    @Override
    public void reportPackageAdded(String clickId, String packageName, String installerPackageName) {
        // A null installer is sent and tracked as an empty string.
        enqueueCall(service.reportPackageAdded(clickId, packageName,
                installerPackageName != null ? installerPackageName : "", localeProvider.getCountryCode()),
                new VoidCallback(eventPublisher, mapper));
        analytics.track(EventType.PACKAGE_INSTALLED, "id", packageName,
                "installer", installerPackageName != null ? installerPackageName : "");
    }

    @Override
    public void reportPackageRemoved(String clickId, String packageName) {
        enqueueCall(service.reportPackageRemoved(clickId, packageName),
                new VoidCallback(eventPublisher, mapper));
        analytics.track(EventType.PACKAGE_UNINSTALLED, "id", packageName);
    }

    @Override
    public void recoverPassword(final String phone) {
        enqueueCall(service.recoverPassword(phone), new ResponseCallback<Void>(eventPublisher, mapper) {
            @Override
            void onSuccess(Void body) {
                // On success the navigator opens new-password entry for the same phone.
                navigator.showNewPasswordEntry(phone);
            }
        });
    }

    @Override
    public void setPassword(final String phone, final String code, final String password) {
        // The request runs synchronously with execute on ioExecutor, bypassing enqueueCall, so it
        // does not pass through TokenRefresher.
        ioExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String advertisingId = deviceInfo.getAdvertisingId();
                    final Call<DeviceInfoImpl> call = service.setPassword(advertisingId, phone, password, code);
                    Response<DeviceInfoImpl> response = call.execute();
                    if (response.isSuccessful()) {
                        final DeviceInfo body = response.body();
                        // Stored and started on the main thread, in the same order as in
                        // loginUser.
                        deviceInfo.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                preferences.setUserId(body.getUserId());
                                preferences.setUserToken(body.getToken());
                                syncAfterLogin();
                                navigator.showMainView();
                            }
                        });
                    } else {
                        LOG.error("{} failed with code {}", call.request(), response);
                        // The error body of a failed response is parsed into a ServerErrorCode and
                        // posted together with the call.
                        ServerErrorCode code = mapper.readValue(response.errorBody().string(),
                                ServerErrorCode.class);
                        eventPublisher.post(new ListenerRequest<>(call, code));
                    }
                } catch (IOException e) {
                    // Network failures and unreadable error bodies end here, because Jackson's
                    // parse errors are IOExceptions. They post a generic server error with no call
                    // attached.
                    eventPublisher.post(new ListenerRequest<>(null, ServerErrorCode.INTERNAL_SERVER_ERROR));
                }
            }
        });
    }

    /**
     * Both values are stored only after the server accepts them, which is what lets syncAfterLogin
     * detect a change and send them again after a failure.
     */
    private void reportAppsFlyerParams(String advertisingId, final String appsFlyerId, final String attribution) {
        enqueueCall(service.reportAppsFlyerParams(advertisingId, appsFlyerId, attribution), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    preferences.setAppsFlyerId(appsFlyerId);
                    preferences.setAttribution(attribution);
                } else {
                    LOG.error("Cannot report AppsFlyer params - response code {}",
                            response.code());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LOG.error("Cannot report AppsFlyer params", t);
            }
        });
    }

    @Override
    public void updateFirebaseId(String advertisingId, final String firebaseId) {
        LOG.info("Firebase: Setting ID to {}", firebaseId);
        // The id is saved locally only on success, so syncAfterLogin keeps sending it while the
        // device token differs from the stored one.
        enqueueCall(service.updateFirebaseId(advertisingId, firebaseId), new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    preferences.setFirebaseId(firebaseId);
                } else {
                    LOG.error("Cannot report Firebase ID - response code {}",
                            response.code());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LOG.error("Cannot report Firebase ID", t);
            }
        });
    }


    @Override
    public void reportDeviceId() {
        ioExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The advertising id is read on ioExecutor and published as a TokenHolder rather
                // than returned.
                final String token = deviceInfo.getAdvertisingId();
                eventPublisher.post(new TokenHolder(token));
            }
        });
    }

    /**
     * Example: a last report 10 days ago gives 864,000,000 ms, which is below 1,209,600,000, so
     * nothing is sent and the tracked action is empty. At 15 days, or with no stored time, the
     * report is sent. A stored time in the future gives a negative interval and also skips the
     * report.
     */
    public void reportPackagesIfDue(String advertisingId) {
        boolean report = true;
        Date now = new Date();
        Date lastReportTime = preferences.getLastPackagesUpdateTime();
        if (lastReportTime != null && now.getTime() - lastReportTime.getTime() <
                REPORT_INTERVAL_MILLIS) {
            report = false;
        }
        // The interval is tracked as 0 when no report time is stored.
        analytics.track(EventType.REPORTING_PACKAGES,
                "interval", String.valueOf(lastReportTime == null ? 0 :
                        now.getTime() - lastReportTime.getTime()),
                "action", !report ? "" : "report");

        if (report) {
            reportInstalledPackages(advertisingId);
        }
    }

    @Override
    public void loadTransferToMsisdnInfo(String msisdn, String operatorId) {
        enqueueCall(service.getTransferToMsisdnInfo(msisdn, operatorId),
                new ResponseCallback<TransferToMsisdnInfoImpl>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(TransferToMsisdnInfoImpl body) {
                        eventPublisher.post(new MsisdnInfoHolder(body));
                    }
                });
    }

    @Override
    public void loadTransferToCountryInfo(String code) {
        enqueueCall(service.getTransferToCountryInfo(code),
                new ResponseCallback<TransferToCountryInfoImpl>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(TransferToCountryInfoImpl body) {
                        eventPublisher.post(new CountryInfoHolder(body));
                    }
                });
    }

    @Override
    public void requestAirtimeRedemptionCode(long userId, String phone) {
        enqueueCall(service.requestAirtimeRedemptionConfirmCode(userId, phone),
                new ResponseCallback<String>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(String confirmCode) {
                        // The airtime request returns a confirmation code, which is posted in a
                        // NameHolder.
                        preferences.setLastAirtimeRedemptionConfirmCodeRequestTime(new Date());
                        eventPublisher.post(new NameHolder(confirmCode));
                    }
                });
    }

    @Override
    public void requestPayPalRedemptionCode(long userId, String email) {
        enqueueCall(service.requestPayPalRedemptionConfirmCode(userId, email),
                new ResponseCallback<Void>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(Void confirmCode) {
                        preferences.setLastPayPalRedemptionConfirmCodeRequestTime(new Date());
                        // The body is Void, so an empty string is posted just to signal success.
                        eventPublisher.post(new NameHolder(""));
                    }
                });
    }

    @Override
    public void completeAirtimeRedemption(long userId, String phone, String operatorId, String productId, String confirmCode) {
        enqueueCall(service.completeAirtimeRedemption(userId, phone, operatorId, productId, confirmCode),
                new ResponseCallback<Void>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(Void body) {
                        // The body of a Void call is null, so the holder tells listeners only that
                        // the redemption succeeded.
                        eventPublisher.post(new EmptyHolder(body));
                    }
                });
    }

    @Override
    public void completePayPalRedemption(long userId, String payee, String amount, String confirmCode) {
        enqueueCall(service.completePayPalRedemption(userId, payee, amount, confirmCode),
                new ResponseCallback<Void>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(Void body) {
                        eventPublisher.post(new EmptyHolder(body));
                    }
                });
    }

    @Override
    public void loadReferralScreenConfig(StoreName store) {
        enqueueCall(service.getReferralScreenConfiguration(localeProvider.getCountryCode(), store),
                new ResponseCallback<ReferralScreenConfigImpl>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(ReferralScreenConfigImpl body) {
                        eventPublisher.post(new ReferralConfigHolder(body));
                    }
                });
    }

    @Override
    public void generateReferralUrl(long userId, ReferralType referralType, String platform) {
        enqueueCall(service.generateReferralUrl(userId),
                new ResponseCallback<String>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(String body) {
                        // The returned URL string is posted in a StringHolder.
                        eventPublisher.post(new StringHolder(body));
                    }
                });
    }

    @Override
    public void loadReferralStatistic(long userId) {
        enqueueCall(service.retrieveReferralStatistic(userId, localeProvider.getCountryCode()),
                new ResponseCallback<ReferralStatisticImpl>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(ReferralStatisticImpl body) {
                        eventPublisher.post(new ReferralStatsHolder(body));
                    }
                });

    }

    private void retryPendingReferral() {
        // A descriptor left in preferences is approved for the current user; isEmpty treats both
        // null and "" as nothing pending.
        String pendingDescriptor = preferences.getReferralDescriptor();
        if (!StringUtils.isEmpty(pendingDescriptor)) {
            approveReferral(pendingDescriptor, preferences.getUserId());
        }
    }

    @Override
    public void approveReferral(String descriptor, long childUserId) {
        enqueueCall(service.approveReferral(descriptor, childUserId),
                new ResponseCallback<Void>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(Void body) {
                        // Clearing the descriptor on success stops retryPendingReferral from
                        // sending it again; on failure it stays stored and is retried at the next
                        // sync.
                        preferences.setReferralDescriptor("");
                    }
                });
    }

    @Override
    public void startUpdateCheck(UpdateChecker.UpdateListener listener) {
        if (updateCheckTask == null || updateCheckTask.isFinished()) {
            // Unlike in startSync, the listener is passed on without a wrapper.
            updateCheckTask = new UpdateChecker(listener, deviceInfo, versionService);
            ioExecutor.submit(updateCheckTask);
        } else {
            updateCheckTask.setListener(listener);
        }
    }

    @Override
    public void loadOasEnabledApps() {
        // The store key is a fixed literal, the same one used in buildDeviceInfo and
        // checkForceRegistration.
        enqueueCall(service.getOasEnabledApps("nine_apps"),
                new ResponseCallback<List<AppmallOasApp>>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(List<AppmallOasApp> body) {
                        eventPublisher.post(new AppListHolder(body));
                    }
                });
    }

    @Override
    public void loadAnnouncements() {
        // Uses the device language, not the locale country code that most other requests send.
        enqueueCall(service.getAnnouncementMessages(preferences.getUserId(), deviceInfo.getLanguage()),
                new ResponseCallback<List<String>>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(List<String> body) {
                        eventPublisher.post(new StringListHolder(body));
                    }
                });
    }

    @Override
    public void checkForceRegistration(long userId) {
        // The country comes from the locale itself. The fixed store string is upper-cased with
        // Locale.US so valueOf gets the same enum name whatever the default locale; under a
        // Turkish default, for instance, a lowercase i would not map to I.
        enqueueCall(service.isForceRegistration(userId, localeProvider.getLocale().getCountry(), StoreName.valueOf("nine_apps".toUpperCase(Locale.US))),
                new ResponseCallback<Boolean>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(Boolean body) {
                        // A true answer sends the user to registration.
                        if (body) {
                            navigator.forceRegistration();
                        }
                    }
                });
    }

    @Override
    public void loadGiftCardCatalog() {
        // for gift cards
        enqueueCall(service.getGiftCardsCatalog(localeProvider.getCountryCode()),
                new ResponseCallback<List<GiftCardImpl>>(eventPublisher, mapper) {
                    @Override
                    void onSuccess(List<GiftCardImpl> body) {
                        eventPublisher.post(new GiftCardListHolder(body));
                    }
                });
    }


    /**
     * Starts from every OfferFeedName and removes each feed that supplied an offer; each name left
     * over is tracked as an unfilled feed. Example: with three feed names and offers from only one
     * of them, two FAIL_TO_FILL_OFFER_FEED events are tracked, and with no offers all three are.
     * The loop stops early once every feed has been seen.
     */
    private void reportMissingOfferFeeds(Collection<OfferImpl> offers) {
        List<OfferFeedName> feedNameList = new ArrayList<>(Arrays.asList(OfferFeedName.values()));
        for (Offer offer : offers) {
            // A feed already removed is a no-op, while a feed string that names no constant makes
            // valueOf throw IllegalArgumentException.
            feedNameList.remove(OfferFeedName.valueOf(offer.getOfferFeed()));
            if (feedNameList.isEmpty()) {
                break;
            }
        }
        for (OfferFeedName feedName : feedNameList) {
            analytics.track(EventType.FAIL_TO_FILL_OFFER_FEED, "feed", feedName.name());
        }
    }

    /**
     * Snapshots device readings and stored ids into a DeviceImpl at call time. Preference values
     * such as the Firebase and AppsFlyer ids are whatever was last saved, so ids saved after this
     * call are not included.
     */
    private DeviceImpl buildDeviceInfo(String advertisingId) {
        DeviceImpl inf = new DeviceImpl();
        inf.setAdvertisingId(advertisingId);
        inf.setDeviceId(deviceInfo.getTelephonyDeviceId());
        inf.setModelName(deviceInfo.getDeviceModel());
        inf.setLanguageCode(deviceInfo.getSystemLanguage());
        inf.setCarrier(deviceInfo.getPackageName());
        inf.setOsVersion(deviceInfo.getSdkVersion());
        inf.setCountryIsoCode(preferences.getUserCountryIsoCode());
        inf.setStoreCode("nine_apps");
        inf.setTotalMemory(deviceInfo.getTotalMemoryKb());
        inf.setFreeMemory(deviceInfo.getFreeMemoryKb());
        inf.setFreeStorage(deviceInfo.getFreeStorageKb());
        inf.setRxNetworkTraffic(preferences.getRxNetworkTraffic());
        inf.setTxNetworkTraffic(preferences.getTxNetworkTraffic());
        inf.setAppsFlyerId(preferences.getAppsFlyerId());
        inf.setPushWooshId(pushWooshId);
        inf.setFirebaseId(preferences.getFirebaseId());
        inf.setLocation(deviceInfo.getLatitude(), deviceInfo.getLongitude());
        inf.setAccessibilityEnabled(deviceInfo.isAccessibilityServiceEnabled());
        inf.setNotificationEnabled(deviceInfo.areNotificationsEnabled());
        inf.setWifiConnection(deviceInfo.isOnWifi());
        inf.setAppVersion(deviceInfo.getAppVersionCode());
        return inf;
    }

    private <T> void enqueueCall(Call<T> call, Callback<T> callback) {
        // Every request in this class except setPassword's goes through here; the TokenRefresher
        // receives the preferences along with the call and callback.
        networkExecutor.submit(new TokenRefresher<>(preferences, call, callback));
    }

    /**
     * Runs on the main thread for each RequestPair posted to the publisher. The request is cloned
     * because a Retrofit Call can be executed only once, and the original callback is reused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerCommunicationError(RequestPair requestPair) {
        enqueueCall(requestPair.getRequest().clone(), requestPair.getCallback());
    }

    /**
     * Forwards each outcome to the caller's listener; a saved token also runs syncAfterLogin,
     * after the caller has been told.
     */
    private final class SyncListenerWrapper implements DeviceRegistrar.RegistrationListener {
        private final DeviceRegistrar.RegistrationListener listener;

        SyncListenerWrapper(DeviceRegistrar.RegistrationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTokenSaved() {
            listener.onTokenSaved();
            syncAfterLogin();
        }

        @Override
        public void onNoToken() {
            listener.onNoToken();
        }

        @Override
        public void onError() {
            listener.onError();
        }
    }
}
