// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a full-screen ad, loaded
// until it is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void a(AdRequest request) {
        AdNetwork.load(adUnitId, request, ok -> {
            loaded = ok;
            listener.onLoadAnswer(ok);
        });
    }

    /** Is it loaded. */
    public boolean c() {
        return loaded;
    }

    /** Shows a loaded ad, which the user then closes. */
    public void d() {
        if (!loaded)
            return;
        loaded = false;
        listener.onAdClosed();
    }
}
