/*
 * Action0 that captures an EventPresenter and an event id at creation and, on every call, asks
 * that presenter to reload the event with the captured id; a different id needs a new instance
 * from create.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class EventLoadByIdAction implements Action0 {
    private final EventPresenter presenter;
    private final long eventId;

    private EventLoadByIdAction(EventPresenter presenter, long eventId) {
        this.presenter = presenter;
        this.eventId = eventId;
    }

    public static Action0 create(EventPresenter presenter, long eventId) {
        return new EventLoadByIdAction(presenter, eventId);
    }

    @Override
    public final void call() {
        this.presenter.reloadEventById(this.eventId);
    }
}
