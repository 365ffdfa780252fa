/*
 * Robolectric tests that drive AdMobPlugin as Unity would. Each test calls it from a separate
 * thread through UnityThread.run, which keeps idling the main looper so that the posted runnables
 * and the delayed load answers run before the assertions. The assertions read the messages sent to
 * Unity back from the log through sent(), and inspect the plug-in's fields directly. Each test
 * gets a new plug-in and a visible activity.
 */
package com.ixsafen;

import static com.ixsafen.UnityThread.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdMobPluginTest {

    private AdMobPlugin plugin;

    @Before
    public void setUp() {
        plugin = new AdMobPlugin();
        // visible() gives the activity a shown window, whose decor view anchors the popups.
        plugin._activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    }

    /**
     * Once the popup is shown, its root view holds WindowManager.LayoutParams, whose gravity is
     * where the banner was placed.
     */
    private int popupGravity() {
        View root = plugin._popupWindow.getContentView().getRootView();
        return ((WindowManager.LayoutParams) root.getLayoutParams()).gravity;
    }

    @Test
    public void createBannerShowsItAtTheAlignmentAndLoads() throws Exception {
        // Alignment 5 with size 1 is expected to end up as CENTER_HORIZONTAL | BOTTOM.
        UnityThread.run(() -> plugin.createBanner(5, 1, "banner-unit"));

        assertTrue(plugin._popupWindow.isShowing());
        assertSame(plugin._adView, plugin._popupWindow.getContentView());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, popupGravity());
        assertEquals(Arrays.asList("AdMobAndroidManager, bannerDidLoad, "), sent());
        assertEquals("UnitySendMessage:\nbannerDidLoad\n", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createNativeBannerReplacesTheBannerAndLoads() throws Exception {
        UnityThread.run(() -> plugin.createBanner(0, 0, "banner-unit"));

        // Two bannerDidLoad messages are expected, one for each banner, and the native one is
        // placed at RIGHT | TOP for alignment 2.
        UnityThread.run(() -> plugin.createNativeBanner(2, "native-unit", 0, 80));

        assertNull(plugin._adView);
        assertSame(plugin._nativeAdView, plugin._popupWindow.getContentView());
        assertTrue(plugin._popupWindow.isShowing());
        assertEquals(Gravity.RIGHT | Gravity.TOP, popupGravity());
        assertEquals(Arrays.asList("AdMobAndroidManager, bannerDidLoad, ", "AdMobAndroidManager, bannerDidLoad, "),
                sent());
    }

    @Test
    public void destroyBannerRemovesWhicheverBannerThereIs() throws Exception {
        // Destroying before any banner exists must post nothing and log no error.
        UnityThread.run(() -> plugin.destroyBanner());
        UnityThread.run(() -> plugin.createNativeBanner(3, "native-unit", 320, 80));

        UnityThread.run(() -> plugin.destroyBanner());

        assertNull(plugin._nativeAdView);
        assertFalse(plugin._popupWindow.isShowing());
        // No ERROR entry may appear under the plug-in's log tag.
        assertFalse(ShadowLog.getLogsForTag("Prime31").stream().anyMatch(item -> item.type == Log.ERROR));
    }

    @Test
    public void refreshAdLoadsTheBannerAgain() throws Exception {
        UnityThread.run(() -> plugin.createBanner(0, 3, "banner-unit"));

        // A refresh loads again, so a second bannerDidLoad follows.
        UnityThread.run(() -> plugin.refreshAd());

        assertEquals(Arrays.asList("AdMobAndroidManager, bannerDidLoad, ", "AdMobAndroidManager, bannerDidLoad, "),
                sent());
    }

    @Test
    public void hideBannerHidesAndShowsItAgain() throws Exception {
        UnityThread.run(() -> plugin.createBanner(4, 2, "banner-unit"));

        // Hiding sets the view to GONE and dismisses the popup; showing again re-shows it at the
        // same gravity.
        UnityThread.run(() -> plugin.hideBanner(true));
        assertEquals(View.GONE, plugin._adView.getVisibility());
        assertFalse(plugin._popupWindow.isShowing());

        UnityThread.run(() -> plugin.hideBanner(false));
        assertEquals(View.VISIBLE, plugin._adView.getVisibility());
        assertTrue(plugin._popupWindow.isShowing());
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, popupGravity());
    }

    @Test
    public void requestInterstitialLoadsIt() throws Exception {
        UnityThread.run(() -> plugin.requestInterstitial("interstitial-unit"));

        assertEquals(Arrays.asList("AdMobAndroidManager, interstitialDidLoad, "), sent());
    }

    @Test
    public void isInterstitialReadyAnswersWhetherOneIsLoaded() throws Exception {
        // Starts at true so that the false assertion proves the answer was actually written.
        AtomicBoolean beforeRequest = new AtomicBoolean(true);
        AtomicBoolean afterLoad = new AtomicBoolean();
        // No interstitial exists yet, so this exercises the early false return without waiting.
        UnityThread.run(() -> beforeRequest.set(plugin.isInterstitialReady()));
        UnityThread.run(() -> plugin.requestInterstitial("interstitial-unit"));
        // The load answer has already run on the looper, so the check finds the interstitial
        // loaded.
        UnityThread.run(() -> afterLoad.set(plugin.isInterstitialReady()));

        assertFalse(beforeRequest.get());
        assertTrue(afterLoad.get());
    }

    @Test
    public void displayInterstitialShowsItOnce() throws Exception {
        AtomicBoolean afterShow = new AtomicBoolean(true);
        UnityThread.run(() -> plugin.requestInterstitial("interstitial-unit"));

        // Both displays run in one Unity call; only one interstitialDidClose is expected, and the
        // interstitial is no longer ready afterwards.
        UnityThread.run(() -> {
            plugin.displayInterstitial();
            plugin.displayInterstitial();
            afterShow.set(plugin.isInterstitialReady());
        });

        assertFalse(afterShow.get());
        assertEquals(Arrays.asList("AdMobAndroidManager, interstitialDidLoad, ",
                "AdMobAndroidManager, interstitialDidClose, "), sent());
    }

    @Test
    public void loadRewardedVideoLoadsIt() throws Exception {
        UnityThread.run(() -> plugin.loadRewardedVideo("rewarded-unit"));

        assertEquals(Arrays.asList("AdMobAndroidManager, rewardedVideoDidLoad, "), sent());
    }

    @Test
    public void isRewardedVideoReadyAnswersWhetherOneIsLoaded() throws Exception {
        AtomicBoolean beforeLoad = new AtomicBoolean(true);
        AtomicBoolean afterLoad = new AtomicBoolean();
        // Before any load there is no RewardedVideoAd, so the check answers false at once.
        UnityThread.run(() -> beforeLoad.set(plugin.isRewardedVideoReady()));
        UnityThread.run(() -> plugin.loadRewardedVideo("rewarded-unit"));
        UnityThread.run(() -> afterLoad.set(plugin.isRewardedVideoReady()));

        assertFalse(beforeLoad.get());
        assertTrue(afterLoad.get());
    }

    @Test
    public void showRewardedVideoRewardsAndCloses() throws Exception {
        UnityThread.run(() -> plugin.loadRewardedVideo("rewarded-unit"));

        // The reward comes before the close, and its message "1 reward" is the amount, a space and
        // the type.
        UnityThread.run(() -> plugin.showRewardedVideo());

        assertEquals(Arrays.asList("AdMobAndroidManager, rewardedVideoDidLoad, ",
                "AdMobAndroidManager, rewardedVideoDidReward, 1 reward",
                "AdMobAndroidManager, rewardedVideoDidClose, "), sent());
    }

    @Test
    public void emptyAdUnitIdsReachUnityAsFailedLoads() throws Exception {
        // Empty or null ad unit ids fail with the invalid-request code 1, one failure message per
        // ad type.
        UnityThread.run(() -> {
            plugin.createBanner(1, 0, "");
            plugin.requestInterstitial(null);
            plugin.loadRewardedVideo("");
        });

        assertEquals(Arrays.asList("AdMobAndroidManager, bannerDidFailToLoad, 1",
                "AdMobAndroidManager, interstitialDidFailToLoad, 1",
                "AdMobAndroidManager, rewardedVideoDidFailToLoad, 1"), sent());
        // The failure path must clear the loading flag too.
        assertFalse(plugin._isRewardedVideoLoading);
    }

    @Test
    public void sizeIndexOutsideTheTableIsLoggedAndMakesNoBanner() throws Exception {
        UnityThread.run(() -> plugin.createBanner(0, 0, "banner-unit"));

        // Size 5 is outside the table: the earlier banner is gone, its popup is no longer showing,
        // and the exception is logged.
        UnityThread.run(() -> plugin.createBanner(0, 5, "banner-unit"));

        assertNull(plugin._adView);
        assertFalse(plugin._popupWindow.isShowing());
        assertTrue(ShadowLog.getLogsForTag("Prime31").stream()
                .anyMatch(item -> item.type == Log.ERROR
                        && item.msg.startsWith("Exception running command on UI thread")));
    }

    @Test
    public void secondRewardedLoadWhileOneIsUnderWayIsDropped() throws Exception {
        // on the UI thread both run at once, before the first load's answer comes
        plugin.loadRewardedVideo("rewarded-unit");
        plugin.loadRewardedVideo("rewarded-unit");
        // The looper has run by now, so the first load's answer cleared the flag and this load
        // goes ahead. That gives two loads, while the middle call is dropped.
        UnityThread.run(() -> plugin.loadRewardedVideo("rewarded-unit"));

        assertEquals(Arrays.asList("AdMobAndroidManager, rewardedVideoDidLoad, ",
                "AdMobAndroidManager, rewardedVideoDidLoad, "), sent());
    }

    @Test
    public void showingWithNothingLoadedShowsNothing() throws Exception {
        UnityThread.run(() -> {
            // Both loads fail, so nothing is loaded when the shows run.
            plugin.requestInterstitial("");
            plugin.loadRewardedVideo("");
        });

        UnityThread.run(() -> {
            plugin.displayInterstitial();
            plugin.showRewardedVideo();
        });

        // Only the two failure messages are expected; the shows send nothing, and the rewarded one
        // logs that no ad is available.
        assertEquals(2, sent().size());
        assertTrue(ShadowLog.getLogsForTag("Prime31").stream()
                .anyMatch(item -> item.msg.equals("No reward based ad is available")));
    }
}
