/*
 * Replaces the standard banner on the UI thread. It removes the old one, stores the gravity for
 * the requested alignment, builds an AdView for the size index, requests an ad through refreshAd,
 * attaches a BannerAdListener, and then creates and shows the popup window that holds it.
 */
package com.ixsafen;

import android.graphics.Color;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

class CreateBannerRunnable implements Runnable {
    final AdMobPlugin plugin;
    final int alignment;
    final int sizeIndex;
    final String adUnitId;

    CreateBannerRunnable(AdMobPlugin ref, int alignment, int sizeIndex, String adUnitId) {
        plugin = ref;
        this.alignment = alignment;
        this.sizeIndex = sizeIndex;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        // cleanup any old ad
        plugin.destroyBanner();
        plugin._bannerAlignment = plugin.getGravityForAlignment(alignment);

        // Indexes 0 and 2 select the same size. Any index outside 0 to 4 creates no AdView, so the
        // calls below use whatever plugin._adView held before the switch.
        AdSize adSize = AdSize.g;
        switch (sizeIndex) {
            case 0:
                plugin._adView = new AdView(plugin.getActivity());
                adSize = AdSize.a;
                break;
            case 1:
                plugin._adView = new AdView(plugin.getActivity());
                adSize = AdSize.e;
                break;
            case 2:
                plugin._adView = new AdView(plugin.getActivity());
                adSize = AdSize.a;
                break;
            case 3:
                plugin._adView = new AdView(plugin.getActivity());
                adSize = AdSize.d;
                break;
            case 4:
                plugin._adView = new AdView(plugin.getActivity());
                adSize = AdSize.g;
                break;
        }

        // The unit id and size are set before refreshAd, while the listener is attached only after
        // the request has been issued.
        plugin._adView.setAdUnitId(adUnitId);
        plugin._adView.setAdSize(adSize);
        plugin._adView.setBackgroundColor(Color.TRANSPARENT);
        plugin.refreshAd();
        plugin._adView.setAdListener(plugin.new BannerAdListener());

        // The popup is built only after the view is fully configured, then shown.
        plugin.createPopupWindow();
        plugin.showPopUpWindow();
    }
}
