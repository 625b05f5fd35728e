package com.cytaren.vx.view.fragment;

import android.app.Activity;
import android.widget.EditText;

import com.cytaren.vx.view.activity.AuthorizationActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordEnterNewPasswordFragmentTest {

    /** "Forgot password" → code by SMS → new password; the new password then logs in. */
    @Test
    public void recoversPassword() {
        String phone = "+447700900003";
        long id = AppDriver.server().registerUser(phone, "Secret123");
        // GB gives the +44 dial code, so the number is entered without it.
        AppDriver.preferences().setUserCountryIsoCode("GB");
        Activity activity = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText("7700900003");
        activity.findViewById(R.id.forgot_pswd_btn).performClick();

        AppDriver.await("the phone screen", () -> current(activity) instanceof RecoverPasswordEnterPhoneNumberFragment
                && "+44".equals(RegistrationFragmentTest.text(activity, R.id.country_code)));
        assertEquals("7700900003", RegistrationFragmentTest.text(activity, R.id.username));
        activity.findViewById(R.id.password_recovery_button).performClick();

        // Also waits for the fragment's view, because its fields cannot be found until it exists.
        AppDriver.await("the new password screen", () -> current(activity) instanceof RecoverPasswordEnterNewPasswordFragment
                && current(activity).getView() != null);
        ((EditText) activity.findViewById(R.id.recovery_code)).setText(AppDriver.server().lastSmsCode(phone));
        ((EditText) activity.findViewById(R.id.new_password)).setText("Renewed42");
        ((EditText) activity.findViewById(R.id.confirm_new_password)).setText("Renewed42");
        activity.findViewById(R.id.password_recovery_button).performClick();
        AppDriver.await("the new password", activity::isFinishing);

        // Clears the stored id, so the wait below passes only after the new password logs in.
        AppDriver.preferences().setUserId(0);
        AppDriver.session().loginUser(phone, "Renewed42", "GB");
        AppDriver.await("login with the new password", () -> AppDriver.preferences().getUserId() == id);
    }

    private static android.app.Fragment current(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_holder);
    }
}
