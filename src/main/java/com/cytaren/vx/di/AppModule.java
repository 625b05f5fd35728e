package com.cytaren.vx.di;

import android.content.Context;
import android.os.Build;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleAbstractTypeResolver;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.cytaren.vx.AppConfig;
import com.cytaren.vx.common.analytics.AmazonAnalyticsTracker;
import com.cytaren.vx.common.platform.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.AppsFlyerTracker;
import com.cytaren.vx.common.analytics.CompositeTracker;
import com.cytaren.vx.common.analytics.FacebookTracker;
import com.cytaren.vx.common.analytics.PushwooshTracker;
import com.cytaren.vx.common.platform.storage.BasicStorage;
import com.cytaren.vx.common.platform.storage.CurrencyFormatterFactory;
import com.cytaren.vx.common.platform.storage.DefaultStorageMgr;
import com.cytaren.vx.common.platform.storage.StorageFactory;
import com.cytaren.vx.common.platform.storage.StorageServiceMgr;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.EventBusPublisher;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.model.dto.HistoryEventDto;
import com.cytaren.vx.model.read.HistoryEvent;
import com.cytaren.vx.model.read.ProtocolHeaders;
import com.cytaren.vx.model.util.VxObjectMapper;
import com.cytaren.vx.service.VxService;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.session.SessionManager;
import com.cytaren.vx.version.service.VxVersionService;
import com.cytaren.vx.view.activity.InitPresenter;
import com.cytaren.vx.view.activity.MainPresenter;
import com.cytaren.vx.view.fragment.AccountPresenter;
import com.cytaren.vx.view.fragment.BusNavigator;
import com.cytaren.vx.view.fragment.ConfirmationCodePresenter;
import com.cytaren.vx.view.fragment.DashboardPresenter;
import com.cytaren.vx.view.fragment.ProfilePresenter;
import com.cytaren.vx.view.fragment.SettingsPresenter;
import com.cytaren.vx.view.fragment.StatusPresenter;
import com.cytaren.vx.view.util.DeviceInfo2;
import com.cytaren.vx.view.util.NavigationHelper;
import com.cytaren.vx.view.util.ViewUtilManager;

import g.ac;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates the app's shared objects. Every provide method builds a new instance on each call, so
 * any reuse has to come from whoever calls these methods.
 */
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Each call wraps its own new EventBus. Two publishers from separate calls share no
     * subscribers.
     */
    public EventPublisher provideEventBus() {
        return new EventBusPublisher(new EventBus());
    }

    public Navigator provideFragmentHelper(EventPublisher bus) {
        return new BusNavigator(bus);
    }

    public AppEnvironment provideViewUtil() {
        return new DeviceInfo2(context);
    }

    public ViewUtilManager provideViewUtilManager(EventPublisher bus, PreferenceStore config) {
        return new ViewUtilManager(context, bus, config);
    }

    /**
     * Maps the abstract HistoryEvent to HistoryEventDto, so reading JSON into HistoryEvent builds
     * the DTO instead of failing on a type that cannot be instantiated.
     */
    public ObjectMapper provideObjectMapper() {
        SimpleAbstractTypeResolver simpleAbstract = new SimpleAbstractTypeResolver();
        simpleAbstract.addMapping(HistoryEvent.class, HistoryEventDto.class);
        SimpleModule module = new SimpleModule();
        module.setAbstractTypes(simpleAbstract);

        ObjectMapper mapper = new VxObjectMapper();
        mapper.registerModule(module);

        return mapper;
    }

    /**
     * The config argument is not passed on; the helper gets only the context.
     */
    public NavigationHelper provideScreenHelper(PreferenceStore config) {
        return new NavigationHelper(context);
    }

    /**
     * Passes the four trackers in this order; only the Pushwoosh one takes the environment instead
     * of the context.
     */
    public AnalyticsTracker provideDataSource(AppEnvironment manager) {
        return new CompositeTracker(
                new AmazonAnalyticsTracker(context),
                new AppsFlyerTracker(context),
                new FacebookTracker(context),
                new PushwooshTracker(manager)
        );
    }

    public SessionApi provideVxRepository(EventPublisher bus, Navigator helper, VxService vxService, VxVersionService versionService, PreferenceStore config, AppEnvironment manager, CurrencyFormatterFactory storage, ObjectMapper mapper, AnalyticsTracker dataSource, LocaleProvider account, NavigationHelper screen) {
        // One thread per available processor, e.g. 8 cores give 8 threads.
        ExecutorService ioExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        // A single thread, so network tasks run one at a time in the order they were submitted.
        ExecutorService networkExecutor = Executors.newFixedThreadPool(1);
        // The repository gets the screen taken from the helper, not the helper itself.
        return new SessionManager(bus, helper, vxService, versionService, config, manager, storage, mapper, dataSource, account, screen.getScreen(), ioExecutor, networkExecutor);
    }

    LocaleProvider provideAccountManager(Context context, PreferenceStore config, AppEnvironment manager, StorageServiceMgr storage) {
        return new StorageFactory(context, config, manager, storage);
    }

    public CurrencyFormatterFactory provideStorage() {
        return new BasicStorage(context);
    }

    public StorageServiceMgr provideStorageHelper() {
        return new DefaultStorageMgr(context);
    }

    public PreferenceStore provideConfig() {
        // Fills in AppConfig.server only when nothing is stored, so a saved server survives
        // restarts.
        PreferenceStore config = f.b.a.a_2.a(context, PreferenceStore.class);
        if (config.getServer()== null) {
            config.setServer(AppConfig.server);
        }
        return config;
    }

    /**
     * Uses toLanguageTag from API 21 on. Older devices get language and country joined by a
     * hyphen, e.g. "en-US", or "en-" when the country is empty.
     */
    private static String localeTag(Locale locale) {
        return (android.os.Build.VERSION.SDK_INT >= 21) ? locale.toLanguageTag() : (locale.getLanguage() + "-" + locale.getCountry());    }

    private static String buildBaseUrl(PreferenceStore config) {
        return String.format("https://%s/", config.getServer().getHost());
    }

    /**
     * The base URL is read once here, so a later server change in config does not reach a service
     * that is already built.
     */
    public VxService provideVxService(ObjectMapper mapper, final PreferenceStore config) {
        final g.x.a_2 builder = new g.x()
                .y()
                .a(true)
                .a(15, TimeUnit.SECONDS)
                .b(15, TimeUnit.SECONDS);

        // Adds one Cookie header per stored cookie. A null cookie set adds none.
        builder.a(new g.u() {
            @Override
            public ac a(g.u.a_2 chain) throws IOException {
                g.aa r = chain.a();
                g.aa.a_2 revisedBuilder = r.e();
                if (config.getCookies() != null) {
                    for (String cookie : config.getCookies()) {
                        revisedBuilder.b("Cookie", cookie);
                    }
                }
                return chain.a(revisedBuilder.a());
            }
        });

        // Stores the Set-Cookie values only when the response carries some, so a response without
        // them keeps the earlier cookies. The HashSet drops duplicate values.
        builder.a(new g.u() {
            @Override
            public ac a(g.u.a_2 chain) throws IOException {
                ac response = chain.a(chain.a());
                if (!response.a("Set-Cookie").isEmpty()) {
                    config.setCookies(new HashSet(response.a("Set-Cookie")));
                }
                return response;
            }
        });

        builder.b(new g.u() {
            @Override
            public ac a(g.u.a_2 chain) throws IOException {
                // always setting the accept-language header
                g.aa.a_2 revisedBuilder = chain.a().e();
                // Read on every request, so a change of the default locale applies without
                // rebuilding the service.
                String locale = localeTag(Locale.getDefault());

                revisedBuilder.b(ProtocolHeaders.ACCEPT_LANGUAGE.toString(), locale);

                // need to insert if currently existing
                String token = config.getToken();
                if(token != null) {
                    // Skipped while no token is stored.
                    revisedBuilder.b(ProtocolHeaders.TOKEN.toString(), token);
                }

                if(config.getAdvertisingId() != null) {
                    // Skipped while no advertising id is stored.
                    revisedBuilder.b(ProtocolHeaders.ADVERTISING_ID.toString(), config.getAdvertisingId());
                }

                // want to check if user_id exists
                if(config.getUserId() > 0L) {
                    // Sent only for ids above zero, so 0 counts as no user.
                    revisedBuilder.b(ProtocolHeaders.USER_ID.toString(), String.valueOf(config.getUserId()));
                }

                return chain.a(revisedBuilder.a());
            }
        });

        g.b.a_2.b_2 logger = new g.b.a_2.b_2() {
            @Override
            public void a(String message) {
                log.debug("OkHttp: {}", message);
            }
        };
        // request lines only, so the token and cookie headers stay out of the log
        g.b.a_2 loggingInterceptor = new g.b.a_2(logger)
                .a(g.b.a_2.a_3.BASIC);
        // Registered through b, like the header step above, not through a like the cookie steps.
        builder.b(loggingInterceptor);

        return new i.m.a_2()
                .a(buildBaseUrl(config))
                .a(builder.a())
                .a(i.a.a.a_2.a(mapper))
                .a()
                .a(VxService.class);
    }

    /**
     * A separate client with a fixed base URL and no cookie, token or locale headers.
     */
    public VxVersionService provideVxVersionService(ObjectMapper mapper, final PreferenceStore config) {
        final g.x.a_2 builder = new g.x()
                .y()
                .a(true)
                .a(15, TimeUnit.SECONDS)
                .b(15, TimeUnit.SECONDS);

        g.b.a_2.b_2 logger = new g.b.a_2.b_2() {
            @Override
            public void a(String message) {
                log.debug("OkHttp: {}", message);
            }
        };
        // Logs at BODY level through the same "VX" logger, registered through a.
        g.b.a_2 loggingInterceptor = new g.b.a_2(logger)
                .a(g.b.a_2.a_3.BODY);
        builder.a(loggingInterceptor);

        return new i.m.a_2()
                .a("https://api.store.example")
                .a(builder.a())
                .a(i.a.a.a_2.a(mapper))
                .a()
                .a(VxVersionService.class);
    }

    public AccountPresenter provideAccountPresenter(SessionApi repository, LocaleProvider account, PreferenceStore config, EventPublisher bus) {
        return new AccountPresenter(repository, account, config, bus);
    }

    public StatusPresenter provideStatusPresenter(SessionApi repository, PreferenceStore config, EventPublisher bus) {
        return new StatusPresenter(repository, config, bus);
    }

    public ProfilePresenter provideProfilePresenter(SessionApi repository, PreferenceStore config, EventPublisher bus) {
        return new ProfilePresenter(repository, config, bus);
    }

    ConfirmationCodePresenter provideHomeFragment(SessionApi repository, AnalyticsTracker dataSource, PreferenceStore config, EventPublisher bus) {
        return new ConfirmationCodePresenter(repository, dataSource, config, bus);
    }

    SettingsPresenter provideSettingsPresenter(SessionApi repository, Navigator helper, PreferenceStore config, StorageServiceMgr storage, AnalyticsTracker dataSource, LocaleProvider account, EventPublisher bus) {
        return new SettingsPresenter(repository, helper, config, storage, dataSource, account, bus);
    }

    InitPresenter provideLoginActivity(SessionApi repository, PreferenceStore config) {
        return new InitPresenter(repository, config);
    }

    MainPresenter provideSplashActivity(EventPublisher bus) {
        return new MainPresenter(bus);
    }

    DashboardPresenter provideDashboardPresenter(SessionApi repository, EventPublisher bus, PreferenceStore config) {
        return new DashboardPresenter(repository, bus, config);
    }

    /**
     * One logger named "VX" is shared by both logging blocks above.
     */
    private final static Logger log = LoggerFactory.getLogger("VX");
}
