/*
 * Wraps LocationRepo.failSafe as a no-argument RxJava Action0, so the repository call runs only
 * when call() is invoked, not when the action is created.
 */
package com.ixbetro.mblt.presenter;

import com.ixbetro.mblt.repo.contacts.LocationRepo;

import rx.functions.Action0;

final class FailSafeLocationAction implements Action0 {

    private final LocationRepo repo;

    private FailSafeLocationAction(LocationRepo repo) {
        this.repo = repo;
    }

    public static Action0 create(LocationRepo repo) {
        return new FailSafeLocationAction(repo);
    }

    @Override
    public void call() {
        repo.failSafe();
    }

}
