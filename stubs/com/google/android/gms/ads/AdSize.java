// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an ad's size, as this plug-in names it.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize a = new AdSize(320, 50);
    public static final AdSize d = new AdSize(300, 250);
    public static final AdSize e = new AdSize(728, 90);
    public static final AdSize g = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
