/*
 * Shared stateless Func2 that casts both arguments to Partner and returns
 * PartnersPresenter.comparePartners(first, second) boxed as an Object, keeping the argument order.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.model.Partner;

import rx.functions.Func2;

final class PartnerComparator implements Func2 {


    private static final PartnerComparator instance = new PartnerComparator();

    private PartnerComparator() {

    }

    public static Func2 get() {
        return instance;
    }

    @Override
    public final Object call(Object first, Object second) {
        return PartnersPresenter.comparePartners(((Partner) first), ((Partner) second));
    }
}
