/*
 * Connects to the Play Billing library to sell three subscriptions, show their prices in three
 * text views, and keep a "pro" flag, a purchase time and a paid-until date in the default shared
 * preferences. An instance is prepared by startBillingSetup, whose connection callback queries
 * owned purchases and product details; the details fill skuDetails, which drives updatePriceLabels
 * and launchPurchaseFlow. Purchases from onPurchasesUpdated or the owned-purchase query are
 * acknowledged when needed, set the flag and go to handlePurchase, which derives the paid-until
 * date. The static methods open their own connection through syncPurchases and read the same
 * preference keys, so they need no instance.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.calendarinternationaldays.R;
import com.drasato.calendarinternationaldays.SplashActivity;
import com.drasato.calendarinternationaldays.VersionActivity;
import com.drasato.calendarinternationaldays.utils.DateFormats;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;

public class BillingManager implements PurchasesUpdatedListener {

    private static String TAG = "Billing";
    /**
     * Used for shared preferences, toasts and starting SplashActivity, and handed to the billing
     * client builder.
     */
    private Context context;
    /**
     * Price labels filled by updatePriceLabels, each matched to a product by its position in
     * productIds: 0 for this view, 1 for the three-month view and 2 for the yearly view.
     */
    private TextView monthlyPriceView;
    private TextView threeMonthPriceView;
    private TextView yearlyPriceView;
    /**
     * Assigned only in startBillingSetup, so queryPurchases, querySkuDetails and
     * launchPurchaseFlow depend on that method having run first.
     */
    private BillingClient billingClient;
    /**
     * Replaced wholesale by each successful product details response; launchPurchaseFlow indexes
     * it in the order the library returned the details.
     */
    private List<ProductDetails> skuDetails = new ArrayList<>();
    /**
     * Filled by startBillingSetup in a fixed order that updatePriceLabels relies on; each call to
     * that method appends three more entries.
     */
    List<String> productIds = new ArrayList<>();

    /**
     * Only stores the context and views; no billing connection exists until startBillingSetup is
     * called.
     */
    public BillingManager(Context context, TextView monthly, TextView threeMonth, TextView yearly){
        this.context = context;
        monthlyPriceView = monthly;
        threeMonthPriceView = threeMonth;
        yearlyPriceView = yearly;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so
     * isProActive and later reads in this process see the new value immediately.
     */
    private void setProEnabled(boolean enabled) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("pro", enabled);
        edit.apply();
    }

    /**
     * Opens a separate billing connection whose listener ignores purchase updates, then rebuilds
     * the "pro" flag from the owned subscriptions. All work happens in callbacks, so the method
     * returns before any preference changes.
     */
    public static void syncPurchases(final Context context) {
        final BillingClient billingClient = BillingClient.newBuilder(context)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

                    }
                })
                .enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is the library's OK response code.
                if (billingResult.getResponseCode() == 0) {
                    Log.d("Billing", "Billing response OK");

                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            if (billingResult.getResponseCode() == 0) {
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                // The flag is cleared first so that an empty purchase list leaves
                                // the user without pro.
                                editor.putBoolean("pro", false);
                                editor.apply();
                                // Each purchase overwrites the flag, so with several purchases the
                                // last one decides: a purchased entry followed by a pending one
                                // ends with the flag false.
                                for (Purchase purchase : list) {
                                    SharedPreferences.Editor editor2;
                                    // In the library's purchase states 1 is PURCHASED and 2 is
                                    // PENDING.
                                    if (purchase.getPurchaseState() == 1) {
                                            if (!purchase.isAcknowledged()) {
                                                // A purchase that is never acknowledged is refunded
                                                // by the store, so unacknowledged ones are
                                                // acknowledged here on every sync.
                                                AcknowledgePurchaseParams acknowledgePurchaseParams =
                                                        AcknowledgePurchaseParams.newBuilder()
                                                                .setPurchaseToken(purchase.getPurchaseToken())
                                                                .build();
                                                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                                    @Override
                                                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                                        if (billingResult.getResponseCode() == 0) {
                                                            Toast.makeText(context, R.string.payment_success, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                                // The flag is set without waiting for the
                                                // acknowledgement result; the toast only appears if
                                                // that result is OK.
                                                SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                                editor3.putBoolean("pro", true);
                                                editor3.apply();
                                            }
                                            editor2 = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                            editor2.putBoolean("pro", true);
                                    } else {
                                        if (purchase.getPurchaseState() == 2) {
                                            Toast.makeText(context, R.string.payment_on_process, Toast.LENGTH_SHORT).show();
                                        }
                                        editor2 = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                        editor2.putBoolean("pro", false);
                                    }
                                    // Both branches assign editor2, so this single apply covers
                                    // either outcome.
                                    editor2.apply();
                                }

                            } else {
                                billingResult.getResponseCode();
                                // Any failed query, such as billing being unavailable, clears the
                                // flag.
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                editor.putBoolean("pro", false);
                                editor.apply();
                            }

                        }
                    });

                    billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType("subs").build(), new PurchaseHistoryResponseListener() {
                        @Override
                        public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {

                        }
                    });


                } else {
                    // Setup failures are only logged; the stored flag keeps whatever value it had.
                    Log.e(TAG, billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.i(TAG, "Billing connection disconnected");
            }
        });
    }

    /**
     * Starts a sync but returns the paid-until string as stored at call time, since the sync
     * writes only later; the result is empty if the key was never written.
     */
    public static String getProPaymentDate(Context context) {
        syncPurchases(context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("proTanggalBayar","");
    }

    /**
     * Same pattern as getProPaymentDate for the purchase time in epoch milliseconds, defaulting to
     * 0.
     */
    public static Long getProPurchaseTime(Context context) {
        syncPurchases(context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong("proTanggalPembelian",0);
    }

    /**
     * Stored as text in DateFormats.dateTimeFormat, the same format isProActive parses it back
     * with.
     */
    private void setProPaymentDate(String date) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("proTanggalBayar", date);
        edit.apply();
    }
    /**
     * handlePurchase reads this value back right after writing it.
     */
    private void setProPurchaseTime(Long time) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong("proTanggalPembelian", time);
        edit.apply();
    }

    /**
     * Instance counterpart of the query handling in syncPurchases that also passes each owned
     * purchase to handlePurchase. As there, each purchase overwrites the flag so the last one in
     * the list wins, and a null list or failed response clears it.
     */
    private void handleQueriedPurchases(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == 1) {
                    // The formatted time is only logged; "hh" gives a 12-hour clock.
                    SimpleDateFormat purchaseTimeFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
                    Log.e(TAG, "Billing success 12 "+ purchaseTimeFormat.format(purchase.getPurchaseTime()));
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                if (billingResult.getResponseCode() == 0) {
                                    Log.e(TAG, "Billing success");
                                }
                            }
                        });
                        setProEnabled(true);
                    }
                    // Runs for already and newly acknowledged purchases alike, so the paid-until
                    // date is recomputed on every query.
                    handlePurchase(purchase);
                    setProEnabled(true);
                } else {
                    if (purchase.getPurchaseState() == 2) {
                        Toast.makeText(context, R.string.payment_on_process, Toast.LENGTH_SHORT).show();
                    }
                    setProEnabled(false);
                }
            }
        } else {
            billingResult.getResponseCode();
            setProEnabled(false);
        }
    }

    // Pro is active when the stored flag is set and the paid-until date still lies ahead
    public static boolean isProActive(Context context) {
        // This call and getProPaymentDate below each start a sync connection; neither changes the
        // values read here, which are those already stored.
        syncPurchases(context);
        boolean activeByPurchaseToken = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pro", false);
        boolean activeByPurchaseTime = false;
        // A missing or unparsable stored date throws ParseException, which leaves
        // activeByPurchaseTime false and so reports pro inactive.
        try {
            Date now = new Date();
            Date bayarDate = DateFormats.dateTimeFormat.parse(getProPaymentDate(context));
            long diff = bayarDate.getTime() - now.getTime();
            // Milliseconds become whole days, truncated toward zero, then reduced modulo 365: a
            // date 10 days 5 hours ahead gives 10 and counts as active, one 12 hours ahead gives 0
            // and one 3 days past gives -3, neither active, and one 400 days ahead gives 35.
            long diffDays = ( diff / (24 * 60 * 60 * 1000) ) % 365;

            activeByPurchaseTime = diffDays > 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return activeByPurchaseToken && activeByPurchaseTime;
    }

    /**
     * Hands owned subscriptions to handleQueriedPurchases. The setup callback calls it once the
     * connection is ready; from elsewhere it logs when the client is not ready and still issues
     * the query.
     */
    public void queryPurchases() {
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                handleQueriedPurchases(billingResult, list);
            }
        });
    }

    /**
     * Requests every id in productIds as a subscription; an OK response replaces skuDetails and
     * refreshes the labels, while any other response keeps the previous list.
     */
    private void querySkuDetails(BillingClient billingClient) {
        List<QueryProductDetailsParams.Product> skuList = new ArrayList<> ();
        for (int i = 0; i < productIds.size(); i++) {
            skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productIds.get(i)).setProductType("subs").build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(skuList).build(), new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == 0) {
                    skuDetails = skuDetailsList;
                    updatePriceLabels();
                }
            }
        });
    }

    /**
     * Receives purchases from the flow started by launchPurchaseFlow, because this instance is the
     * client's listener. A new unacknowledged purchase is acknowledged, sets the flag, gets its
     * paid-until date from handlePurchase, refreshes the version screen and restarts at
     * SplashActivity; an already acknowledged purchase, a pending or other state, a null list or a
     * failed result all clear the flag.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase purchase: list) {
                if (purchase.getPurchaseState() == 1) {
                    if (!purchase.isAcknowledged()) {
                        Log.e(TAG, "Billing success");
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                if (billingResult.getResponseCode() == 0) {
                                    Log.e(TAG, "Billing success");
                                }
                            }
                        });
                        setProEnabled(true);
                        handlePurchase(purchase);
                        try{
                            VersionActivity.activeInstance.updateUpgradeStatus();
                            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that
                            // is not an Activity. Any exception here is printed and ignored; the
                            // flag and date are already stored.
                            context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    } else{
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putBoolean("pro", false);
                        editor.apply();
                    }

                } else {
                    if (purchase.getPurchaseState() == 2) {
                        Toast.makeText(context, R.string.payment_on_process, Toast.LENGTH_SHORT).show();
                    }
                    setProEnabled(false);
                }
            }
        } else {
            billingResult.getResponseCode();
            setProEnabled(false);
        }
    }

    /**
     * Each label gets the formatted price of the first pricing phase of the first offer of the
     * product whose id sits at position 0, 1 or 2 of productIds. With empty skuDetails no loop
     * body runs and productIds is never read; otherwise productIds must hold at least three ids.
     */
    public void updatePriceLabels(){
        for (int i = 0; i<skuDetails.size(); i++) {
            String price = "" + skuDetails.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            if (skuDetails.get(i).getProductId().equals(productIds.get(0))) {
                monthlyPriceView.setText(price);
            }
        }
        for (int i = 0; i<skuDetails.size(); i++) {
            String price = "" + skuDetails.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            if (skuDetails.get(i).getProductId().equals(productIds.get(1))) {
                threeMonthPriceView.setText(price);
            }
        }
        for (int i = 0; i<skuDetails.size(); i++) {
            String price = "" + skuDetails.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            if (skuDetails.get(i).getProductId().equals(productIds.get(2))) {
                yearlyPriceView.setText(price);
            }
        }
    }

    /**
     * Must run before any instance method that uses billingClient; each call appends the ids again
     * and builds a new client with this instance as its purchase listener.
     */
    public void startBillingSetup() {
        // This order fixes which label each price goes to in updatePriceLabels.
        productIds.add("bulananpro");
        productIds.add("tigabulanpro");
        productIds.add("tahunanpro");
        // enablePendingPurchases lets the library report pending purchases, which the handlers
        // announce with a toast.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Both queries need a connected client, so they start only from this callback.
                if (billingResult.getResponseCode() == 0) {
                    Log.d(TAG, "Billing response OK");
                    queryPurchases();
                    querySkuDetails(billingClient);
                } else {
                    Log.e(TAG, billingResult.getDebugMessage());
                }
           }

            @Override
            public void onBillingServiceDisconnected() {
                Log.i(TAG, "Billing connection disconnected");
            }
        });
    }

    /**
     * id indexes skuDetails, so it follows the order of the last product details response rather
     * than productIds. The labels are refreshed first; with no details loaded the user is asked to
     * wait.
     */
    public void launchPurchaseFlow(Activity activity, int id) {
        updatePriceLabels();
        if (skuDetails.size() != 0) {
            List<BillingFlowParams.ProductDetailsParams> productList = new ArrayList<>();
            // Buying a subscription requires an offer token; the first offer of the product is
            // used.
            String offerToken = skuDetails.get(id).getSubscriptionOfferDetails().get(0).getOfferToken();
            // Both branches yield a one-element list; from Android R on it is the unmodifiable
            // list from SingletonListFactory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                productList = SingletonListFactory.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetails.get(id))
                        .setOfferToken(offerToken)
                        .build());
            } else{
                productList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetails.get(id))
                        .setOfferToken(offerToken)
                        .build());
            }

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productList)
                    .build();
            // Only the launch result is checked; the purchase outcome arrives in
            // onPurchasesUpdated. In the library -3 is service timeout, -1 service disconnected, 3
            // billing unavailable, 4 item unavailable and 7 item already owned; other codes, OK
            // included, show nothing.
            int responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
            switch (responseCode) {
                case -3:
                case -1:
                    Toast.makeText(activity, R.string.payment_failed, Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(context, R.string.mohon_tunggu_harga_muncul, Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(activity, R.string.payment_not_allowed, Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    Toast.makeText(activity, R.string.payment_not_allowed, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        else{
            Toast.makeText(context, context.getString(R.string.mohon_tunggu_harga_muncul), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the purchase time and derives the paid-until date from the first product id: three
     * months for "tigabulanpro", one year for "tahunanpro", one month for any other id. A null
     * purchase does nothing.
     */
    public void handlePurchase(Purchase purchase) {
            if(purchase != null) {
                setProPurchaseTime(purchase.getPurchaseTime());
                Calendar cal = Calendar.getInstance();
                try {
                    if (purchase.getProducts().get(0).equals("tigabulanpro")) {
                        VersionActivity.activeInstance.versionTypeText.setText(R.string._3_bulan);
                        // getProPurchaseTime sees the value just written because apply() updates
                        // memory at once; it also starts a sync. Calendar clamps month additions,
                        // so one month after a time on the 31st lands on the last day of a shorter
                        // month.
                        cal.setTime(new Date(getProPurchaseTime(context)));
                        cal.add(Calendar.MONTH, 3);
                    } else if (purchase.getProducts().get(0).equals("tahunanpro")) {
                        cal.setTime(new Date(getProPurchaseTime(context)));
                        cal.add(Calendar.YEAR, 1);
                        VersionActivity.activeInstance.versionTypeText.setText(R.string.annual);
                    } else {
                        VersionActivity.activeInstance.versionTypeText.setText(R.string.monthly);
                        cal.setTime(new Date(getProPurchaseTime(context)));
                        cal.add(Calendar.MONTH, 1);
                    }
                    // If a VersionActivity call above throws, this line is skipped and the earlier
                    // paid-until date stays; the exception is only printed.
                    setProPaymentDate(DateFormats.dateTimeFormat.format(cal.getTime()));
                    VersionActivity.activeInstance.showExpiryDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }
}
