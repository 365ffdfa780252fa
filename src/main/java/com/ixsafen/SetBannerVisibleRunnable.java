/*
 * Hides or shows the standard banner: true sets it GONE, calls b() and dismisses the popup; false
 * makes it VISIBLE, calls c() and shows the popup again.
 */
package com.ixsafen;

import android.view.View;

class SetBannerVisibleRunnable implements Runnable {
    final AdMobPlugin plugin;
    final boolean hide;

    SetBannerVisibleRunnable(AdMobPlugin ref, boolean hide) {
        plugin = ref;
        this.hide = hide;
    }

    @Override
    public void run() {
        // Requires _adView to be non-null, and _popupWindow as well when hiding.
        if (hide) {
            plugin._adView.setVisibility(View.GONE);
            plugin._adView.b();
            plugin._popupWindow.dismiss();
        } else {
            plugin._adView.setVisibility(View.VISIBLE);
            plugin._adView.c();
            plugin.showPopUpWindow();
        }
    }
}
