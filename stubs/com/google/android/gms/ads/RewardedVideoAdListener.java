// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): what a rewarded video ad tells.
package com.google.android.gms.ads;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdClosed();

    void onRewarded(String type, int amount);
}
