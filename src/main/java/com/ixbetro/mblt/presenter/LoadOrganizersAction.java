/*
 * Wraps PartnersRepo.loadOrganizers as an RxJava Action0, and the load runs on the repository
 * given to create each time call() is invoked.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.repo.partners.PartnersRepo;

import rx.functions.Action0;

final class LoadOrganizersAction implements Action0 {

    private final PartnersRepo repo;

    private LoadOrganizersAction(PartnersRepo repo) {
        this.repo = repo;
    }

    public static Action0 create(PartnersRepo repo) {
        return new LoadOrganizersAction(repo);
    }

    @Override
    public void call() {
        repo.loadOrganizers();
    }

}
