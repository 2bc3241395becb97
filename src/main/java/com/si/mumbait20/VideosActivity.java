/*
 * Shows a paged list of video items. onCreate puts the listing layout into the sliding-menu
 * content area, shows the spinner and calls loadData once. loadData requests the next page from
 * Config.LANDING_VIDEO_API, and mListener appends each parsed page to mDataList, which backs the
 * adapter built with the VIDEOS type. Tapping a row, when online, opens DetailWebActivity with
 * that row's title alias and secondary entity name and the screen title. onDestroy removes
 * mListener from VolleyResponse under the VOLLEY_VIDEOS tag that loadData registered it with.
 */
package com.si.mumbait20;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.si.mumbait20.Adapter.ListingAdapter;
import com.si.mumbait20.DataModel.ListingData;
import com.si.mumbait20.DataParsing.ListingSingleton;
import com.si.mumbait20.Utils.FontTypeSingleton;
import com.si.mumbait20.Utils.MumbaiT20;
import com.si.mumbait20.Utils.VolleyResponse;
import com.si.mumbait20.common.Config;
import com.si.mumbait20.common.SlidingMenuActivity;

import java.util.ArrayList;

/**
 * This is the video section activity
 */
public class VideosActivity extends SlidingMenuActivity {
    View mView;
    private Context mContext;
    RelativeLayout rlProgressBar;
    RelativeLayout rlContainer;
    ListView mListView;
    ListingAdapter mListingAdapter;
    /**
     * Incremented before each request, so the first request is for page 1.
     */
    private int mPageNumber = 0;
    /**
     * Each page is added to this same list, which the adapter shows and row taps index into.
     */
    ArrayList<ListingData> mDataList = new ArrayList<>();
    String screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //replacing parent view with our listing layout
        FrameLayout contentContainer = (FrameLayout) findViewById(R.id.content_container);
        mView = LayoutInflater.from(this).inflate(R.layout.listing_main_layout, contentContainer, true);
        //finding all the views of listing layout
        rlProgressBar = (RelativeLayout) mView.findViewById(R.id.rl_progress_bar);
        // Shown until loadData finds no connection, or until the listener gets a response or an
        // error.
        rlProgressBar.setVisibility(View.VISIBLE);

        rlContainer = (RelativeLayout) mView.findViewById(R.id.rl_main_container);
        mListView = (ListView) mView.findViewById(R.id.content_list);
        TextView titleTxt = (TextView) mView.findViewById(R.id.title_text);
        titleTxt.setTypeface(FontTypeSingleton.getInstance(this).getCondensedBold());
        screenName = getIntent().getStringExtra(MumbaiT20.SCREEN_NAME);
        titleTxt.setText(screenName);
        // The VIDEOS type tells the shared adapter which section it is showing.
        mListingAdapter = new ListingAdapter(mContext, mDataList, MumbaiT20.VIDEOS);
        mListView.setAdapter(mListingAdapter);
        //calling load data method here
        loadData();


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When offline, the detail screen is not opened; a snackbar explains why.
                if (!VolleyResponse.checkConnection(mContext)) {
                    Snackbar snackbar = Snackbar.make(rlContainer, "No Internet Connection", Snackbar.LENGTH_LONG);
                    snackbar.show();
                    rlProgressBar.setVisibility(View.GONE);
                } else {
                    Intent intent = new Intent(mContext, DetailWebActivity.class);
                    // The position indexes mDataList, which relies on the rows being shown in list
                    // order.
                    intent.putExtra(DetailWebActivity.TITLE_ALIAS, mDataList.get(position).titleAlias);
                    intent.putExtra(DetailWebActivity.SECONDARY_ENTITY, mDataList.get(position).secondaryEntityName);
                    intent.putExtra(DetailWebActivity.SCREEN_TITLE, screenName);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * method to call api
     */
    public void loadData() {
        if (!VolleyResponse.checkConnection(mContext)) {
            Snackbar snackbar = Snackbar.make(rlContainer, "No Internet Connection", Snackbar.LENGTH_LONG);
            snackbar.show();
            rlProgressBar.setVisibility(View.GONE);
        } else {
            // Incremented only when online, so an offline attempt does not use up a page number.
            mPageNumber++;
            // For example, the first call replaces {{page_no}} with "1".
            String url = Config.LANDING_VIDEO_API.replace("{{page_no}}", "" + mPageNumber);
            if (!url.isEmpty()) {
                //calling volley response method here
                VolleyResponse.getInstance().volleyJsonResponse(url, mContext, mListener,
                        MumbaiT20.VOLLEY_VIDEOS);
            }
        }
    }

    /**
     * listener to parse api response
     */
    VolleyResponse.APIResponse mListener = new VolleyResponse.APIResponse() {
        @Override
        public void onDataAvailable(String response) {
            rlProgressBar.setVisibility(View.GONE);
            // An empty body adds no rows; a parse failure is printed and leaves the list as it
            // was.
            if (!response.isEmpty()) {
                try {
                    // New rows are added after the existing ones before the adapter is notified.
                    mDataList.addAll(ListingSingleton.getInstance().dataParse(response));
                    mListingAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onDataError(String error) {
            // Errors only hide the spinner; no retry is made.
            rlProgressBar.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag and listener that loadData passed in, so a response that arrives after
        // the screen closes no longer has this listener to call.
        VolleyResponse.getInstance().removeListener(MumbaiT20.VOLLEY_VIDEOS, mListener);
    }

}
