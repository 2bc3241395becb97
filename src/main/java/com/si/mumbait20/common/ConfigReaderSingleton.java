/*
 * Downloads the configuration JSON with a GET request, copies its values into the static Config
 * fields and tells a ConfigListener whether parsing worked. volleyJsonResponse replaces the stored
 * listener and context on every call and reuses one request queue. On success the response goes to
 * ConfigDataParse, which reports onConfigLoad(true), or onConfigLoad(false) if any step throws. On
 * a network error the listener gets onConfigLoad(false) followed by onConfigError. Results go only
 * to the most recently stored listener, even for a request started earlier.
 */
package com.si.mumbait20.common;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigReaderSingleton {

    public interface ConfigListener {
        void onConfigLoad(boolean isParsed);
        void onConfigError(String message);

    }

    private RequestQueue mRequestQueue;
    ConfigListener mListener;
    /**
     * Outcome of the latest completed request or parse; it is set before each onConfigLoad call.
     */
    private boolean mIsConfigParsed=false;
    Context mContext;
    private static ConfigReaderSingleton singleton=new ConfigReaderSingleton();

    private ConfigReaderSingleton() {

    }

    public static ConfigReaderSingleton getInstance() {
        return singleton;
    }

    public void volleyJsonResponse(final String url, final Context context, ConfigListener listener) {

        mListener=listener;
        mContext=context;

        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }

        // Empties the queue's cache first, so the configuration is not served from an earlier
        // cached response.
        mRequestQueue.getCache().clear();
        Response.Listener<String> castData = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                ConfigDataParse(response);

            }
        };

        Response.ErrorListener onDataFailed = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request produces two callbacks in this order: onConfigLoad(false), then
                // onConfigError with the error text followed directly by the URL.
                mIsConfigParsed=false;
                mListener.onConfigLoad(mIsConfigParsed);

                try {
                    if (error != null &&  mListener != null) {
                        mListener.onConfigError(""+error.toString()+url);
                    }else if ( mListener != null) {
                        mListener.onConfigError("Error Occured");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, castData,
                onDataFailed);
        mRequestQueue.add(stringRequest);
    }


    /**
     * Public, so a JSON string can be parsed directly, but it reports to whatever listener the
     * last volleyJsonResponse call stored.
     */
    public void ConfigDataParse(String response) {

        try {
            JSONObject mJsonObject=new JSONObject(response);
            // The opt getters do not throw for a missing key: an absent string becomes empty and
            // an absent number 0, so a JSON without Landing_Screen sets LANDING_SCREEN to 0 rather
            // than keeping 1.
            Config.APP_VERSION=mJsonObject.optString("Version_No");
            Config.FORCE_UPDATE_TEXT=mJsonObject.optString("Force_Update");
            Config.LANDING_SCREEN=mJsonObject.optInt("Landing_Screen");
            Config.FIXTURES_TOURNAMENT_API=mJsonObject.optString("Fixture_API");
            Config.LANDING_NEWS_API=mJsonObject.optString("Latest_Update_API");
            Config.LANDING_PHOTO_API=mJsonObject.optString("Photo_API");
            Config.LANDING_VIDEO_API=mJsonObject.optString("Video_API");
            Config.TEAM_FLAG_URL=mJsonObject.optString("Team_Flag_URL");
            Config.ABOUT_WEBVIEW_URL=mJsonObject.optString("About_WebView_URL");
            Config.REFRESH_TIME=mJsonObject.optInt("Refresh_Rate");
            Config.MC_WEBVIEW_URL=mJsonObject.optString("MatchCentre_WebView_URL");
            Config.APP_LINK=mJsonObject.optString("Android_App_Link");
            Config.DETAIL_BASE=mJsonObject.optString("Detail_Web_Base");
            Config.LISTING_IMAGE_PATH=mJsonObject.optString("Listing_Image_Path");
            Config.SCORECARD_TEXT=mJsonObject.optString("Scorecard_Text");

            ArrayList<MenuItemData> itemsList=new ArrayList<MenuItemData>();
            // optJSONArray yields null when Menu is missing, so the loop throws and the catch
            // reports false, although the fields above are already overwritten.
            JSONArray menuArray=mJsonObject.optJSONArray("Menu");

            for(int i=0;i<menuArray.length();i++){

                MenuItemData itemData=new MenuItemData();
                JSONObject obj=menuArray.optJSONObject(i);
                boolean isVisible=obj.optBoolean("visible");
                // Hidden items are skipped entirely and are neither listed nor put into
                // Config.menuMap.
                if(isVisible){

                    itemData.setDisplayName(obj.optString("displayName"));
                    itemData.setMenuId(obj.optInt("menuId"));
                    itemData.setOrder(obj.optInt("order"));
                    itemData.setVisible(obj.optBoolean("visible"));
                    itemData.setWebView(obj.optBoolean("webview"));
                    itemData.setWebUrl(obj.optString("url"));
                    itemsList.add(itemData);
                    // A repeated menuId overwrites the earlier map entry, while both items stay in
                    // the list.
                    Config.menuMap.put(itemData.menuId,itemData);
                }

            }
            // Collections.sort is stable, so orders 3, 1, 2 come out as 1, 2, 3, and items with
            // equal order keep their JSON sequence.
            sortMenuItemsByOrderID(itemsList,true);
            // Refilled in place rather than reassigned, so anything holding this list instance,
            // such as the drawer adapter, sees the new items.
            Config.MENU_ARRAY_LIST.clear();
            Config.MENU_ARRAY_LIST.addAll(itemsList);
            mIsConfigParsed=true;
            mListener.onConfigLoad(mIsConfigParsed);

        } catch (Exception e) {
            e.printStackTrace();
            mIsConfigParsed=false;
            mListener.onConfigLoad(mIsConfigParsed);
        }
    }

    // Always sorts ascending by order; isAscendingOrder is not used.
    private void sortMenuItemsByOrderID( ArrayList<MenuItemData> activeTournaments,final boolean isAscendingOrder) {

        Collections.sort(activeTournaments,new Comparator<MenuItemData>() {
            @Override
            public int compare(MenuItemData o1, MenuItemData o2) {

                int result=0;
                // A null item compares equal to anything, which leaves its position to the stable
                // sort.
                if(o1!=null&&o2!=null) {
                    result = Integer.valueOf(o1.getOrder()).compareTo(Integer.valueOf(o2.getOrder()));
                }
                return result;
            }
        });
    }
}
