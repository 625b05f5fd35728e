package com.cytaren.vx.view.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cytaren.vx.view.application.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VxFirebaseMessagingServiceTest {

    /** A completed-stage push becomes a notification with the message and the formatted reward. */
    @Test
    public void stageCompletedPushBecomesNotification() {
        AppDriver.server();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("type", "CompleteStageEvent")
                .putExtra("event", "{\"first\":true,\"message\":\"You earned %s\",\"rewardStage\":{"
                        + "\"@class\":\"com.cytaren.vx.model.impl.DownloadAppStageImpl\",\"id\":1011,"
                        + "\"name\":\"Install Fruit Puzzle\",\"incentiveAmount\":{\"amount\":150,\"currency\":\"VXP\"}}}");
        Robolectric.buildService(VxFirebaseMessagingService.class, push).create().startCommand(0, 1);
        AppDriver.await("the notification", () -> !notifications().getAllNotifications().isEmpty());

        Notification notification = notifications().getAllNotifications().get(0);
        assertEquals("You earned 150 POINTS", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) AppDriver.application().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
