package com.si.mumbait20;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.si.mumbait20.Utils.MumbaiT20;
import com.si.mumbait20.common.SlidingMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    SlidingMenuActivity activity;
    ListView menu;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.launch();
        // Built directly rather than reached through the launcher, so the menu is checked on its
        // own screen.
        activity = Robolectric.buildActivity(SlidingMenuActivity.class).setup().get();
        menu = (ListView) activity.findViewById(R.id.menu_list);
    }

    @Test
    public void menuShowsTheVisibleEntriesInOrderWithTheirIcons() {
        // The six visible entries in display order; the adapter count must match exactly, so an
        // extra or missing row fails before any row is compared.
        String[] names = {"Fixtures", "Latest Updates", "Photos", "Videos", "Standings", "About"};
        int[] icons = {R.drawable.menu_fixtures, R.drawable.menu_news, R.drawable.menu_photos,
                R.drawable.menu_videos, R.drawable.menu_standings, R.drawable.menu_about};
        ListAdapter adapter = menu.getAdapter();

        assertEquals(names.length, adapter.getCount());
        for (int i = 0; i < names.length; i++) {
            View row = adapter.getView(i, null, menu);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.menu_item_txt)).getText().toString());
            ImageView icon = (ImageView) row.findViewById(R.id.menu_img);
            // Compares the resource id the icon's drawable was created from, which ties each row
            // to a specific drawable rather than to any image.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOpensTheScreenOfTheMenuIdOrTheEntrysUrl() {
        // Row 1 has its own screen class, so the intent targets LatestUpdatesActivity and carries
        // the display name as SCREEN_NAME.
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 0);
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(LatestUpdatesActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("Latest Updates", news.getStringExtra(MumbaiT20.SCREEN_NAME));

        // Row 4, Standings, has no screen of its own, so WebActivity opens with the entry's URL on
        // the local server's port 8787.
        menu.performItemClick(menu.getAdapter().getView(4, null, menu), 4, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8787/standings.html", web.getStringExtra(WebActivity.WEB_URL));
        assertEquals("Standings", web.getStringExtra(MumbaiT20.SCREEN_NAME));
    }

    /** Whether the drawer has settled open; computeScroll stands for the frames that draw its slide. */
    boolean drawerOpen() {
        activity.mDrawerLayout.computeScroll();
        return activity.mDrawerLayout.isDrawerOpen(activity.mDrawerContainer);
    }

    @Test
    public void barButtonOpensAndClosesTheDrawer() throws Exception {
        View button = activity.findViewById(R.id.actionbar_slidingmenu_btn);

        button.performClick();
        // waitFor keeps idling the main looper so the drawer's slide can progress. Each wait fails
        // with "timed out" after ten seconds.
        AppTestSupport.waitFor(this::drawerOpen);
        button.performClick();
        AppTestSupport.waitFor(() -> !drawerOpen());
    }
}
