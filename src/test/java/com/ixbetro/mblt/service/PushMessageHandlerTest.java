/*
 * Feeds data-only RemoteMessages to PushMessageHandler and inspects the notifications it posts.
 * Messages typed "event" or "favourite_event" with an id get a content intent that opens
 * EventActivity for that id. An untyped message gets no content intent, and null or empty data
 * posts nothing. A favourite message shows a localized string instead of its body.
 */
package com.ixbetro.mblt.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.activity.EventActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    @Test
    public void job12PushMessageBecomesNotificationOpeningEvent() throws PendingIntent.CanceledException {
        receive(message("type", "event", "id", "3", "title", "Earlier", "body", "Testing talk, Hall B"));
        receive(message("type", "event", "id", "2", "title", "Starts now", "body", "Rx in practice, Hall A"));
        // getNotification looks up by id, so finding the second message under id 0 shows each
        // message posts under that id and replaces the previous one.
        Notification notification = notifications().getNotification(0);
        assertEquals("Starts now", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Rx in practice, Hall A", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent starts the activity, which the shadow application records.
        notification.contentIntent.send();
        assertOpensEvent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 2);
    }

    @Test
    public void favouriteMessageTakesLocalizedTextAndUntypedOneOpensNothing() {
        receive(message("type", "favourite_event", "id", "3", "title", "Soon",
                "body", "ignored", "body_loc_key", "FAVOURITE_EVENT_SOON"));
        Notification favourite = notifications().getNotification(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.favorite_push_message),
                favourite.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Reads the intent saved in the PendingIntent without sending it.
        assertOpensEvent(shadowOf(favourite.contentIntent).getSavedIntent(), 3);

        receive(message("title", "News", "body", "Lunch is served"));
        Notification plain = notifications().getNotification(0);
        assertEquals("Lunch is served", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // With no type, no content intent is attached.
        assertNull(plain.contentIntent);
    }

    @Test
    public void messageWithoutDataShowsNothing() {
        // Both a null data map and an empty one must post nothing.
        receive(new RemoteMessage(null));
        receive(new RemoteMessage(Collections.<String, String>emptyMap()));
        assertEquals(0, notifications().size());
    }

    /**
     * Compares the component and every extra that EventActivity.makeIntent sets, so the check
     * follows changes to those extras; extras found only in the opened intent are not checked.
     */
    private static void assertOpensEvent(Intent opened, long id) {
        Intent expected = EventActivity.makeIntent(RuntimeEnvironment.getApplication(), id);
        assertEquals(expected.getComponent(), opened.getComponent());
        for (String key : expected.getExtras().keySet()) {
            assertEquals(expected.getExtras().get(key), opened.getExtras().get(key));
        }
    }

    /**
     * Builds a new service instance for each message.
     */
    private static void receive(RemoteMessage message) {
        Robolectric.buildService(PushMessageHandler.class).create().get().onMessageReceived(message);
    }

    /**
     * Pairs consecutive arguments as key and value; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static RemoteMessage message(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
