/*
 * Sends GET requests through one shared Volley queue and hands each string response or error to a
 * listener chosen by an integer request type. volleyJsonResponse registers the caller's listener
 * in sListenerMap under that type, so a later call with the same type replaces the earlier
 * listener. Each callback then reloads mListener through initListener before delivering. Listeners
 * that implement APIResponse2 also receive the type with a successful response. removeListener
 * lets a screen withdraw its listener without dropping one registered after it, and
 * checkConnection is a separate static test of network state.
 */
package com.si.mumbait20.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

public class VolleyResponse {

    public interface APIResponse {
        void onDataAvailable(String response);
        void onDataError(String message);

    }

    public interface APIResponse2 extends APIResponse {
        void onDataAvailable(String response,int typeId);

    }
    private static VolleyResponse singleton = new VolleyResponse();
    /**
     * Listeners by request type; there is one entry per type, so registering a second listener for
     * a type overwrites the first.
     */
    public static HashMap<Integer,APIResponse> sListenerMap = new HashMap<>();
    private RequestQueue mRequestQueue;

    /**
     * Shared by every request in flight. Both the success and the error path reload it from
     * sListenerMap before delivering, so each request reaches the listener stored for its type.
     */
    APIResponse mListener;

    /**
     * Returns true only when an active network exists and is connected or connecting; with no
     * active network it returns false.
     */
    public static boolean checkConnection(Context context) {
        Log.d("Connectivity", "checkConnection()");
        boolean isConnected = false;
        final ConnectivityManager cManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetInfo = cManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            Log.d("Connectivity", "Network availiable");
            isConnected = true;
        } else {
            isConnected = false;
            Log.d("Connectivity", "Network not found");

        }
        return isConnected;
    }

    private VolleyResponse() {
    }

    public static VolleyResponse getInstance() {
        return singleton;
    }

    public void volleyJsonResponse(final String url, final Context context, APIResponse listener,final int type) {

        // Set here so that a request whose type initListener does not handle (outside 0 to 4)
        // still has a listener, though any call made in between may have replaced it.
        mListener=listener;


        if(sListenerMap==null){
            sListenerMap=new HashMap();
        }
        sListenerMap.put(type,listener);
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }

        // Empties the queue's cache before every request, so a repeated URL is not answered from
        // an earlier cached response.
        mRequestQueue.getCache().clear();
        Response.Listener<String> castData = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                initListener(type);
                if (mListener != null) {
                  // APIResponse2 listeners get the two-argument callback with the request type,
                  // and plain APIResponse listeners get the one-argument form.
                  if (mListener instanceof APIResponse2) {
                        ((APIResponse2) mListener).onDataAvailable(response,type);
                  } else {
                        mListener.onDataAvailable(response);
                    }
                }
            }
        };

        Response.ErrorListener onDataFailed = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("MumbaiT20","VolleyResponse:"+error.toString());
                // Exceptions thrown by the listener's onDataError are caught and logged here
                // instead of reaching Volley's delivery code.
                try {
                    initListener(type);
                    if (error != null &&  mListener != null) {
                        // The message is the error text followed directly by the URL, with no
                        // separator between them.
                        mListener.onDataError(""+error.toString()+url);
                    }else if ( mListener != null) {
                        mListener.onDataError("Error Occured");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("MumbaiT20"," VolleyResponse Exception");
                }
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, castData,
                onDataFailed);
        mRequestQueue.add(stringRequest);
    }
    /**
     * Releases the listener of a screen that is going away, where it is still the one held.
     */
    public void removeListener(int type, APIResponse listener) {
        // Compares by identity, so if another listener has since been registered for this type it
        // is left in place.
        if (sListenerMap.get(type) == listener) {
            sListenerMap.remove(type);
        }
        if (mListener == listener) {
            mListener = null;
        }
    }

    private void initListener(int typeId) {

        // Type values 0 to 4 reload mListener from sListenerMap through the matching MumbaiT20
        // key; any other value leaves mListener as it was.
        switch (typeId){
            case 0:
                mListener=sListenerMap.get(MumbaiT20.VOLLEY_NEWS);
                break;
            case 1:
                mListener=sListenerMap.get(MumbaiT20.VOLLEY_FIXTURES);
                break;
            case 2:
                mListener=sListenerMap.get(MumbaiT20.VOLLEY_PHOTOS);
                break;

            case 3:
                mListener=sListenerMap.get(MumbaiT20.VOLLEY_VIDEOS);
                break;
            case 4:
                mListener=sListenerMap.get(MumbaiT20.VOLLEY_CONFIG);
                break;

            default:
                break;
        }

    }
}
