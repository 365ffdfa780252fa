/*
 * Calls _interstitial.d() only when _interstitial.c() is true, and otherwise does nothing and logs
 * nothing.
 */
package com.ixsafen;

class ShowInterstitialRunnable implements Runnable {
    final AdMobPlugin plugin;

    ShowInterstitialRunnable(AdMobPlugin ref) {
        plugin = ref;
    }

    @Override
    public void run() {
        if (plugin._interstitial.c()) {
            plugin._interstitial.d();
        }
    }
}
