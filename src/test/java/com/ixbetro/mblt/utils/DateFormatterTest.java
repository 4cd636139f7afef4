/*
 * Checks that DateFormatter.parse reads a UTC timestamp into epoch millis and that format shows it
 * in the default time zone. Unparsable input gives 0 from parse and "00:00" from format. The test
 * changes the default zone, and restoreZone puts it back after each test.
 */
package com.ixbetro.mblt.utils;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

import static com.ixbetro.mblt.utils.DateFormatter.HH_MM;
import static com.ixbetro.mblt.utils.DateFormatter.YYYY_MM_DDTHH_MM_SSZ;
import static org.junit.Assert.assertEquals;

public class DateFormatterTest {
    /**
     * Captured at construction, before the test changes the default, so restoreZone can put it
     * back.
     */
    private final TimeZone mZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(mZone);
    }

    @Test
    public void parseReadsUtcAndFormatShowsItInTheDeviceZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        assertEquals(1760608800000L, DateFormatter.parse("2025-10-16T10:00:00Z", YYYY_MM_DDTHH_MM_SSZ));
        // Input that does not match the pattern parses to 0 rather than throwing.
        assertEquals(0L, DateFormatter.parse("16.10.2025 10:00", YYYY_MM_DDTHH_MM_SSZ));
        // 10:05 UTC shown in GMT+03:00 becomes 13:05.
        assertEquals("13:05", DateFormatter.format("2025-10-16T10:05:00Z", YYYY_MM_DDTHH_MM_SSZ, HH_MM));
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("10:05", DateFormatter.format("2025-10-16T10:05:00Z", YYYY_MM_DDTHH_MM_SSZ, HH_MM));
        // Unparsable input formats as "00:00" rather than throwing.
        assertEquals("00:00", DateFormatter.format("not a date", YYYY_MM_DDTHH_MM_SSZ, HH_MM));
    }
}
