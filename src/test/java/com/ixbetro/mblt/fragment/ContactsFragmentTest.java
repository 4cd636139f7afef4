/*
 * Checks the map screen opened from the drawer: the venue texts, the Google map's single marker
 * and camera, the scheme page in the ViewPager, and the loading, empty and scheme-error states.
 * Helpers reach views through the fragment's own root view. They switch the pager to the scheme
 * page and obtain the GoogleMap through getMapAsync, idling the main looper each time so posted
 * work has run before values are read.
 */
package com.ixbetro.mblt.fragment;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ContactsFragmentTest extends AppTestCase {

    private static ContactsFragment openMap() {
        MainActivity activity = openDrawerItem(R.id.navMap);
        return (ContactsFragment) activity.getFragmentManager().findFragmentById(R.id.flContainer);
    }

    /**
     * Page 1 is the scheme. After switching and idling, the children are searched for a
     * SubsamplingScaleImageView, because a child's index need not match its page index. The test
     * fails if no such child is attached.
     */
    private static SubsamplingScaleImageView schemePage(ContactsFragment fragment) {
        ViewPager pager = (ViewPager) fragment.getView().findViewById(R.id.vpMap);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof SubsamplingScaleImageView) {
                return (SubsamplingScaleImageView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no scheme page");
    }

    private static GoogleMap map(ContactsFragment fragment) {
        // The one-element array lets the anonymous callback write the map, since a captured local
        // must be effectively final. The result stays null if the callback has not run by the time
        // the looper is idle.
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) fragment.getView().findViewById(R.id.mapView)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static int visibility(ContactsFragment fragment, int id) {
        return fragment.getView().findViewById(id).getVisibility();
    }

    @Test
    public void job10MapShowsVenueMarkerCameraAndHalvedScheme() {
        ContactsFragment fragment = openMap();

        assertEquals("Tech Park", ((TextView) fragment.getView().findViewById(R.id.tvPlace)).getText().toString());
        assertEquals("1 Test Street", ((TextView) fragment.getView().findViewById(R.id.tvAddress)).getText().toString());
        GoogleMap map = map(fragment);
        assertEquals(1, map.getMarkers().size());
        assertEquals(55.75, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(37.61, map.getMarkers().get(0).getPosition().longitude, 1e-9);
        CameraPosition camera = map.getCameraPosition();
        assertEquals(55.75, camera.target.latitude, 1e-9);
        assertEquals(37.61, camera.target.longitude, 1e-9);
        assertEquals(15f, camera.zoom, 0f);

        // The decoded scheme must measure 20 by 10 source pixels. Once it shows, the loading and
        // empty views are gone and the content is visible.
        SubsamplingScaleImageView scheme = schemePage(fragment);
        assertEquals(20, scheme.getSWidth());
        assertEquals(10, scheme.getSHeight());
        assertEquals(View.GONE, visibility(fragment, R.id.loadingView));
        assertEquals(View.VISIBLE, visibility(fragment, R.id.llContent));
        assertEquals(View.GONE, visibility(fragment, R.id.emptyView));
    }

    @Test
    public void aViewCreatedAgainShowsItsOwnPages() {
        ContactsFragment fragment = openMap();
        ((TextView) fragment.getView().findViewById(R.id.tvPlace)).setText("old page");
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Tech Park", ((TextView) fragment.getView().findViewById(R.id.tvPlace)).getText().toString());
    }

    @Test
    public void loadingEmptyAndPlaceholderStates() {
        ContactsFragment fragment = openMap();

        fragment.showLoadingIndicator();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, visibility(fragment, R.id.loadingView));
        // Calling showResult and then hiding the loader must leave the empty view as the only one
        // visible, with the content hidden.
        fragment.showResult();
        fragment.hideLoadingIndicator();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, visibility(fragment, R.id.loadingView));
        assertEquals(View.GONE, visibility(fragment, R.id.llContent));
        assertEquals(View.VISIBLE, visibility(fragment, R.id.emptyView));

        // AsyncTasks are made to run on the calling thread, so the image set by showSchemeError is
        // decoded before schemePage reads it. The expected size is 320 by 240.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        fragment.showSchemeError();
        shadowOf(Looper.getMainLooper()).idle();
        SubsamplingScaleImageView scheme = schemePage(fragment);
        assertEquals(320, scheme.getSWidth());
        assertEquals(240, scheme.getSHeight());
    }
}
