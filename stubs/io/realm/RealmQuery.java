// Stand-in for Realm's RealmQuery: equality conditions on fields, run over the in-memory store
// of Realm when a find method is called.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(Realm.find(clazz, fieldNames, values));
    }

    /** The first match in stored order, or null. */
    public E findFirst() {
        List<E> found = Realm.find(clazz, fieldNames, values);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The matches sorted by the field, ascending, nulls first; equal values keep stored order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(String fieldName) {
        List<E> found = Realm.find(clazz, fieldNames, values);
        found.sort(Comparator.comparing(object -> (Comparable) Realm.fieldValue(object, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder())));
        return new RealmResults<>(found);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }
}
