/*
 * Shows one listing item's detail page in a WebView. The header shows the screen title passed in
 * the intent. The page URL is built by filling the two placeholders of Config.DETAIL_BASE with the
 * item's secondary entity and title alias. The share button sends that same URL as plain text. A
 * WebViewClient hides the progress bar once a page finishes loading.
 */
package com.si.mumbait20;

import android.content.Intent;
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
 * This activity shows the web page of a news, photo or video item
 */
public class DetailWebActivity extends AppCompatActivity {

    /**
     * Intent extra keys for the item's title_alias and secondary_entity_name, placed into the
     * detail URL, and for the listing's screen name shown in the header.
     */
    public static String TITLE_ALIAS = "titleAlias";
    public static String SECONDARY_ENTITY = "secondaryEntity";
    public static String SCREEN_TITLE = "screenTitle";
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_detail_layout);
        WebView mWebView = (WebView) findViewById(R.id.webview);
        TextView titleTxt = (TextView) findViewById(R.id.txt_header_name);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        titleTxt.setTypeface(FontTypeSingleton.getInstance(this).getBold());
        titleTxt.setText(getIntent().getStringExtra(SCREEN_TITLE));
        // Both extras must be present, because String.replace throws a NullPointerException when
        // the replacement is null. For example, the extras "news" and
        // "brabourne-to-host-the-double-header" fill {{secondary_entity}} and {{title_alias}} in
        // turn. mUrl is final because the share listener captures it.
        final String mUrl = Config.DETAIL_BASE
                .replace("{{secondary_entity}}", getIntent().getStringExtra(SECONDARY_ENTITY))
                .replace("{{title_alias}}", getIntent().getStringExtra(TITLE_ALIAS));
        ImageView backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView mShareImg = (ImageView) findViewById(R.id.share_img);
        mShareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The URL built in onCreate is shared, not the WebView's current address, so links
                // followed inside the page do not change what is shared.
                share.putExtra(Intent.EXTRA_TEXT, mUrl);
                startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        // This client is what receives onPageFinished, so without it the progress bar would never
        // be hidden.
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.loadUrl(mUrl);
    }

    /**
     * CustomWebView to hide the progress bar once the page has loaded
     */
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Nothing shows the bar again, so it stays hidden for any later page loads in this
            // WebView.
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
