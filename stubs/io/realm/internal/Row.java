// Stand-in for Realm's internal Row: compile-level only, for the generated SpeakerRealmProxy; the
// in-memory store does not use it.
package io.realm.internal;

public interface Row {
    long getIndex();
    Table getTable();
    long getLong(long columnIndex);
    void setLong(long columnIndex, long value);
    String getString(long columnIndex);
    void setString(long columnIndex, String value);
    void setNull(long columnIndex);
    boolean isNullLink(long columnIndex);
    long getLink(long columnIndex);
    void setLink(long columnIndex, long value);
    void nullifyLink(long columnIndex);
    LinkView getLinkList(long columnIndex);
}
