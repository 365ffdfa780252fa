/*
 * Logs, then issues a fresh request on plugin._nativeAdView; requires a native banner to exist.
 */
package com.ixsafen;

import android.util.Log;

class RefreshNativeBannerRunnable implements Runnable {
    final AdMobPlugin plugin;

    RefreshNativeBannerRunnable(AdMobPlugin ref) {
        plugin = ref;
    }

    @Override
    public void run() {
        Log.i(AdMobPlugin.TAG, "refreshing native banner ad");
        plugin._nativeAdView.a(plugin.createAdRequestBuilder().a());
    }
}
