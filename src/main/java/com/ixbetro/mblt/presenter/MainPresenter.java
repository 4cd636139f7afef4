/*
 * Handles navigation-drawer selections by passing the menu item to MainFlow and then closing the
 * drawers. It returns true so the item is shown as selected.
 */
package com.ixbetro.mblt.presenter;

import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.ixbetro.mblt.utils.MainFlow;
import com.ixbetro.mblt.view.MainView;

public class MainPresenter implements NavigationView.OnNavigationItemSelectedListener {
    @NonNull
    private final MainView mView;
    @NonNull
    private final MainFlow mMainFlow;

    public MainPresenter(@NonNull MainView view, @NonNull MainFlow mainFlow) {
        mView = view;
        mMainFlow = mainFlow;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        mMainFlow.dispatch(item);
        mView.closeDrawers();
        return true;
    }
}
