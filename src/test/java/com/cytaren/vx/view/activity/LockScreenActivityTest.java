package com.cytaren.vx.view.activity;

import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.cytaren.vx.view.application.AppDriver;
import com.cytaren.vx.view.util.LockScreenService;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

    /** With the setting on, the main screen starts the service, and turning the screen off opens the lock screen. */
    @Test
    public void screenOffOpensLockScreen() {
        AppDriver.logIn("+447700903002", "secret123");
        AppDriver.preferences().setShowLockScreen(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowApplication app = shadowOf(AppDriver.application());
        Intent service;
        do {
            service = app.getNextStartedService();
            assertNotNull("lock screen service started", service);
        } while (!new Intent(AppDriver.application(), LockScreenService.class).filterEquals(service));
        Robolectric.buildService(LockScreenService.class, service).create().startCommand(0, 1);

        app.clearNextStartedActivities();
        AppDriver.application().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        Intent started = app.getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());

        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, started).setup().get();
        assertEquals(DateFormat.format("EEE, MMM yyyy", new Date()).toString(),
                ((TextView) lock.findViewById(R.id.date)).getText().toString());
        assertTrue(((TextView) lock.findViewById(R.id.clock)).getText().toString().matches("\\d{1,2}:\\d\\d"));
    }
}
