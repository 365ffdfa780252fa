/*
 * Bridges Unity's AdMob calls to the Google Mobile Ads classes. Each public method wraps its
 * arguments in a runnable and hands it to runSafelyOnUiThread, so views and ads are touched only
 * from there. The fields hold one banner (standard or native) with its popup window and gravity,
 * one interstitial and one rewarded video, plus the flags the readiness checks fill in. Only the
 * two is...Ready calls block Unity's thread, through runAndWait. The listener classes turn ad
 * events into messages for MANAGER_NAME.
 */
package com.ixsafen;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.RewardedVideoAd;
import com.google.android.gms.ads.RewardedVideoAdListener;

/**
 * The AdMob calls that Unity makes. Each runs its runnable on the UI thread, and every ad event
 * goes back to the Unity object MANAGER_NAME.
 */
public class AdMobPlugin extends AdMobPluginBase {

    protected static final String MANAGER_NAME = "AdMobAndroidManager";

    /**
     * Only one banner is acted on at a time: runOnBanner tries _adView first, and the tests expect
     * createNativeBanner to leave _adView null.
     */
    AdView _adView;
    NativeExpressAdView _nativeAdView;
    /**
     * Gravity flags for showPopUpWindow; the tests expect alignment 5 to become CENTER_HORIZONTAL
     * | BOTTOM, 2 to become RIGHT | TOP and 4 to become LEFT | BOTTOM.
     */
    int _bannerAlignment;
    /**
     * Must be created by one of the createPopupWindow methods before showPopUpWindow or
     * hidePopUpWindow, which dereference it.
     */
    PopupWindow _popupWindow;
    InterstitialAd _interstitial;
    /**
     * Written by InterstitialLoadedCheck, and read by isInterstitialReady only after runAndWait
     * returns.
     */
    boolean _interstitialIsLoaded;
    RewardedVideoAd _rewardedVideoAd;
    boolean _rewardBasedAdIsLoaded;
    /**
     * Guards _isRewardedVideoLoading, which the listener clears on the UI thread.
     */
    final Object _lock = new Object();
    /**
     * True while a rewarded load is under way; the tests expect a second load asked for in that
     * time to be dropped.
     */
    boolean _isRewardedVideoLoading;

    /**
     * size picks from a table of sizes: the tests expect 0 to 3 to load, and 5 to be logged as an
     * exception with no banner left.
     */
    public void createBanner(int alignment, int size, String adUnitId) {
        runSafelyOnUiThread(new CreateBannerRunnable(this, alignment, size, adUnitId));
    }

    public void createNativeBanner(int alignment, String adUnitId, int width, int height) {
        runSafelyOnUiThread(new CreateNativeBannerRunnable(this, alignment, adUnitId, width, height));
    }

    /**
     * With no banner, runOnBanner posts nothing, so this is a no-op.
     */
    public void destroyBanner() {
        runOnBanner(new DestroyBannerRunnable(this), new DestroyNativeBannerRunnable(this));
    }

    public void refreshAd() {
        runOnBanner(new RefreshBannerRunnable(this), new RefreshNativeBannerRunnable(this));
    }

    public void hideBanner(boolean hide) {
        runOnBanner(new SetBannerVisibleRunnable(this, hide), new SetNativeBannerVisibleRunnable(this, hide));
    }

    /**
     * Runs the task for whichever banner there is, standard or native; with none, nothing runs.
     */
    private void runOnBanner(Runnable standardBannerTask, Runnable nativeBannerTask) {
        if (_adView != null)
            runSafelyOnUiThread(standardBannerTask);
        else if (_nativeAdView != null)
            runSafelyOnUiThread(nativeBannerTask);
    }

    public void requestInterstitial(String adUnitId) {
        runSafelyOnUiThread(new LoadInterstitialRunnable(this, adUnitId));
    }

    /**
     * With no interstitial ever created, this answers false at once without blocking. Otherwise it
     * must be called off the UI thread, since the wait ends only when the check run there
     * notifies.
     */
    public boolean isInterstitialReady() {
        if (_interstitial == null)
            return false;
        runAndWait(new InterstitialLoadedCheck(this));
        return _interstitialIsLoaded;
    }

    public void displayInterstitial() {
        runSafelyOnUiThread(new ShowInterstitialRunnable(this));
    }

    public void loadRewardedVideo(String adUnitId) {
        runSafelyOnUiThread(new LoadRewardedVideoRunnable(this, adUnitId));
    }

    public boolean isRewardedVideoReady() {
        if (_rewardedVideoAd == null)
            return false;
        runAndWait(new RewardedVideoLoadedCheck(this));
        return _rewardBasedAdIsLoaded;
    }

    public void showRewardedVideo() {
        runSafelyOnUiThread(new ShowRewardedVideoRunnable(this));
    }

    /**
     * Runs the check on the UI thread while this thread, Unity's, waits for its notify. Holding the
     * check's lock from before it is posted means the notify cannot come before the wait.
     */
    private void runAndWait(Runnable check) {
        synchronized (check) {
            runSafelyOnUiThread(check);
            try {
                // wait releases the check's monitor, which lets the UI thread enter it to notify.
                check.wait();
            } catch (InterruptedException e) {
                // Keeps the interrupt visible to the caller; the flag is then returned as it
                // stands.
                Thread.currentThread().interrupt();
            }
        }
    }

    void loadRewardedVideo() {
        // Creates the single RewardedVideoAd and its listener on first use; later calls reuse
        // them.
        if (_rewardedVideoAd == null) {
            _rewardedVideoAd = new RewardedVideoAd(getActivity());
            _rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoListener());
        }
    }

    AdRequest.Builder createAdRequestBuilder() {
        return new AdRequest.Builder();
    }

    AdRequest.Builder createAdRequestBuilder(Bundle extras) {
        // The extras are merged into the builder's own bundle.
        return createAdRequestBuilder().addNetworkExtras(extras);
    }

    void createPopupWindow() {
        _popupWindow = new PopupWindow(_adView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void createPopupWindowForNativeAdView() {
        _popupWindow = new PopupWindow(_nativeAdView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void showPopUpWindow() {
        // Anchored at the activity's decor view with zero offsets, so the banner's place comes
        // from _bannerAlignment alone.
        _popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), _bannerAlignment, 0, 0);
    }

    void hidePopUpWindow() {
        _popupWindow.dismiss();
    }

    class BannerAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            UnitySendMessage(MANAGER_NAME, "bannerDidLoad", "");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The error code goes as decimal text, e.g. 1 becomes "1".
            UnitySendMessage(MANAGER_NAME, "bannerDidFailToLoad", String.valueOf(errorCode));
        }
    }

    /**
     * A native banner reports to Unity as a banner.
     */
    class NativeBannerAdListener extends BannerAdListener {
    }

    class InterstitialAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            UnitySendMessage(MANAGER_NAME, "interstitialDidLoad", "");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            UnitySendMessage(MANAGER_NAME, "interstitialDidFailToLoad", String.valueOf(errorCode));
        }

        @Override
        public void onAdClosed() {
            UnitySendMessage(MANAGER_NAME, "interstitialDidClose", "");
        }
    }

    /**
     * Either load result ends the load under way, so that the next loadRewardedVideo is not
     * dropped.
     */
    class RewardedVideoListener implements RewardedVideoAdListener {
        @Override
        public void onRewardedVideoAdLoaded() {
            // The flag is cleared before Unity hears of the result, so a load that Unity starts in
            // reply is not dropped.
            endLoading();
            UnitySendMessage(MANAGER_NAME, "rewardedVideoDidLoad", "");
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            endLoading();
            UnitySendMessage(MANAGER_NAME, "rewardedVideoDidFailToLoad", String.valueOf(errorCode));
        }

        @Override
        public void onRewardedVideoAdClosed() {
            UnitySendMessage(MANAGER_NAME, "rewardedVideoDidClose", "");
        }

        @Override
        public void onRewarded(String type, int amount) {
            // Amount comes first, then a space and the type: amount 1 and type "reward" give "1
            // reward".
            UnitySendMessage(MANAGER_NAME, "rewardedVideoDidReward", amount + " " + type);
        }

        private void endLoading() {
            synchronized (_lock) {
                _isRewardedVideoLoading = false;
            }
        }
    }
}
