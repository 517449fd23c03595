// Stand-in for Play Billing (no store is reachable here; it answers unpaid): one entry of the purchase history.
package com.android.billingclient.api;

import java.util.List;

public final class PurchaseHistoryRecord {

    private final Purchase purchase;

    PurchaseHistoryRecord(Purchase purchase) {
        this.purchase = purchase;
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }

    public List<String> getProducts() {
        return purchase.getProducts();
    }
}
