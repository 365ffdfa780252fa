package com.ixsafen;

import android.view.View;

class SetNativeBannerVisibleRunnable implements Runnable {
    final AdMobPlugin plugin;
    final boolean visible;

    SetNativeBannerVisibleRunnable(AdMobPlugin ref, boolean v) {
        plugin = ref;
        visible = v;
    }

    @Override
    public void run() {
        // Mirrors SetBannerVisibleRunnable for _nativeAdView. _popupWindow must already exist,
        // because dismiss() is called on it directly.
        if (visible) {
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
