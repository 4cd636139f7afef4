// Stand-in for Google Maps' MapView: a renderer that can't be had here; it draws nothing and hands
// out one GoogleMap that keeps what the app sets.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GoogleMap mMap;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Nothing is rendered, so there is no state to restore.
    }

    public void onResume() {
        // Nothing is rendered, so there is nothing to resume.
    }

    public void onPause() {
        // Nothing is rendered, so there is nothing to pause.
    }

    public void onDestroy() {
        // A map that is not delivered yet is never delivered after the view is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Delivers this view's map to the callback later on the main thread, as the real view does.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (mMap == null) {
            mMap = new GoogleMap();
        }
        final GoogleMap map = mMap;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
