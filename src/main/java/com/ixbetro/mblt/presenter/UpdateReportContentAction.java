/*
 * An Action1 that hands each emitted Event to ReportView.updateContent on the view bound at
 * creation, so every emission refreshes that view's content.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Event;
import com.ixbetro.mblt.view.ReportView;

import rx.functions.Action1;

final class UpdateReportContentAction implements Action1<Event> {

    private final ReportView view;

    private UpdateReportContentAction(ReportView view) {
        this.view = view;
    }

    public static Action1<Event> create(ReportView view) {
        return new UpdateReportContentAction(view);
    }

    @Override
    public void call(Event event) {
        view.updateContent(event);
    }

}
