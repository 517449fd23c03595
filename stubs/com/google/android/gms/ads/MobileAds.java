// Stand-in for Google Mobile Ads (no ad server is reachable here): SDK initialisation that completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Entry point of the ads SDK. */
public final class MobileAds {

    private static final InitializationStatus STATUS = new InitializationStatus() {
    };

    private MobileAds() {
    }

    /** Reports completion to the listener at once, on the calling thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(STATUS);
        }
    }
}
