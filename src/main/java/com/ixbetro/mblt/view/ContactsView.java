/*
 * Display contract for the contacts screen: loading-indicator control, a map scheme bitmap or its
 * error state, Google Maps markers and camera moves, and the Location's contact data.
 */
package com.ixbetro.mblt.view;

import android.graphics.Bitmap;

import com.ixbetro.mblt.model.Location;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

public interface ContactsView {
    void showLoadingIndicator();

    void showResult();

    void hideLoadingIndicator();

    void showScheme(Bitmap mapScheme);

    void showSchemeError();

    void addMarker(MarkerOptions markerOptions);

    void moveMapToPosition(CameraPosition destination);

    void showContactsData(Location location);
}
