/*
 * Covers the About screen and the partners repository that feeds it. The first test opens the
 * About drawer item and checks the single organizer row, the social icons and the addresses their
 * clicks open. The second first fills the store through a repository that reaches the server. It
 * then builds another PartnersRepo on a service that cannot connect and checks that fetching fails
 * with ConnectException while the load methods still return what was stored.
 */
package com.ixbetro.mblt.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.activity.MainActivity;
import com.ixbetro.mblt.model.Organizer;
import com.ixbetro.mblt.model.SocialNetwork;
import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.partners.PartnersRepo;
import com.ixbetro.mblt.repo.partners.PartnersService;

import org.junit.Test;

import java.net.ConnectException;
import java.util.List;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutFragmentTest extends AppTestCase {

    /**
     * Returns the data string of the activity the click starts. If the click starts none,
     * getNextStartedActivity gives null and this throws a NullPointerException.
     */
    static String clickAndGetUrl(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void job11AboutShowsOrganizersAndKnownSocialLinks() {
        MainActivity activity = openDrawerItem(R.id.navAbout);
        View about = activity.getFragmentManager().findFragmentById(R.id.flContainer).getView();

        LinearLayout companies = (LinearLayout) about.findViewById(R.id.llCompanies);
        assertEquals(View.VISIBLE, companies.getVisibility());
        assertEquals(1, companies.getChildCount());
        assertEquals("https://meetup.example", clickAndGetUrl(activity, companies.getChildAt(0)));

        // Of the five social icons, only twitter is shown and its click opens the stored twitter
        // address.
        assertEquals(View.VISIBLE, about.findViewById(R.id.ivTwitter).getVisibility());
        assertEquals("https://twitter.com/conf.example", clickAndGetUrl(activity, about.findViewById(R.id.ivTwitter)));
        for (int id : new int[]{R.id.ivFacebook, R.id.ivVk, R.id.ivGithub, R.id.ivLinkedin}) {
            assertEquals(View.GONE, about.findViewById(id).getVisibility());
        }
    }

    @Test
    public void withoutServerRepoServesStoredOrganizersAndLinks() throws Exception {
        PartnersRepo online = RepoProvider.providePartners();
        // toList().toBlocking().single() waits for each online stream to complete, so the fetched
        // data has been stored before the offline repository reads it.
        online.fetchOrganizers().toList().toBlocking().single();
        online.fetchSocialLinks().toList().toBlocking().single();
        PartnersRepo offline = new PartnersRepo(unreachableServer().create(PartnersService.class));

        TestSubscriber<Organizer> organizers = new TestSubscriber<>();
        offline.fetchOrganizers().subscribe(organizers);
        organizers.assertError(ConnectException.class);
        TestSubscriber<SocialNetwork> links = new TestSubscriber<>();
        offline.fetchSocialLinks().subscribe(links);
        links.assertError(ConnectException.class);

        // The stored organizers hold one entry and the stored links two, in the order the
        // assertions read them.
        List<Organizer> storedOrganizers = offline.loadOrganizers().toList().toBlocking().single();
        assertEquals(1, storedOrganizers.size());
        assertEquals("https://meetup.example", storedOrganizers.get(0).getUrl());
        List<SocialNetwork> storedLinks = offline.loadSocialLinks().toList().toBlocking().single();
        assertEquals(2, storedLinks.size());
        assertEquals("https://twitter.com/conf.example", storedLinks.get(0).getLink());
    }
}
