// Stand-in for Google Mobile Ads (no ad server is reachable here): the status passed on initialisation.
package com.google.android.gms.ads.initialization;

/** Status of SDK initialisation; carries nothing. */
public interface InitializationStatus {
}
