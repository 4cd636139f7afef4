/*
 * Loads the partner list and shows it sorted by partner kind. If the fetch fails, the error is
 * reported and the repo's failSafe data is used instead.
 */
package com.ixbetro.mblt.presenter;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Partner;
import com.ixbetro.mblt.model.PartnerKind;
import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.partners.PartnersRepo;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.view.PartnersView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartnersPresenter {
    @NonNull
    private final PartnersRepo mPartnersRepo;
    @NonNull
    private final PartnersView mView;
    @NonNull
    private final ErrorHandler mEh;

    public PartnersPresenter(@NonNull PartnersView view, @NonNull ErrorHandler errorHandler) {
        mView = view;
        mEh = errorHandler;
        mPartnersRepo = RepoProvider.providePartners();
    }

    public void loadPartners() {
        mPartnersRepo.fetchPartners()
                .doOnError(mEh.handle(PartnersLoadAction.create(this)))
                .onErrorResumeNext(mPartnersRepo.failSafe())
                .toSortedList(PartnerComparator.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PartnersListShower.create(mView), mEh.handle(PartnersReloadAction.create(this)));
    }

    static Integer comparePartners(Partner p1, Partner p2) {
        PartnerKind kind1 = p1.getKind();
        PartnerKind kind2 = p2.getKind();
        // A partner with no kind gets -1, so it sorts ahead of kinds with non-negative orderings.
        // For example, orderings null, 2 and 0 become -1, 2 and 0, and sort as null, 0, 2.
        int o1 = kind1 == null ? -1 : kind1.getOrdering();
        int o2 = kind2 == null ? -1 : kind2.getOrdering();
        return o1 - o2;
    }
}
