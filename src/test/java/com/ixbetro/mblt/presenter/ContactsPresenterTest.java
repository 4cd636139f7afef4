/*
 * Covers three parts of the contacts screen: halving a bitmap, what the presenter tells the view
 * when the venue blueprint cannot be fetched, and LocationRepo falling back to the stored
 * location. The view is a recording stub that appends one token per call, so the test checks both
 * which callbacks run and their order. The repository test first fetches through the provider so a
 * location is stored before the unreachable repo is tried.
 */
package com.ixbetro.mblt.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.model.Location;
import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.contacts.LocationRepo;
import com.ixbetro.mblt.repo.contacts.LocationService;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.view.ContactsView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;

public class ContactsPresenterTest extends AppTestCase {

    @Test
    public void halveBitmapRoundsOddSidesDown() {
        // Integer halving: width 5 gives 2 and height 3 gives 1, so odd sides lose their
        // remainder.
        Bitmap odd = ContactsPresenter.halveBitmap(Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888));
        assertEquals(2, odd.getWidth());
        assertEquals(1, odd.getHeight());
    }

    @Test
    public void failedSchemeFetchShowsPlaceholderBesideVenueMarkerAndCamera() throws Exception {
        String unreachable = unreachableServer().baseUrl() + "img/blueprint.png";
        TestSubscriber<Object> load = new TestSubscriber<>();
        // Subscribing to runLoadImage directly first shows the failure arrives as a
        // ConnectException.
        ContactsPresenter.runLoadImage(unreachable).subscribe(load);
        load.assertError(ConnectException.class);

        final List<String> calls = new ArrayList<>();
        ContactsView view = new ContactsView() {
            public void showLoadingIndicator() { calls.add("loading"); }
            public void showResult() { calls.add("result"); }
            public void hideLoadingIndicator() { calls.add("hide"); }
            public void showScheme(Bitmap mapScheme) { calls.add("scheme"); }
            public void showSchemeError() { calls.add("schemeError"); }
            public void addMarker(MarkerOptions options) { calls.add("marker " + options.getPosition().latitude); }
            public void moveMapToPosition(CameraPosition camera) { calls.add("camera " + camera.target.longitude + " " + camera.zoom); }
            public void showContactsData(Location location) { calls.add(location.getName()); }
        };
        // The longitude "x" is not a number; the recorded camera longitude of 0.0 shows it falls
        // back to zero, while latitude 1.5 parses.
        Location venue = new Gson().fromJson("{\"name\":\"Dock\",\"latitude\":\"1.5\",\"longitude\":\"x\",\"blueprint\":\""
                + unreachable + "\"}", Location.class);
        new ContactsPresenter(view, ErrorHandler.get(new View(RuntimeEnvironment.getApplication()))).dispatchContacts(venue);
        // Expected order: contact data, marker, camera at zoom 15, then the scheme error once the
        // image load fails. Because the list must match exactly, no loading, hide or result call
        // may occur.
        assertEquals(Arrays.asList("Dock", "marker 1.5", "camera 0.0 15.0", "schemeError"), calls);
    }

    @Test
    public void withoutServerLocationRepoServesStoredLocation() throws Exception {
        // The online fetch stores the location so that failSafe has something to return.
        RepoProvider.provideContacts().fetchLocations().toBlocking().single();
        LocationRepo offline = new LocationRepo(unreachableServer().create(LocationService.class));

        TestSubscriber<Location> fetched = new TestSubscriber<>();
        offline.fetchLocations().subscribe(fetched);
        fetched.assertError(ConnectException.class);
        // failSafe reads the stored copy: exactly one location, with the address and the latitude
        // string.
        List<Location> stored = offline.failSafe().toList().toBlocking().single();
        assertEquals(1, stored.size());
        assertEquals("1 Test Street", stored.get(0).getAddress());
        assertEquals("55.75", stored.get(0).getLat());
    }
}
