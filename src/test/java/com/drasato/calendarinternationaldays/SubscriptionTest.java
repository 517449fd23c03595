/*
 * Tests the subscription screen and the pro state that BillingManager keeps, using BillingClient's
 * testing hooks to register products and approve purchases. With no products the screen shows "?"
 * for each plan, and with products it shows their prices. An approved purchase is acknowledged,
 * stores the pro flag and a paid-until date in the default SharedPreferences, and restarts the
 * app. BillingManager.isProActive is checked to need the flag, a purchase the client still owns
 * and a paid-until date ahead. TestSupport.reset empties the billing client's test state before
 * each test.
 */
package com.drasato.calendarinternationaldays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.drasato.calendarinternationaldays.utils.DateFormats;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.billing.BillingManager;

/** The pro subscription: VersionActivity's plans and BillingManager's pro state. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * The Robolectric application, used for preferences, strings and the billing client.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void unpaidUserSeesPlaceholdersAndIsAskedToWait() {
        VersionActivity screen = TestSupport.open(VersionActivity.class);

        // With no products known, all three price fields keep "?", the upgrade panel shows and the
        // bottom panel stays hidden.
        assertEquals("?", text(screen, R.id.tv_bulanan));
        assertEquals("?", text(screen, R.id.tv_3bulan));
        assertEquals("?", text(screen, R.id.tV_tahunan));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_upgrade).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
        // Tapping a plan before its price has arrived only shows the wait toast.
        screen.findViewById(R.id.cv_3bulan).performClick();
        assertEquals(context.getString(R.string.mohon_tunggu_harga_muncul), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storePricesShowInTheirCardsAndAnUnapprovedPurchaseAsksToWait() {
        addProducts();
        VersionActivity screen = TestSupport.open(VersionActivity.class);

        assertEquals("Rp 15.000", text(screen, R.id.tv_bulanan));
        assertEquals("Rp 40.000", text(screen, R.id.tv_3bulan));
        assertEquals("Rp 150.000", text(screen, R.id.tV_tahunan));
        // The price is shown but no purchase was approved, so the tap ends in the same wait toast
        // and pro stays off.
        screen.findViewById(R.id.cv_tahunan).performClick();
        assertEquals(context.getString(R.string.mohon_tunggu_harga_muncul), ShadowToast.getTextOfLatestToast());
        assertFalse(BillingManager.isProActive(context));
    }

    @Test
    public void approvedMonthlyPurchaseIsAcknowledgedAndMakesProActive() throws Exception {
        addProducts();
        // Approves the monthly product beforehand, so the tap on its card completes a purchase.
        BillingClient.approvePurchaseForTesting("bulananpro");
        VersionActivity screen = TestSupport.open(VersionActivity.class);
        screen.findViewById(R.id.cv_bulanan).performClick();
        TestSupport.settle();

        List<Purchase> owned = ownedPurchases();
        assertEquals(1, owned.size());
        assertTrue(owned.get(0).isAcknowledged());
        assertEquals("bulananpro", owned.get(0).getProducts().get(0));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        assertTrue(prefs.getBoolean("pro", false));
        Calendar paidUntil = Calendar.getInstance();
        paidUntil.setTimeInMillis(owned.get(0).getPurchaseTime());
        paidUntil.add(Calendar.MONTH, 1);
        // The stored date must be the purchase time plus one month; Calendar.add clamps to the
        // month's end, e.g. a purchase on 31 January at 10:00 expects 28 or 29 February at 10:00.
        // The one-second margin allows for rounding in the stored text.
        Date stored = DateFormats.dateTimeFormat.parse(prefs.getString("proTanggalBayar", ""));
        assertTrue(Math.abs(stored.getTime() - paidUntil.getTimeInMillis()) < 1000L);
        // versionTypeText and tv_tanggal are read straight from the activity; after the purchase
        // they show the monthly label and a date.
        assertEquals(context.getString(R.string.monthly), screen.versionTypeText.getText().toString());
        assertFalse(screen.tv_tanggal.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(BillingManager.isProActive(context));
        // The app starts again at the splash screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void proNeedsAnOwnedPurchaseAndAPaymentDateAhead() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("pro", true)
                .putString("proTanggalBayar", DateFormats.dateTimeFormat.format(daysFromNow(20))).commit();
        // The flag and a future date alone are not enough without a purchase that the billing
        // client owns.
        assertFalse("stored flag without a store purchase", BillingManager.isProActive(context));

        addProducts();
        BillingClient.approvePurchaseForTesting("bulananpro");
        TestSupport.open(VersionActivity.class).findViewById(R.id.cv_bulanan).performClick();
        assertTrue(BillingManager.isProActive(context));
        // Moving the stored date two days into the past turns pro off even though the purchase is
        // still owned.
        prefs.edit().putString("proTanggalBayar", DateFormats.dateTimeFormat.format(daysFromNow(-2))).commit();
        assertFalse("payment date passed", BillingManager.isProActive(context));
    }

    @Test
    public void planButtonTogglesTheUpgradePanel() {
        VersionActivity screen = TestSupport.open(VersionActivity.class);
        View panel = screen.findViewById(R.id.ll_upgrade);

        // btn_paket hides the upgrade panel on the first tap and shows it again on the second.
        screen.findViewById(R.id.btn_paket).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        screen.findViewById(R.id.btn_paket).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void subscriptionAndMoreAppsButtonsOpenTheirStorePages() {
        VersionActivity screen = TestSupport.open(VersionActivity.class);

        // Each button starts an ACTION_VIEW intent for a fixed store address.
        screen.findViewById(R.id.btn_langganan).performClick();
        Intent subscriptions = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, subscriptions.getAction());
        assertEquals("http://play.google.com/store/account/subscriptions", subscriptions.getDataString());
        screen.findViewById(R.id.btn_lainnya).performClick();
        Intent moreApps = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=1000000000000000000", moreApps.getDataString());
    }

    private static void addProducts() {
        // Product ids and prices that the cards must show, e.g. bulananpro is the monthly plan at
        // "Rp 15.000".
        BillingClient.addProductForTesting("bulananpro", "Rp 15.000");
        BillingClient.addProductForTesting("tigabulanpro", "Rp 40.000");
        BillingClient.addProductForTesting("tahunanpro", "Rp 150.000");
    }

    private List<Purchase> ownedPurchases() {
        List<Purchase> owned = new ArrayList<>();
        // The list is returned as soon as queryPurchasesAsync returns, so the count relies on the
        // callback having run during that call; the purchases listener given to the builder does
        // nothing.
        BillingClient.newBuilder(context).setListener((result, list) -> { }).build().queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                (result, list) -> owned.addAll(list));
        return owned;
    }

    private static Date daysFromNow(int days) {
        // Calendar.add handles negative values and year ends; -2 gives two days ago at the current
        // time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    private static String text(VersionActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
