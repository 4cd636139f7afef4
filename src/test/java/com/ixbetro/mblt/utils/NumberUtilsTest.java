/*
 * Checks that both NumberUtils parsers return 0 instead of throwing when the text is null, empty,
 * malformed or out of range.
 */
package com.ixbetro.mblt.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NumberUtilsTest {

    @Test
    public void parseDoubleGivesZeroForMissingOrMalformedText() {
        // A delta of 0 demands an exact match.
        assertEquals(55.75, NumberUtils.parseDouble("55.75"), 0);
        assertEquals(-37.5, NumberUtils.parseDouble("-37.5"), 0);
        assertEquals(0, NumberUtils.parseDouble(null), 0);
        assertEquals(0, NumberUtils.parseDouble(""), 0);
        // A comma decimal separator is not accepted, so the result is 0.
        assertEquals(0, NumberUtils.parseDouble("55,75"), 0);
    }

    @Test
    public void parseLongGivesZeroForMissingMalformedOrOverflowingText() {
        assertEquals(42L, NumberUtils.parseLong("42"));
        assertEquals(0L, NumberUtils.parseLong(null));
        assertEquals(0L, NumberUtils.parseLong(""));
        assertEquals(0L, NumberUtils.parseLong("4.2"));
        // This is Long.MAX_VALUE plus one, which gives 0 rather than wrapping around.
        assertEquals(0L, NumberUtils.parseLong("9223372036854775808"));
    }
}
