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

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VxFirebaseMessagingServiceTest {

    /**
     * A completed-stage push becomes a notification with the message and the formatted reward, and
     * it opens the balance tab even after an earlier notification without that extra.
     */
    @Test
    public void stageCompletedPushBecomesNotification() {
        AppDriver.server();
        // This push goes first, so a notification without showUserBalance already exists when the
        // stage push arrives.
        push("ReferralUpdateEvent", "{\"message\":\"Your friend joined\"}");
        // The %s in the message receives the formatted reward: 150 VXP is expected to show as "150
        // POINTS".
        push("CompleteStageEvent", "{\"first\":true,\"message\":\"You earned %s\",\"rewardStage\":{"
                + "\"@class\":\"com.cytaren.vx.model.impl.DownloadAppStageImpl\",\"id\":1011,"
                + "\"name\":\"Install Fruit Puzzle\",\"incentiveAmount\":{\"amount\":150,\"currency\":\"VXP\"}}}");
        // Pushes may be handled off the test thread, so the notification is polled for.
        AppDriver.await("the notification", () -> notification("You earned 150 POINTS") != null);

        // getSavedIntent returns the intent the PendingIntent wraps, so its extras can be checked.
        Intent opened = shadowOf(notification("You earned 150 POINTS").contentIntent).getSavedIntent();
        assertTrue(opened.getBooleanExtra("showUserBalance", false));
    }

    private static void push(String type, String event) {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", type).putExtra("event", event);
        // Each push builds a fresh service; startCommand with flags 0 and start id 1 delivers the
        // intent the way the system starts a service.
        Robolectric.buildService(VxFirebaseMessagingService.class, push).create().startCommand(0, 1);
    }

    private static Notification notification(String text) {
        for (Notification notification : notifications().getAllNotifications()) {
            // String.valueOf turns missing text into "null", so a notification without text never
            // matches and never throws.
            if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return notification;
            }
        }
        // null means nothing matching is posted yet; the await keeps polling.
        return null;
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) AppDriver.application().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
