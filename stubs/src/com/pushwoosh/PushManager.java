// Stand-in for the Pushwoosh 4.x PushManager (the served SDK ships a class com.pushwoosh.internal.a
// that clashes with the project's com/pushwoosh/internal/a package). It registers through the
// project's own registrar e_2; nothing here reaches the network.
package com.pushwoosh;

import android.content.Context;
import android.content.SharedPreferences;

import com.pushwoosh.internal.a.c_2;
import com.pushwoosh.internal.a.e_2;

import java.util.UUID;

public class PushManager {

    private static PushManager instance;

    private final Context context;
    private final c_2 registrar;

    private PushManager(Context context) {
        this.context = context;
        this.registrar = new e_2(context);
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
        registrar.a(context);
    }

    public void registerForPushNotifications() {
        registrar.b(context);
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
