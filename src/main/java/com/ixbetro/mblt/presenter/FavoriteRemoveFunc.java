package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Event;

import rx.functions.Func1;

/**
 * Binds the removed event. Once its save emits, markAsNonFavorite sends the removal to the server;
 * the saved copy it receives is ignored, and the result is returned unchanged.
 */
final class FavoriteRemoveFunc implements Func1 {
    private final FavoriteEventsPresenter presenter;
    private final Event event;

    private FavoriteRemoveFunc(FavoriteEventsPresenter presenter, Event event) {
        this.presenter = presenter;
        this.event = event;
    }

    public static Func1 create(FavoriteEventsPresenter presenter, Event event) {
        return new FavoriteRemoveFunc(presenter, event);
    }

    @Override
    public final Object call(Object other) {
        return this.presenter.markAsNonFavorite(this.event, ((Event) other));
    }
}
