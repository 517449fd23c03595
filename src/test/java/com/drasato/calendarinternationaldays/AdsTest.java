/*
 * Drives real screens under Robolectric, using the ad, billing and consent libraries' test hooks,
 * to check how each screen uses ads. Every test starts from TestSupport.reset. Ad loads fail here
 * with error code 2, so the tests check that screens log the error and carry on; the purchase test
 * checks that an approved monthly purchase hides the banners, and the consent test counts how
 * often the form is shown.
 */
package com.drasato.calendarinternationaldays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Banners, interstitials, the app-open ad and the consent form, as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The six screens whose ad_view_container holds one AdView.
     */
    private static final List<Class<? extends Activity>> BANNER_SCREENS = Arrays.asList(
            MainActivity.class, CatatanActivity.class, PengaturanActivity.class,
            BackupActivity.class, HapusActivity.class, HubungiActivity.class);

    /**
     * The two AppOpenAdManager log messages, in the order a failed app-open attempt writes them.
     */
    private static final List<String> APP_OPEN_FAILED =
            Arrays.asList("The app open ad is not ready yet.", "No ad server is reachable.");

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void unpaidUserSeesBannersAndScreensGoOnWhenTheirInterstitialFails() {
        // BantuanActivity and VersionActivity have no banner but are still checked for the logged
        // ad error and for staying open.
        List<Class<? extends Activity>> screens = new ArrayList<>(BANNER_SCREENS);
        screens.add(BantuanActivity.class);
        screens.add(VersionActivity.class);
        for (Class<? extends Activity> screen : screens) {
            ShadowLog.clear();
            Activity activity = TestSupport.open(screen);
            String name = screen.getSimpleName();
            if (BANNER_SCREENS.contains(screen)) {
                assertEquals(name, View.VISIBLE, banner(activity).getVisibility());
                // Later layout passes, such as those a loaded banner causes, ask for no new ad.
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
                // After two extra layout passes the load count is still 1, the load made when the
                // screen opened.
                assertEquals(name, 1, banner(activity).loadCountForTesting());
            }
            assertTrue(name, messages("ERROR").contains(
                    "AdError{code=2, message=No ad server is reachable., domain=com.google.android.gms.ads}"));
            // A failed ad must neither close the screen nor leave its content view empty.
            assertFalse(name, activity.isFinishing());
            assertTrue(name, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }

    @Test
    public void monthlyPurchaseHidesTheBannerOfEveryScreen() {
        BillingClient.addProductForTesting("bulananpro", "Rp 15.000");
        BillingClient.addProductForTesting("tigabulanpro", "Rp 40.000");
        BillingClient.addProductForTesting("tahunanpro", "Rp 150.000");
        // Only the monthly product is approved; tapping the cv_bulanan card on VersionActivity
        // buys it, and TestSupport.settle is called before the screens are opened again.
        BillingClient.approvePurchaseForTesting("bulananpro");
        TestSupport.open(VersionActivity.class).findViewById(R.id.cv_bulanan).performClick();
        TestSupport.settle();

        for (Class<? extends Activity> screen : BANNER_SCREENS) {
            // Each banner screen, opened after the purchase, must hide its banner.
            assertEquals(screen.getSimpleName(), View.GONE, banner(TestSupport.open(screen)).getVisibility());
        }
    }

    @Test
    public void splashGoesOnAtOnceWhileTheAppOpenAdFailsToLoad() {
        Activity splash = TestSupport.open(SplashActivity.class);

        // With the app-open ad failing, the splash still starts MainActivity and finishes, and
        // both failure messages are logged.
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(APP_OPEN_FAILED, messages("AppOpenAdManager"));
    }

    @Test
    public void processStartTriesTheAppOpenAdForTheStartedActivity() throws Exception {
        // Observers left by earlier tests' applications are removed first, so only this test's
        // application reacts when the process starts.
        forgetEarlierTestsApplications();
        // Setting up the ProcessLifecycleOwner initializer hooks the process lifecycle to activity
        // callbacks, so starting BantuanActivity moves the process to started.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<BantuanActivity> screen = Robolectric.buildActivity(BantuanActivity.class).setup();
        try {
            assertEquals(APP_OPEN_FAILED, messages("AppOpenAdManager"));
        } finally {
            // The process lifecycle is static: take the process back to the background for later tests.
            screen.pause().stop().destroy();
            // Idling one second covers the delay ProcessLifecycleOwner waits before it reports the
            // process stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void mainActivityAsksForConsentAndShowsARequiredFormOnlyOnce() {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        TestSupport.open(MainActivity.class);
        // With no consent required, opening MainActivity leaves the status NOT_REQUIRED and shows
        // no form.
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.getConsentStatus());
        assertEquals(0, UserMessagingPlatform.formShowCountForTesting());

        UserMessagingPlatform.requireConsentForTesting();
        TestSupport.open(MainActivity.class);
        // Once consent is required, the next MainActivity shows the form once and the status
        // becomes OBTAINED; a third opening shows no new form.
        assertEquals(1, UserMessagingPlatform.formShowCountForTesting());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.getConsentStatus());

        TestSupport.open(MainActivity.class);
        assertEquals(1, UserMessagingPlatform.formShowCountForTesting());
    }

    /**
     * ProcessLifecycleOwner is static, but Robolectric makes a new application per test: the
     * earlier tests' applications, which saw no activity start, must not hear this ON_START.
     */
    @SuppressWarnings("unchecked")
    private static void forgetEarlierTestsApplications() throws Exception {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The registry's observer map is private, so it is reached by reflection on the field name
        // mObserverMap.
        Field field = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        field.setAccessible(true);
        List<LifecycleObserver> stale = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) field.get(registry)) {
            // Keys are compared by identity: every observer other than the current application
            // object is stale.
            if (entry.getKey() != RuntimeEnvironment.getApplication()) {
                stale.add(entry.getKey());
            }
        }
        // Removal happens after the walk so the map is not changed while it is iterated.
        stale.forEach(registry::removeObserver);
    }

    private static AdView banner(Activity activity) {
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        return (AdView) container.getChildAt(0);
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Messages keep the order in which they were logged for the tag, which the
            // APP_OPEN_FAILED comparisons rely on.
            messages.add(item.msg);
        }
        return messages;
    }
}
