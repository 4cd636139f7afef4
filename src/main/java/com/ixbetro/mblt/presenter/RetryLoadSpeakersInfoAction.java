/*
 * Re-runs SpeakersPresenter.loadInfo on each call(). It makes the same call as
 * LoadSpeakersInfoAction under a separate type.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class RetryLoadSpeakersInfoAction implements Action0 {

    private final SpeakersPresenter presenter;

    private RetryLoadSpeakersInfoAction(SpeakersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(SpeakersPresenter presenter) {
        return new RetryLoadSpeakersInfoAction(presenter);
    }

    @Override
    public void call() {
        presenter.loadInfo();
    }

}
