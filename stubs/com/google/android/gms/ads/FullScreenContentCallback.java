// Stand-in for Google Mobile Ads (no ad server is reachable here): callbacks for a full-screen ad.
package com.google.android.gms.ads;

/** Callbacks for a full-screen ad; every method does nothing unless overridden. */
public class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
