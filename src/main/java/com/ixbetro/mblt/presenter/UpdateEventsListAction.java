/*
 * An Action1 that passes each emitted raw List of events to SpeakerInfoView.updateEventsList on
 * the view bound at creation, with no element-type check.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.SpeakerInfoView;

import java.util.List;

import rx.functions.Action1;

final class UpdateEventsListAction implements Action1<List> {

    private final SpeakerInfoView view;

    private UpdateEventsListAction(SpeakerInfoView view) {
        this.view = view;
    }

    public static Action1<List> create(SpeakerInfoView view) {
        return new UpdateEventsListAction(view);
    }

    @Override
    public void call(List events) {
        view.updateEventsList(events);
    }

}
