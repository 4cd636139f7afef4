/*
 * Action0 that captures a SpeakerInfoPresenter and a speaker id; each call runs
 * retryLoadSpeakerInfo with that id, which starts loadSpeakerInfo again, and loadSpeakerInfo hands
 * this action to the error handler when its fetch fails.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class LoadSpeakerInfoAction implements Action0 {
    private final SpeakerInfoPresenter presenter;
    private final long speakerId;

    private LoadSpeakerInfoAction(SpeakerInfoPresenter presenter, long speakerId) {
        this.presenter = presenter;
        this.speakerId = speakerId;
    }

    public static Action0 create(SpeakerInfoPresenter presenter, long speakerId) {
        return new LoadSpeakerInfoAction(presenter, speakerId);
    }

    @Override
    public final void call() {
        this.presenter.retryLoadSpeakerInfo(this.speakerId);
    }
}
