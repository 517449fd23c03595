// Stand-in for Play Billing (no store is reachable here; it answers unpaid): told when startConnection has finished.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
