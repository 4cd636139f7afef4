// Stand-in for Realm's Realm: a process-wide in-memory object store doing the work of the calls the
// app makes. Each class's objects are kept under their @PrimaryKey value, in the order first stored;
// their links and lists point at stored objects, as Realm's rows do. The generated SpeakerRealmProxy
// is not used.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.UnaryOperator;

public class Realm extends BaseRealm {

    /** Stored objects per class, under their primary key value; also the lock for every access. */
    private static final Map<Class<?>, Map<Object, Object>> TABLES = new HashMap<>();
    /** One write transaction at a time across all threads, as in Realm. */
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    private boolean inTransaction;
    /** Undo log of the open transaction: earlier field values of the stored objects it changed. */
    private final Map<Object, Object[]> changed = new IdentityHashMap<>();
    /** Undo log of the open transaction: {table, key} of each object it added. */
    private final List<Object[]> added = new ArrayList<>();

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE_LOCK.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (TABLES) {
            for (Map.Entry<Object, Object[]> entry : changed.entrySet()) {
                List<Field> fields = fields(entry.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) {
                    set(fields.get(i), entry.getKey(), entry.getValue()[i]);
                }
            }
            for (Object[] tableAndKey : added) {
                ((Map<?, ?>) tableAndKey[0]).remove(tableAndKey[1]);
            }
        }
        endTransaction();
    }

    /** Removes every stored object, inside a write transaction as in Realm. */
    public void deleteAll() {
        checkInTransaction();
        synchronized (TABLES) {
            TABLES.clear();
        }
    }

    /** Closes this instance; an open write transaction is cancelled. */
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(clazz);
    }

    /**
     * Stores the object and, through its links and lists, every object it reaches. An object whose
     * primary key is already stored updates the stored one in place. Returns the stored object.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        synchronized (TABLES) {
            return (E) store(object, new IdentityHashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> stored = new ArrayList<>();
        synchronized (TABLES) {
            Map<Object, Object> done = new IdentityHashMap<>();
            for (E object : objects) {
                stored.add((E) store(object, done));
            }
        }
        return stored;
    }

    /** Returns a detached deep copy; an object reached twice is copied once. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        synchronized (TABLES) {
            return (E) detach(realmObject, new IdentityHashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        synchronized (TABLES) {
            Map<Object, Object> done = new IdentityHashMap<>();
            for (E object : realmObjects) {
                copies.add((E) detach(object, done));
            }
        }
        return copies;
    }

    /** The stored objects of the class whose fields equal the given values, in stored order. */
    @SuppressWarnings("unchecked")
    static <E> List<E> find(Class<E> clazz, List<String> fieldNames, List<Object> values) {
        List<E> found = new ArrayList<>();
        synchronized (TABLES) {
            Map<Object, Object> table = TABLES.get(clazz);
            if (table == null) {
                return found;
            }
            outer:
            for (Object object : table.values()) {
                for (int i = 0; i < fieldNames.size(); i++) {
                    if (!Objects.equals(fieldValue(object, fieldNames.get(i)), values.get(i))) {
                        continue outer;
                    }
                }
                found.add((E) object);
            }
        }
        return found;
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return get(field, object);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'.");
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Not in a write transaction.");
        }
    }

    private void endTransaction() {
        changed.clear();
        added.clear();
        inTransaction = false;
        WRITE_LOCK.unlock();
    }

    private Object store(Object object, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object stored = done.get(object);
        if (stored != null) {
            return stored;
        }
        List<Field> fields = fields(object.getClass());
        Object key = new Object();
        for (Field field : fields) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = get(field, object);
            }
        }
        Map<Object, Object> table = TABLES.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>());
        stored = table.get(key);
        if (stored == object) {
            return object;
        }
        if (stored == null) {
            stored = newInstance(object.getClass());
            table.put(key, stored);
            added.add(new Object[] {table, key});
        } else if (!changed.containsKey(stored)) {
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = get(fields.get(i), stored);
            }
            changed.put(stored, values);
        }
        // Registered before the links are followed, so a cycle back to this object ends here.
        done.put(object, stored);
        copyFields(object, stored, fields, linked -> store(linked, done));
        return stored;
    }

    private static Object detach(Object object, Map<Object, Object> done) {
        Object copy = done.get(object);
        if (copy == null) {
            copy = newInstance(object.getClass());
            done.put(object, copy);
            copyFields(object, copy, fields(object.getClass()), linked -> detach(linked, done));
        }
        return copy;
    }

    /** Copies every field; linked objects and list items go through link. A list is never null. */
    private static void copyFields(Object from, Object to, List<Field> fields, UnaryOperator<Object> link) {
        for (Field field : fields) {
            Object value = get(field, from);
            if (value instanceof RealmModel) {
                value = link.apply(value);
            } else if (field.getType() == RealmList.class) {
                RealmList<RealmModel> list = new RealmList<>();
                if (value != null) {
                    for (Object item : (RealmList<?>) value) {
                        list.add((RealmModel) (item == null ? null : link.apply(item)));
                    }
                }
                value = list;
            }
            set(field, to, value);
        }
    }

    /** The instance fields of a model class and its model superclasses. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model class needs a no-argument constructor: " + clazz, e);
        }
    }
}
