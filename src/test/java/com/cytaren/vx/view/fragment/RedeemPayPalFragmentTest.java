package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.EditText;

import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test runs in a fresh Robolectric application, so the phone number only has to be unique
 * within the AppDriver server.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemPayPalFragmentTest {

    /** 650 points earned; 500 of them (the 5.00 USD minimum) go to PayPal. */
    @Test
    public void transfersTheAmountForTheSmsCode() throws Exception {
        String phone = "+447700902002";
        AppDriver.logIn(phone, "secret2");
        AppDriver.earn(phone, 101, 1011);
        AppDriver.earn(phone, 103, 1031);
        AppDriver.earn(phone, 102, 1021);
        // Stage 1022 is credited straight through the server's test hook, with no app step.
        AppDriver.server().completeStage(phone, 102, 1022);
        MainActivity activity = AppDriver.openBalance();
        activity.findViewById(R.id.redeem_to_paypal).performClick();
        // The destination and amount fields exist only once the PayPal screen is attached, so the
        // lookups wait for it.
        AppDriver.await("the PayPal screen", () -> activity.findViewById(R.id.destination) != null);

        ((EditText) activity.findViewById(R.id.destination)).setText("friend@example.com");
        ((EditText) activity.findViewById(R.id.amount)).setText("500");
        activity.findViewById(R.id.redeem_paypal_request_confirm_code_button).performClick();
        EditText code = (EditText) activity.findViewById(R.id.redemption_confirm_code);
        // The code field stays hidden until the code request has gone through, so the SMS code is
        // read only after it was issued.
        AppDriver.await("the code prompt", () -> code.getVisibility() == View.VISIBLE);
        code.setText(AppDriver.server().lastSmsCode(phone));
        activity.findViewById(R.id.redeem_paypal_complete_button).performClick();
        // The balance is polled on the server: 650 - 500 leaves 150 points.
        AppDriver.await("the redemption", () -> AppDriver.server().points(phone) == 150);
    }
}
