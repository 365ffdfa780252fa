/*
 * Calls _rewardedVideoAd.da() only when F() is true, and otherwise logs that no ad is available.
 */
package com.ixsafen;

import android.util.Log;

class ShowRewardedVideoRunnable implements Runnable {
    final AdMobPlugin plugin;

    ShowRewardedVideoRunnable(AdMobPlugin ref) {
        plugin = ref;
    }

    @Override
    public void run() {
        if (plugin._rewardedVideoAd.F()) {
            plugin._rewardedVideoAd.da();
        } else {
            Log.i(AdMobPlugin.TAG, "No reward based ad is available");
        }
    }
}
