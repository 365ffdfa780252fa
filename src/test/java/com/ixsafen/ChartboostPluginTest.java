/*
 * Robolectric tests for ChartboostPlugin through its instance() singleton. setUp resets the static
 * instance, builds an activity and runs init from a Unity thread, so each test starts with the
 * delegate registered. The assertions compare two logs: the messages sent to Unity, read through
 * sent(), and the calls that reached the SDK under the Chartboost tag, read through reachedSdk().
 */
package com.ixsafen;

import static com.ixsafen.UnityThread.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartboostPluginTest {

    private ActivityController<Activity> controller;
    private ChartboostPlugin plugin;

    @Before
    public void setUp() throws Exception {
        // instance() keeps its plugin in a static field; each test starts from a new one
        Field instance = ChartboostPluginBase.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        // A null target sets the static field; without this reset, instance() would return the
        // plug-in from an earlier test, bound to that test's activity.
        instance.set(null, null);
        // The controller is kept so that a test can later drive this activity's lifecycle.
        controller = Robolectric.buildActivity(Activity.class).setup();
        ChartboostPluginBase._activity = controller.get();
        plugin = ChartboostPluginBase.instance();
        UnityThread.run(() -> plugin.init("app-id", "app-signature", true, "5.0"));
    }

    /** What reached the Chartboost stand-in, as it logs each call. */
    private static List<String> reachedSdk() {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Chartboost"))
            calls.add(item.msg);
        return calls;
    }

    @Test
    public void initStartsTheSdkAndForwardsTheActivitysLifecycle() throws Exception {
        Activity activity = controller.get();
        // init is expected to start the SDK, set the delegate, pass a flag, forward create and
        // start for the current activity, and report the framework version. The pause, stop and
        // destroy that follow are forwarded from the activity's lifecycle.
        assertTrue(plugin._isChartboostInitialized);

        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("init app-id on " + activity, "delegate " + plugin, "flag b true",
                "create " + activity, "start " + activity, "framework CBFrameworkUnity 5.0",
                "pause " + activity, "stop " + activity, "destroy " + activity), reachedSdk());
    }

    @Test
    public void cacheInterstitialCachesTheLocation() throws Exception {
        UnityThread.run(() -> plugin.cacheInterstitial("level-start"));

        assertEquals(Arrays.asList("ChartboostAndroidManager, didCacheInterstitial, level-start"), sent());
    }

    @Test
    public void showInterstitialShowsTheCachedOne() throws Exception {
        // Caching and showing in one run is expected to produce didCacheInterstitial and then
        // didDismissInterstitial for the same location.
        UnityThread.run(() -> {
            plugin.cacheInterstitial("level-end");
            plugin.showInterstitial("level-end");
        });

        assertEquals(Arrays.asList("ChartboostAndroidManager, didCacheInterstitial, level-end",
                "ChartboostAndroidManager, didDismissInterstitial, level-end"), sent());
    }

    @Test
    public void cacheRewardedVideoCachesTheLocation() throws Exception {
        UnityThread.run(() -> plugin.cacheRewardedVideo("shop"));

        assertEquals(Arrays.asList("ChartboostAndroidManager, didCacheRewardedVideo, shop"), sent());
    }

    @Test
    public void showRewardedVideoCompletesWithTheReward() throws Exception {
        // A cached rewarded video shown to the end completes with reward 1, sent as "bonus,1".
        UnityThread.run(() -> {
            plugin.cacheRewardedVideo("bonus");
            plugin.showRewardedVideo("bonus");
        });

        assertEquals(Arrays.asList("ChartboostAndroidManager, didCacheRewardedVideo, bonus",
                "ChartboostAndroidManager, didCompleteRewardedVideo, bonus,1"), sent());
    }

    @Test
    public void setChartboostFlagPassesItOn() throws Exception {
        UnityThread.run(() -> plugin.setChartboostFlag(false));

        // The flag call must be the last one that reached the SDK.
        assertEquals("flag a false", reachedSdk().get(reachedSdk().size() - 1));
    }

    @Test
    public void nullOrEmptyLocationsAreRefusedAndReachNothing() throws Exception {
        // Counted after init, so only calls made by this test would add to it.
        int callsAfterInit = reachedSdk().size();

        UnityThread.run(() -> {
            plugin.cacheInterstitial(null);
            plugin.showInterstitial("");
            plugin.cacheRewardedVideo("");
            plugin.showRewardedVideo(null);
        });

        // None of the four calls reaches the SDK or Unity; each logs one "null location found."
        // entry instead.
        assertEquals(callsAfterInit, reachedSdk().size());
        assertTrue(sent().isEmpty());
        assertEquals(4, ShadowLog.getLogsForTag("Prime31").stream()
                .filter(item -> item.msg.startsWith("null location found.")).count());
    }

    @Test
    public void anotherActivitysLifecycleIsNotForwarded() {
        int callsAfterInit = reachedSdk().size();

        // A different activity's lifecycle must leave the SDK's call count unchanged.
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();

        assertEquals(callsAfterInit, reachedSdk().size());
    }

    @Test
    public void showingAnUncachedLocationReachesUnityAsAFailedLoad() throws Exception {
        UnityThread.run(() -> {
            // Showing a location never cached is expected to come back as a failed load for each
            // ad type.
            plugin.showInterstitial("never-cached");
            plugin.showRewardedVideo("never-cached");
        });

        assertEquals(Arrays.asList("ChartboostAndroidManager, didFailToLoadInterstitial, never-cached",
                "ChartboostAndroidManager, didFailToLoadRewardedVideo, never-cached"), sent());
    }
}
