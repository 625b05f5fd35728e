package com.cytaren.vx.view.activity;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.cytaren.vx.view.application.AppDriver;
import com.cytaren.vx.view.util.LockScreenService;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // Other services may be started before the lock screen service, so they are skipped until
        // one matches by filterEquals; running out of started services fails the test.
        do {
            service = app.getNextStartedService();
            assertNotNull("lock screen service started", service);
        } while (!new Intent(AppDriver.application(), LockScreenService.class).filterEquals(service));
        // Robolectric only records the start. Building the service and calling startCommand runs
        // it, so it can register for screen-off broadcasts.
        Robolectric.buildService(LockScreenService.class, service).create().startCommand(0, 1);

        // Drops the activities MainActivity already started, so the next one read is the one the
        // broadcast opens.
        app.clearNextStartedActivities();
        AppDriver.application().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is delivered on the main looper, so the receiver runs only when the looper
        // is idled.
        ShadowLooper.idleMainLooper();
        Intent started = app.getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());

        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, started).setup().get();
        // The pattern has no day of month, so the expected text changes only when the day name,
        // month or year changes.
        assertEquals(DateFormat.format("EEE, MMM yyyy", new Date()).toString(),
                ((TextView) lock.findViewById(R.id.date)).getText().toString());
        // One or two hour digits are allowed, so both 12-hour and 24-hour clocks pass.
        assertTrue(((TextView) lock.findViewById(R.id.clock)).getText().toString().matches("\\d{1,2}:\\d\\d"));
    }

    /** The calculator keeps its running total where the decimal separator is a comma. */
    @Test
    public void calculatorAddsUpInACommaLocale() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma. The old default is restored in finally,
        // because the default locale outlives the test.
        Locale.setDefault(Locale.GERMANY);
        try {
            LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
            // Adds 1.5 + 2 + 3 = 6.5; the display is expected to use a dot even in this locale.
            for (int key : new int[] {R.id.calc_1, R.id.calc_dot, R.id.calc_5, R.id.calc_add, R.id.calc_2,
                    R.id.calc_add, R.id.calc_3, R.id.calc_ans}) {
                lock.onCalcpad(lock.findViewById(key));
            }
            assertEquals("6.5 =", ((TextView) lock.findViewById(R.id.calc_display)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** Once the lock screen is destroyed, its clock stops and an incoming call no longer reaches it. */
    @Test
    public void destroyedLockScreenStopsClockAndCallListener() {
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class).setup();
        LockScreenActivity lock = controller.get();
        TextView clock = lock.findViewById(R.id.clock);
        controller.pause().stop().destroy();
        // Blanks the clock after destroy, so any later tick that rewrote it would show.
        clock.setText("");

        // Thirty seconds is enough time for a clock that is still running to tick.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // Assumes a call that reached the activity would finish it, which the isFinishing check
        // below would catch.
        shadowOf((TelephonyManager) lock.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);
        ShadowLooper.idleMainLooper();
        assertEquals("", clock.getText().toString());
        assertFalse(lock.isFinishing());
    }
}
