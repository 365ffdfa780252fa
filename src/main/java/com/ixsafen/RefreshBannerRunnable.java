/*
 * Logs, then issues a fresh request on plugin._adView; requires a standard banner to exist.
 */
package com.ixsafen;

import android.util.Log;

class RefreshBannerRunnable implements Runnable {
    final AdMobPlugin plugin;

    RefreshBannerRunnable(AdMobPlugin ref) {
        plugin = ref;
    }

    @Override
    public void run() {
        Log.i(AdMobPlugin.TAG, "refreshing standard banner ad");
        plugin._adView.a(plugin.createAdRequestBuilder().a());
    }
}
