/*
 * Tests the partners list and its header decoration. partnersList lays the RecyclerView out at 480
 * by 2000 so its rows exist with positions. headerSpace asks the first item decoration for a row's
 * top offset, and drawnHeaders runs its onDrawOver on a Canvas that records drawn text. The tests
 * check ordering, which rows get header space and titles, that tapping a row opens its address,
 * and that a repository on an unreachable service still returns stored partners.
 */
package com.ixbetro.mblt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.activity.MainActivity;
import com.ixbetro.mblt.adapter.PartnersAdapter;
import com.ixbetro.mblt.model.Partner;
import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.partners.PartnersRepo;
import com.ixbetro.mblt.repo.partners.PartnersService;

import org.junit.Test;

import java.net.ConnectException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PartnersFragmentTest extends AppTestCase {

    private static RecyclerView partnersList(Activity activity) {
        RecyclerView list = (RecyclerView) activity.getFragmentManager().findFragmentById(R.id.flContainer)
                .getView().findViewById(R.id.rvPartners);
        // Exact measure specs force a real layout pass, so getChildAt returns attached rows with
        // the positions used for taps.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static int headerSpace(RecyclerView list, int position) {
        Rect offsets = new Rect();
        // Index 0 takes the first decoration added to the list. The state argument is passed as
        // null.
        list.getItemDecorationAt(0).getItemOffsets(offsets, list.getChildAt(position), list, null);
        return offsets.top;
    }

    private static List<String> drawnHeaders(RecyclerView list) {
        final List<String> texts = new ArrayList<>();
        // drawText is captured in order and drawLine does nothing, so only header titles end up in
        // the list.
        list.getItemDecorationAt(0).onDrawOver(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            }
        }, list, null);
        return texts;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // One second of looper time lets any posted click handling run before the caller checks
        // the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Builds a Partner from JSON with a URL derived from its id. A null kind leaves out
     * partner_kind; otherwise the kind's id is its name length, e.g. Gold gives 4 and Silver 6.
     */
    private static Partner partner(long id, String kind) {
        return new Gson().fromJson("{\"id\":" + id + ",\"url\":\"https://p" + id + ".example\""
                + (kind == null ? "" : ",\"partner_kind\":{\"id\":" + kind.length() + ",\"name\":\"" + kind + "\"}") + "}", Partner.class);
    }

    @Test
    public void job9PartnersSortedByKindWithHeadersAndTapOpensUrl() {
        MainActivity activity = openDrawerItem(R.id.navPartners);
        RecyclerView list = partnersList(activity);
        PartnersAdapter adapter = (PartnersAdapter) list.getAdapter();

        // Acme comes before Paper while the titles read General then Media. Each row is the first
        // of its kind, so both get the same header space.
        assertEquals(2, adapter.getItemCount());
        assertEquals("Acme", adapter.getItem(0).getName());
        assertEquals("Paper", adapter.getItem(1).getName());
        assertTrue(headerSpace(list, 0) > 0);
        assertEquals(headerSpace(list, 0), headerSpace(list, 1));
        assertEquals(Arrays.asList("General", "Media"), drawnHeaders(list));

        View paper = list.getChildAt(1);
        // Taps 10 px inside the second row's top left corner, which must open that partner's
        // address.
        tap(list, paper.getLeft() + 10, paper.getTop() + 10);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://paper.example", opened.getDataString());
    }

    @Test
    public void headersOnlyAboveFirstOfEachKindAndKindlessGetSpaceWithoutTitle() {
        MainActivity activity = openDrawerItem(R.id.navPartners);
        PartnersFragment fragment = (PartnersFragment) activity.getFragmentManager().findFragmentById(R.id.flContainer);
        // The second Gold shares the first one's header, so its offset is 0. The kindless partner
        // still gets the full offset but no title, so only Gold and Silver are drawn.
        fragment.showPartnersList(Arrays.asList(partner(11, "Gold"), partner(12, "Gold"), partner(13, null), partner(14, "Silver")));
        RecyclerView list = partnersList(activity);

        int header = headerSpace(list, 0);
        assertTrue(header > 0);
        assertEquals(0, headerSpace(list, 1));
        assertEquals(header, headerSpace(list, 2));
        assertEquals(header, headerSpace(list, 3));
        assertEquals(Arrays.asList("Gold", "Silver"), drawnHeaders(list));
    }

    @Test
    public void withoutServerRepoServesStoredPartners() throws Exception {
        // The online fetch is drained to its end so its result is stored before the offline
        // repository is built.
        RepoProvider.providePartners().fetchPartners().toList().toBlocking().single();
        PartnersRepo offline = new PartnersRepo(unreachableServer().create(PartnersService.class));

        TestSubscriber<Partner> fetched = new TestSubscriber<>();
        offline.fetchPartners().subscribe(fetched);
        fetched.assertError(ConnectException.class);

        // failSafe returns the stored partners with Paper, of kind Media, first and Acme second,
        // unlike the on-screen list.
        List<? extends Partner> stored = offline.failSafe().toList().toBlocking().single();
        assertEquals(2, stored.size());
        assertEquals("Paper", stored.get(0).getName());
        assertEquals("Media", stored.get(0).getKind().getName());
        assertEquals("https://acme.example", stored.get(1).getUrl());
    }
}
