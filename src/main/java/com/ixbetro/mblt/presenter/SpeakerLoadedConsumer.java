package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Speaker;

import rx.functions.Action1;

/**
 * Success callback of loadSpeakerInfo that casts each item to Speaker and hands it to
 * onSpeakerLoaded.
 */
final class SpeakerLoadedConsumer implements Action1 {
    private final SpeakerInfoPresenter presenter;

    private SpeakerLoadedConsumer(SpeakerInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SpeakerInfoPresenter presenter) {
        return new SpeakerLoadedConsumer(presenter);
    }

    @Override
    public final void call(Object speaker) {
        this.presenter.onSpeakerLoaded((Speaker) speaker);
    }
}
