/*
 * Captures a SpeakerInfoPresenter, a TextView and an Event at creation, and on each call() runs
 * runToggleFavorite with that view and event.
 */
package com.ixbetro.mblt.presenter;

import android.widget.TextView;

import com.ixbetro.mblt.model.Event;

import rx.functions.Action0;

final class ToggleFavoriteAction implements Action0 {

    private final SpeakerInfoPresenter presenter;
    /**
     * The view and the event are both final, so each event and its TextView need their own
     * instance from create.
     */
    private final TextView view;
    private final Event event;

    private ToggleFavoriteAction(SpeakerInfoPresenter presenter, TextView view, Event event) {
        this.presenter = presenter;
        this.view = view;
        this.event = event;
    }

    public static Action0 create(SpeakerInfoPresenter presenter,
                                 TextView view,
                                 Event event) {
        return new ToggleFavoriteAction(presenter, view, event);
    }

    @Override
    public void call() {
        presenter.runToggleFavorite(view, event);
    }

}
