/*
 * Runs a task and logs the message of any Exception it throws instead of letting it escape; Errors
 * still propagate. The owner is stored but unused.
 */
package com.ixsafen;

import android.util.Log;

class SafeUiRunnable implements Runnable {
    final AdMobPluginBase owner;
    final Runnable task;

    SafeUiRunnable(AdMobPluginBase owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Exception e) {
            Log.e(AdMobPluginBase.TAG, "Exception running command on UI thread: " + e.getMessage());
        }
    }
}
