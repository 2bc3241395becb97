/*
 * Checks the web screens through Robolectric's WebView shadow, which records the last loaded URL
 * without fetching it. The detail screen builds its URL from the entity and alias extras, sets its
 * header from the title extra, and shares and closes from its header buttons. WebActivity loads
 * whatever URL it is handed. ExitActivity closes itself on creation.
 */
package com.si.mumbait20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.si.mumbait20.Utils.MumbaiT20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void detailPageLoadsTheItemsUrlSharesItAndGoesBack() throws Exception {
        AppTestSupport.startServer();
        // The launcher is run before the detail screen is built.
        AppTestSupport.launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailWebActivity.class)
                .putExtra(DetailWebActivity.TITLE_ALIAS, "rao-hits-64-on-a-slow-pitch")
                .putExtra(DetailWebActivity.SECONDARY_ENTITY, "news")
                .putExtra(DetailWebActivity.SCREEN_TITLE, "Latest Updates");
        Activity detail = Robolectric.buildActivity(DetailWebActivity.class, intent).setup().get();
        // This is the server's base address plus "detail/" + "news" + "/" +
        // "rao-hits-64-on-a-slow-pitch" + ".html", taken from the entity and alias extras above.
        String url = "http://127.0.0.1:8787/detail/news/rao-hits-64-on-a-slow-pitch.html";

        WebView web = (WebView) detail.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("Latest Updates", ((TextView) detail.findViewById(R.id.txt_header_name)).getText().toString());
        // Robolectric never finishes a page load, so the test calls the screen's own client to
        // fire onPageFinished and then checks that the progress bar has gone.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());

        detail.findViewById(R.id.share_img).performClick();
        // Sharing starts a chooser, and the SEND intent it carries has to be unwrapped from
        // EXTRA_INTENT before its type and text can be checked.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));

        // The back button closes the screen.
        detail.findViewById(R.id.back_img).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void webActivityLoadsTheUrlItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.WEB_URL, "http://127.0.0.1:8787/about.html")
                .putExtra(MumbaiT20.SCREEN_NAME, "About");
        Activity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        WebView web = (WebView) activity.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:8787/about.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void exitActivityFinishesItself() {
        // Finishing happens during setup, so the activity is already finishing when get() returns.
        assertTrue(Robolectric.buildActivity(ExitActivity.class).setup().get().isFinishing());
    }
}
