/*
 * Action1 that casts each received item to Event and passes it to the bound EventPresenter's
 * onEventLoaded; an item of any other type throws ClassCastException before the presenter is
 * reached.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Event;

import rx.functions.Action1;

final class EventLoadedConsumer implements Action1 {
    private final EventPresenter presenter;

    private EventLoadedConsumer(EventPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EventPresenter presenter) {
        return new EventLoadedConsumer(presenter);
    }

    @Override
    public final void call(Object event) {
        this.presenter.onEventLoaded((Event) event);
    }
}
