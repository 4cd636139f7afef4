package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

/**
 * Defers presenter.reloadSpeakerInfo(speakerId) until call(). The id is fixed at creation, so
 * each speaker needs its own instance.
 */
final class ReloadSpeakerInfoAction implements Action0 {

    private final SpeakerInfoPresenter presenter;
    private final long speakerId;

    private ReloadSpeakerInfoAction(SpeakerInfoPresenter presenter, long speakerId) {
        this.presenter = presenter;
        this.speakerId = speakerId;
    }

    public static Action0 create(SpeakerInfoPresenter presenter, long speakerId) {
        return new ReloadSpeakerInfoAction(presenter, speakerId);
    }

    @Override
    public void call() {
        presenter.reloadSpeakerInfo(speakerId);
    }

}
