/*
 * Display contract for one event: a title from time and room or a default one, the content, and
 * the favorite state.
 */
package com.ixbetro.mblt.view;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Event;

public interface ReportView {
    void updateTitle(String time, String room);

    void updateContent(@NonNull Event event);

    void showDefaultTitle();

    void showAsFavorite(boolean isFavorite);
}
