package com.cytaren.vx.view.util;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cytaren.vx.view.activity.InitActivity;
import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.cytaren.vx.view.fragment.MainTabFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppInstallReceiverTest {

    /** Installing the app of a started offer is reported, and the server credits its stage. */
    @Test
    public void packageAddedCompletesStartedOffer() {
        String phone = "+447700901005";
        // Without Play services the device's ANDROID_ID is the advertising id; the launcher's
        // device sync stores it for the report.
        AppDriver.server();
        // This is set before InitActivity is built, so the launcher's device sync reads this
        // value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60901");
        Robolectric.buildActivity(InitActivity.class).setup();
        // The install report needs the stored id, so the test waits for the sync to store it
        // first.
        AppDriver.await("the advertising id", () -> !android.text.TextUtils.isEmpty(AppDriver.preferences().getAdvertisingId()));
        ActivityController<MainActivity> controller = MainTabFragmentTest.openMainScreen(phone);
        // The offer has to be started first; otherwise the install has no started offer to credit.
        MainTabFragmentTest.startFirstOffer(controller);

        // Robolectric registers the manifest receiver under its actions only (not its data scheme),
        // so the broadcast goes to the receivers it registered for the action.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.fruitpuzzle"));
        // The lookup uses an intent without data, matching the action-only registration described
        // above.
        List<BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(Intent.ACTION_PACKAGE_ADDED));
        // Exactly one receiver is expected, so get(0) cannot pick an unrelated one.
        assertEquals(1, receivers.size());
        // onReceive is called directly with the intent that carries the package name.
        receivers.get(0).onReceive(RuntimeEnvironment.getApplication(), added);
        // Crediting happens asynchronously, so the server balance is polled until it reaches 150.
        AppDriver.await("the install to be credited", () -> AppDriver.server().points(phone) == 150);
    }
}
