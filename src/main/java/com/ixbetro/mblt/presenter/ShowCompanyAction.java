/*
 * An Action1 that hands each emitted Organizer to AboutView.showCompany on the view bound at
 * creation, so a stream of organizers reaches that view one at a time.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Organizer;
import com.ixbetro.mblt.view.AboutView;

import rx.functions.Action1;

final class ShowCompanyAction implements Action1<Organizer> {

    private final AboutView view;

    private ShowCompanyAction(AboutView view) {
        this.view = view;
    }

    public static Action1<Organizer> create(AboutView view) {
        return new ShowCompanyAction(view);
    }

    @Override
    public void call(Organizer organizer) {
        view.showCompany(organizer);
    }

}
