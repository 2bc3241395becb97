/*
 * Calls AnalyticsController.logScreen with no other setup, then checks that the first "GAv4" log
 * line names the screen, as in "screen=Fixtures".
 */
package com.si.mumbait20;

import static org.junit.Assert.assertTrue;

import com.si.mumbait20.analytics.AnalyticsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void logScreenSendsThroughTheTrackerThatAppCreated() {
        AnalyticsController.logScreen("Fixtures");

        assertTrue(ShadowLog.getLogsForTag("GAv4").get(0).msg.contains("screen=Fixtures"));
    }
}
