/*
 * Runs the upgrade screen for paid access. onCreate sets up a fullscreen window and starts loading
 * an interstitial ad. It then calls initViews, initUi and setClickListeners in that order, because
 * each step reads fields the one before it set. initUi creates the BillingManager and uses its
 * stored pro flag to choose which layouts are visible; the same flag is checked immediately and
 * again 200 ms later. The three card views start purchase flows by index, and the other buttons
 * open store pages through ACTION_VIEW intents.
 */
package com.drasato.calendarinternationaldays;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.drasato.calendarinternationaldays.utils.DateFormats;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.ParseException;
import java.util.Date;

import base.BaseActivity;
import app.billing.BillingManager;

public class VersionActivity extends BaseActivity {

    /**
     * Set to the newest instance in onCreate and not reset anywhere here; because it is public and
     * static, other code can reach the live screen through it.
     */
    public static VersionActivity activeInstance;

    private TextView tv1,tv2,tv_bulanan,tv_3bulan,tV_tahunan,tv3,tv4;
    private Button btn_paket, btn_langganan,btn_lainnya;
    private LinearLayout ll_button,ll_bottom,ll2,ll1,ll_upgrade;
    private CardView cv_bulanan,cv_3bulan,cv_tahunan;
    /**
     * Created in initUi; updateUpgradeStatus and the card click handlers all dereference it, so it
     * must exist before any card can be clicked.
     */
    private BillingManager purchaseHelper;
    private Animation animPressButton;
    private InterstitialAd interstitialAd;
    private ImageView iv_back;
    public TextView versionTypeText, tv_tanggal;

    /**
     * Binds every view field from activity_version, so it must run after setContentView and before
     * initUi, which reads these fields.
     */
    public void initViews() {
        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        tv3 = findViewById(R.id.tv_3);
        tv4 = findViewById(R.id.tv_4);
        btn_paket = findViewById(R.id.btn_paket);
        btn_langganan = findViewById(R.id.btn_langganan);
        btn_lainnya = findViewById(R.id.btn_lainnya);
        ll_button = findViewById(R.id.ll_button);
        ll_bottom = findViewById(R.id.ll_bottom);
        tv_bulanan = findViewById(R.id.tv_bulanan);
        ll2 = findViewById(R.id.ll2);
        cv_bulanan = findViewById(R.id.cv_bulanan);
        tv_3bulan = findViewById(R.id.tv_3bulan);
        ll1 = findViewById(R.id.ll1);
        cv_3bulan = findViewById(R.id.cv_3bulan);
        tV_tahunan = findViewById(R.id.tV_tahunan);
        cv_tahunan = findViewById(R.id.cv_tahunan);
        ll_upgrade = findViewById(R.id.ll_upgrade);
        versionTypeText = findViewById(R.id.tv_jenis);
        tv_tanggal = findViewById(R.id.tv_tanggal);
        iv_back = findViewById(R.id.iv_back);
    }

    public void setClickListeners() {
        btn_lainnya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=1000000000000000000");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cv_bulanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cv_bulanan.startAnimation(animPressButton);
                // This card passes index 0, while cv_3bulan passes 2 and cv_tahunan passes 1, so
                // the indices do not follow the order the cards are declared in; the press
                // animation and the purchase flow start together.
                purchaseHelper.launchPurchaseFlow(VersionActivity.this, 0);
            }
        });

        cv_3bulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cv_3bulan.startAnimation(animPressButton);
                purchaseHelper.launchPurchaseFlow(VersionActivity.this, 2);
            }
        });

        cv_tahunan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cv_tahunan.startAnimation(animPressButton);
                purchaseHelper.launchPurchaseFlow(VersionActivity.this, 1);
            }
        });

        btn_langganan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://play.google.com/store/account/subscriptions");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        btn_paket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE turns the panel VISIBLE; both VISIBLE and INVISIBLE become GONE, and
                // updateUpgradeStatus or initUi may later reset it from the pro flag.
                if (ll_upgrade.getVisibility() == View.GONE) {
                    ll_upgrade.setVisibility(View.VISIBLE);
                } else {
                    ll_upgrade.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Asks BillingManager to query purchases, then reads the stored pro flag and shows exactly one
     * of ll_upgrade and ll_bottom; the expiry date is filled in only in the pro case.
     */
    public void updateUpgradeStatus() {
        purchaseHelper.queryPurchases();
        if(BillingManager.isProActive(getApplicationContext())) {
            ll_upgrade.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            showExpiryDate();
        } else {
            ll_upgrade.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        }
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // when called from onCreate, so the runnable may touch views; repeating the check 200 ms
        // later reflects a flag that changes within that window.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                purchaseHelper.queryPurchases();
                if(BillingManager.isProActive(getApplicationContext())) {
                    ll_upgrade.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.VISIBLE);
                    showExpiryDate();
                } else {
                    ll_upgrade.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.GONE);
                }
            }
        }, 200);
    }

    /**
     * The payment date string must match the dd-MM-yyyy HH:mm:ss pattern. Otherwise the
     * ParseException is only printed.
     */
    public void showExpiryDate() {
        // Set before the try block, so the purchase time is shown even when the payment date fails
        // to parse.
        tv_tanggal.setText(DateFormats.dateTimeFormat.format(BillingManager.getProPurchaseTime(getApplicationContext())));
        try {

            String paydate = BillingManager.getProPaymentDate(VersionActivity.this);
            Date currentDate = new Date();
            // Uses the same shared pattern as the line above. In the computation below, integer
            // division first truncates to whole days, so a date 400 days ahead gives 400 % 365 =
            // 35.
            Date paymentDate = DateFormats.dateTimeFormat.parse(paydate);

            // Days left until the payment date; the value is not shown.
            long differenceDates = (paymentDate.getTime() - currentDate.getTime()) / (1000 * 60 * 60 * 24) % 365;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void initUi() {
        // Placeholders until something else writes these views; the same three views are passed to
        // BillingManager just below.
        tv_3bulan.setText("?");
        tV_tahunan.setText("?");
        tv_bulanan.setText("?");

        purchaseHelper = new BillingManager(getApplicationContext(), tv_bulanan, tv_3bulan, tV_tahunan);
        // Setup starts before updateUpgradeStatus, which calls queryPurchases on this same helper.
        purchaseHelper.startBillingSetup();

        animPressButton = AnimationUtils.loadAnimation(this, R.anim.button_scale);
        // Repeat count 1 with REVERSE plays the scale forward once and back once at 100 ms each,
        // about 200 ms per press.
        animPressButton.setRepeatCount(1);
        animPressButton.setRepeatMode(Animation.REVERSE);
        animPressButton.setDuration(100);

        updateUpgradeStatus();

        // Reads the pro flag again, separately from updateUpgradeStatus; the ll_upgrade value set
        // here can be overwritten by the delayed check, while ll_button and the tv1 to tv4
        // visibilities are set only here.
        if(!BillingManager.isProActive(getApplicationContext()))
        {
            ll_upgrade.setVisibility(View.VISIBLE);
            ll_button.setVisibility(View.GONE);

            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);

            tv1.setVisibility(View.GONE);

        }
        else{

            ll_upgrade.setVisibility(View.GONE);
            ll_button.setVisibility(View.VISIBLE);

            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);

            tv1.setVisibility(View.VISIBLE);
            tv1.setText(R.string.sudah_menggunakan_versi_pro);

        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_version);
        activeInstance = this;

        // The completion result is ignored, and the interstitial load below starts without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous; the callback only assigns or clears the interstitialAd field
        // after onCreate has moved on.
        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Keep the loaded ad; it stays null until one is loaded.
                VersionActivity.this.interstitialAd = interstitialAd;
                Log.i("ERROR", "onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
                VersionActivity.this.interstitialAd = null;
            }
        });

        // initUi reads the views bound by initViews and creates purchaseHelper, which the
        // listeners wired next call when clicked.
        initViews();
        initUi();
        setClickListeners();
    }
}
