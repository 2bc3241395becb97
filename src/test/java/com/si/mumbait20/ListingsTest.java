package com.si.mumbait20;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.si.mumbait20.Utils.MumbaiT20;
import com.si.mumbait20.common.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListingsTest {

    @Test
    public void newsPhotosAndVideosPageOnMoreAndOpenTheTappedItem() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.launch();
        check(LatestUpdatesActivity.class, "Latest Updates", "news", R.drawable.news_listing,
                "Blasters edge Chargers in opener", "Brabourne to host the double header");
        check(PhotosActivity.class, "Photos", "photos", R.drawable.photo_listing,
                "Opening night in pictures", "The trophy arrives");
        check(VideosActivity.class, "Videos", "videos", R.drawable.video_listing,
                "Highlights: BB v CC", "Inside the dressing room");
    }

    @Test
    public void aNewsPageThatFailsAfterPhotosAskedHidesTheNewsProgress() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.launch();
        String newsApi = Config.LANDING_NEWS_API;
        // Port 0 picks a free loopback port, and the single-connection backlog is enough because
        // only the news request connects there.
        try (ServerSocket failing = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Config.LANDING_NEWS_API = "http://127.0.0.1:" + failing.getLocalPort() + "/news/{{page_no}}.json";
            final Activity news = Robolectric.buildActivity(LatestUpdatesActivity.class).setup().get();
            final Activity photos = Robolectric.buildActivity(PhotosActivity.class).setup().get();
            // Closing the accepted connection without a reply makes the news request fail. This
            // happens after both screens have started, so photos' request is already in flight
            // when the failure is delivered.
            failing.accept().close();
            AppTestSupport.waitFor(() -> ((ListView) photos.findViewById(R.id.content_list)).getAdapter().getCount() == 4
                    && news.findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE);
        } finally {
            Config.LANDING_NEWS_API = newsApi;
        }
    }

    /** Page 1 shows, MORE on its last row appends page 2, and a tap on row 5 opens its detail page. */
    void check(Class<? extends Activity> screen, String name, String entity, int icon, String firstTitle,
            String rowFiveTitle) throws Exception {
        // SCREEN_NAME becomes the listing's header and is passed on as the detail page's
        // SCREEN_TITLE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(MumbaiT20.SCREEN_NAME, name);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.content_list);
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 4);

        View first = list.getAdapter().getView(0, null, list);
        // Each row shows its title and the date formatted by Utils.dateFormat, and the icon marks
        // the kind of listing.
        assertEquals(Arrays.asList(firstTitle, "05 March, 2017"), AppTestSupport.texts(first));
        assertEquals(icon, shadowOf(((ImageView) first.findViewById(R.id.first_icon_img)).getDrawable())
                .getCreatedFromResId());
        View last = list.getAdapter().getView(3, null, list);
        assertEquals("MORE", AppTestSupport.texts(last).get(2));

        last.findViewById(R.id.more_txt).performClick();
        // Page 2 appends three rows to the four already shown, giving seven.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 7);
        View rowFive = list.getAdapter().getView(5, null, list);
        assertEquals(rowFiveTitle, AppTestSupport.texts(rowFive).get(0));

        list.performItemClick(rowFive, 5, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailWebActivity.class.getName(), detail.getComponent().getClassName());
        // The expected alias is the title in lower case, with colons removed and spaces turned
        // into hyphens. For example, "Highlights: BB v CC" becomes "highlights-bb-v-cc".
        assertEquals(rowFiveTitle.toLowerCase().replace(":", "").replace(' ', '-'),
                detail.getStringExtra(DetailWebActivity.TITLE_ALIAS));
        assertEquals(entity, detail.getStringExtra(DetailWebActivity.SECONDARY_ENTITY));
        assertEquals(name, detail.getStringExtra(DetailWebActivity.SCREEN_TITLE));
    }
}
