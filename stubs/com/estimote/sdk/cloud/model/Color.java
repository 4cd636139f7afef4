// Stand-in for the beacon SDK's Color (the SDK's own class can't be had here): a beacon's casing
// colour, as ColorAdapter maps it.
package com.estimote.sdk.cloud.model;

public enum Color {
    MINT_COCKTAIL,
    BLUEBERRY_PIE,
    ICY_MARSHMALLOW,
    SWEET_BEETROOT,
    LEMON_TART,
    CANDY_FLOSS,
    VANILLA_JELLO,
    LIQUORICE_SWIRL,
    WHITE,
    TRANSPARENT,
    UNKNOWN
}
