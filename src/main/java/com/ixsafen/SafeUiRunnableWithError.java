/*
 * Runs a task and catches any Exception it throws. If a callback name was given, the exception
 * message is sent to Unity under that name; in every case the message is logged.
 */
package com.ixsafen;

import android.util.Log;

class SafeUiRunnableWithError implements Runnable {
    final ChartboostPluginBase owner;
    final Runnable task;
    final String callbackName;

    SafeUiRunnableWithError(ChartboostPluginBase owner, Runnable task, String callbackName) {
        this.owner = owner;
        this.task = task;
        this.callbackName = callbackName;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Exception e) {
            // A null exception message becomes "" inside UnitySendMessage, so Unity still receives
            // the callback.
            if (callbackName != null)
                owner.UnitySendMessage(callbackName, e.getMessage());

            Log.e(ChartboostPluginBase.TAG, "Exception running command on UI thread: " + e.getMessage());
        }
    }
}
