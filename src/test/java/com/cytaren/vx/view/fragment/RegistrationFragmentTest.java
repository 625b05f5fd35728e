package com.cytaren.vx.view.fragment;

import android.app.Activity;
import android.widget.EditText;

import com.cytaren.vx.view.activity.AuthorizationActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.evriria.sdk.EvriRiaEvent;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationFragmentTest {

    /** Phone and SMS code register the user; the code screen goes on after its interstitial has no ad. */
    @Test
    public void registersWithSmsCodeAfterNoAd() {
        String phone = "+447700900001";
        AppDriver.server();
        // The dial code awaited below follows from this country; with GB it must become +44.
        AppDriver.preferences().setUserCountryIsoCode("GB");
        // Listening starts before the activity is built, so no interstitial event is missed.
        AppDriver.Events events = AppDriver.listen();
        Activity activity = Robolectric.buildActivity(AuthorizationActivity.class,
                AuthorizationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The local number is typed only after the dial code shows; phone above is +44 followed by
        // these digits.
        AppDriver.await("the dial code", () -> "+44".equals(text(activity, R.id.country_code)));
        ((EditText) activity.findViewById(R.id.username)).setText("7700900001");
        ((EditText) activity.findViewById(R.id.password)).setText("Secret123");
        activity.findViewById(R.id.request_confirmation_code_button).performClick();

        // Both conditions are needed: without the issued code the setText below would receive
        // null.
        AppDriver.await("the code screen", () -> activity.findViewById(R.id.confirmation_code) != null
                && AppDriver.server().lastSmsCode(phone) != null);
        // The code screen goes on only after its interstitial reports no ad, so sign-up waits for
        // that event.
        AppDriver.await("the interstitial to report no ad", () -> events.last(EvriRiaEvent.class) == EvriRiaEvent.AD_FAILED);
        ((EditText) activity.findViewById(R.id.confirmation_code)).setText(AppDriver.server().lastSmsCode(phone));
        activity.findViewById(R.id.sign_up_button).performClick();

        AppDriver.await("registration", activity::isFinishing);
        // isFinishing is reached for any result; the result code shows that the registration
        // succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A new user starts with zero points.
        assertEquals(0, AppDriver.server().points(phone));
        assertTrue(AppDriver.session().isLoggedIn());
    }

    /**
     * The view is cast to EditText, so the id must name an EditText or this throws
     * ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
