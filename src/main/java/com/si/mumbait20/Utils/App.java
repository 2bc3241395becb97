/*
 * Application subclass with multidex support; it initializes analytics once when the process
 * starts, before any activity runs.
 */
package com.si.mumbait20.Utils;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.si.mumbait20.analytics.AnalyticsController;

public class App extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsController.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
