/*
 * Opens web links in a Chrome Custom Tab with a fixed toolbar colour and a URL bar that hides on
 * scroll.
 */
package com.ixbetro.mblt.utils;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;

public final class Intents {

    private Intents() {
        throw new IllegalStateException("Utility class can not be instantiated!");
    }

    private static CustomTabsIntent getCustomTabIntent() {
        return new CustomTabsIntent.Builder()
                .setToolbarColor(Color.parseColor("#224DBA"))
                .enableUrlBarHiding()
                .build();
    }

    public static void openUrl(@NonNull Activity activity, String url) {
        // The url must be non-null because it is trimmed before parsing; trimming drops stray
        // whitespace around the link.
        getCustomTabIntent().launchUrl(activity, Uri.parse(url.trim()));
    }
}
