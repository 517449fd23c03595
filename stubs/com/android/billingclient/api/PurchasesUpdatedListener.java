// Stand-in for Play Billing (no store is reachable here; it answers unpaid): told of purchases made through launchBillingFlow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
