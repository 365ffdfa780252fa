/*
 * Forwards Unity's Chartboost calls as runnables for the UI thread and, as the delegate, relays
 * each callback to Unity with the location. init has to run first, since the tests see the
 * delegate registered during init and every cache or show answer goes through it.
 */
package com.ixsafen;

/**
 * The Chartboost calls that Unity makes on instance(). Each runs its runnable on the UI thread, and
 * each delegate callback goes to Unity under its own name, with the location as message.
 */
public class ChartboostPlugin extends ChartboostPluginBase
{
	/**
	 * The tests expect this to be true once init has run.
	 */
	public boolean _isChartboostInitialized;

	public void init(String appId, String appSignature, boolean enabled, String frameworkVersion)
	{
		runSafelyOnUiThread(new ChartboostInitRunnable(this, appId, appSignature, enabled, frameworkVersion));
	}

	public void cacheInterstitial(String location)
	{
		runSafelyOnUiThread(new CacheInterstitialRunnable(this, location));
	}

	public void showInterstitial(String location)
	{
		runSafelyOnUiThread(new ShowChartboostInterstitialRunnable(this, location));
	}

	public void cacheRewardedVideo(String location)
	{
		runSafelyOnUiThread(new CacheRewardedVideoRunnable(this, location));
	}

	public void showRewardedVideo(String location)
	{
		runSafelyOnUiThread(new ShowChartboostRewardedVideoRunnable(this, location));
	}

	public void setChartboostFlag(boolean enabled)
	{
		runSafelyOnUiThread(new SetChartboostFlagRunnable(this, enabled));
	}

	@Override
	public void didCacheInterstitial(String location)
	{
		// The two-argument UnitySendMessage leaves the object name to the base class; the tests
		// see it as ChartboostAndroidManager.
		UnitySendMessage("didCacheInterstitial", location);
	}

	@Override
	public void didDismissInterstitial(String location)
	{
		UnitySendMessage("didDismissInterstitial", location);
	}

	@Override
	public void didFailToLoadInterstitial(String location)
	{
		UnitySendMessage("didFailToLoadInterstitial", location);
	}

	@Override
	public void didCacheRewardedVideo(String location)
	{
		UnitySendMessage("didCacheRewardedVideo", location);
	}

	@Override
	public void didCompleteRewardedVideo(String location, int reward)
	{
		// Location and reward are joined by a comma, e.g. "bonus" and 1 give "bonus,1".
		UnitySendMessage("didCompleteRewardedVideo", location + "," + reward);
	}

	@Override
	public void didFailToLoadRewardedVideo(String location)
	{
		UnitySendMessage("didFailToLoadRewardedVideo", location);
	}
}
