/*
 * Writes a list of Realm objects in one transaction, inserting new rows or updating existing ones
 * by primary key. It returns detached copies of the stored rows as an Observable.
 * RealmWrapper.saveAll defers it.
 */
package com.ixbetro.mblt.repo;

import io.realm.Realm;
import io.realm.internal.IOException;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;

final class SaveAllFunc implements Func0 {

    private final List list;

    private SaveAllFunc(List list) {
        this.list = list;
    }

    public static Func0 forList(List list) {
        return new SaveAllFunc(list);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call() {
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.beginTransaction();

            // Detaching the managed results keeps the emitted objects usable after the Realm is
            // closed below.
            List realmList = realm.copyFromRealm(realm.copyToRealmOrUpdate(list));
            realm.commitTransaction();
            return Observable.from(realmList);

        } catch (IOException e) {
            // On this IOException the open transaction is rolled back and the exception is emitted
            // as an Rx error rather than thrown.
            realm.cancelTransaction();
            return Observable.error(e);
        } finally {
            // The Realm instance closes on both the success and the error return.
            realm.close();
        }
    }
}
