// Stand-in for the Pushwoosh 4.x PushManager (the served SDK registers through its own registrar,
// not the project's, and needs GCM classes that its pom does not declare). It registers through the
// project's own PushRegistrarGCM; nothing here reaches the network.
package com.pushwoosh;

import android.content.Context;
import android.content.SharedPreferences;

import com.pushwoosh.internal.registrar.PushRegistrar;
import com.pushwoosh.internal.registrar.PushRegistrarGCM;

import java.util.UUID;

public class PushManager {

    private static PushManager instance;

    private final Context context;
    private final PushRegistrar registrar;

    private PushManager(Context context) {
        this.context = context;
        this.registrar = new PushRegistrarGCM(context);
    }

    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Checks that the app is set up for push (ids, Play services, manifest); throws if it is not.
     */
    public void onStartup(Context context) throws Exception {
        registrar.checkSetup(context);
    }

    public void registerForPushNotifications() {
        registrar.register(context);
    }

    /**
     * The device's push id: made once and kept in the SDK's own preferences.
     */
    public static String getPushwooshHWID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.pushwoosh.registration", Context.MODE_PRIVATE);
        String hwid = prefs.getString("hwid", null);
        if (hwid == null) {
            hwid = UUID.randomUUID().toString();
            prefs.edit().putString("hwid", hwid).apply();
        }
        return hwid;
    }
}
