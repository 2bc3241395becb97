/*
 * Shows a list of tournament fixtures that keeps refreshing while the screen is in the foreground.
 * onCreate builds the list inside the sliding-menu content area and, when online, makes the first
 * request. apiCall sends a request and also reschedules runnable on handler, so each request
 * queues the next one refreshInterval later. mListener replaces mFixturesData with each parsed
 * response and scrolls only once, on the first data to load. onPause stops the polling loop, and
 * onResume restarts it with an immediate request, except on the resume that directly follows
 * creation.
 */
package com.si.mumbait20;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.si.mumbait20.Adapter.FixturesAdapter;
import com.si.mumbait20.DataModel.BaseSportsMatchesData;
import com.si.mumbait20.DataParsing.SportSingletonData;
import com.si.mumbait20.Utils.FontTypeSingleton;
import com.si.mumbait20.Utils.MumbaiT20;
import com.si.mumbait20.Utils.Utils;
import com.si.mumbait20.Utils.VolleyResponse;
import com.si.mumbait20.common.Config;
import com.si.mumbait20.common.SlidingMenuActivity;

import java.util.ArrayList;

/**
 * This calss is for showing fixtures of teams
 */
public class FixturesActivity extends SlidingMenuActivity {

    RecyclerView rvFixtures;
    View container;
    RelativeLayout rlContainer;
    RelativeLayout rlProgressBar;
    LinearLayoutManager linearLayoutManagerMatchInfo;
    FixturesAdapter fixturesAdapter;
    /**
     * Read from the launching intent and shown as the list title.
     */
    String screenName;
    private Context mContext;
    /**
     * The 20000 default is overwritten in onCreate, so the delay actually used comes from Config.
     */
    private int refreshInterval = 20000;//millisec
    /**
     * Set in onCreate so that the first onResume, which comes right after onCreate's own request,
     * does not send a second request. onPause clears it, so every later resume restarts polling.
     */
    private boolean isLoadingFirstTime = false;
    /**
     * Handed to the adapter at construction; the listener refills this same list object instead of
     * assigning a new one, and then notifies the adapter.
     */
    ArrayList<BaseSportsMatchesData.SportData> mFixturesData = new ArrayList<>();
    /**
     * Cleared after the first scroll, so later refreshes leave the user's scroll position alone.
     */
    private boolean scrollToPosition = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        isLoadingFirstTime = true;
        //replacing parent view with our fixture layout
        FrameLayout contentContainer = (FrameLayout) findViewById(R.id.content_container);
        // With attachToRoot true, inflate returns contentContainer itself, so the later lookups
        // search the whole content area.
        container = LayoutInflater.from(this).inflate(R.layout.fixture_layout, contentContainer, true);
        // Must be read before initViews, because initViews puts this value into the title view.
        screenName = getIntent().getStringExtra(MumbaiT20.SCREEN_NAME);
        //finding all the views defined
        initViews(container);
        //linear layout manager
        linearLayoutManagerMatchInfo = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //setting layout manager to recyclerview
        rvFixtures.setLayoutManager(linearLayoutManagerMatchInfo);
        //adapter object
        fixturesAdapter = new FixturesAdapter(mContext, mFixturesData);
        //setting adapter for recyclerview
        rvFixtures.setAdapter(fixturesAdapter);
        // Config.REFRESH_TIME is taken as seconds; for example 30 becomes 30000 ms.
        refreshInterval = Config.REFRESH_TIME * 1000;
        try {
            // When offline, no request is sent and nothing is scheduled, so polling only starts
            // after a later pause and resume.
            if (!Utils.checkConnection(mContext)) {
                Snackbar snackbar = Snackbar.make(rlContainer, "No Internet Connection", Snackbar.LENGTH_LONG);
                snackbar.show();
                rlProgressBar.setVisibility(View.GONE);
            } else {
                rlProgressBar.setVisibility(View.VISIBLE);
                apiCall();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the check or the first request still hides the spinner, so it is not
            // left showing.
            rlProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * method to find all the views
     *
     * @param view root view
     */
    public void initViews(View view) {
        rvFixtures = (RecyclerView) view.findViewById(R.id.rv_fixtures);
        rlContainer = (RelativeLayout) view.findViewById(R.id.rl_main_container);
        rlProgressBar = (RelativeLayout) view.findViewById(R.id.rl_progress_bar);
        TextView titleTxt = (TextView) view.findViewById(R.id.title_text);
        // mContext is already set by onCreate before this runs, so the font lookup has a context.
        titleTxt.setTypeface(FontTypeSingleton.getInstance(mContext).getCondensedBold());
        titleTxt.setText(screenName);
    }

    /**
     * method to call api
     */
    private void apiCall() {
        // The fixtures URL is used as is, with no page or id substituted.
        String url = Config.FIXTURES_TOURNAMENT_API;
        //calling volley response method here
        VolleyResponse.getInstance().volleyJsonResponse(url, mContext, mListener,
                MumbaiT20.VOLLEY_FIXTURES);
        // Removing any pending run before posting keeps a single refresh queued, even when apiCall
        // is reached from both onResume and the runnable.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, refreshInterval);
    }

    /**
     * listener to parse api response
     */
    VolleyResponse.APIResponse mListener = new VolleyResponse.APIResponse() {
        @Override
        public void onDataAvailable(String response) {
            // Hidden on every response, so refreshes after the first have no visible effect on the
            // spinner.
            rlProgressBar.setVisibility(View.GONE);
            // An empty body leaves the current list untouched.
            if (!response.isEmpty()) {
                try {
                    BaseSportsMatchesData mSportsMatchesData = SportSingletonData.getInstance().parseMultiSportHomeData(response);
                    // A null parse result also keeps the old fixtures on screen.
                    if (mSportsMatchesData != null) {
                        mFixturesData.clear();
                        mFixturesData.addAll(mSportsMatchesData.getSportDataList());
                        fixturesAdapter.notifyDataSetChanged();
                        if (scrollToPosition) {
                            if (mFixturesData.size() > 0) {
                                int scrollPosition = 0;
                                int live_scrollPosition = MumbaiT20.LIVE_MATCH_POSITION;
                                int upcoming_scrollPosition = MumbaiT20.UPCOMING_MATCH_POSITION;
                                // A live match index above 0 wins; otherwise an upcoming index
                                // above 0 is used; otherwise the list stays at the top. For
                                // example, live 0 and upcoming 5 scrolls to row 5. An index of 0
                                // counts as no match.
                                if (live_scrollPosition > 0) {
                                    scrollPosition = MumbaiT20.LIVE_MATCH_POSITION;
                                } else if (upcoming_scrollPosition > 0) {
                                    scrollPosition = MumbaiT20.UPCOMING_MATCH_POSITION;
                                }
                                rvFixtures.scrollToPosition(scrollPosition);
                                // Cleared only after a non-empty list has been scrolled, so an
                                // empty first result leaves the first scroll for a later refresh.
                                scrollToPosition = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onDataError(String error) {
            // On an error, polling carries on because apiCall already queued the next run.
            rlProgressBar.setVisibility(View.GONE);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * runnable and apiCall run on the main thread.
     */
    final Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        // Each run calls apiCall, which queues this runnable again, forming the refresh loop.
        public void run() {
            apiCall();

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            // After the first pause, every resume restarts polling.
            isLoadingFirstTime = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isLoadingFirstTime) {
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
                // Posting with no delay fetches fresh data right away, and apiCall then queues the
                // regular interval again.
                handler.post(runnable);
            }
        }
    }

    /**
     * Each button only dismisses the dialog, and setCancelable(false) means one of the two buttons
     * has to be pressed to close it.
     */
    private void showExitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to exit?");
            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton("CANCEL",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        } catch (Exception e) {
        }

    }

}
