// Stand-in for Realm's internal IOException: an unchecked storage failure (the in-memory store
// raises none).
package io.realm.internal;

public class IOException extends RuntimeException {
}
