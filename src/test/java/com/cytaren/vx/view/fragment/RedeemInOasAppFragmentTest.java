package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RedeemInOasAppFragmentTest {

    /** The balance tab's in-app button lists the server's partner apps. */
    @Test
    public void listsThePartnerApps() throws Exception {
        String phone = "+447700902004";
        AppDriver.logIn(phone, "secret4");
        AppDriver.earn(phone, 101, 1011);
        MainActivity activity = AppDriver.openBalance();
        activity.findViewById(R.id.redeem_inapp_purchase).performClick();
        AppDriver.await("the partner apps", () -> activity.findViewById(R.id.suggested_app_list) != null
                && activity.findViewById(R.id.suggested_app_list).getVisibility() == View.VISIBLE
                && ((ListView) activity.findViewById(R.id.suggested_app_list)).getChildCount() > 0);

        ListView apps = (ListView) activity.findViewById(R.id.suggested_app_list);
        assertEquals(2, apps.getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.get_oas_app_progress_bar).getVisibility());
        assertEquals("Puzzle Kingdom", ((TextView) apps.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
    }
}
