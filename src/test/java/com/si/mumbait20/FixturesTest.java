package com.si.mumbait20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.si.mumbait20.Adapter.FixturesAdapter;
import com.si.mumbait20.DataParsing.SportSingletonData;
import com.si.mumbait20.Utils.MumbaiT20;
import com.si.mumbait20.Utils.VolleyResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class FixturesTest {

    Activity fixtures;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        // launch returns the finished launcher; its next started intent is the landing screen,
        // which follow then builds and sets up.
        fixtures = AppTestSupport.follow(shadowOf(AppTestSupport.launch()).getNextStartedActivity());
        list = (RecyclerView) fixtures.findViewById(R.id.rv_fixtures);
        // The feed arrives asynchronously, so the row count is polled rather than read once.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    /** Binds the row at the position as the list would. */
    View row(int position) {
        // Creating a fresh holder for each call lets rows outside the visible area be checked, and
        // no state carries over from a previously bound row.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void rowsShowTheFeedAndTheListScrollsToTheLiveMatch() throws Exception {
        // Position 2 holds the live match, and the list scrolls there only after the data arrives,
        // so this is polled too.
        AppTestSupport.waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 2);

        View completed = row(0);
        // Texts come in layout order of the visible, non-empty TextViews. Hidden views drop out,
        // which is why this completed row has no time or venue.
        assertEquals(Arrays.asList("Wednesday, 01 Mar, 2017", "COMPLETED", "BB", "172/5", "20.0", "VS",
                "CC", "168/8", "20.0", "BB won by 4 runs", "SCORECARD   >"), AppTestSupport.texts(completed));
        Context context = RuntimeEnvironment.getApplication();
        // BB's 172 beat CC's 168, so the first score takes the dark blue colour and the second
        // takes the gray one.
        assertEquals(ContextCompat.getColor(context, R.color.fixture_dark_blue_text_color),
                ((TextView) completed.findViewById(R.id.txt_team_score_first)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(context, R.color.fixture_gray_text_color),
                ((TextView) completed.findViewById(R.id.txt_team_score_second)).getCurrentTextColor());

        View live = row(2);
        List<String> liveTexts = AppTestSupport.texts(live);
        // subList(1, 10) skips the row's first text and compares the next nine.
        assertEquals(Arrays.asList("LIVE", "BB", "181/6", "20.0", "VS", "CC", "137/3", "15.0",
                "CC need 45 runs in 30 balls"), liveTexts.subList(1, 10));
        // Only the second team's live icon is visible, matching CC as the side whose innings is in
        // progress at 137/3 after 15.0 overs.
        assertEquals(View.INVISIBLE, live.findViewById(R.id.live_icon_first).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_icon_second).getVisibility());

        // An upcoming row shows its start time and venue instead of scores and a result.
        assertEquals(Arrays.asList("Saturday, 04 Mar, 2017", "UPCOMING", "19:30 (IST)", "DD", "VS", "BB",
                "Wankhede Stadium"), AppTestSupport.texts(row(3)));
    }

    /** An upcoming match of the feed that starts at the given date. */
    static String upcoming(String startDate) {
        // A minimal upcoming match. Empty status fields and empty participant values keep the row
        // limited to its date and time.
        return "{\"event_state\":\"U\",\"start_date\":\"" + startDate + "\",\"event_sub_status\":\"\","
                + "\"event_status_id\":\"\",\"participants\":[{\"value\":\"\"},{\"value\":\"\"}]}";
    }

    @Test
    public void rowTimeIsIndiaTimeOnAnyDeviceAndBlankWhenTheStartDateFailsToParse() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // With the default zone set to UTC, a row that followed the device zone would show 14:00
        // for 19:30+0530. The expected "19:30 (IST)" therefore proves the time is formatted in
        // India time.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // Unparseable dates on both sides of the valid one check that each row's time depends
            // only on its own start date and comes out blank on failure.
            list.setAdapter(new FixturesAdapter(fixtures, SportSingletonData.getInstance().parseMultiSportHomeData(
                    "{\"matches\":[" + upcoming("soon") + "," + upcoming("2017-03-04T19:30+0530") + ","
                            + upcoming("soon") + "]}").getSportDataList()));
            assertEquals("", ((TextView) row(0).findViewById(R.id.txt_match_time)).getText().toString());
            assertEquals("19:30 (IST)", ((TextView) row(1).findViewById(R.id.txt_match_time)).getText().toString());
            assertEquals("", ((TextView) row(2).findViewById(R.id.txt_match_time)).getText().toString());
        } finally {
            // Restores the zone, because TimeZone.setDefault changes it for every later test in
            // the same JVM.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void scorecardButtonOpensTheMatchCentreOfThatGame() throws Exception {
        // Row 2 is the live match, whose game id is mt2017003.
        row(2).findViewById(R.id.btn_match_centre).performClick();
        Intent intent = shadowOf(fixtures).getNextStartedActivity();
        assertEquals("mt2017003", intent.getStringExtra(MatchCentreWebActivity.GAME_ID));

        Activity matchCentre = AppTestSupport.follow(intent);
        WebView web = (WebView) matchCentre.findViewById(R.id.webview);
        // The match centre loads the game id's page from the local server and titles its header
        // SCORECARD.
        assertEquals("http://127.0.0.1:8787/matchcentre/mt2017003.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("SCORECARD", ((TextView) matchCentre.findViewById(R.id.txt_header_name)).getText().toString());
    }

    @Test
    public void offlineShowsASnackbarAndSendsNoRequest() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees that there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Clears entries left by setUp's fetch, so a VOLLEY_FIXTURES key found afterwards could
        // only come from this activity.
        VolleyResponse.sListenerMap.clear();

        final Activity offline = Robolectric.buildActivity(FixturesActivity.class).setup().get();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(offline.getWindow().getDecorView())
                .contains("No Internet Connection"));
        assertFalse(VolleyResponse.sListenerMap.containsKey(MumbaiT20.VOLLEY_FIXTURES));
        // The loading overlay must be hidden even though no response will ever arrive.
        assertTrue(offline.findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE);
    }
}
