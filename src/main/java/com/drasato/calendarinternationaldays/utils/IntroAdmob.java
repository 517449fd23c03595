/*
 * Shows app open ads at the application level. onCreate registers for activity callbacks and
 * process lifecycle events, so onActivityStarted tracks the current activity and a process-wide
 * ON_START asks AppOpenAdManager to show an ad there. The manager keeps at most one loaded ad and
 * treats it as usable for 4 hours. It uses the isLoading and isShowing flags to avoid duplicate
 * loads and overlapping shows. Each ad is shown once, then cleared, and a replacement load starts
 * after it is dismissed or fails to show.
 */
package com.drasato.calendarinternationaldays.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.drasato.calendarinternationaldays.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class IntroAdmob extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    // The AppOpenAdManager object.
    private AppOpenAdManager appOpenAdManager;
    /**
     * Updated only while no app open ad is showing, so the ad's own screen never replaces it; it
     * stays null until the first activity starts.
     */
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before any foreground event, so onActivityStarted can already record
        // activities when onMoveToForeground first asks for an ad.
        registerActivityLifecycleCallbacks(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Process ON_START fires when the app as a whole comes to the foreground, not on every
        // switch between activities, and it is delivered to onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // With no fresh ad loaded, this only starts a load, so an ad appears at a later foreground
        // start rather than the first one.
        appOpenAdManager.showAdOnStart(currentActivity);
    }

    /**
     * Called when the app open ad flow has finished.
     */
    public interface AdCompleteCallback {
        void onAdFinished();
    }

    /**
     * Lets a caller wait for the ad flow: the callback fires at once when no ad is ready, or after
     * the ad is dismissed or fails to show, and not at all when an ad is already showing.
     */
    public void showAd(Activity activity, AdCompleteCallback callback) {
        appOpenAdManager.showAd(activity, callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    private static class AppOpenAdManager {

        /**
         * Cleared after a dismissal or a failed show, so each loaded ad is shown at most once.
         */
        private AppOpenAd appOpenAd = null;
        private boolean isLoading = false;
        private boolean isShowing = false;
        /**
         * Epoch milliseconds of the last successful load; it is 0 before any load, which is
         * harmless because isAdAvailable also requires a non-null ad.
         */
        private long loadTime = 0;

        public AppOpenAdManager() {
        }

        private void showAdOnStart(Activity activity) {
            showAd(activity, new AdCompleteCallback() {
                @Override
                public void onAdFinished() {

                }
            });
        }

        private boolean isAdAvailable() {
            // An ad counts as available only for the 4 hours after it was loaded.
            return appOpenAd != null && isLoadTimeWithin(4);
        }

        private boolean isLoadTimeWithin(long numHours) {
            // For an ad loaded 3 h 59 min ago, 14,340,000 < 14,400,000 gives true; at exactly 4 h
            // the comparison gives false.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMillisecondsPerHour = 3600000;
            return (dateDifference < (numMillisecondsPerHour * numHours));
        }

        private void loadAd(Context context) {
            // Returns early while a load is in flight or a fresh ad is held, so repeated calls
            // start at most one request.
            if (isLoading || isAdAvailable()) {
                return;
            }
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    context.getString(R.string.intro_admob),
                    request,
                    1,
                    new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(AppOpenAd openAppAds) {

                            Log.d("AppOpenAdManager", "Ad was loaded.");
                            // isLoading is cleared on success and on failure alike, so after a
                            // failed load the next showAd can start another attempt.
                            appOpenAd = openAppAds;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adEr) {
                            Log.d("AppOpenAdManager", adEr.getMessage());
                            isLoading = false;
                        }
                    }
            );
        }

        public void showAd(Activity activity, AdCompleteCallback callback) {
            if (isShowing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The callback runs before the load starts, so callers continue without waiting
                // for an ad.
                callback.onAdFinished();
                loadAd(activity);
                return;
            }

            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
                            // Clearing the ad makes isAdAvailable false, so the loadAd call that
                            // follows fetches a replacement instead of returning early.
                            appOpenAd = null;
                            isShowing = false;
                            callback.onAdFinished();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adErr) {
                            super.onAdFailedToShowFullScreenContent(adErr);
                            Log.d("AppOpenAdManager", adErr.getMessage());
                            appOpenAd = null;
                            isShowing = false;
                            callback.onAdFinished();
                            loadAd(activity);

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
                        }
                    });

            // Set before show, so onActivityStarted ignores the ad's own activity, and further
            // showAd calls return early until a dismissal or a failed show resets the flag.
            isShowing = true;
            appOpenAd.show(activity);
        }
    }
}
