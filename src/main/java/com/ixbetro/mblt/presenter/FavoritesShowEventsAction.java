/*
 * Action1 holding a FavoriteEventsView; it casts each received item to a raw List and passes it to
 * showEvents, so the item must be a List or a ClassCastException is thrown.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.FavoriteEventsView;

import java.util.List;

import rx.functions.Action1;

final class FavoritesShowEventsAction implements Action1 {
    private final FavoriteEventsView view;

    private FavoritesShowEventsAction(FavoriteEventsView view) {
        this.view = view;
    }

    public static Action1 create(FavoriteEventsView view) {
        return new FavoritesShowEventsAction(view);
    }

    @Override
    public final void call(Object events) {
        this.view.showEvents(((List) events));
    }
}
