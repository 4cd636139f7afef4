/*
 * Routes navigation menu selections to fragments shown in one container. A static table maps each
 * menu item id to an action that receives this MainFlow. dispatch looks up the selected item and
 * calls that action. The navigate methods each replace the container's content with a new
 * fragment, using the FragmentManager given at construction.
 */
package com.ixbetro.mblt.utils;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.view.MenuItem;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.fragment.AboutFragment;
import com.ixbetro.mblt.fragment.ContactsFragment;
import com.ixbetro.mblt.fragment.FavoriteEventsFragment;
import com.ixbetro.mblt.fragment.PartnersFragment;
import com.ixbetro.mblt.fragment.ScheduleFragment;
import com.ixbetro.mblt.fragment.SpeakersFragment;

import java.util.Locale;

import rx.functions.Action1;

public class MainFlow {

    /**
     * Shared by all instances and filled once in the static block; an id absent from it makes
     * dispatch throw.
     */
    public static final SparseArrayCompat<Action1<MainFlow>> NAVIGATION_FLOW = new SparseArrayCompat<>();

    static {
        NAVIGATION_FLOW.put(R.id.navAbout, NavigateAboutAction.getInstance());
        NAVIGATION_FLOW.put(R.id.navSchedule, NavigateScheduleAction.getInstance());
        NAVIGATION_FLOW.put(R.id.navSpeakers, NavigateSpeakersAction.getInstance());
        NAVIGATION_FLOW.put(R.id.navMap, NavigateMapAction.getInstance());
        NAVIGATION_FLOW.put(R.id.navPartners, NavigatePartnersAction.getInstance());
        NAVIGATION_FLOW.put(R.id.navFavorite, NavigateFavoriteAction.getInstance());
    }

    private final @NonNull FragmentManager mFm;

    public MainFlow(@NonNull FragmentManager fm) {
        mFm = fm;
    }

    public void dispatch(MenuItem menuItem) {
        Action1<MainFlow> flowAction = NAVIGATION_FLOW.get(menuItem.getItemId());
        if (flowAction != null) {
            flowAction.call(this);
        } else {
            // An unmapped menu item fails loudly, with its condensed title in the message, rather
            // than being ignored.
            throw new IllegalStateException(String.format(
                    Locale.getDefault(), "Navigation element \"%s\" not implemented yet.", menuItem.getTitleCondensed()));
        }
    }

    public void navigateTo(@NonNull Fragment fragment) {
        // Replaces the fragment without addToBackStack, so Back does not return to the previous
        // section. commit must run before the activity saves its state, or FragmentManager throws.
        mFm.beginTransaction()
                .replace(R.id.flContainer, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }

    public void navigateToAbout() {
        navigateTo(new AboutFragment());
    }

    /**
     * The map item shows ContactsFragment.
     */
    public void navigateToMap() {
        navigateTo(new ContactsFragment());
    }

    public void navigateToPartners() {
        navigateTo(new PartnersFragment());
    }

    public void navigateToSchedule() {
        navigateTo(new ScheduleFragment());
    }

    public void navigateToSpeakers() {
        navigateTo(new SpeakersFragment());
    }

    final void navigateToFavorite() {
        navigateTo(new FavoriteEventsFragment());
    }
}
