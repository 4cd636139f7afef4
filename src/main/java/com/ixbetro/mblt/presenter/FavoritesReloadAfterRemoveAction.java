/*
 * Action0 bound to a FavoriteEventsPresenter whose call runs loadFavoriteEvents; apart from its
 * class, it behaves exactly like FavoritesReloadAction.
 */
package com.ixbetro.mblt.presenter;

import rx.functions.Action0;

final class FavoritesReloadAfterRemoveAction implements Action0 {
    private final FavoriteEventsPresenter presenter;

    private FavoritesReloadAfterRemoveAction(FavoriteEventsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(FavoriteEventsPresenter presenter) {
        return new FavoritesReloadAfterRemoveAction(presenter);
    }

    @Override
    public final void call() {
        this.presenter.loadFavoriteEvents();
    }
}
