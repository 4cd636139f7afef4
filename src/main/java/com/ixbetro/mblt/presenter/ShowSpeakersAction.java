/*
 * Passes each emitted raw List of speakers to SpeakersView.showSpeakers on the view bound at
 * creation. The list's element types are not checked here.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.SpeakersView;

import java.util.List;

import rx.functions.Action1;

final class ShowSpeakersAction implements Action1<List> {

    private final SpeakersView view;

    private ShowSpeakersAction(SpeakersView view) {
        this.view = view;
    }

    public static Action1<List> create(SpeakersView view) {
        return new ShowSpeakersAction(view);
    }

    @Override
    public void call(List speakers) {
        view.showSpeakers(speakers);
    }

}
