/*
 * Holds one Google Analytics tracker built from the global_tracker XML resource and sends
 * screen-view hits through it; init must run before logScreen, which uses the tracker without a
 * null check.
 */
package com.si.mumbait20.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.si.mumbait20.R;

public class AnalyticsController {

    private static Tracker mTracker;

    public static void init(Context ctx) {

        if (mTracker == null) {

            mTracker = GoogleAnalytics.getInstance(ctx).newTracker(R.xml.global_tracker);

        }

    }



    public static void logScreen(String screenName) {

        // The screen name stays set on the tracker for later hits.
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
