/*
 * Hands a downloaded social-link list to RealmWrapper.saveAll and returns that stream, so the save
 * can follow the network call inside a flatMap. It is stateless, so one shared instance is reused
 * everywhere.
 */
package com.ixbetro.mblt.repo.partners;

import com.ixbetro.mblt.model.SocialNetwork;
import com.ixbetro.mblt.repo.RealmWrapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class SocialLinkListSaver implements Func1<List<SocialNetwork>, Observable<SocialNetwork>> {
    private static final SocialLinkListSaver instance = new SocialLinkListSaver();

    private SocialLinkListSaver() {
    }

    public static Func1<List<SocialNetwork>, Observable<SocialNetwork>> getInstance() {
        return instance;
    }

    @Override
    public Observable<SocialNetwork> call(List<SocialNetwork> socialNetworks) {
        return RealmWrapper.saveAll(socialNetworks);
    }
}
