package com.cytaren.vx.view.fragment;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.cytaren.vx.tasks.DeviceRegistrar;
import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    /** The menu's about screen shows the SIM's number with its country and currency, and the advertising id. */
    @Test
    public void showsPhoneCountryAndAdvertisingId() {
        // The device registration the launcher starts stores the advertising id.
        AppDriver.server();
        // The callbacks are empty; the test waits on the stored advertising id instead.
        AppDriver.session().startSync(new DeviceRegistrar.RegistrationListener() {
            @Override public void onTokenSaved() { }
            @Override public void onNoToken() { }
            @Override public void onError() { }
        });
        AppDriver.await("the advertising id", () -> AppDriver.preferences().getAdvertisingId() != null);
        // The permission is granted before the screen opens, so the about screen may read the SIM
        // number set next.
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) AppDriver.application().getSystemService(Context.TELEPHONY_SERVICE))
                .setLine1Number("+447700902006");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        // The build_version view appearing marks the about screen as created.
        AppDriver.await("the about screen", () -> activity.findViewById(R.id.build_version) != null);

        assertEquals("+447700902006", text(activity, R.id.phone_number));
        // Country and currency are expected to follow from the +44 number.
        assertEquals("United Kingdom", text(activity, R.id.country));
        assertEquals("GBP", text(activity, R.id.currency));
        assertEquals(AppDriver.preferences().getAdvertisingId(), text(activity, R.id.advertising_id));
    }

    /** With no SIM number and a language-only locale there is no country, so no currency is shown. */
    @Test
    public void showsNoCurrencyWithoutACountry() {
        // The server call is kept here even though nothing in this test calls the server directly.
        AppDriver.server();
        Locale locale = Locale.getDefault();
        // A locale with only a language has no country. The old default is restored in finally.
        Locale.setDefault(new Locale("en"));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(activity).clickMenuItem(R.id.menu_about);
            AppDriver.await("the about screen", () -> activity.findViewById(R.id.build_version) != null);

            // With no country both fields are present but empty.
            assertEquals("", text(activity, R.id.country));
            assertEquals("", text(activity, R.id.currency));
        } finally {
            Locale.setDefault(locale);
        }
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
