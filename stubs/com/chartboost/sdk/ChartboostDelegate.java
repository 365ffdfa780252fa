// Stand-in for the Chartboost SDK (an ad service, not rebuilt): the delegate base; every callback
// is empty until overridden.
package com.chartboost.sdk;

public class ChartboostDelegate {
    public void didCacheInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didFailToLoadInterstitial(String location) {
    }

    public void didCacheRewardedVideo(String location) {
    }

    public void didCompleteRewardedVideo(String location, int reward) {
    }

    public void didFailToLoadRewardedVideo(String location) {
    }
}
