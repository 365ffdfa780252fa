package com.ixsafen;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays Unity's part for the plug-in, with Robolectric as the Android host. Not a test;
 * run it alone with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        AdMobPlugin adMob = new AdMobPlugin();
        adMob._activity = activity;
        ChartboostPluginBase._activity = activity;

        UnityThread.run(() -> {
            ChartboostPlugin chartboost = ChartboostPluginBase.instance();
            chartboost.init("example-app-id", "example-app-signature", true, "5.0");
            chartboost.cacheInterstitial("main-menu");
            chartboost.showInterstitial("main-menu");

            adMob.createBanner(5, 0, "example-banner-unit");
            adMob.requestInterstitial("example-interstitial-unit");
            pause();
            System.out.println("isInterstitialReady: " + adMob.isInterstitialReady());
            adMob.displayInterstitial();
            adMob.loadRewardedVideo("example-rewarded-unit");
            pause();
            System.out.println("isRewardedVideoReady: " + adMob.isRewardedVideoReady());
            adMob.showRewardedVideo();
            adMob.destroyBanner();
        });
    }

    /** Unity asks again a frame or two later, once the ad's answer has come. */
    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
