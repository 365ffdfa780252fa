/*
 * Replaces any existing banner with a NativeExpressAdView of the given width and height, placed by
 * the stored alignment gravity. It then requests an ad, attaches a NativeBannerAdListener, and
 * creates and shows a popup window for the native view.
 */
package com.ixsafen;

import android.graphics.Color;
import android.util.Log;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

class CreateNativeBannerRunnable implements Runnable {
    final AdMobPlugin plugin;
    final int alignment;
    final String adUnitId;
    final int width;
    final int height;

    CreateNativeBannerRunnable(AdMobPlugin ref, int alignment, String adUnitId, int width, int height) {
        plugin = ref;
        this.alignment = alignment;
        this.adUnitId = adUnitId;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // cleanup any old ad
        plugin.destroyBanner();
        plugin._bannerAlignment = plugin.getGravityForAlignment(alignment);

        // A new view is assigned on every run, after destroyBanner has cleared the old one.
        plugin._nativeAdView = new NativeExpressAdView(plugin.getActivity());
        plugin._nativeAdView.setAdUnitId(adUnitId);
        // a non-positive width is passed on as -1
        plugin._nativeAdView.setAdSize(new AdSize(width > 0 ? width : -1, height));
        plugin._nativeAdView.setBackgroundColor(Color.TRANSPARENT);
        plugin.refreshAd();
        plugin._nativeAdView.setAdListener(plugin.new NativeBannerAdListener());

        // The view has not been laid out yet, so getWidth() reads 0 here rather than the requested
        // width.
        Log.i(AdMobPlugin.TAG, "creating native banner with width: " + plugin._nativeAdView.getWidth());

        plugin.createPopupWindowForNativeAdView();
        plugin.showPopUpWindow();
    }
}
