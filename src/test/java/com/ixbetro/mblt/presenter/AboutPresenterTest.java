/*
 * Checks how AboutPresenter routes social links to icons on the about fragment. A link whose host
 * matches one of four networks makes that icon visible, and clicking it starts an activity with
 * the link as data. The www prefix is accepted for facebook, while the m.vk.com link, the
 * look-alike domain and the mailto link do not displace the matching links. A second dispatch
 * shows that a later link replaces an earlier one for the same icon.
 */
package com.ixbetro.mblt.presenter;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.ixbetro.mblt.AppTestCase;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.activity.MainActivity;
import com.ixbetro.mblt.fragment.AboutFragment;
import com.ixbetro.mblt.model.SocialNetwork;
import com.ixbetro.mblt.utils.ErrorHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutPresenterTest extends AppTestCase {

    /**
     * Builds SocialNetwork objects through Gson, so only url is set and no constructor or setter
     * is needed.
     */
    private static List<SocialNetwork> links(String... urls) {
        List<SocialNetwork> links = new ArrayList<>();
        for (String url : urls) {
            links.add(new Gson().fromJson("{\"url\":\"" + url + "\"}", SocialNetwork.class));
        }
        return links;
    }

    /**
     * Checks the icon is visible before clicking, then returns the data URI of the activity the
     * click started. getNextStartedActivity consumes that intent, so each call sees only its own
     * click.
     */
    private static String opened(Activity activity, View about, int iconId) {
        View icon = about.findViewById(iconId);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void socialHostsMapToTheirIconsAndOthersAreSkipped() {
        MainActivity activity = openDrawerItem(R.id.navAbout);
        AboutFragment fragment = (AboutFragment) activity.getFragmentManager().findFragmentById(R.id.flContainer);
        View about = fragment.getView();
        // The presenter is built on the live fragment, so dispatch results appear in the views
        // being checked.
        AboutPresenter presenter = new AboutPresenter(fragment, ErrorHandler.get(about));

        presenter.dispatchSocialNetworks(links("https://vk.com/conf", "https://www.facebook.com/conf",
                "https://linkedin.com/company/conf", "https://github.com/conf", "https://m.vk.com/other",
                "https://github.com.example/other", "mailto:team@conf.example"));
        assertEquals("https://vk.com/conf", opened(activity, about, R.id.ivVk));
        assertEquals("https://www.facebook.com/conf", opened(activity, about, R.id.ivFacebook));
        assertEquals("https://linkedin.com/company/conf", opened(activity, about, R.id.ivLinkedin));
        assertEquals("https://github.com/conf", opened(activity, about, R.id.ivGithub));

        // With only a facebook link given, the icon now opens the new URL instead of the one from
        // the first dispatch.
        presenter.dispatchSocialNetworks(links("https://facebook.com/page"));
        assertEquals("https://facebook.com/page", opened(activity, about, R.id.ivFacebook));
    }
}
