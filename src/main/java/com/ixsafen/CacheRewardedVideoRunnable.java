/*
 * Runnable that passes a non-empty location to Chartboost.b(String) and only logs otherwise. The
 * stored plugin reference is never read.
 */
package com.ixsafen;

import android.util.Log;

import com.chartboost.sdk.Chartboost;

class CacheRewardedVideoRunnable implements Runnable  {
    final ChartboostPlugin plugin;
    final String location;

    CacheRewardedVideoRunnable(ChartboostPlugin ref, String location) {
        plugin = ref;
        this.location = location;
    }

    @Override
    public void run() {
        // Both null and "" skip the SDK call.
        if (location != null && location.length() > 0)
            Chartboost.b(location);
        else
            Log.i(ChartboostPlugin.TAG, "null location found. Aborting caching the rewarded video.");
    }
}
