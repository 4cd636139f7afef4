/*
 * Each call() of this RxJava Action0 hides the loading indicator of the ContactsView given to
 * create. ShowContactsLoadingAction shows that indicator.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.ContactsView;

import rx.functions.Action0;

final class HideContactsLoadingAction implements Action0 {

    private final ContactsView view;

    private HideContactsLoadingAction(ContactsView view) {
        this.view = view;
    }

    public static Action0 create(ContactsView view) {
        return new HideContactsLoadingAction(view);
    }

    @Override
    public void call() {
        view.hideLoadingIndicator();
    }

}
