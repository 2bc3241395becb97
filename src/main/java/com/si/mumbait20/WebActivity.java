/*
 * Shows a web page inside the sliding-menu screen. The URL comes from the WEB_URL extra and the
 * title text from the SCREEN_NAME extra. JavaScript is enabled, long presses are swallowed, and
 * the progress bar is hidden when a page finishes loading.
 */
package com.si.mumbait20;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.si.mumbait20.Utils.FontTypeSingleton;
import com.si.mumbait20.Utils.MumbaiT20;
import com.si.mumbait20.common.SlidingMenuActivity;

public class WebActivity extends SlidingMenuActivity {
	/**
	 * Intent extra key callers use to pass the page URL.
	 */
	public static String WEB_URL = "weburl";
	private ProgressBar mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This activity never calls setContentView, so content_container must come from the layout
		// the superclass sets up in super.onCreate; that call has to come first.
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.content_container);
		View view = LayoutInflater.from(this)
				.inflate(R.layout.webview_layout, frameLayout, true);
		WebView myWebView = (WebView) view.findViewById(R.id.webview);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);

		String screenName = getIntent().getStringExtra(MumbaiT20.SCREEN_NAME);
		TextView titleTxt = (TextView) view.findViewById(R.id.title_text);
		titleTxt.setTypeface(FontTypeSingleton.getInstance(this)
				.getCondensedBold());
		titleTxt.setText(screenName);
		// The title text and font are set, but the title stays hidden.
		titleTxt.setVisibility(View.GONE);
		String mWebUrl = getIntent().getStringExtra(WEB_URL);

		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.setWebViewClient(new CustomWebViewClient());

		myWebView.setWebViewClient(new CustomWebViewClient());
		// consume long clicks so no text selection or context menu appears
		myWebView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		// Together with the consuming long-click listener, this keeps long presses on the page
		// from starting selection.
		myWebView.setLongClickable(false);

		myWebView.loadUrl(mWebUrl);
	}

	private class CustomWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(final WebView webView, final String url) {
			super.onPageFinished(webView, url);
			// Nothing here shows the bar again, so it stays hidden for any later navigation inside
			// the WebView.
			mProgressBar.setVisibility(View.GONE);
		}

	}

}
