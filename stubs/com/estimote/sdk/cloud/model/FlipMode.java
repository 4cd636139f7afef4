// Stand-in for the beacon SDK's FlipMode (the SDK's own class can't be had here): whether turning a
// beacon over puts it to sleep, as FlipModeAdapter maps it.
package com.estimote.sdk.cloud.model;

public enum FlipMode {
    OFF,
    FLIP_TO_SLEEP
}
