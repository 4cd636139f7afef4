// Stand-in for Realm's internal Table: compile-level only, for the generated SpeakerRealmProxy; the
// in-memory store does not use it.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Every method of this stub throws UnsupportedOperationException, unlike Realm's Table, whose
 * instance methods read or change a native table and whose static native methods act on the table
 * a pointer refers to, so any call into this class fails at once.
 */
public class Table {

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        throw new UnsupportedOperationException();
    }

    public long addColumnLink(RealmFieldType type, String name, Table table) {
        throw new UnsupportedOperationException();
    }

    public void addSearchIndex(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public boolean hasSearchIndex(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public void setPrimaryKey(String columnName) {
        throw new UnsupportedOperationException();
    }

    public long getPrimaryKey() {
        throw new UnsupportedOperationException();
    }

    public long getColumnCount() {
        throw new UnsupportedOperationException();
    }

    public long getColumnIndex(String columnName) {
        throw new UnsupportedOperationException();
    }

    public String getColumnName(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public boolean isColumnNullable(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public Table getLinkTarget(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public boolean hasSameSchema(Table table) {
        throw new UnsupportedOperationException();
    }

    public String getName() {
        throw new UnsupportedOperationException();
    }

    public long findFirstLong(long columnIndex, long value) {
        throw new UnsupportedOperationException();
    }

    public long findFirstNull(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public Row getUncheckedRow(long rowIndex) {
        throw new UnsupportedOperationException();
    }

    public long getNativeTablePointer() {
        throw new UnsupportedOperationException();
    }

    public void setLink(long columnIndex, long rowIndex, long value) {
        throw new UnsupportedOperationException();
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        throw new UnsupportedOperationException();
    }

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value) {
        throw new UnsupportedOperationException();
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        throw new UnsupportedOperationException();
    }

    public static long nativeGetLinkView(long nativePtr, long columnIndex, long rowIndex) {
        throw new UnsupportedOperationException();
    }

    /**
     * Realm's version throws an exception that reports the duplicate primary key value; this stub
     * ignores the value and throws UnsupportedOperationException instead.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new UnsupportedOperationException();
    }
}
