package com.cytaren.vx.view.application;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import rewards.server.RewardsServer;

/**
 * What the job tests share: the rewards server stand-in (one per test JVM), the session and
 * preferences that the Application was injected with, and a wait that lets the app's server calls
 * come back on the main looper.
 */
public final class AppDriver {

    private static RewardsServer server;

    private AppDriver() {
    }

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
        return application().balanceManager;
    }

    public static PreferenceStore preferences() {
        return application().userPreferences;
    }

    public static EventPublisher bus() {
        return application().appInitializer;
    }

    /** Runs the main looper until the condition holds, failing after 15 seconds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates the user on the server and logs in through the app's session. */
    public static long logIn(String phone, String password) {
        long id = server().registerUser(phone, password);
        session().loginUser(phone, password, "GB");
        await("login of " + phone, () -> preferences().getUserId() == id);
        return id;
    }
}
