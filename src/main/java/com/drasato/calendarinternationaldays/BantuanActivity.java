/*
 * Shows the help layout full screen with no title bar and loads an interstitial ad into a field;
 * this screen has no banner and no listeners of its own.
 */
package com.drasato.calendarinternationaldays;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import base.BaseActivity;

public class BantuanActivity extends BaseActivity {
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // finish is called explicitly after the default back handling so the screen ends either
        // way.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window feature has to be requested before setContentView; the platform throws if
        // content has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bantuan);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // A successful load stores the ad in the field, and a failed load logs the error and
        // leaves the field null.
        InterstitialAd.load(this, getString(R.string.interstitial_admob), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                BantuanActivity.this.interstitialAd = interstitialAd;
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
                BantuanActivity.this.interstitialAd = null;
            }
        });
    }
}
