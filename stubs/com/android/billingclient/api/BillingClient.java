// Stand-in for Play Billing (no store is reachable here; it answers unpaid): a client of one process-wide in-memory store that only tests can stock.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * Every call answers at once, synchronously, on the calling thread. The store is shared by all
 * clients and starts (and after {@link #resetForTesting()} is again) without products or purchases.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    private static final String SUBS = "subs";
    private static final int PURCHASED = 1;

    private static final Object LOCK = new Object();
    private static final Map<String, ProductDetails> PRODUCTS = new TreeMap<>();
    private static final Set<String> APPROVALS = new HashSet<>();
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();
    private static long tokenCounter;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    // ---- Test hooks -------------------------------------------------------------------------

    /** Test hook: the store offers this subscription (one offer, one pricing phase at this price). */
    public static void addProductForTesting(String productId, String formattedPrice) {
        synchronized (LOCK) {
            PRODUCTS.put(productId, new ProductDetails(productId, SUBS, "offer-" + productId, formattedPrice));
        }
    }

    /** Test hook: the next launchBillingFlow for this product succeeds (approvals do not stack). */
    public static void approvePurchaseForTesting(String productId) {
        synchronized (LOCK) {
            APPROVALS.add(productId);
        }
    }

    /** Test hook: forget all products, approvals and owned purchases. */
    public static void resetForTesting() {
        synchronized (LOCK) {
            PRODUCTS.clear();
            APPROVALS.clear();
            OWNED.clear();
        }
    }

    // ---- Client API -------------------------------------------------------------------------

    public void startConnection(BillingClientStateListener listener) {
        // This connects at once: it sets ready and reports OK to the listener before returning, on
        // the calling thread, and never calls onBillingServiceDisconnected. The real client binds
        // to the Play Store service and reports the outcome later.
        ready = true;
        listener.onBillingSetupFinished(ok());
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = ownedOfType(params.getProductType());
        listener.onQueryPurchasesResponse(ok(), purchases);
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params,
                                          PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : ownedOfType(params.getProductType())) {
            records.add(new PurchaseHistoryRecord(purchase));
        }
        listener.onPurchaseHistoryResponse(ok(), records);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result;
        synchronized (LOCK) {
            Purchase purchase = OWNED.get(params.getPurchaseToken());
            if (purchase == null) {
                result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has this token");
            } else {
                OWNED.put(purchase.getPurchaseToken(), purchase.acknowledgedCopy());
                result = ok();
            }
        }
        listener.onAcknowledgePurchaseResponse(result);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        Map<String, ProductDetails> found = new TreeMap<>();
        synchronized (LOCK) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails details = PRODUCTS.get(product.getProductId());
                if (details != null && Objects.equals(details.getProductType(), product.getProductType())) {
                    found.put(details.getProductId(), details);
                }
            }
        }
        listener.onProductDetailsResponse(ok(), new ArrayList<>(found.values()));
    }

    /**
     * The real launchBillingFlow opens the Play purchase screen over the activity, and the
     * purchase arrives later through the listener. Here the activity is ignored, an unapproved
     * product gives BILLING_UNAVAILABLE, and an approved one is recorded and reported before this
     * returns.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<BillingFlowParams.ProductDetailsParams> list = params.getProductDetailsParamsList();
        ProductDetails details = list.isEmpty() ? null : list.get(0).getProductDetails();
        Purchase purchase;
        synchronized (LOCK) {
            if (details == null || !APPROVALS.remove(details.getProductId())) {
                return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE,
                        "Billing is unavailable: no store is reachable");
            }
            String token = "purchase-token-" + (++tokenCounter);
            purchase = new Purchase(token, details.getProductId(), SUBS, System.currentTimeMillis(), PURCHASED, false);
            OWNED.put(token, purchase);
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        if (purchasesUpdatedListener != null) {
            purchasesUpdatedListener.onPurchasesUpdated(ok(), purchases);
        }
        return ok();
    }

    private static List<Purchase> ownedOfType(String productType) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (LOCK) {
            for (Purchase purchase : OWNED.values()) {
                if (Objects.equals(purchase.getProductType(), productType)) {
                    purchases.add(purchase);
                }
            }
        }
        return purchases;
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
