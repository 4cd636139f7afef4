/*
 * Loads the speaker list for a SpeakersView on an io thread and shows it on the main thread,
 * falling back to the repo's failSafe source on error.
 */
package com.ixbetro.mblt.presenter;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.speakers.SpeakersRepo;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.view.SpeakersView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpeakersPresenter {
    @NonNull
    private final SpeakersView mView;
    @NonNull
    private final SpeakersRepo mSpeakersRepo;
    @NonNull
    private final ErrorHandler mEh;

    public SpeakersPresenter(@NonNull SpeakersView view, @NonNull ErrorHandler eh) {
        mView = view;
        mEh = eh;
        mSpeakersRepo = RepoProvider.provideSpeakers();
    }

    public void loadInfo() {
        // doOnTerminate sits before onErrorResumeNext, so the loader hides as soon as the fetch
        // itself completes or fails. toList then hands showSpeakers a single list, which includes
        // any fallback items.
        mSpeakersRepo.fetchSpeakers() //fetch speakers
                .doOnSubscribe(ShowSpeakersLoadingAction.create(mView)) //show loader
                .doOnTerminate(HideSpeakersLoadingAction.create(mView)) //hide loader
                .doOnError(mEh.handle(LoadSpeakersInfoAction.create(this))) //check cache if error
                .onErrorResumeNext(mSpeakersRepo.failSafe())
                .toList()
                .subscribeOn(Schedulers.io()) //start load in bg
                .observeOn(AndroidSchedulers.mainThread()) //switch to UI thread
                .subscribe(mView::showSpeakers, mEh.handle(RetryLoadSpeakersInfoAction.create(this)));
    }

}
