/*
 * Feeds data-only RemoteMessage bundles to a Robolectric-created MyFirebaseMessagingService. It
 * then checks the shadow NotificationManager and application for the notifications posted and the
 * activities their taps start. The "id" value becomes the notification id, so a repeated id
 * replaces the earlier notification, while distinct ids each keep their own, each with its own
 * working tap. A new token is checked in PreferenceLab at once and on the stub backend by polling.
 */
package com.zalrador.comedychampion.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.data.local.PreferenceLab;
import com.zalrador.comedychampion.ui.notification.UserNotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MyFirebaseMessagingServiceTest extends AppTestBase {

    /**
     * Builds the message from a plain Bundle with id, title and message keys. The body is always
     * the same text, which the first test asserts on.
     */
    private static RemoteMessage message(String id, String title) {
        Bundle data = new Bundle();
        data.putString("id", id);
        data.putString("title", title);
        data.putString("message", "Tonight at eight");
        return new RemoteMessage(data);
    }

    @Test
    public void dataMessagePostsOneNotificationPerId() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(message("7", "Semi-final"));
        // This message uses the same id 7 with a new title. The count of 1 and the title "Final"
        // below show that the second post replaced the first instead of adding one.
        service.onMessageReceived(message("7", "Final"));

        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getNotification(7);
        assertEquals("Final", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Tonight at eight", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals(UserNotificationActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void eachNotificationOpensTheListOnItsOwnTap() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(message("1", "Semi-final"));
        service.onMessageReceived(message("2", "Final"));

        // Each tap is fired from its own notification. The loop below then expects two started
        // activities, one per tap, both for UserNotificationActivity.
        shadowOf(manager).getNotification(1).contentIntent.send();
        shadowOf(manager).getNotification(2).contentIntent.send();

        for (int tap = 0; tap < 2; tap++) {
            assertEquals(UserNotificationActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void newTokenIsStoredAndSent() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onNewToken("device-token-1");

        assertEquals("device-token-1", PreferenceLab.Companion.get(RuntimeEnvironment.getApplication()).getFirebaseInstanceToken());
        // The preference is asserted right after onNewToken returns. Delivery to the backend is
        // polled with waitFor because it has not completed by then.
        waitFor("the token to reach the backend", () -> backend.deviceTokens().contains("device-token-1"));
    }
}
