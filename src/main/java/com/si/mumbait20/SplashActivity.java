package com.si.mumbait20;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.si.mumbait20.Utils.MumbaiT20;
import com.si.mumbait20.common.Config;
import com.si.mumbait20.common.ConfigReaderSingleton;
import com.si.mumbait20.common.MenuItemData;

/**
 * The launcher: loads the config from R.string.config_url, then opens the landing screen that it
 * names and finishes. A config that cannot be loaded leaves a message and opens nothing.
 */
public class SplashActivity extends AppCompatActivity implements ConfigReaderSingleton.ConfigListener {

    TextView mMessageTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessageTxt = new TextView(this);
        setContentView(mMessageTxt);
        ConfigReaderSingleton.getInstance().volleyJsonResponse(getString(R.string.config_url), this, this);
    }

    @Override
    public void onConfigLoad(boolean isParsed) {
        MenuItemData landing = Config.menuMap.get(Config.LANDING_SCREEN);
        if (!isParsed || landing == null) {
            mMessageTxt.setText(R.string.config_error);
            return;
        }
        // Menu ids as in SlidingMenuActivity: 1 fixtures, 2 latest updates, 3 photos, 4 videos,
        // others open their URL
        Class screen = WebActivity.class;
        if (Config.LANDING_SCREEN == 1) {
            screen = FixturesActivity.class;
        } else if (Config.LANDING_SCREEN == 2) {
            screen = LatestUpdatesActivity.class;
        } else if (Config.LANDING_SCREEN == 3) {
            screen = PhotosActivity.class;
        } else if (Config.LANDING_SCREEN == 4) {
            screen = VideosActivity.class;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra(MumbaiT20.SCREEN_NAME, landing.getDisplayName());
        intent.putExtra(WebActivity.WEB_URL, landing.getWebUrl());
        startActivity(intent);
        finish();
    }

    @Override
    public void onConfigError(String message) {
    }
}
