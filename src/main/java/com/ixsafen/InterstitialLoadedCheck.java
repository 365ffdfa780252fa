/*
 * Copies _interstitial.c() into plugin._interstitialIsLoaded, then wakes a waiter.
 */
package com.ixsafen;

class InterstitialLoadedCheck implements Runnable {
    final AdMobPlugin plugin;

    InterstitialLoadedCheck(AdMobPlugin ref) {
        plugin = ref;
    }

    @Override
    public void run() {
        plugin._interstitialIsLoaded = plugin._interstitial.c();
        // The waiter must wait on this runnable object, and the flag is written before notify.
        synchronized (this) {
            notify();
        }

    }

}
