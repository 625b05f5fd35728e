package com.cytaren.vx.view.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedeemInOasAppFragmentTest {

    /**
     * The balance tab's in-app button lists the server's partner apps and the installed store app;
     * tapping a store app with no launcher screen closes the screen without starting anything.
     */
    @Test
    public void listsThePartnerApps() throws Exception {
        String phone = "+447700902004";
        AppDriver.logIn(phone, "secret4");
        AppDriver.earn(phone, 101, 1011);
        // An installed package carrying storeCode and vxsub metadata is expected to appear in the
        // user's app list.
        PackageInfo store = new PackageInfo();
        store.packageName = "org.example.store";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        store.applicationInfo.metaData = new Bundle();
        store.applicationInfo.metaData.putString("storeCode", "example");
        store.applicationInfo.metaData.putString("vxsub", "sub1");
        // No launcher activity is registered for the package, so tapping it has nothing to start.
        shadowOf(AppDriver.application().getPackageManager()).installPackage(store);
        MainActivity activity = AppDriver.openBalance();
        activity.findViewById(R.id.redeem_inapp_purchase).performClick();
        // Waits until the list is shown and has rows.
        AppDriver.await("the partner apps", () -> activity.findViewById(R.id.suggested_app_list) != null
                && activity.findViewById(R.id.suggested_app_list).getVisibility() == View.VISIBLE
                && ((ListView) activity.findViewById(R.id.suggested_app_list)).getChildCount() > 0);

        ListView apps = (ListView) activity.findViewById(R.id.suggested_app_list);
        // The server offers two partner apps.
        assertEquals(2, apps.getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.get_oas_app_progress_bar).getVisibility());
        assertEquals("Puzzle Kingdom", ((TextView) apps.getChildAt(0).findViewById(R.id.app_name)).getText().toString());

        ListView yours = (ListView) activity.findViewById(R.id.your_app_list);
        assertEquals(1, yours.getCount());
        // Clears earlier starts, so the null check below sees only what the tap started.
        shadowOf(activity).clearNextStartedActivities();
        // The click passes a null view, position 0 and id 0.
        yours.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
