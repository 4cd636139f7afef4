/*
 * Func1 bound to a FavoriteEventsPresenter; it casts each input to Event and returns that
 * presenter's findRoom result, so an instance method can serve as a mapping function in a stream.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Event;

import rx.functions.Func1;

final class FavoriteRoomLookup implements Func1 {
    private final FavoriteEventsPresenter presenter;

    private FavoriteRoomLookup(FavoriteEventsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(FavoriteEventsPresenter presenter) {
        return new FavoriteRoomLookup(presenter);
    }

    @Override
    public final Object call(Object event) {
        return this.presenter.findRoom((Event) event);
    }
}
