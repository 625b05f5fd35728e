package com.cytaren.vx.view.activity;

import com.cytaren.vx.view.application.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    /** The launcher runs up to the integrity check, which closes it on this unsigned build. */
    @Test
    public void launcherClosesAtIntegrityCheck() {
        AppDriver.server();
        ActivityController<InitActivity> controller = Robolectric.buildActivity(InitActivity.class).setup();
        // The launcher may close only after setup returns, so the test waits for it.
        AppDriver.await("the launcher to close", () -> controller.get().isFinishing());
        assertTrue(controller.get().isFinishing());
    }
}
