package com.cytaren.vx.view.fragment;

import android.app.Activity;
import android.widget.EditText;

import com.cytaren.vx.view.activity.AuthorizationActivity;
import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /** A wrong password is refused with its message; the right one logs in and opens the main screen. */
    @Test
    public void logsInAndRefusesWrongPassword() {
        long id = AppDriver.server().registerUser("+447700900002", "Secret123");
        // With GB stored, the form shows +44, so the username is typed without the dial code.
        AppDriver.preferences().setUserCountryIsoCode("GB");
        Activity activity = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();
        // Typing waits until the dial code is filled in.
        AppDriver.await("the dial code", () -> "+44".equals(RegistrationFragmentTest.text(activity, R.id.country_code)));
        ((EditText) activity.findViewById(R.id.username)).setText("7700900002");
        ((EditText) activity.findViewById(R.id.password)).setText("Wrong1234");
        activity.findViewById(R.id.login_button).performClick();

        String refused = RuntimeEnvironment.getApplication().getString(R.string.authentication_failed_wrong_credentials);
        AppDriver.await("the refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // The form is usable again once the button is re-enabled; the second attempt waits for
        // that.
        AppDriver.await("the form back", () -> activity.findViewById(R.id.login_button).isEnabled());
        // A refused login leaves no user stored, which reads as 0.
        assertEquals(0, AppDriver.preferences().getUserId());

        ((EditText) activity.findViewById(R.id.password)).setText("Secret123");
        activity.findViewById(R.id.login_button).performClick();
        AppDriver.await("login", activity::isFinishing);
        assertEquals(id, AppDriver.preferences().getUserId());
        // A successful login finishes this activity and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
