/*
 * Copies _rewardedVideoAd.F() into plugin._rewardBasedAdIsLoaded, then wakes a waiter.
 */
package com.ixsafen;

class RewardedVideoLoadedCheck implements Runnable {
    final AdMobPlugin plugin;

    RewardedVideoLoadedCheck(AdMobPlugin ref) {
        plugin = ref;
    }

    @Override
    public void run() {
        plugin._rewardBasedAdIsLoaded = plugin._rewardedVideoAd.F();
        // The waiter must wait on this runnable object, and the flag is written before notify.
        synchronized (this) {
            notify();
        }
    }
}
