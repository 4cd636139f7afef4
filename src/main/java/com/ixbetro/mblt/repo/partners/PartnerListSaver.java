/*
 * Passes a downloaded partner list to RealmWrapper.saveAll and returns that call's stream, so the
 * save can follow the network request inside a flatMap. It is stateless, so a single shared
 * instance is reused.
 */
package com.ixbetro.mblt.repo.partners;

import com.ixbetro.mblt.model.Partner;
import com.ixbetro.mblt.repo.RealmWrapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class PartnerListSaver implements Func1<List<Partner>, Observable<Partner>> {
    private static final PartnerListSaver instance = new PartnerListSaver();

    private PartnerListSaver() {
        // keep default private constructor
    }

    public static Func1<List<Partner>, Observable<Partner>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Partner> call(List<Partner> partners) {
        return RealmWrapper.saveAll(partners);
    }
}
