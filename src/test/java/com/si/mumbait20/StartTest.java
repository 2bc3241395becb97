/*
 * Checks the launcher's two outcomes against the local content server. With the server running,
 * the launcher finishes and opens the fixtures screen, naming it "Fixtures" in the SCREEN_NAME
 * extra. With the server stopped, it stays open, starts nothing and shows the config error text.
 */
package com.si.mumbait20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.si.mumbait20.Utils.MumbaiT20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLoadsTheConfigAndOpensTheLandingScreenByName() throws Exception {
        AppTestSupport.startServer();
        Activity launcher = AppTestSupport.launch();

        assertTrue(launcher.isFinishing());
        Intent landing = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FixturesActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("Fixtures", landing.getStringExtra(MumbaiT20.SCREEN_NAME));
    }

    @Test
    public void unreachableConfigOpensNothingAndLeavesAMessage() throws Exception {
        AppTestSupport.stopServer();
        try {
            Activity launcher = AppTestSupport.launch();

            assertFalse(launcher.isFinishing());
            assertNull(shadowOf(launcher).getNextStartedActivity());
            // The error text must be the first text found under the window's decor view, not
            // merely somewhere on screen.
            assertEquals(launcher.getString(R.string.config_error),
                    AppTestSupport.texts(launcher.getWindow().getDecorView()).get(0));
        } finally {
            // Restarting in finally leaves the server up for later tests even when an assertion
            // above fails.
            AppTestSupport.startServer();
        }
    }
}
