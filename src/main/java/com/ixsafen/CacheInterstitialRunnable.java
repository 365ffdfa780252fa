/*
 * Runnable that passes a non-empty Chartboost location to Chartboost.a(String) and only logs
 * otherwise. The stored plugin reference is never read.
 */
package com.ixsafen;

import android.util.Log;

import com.chartboost.sdk.Chartboost;

class CacheInterstitialRunnable implements Runnable  {
    final ChartboostPlugin plugin;
    final String location;

    CacheInterstitialRunnable(ChartboostPlugin ref, String location) {
        plugin = ref;
        this.location = location;
    }

    @Override
    public void run() {
        // Both null and "" skip the SDK call.
        if (location != null && location.length() > 0)
            Chartboost.a(location);
        else
            Log.i(ChartboostPlugin.TAG, "null location found. Aborting caching the interstitial.");
    }
}
