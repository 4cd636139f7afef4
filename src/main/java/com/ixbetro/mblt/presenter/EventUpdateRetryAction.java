/*
 * Action0 bound to an EventPresenter whose call reruns updateEvent; it behaves exactly like
 * EventUpdateAction, and only the class differs.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class EventUpdateRetryAction implements Action0 {
    private final EventPresenter presenter;

    private EventUpdateRetryAction(EventPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(EventPresenter presenter) {
        return new EventUpdateRetryAction(presenter);
    }

    @Override
    public final void call() {
        this.presenter.updateEvent();
    }
}
