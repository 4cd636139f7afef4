/*
 * Runs under Robolectric so that EstimoteLog's output can be read back from ShadowLog by tag.
 */
package com.estimote.sdk.cache;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class EstimoteLogTest {

    @Test
    public void job23InfoWarningErrorAndWtfReachAndroidsLog() {
        // Verbose and debug calls must not reach the log, which leaves exactly the four entries
        // below.
        EstimoteLog.verbose("unseen");
        EstimoteLog.debug("unseen");
        EstimoteLog.info("one");
        EstimoteLog.warning("two");
        EstimoteLog.error("three");
        EstimoteLog.wtf("four");

        // Every message is filed under the "EstimoteSDK" tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EstimoteSDK");
        assertEquals(4, logs.size());
        // Expected levels in call order; wtf is recorded at ASSERT.
        int[] types = {Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT};
        String[] messages = {"one", "two", "three", "four"};
        for (int i = 0; i < 4; i++) {
            assertEquals(types[i], logs.get(i).type);
            // Prefixed with the calling frame as class.method:line
            assertTrue(logs.get(i).msg, logs.get(i).msg.matches("[\\w.$]+\\.[\\w$<>]+:-?\\d+ " + messages[i]));
        }
    }
}
