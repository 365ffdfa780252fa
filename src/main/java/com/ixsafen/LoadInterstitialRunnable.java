/*
 * Creates a new InterstitialAd for the current Activity, replacing plugin._interstitial. It sets
 * the ad unit id and an InterstitialAdListener on it, then issues a request from
 * createAdRequestBuilder.
 */
package com.ixsafen;

import com.google.android.gms.ads.InterstitialAd;

class LoadInterstitialRunnable implements Runnable {
    final AdMobPlugin plugin;
    final String adUnitId;

    LoadInterstitialRunnable(AdMobPlugin ref, String adUnitId) {
        plugin = ref;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        plugin._interstitial = new InterstitialAd(plugin.getActivity());
        plugin._interstitial.a(adUnitId);
        plugin._interstitial.a(plugin.new InterstitialAdListener());
        plugin._interstitial.a(plugin.createAdRequestBuilder().a());
    }
}
