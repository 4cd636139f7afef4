/*
 * Binds a SpeakerInfoPresenter and one Speaker at creation, and on each call() runs
 * presenter.runReloadEventsForSpeaker with that same speaker.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Speaker;

import rx.functions.Action0;

final class ReloadEventsForSpeakerAction implements Action0 {

    private final SpeakerInfoPresenter presenter;
    /**
     * This field is final, so reloading events for a different speaker needs a new instance from
     * create.
     */
    private final Speaker speaker;

    private ReloadEventsForSpeakerAction(SpeakerInfoPresenter presenter, Speaker speaker) {
        this.presenter = presenter;
        this.speaker = speaker;
    }

    public static Action0 create(SpeakerInfoPresenter presenter,
                                 Speaker speaker) {
        return new ReloadEventsForSpeakerAction(presenter, speaker);
    }

    @Override
    public void call() {
        presenter.runReloadEventsForSpeaker(speaker);
    }

}
