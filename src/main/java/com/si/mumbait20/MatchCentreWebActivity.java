/*
 * Shows a match scorecard in a WebView. onCreate reads the game id from the launching intent, puts
 * it into Config.MC_WEBVIEW_URL and loads that page with JavaScript enabled, using
 * Config.SCORECARD_TEXT as the title. CustomWebViewClient hides the progress bar once the page has
 * finished loading. The back image closes the screen and the share image is hidden.
 */
package com.si.mumbait20;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.si.mumbait20.Utils.FontTypeSingleton;
import com.si.mumbait20.common.Config;

/**
 * This activity is to show MatchCentre ScoreCard data
 */
public class MatchCentreWebActivity extends AppCompatActivity {

    /**
     * Intent extra key that callers must fill with the game id before starting this activity.
     */
    public static String GAME_ID = "gameId";
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_detail_layout);
        WebView mWebView = (WebView) findViewById(R.id.webview);
        TextView titleTxt = (TextView) findViewById(R.id.txt_header_name);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        titleTxt.setTypeface(FontTypeSingleton.getInstance(this).getBold());
        ImageView mShareImg = (ImageView) findViewById(R.id.share_img);
        // Sharing is not offered on this screen.
        mShareImg.setVisibility(View.GONE);
        ImageView backImg=(ImageView)findViewById(R.id.back_img);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String matchId = getIntent().getStringExtra(GAME_ID);
        // The game id is required: String.replace throws a NullPointerException when the
        // replacement is null.
        String mUrl = Config.MC_WEBVIEW_URL.replace("{{game_id}}", matchId);
        titleTxt.setText(Config.SCORECARD_TEXT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.setWebViewClient(new CustomWebViewClient());
        // Returning true consumes every long press, so the WebView shows no text selection or
        // context menu.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mWebView.setLongClickable(false);
        mWebView.loadUrl(mUrl);
    }

    /**
     * CustomWebView to handle loading views and listeners
     */
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Called for each page that finishes, so the bar is hidden after the first load and is
            // not shown again here.
            mProgressBar.setVisibility(View.GONE);


        }

    }
}
