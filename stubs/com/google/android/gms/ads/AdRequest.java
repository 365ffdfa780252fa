// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an ad request and its builder.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    final Bundle extras;

    private AdRequest(Bundle extras) {
        this.extras = extras;
    }

    public static final class Builder {
        private final Bundle extras = new Bundle();

        public Builder addNetworkExtras(Bundle extras) {
            this.extras.putAll(extras);
            return this;
        }

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest(extras);
        }
    }
}
