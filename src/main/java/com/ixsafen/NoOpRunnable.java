/*
 * Runnable whose run does nothing. The plugin reference is stored but never read.
 */
package com.ixsafen;

class NoOpRunnable implements Runnable  {
    final ChartboostPlugin plugin;

    NoOpRunnable(ChartboostPlugin ref) {
        plugin = ref;
    }

    @Override
    public void run() {
        // NO OP
    }
}
