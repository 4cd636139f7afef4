/*
 * Gson model for telemetry sent to the cloud. A record holds observations, and each observation
 * names its advertised TelemetryId under the JSON keys given.
 */
package com.estimote.sdk.cloud.model.telemetry;

import java.util.List;

public final class TelemetryRecord {
  @com.google.gson.annotations.SerializedName("observations")
  public List<Observation> observations;

  public static final class Observation {
    @com.google.gson.annotations.SerializedName("advertisedId")
    public TelemetryId advertisedId;
  }
}
