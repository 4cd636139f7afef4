/*
 * Binds a SpeakerInfoPresenter and one Speaker at creation, and on each call() runs
 * presenter.runFindEventsForSpeaker with that same speaker.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Speaker;

import rx.functions.Action0;

final class FindEventsForSpeakerAction implements Action0 {

    private final SpeakerInfoPresenter presenter;
    /**
     * This field is final, so finding events for a different speaker needs a new instance from
     * create.
     */
    private final Speaker speaker;

    private FindEventsForSpeakerAction(SpeakerInfoPresenter presenter, Speaker speaker) {
        this.presenter = presenter;
        this.speaker = speaker;
    }

    public static Action0 create(SpeakerInfoPresenter presenter,
                                 Speaker speaker) {
        return new FindEventsForSpeakerAction(presenter, speaker);
    }

    @Override
    public void call() {
        presenter.runFindEventsForSpeaker(speaker);
    }

}
