// Stand-in for Google Mobile Ads (no ad server is reachable here): the error every ad load reports.
package com.google.android.gms.ads;

/** An error reported when an ad fails to load. */
public class LoadAdError extends AdError {

    /** Error code for a network failure. */
    private static final int NETWORK_ERROR = 2;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure every load reports here, since no ad server can be reached. */
    public static LoadAdError noAdServerReachable() {
        return new LoadAdError(NETWORK_ERROR, "No ad server is reachable.",
                "com.google.android.gms.ads");
    }
}
