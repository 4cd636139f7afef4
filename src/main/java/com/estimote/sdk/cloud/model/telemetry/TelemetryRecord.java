package com.estimote.sdk.cloud.model.telemetry;

import java.util.List;

/**
 * Holds a list of observations, each with one advertised TelemetryId.
 */
public final class TelemetryRecord {
  @com.estimote.sdk.repackaged.b.a.a.a.a.b(a = "observations")
  public List<Observation> observations;

  public static final class Observation {
    @com.estimote.sdk.repackaged.b.a.a.a.a.b(a = "advertisedId")
    public TelemetryId advertisedId;
  }
}
