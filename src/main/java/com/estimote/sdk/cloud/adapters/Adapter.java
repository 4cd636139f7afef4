/*
 * An empty interface with no members, usable only as a marker type.
 */
package com.estimote.sdk.cloud.adapters;

public interface Adapter {
}
