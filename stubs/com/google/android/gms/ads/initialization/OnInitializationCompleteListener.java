// Stand-in for Google Mobile Ads (no ad server is reachable here): listener for SDK initialisation.
package com.google.android.gms.ads.initialization;

/** Told when SDK initialisation has completed. */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
