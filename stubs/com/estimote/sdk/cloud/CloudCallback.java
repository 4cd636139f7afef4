// Stand-in for the beacon SDK's CloudCallback (the SDK's own class can't be had here): receives the
// result of one cloud call.
package com.estimote.sdk.cloud;

import com.estimote.sdk.exception.CloudException;

public interface CloudCallback<T> {

    void success(T result);

    void failure(CloudException error);
}
