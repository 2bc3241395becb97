/*
 * Process-wide mutable settings that ConfigReaderSingleton fills in from the remote configuration
 * JSON; until a parse succeeds the strings are empty, LANDING_SCREEN is 1 and REFRESH_TIME is 0.
 */
package com.si.mumbait20.common;

import java.util.ArrayList;
import java.util.HashMap;

public class Config {

    public static String DETAIL_BASE = "";
    public static String APP_LINK = "";
    public static String APP_VERSION = "";
    public static String FORCE_UPDATE_TEXT = "";
    public static int LANDING_SCREEN = 1;
    public static String LANDING_NEWS_API = "";
    public static String LANDING_PHOTO_API = "";
    public static String LANDING_VIDEO_API = "";
    public static String FIXTURES_TOURNAMENT_API = "";
    public static String ABOUT_WEBVIEW_URL = "";
    public static String MC_WEBVIEW_URL = "";
    public static String TEAM_FLAG_URL = "";
    public static String LISTING_IMAGE_PATH = "";
    public static String SCORECARD_TEXT = "";
    public static int REFRESH_TIME;
    public static ArrayList<MenuItemData> MENU_ARRAY_LIST = new ArrayList<>();
    /**
     * Keyed by menuId for lookups from drawer taps; parsing only adds entries, so an id from an
     * earlier parse stays here even after it leaves MENU_ARRAY_LIST.
     */
    public static HashMap<Integer, MenuItemData> menuMap = new HashMap();

}
