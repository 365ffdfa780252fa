/*
 * Passes the enabled flag to Chartboost.a(boolean) when run. The plugin reference is unused.
 */
package com.ixsafen;

import com.chartboost.sdk.Chartboost;

class SetChartboostFlagRunnable implements Runnable {
    final ChartboostPlugin plugin;
    final boolean enabled;

    SetChartboostFlagRunnable(ChartboostPlugin ref, boolean enabled) {
        plugin = ref;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        Chartboost.a(enabled);
    }
}
