package com.ixsafen;

import android.app.Activity;

import java.util.function.BooleanSupplier;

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
            System.out.println("isInterstitialReady: " + askEachFrame(adMob::isInterstitialReady));
            adMob.displayInterstitial();
            adMob.loadRewardedVideo("example-rewarded-unit");
            System.out.println("isRewardedVideoReady: " + askEachFrame(adMob::isRewardedVideoReady));
            adMob.showRewardedVideo();
            adMob.destroyBanner();
        });
    }

    /** Unity asks once a frame, for five seconds at the most, until the ad's answer has come. */
    private static boolean askEachFrame(BooleanSupplier ready) {
        for (int frame = 0; frame < 300 && !ready.getAsBoolean(); frame++) {
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return ready.getAsBoolean();
    }
}
