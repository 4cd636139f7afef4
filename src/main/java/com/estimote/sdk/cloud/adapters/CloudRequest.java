/*
 * Holds a twenty-second default timeout and an execute entry point that reports through a callback
 * carrying no result.
 */
package com.estimote.sdk.cloud.adapters;

import com.estimote.sdk.cloud.CloudCallback;

import java.util.concurrent.TimeUnit;

public class CloudRequest {

  private static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20);

  public final void execute(final CloudCallback<Void> callback) {
  }

}
