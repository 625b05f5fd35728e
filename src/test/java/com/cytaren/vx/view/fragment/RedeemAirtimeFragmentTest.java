package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RedeemAirtimeFragmentTest {

    /** All four Nigerian products are offered (below the daily limit); one beyond the balance is
     *  refused; the first (0.30 USD) costs 30 points. */
    @Test
    public void sendsAirtimeForTheSmsCode() throws Exception {
        String phone = "+447700902001";
        MainActivity activity = openAirtime(phone);
        ((EditText) activity.findViewById(R.id.country_code)).setText("+234");
        ((EditText) activity.findViewById(R.id.phone_number)).setText("8031234567");
        Spinner products = requestProducts(activity);
        // The +234 number is offered four products.
        assertEquals(4, products.getAdapter().getCount());

        // 1000 NGN (2.85 USD) is beyond the 1.50 USD balance: refused before any code is sent.
        View requestCode = activity.findViewById(R.id.redeem_airtime_request_confirm_code_button);
        // Index 3 is the 1000 NGN product. Its selection handler runs when the looper is idled.
        products.setSelection(3);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, requestCode.getVisibility());
        // Goes back to the first product (0.30 USD) before asking for the code.
        products.setSelection(0);
        ShadowLooper.idleMainLooper();

        requestCode.performClick();
        EditText code = (EditText) activity.findViewById(R.id.redemption_confirm_code);
        AppDriver.await("the code prompt", () -> code.getVisibility() == View.VISIBLE);
        code.setText(AppDriver.server().lastSmsCode(phone));
        activity.findViewById(R.id.redeem_airtime_complete_button).performClick();
        // Earning gave 150 points (1.50 USD, one point per cent); 0.30 USD costs 30 points,
        // leaving 120.
        AppDriver.await("the redemption", () -> AppDriver.server().points(phone) == 120);
    }

    /** The user's own UK number is prefilled; GBP products (5 GBP for 6.60 USD) are shown too. */
    @Test
    public void showsProductsInPounds() throws Exception {
        MainActivity activity = openAirtime("+447700902007");
        // The user's own number is prefilled without its +44 dial code.
        assertEquals("7700902007", ((EditText) activity.findViewById(R.id.phone_number)).getText().toString());
        // The UK number is offered two products.
        assertEquals(2, requestProducts(activity).getAdapter().getCount());
    }

    private static MainActivity openAirtime(String phone) throws Exception {
        AppDriver.logIn(phone, "secret1");
        // Completing stage 1011 of offer 101 gives the 150 points the airtime tests spend.
        AppDriver.earn(phone, 101, 1011);
        MainActivity activity = AppDriver.openBalance();
        activity.findViewById(R.id.redeem_for_airtime).performClick();
        AppDriver.await("the airtime screen", () -> activity.findViewById(R.id.phone_number) != null);
        return activity;
    }

    private static Spinner requestProducts(MainActivity activity) {
        activity.findViewById(R.id.redeem_airtime_request_products_button).performClick();
        Spinner products = (Spinner) activity.findViewById(R.id.products_spinner);
        AppDriver.await("the products", () -> products.getVisibility() == View.VISIBLE);
        return products;
    }
}
