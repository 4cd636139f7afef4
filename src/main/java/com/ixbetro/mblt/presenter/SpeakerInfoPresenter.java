/*
 * Loads a speaker by id, shows it, and then fills in that speaker's events and social links on a
 * SpeakerInfoView. loadSpeakerInfo fetches on an io thread, falls back to the speakers repo's load
 * call on error, and delivers the result on the main thread to onSpeakerLoaded, which starts
 * findEventsForSpeaker and then checkNetworks. The package-level methods are the targets of the
 * small Action classes that the streams hand to the ErrorHandler, so a retry re-enters the same
 * load method.
 */
package com.ixbetro.mblt.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Speaker;
import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.events.EventsRepo;
import com.ixbetro.mblt.repo.speakers.SpeakersRepo;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.view.SpeakerInfoView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class SpeakerInfoPresenter {
    @NonNull
    private final EventsRepo mEventsRepo = RepoProvider.provideEvents();
    @NonNull
    private final SpeakersRepo mSpeakersRepo;

    @NonNull
    private final SpeakerInfoView mView;
    @NonNull
    private final ErrorHandler mEh;

    public SpeakerInfoPresenter(@NonNull SpeakerInfoView view, @NonNull ErrorHandler eh) {
        mView = view;
        mEh = eh;
        mSpeakersRepo = RepoProvider.provideSpeakers();
    }

    public void loadSpeakerInfo(long speakerId) {
        // The fallback from loadSpeakerById is obtained while the chain is built, but it is
        // subscribed only after the fetch fails. The error first goes to the handler along with
        // LoadSpeakerInfoAction, and if the fallback fails too, the subscriber's handler receives
        // it along with ReloadSpeakerInfoAction.
        mSpeakersRepo.fetchInfoById(speakerId) //req speaker info
                .doOnError(mEh.handle(LoadSpeakerInfoAction.create(this, speakerId))) //check cache if error on req
                .onErrorResumeNext(mSpeakersRepo.loadSpeakerById(speakerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //UI thread
                .subscribe(SpeakerLoadedConsumer.create(this), //get data if success
                        mEh.handle(ReloadSpeakerInfoAction.create(this, speakerId)));
    }

    public void toggleFavorite(TextView textView, Event event) {
        // The flag is flipped before the repo call, so the ternary reads the new state: false
        // becomes true and markAsFavorite runs, true becomes false and markAsNonFavorite runs.
        // Emitted items are ignored, and on completion ToggleFavoriteAction gets this presenter,
        // the text view and the event.
        event.setFavorite(!event.isFavorite()); //invert it

        (event.isFavorite()
                ? mEventsRepo.markAsFavorite(event) //depends on new state
                : mEventsRepo.markAsNonFavorite(event)
        )   .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Actions.empty(),
                mEh.handle(null),
                ToggleFavoriteAction.create(this, textView, event)
        );
    }

    private void checkNetworks(@NonNull Speaker speaker) {
        String socialLink;

        socialLink = speaker.getVkontakte();
        // TextUtils.isEmpty is true for null or an empty string, so only links that are present
        // show an icon; nothing here hides an icon.
        if (!TextUtils.isEmpty(socialLink)) {
            mView.showVkIcon(socialLink);
        }
        socialLink = speaker.getFacebook();
        if (!TextUtils.isEmpty(socialLink)) {
            mView.showFbIcon(socialLink);
        }
        socialLink = speaker.getTwitter();
        if (!TextUtils.isEmpty(socialLink)) {
            mView.showTwIcon(socialLink);
        }
        socialLink = speaker.getGithub();
        if (!TextUtils.isEmpty(socialLink)) {
            mView.showGhIcon(socialLink);
        }
        socialLink = speaker.getLinkedIn();
        if (!TextUtils.isEmpty(socialLink)) {
            mView.showLiIcon(socialLink);
        }
        socialLink = speaker.getWebsite();
        if (!TextUtils.isEmpty(socialLink)) {
            mView.showWebSite(socialLink);
        }
    }

    /**
     * Each speaker event is matched with the one favorites list, which is requested first.
     * loadEventsForSpeaker is called while the chain is built and is used only on error.
     */
    private void findEventsForSpeaker(@NonNull Speaker speaker) {
        // withLatestFrom pairs each speaker event with the latest favorites list, and any speaker
        // event that arrives before that list has emitted is dropped. toList then gathers the
        // matched or fallback events into one list for UpdateEventsListAction.
        mSpeakersRepo.fetchEventsForSpeaker(speaker.getId()) //req speaker events
                .withLatestFrom(mEventsRepo.fetchFavorites().toList(), EventSpeakerMatcher.getInstance()) //match with favs
                .doOnError(mEh.handle(FindEventsForSpeakerAction.create(this, speaker))) //check cache if error on req
                .onErrorResumeNext(mSpeakersRepo.loadEventsForSpeaker(speaker)) //fallback on error
                .toList() //collect to list
                .subscribeOn(Schedulers.io()) //load in bg thread
                .observeOn(AndroidSchedulers.mainThread()) //update UI in UI thread
                .subscribe(UpdateEventsListAction.create(mView), mEh.handle(ReloadEventsForSpeakerAction.create(this, speaker)));
    }

    static Event markFavorite(Event event, List favEvents) {
        // Sets the flag only to true, and only when some favorite shares the event's id; with no
        // match or an empty list the flag stays as it was, and the same instance is returned.
        for (Event fav : (List<Event>) favEvents) {
            if (fav.getId() == event.getId()) {
                event.setFavorite(true);
            }
        }

        return event;
    }

    void runFindEventsForSpeaker(@NonNull Speaker speaker) {
        findEventsForSpeaker(speaker);
    }

    void runReloadEventsForSpeaker(@NonNull Speaker speaker) {
        findEventsForSpeaker(speaker);
    }

    void retryLoadSpeakerInfo(long speakerId) {
        loadSpeakerInfo(speakerId);
    }

    void onSpeakerLoaded(Speaker speaker) {
        // The screen is updated first; the events lookup then runs asynchronously, and the social
        // links are shown synchronously after that lookup has been started.
        mView.updateSpeakerInfo(speaker); //update screen

        findEventsForSpeaker(speaker);

        checkNetworks(speaker);
    }

    void reloadSpeakerInfo(long speakerId) {
        loadSpeakerInfo(speakerId);
    }

    void runToggleFavorite(TextView textView, Event event) {
        mView.confirmBookmarkState(textView, event.isFavorite());
    }

}
