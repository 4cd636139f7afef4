/*
 * Action0 holding a ScheduleView; each call runs hideLoadingIndicator on it, making it the
 * counterpart of ScheduleShowLoadingAction for the same view.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.ScheduleView;

import rx.functions.Action0;

final class ScheduleHideLoadingAction implements Action0 {
    private final ScheduleView view;

    private ScheduleHideLoadingAction(ScheduleView view) {
        this.view = view;
    }

    public static Action0 create(ScheduleView view) {
        return new ScheduleHideLoadingAction(view);
    }

    @Override
    public final void call() {
        this.view.hideLoadingIndicator();
    }
}
