/*
 * Retrofit declarations for three GET endpoints, each emitting the whole decoded list as one item.
 * The paths are relative to the Retrofit base URL.
 */
package com.ixbetro.mblt.repo.partners;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Organizer;
import com.ixbetro.mblt.model.Partner;
import com.ixbetro.mblt.model.SocialNetwork;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface PartnersService {
    @NonNull
    @GET("organizers")
    Observable<List<Organizer>> fetchOrganizers();

    @NonNull
    @GET("partners")
    Observable<List<Partner>> fetchPartners();

    @NonNull
    @GET("social_links")
    Observable<List<SocialNetwork>> fetchSocialNetworks();
}
