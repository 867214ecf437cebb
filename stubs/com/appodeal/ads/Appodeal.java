/*
 * Stand-in for the Appodeal ad SDK, which no registry here serves: no ad network, no ad is drawn.
 * Ad types are bit flags; cache() marks the initialized ones as loaded and show() logs and uses them.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public class Appodeal {
    private static final String TAG = "Appodeal";
    private static int initialized;
    private static int autoCache;
    private static int loaded;

    public static void disableLocationPermissionCheck() {
        Log.i(TAG, "location permission check disabled");
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        initialized |= adTypes;
        Log.i(TAG, "initialized types " + adTypes + " with key " + appKey);
    }

    public static void setAutoCache(int adTypes, boolean autoCacheOn) {
        autoCache = autoCacheOn ? autoCache | adTypes : autoCache & ~adTypes;
    }

    public static void cache(Activity activity, int adTypes) {
        loaded |= adTypes & initialized;
    }

    public static boolean isLoaded(int adType) {
        return (loaded & adType) != 0;
    }

    /**
     * This stub draws no ad and only logs and updates flags; the real SDK displays one.
     */
    public static boolean show(Activity activity, int adType) {
        if (!isLoaded(adType)) {
            Log.i(TAG, "type " + adType + " is not loaded");
            return false;
        }
        // An auto-cached type is loaded again at once; any other is used up.
        loaded &= ~adType | autoCache;
        Log.i(TAG, "showing type " + adType + " on " + activity.getClass().getSimpleName());
        return true;
    }
}
