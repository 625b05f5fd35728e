package rewards.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the rewards server and the app store's version check: HTTPS on the loopback
 * address, answering the paths the app calls with the work done in {@link Rewards}.
 * <p>
 * Its certificate is the key entry of a PKCS12 file made at build time (see pom.xml): the path
 * comes from {@code rewards.server.keystore}, else {@code javax.net.ssl.trustStore}, else
 * target/rewards-server/rewards.p12; the password from {@code rewards.server.storepass}, else
 * {@code javax.net.ssl.trustStorePassword}. The address is {@code rewards.server.address} (127.0.0.1), the port {@code rewards.server.port} (443).
 * Codes that a real server would send by SMS are printed to stdout.
 */
public final class RewardsServer {

    private static final String DEFAULT_KEYSTORE = "target/rewards-server/rewards.p12";
    private static final String DEFAULT_PASSWORD = "rewards-stand-in";

    private interface Route {
        Object handle(Request request);
    }

    private static final class Request {
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        final JsonNode body;

        Request(HttpExchange exchange, JsonNode body) {
            this.exchange = exchange;
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(decode(name), decode(value));
                }
            }
        }

        String q(String name) {
            return query.get(name);
        }

        long userId() {
            try {
                return Long.parseLong(query.getOrDefault("userId", "0"));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "USER_NOT_FOUND");
            }
        }

        String token() {
            return exchange.getRequestHeaders().getFirst("token");
        }

        /** A @Body String arrives JSON-encoded (a quoted string). */
        String bodyText() {
            return body == null || body.isNull() ? null : body.asText();
        }
    }

    private final ObjectMapper json = new ObjectMapper()
            .setNodeFactory(JsonNodeFactory.withExactBigDecimals(true))
            .enable(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN);
    private final Rewards rewards = new Rewards(json);
    private final Map<String, Route> routes = new HashMap<>();
    private final int port;
    private HttpsServer server;
    private ExecutorService executor;

    public RewardsServer() {
        this(Integer.getInteger("rewards.server.port", 443));
    }

    public RewardsServer(int port) {
        this.port = port;
        Rewards r = rewards;
        route("POST /v1/device/reportDevice", q -> r.reportDevice(q.userId(), q.body));
        route("POST /v1/user/reqConfirmCode", q -> {
            r.requestRegistrationCode(q.q("username"), q.q("advertisingId"));
            return null;
        });
        route("POST /v1/user/create", q -> r.createUser(q.q("username"), q.q("passwordHash"), q.q("email"),
                q.q("confirmCode"), q.q("advertisingId")));
        route("POST /v1/user/auth", q -> r.login(q.q("username"), q.q("passwordHash"), q.q("advertisingId")));
        route("PUT /v1/otp/recoverPassword", q -> {
            r.recoverPassword(q.q("username"));
            return null;
        });
        route("POST /v2/otp/setPassowrd", q -> r.setPassword(q.q("advertisingId"), q.q("username"), q.q("password"),
                q.q("recoveryCode")));
        route("GET /v1/user/isForceRegistration", q -> r.isForceRegistration(q.userId(), q.token()));
        route("GET /v1/user", q -> r.user(q.userId(), q.token()));
        route("POST /v1/user/getHistory", q -> r.history(q.userId(), q.token()));
        route("GET /v1/offer/available", q -> r.availableOffers(q.userId(), q.token(), q.q("country")));
        route("POST /v2/user/startOffer", q -> r.startOffer(q.userId(), q.token(), q.q("advertisingId"), q.body));
        route("GET /v1/offer/inProgress", q -> r.offersInProgress(q.userId(), q.token()));
        route("GET /v1/announcement/messages", q -> r.announcements());
        route("GET /v1/redemption/products", q -> r.products(q.q("msisdn"), q.q("operatorid")));
        route("GET /v1/redemption/operators", q -> r.operators(q.q("country")));
        route("POST /v2/redemption/redeem/airtime/reqConfirmCode",
                q -> r.requestAirtimeCode(q.userId(), q.token(), q.q("destinationMsisdn")));
        route("POST /v2/redemption/redeem/airtime/complete", q -> {
            r.completeAirtime(q.userId(), q.token(), q.q("destinationMsisdn"), q.q("operatorid"), q.q("product"),
                    q.q("confirmCode"));
            return null;
        });
        route("POST /v2/redemption/redeem/paypal/reqConfirmCode", q -> {
            r.requestPayPalCode(q.userId(), q.token(), q.q("payee"));
            return null;
        });
        route("POST /v2/redemption/redeem/paypal/complete", q -> {
            r.completePayPal(q.userId(), q.token(), q.q("payee"), q.q("amount"), q.q("confirmCode"));
            return null;
        });
        route("GET /v1/catalog/giftCard", q -> r.giftCards(q.q("countryCode")));
        route("GET /v1/appmall/oasApp", q -> r.oasApps(q.q("storeCode")));
        route("GET /v1/referral/config", q -> r.referralConfig());
        route("GET /v1/referral/statistic", q -> r.referralStatistic(q.userId(), q.token()));
        route("POST /v1/referral/generate", q -> r.generateReferralUrl(q.userId(), q.token()));
        route("POST /v1/referral/approve", q -> {
            r.approveReferral(q.userId(), q.token(), q.bodyText());
            return null;
        });
        route("POST /v1/package/preinstalled", q -> {
            r.packagesPreinstalled(q.q("advertisingId"), q.bodyText());
            return null;
        });
        route("POST /v1/package/added", q -> {
            r.packageAdded(q.q("advertisingId"), q.q("packageName"));
            return null;
        });
        route("POST /v1/package/removed", q -> {
            r.packageRemoved(q.q("advertisingId"), q.q("packageName"));
            return null;
        });
        route("GET /v1/device/updateFirebaseId", q -> {
            r.updateFirebaseId(q.q("advertisingId"), q.q("firebaseId"));
            return null;
        });
        route("GET /v1/device/appsFlyerParams", q -> {
            r.appsFlyerParams(q.q("advertisingId"), q.q("appsFlyerId"), q.q("attribution"));
            return null;
        });
        route("POST /oas/", q -> r.versionCheck(q.q("module"), q.q("packageName")));
    }

    private void route(String key, Route route) {
        routes.put(key, route);
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        try {
            String path = System.getProperty("rewards.server.keystore",
                    System.getProperty("javax.net.ssl.trustStore", DEFAULT_KEYSTORE));
            char[] password = System.getProperty("rewards.server.storepass",
                    System.getProperty("javax.net.ssl.trustStorePassword", DEFAULT_PASSWORD)).toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(path)) {
                keyStore.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("rewards.server.address", "127.0.0.1")), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot set up TLS for the rewards server", e);
        }
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        Rewards.log("listening on https://" + server.getAddress().getAddress().getHostAddress() + ":" + port);
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        Rewards.log("stopped");
    }

    /** The last code "sent by SMS" to this phone number (registration, recovery or redemption), or null. */
    public String lastSmsCode(String phone) {
        return rewards.lastSmsCode(phone);
    }

    /** Creates a registered user directly (no SMS step); returns its id. */
    public long registerUser(String phone, String password) {
        return rewards.registerUser(phone, password);
    }

    /** Completes one stage of an offer the user started, crediting its points as an install would. */
    public void completeStage(String phone, long offerId, long stageId) {
        rewards.completeStage(phone, offerId, stageId);
    }

    /** The user's balance in points. */
    public long points(String phone) {
        return rewards.points(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out = new byte[0];
        String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        try (InputStream in = exchange.getRequestBody()) {
            Route route = routes.get(key);
            if (route == null) throw new ApiError(404, "NOT_ALLOWED");
            byte[] body = in.readAllBytes();
            JsonNode parsed = body.length == 0 ? null : json.readTree(body);
            Object result = route.handle(new Request(exchange, parsed));
            if (result != null) out = json.writeValueAsBytes(result);
        } catch (ApiError e) {
            status = e.status;
            out = json.writeValueAsBytes(e.code);
        } catch (IOException | RuntimeException e) {
            status = e instanceof IOException ? 400 : 500;
            out = json.writeValueAsBytes("INTERNAL_SERVER_ERROR");
            Rewards.log(key + " failed: " + e);
        }
        Rewards.log(key + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the stand-in on its own until the process is stopped. */
    public static void main(String[] args) throws IOException {
        RewardsServer server = new RewardsServer(args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("rewards.server.port", 443));
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
