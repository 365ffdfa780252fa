/*
 * Hides the popup, detaches the native ad view from its parent, calls its a() method and clears
 * plugin._nativeAdView.
 */
package com.ixsafen;

import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

class DestroyNativeBannerRunnable implements Runnable {
    final AdMobPlugin plugin;

    DestroyNativeBannerRunnable(AdMobPlugin ref) {
        plugin = ref;
    }

    @Override
    public void run() {
        Log.i(AdMobPlugin.TAG, "killed native banner ad");
        plugin.hidePopUpWindow();

        // Requires plugin._nativeAdView to be non-null, or this line throws.
        ViewParent parentView = plugin._nativeAdView.getParent();
        if (parentView != null && parentView instanceof ViewGroup)
            ((ViewGroup) parentView).removeView(plugin._nativeAdView);

        plugin._nativeAdView.a();
        // After clearing, native refresh and visibility runnables need a newly created view.
        plugin._nativeAdView = null;
    }
}
