// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a rewarded video ad, loaded
// until it is shown; watching it to the end gives one unit of reward.
package com.google.android.gms.ads;

import android.content.Context;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void a(String adUnitId, AdRequest request) {
        AdNetwork.load(adUnitId, request, ok -> {
            loaded = ok;
            if (ok)
                listener.onRewardedVideoAdLoaded();
            else
                listener.onRewardedVideoAdFailedToLoad(AdNetwork.ERROR_CODE_INVALID_REQUEST);
        });
    }

    /** Is it loaded. */
    public boolean F() {
        return loaded;
    }

    /** Shows a loaded video, which plays to its end and closes. */
    public void da() {
        if (!loaded)
            return;
        loaded = false;
        listener.onRewarded("reward", 1);
        listener.onRewardedVideoAdClosed();
    }
}
