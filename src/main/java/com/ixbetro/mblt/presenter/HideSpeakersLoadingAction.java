/*
 * Each call() of this RxJava Action0 hides the loading indicator of the SpeakersView given to
 * create. ShowSpeakersLoadingAction shows that indicator.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.SpeakersView;

import rx.functions.Action0;

final class HideSpeakersLoadingAction implements Action0 {

    private final SpeakersView view;

    private HideSpeakersLoadingAction(SpeakersView view) {
        this.view = view;
    }

    public static Action0 create(SpeakersView view) {
        return new HideSpeakersLoadingAction(view);
    }

    @Override
    public void call() {
        view.hideLoadingIndicator();
    }

}
