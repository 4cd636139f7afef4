// Stand-in for the beacon SDK's Category (the SDK's own class can't be had here): what a sticker
// beacon is attached to, as CategoryAdapter maps it.
package com.estimote.sdk.cloud.model;

public enum Category {
    ALL,
    DOG,
    CAR,
    FRIDGE,
    BAG,
    BIKE,
    CHAIR,
    BED,
    DOOR,
    SHOE,
    GENERIC,
    UNKNOWN
}
