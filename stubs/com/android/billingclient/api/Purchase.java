// Stand-in for Play Billing (no store is reachable here; it answers unpaid): an owned purchase as seen at the moment it was handed out.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    private final String purchaseToken;
    private final String productId;
    private final String productType;
    private final long purchaseTime;
    private final int purchaseState;
    private final boolean acknowledged;

    /**
     * Built straight from fields. The real Purchase is made from the store's original JSON and a
     * signature, which this one lacks.
     */
    Purchase(String purchaseToken, String productId, String productType, long purchaseTime,
             int purchaseState, boolean acknowledged) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.productType = productType;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    /** 1 = purchased, 2 = pending. */
    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    String getProductType() {
        return productType;
    }

    Purchase acknowledgedCopy() {
        return new Purchase(purchaseToken, productId, productType, purchaseTime, purchaseState, true);
    }
}
