/*
 * Display contract for the main screen; its one call closes the drawers.
 */
package com.ixbetro.mblt.view;

public interface MainView {
    void closeDrawers();
}
