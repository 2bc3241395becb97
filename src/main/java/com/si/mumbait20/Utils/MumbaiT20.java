package com.si.mumbait20.Utils;

public class MumbaiT20 {

    public static String LATEST_UPDATES = "LATEST UPDATES";
    public static String PHOTOS = "PHOTO";
    public static String VIDEOS = "VIDEO";

    public static int VOLLEY_NEWS = 0;
    public static int VOLLEY_FIXTURES = 1;
    public static int VOLLEY_PHOTOS = 2;
    public static int VOLLEY_VIDEOS = 3;
    public static int VOLLEY_CONFIG = 4;

    /**
     * Set by match parsing to indexes in the latest "matches" array; 0 when that array has none.
     */
    public static int LIVE_MATCH_POSITION = 0;
    public static int UPCOMING_MATCH_POSITION = 0;

    public static String SCREEN_NAME = "screen";
}
