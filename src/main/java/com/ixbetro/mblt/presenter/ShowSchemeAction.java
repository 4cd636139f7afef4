/*
 * An Action1 that passes each emitted Bitmap to ContactsView.showScheme on the view bound at
 * creation. Each new emission is handed over again.
 */
package com.ixbetro.mblt.presenter;

import android.graphics.Bitmap;

import com.ixbetro.mblt.view.ContactsView;

import rx.functions.Action1;

final class ShowSchemeAction implements Action1<Bitmap> {

    private final ContactsView view;

    private ShowSchemeAction(ContactsView view) {
        this.view = view;
    }

    public static Action1<Bitmap> create(ContactsView view) {
        return new ShowSchemeAction(view);
    }

    @Override
    public void call(Bitmap bitmap) {
        view.showScheme(bitmap);
    }

}
