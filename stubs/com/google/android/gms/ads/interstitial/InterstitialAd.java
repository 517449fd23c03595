// Stand-in for Google Mobile Ads (no ad server is reachable here): an interstitial ad that never loads.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** An interstitial ad. */
public abstract class InterstitialAd {

    /** Reports failure to the callback at once, on the calling thread. */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(LoadAdError.noAdServerReachable());
    }
}
