/*
 * Bridges Android click events to OnBoardingActivity. The static factory hides the private
 * constructor and hands back the listener typed only as a plain View.OnClickListener.
 */
package com.ixbetro.mblt.activity;

import android.view.View;

/**
 * Forwards every click to the activity's onNextClick with the clicked view.
 */
final class OnBoardingClickListener implements View.OnClickListener {
    
    private final OnBoardingActivity activity;

    private OnBoardingClickListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OnBoardingActivity activity) {
        return new OnBoardingClickListener(activity);
    }

    @Override
    public final void onClick(View view) {
        activity.onNextClick(view);
    }
}
