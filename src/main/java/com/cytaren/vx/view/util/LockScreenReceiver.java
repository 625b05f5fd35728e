/*
 * Opens the lock screen activity when the screen turns off or on or the device finishes booting,
 * but only while the stored setting allows it.
 */
package com.cytaren.vx.view.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.di.AppInjector;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LockScreenReceiver extends BroadcastReceiver {

    private static final Logger log = LoggerFactory.getLogger(LockScreenReceiver.class);

    @Inject PreferenceStore settings;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        AppInjector.INSTANCE.getComponent().inject(this);

        // The setting is read first, so with the feature off the action is never checked. Any
        // other action is ignored.
        if (settings.isShowLockScreen() && (Intent.ACTION_SCREEN_OFF.equals(action) || Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_BOOT_COMPLETED.equals(action))) {
            try {
                // The activity class is looked up by name at run time. If it cannot be found or
                // started, the error is logged and nothing else happens.
                Class<?> activity = Class.forName("com.cytaren.vx.view.activity.LockScreenActivity");
                Intent lockscreen = new Intent(context, activity);
                // NEW_TASK is needed to start an activity from a receiver's context, which is not
                // an Activity.
                lockscreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(lockscreen);
            } catch (Exception e) {
                log.error("onReceive({}): {}", intent, e.toString());
            }
        }
    }
}
