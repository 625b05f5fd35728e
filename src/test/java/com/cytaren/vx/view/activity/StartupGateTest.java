package com.cytaren.vx.view.activity;

import android.view.View;

import com.cytaren.vx.view.application.AppDriver;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupGateTest {

    /** The first start asks for the privacy terms; once accepted, the next start goes past them. */
    @Test
    public void privacyAcceptedOnceIsRemembered() {
        AppDriver.logIn("+447700903001", "secret123");
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        View getStarted = first.findViewById(R.id.get_started_button);
        assertNotNull("privacy dialog shown", getStarted);
        // The click accepts the terms. Idling lets the dialog's handler store the flag before it
        // is read.
        getStarted.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppDriver.preferences().isPrivacyAgreed());
        // The Wi-Fi offer follows the privacy dialog.
        assertNotNull(first.findViewById(R.id.never_ask_again_button));

        // A new activity in the same test reads the stored flag, so the privacy button must be
        // absent.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(second.findViewById(R.id.get_started_button));
    }
}
