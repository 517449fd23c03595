// Stand-in for Google Mobile Ads (no ad server is reachable here): an empty ad request.
package com.google.android.gms.ads;

/** An ad request; it carries no targeting data. */
public class AdRequest {

    private AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
