// Stand-in for Google Maps' GoogleMap: a map that can't be rendered here; it keeps the markers
// added and the camera position moved to, so they can be read back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private final List<MarkerOptions> mMarkers = new ArrayList<>();
    /**
     * A new map looks at the whole world: latitude 0, longitude 0, zoom 0.
     */
    private CameraPosition mCameraPosition = CameraPosition.builder().target(new LatLng(0, 0)).build();

    GoogleMap() {
    }

    public void addMarker(MarkerOptions options) {
        mMarkers.add(options);
    }

    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.mPosition;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }
}
