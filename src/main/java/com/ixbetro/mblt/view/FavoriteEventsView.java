/*
 * Display contract for favorite events: a list of Event, loading-indicator toggling, and hiding
 * the content.
 */
package com.ixbetro.mblt.view;

import com.ixbetro.mblt.model.Event;

import java.util.List;

public interface FavoriteEventsView {

    void showEvents(List<Event> events);

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void hideContent();

}
