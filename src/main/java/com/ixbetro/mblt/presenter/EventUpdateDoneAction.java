package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

/**
 * Action0 that tells the presenter the load or update finished by calling onEventUpdated.
 */
final class EventUpdateDoneAction implements Action0 {
    private final EventPresenter presenter;

    private EventUpdateDoneAction(EventPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(EventPresenter presenter) {
        return new EventUpdateDoneAction(presenter);
    }

    @Override
    public final void call() {
        this.presenter.onEventUpdated();
    }
}
