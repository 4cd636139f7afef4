/*
 * Empty type used as the advertised identifier of a telemetry observation.
 */
package com.estimote.sdk.cloud.model.telemetry;

public final class TelemetryId {
}
