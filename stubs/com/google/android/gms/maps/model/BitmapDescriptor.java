// Stand-in for Google Maps' BitmapDescriptor: names a marker image; nothing is drawn here.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
