/*
 * Shows the settings screen, where each text row opens another screen or a system intent. The
 * rating row opens the app's store address, and the share row sends that address as plain text
 * through a chooser. onCreate loads an interstitial into a field and places a banner sized from
 * its container, which loads only for users without pro. It then binds the views with initViews
 * and attaches click handlers with setListeners, which needs those bound views.
 */
package com.drasato.calendarinternationaldays;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.billing.BillingManager;

import com.drasato.calendarinternationaldays.utils.AdSizeUtils;

import base.BaseActivity;

public class PengaturanActivity extends BaseActivity {

    /**
     * Set when the interstitial load succeeds and set to null when it fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Bound in initViews; setListeners wires each of these rows to one action.
     */
    private TextView backupText, restoreText, clearDataText, contactText, ratingText, shareText, aboutText, subscribeText;
    private ImageView backIcon;

    private ScrollView scrollView;

    /**
     * Must run after setContentView and before setListeners, which calls setOnClickListener on
     * each of these fields.
     */
    public void initViews(){
        scrollView = findViewById(R.id.scv_homefrag);
        aboutText = findViewById(R.id.tv_tentang);
        shareText = findViewById(R.id.tv_share);
        ratingText = findViewById(R.id.tv_rating);
        contactText = findViewById(R.id.tv_contact);
        clearDataText = findViewById(R.id.tv_hapusdata);
        restoreText = findViewById(R.id.tv_restore);
        backupText = findViewById(R.id.tv_backup);
        backIcon = findViewById(R.id.iv_back);
        subscribeText = findViewById(R.id.tv_langganan);

    }

    public void initOptions(){

    }

    /**
     * Each row starts its own activity or intent without extras; only the back icon finishes this
     * screen.
     */
    public void setListeners(){
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        subscribeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PengaturanActivity.this, VersionActivity.class));
            }
        });

        backupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PengaturanActivity.this, BackupActivity.class));
            }
        });

        restoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PengaturanActivity.this, RestoreActivity.class));
            }
        });

        clearDataText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PengaturanActivity.this, HapusActivity.class));
            }
        });

        contactText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PengaturanActivity.this, HubungiActivity.class));
            }
        });

        // ACTION_VIEW lets the system choose an app that can open the address; if none can,
        // startActivity throws ActivityNotFoundException.
        ratingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.drasato.calendarinternationaldays");
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(rateIntent);
            }
        });

        // The subject comes from a string resource and the body is the fixed store address;
        // createChooser asks the user to pick the target app on every share.
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_link));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.drasato.calendarinternationaldays");
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app_link_via)));
            }
        });

        aboutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PengaturanActivity.this, BantuanActivity.class));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaturan);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The completion callback is empty, so nothing here waits for initialization before
        // loading ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource, and the result arrives later in the
        // callback.
        InterstitialAd.load(PengaturanActivity.this,getString(R.string.interstitial_admob), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd i) {
                        interstitialAd = i;
                        Log.i("ERROR", "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("ERROR", loadAdError.toString());
                        interstitialAd = null;

                    }
                });

        // The banner is always added to the container; pro status decides only whether it is shown
        // and loaded.
        FrameLayout mAdMobbannercontainer = findViewById(R.id.ad_view_container);
        AdView mAdMobBannerAd = new AdView(this);
        mAdMobBannerAd.setAdUnitId(getString(R.string.banner_admob));
        mAdMobBannerAd.setAdSize(AdSizeUtils.getAdSize(PengaturanActivity.this, mAdMobbannercontainer));
        mAdMobbannercontainer.addView(mAdMobBannerAd);

        // Pro status is read once per creation, so a change made while this screen is open takes
        // effect only when the screen is created again.
        boolean isProActive = BillingManager.isProActive(getApplicationContext());

        if (!isProActive) {
            mAdMobBannerAd.setVisibility(View.VISIBLE);
            // The layout listener removes itself, so loadAd runs on the first layout pass of the
            // container only.
            mAdMobbannercontainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mAdMobbannercontainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            mAdMobBannerAd.loadAd(adRequest);
                        }
                    }
            );
        }
        else {
            mAdMobBannerAd.setVisibility(View.GONE);
        }

        // initViews must come before setListeners, because the handlers are attached to the fields
        // it binds.
        initViews();
        initOptions();
        setListeners();
    }
}
