// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): what AdView and
// NativeExpressAdView share, a View that loads an ad for its ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads; the listener set when the answer comes hears it. */
    public void a(AdRequest request) {
        Log.i(AdNetwork.TAG, "banner " + adSize);
        AdNetwork.load(adUnitId, request, ok -> {
            if (listener != null)
                listener.onLoadAnswer(ok);
        });
    }

    /** Destroys: no answer reaches a listener afterwards. */
    public void a() {
        listener = null;
    }

    /** Pauses. */
    public void b() {
        Log.i(AdNetwork.TAG, "banner paused");
    }

    /** Resumes. */
    public void c() {
        Log.i(AdNetwork.TAG, "banner resumed");
    }
}
