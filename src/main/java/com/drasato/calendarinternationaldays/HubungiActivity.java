/*
 * Lets the user type a message and pass it, with the app name as subject, to an email app picked
 * through the system chooser. The send listener builds an ACTION_SEND intent with recipient, CC,
 * subject and text extras, starts the chooser and closes this screen. If no activity can handle
 * the intent, a toast is shown and the screen stays open. onCreate sets up an interstitial and,
 * for non-pro users, a banner, then runs findViews, initExtras and setListeners in that order,
 * since the listeners use the bound views.
 */
package com.drasato.calendarinternationaldays;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.drasato.calendarinternationaldays.utils.AdSizeUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.billing.BillingManager;

import base.BaseActivity;

public class HubungiActivity extends BaseActivity {
    private ImageView ivBack;
    private InterstitialAd interstitialAd;
    private Button btnSend;
    private EditText etMessage;

    public void findViews() {
        this.btnSend = findViewById(R.id.btn_sendemailct);
        this.etMessage = findViewById(R.id.et_messageemailct);
        this.ivBack = findViewById(R.id.iv_back);
    }

    /**
     * Has an empty body and reads nothing from the launching intent; it only holds its place in
     * the onCreate setup sequence.
     */
    public void initExtras() {
    }

    public void setListeners() {
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HubungiActivity.this.finish();
            }
        });
        this.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subject comes from the app_name resource and the body from the text field.
                // An empty body is not checked and is still passed on.
                String subject = HubungiActivity.this.getString(R.string.app_name);
                String message = HubungiActivity.this.etMessage.getText().toString();
                Log.i("Send email", "");
                // The recipient list holds one fixed address, passed under EXTRA_EMAIL.
                String[] recipients = {"support@mail.example"};
                String[] cc = {""};
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setData(Uri.parse("mailto:"));
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.EMAIL", recipients);
                intent.putExtra("android.intent.extra.CC", cc);
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", message);
                try {
                    // finish runs only if startActivity returns normally, so the screen closes
                    // once the chooser has been launched.
                    HubungiActivity.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                    HubungiActivity.this.finish();
                    Log.i("Finished Sending Email", "");
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(HubungiActivity.this, "There is no email app installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hubungi);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The completion callback is empty, and the ad loads below are started without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // One request object serves both the interstitial load and the banner load.
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                HubungiActivity.this.interstitialAd = interstitialAd;
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
                HubungiActivity.this.interstitialAd = null;
            }
        });
        FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        final AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_admob));
        // The banner is sized from its container and attached before the pro check, so it exists
        // in both branches; the pro branch hides it with GONE and requests no ad.
        adView.setAdSize(AdSizeUtils.getAdSize(this, frameLayout));
        frameLayout.addView(adView);
        // Only non-pro users see the banner. The layout listener removes itself, so loadAd runs on
        // the first global layout pass only.
        if (!BillingManager.isProActive(getApplicationContext())) {
            adView.setVisibility(View.VISIBLE);
            frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    adView.loadAd(adRequest);
                }
            });
        } else {
            adView.setVisibility(View.GONE);
        }
        findViews();
        initExtras();
        setListeners();
    }
}
