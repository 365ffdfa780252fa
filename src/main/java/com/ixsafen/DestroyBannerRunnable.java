/*
 * Hides the popup, detaches the standard AdView from its parent, calls its a() method and clears
 * plugin._adView.
 */
package com.ixsafen;

import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

class DestroyBannerRunnable implements Runnable {
    final AdMobPlugin plugin;

    DestroyBannerRunnable(AdMobPlugin ref) {
        plugin = ref;
    }

    @Override
    public void run() {
        Log.i(AdMobPlugin.TAG, "killed standard banner ad");
        plugin.hidePopUpWindow();

        // Requires plugin._adView to be non-null, or this line throws.
        ViewParent parentView = plugin._adView.getParent();
        if (parentView != null && parentView instanceof ViewGroup)
            ((ViewGroup) parentView).removeView(plugin._adView);

        plugin._adView.a();
        // After clearing, refresh and visibility runnables for this banner need a newly created
        // view.
        plugin._adView = null;
    }
}
