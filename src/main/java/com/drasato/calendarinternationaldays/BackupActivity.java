/*
 * Lets the user copy the app's calendar database into a named .db file inside a folder on external
 * storage. onCreate builds the layout and loads an interstitial ad into a field. For users without
 * pro status it also adds a banner that loads after the first layout pass. It then binds the
 * views, creates the database helper and may ask for storage permission, and finally installs the
 * click listeners, in that order, because the listeners use both the views and the helper. The
 * save listener and initDatabaseAndPermission share dbHelper, and the listener replaces it after
 * each backup attempt.
 */
package com.drasato.calendarinternationaldays;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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

import java.io.File;

import app.billing.BillingManager;

import base.BaseActivity;

public class BackupActivity extends BaseActivity {
    /**
     * Holds the interstitial from the load in onCreate: set when the load succeeds, reset to null
     * when it fails.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in initDatabaseAndPermission and swapped for a new instance by the save listener
     * after every backup attempt, so it must exist before the first save click.
     */
    private CalendarDatabase dbHelper;
    private ImageView ivBack;
    private ImageView ivBackup;
    private EditText etName;
    private Button btnSave;

    /**
     * setListeners dereferences btnSave and ivBack, so this lookup has to run before it.
     */
    public void findViews() {
        this.btnSave = findViewById(R.id.btn_save_lbackup);
        this.ivBackup = findViewById(R.id.iv_backup);
        this.etName = findViewById(R.id.et_name);
        this.ivBack = findViewById(R.id.iv_back);
    }

    public void setListeners() {
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BackupActivity.this.finish();
            }
        });
        this.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int messageId;
                boolean dirReady;
                // Create the backup folder if needed, then copy the database into it
                String dirPath = Environment.getExternalStorageDirectory() + File.separator + "/2131820576/" + BackupActivity.this.getString(R.string.data) + "/";
                File file = new File(dirPath);
                if (!file.exists()) {
                    // mkdirs returns false when the folders cannot be created, which leads to the
                    // failure toast without touching the database.
                    dirReady = file.mkdirs();
                } else {
                    dirReady = true;
                }
                if (dirReady) {
                    String name = BackupActivity.this.etName.getText().toString();
                    // An empty name puts an error on the field and returns with no toast, although
                    // the folder may already have been created above.
                    if (name.isEmpty()) {
                        BackupActivity.this.etName.setError(BackupActivity.this.getString(R.string.tidak_boleh_kosong));
                        return;
                    }
                    // The boolean from backupDatabase selects the success or failure message
                    // below.
                    boolean copied = BackupActivity.this.dbHelper.backupDatabase(dirPath + name + ".db");
                    // After every attempt, successful or not, the helper is replaced by a new
                    // CalendarDatabase and the name field is cleared.
                    BackupActivity.this.dbHelper = new CalendarDatabase(BackupActivity.this);
                    BackupActivity.this.etName.setText("");
                    messageId = copied ? R.string.backup_berhasil : R.string.backup_gagal_periksa_izin_dan_coba_lagi;
                } else {
                    // A folder that could not be created gets the same message as a failed copy.
                    messageId = R.string.backup_gagal_periksa_izin_dan_coba_lagi;
                }
                Toast.makeText(BackupActivity.this, messageId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE with request code 2 only when it is not granted and
     * shouldShowRequestPermissionRationale returns false.
     */
    public void initDatabaseAndPermission() {
        // The helper is created whether or not permission is granted, so a save click always has
        // one to call.
        this.dbHelper = new CalendarDatabase(this);
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_backup);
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
                BackupActivity.this.interstitialAd = interstitialAd;
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
                BackupActivity.this.interstitialAd = null;
            }
        });
        FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        final AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_admob));
        // The banner is sized from its container and attached before the pro check, so the view
        // exists in the layout in both branches.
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
            // GONE keeps the attached banner from taking up space for pro users, and no ad is
            // requested for it.
            adView.setVisibility(View.GONE);
        }
        findViews();
        initDatabaseAndPermission();
        setListeners();
    }
}
