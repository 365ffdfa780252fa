/*
 * Hides or shows the native banner: true sets it GONE, calls b() and dismisses the popup; false
 * makes it VISIBLE, calls c() and shows the popup again.
 */
package com.ixsafen;

import android.view.View;

class SetNativeBannerVisibleRunnable implements Runnable {
    final AdMobPlugin plugin;
    final boolean hide;

    SetNativeBannerVisibleRunnable(AdMobPlugin ref, boolean hide) {
        plugin = ref;
        this.hide = hide;
    }

    @Override
    public void run() {
        // Requires _nativeAdView to be non-null, and _popupWindow as well when hiding.
        if (hide) {
            plugin._nativeAdView.setVisibility(View.GONE);
            plugin._nativeAdView.b();
            plugin._popupWindow.dismiss();
        } else {
            plugin._nativeAdView.setVisibility(View.VISIBLE);
            plugin._nativeAdView.c();
            plugin.showPopUpWindow();
        }
    }
}
