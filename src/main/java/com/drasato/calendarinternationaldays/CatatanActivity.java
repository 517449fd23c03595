/*
 * Lists notes from the catatan table with the newest tanggal_catatan first, and filters them as
 * the user types into the search view. initData creates the helper, resets the search state and
 * does a first load. Each change to the query text updates isSearching and query and reloads
 * through loadNotes, which gives a fresh cursor to AllNotesLoader together with the list, empty
 * and progress views. onCreate sets up an interstitial and, for non-pro users, a banner, then runs
 * findViews, initData and setListeners in that order, since loadNotes uses the bound views.
 */
package com.drasato.calendarinternationaldays;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import loaders.AllNotesLoader;

import app.billing.BillingManager;

import base.BaseActivity;

public class CatatanActivity extends BaseActivity {
    private InterstitialAd interstitialAd;
    /**
     * True while the search text is non-empty; loadNotes uses it to choose the filtered query or
     * the full one.
     */
    private boolean isSearching;
    private SearchView svSearch;
    private ImageView ivBack;
    private LinearLayout llProgress;
    private TextView tvEmpty;
    /**
     * The latest search text; initData starts it as empty, and loadNotes wraps it in % wildcards
     * for LIKE.
     */
    private String query;
    private LinearLayout llEmpty;
    private RecyclerView rvNotes;
    /**
     * Created in initData; every loadNotes call reads through it.
     */
    private CalendarDatabase dbHelper;

    /**
     * rvNotes, llEmpty and llProgress are used by loadNotes, so this has to run before initData.
     */
    public void findViews() {
        this.rvNotes = findViewById(R.id.rv_pengeluaran);
        this.llEmpty = findViewById(R.id.ll_kosong);
        this.tvEmpty = findViewById(R.id.tv_kosong);
        this.llProgress = findViewById(R.id.ll_progress);
        this.svSearch = findViewById(R.id.sv_menufrag);
        this.ivBack = findViewById(R.id.iv_back);
    }

    public void setListeners() {
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CatatanActivity.this.finish();
            }
        });
        this.svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String str) {
                // Every change reloads, including clearing the field: typing "rap" sets
                // isSearching true and query "rap", giving the pattern "%rap%", and clearing to ""
                // sets isSearching false so all notes are listed again.
                if (str.isEmpty()) {
                    CatatanActivity.this.isSearching = false;
                } else {
                    CatatanActivity.this.isSearching = true;
                }
                CatatanActivity.this.query = str;
                CatatanActivity.this.loadNotes();
                // Returning false leaves the SearchView free to apply its default handling, such
                // as suggestions.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String str) {
                // Submit adds nothing, because filtering has already happened on each text change.
                return false;
            }
        });
    }

    /**
     * Each call opens a new cursor on the screen's one helper and starts a new AllNotesLoader over
     * it. Notes are ordered newest tanggal_catatan first.
     */
    public void loadNotes() {
        SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
        // The search text goes in as a bound argument rather than being spliced into the SQL, but
        // any % or _ the user types still acts as a LIKE wildcard.
        Cursor cursorRawQuery = this.isSearching ? readableDatabase.rawQuery("SELECT * FROM catatan WHERE keterangan_catatan LIKE ? ORDER BY tanggal_catatan DESC;", new String[]{"%" + this.query + "%"}) : readableDatabase.rawQuery("SELECT * FROM catatan ORDER BY tanggal_catatan DESC;", null);
        // A new vertical, non-reversed layout manager is created and set on each reload.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.rvNotes.setLayoutManager(linearLayoutManager);
        this.rvNotes.setHasFixedSize(true);
        // The loader also receives the empty and progress containers, presumably to switch between
        // them and the list.
        new AllNotesLoader(this, this.llEmpty, this.llProgress, this.rvNotes, cursorRawQuery).execute();
    }

    public void initData() {
        // This runs before setListeners, so no search callback can reach loadNotes before the
        // helper exists.
        this.dbHelper = new CalendarDatabase(this);
        this.isSearching = false;
        this.query = "";
        loadNotes();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_catatan);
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
                CatatanActivity.this.interstitialAd = interstitialAd;
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
                CatatanActivity.this.interstitialAd = null;
            }
        });
        FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        final AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_admob));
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
        initData();
        setListeners();
    }
}
