/*
 * Display contract for a speaker detail screen: the speaker's info, website and events, bookmark
 * state shown on a given TextView, and five social link icons, each taking a link.
 */
package com.ixbetro.mblt.view;

import android.widget.TextView;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.model.Speaker;

import java.util.List;

public interface SpeakerInfoView {

    void updateSpeakerInfo(Speaker speaker);

    void showWebSite(String url);

    void confirmBookmarkState(TextView titleFavIcon, boolean isFavorite);

    void updateEventsList(List<Event> speakerEvents);

    void showVkIcon(String link);

    void showTwIcon(String link);

    void showFbIcon(String link);

    void showLiIcon(String link);

    void showGhIcon(String link);

}
