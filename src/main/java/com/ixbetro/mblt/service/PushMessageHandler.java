/*
 * Turns Firebase data messages into high-priority system notifications. onMessageReceived passes
 * any non-empty data map to showNotification, which reads the title and body from it. When a type
 * key is present, it also builds a tap intent to EventActivity for the id in the message. For
 * favourite-event messages it swaps the body for a localized string chosen by body_loc_key from
 * LOCALIZED_MESSAGES.
 */
package com.ixbetro.mblt.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.activity.EventActivity;
import com.ixbetro.mblt.utils.NumberUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class PushMessageHandler extends FirebaseMessagingService {

    private static final String FAVORITE_EVENT_SOON = "FAVOURITE_EVENT_SOON";
    private static final String TYPE_EVENT = "event";
    private static final String TYPE_FAVORITE_EVENT = "favourite_event";
    /**
     * Maps a body_loc_key value from the message to a string resource; the static block registers
     * its only entry.
     */
    private static final Map<String, Integer> LOCALIZED_MESSAGES = new HashMap<>();

    static {
        LOCALIZED_MESSAGES.put(FAVORITE_EVENT_SOON, R.string.favorite_push_message);
    }

    private NotificationManagerCompat mNotificationManager;
    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = NotificationManagerCompat.from(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Map<String, String> data = message.getData();
        // An absent or empty data map produces no notification.
        if (data != null && !data.isEmpty()) {
            showNotification(data);
        }
    }

    private boolean isFavoriteEvent(Map<String, String> map) {
        return TextUtils.equals(map.get("type"), TYPE_FAVORITE_EVENT);
    }

    private void showNotification(@NonNull Map<String, String> data) {
        String body = data.get("body");
        // Stays null when the message has no type key, so tapping such a notification opens
        // nothing and auto-cancel just dismisses it.
        PendingIntent resultPendingIntent = null;

        if (data.containsKey("type")) {
            String id = data.get("id");

            body = isFavoriteEvent(data) ? getString(LOCALIZED_MESSAGES.get(data.get("body_loc_key"))) : body;
            // NumberUtils.parseLong yields 0 for a missing or non-numeric id, so the intent then
            // carries event id 0.
            Intent intent = EventActivity.makeIntent(getApplicationContext(), NumberUtils.parseLong(id));
            // Request code 0 with FLAG_ONE_SHOT means the intent can be sent only once; with
            // FLAG_UPDATE_CURRENT the newest message's extras replace those of an untapped one.
            resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        //noinspection deprecation
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle(data.get("title"))
                .setContentText(body)
                .setSound(notificationSound)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(R.drawable.ic_statusbar)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // Notification id 0 is fixed, so each new message replaces the one already shown instead
        // of stacking.
        mNotificationManager.notify(0, builder.build());
    }
}
