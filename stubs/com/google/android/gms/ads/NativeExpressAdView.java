// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the native banner view.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
