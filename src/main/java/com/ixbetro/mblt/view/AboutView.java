/*
 * Display contract for the about screen: one method per social network, each taking a non-null
 * URL, plus one that shows an Organizer's company.
 */
package com.ixbetro.mblt.view;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Organizer;

public interface AboutView {
    void showGithub(@NonNull String url);

    void showFacebook(@NonNull String url);

    void showVkontakte(@NonNull String url);

    void showTwitter(@NonNull String url);

    void showLinkedIn(@NonNull String url);

    void showCompany(Organizer organizer);
}
