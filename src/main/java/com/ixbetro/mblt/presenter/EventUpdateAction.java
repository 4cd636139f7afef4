/*
 * Action0 bound to an EventPresenter; each call runs updateEvent on it, which is the same call
 * EventUpdateRetryAction makes.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class EventUpdateAction implements Action0 {
    private final EventPresenter presenter;

    private EventUpdateAction(EventPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(EventPresenter presenter) {
        return new EventUpdateAction(presenter);
    }

    @Override
    public final void call() {
        this.presenter.updateEvent();
    }
}
