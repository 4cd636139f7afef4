// Stand-in for Google Maps' OnMapReadyCallback: receives the map a MapView hands out.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
