/*
 * Each call() of this RxJava Action0 shows the loading indicator of the SpeakersView given to
 * create. HideSpeakersLoadingAction hides it again.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.SpeakersView;

import rx.functions.Action0;

final class ShowSpeakersLoadingAction implements Action0 {

    private final SpeakersView view;

    private ShowSpeakersLoadingAction(SpeakersView view) {
        this.view = view;
    }

    public static Action0 create(SpeakersView view) {
        return new ShowSpeakersLoadingAction(view);
    }

    @Override
    public void call() {
        view.showLoadingIndicator();
    }

}
