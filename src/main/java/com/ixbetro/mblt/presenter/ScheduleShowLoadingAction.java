/*
 * Action0 holding a ScheduleView; each call runs showLoadingIndicator on it, making it the
 * counterpart of ScheduleHideLoadingAction for the same view.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.ScheduleView;

import rx.functions.Action0;

final class ScheduleShowLoadingAction implements Action0 {
    private final ScheduleView view;

    private ScheduleShowLoadingAction(ScheduleView view) {
        this.view = view;
    }

    public static Action0 create(ScheduleView view) {
        return new ScheduleShowLoadingAction(view);
    }

    @Override
    public final void call() {
        this.view.showLoadingIndicator();
    }
}
