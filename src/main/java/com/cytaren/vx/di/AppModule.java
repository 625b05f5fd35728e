/*
 * Holds the application Context and builds the app's shared objects on request: the event bus and
 * navigator, device info, the Jackson mapper, analytics, the session repository, two Retrofit HTTP
 * services and the screen presenters. Apart from getContext, each method constructs its object on
 * every call, and the module keeps no state besides the context. The factory classes call these
 * methods, passing in objects they obtain from other factories. The PreferenceStore ties much of
 * it together: the VxService client reads the server host, cookies, token, advertising id and user
 * id from it, and writes received cookies back to it.
 */
package com.cytaren.vx.di;

import android.content.Context;
import android.os.Build;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleAbstractTypeResolver;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.cytaren.vx.AppConfig;
import com.cytaren.vx.common.analytics.AmazonAnalyticsTracker;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.AppsFlyerTracker;
import com.cytaren.vx.common.analytics.CompositeTracker;
import com.cytaren.vx.common.analytics.FacebookTracker;
import com.cytaren.vx.common.analytics.PushwooshTracker;
import com.cytaren.vx.common.core.device.InstalledPackageSource;
import com.cytaren.vx.common.core.device.PackageLister;
import com.cytaren.vx.common.core.device.TelephonyPhoneNumberProvider;
import com.cytaren.vx.common.core.device.CountryLocaleProvider;
import com.cytaren.vx.common.core.device.PhoneNumberProvider;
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
import com.cytaren.vx.view.fragment.AirtimeRedeemPresenter;
import com.cytaren.vx.view.fragment.BusNavigator;
import com.cytaren.vx.view.fragment.ConfirmationCodePresenter;
import com.cytaren.vx.view.fragment.GiftCardsPresenter;
import com.cytaren.vx.view.fragment.ReferralPresenter;
import com.cytaren.vx.view.fragment.RegistrationPresenter;
import com.cytaren.vx.view.fragment.PayPalRedeemPresenter;
import com.cytaren.vx.view.util.DeviceInfo2;
import com.cytaren.vx.view.util.NavigationHelper;
import com.cytaren.vx.view.util.ViewUtilManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.orange_box.storebox.StoreBox;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class AppModule {

    /**
     * This context goes into the device, analytics, view and preference objects built here. The
     * class never null-checks it, so a null shows up only when a consumer uses it, or in
     * ContextFactory.get.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Each call wraps a brand-new EventBus, so publishers and subscribers meet only if they
     * receive the same EventPublisher instance.
     */
    public EventPublisher provideEventBus() {
        return new EventBusPublisher(new EventBus());
    }

    public Navigator provideNavigator(EventPublisher bus) {
        return new BusNavigator(bus);
    }

    public AppEnvironment provideAppEnvironment() {
        return new DeviceInfo2(context);
    }

    public ViewUtilManager provideViewUtilManager(EventPublisher bus, PreferenceStore config) {
        return new ViewUtilManager(context, bus, config);
    }

    /**
     * Maps HistoryEvent to HistoryEventDto, so wherever Jackson must build a value declared as
     * HistoryEvent it creates a HistoryEventDto. For example, a List<HistoryEvent> field in a
     * response is filled with HistoryEventDto objects. The mapping is added as a module on top of
     * VxObjectMapper.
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

    public NavigationHelper provideNavigationHelper(PreferenceStore config) {
        return new NavigationHelper(context);
    }

    /**
     * Puts four trackers behind one CompositeTracker. Only the Pushwoosh tracker takes the device
     * info; the other three take the module's context.
     */
    public AnalyticsTracker provideAnalyticsTracker(AppEnvironment deviceInfo) {
        return new CompositeTracker(
                new AmazonAnalyticsTracker(context),
                new AppsFlyerTracker(context),
                new FacebookTracker(context),
                new PushwooshTracker(deviceInfo)
        );
    }

    public SessionApi provideSessionApi(EventPublisher bus, Navigator navigator, VxService vxService, VxVersionService versionService, PreferenceStore config, AppEnvironment deviceInfo, PackageLister packageLister, ObjectMapper mapper, AnalyticsTracker analytics, LocaleProvider localeProvider, NavigationHelper navigationHelper) {
        // The pool size follows the processor count at call time, so an eight-core device gets 8
        // threads. The network executor has one thread, so its tasks run one at a time in
        // submission order. Both pools are created anew on each call.
        ExecutorService ioExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        ExecutorService networkExecutor = Executors.newFixedThreadPool(1);
        // The repository gets the Pushwoosh hardware id taken from the helper, not the helper itself.
        return new SessionManager(bus, navigator, vxService, versionService, config, deviceInfo, packageLister, mapper, analytics, localeProvider, navigationHelper.getHwid(), ioExecutor, networkExecutor);
    }

    /**
     * The context parameter shadows the field, so the Context passed in by the caller is used
     * here, not the one the module holds.
     */
    LocaleProvider provideLocaleProvider(Context context, PreferenceStore config, AppEnvironment deviceInfo, PhoneNumberProvider phoneNumbers) {
        return new CountryLocaleProvider(context, config, deviceInfo, phoneNumbers);
    }

    public PackageLister providePackageLister() {
        return new InstalledPackageSource(context);
    }

    public PhoneNumberProvider providePhoneNumberProvider() {
        return new TelephonyPhoneNumberProvider(context);
    }

    /**
     * When no app server has been stored yet, the default from AppConfig.server is written. This
     * ensures buildBaseUrl finds a value when provideVxService runs against this store.
     */
    public PreferenceStore providePreferenceStore() {
        PreferenceStore config = StoreBox.create(context, PreferenceStore.class);
        if (config.getVxAppServer()== null) {
            config.setVxAppServer(AppConfig.server);
        }
        return config;
    }

    /**
     * Builds a language tag such as en-US. From Lollipop on it uses toLanguageTag. Before that it
     * joins language and country with a dash, so a locale without a country gives a value like
     * fr-.
     */
    private static String localeTag(Locale locale) {
        return (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? locale.toLanguageTag() : (locale.getLanguage() + "-" + locale.getCountry());    }

    /**
     * Keeps only the host part of the stored server value, prefixes the https scheme and appends
     * the trailing slash that Retrofit needs in a base URL. If no server is stored, getVxAppServer
     * returns null and this throws a NullPointerException.
     */
    private static String buildBaseUrl(PreferenceStore config) {
        return String.format("https://%s/", config.getVxAppServer().getHost());
    }

    /**
     * Request path: the two application interceptors run first, in the order added (cookie
     * headers, then Set-Cookie capture), and then the network interceptors (custom headers, then
     * BASIC logging). Connect and read timeouts are both 15 seconds, and redirects between http
     * and https are followed.
     */
    public VxService provideVxService(ObjectMapper mapper, final PreferenceStore config) {
        final OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .followSslRedirects(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request r = chain.request();
                Request.Builder revisedBuilder = r.newBuilder();
                // Each stored cookie string becomes its own Cookie header. A null set adds none,
                // and the request passes through unchanged.
                if (config.getCookies() != null) {
                    for (String cookie : config.getCookies()) {
                        revisedBuilder.addHeader("Cookie", cookie);
                    }
                }
                return chain.proceed(revisedBuilder.build());
            }
        });

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // This runs after the cookie step on the way out, so on the way back it sees the
                // response first. Any Set-Cookie headers replace the whole stored set. For
                // example, one new cookie leaves a set of one, while a response with no Set-Cookie
                // keeps the stored cookies as they are.
                Response response = chain.proceed(chain.request());
                if (!response.headers("Set-Cookie").isEmpty()) {
                    config.setCookies(new HashSet(response.headers("Set-Cookie")));
                }
                return response;
            }
        });

        // As a network interceptor this runs once per network attempt, so each redirect or retry
        // also carries these headers.
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // always setting the accept-language header
                Request.Builder revisedBuilder = chain.request().newBuilder();
                String locale = localeTag(Locale.getDefault());

                revisedBuilder.addHeader(ProtocolHeaders.ACCEPT_LANGUAGE.toString(), locale);

                // need to insert if currently existing
                String token = config.getUserToken();
                if(token != null) {
                    revisedBuilder.addHeader(ProtocolHeaders.TOKEN.toString(), token);
                }

                // getAdvertisingId is called twice, once for the check and once for the value. The
                // header is added only when the first call returns non-null.
                if(config.getAdvertisingId() != null) {
                    revisedBuilder.addHeader(ProtocolHeaders.ADVERTISING_ID.toString(), config.getAdvertisingId());
                }

                // want to check if user_id exists
                if(config.getUserId() > 0L) {
                    // A user id of zero or below counts as absent, so that case sends no user id
                    // header.
                    revisedBuilder.addHeader(ProtocolHeaders.USER_ID.toString(), String.valueOf(config.getUserId()));
                }

                return chain.proceed(revisedBuilder.build());
            }
        });

        // Sends each OkHttp log line to the SLF4J logger named VX, at debug level.
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                log.debug("OkHttp: {}", message);
            }
        };
        // request lines only, so the token and cookie headers stay out of the log
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger)
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Registered through addNetworkInterceptor, like the header step above, not through
        // addInterceptor like the cookie steps.
        builder.addNetworkInterceptor(loggingInterceptor);

        // The base URL is computed once, here, so changing the stored server afterwards does not
        // affect an already built service. Responses are decoded with the mapper passed in.
        return new Retrofit.Builder()
                .baseUrl(buildBaseUrl(config))
                .client(builder.build())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .build()
                .create(VxService.class);
    }

    /**
     * Builds a second, independent client for the version service against a fixed host. It has the
     * same timeouts but none of the cookie, token, language or user headers of the main client.
     */
    public VxVersionService provideVxVersionService(ObjectMapper mapper, final PreferenceStore config) {
        final OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .followSslRedirects(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);

        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                log.debug("OkHttp: {}", message);
            }
        };
        // Logs at BODY level through the same "VX" logger, registered through addInterceptor.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger)
                .setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        return new Retrofit.Builder()
                .baseUrl("https://api.store.example")
                .client(builder.build())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .build()
                .create(VxVersionService.class);
    }

    public AirtimeRedeemPresenter provideAirtimeRedeemPresenter(SessionApi repository, LocaleProvider localeProvider, PreferenceStore config, EventPublisher bus) {
        return new AirtimeRedeemPresenter(repository, localeProvider, config, bus);
    }

    public PayPalRedeemPresenter providePayPalRedeemPresenter(SessionApi repository, PreferenceStore config, EventPublisher bus) {
        return new PayPalRedeemPresenter(repository, config, bus);
    }

    public ReferralPresenter provideReferralPresenter(SessionApi repository, PreferenceStore config, EventPublisher bus) {
        return new ReferralPresenter(repository, config, bus);
    }

    /**
     * From here on the presenter methods are package-private, unlike the three above, so they are
     * reachable from the factories in this package.
     */
    ConfirmationCodePresenter provideConfirmationCodePresenter(SessionApi repository, AnalyticsTracker analytics, PreferenceStore config, EventPublisher bus) {
        return new ConfirmationCodePresenter(repository, analytics, config, bus);
    }

    RegistrationPresenter provideRegistrationPresenter(SessionApi repository, Navigator navigator, PreferenceStore config, PhoneNumberProvider phoneNumbers, AnalyticsTracker analytics, LocaleProvider localeProvider, EventPublisher bus) {
        return new RegistrationPresenter(repository, navigator, config, phoneNumbers, analytics, localeProvider, bus);
    }

    InitPresenter provideInitPresenter(SessionApi repository, PreferenceStore config) {
        return new InitPresenter(repository, config);
    }

    MainPresenter provideMainPresenter(EventPublisher bus) {
        return new MainPresenter(bus);
    }

    GiftCardsPresenter provideGiftCardsPresenter(SessionApi repository, EventPublisher bus, PreferenceStore config) {
        return new GiftCardsPresenter(repository, bus, config);
    }

    /**
     * Declared last but static, so it is initialized when the class loads, before any of the
     * anonymous loggers above can call it.
     */
    private final static Logger log = LoggerFactory.getLogger("VX");
}
