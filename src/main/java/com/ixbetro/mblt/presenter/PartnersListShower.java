/*
 * Action1 holding a PartnersView; it casts each received item to a raw List and shows it through
 * showPartnersList, and an item that is not a List throws ClassCastException.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.PartnersView;

import java.util.List;

import rx.functions.Action1;

final class PartnersListShower implements Action1 {


    private final PartnersView view;

    private PartnersListShower(PartnersView view) {
        this.view = view;
    }

    public static Action1 create(PartnersView view) {
        return new PartnersListShower(view);
    }

    @Override
    public final void call(Object partners) {
        this.view.showPartnersList(((List) partners));
    }
}
