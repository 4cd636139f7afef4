/*
 * Connects the partners API to the local Realm store. Each fetch method downloads a list and pipes
 * it through a saver, so subscribers get what the save step emits. The load and failSafe methods
 * read back whatever earlier fetches stored.
 */
package com.ixbetro.mblt.repo.partners;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Organizer;
import com.ixbetro.mblt.model.Partner;
import com.ixbetro.mblt.model.SocialNetwork;
import com.ixbetro.mblt.repo.RealmWrapper;

import rx.Observable;

public class PartnersRepo {
    @NonNull
    private final PartnersService mApi;

    public PartnersRepo(@NonNull PartnersService api) {
        mApi = api;
    }

    @NonNull
    public Observable<Organizer> fetchOrganizers() {
        // If the request fails, flatMap never calls the saver, so the stored organizers are left
        // as they were.
        return mApi.fetchOrganizers().flatMap(OrganizerListSaver.getInstance());
    }

    @NonNull
    public Observable<Partner> fetchPartners() {
        return mApi.fetchPartners().flatMap(PartnerListSaver.getInstance());
    }

    @NonNull
    public Observable<? extends Partner> failSafe() {
        return RealmWrapper.readAll(Partner.class);
    }

    @NonNull
    public Observable<Organizer> loadOrganizers() {
        return RealmWrapper.readAll(Organizer.class);
    }

    public Observable<SocialNetwork> fetchSocialLinks() {
        return mApi.fetchSocialNetworks().flatMap(SocialLinkListSaver.getInstance());
    }

    @NonNull
    public Observable<SocialNetwork> loadSocialLinks() {
        return RealmWrapper.readAll(SocialNetwork.class);
    }
}
