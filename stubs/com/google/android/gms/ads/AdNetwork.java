// Stand-in for the Google Mobile Ads SDK's ad server (an ad service, not rebuilt; no network): it
// answers every load itself.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

final class AdNetwork {
    static final String TAG = "GoogleAds";
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdNetwork() {
    }

    /**
     * A non-empty ad unit id loads, a null or empty one fails. The answer comes later on the main
     * looper, as a network answer would.
     */
    static void load(String adUnitId, AdRequest request, Consumer<Boolean> answer) {
        Log.i(TAG, "loading " + adUnitId + ", extras " + request.extras);
        final boolean ok = adUnitId != null && adUnitId.length() > 0;
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(ok));
    }
}
