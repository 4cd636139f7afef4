// Stand-in for the beacon SDK's IntValue (the SDK's own class can't be had here): a setting held as
// a plain int, as IntValueAdapter writes and reads it.
package com.estimote.sdk.cloud.model;

public final class IntValue {

    public final int value;

    private IntValue(int value) {
        this.value = value;
    }

    public static IntValue fromValue(int value) {
        return new IntValue(value);
    }
}
