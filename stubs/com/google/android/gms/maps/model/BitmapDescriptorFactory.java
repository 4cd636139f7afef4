// Stand-in for Google Maps' BitmapDescriptorFactory: hands out the marker images; only the default
// marker is used.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private static final BitmapDescriptor DEFAULT_MARKER = new BitmapDescriptor();

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker() {
        return DEFAULT_MARKER;
    }
}
