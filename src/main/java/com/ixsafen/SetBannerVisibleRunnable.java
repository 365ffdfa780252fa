package com.ixsafen;

import android.view.View;

class SetBannerVisibleRunnable implements Runnable {
    final AdMobPlugin plugin;
    final boolean visible;

    SetBannerVisibleRunnable(AdMobPlugin ref, boolean value) {
        plugin = ref;
        visible = value;
    }

    @Override
    public void run() {
        // Each branch changes the view, calls b() or c() and updates the popup together, so they
        // stay in step.
        if (visible) {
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
