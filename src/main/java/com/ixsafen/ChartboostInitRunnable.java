/*
 * Runs the Chartboost start-up calls against the plugin's current Activity, marks the plugin as
 * initialized, and then registers ChartboostLifecycleCallbacks on the Application so that later
 * lifecycle events are forwarded to the SDK.
 */
package com.ixsafen;

import com.chartboost.sdk.Chartboost;

class ChartboostInitRunnable implements Runnable  {
    final ChartboostPlugin plugin;
    final String appId;
    final String appSignature;
    final boolean enabled;
    final String frameworkVersion;

    ChartboostInitRunnable(ChartboostPlugin ref, String appId, String appSignature, boolean enabled, String frameworkVersion) {
        plugin = ref;
        this.appId = appId;
        this.appSignature = appSignature;
        this.enabled = enabled;
        this.frameworkVersion = frameworkVersion;
    }

    @Override
    public void run() {
        Chartboost.a(plugin.getActivity(), appId, appSignature);
        Chartboost.a(plugin);

        Chartboost.b(enabled);
        Chartboost.a(plugin.getActivity());
        Chartboost.e(plugin.getActivity());
        Chartboost.a(Chartboost.CBFramework.CBFrameworkUnity, frameworkVersion);

        // The flag is set only after every SDK call above returns, so an exception in any of them
        // leaves it unset. Each run registers another callback object.
        plugin._isChartboostInitialized = true;

        // listen to all activity life cycle events
        plugin.getActivity().getApplication().registerActivityLifecycleCallbacks(new ChartboostLifecycleCallbacks(this));
    }
}
