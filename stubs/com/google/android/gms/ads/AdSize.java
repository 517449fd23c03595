// Stand-in for Google Mobile Ads (no ad server is reachable here): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size, width and height in dp. */
public class AdSize {

    /** Height of a plain banner, in dp. */
    private static final int BANNER_HEIGHT = 50;

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner of the given width (dp) with the plain banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
            int width) {
        return new AdSize(width, BANNER_HEIGHT);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
