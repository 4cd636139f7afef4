/*
 * Runs SpeakersPresenter.loadInfo each time call() is invoked. RetryLoadSpeakersInfoAction makes
 * the same call, so the two differ only in type.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class LoadSpeakersInfoAction implements Action0 {

    private final SpeakersPresenter presenter;

    private LoadSpeakersInfoAction(SpeakersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(SpeakersPresenter presenter) {
        return new LoadSpeakersInfoAction(presenter);
    }

    @Override
    public void call() {
        presenter.loadInfo();
    }

}
