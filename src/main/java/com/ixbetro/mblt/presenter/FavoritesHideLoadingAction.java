/*
 * Action0 holding a FavoriteEventsView whose call runs hideLoadingIndicator; it is the counterpart
 * of FavoritesShowLoadingAction, which shows the same view's indicator.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.view.FavoriteEventsView;

import rx.functions.Action0;

final class FavoritesHideLoadingAction implements Action0 {
    private final FavoriteEventsView view;

    private FavoritesHideLoadingAction(FavoriteEventsView view) {
        this.view = view;
    }

    public static Action0 create(FavoriteEventsView view) {
        return new FavoritesHideLoadingAction(view);
    }

    @Override
    public final void call() {
        this.view.hideLoadingIndicator();
    }
}
