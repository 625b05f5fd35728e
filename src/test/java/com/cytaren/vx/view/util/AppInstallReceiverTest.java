package com.cytaren.vx.view.util;

import android.content.Intent;
import android.net.Uri;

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

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppInstallReceiverTest {

    /** Installing the app of a started offer is reported, and the server credits its stage. */
    @Test
    public void packageAddedCompletesStartedOffer() {
        String phone = "+447700901005";
        // The launcher's device sync stores the advertising id that the report carries.
        AppDriver.server();
        Robolectric.buildActivity(InitActivity.class).setup();
        AppDriver.await("the advertising id", () -> !android.text.TextUtils.isEmpty(AppDriver.preferences().getAdvertisingId()));
        ActivityController<MainActivity> controller = MainTabFragmentTest.openMainScreen(phone);
        MainTabFragmentTest.startFirstOffer(controller);

        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.fruitpuzzle")));
        AppDriver.await("the install to be credited", () -> AppDriver.server().points(phone) == 150);
    }
}
