/*
 * Adapts AboutPresenter.dispatchSocialNetworks to an RxJava Action1, passing each emitted raw List
 * of social links to the presenter held since creation.
 */
package com.ixbetro.mblt.presenter;

import java.util.List;

import rx.functions.Action1;

final class DispatchSocialNetworksAction implements Action1<List> {

    private final AboutPresenter presenter;

    private DispatchSocialNetworksAction(AboutPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List> create(AboutPresenter presenter) {
        return new DispatchSocialNetworksAction(presenter);
    }

    /**
     * The List is raw, so its element types go unchecked here.
     */
    @Override
    public void call(List socialLinks) {
        presenter.dispatchSocialNetworks(socialLinks);
    }

}
