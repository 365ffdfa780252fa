/*
 * Starts a rewarded-video request for the given ad unit, unless one is already marked as loading.
 */
package com.ixsafen;

import android.os.Bundle;

class LoadRewardedVideoRunnable implements Runnable {
    final AdMobPlugin plugin;
    final String adUnitId;

    LoadRewardedVideoRunnable(AdMobPlugin ref, String adUnitId) {
        plugin = ref;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        // The flag is checked and set under plugin._lock, so a second run during a load does
        // nothing. Nothing here clears the flag again.
        synchronized (plugin._lock) {
            if (!plugin._isRewardedVideoLoading) {
                plugin._isRewardedVideoLoading = true;
                plugin.loadRewardedVideo();
                Bundle extras = new Bundle();
                // The request carries the extra "_noRefresh" set to true.
                extras.putBoolean("_noRefresh", true);
                plugin._rewardedVideoAd.a(adUnitId, plugin.createAdRequestBuilder(extras).a());
            }
        }
    }
}
