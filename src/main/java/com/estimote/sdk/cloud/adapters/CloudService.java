/*
 * Retrofit interface from which CloudClient builds its service proxies; it declares no endpoints.
 */
package com.estimote.sdk.cloud.adapters;

public interface CloudService {
}
