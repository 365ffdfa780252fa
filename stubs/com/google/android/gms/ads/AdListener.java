// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the listener base of banners
// and interstitials; every event is empty until overridden.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    void onLoadAnswer(boolean ok) {
        if (ok)
            onAdLoaded();
        else
            onAdFailedToLoad(AdNetwork.ERROR_CODE_INVALID_REQUEST);
    }
}
