/*
 * Calls onTokenRefresh on MbltInstanceService and checks that the test server recorded the current
 * instance token one more time than before. Counting occurrences keeps the check independent of
 * registrations from other tests.
 */
package com.ixbetro.mblt.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixbetro.mblt.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class MbltInstanceServiceTest extends AppTestCase {

    @Test
    public void job13TokenRefreshSendsTokenToServer() {
        String token = FirebaseInstanceId.getInstance().getToken();
        int before = Collections.frequency(server().deviceTokens(), token);
        Robolectric.setupService(MbltInstanceService.class).onTokenRefresh();
        assertEquals(before + 1, Collections.frequency(server().deviceTokens(), token));
    }
}
