/*
 * Forwards lifecycle events to static Chartboost methods, but only for the Activity that
 * plugin.getActivity() returns at the moment of each event. Events from other activities in the
 * same Application are ignored.
 */
package com.ixsafen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.chartboost.sdk.Chartboost;

class ChartboostLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The plugin is reached through the owning init runnable and queried on every event, so the
     * filter follows the current Unity Activity if it changes.
     */
    final ChartboostInitRunnable owner;

    ChartboostLifecycleCallbacks(ChartboostInitRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This is an identity comparison: another Activity of the same class does not match.
        if (activity != owner.plugin.getActivity())
            return;
        Log.i(ChartboostPlugin.TAG, "Activity created: " + activity);
        Chartboost.a(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != owner.plugin.getActivity())
            return;
        Log.i(ChartboostPlugin.TAG, "Activity destroyed: " + activity);
        Chartboost.b(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity != owner.plugin.getActivity())
            return;
        Log.i(ChartboostPlugin.TAG, "Activity paused: " + activity);
        Chartboost.c(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != owner.plugin.getActivity())
            return;
        Log.i(ChartboostPlugin.TAG, "Activity resumed: " + activity);
        Chartboost.d(activity);
    }

    /**
     * Save-instance-state events are neither filtered nor forwarded.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity != owner.plugin.getActivity())
            return;
        Log.i(ChartboostPlugin.TAG, "Activity started: " + activity);
        Chartboost.e(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity != owner.plugin.getActivity())
            return;
        Log.i(ChartboostPlugin.TAG, "Activity stopped: " + activity);
        Chartboost.f(activity);
    }
}
