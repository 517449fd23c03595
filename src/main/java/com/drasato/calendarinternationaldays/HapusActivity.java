/*
 * Deletes notes from the catatan table according to three radio choices: notes dated after today,
 * notes dated before today, or all notes. The delete button first requires a choice, then asks for
 * confirmation in a dialog. On confirmation, each checked choice runs its DELETE through the
 * shared helper; on success the screen closes and SplashActivity is started. Dates are compared as
 * yyyy-MM-dd strings, so notes dated today are kept by both dated choices. onCreate sets up the
 * ads and then runs findViews, initDatabase and setListeners in that order.
 */
package com.drasato.calendarinternationaldays;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.calendar.CalendarDatabase;

import com.drasato.calendarinternationaldays.utils.AdSizeUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.billing.BillingManager;

import base.BaseActivity;

public class HapusActivity extends BaseActivity {
    /**
     * Selects deleting notes with tanggal_catatan before today.
     */
    private RadioButton rbTelah;
    /**
     * Selects deleting notes with tanggal_catatan after today.
     */
    private RadioButton rbBelum;
    /**
     * Selects deleting every row of catatan.
     */
    private RadioButton rbSemua;
    private ImageView ivBack;
    /**
     * Created in initDatabase and used only when the dialog's delete button is pressed.
     */
    private CalendarDatabase dbHelper;
    private InterstitialAd interstitialAd;
    private Button btnDelete;

    public void findViews() {
        this.btnDelete = findViewById(R.id.btn_delete_lsusun);
        this.rbSemua = findViewById(R.id.cb_semua);
        this.rbBelum = findViewById(R.id.cb_belum);
        this.rbTelah = findViewById(R.id.cb_telah);
        this.ivBack = findViewById(R.id.iv_back);
    }

    public void setListeners() {
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HapusActivity.this.finish();
            }
        });
        this.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing checked, the dialog is skipped and the "choose first" toast at the
                // end is shown instead.
                if (HapusActivity.this.rbBelum.isChecked() || HapusActivity.this.rbSemua.isChecked() || HapusActivity.this.rbTelah.isChecked()) {
                    Date date = new Date();
                    // today is fixed when delete is clicked, not when it is confirmed. Since
                    // yyyy-MM-dd strings sort in date order, a note dated the day after today
                    // compares greater and is removed by the after-today choice, while a note
                    // dated today is neither greater nor less and survives.
                    final String today = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    AlertDialog.Builder builder = new AlertDialog.Builder(HapusActivity.this);
                    builder.setIcon(R.drawable.ui_logo);
                    builder.setTitle(R.string.konfirmasi);
                    builder.setMessage(R.string.yakin_ingin_menghapus_data_yang_dipilih);
                    // Cancel only closes the dialog; nothing is deleted.
                    builder.setNegativeButton(R.string.batal, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            try {
                                SQLiteDatabase writableDatabase = HapusActivity.this.dbHelper.getWritableDatabase();
                                // Each choice is tested separately, so every checked button runs
                                // its own statement, in the order after-today, before-today, all.
                                if (HapusActivity.this.rbBelum.isChecked()) {
                                    writableDatabase.execSQL("DELETE FROM catatan WHERE tanggal_catatan > '" + today + "';");
                                }
                                if (HapusActivity.this.rbTelah.isChecked()) {
                                    writableDatabase.execSQL("DELETE FROM catatan WHERE tanggal_catatan < '" + today + "';");
                                }
                                if (HapusActivity.this.rbSemua.isChecked()) {
                                    writableDatabase.execSQL("DELETE FROM catatan;");
                                }
                                // Reached only if no statement threw; the screen then closes and
                                // the app restarts from SplashActivity.
                                Toast.makeText(HapusActivity.this, R.string.data_berhasil_dihapus, Toast.LENGTH_SHORT).show();
                                HapusActivity.this.finish();
                                HapusActivity.this.startActivity(new Intent(HapusActivity.this, SplashActivity.class));
                            } catch (Exception e) {
                                Toast.makeText(HapusActivity.this, R.string.data_gagal_dihapus_coba_lagi, Toast.LENGTH_SHORT).show();
                            }
                            // The dialog is dismissed after both the success path and the failure
                            // path.
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                    // Returning here keeps the "choose first" toast below for the case where
                    // nothing is checked.
                    return;
                }
                Toast.makeText(HapusActivity.this, R.string.pilih_dahulu_data_yang_ingin_dihapus, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The helper must exist before a confirmed delete, so onCreate calls this before setListeners.
     */
    public void initDatabase() {
        this.dbHelper = new CalendarDatabase(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hapus);
        Toolbar toolbar = findViewById(R.id.toolbar);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                HapusActivity.this.interstitialAd = interstitialAd;
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
                HapusActivity.this.interstitialAd = null;
            }
        });
        FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        final AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_admob));
        // The banner is sized from its container and attached before the pro check; pro users get
        // it hidden with GONE, and no ad is requested.
        adView.setAdSize(AdSizeUtils.getAdSize(this, frameLayout));
        frameLayout.addView(adView);
        // Only non-pro users see the banner. The listener removes itself, so loadAd runs on the
        // first global layout pass only.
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
        initDatabase();
        setListeners();
    }
}
