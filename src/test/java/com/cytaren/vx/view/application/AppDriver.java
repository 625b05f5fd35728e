package com.cytaren.vx.view.application;

import android.content.Intent;
import android.widget.TextView;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.model.impl.OfferImpl;
import com.cytaren.vx.model.util.VxObjectMapper;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.activity.MainActivity;
import com.openmobileww.earnback.R;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import rewards.server.RewardsServer;

/**
 * What the job tests share: the rewards server stand-in (one per test JVM), the session and
 * preferences that the Application was injected with, and a wait that lets the app's server calls
 * come back on the main looper.
 */
public final class AppDriver {

    /**
     * Created on first use and shared by every test in the JVM. It is never stopped here, so users
     * registered earlier stay on it.
     */
    private static RewardsServer server;

    private AppDriver() {
    }

    /**
     * Synchronized, so callers racing on first use start only one server. A start failure is
     * rethrown unchecked, which fails the calling test.
     */
    public static synchronized RewardsServer server() {
        if (server == null) {
            server = new RewardsServer();
            try {
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static VXApplication application() {
        return (VXApplication) RuntimeEnvironment.getApplication();
    }

    public static SessionApi session() {
        return application().sessionApi;
    }

    public static PreferenceStore preferences() {
        return application().userPreferences;
    }

    /** Collects every event posted on the app's bus after {@link #listen()}. */
    public static final class Events {
        /**
         * Copy-on-write, so a post arriving while last() walks the list does not disturb the walk.
         */
        public final List<Object> seen = new CopyOnWriteArrayList<>();

        /**
         * The parameter type is Object, so this matches every event posted on the bus.
         */
        @Subscribe
        public void on(Object event) {
            seen.add(event);
        }

        /** The last event of this type, or null. */
        public <T> T last(Class<T> type) {
            // Walks from the end, so the most recent matching event wins.
            for (int i = seen.size() - 1; i >= 0; i--) {
                if (type.isInstance(seen.get(i))) return type.cast(seen.get(i));
            }
            return null;
        }
    }

    /** Starts collecting the events the app posts on its event bus. */
    public static Events listen() {
        Events events = new Events();
        // Each call registers a new collector, and none is unregistered here.
        application().eventBus.register(events);
        return events;
    }

    /** Runs the main looper until the condition holds, failing after 15 seconds. */
    public static void await(String what, BooleanSupplier condition) {
        // Uses a wall-clock deadline because server replies arrive from other threads, not on the
        // looper's scheduled time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idles before checking, so the condition is tested at least once even when the
            // deadline has already passed.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                // The 50 ms pause gives background threads time to post their replies.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates the user on the server and logs in through the app's session. */
    public static long logIn(String phone, String password) {
        long id = server().registerUser(phone, password);
        session().loginUser(phone, password, preferences().getAdvertisingId());
        // Login counts as done once the stored user id equals the id the server issued.
        await("login of " + phone, () -> preferences().getUserId() == id);
        return id;
    }

    /** Starts the offer through the app's session, then completes its stage on the server, crediting its points. */
    public static void earn(String phone, long offerId, long stageId) throws IOException {
        // The JSON carries only the id; every other offer field keeps the mapper's default.
        session().startOffer(new VxObjectMapper().readValue("{\"id\":" + offerId + "}", OfferImpl.class));
        // completeStage throws until the server sees the offer started, so each pass of the wait
        // retries it until it succeeds.
        await("offer " + offerId + " to start", () -> {
            try {
                server().completeStage(phone, offerId, stageId);
                return true;
            } catch (RuntimeException notStartedYet) {
                return false;
            }
        });
    }

    /** Starts MainActivity on its balance tab, as a notification does, once the user's balance shows. */
    public static MainActivity openBalance() {
        // The "showUserBalance" extra is what opens the balance tab.
        Intent intent = new Intent(application(), MainActivity.class).putExtra("showUserBalance", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        await("the balance", () -> ((TextView) activity.findViewById(R.id.balance)).getText().length() > 0);
        return activity;
    }
}
