/*
 * Display contract that shows a list of Speaker and toggles a loading indicator.
 */
package com.ixbetro.mblt.view;

import com.ixbetro.mblt.model.Speaker;

import java.util.List;

public interface SpeakersView {
    void showSpeakers(List<Speaker> speakerList);

    void showLoadingIndicator();

    void hideLoadingIndicator();
}
