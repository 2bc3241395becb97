/*
 * Stand-in for Google Analytics' Tracker, which no registry serves: only the members that
 * AnalyticsController calls. A hit is written to the log under the tag "GAv4" and sent nowhere.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private String mScreenName;

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.i("GAv4", "hit " + params + " screen=" + mScreenName);
    }
}
