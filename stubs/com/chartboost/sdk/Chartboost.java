// Stand-in for the Chartboost SDK (an ad service, not rebuilt; no network): the static calls this
// plug-in makes. Each logs itself; caching and showing answer the delegate at once.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    static final String TAG = "Chartboost";

    public enum CBFramework {
        CBFrameworkUnity
    }

    private static ChartboostDelegate delegate;
    private static final Set<String> cachedInterstitials = new HashSet<String>();
    private static final Set<String> cachedRewardedVideos = new HashSet<String>();

    private Chartboost() {
    }

    /** Starts the SDK. */
    public static void a(Activity activity, String appId, String appSignature) {
        Log.i(TAG, "init " + appId + " on " + activity);
    }

    public static void a(ChartboostDelegate chartboostDelegate) {
        Log.i(TAG, "delegate " + chartboostDelegate);
        delegate = chartboostDelegate;
    }

    public static void a(boolean enabled) {
        Log.i(TAG, "flag a " + enabled);
    }

    public static void b(boolean enabled) {
        Log.i(TAG, "flag b " + enabled);
    }

    public static void a(CBFramework framework, String version) {
        Log.i(TAG, "framework " + framework + " " + version);
    }

    public static void a(Activity activity) {
        Log.i(TAG, "create " + activity);
    }

    public static void b(Activity activity) {
        Log.i(TAG, "destroy " + activity);
    }

    public static void c(Activity activity) {
        Log.i(TAG, "pause " + activity);
    }

    public static void d(Activity activity) {
        Log.i(TAG, "resume " + activity);
    }

    public static void e(Activity activity) {
        Log.i(TAG, "start " + activity);
    }

    public static void f(Activity activity) {
        Log.i(TAG, "stop " + activity);
    }

    /** Caches an interstitial at the location. */
    public static void a(String location) {
        Log.i(TAG, "cache interstitial " + location);
        cachedInterstitials.add(location);
        delegate.didCacheInterstitial(location);
    }

    /** Caches a rewarded video at the location. */
    public static void b(String location) {
        Log.i(TAG, "cache rewarded video " + location);
        cachedRewardedVideos.add(location);
        delegate.didCacheRewardedVideo(location);
    }

    /** Shows the interstitial cached at the location. */
    public static void e(String location) {
        Log.i(TAG, "show interstitial " + location);
        if (cachedInterstitials.remove(location))
            delegate.didDismissInterstitial(location);
        else
            delegate.didFailToLoadInterstitial(location);
    }

    /** Shows the rewarded video cached at the location; watched to the end, it rewards one unit. */
    public static void f(String location) {
        Log.i(TAG, "show rewarded video " + location);
        if (cachedRewardedVideos.remove(location))
            delegate.didCompleteRewardedVideo(location, 1);
        else
            delegate.didFailToLoadRewardedVideo(location);
    }
}
