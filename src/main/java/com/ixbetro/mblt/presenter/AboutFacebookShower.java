/*
 * Shared stateless Action2 that casts its first argument to AboutView and its second to String,
 * then calls showFacebook with them; any other argument type throws ClassCastException.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.AboutView;

import rx.functions.Action2;

final class AboutFacebookShower implements Action2 {

    private static final AboutFacebookShower instance = new AboutFacebookShower();

    private AboutFacebookShower() {

    }

    public static Action2 get() {
        return instance;
    }

    @Override
    public final void call(Object view, Object link) {
        ((AboutView)view).showFacebook(((String)link));
    }
}
