/*
 * An Action1 that hands each emitted Event to EventPresenter.updateTitle on the presenter bound at
 * creation, so every emission triggers another title update.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Event;

import rx.functions.Action1;

final class UpdateEventTitleAction implements Action1<Event> {

    private final EventPresenter presenter;

    private UpdateEventTitleAction(EventPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Event> create(EventPresenter presenter) {
        return new UpdateEventTitleAction(presenter);
    }

    @Override
    public void call(Event event) {
        presenter.updateTitle(event);
    }

}
