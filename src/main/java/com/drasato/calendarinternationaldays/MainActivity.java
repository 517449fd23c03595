/*
 * Shows the main calendar screen: a month calendar with icons for the agenda rows and notes of the
 * visible month, a date label, and two lists of agenda items and notes for the selected date. The
 * lists are filled by loader tasks. onCreate requests consent, loads an interstitial and places a
 * banner, then runs findViews, initDate and setListeners in that order. The field selectedDate, a
 * yyyy-MM-dd string, is shared by loadEvents, which takes the month and year from it, and by
 * refreshLists, which passes it to the loaders. A day tap updates it and the lists, and a page
 * change updates it and the month markers.
 */
package com.drasato.calendarinternationaldays;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.billing.BillingManager;
import app.calendar.CalendarDatabase;

import com.drasato.calendarinternationaldays.utils.AdSizeUtils;
import com.drasato.calendarinternationaldays.utils.ConsentManager;

import base.BaseActivity;

import loaders.AgendaByDateLoader;
import loaders.NotesByDateLoader;

public class MainActivity extends BaseActivity {

    /**
     * Set in onCreate to the activity being created, so a later creation replaces it.
     */
    public static MainActivity instance;

    /**
     * Set by initDate, a day tap or a page change; loadEvents reads the year and month from fixed
     * character positions, so the value must stay in yyyy-MM-dd form.
     */
    private String selectedDate;
    /**
     * Holds 0 or 1: the first back press raises it, and a delayed task sets it back to 0 after 3
     * seconds.
     */
    private int backPressCount = 0;

    private InterstitialAd interstitialAd;

    private RecyclerView mainList, notesList;
    private CalendarView calendarView;
    private RelativeLayout homeLayout, daftarLayout;
    private FloatingActionButton addButton;
    private LinearLayout menuLayout, ll4Layout;

    private ImageView settingsIcon, notesIcon, daftarIcon;
    private ProgressBar progressBar;

    private TextView dateText;

    private CalendarDatabase dbHelper;

    /**
     * Created in initDate. dateFormat gives the yyyy-MM-dd key for queries and loaders,
     * displayFormat the dd/MM/yyyy label, and yearFormat is read only in initDate.
     */
    private SimpleDateFormat yearFormat, dateFormat, displayFormat;

    public String getSelectedDate() {
        return selectedDate;
    }

    /**
     * Must run after setContentView and before initDate and setListeners, which both dereference
     * these fields.
     */
    public void findViews() {
        mainList = findViewById(R.id.rv_main);
        addButton = findViewById(R.id.fab_add);
        ll4Layout = findViewById(R.id.ll4);
        menuLayout = findViewById(R.id.ll_menu);
        calendarView = findViewById(R.id.calendarView);
        homeLayout = findViewById(R.id.iv_home);
        settingsIcon = findViewById(R.id.iv_pengaturan);
        notesIcon = findViewById(R.id.iv_catatan);
        progressBar = findViewById(R.id.pb_main);
        dateText = findViewById(R.id.tv_tanggal);
        notesList = findViewById(R.id.rv_catatan);
        daftarLayout = findViewById(R.id.rl_daftar);
        daftarIcon = findViewById(R.id.iv_daftar);
    }

    public void setListeners() {

        // Opens the note editor in add mode by passing id 0 and tipe set to tambah.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addIntent = new Intent(MainActivity.this, TambahCatatanActivity.class);
                Bundle addBundle = new Bundle();
                addBundle.putInt("id", 0);
                addBundle.putString("tipe", "tambah");
                addIntent.putExtras(addBundle);
                startActivity(addIntent);
            }
        });

        // Toggles the calendar between shown and gone and swaps the arrow icon to match the new
        // state.
        daftarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendarView.getVisibility() == View.GONE) {
                    calendarView.setVisibility(View.VISIBLE);
                    daftarIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_up_24));
                } else {
                    calendarView.setVisibility(View.GONE);
                    daftarIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_down_24));
                }
            }
        });

        notesIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CatatanActivity.class));
            }
        });

        settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PengaturanActivity.class));
            }
        });

        // A day tap stores the day as selectedDate, shows it as dd/MM/yyyy and reloads both lists;
        // the month markers are left unchanged.
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                selectedDate = dateFormat.format(eventDay.getCalendar().getTime());
                dateText.setText(displayFormat.format(eventDay.getCalendar().getTime()));
                refreshLists();
            }
        });

        // Paging forward or back sets selectedDate to the new page's date and redraws that month's
        // markers; the label and the lists are not refreshed here.
        calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                selectedDate = dateFormat.format(calendarView.getCurrentPageDate().getTime());
                loadEvents();
            }
        });

        calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                selectedDate = dateFormat.format(calendarView.getCurrentPageDate().getTime());
                loadEvents();
            }
        });
    }

    /**
     * Gives each list a new vertical layout manager and starts one loader per list with
     * selectedDate and the shared progress bar; each call starts new loader runs.
     */
    public void refreshLists() {
        LinearLayoutManager mainLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mainList.setLayoutManager(mainLayoutManager);
        mainList.setNestedScrollingEnabled(false);
        mainList.setHasFixedSize(true);
        AgendaByDateLoader agendaByDateLoader = new AgendaByDateLoader(this, progressBar, mainList, selectedDate);
        agendaByDateLoader.execute();

        LinearLayoutManager notesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        notesList.setLayoutManager(notesLayoutManager);
        notesList.setNestedScrollingEnabled(false);
        notesList.setHasFixedSize(true);
        NotesByDateLoader notesByDateLoader = new NotesByDateLoader(this, progressBar, notesList, selectedDate);
        notesByDateLoader.execute();
    }

    /**
     * Builds the calendar's markers for the month in selectedDate from two tables, turning each
     * row into an EventDay whose icon depends on the text in its column 4. Rows with any other
     * level text get no marker. Both cursors and the helper are closed before setEvents is called.
     */
    public void loadEvents() {
        dbHelper = new CalendarDatabase(MainActivity.this);

        // Characters 0-3 hold the year and 5-6 the month: month digits 03 parse to 3, and
        // subtracting 1 gives 2.
        int myYear = Integer.parseInt(selectedDate.substring(0, 4));
        int myMonthAgenda = Integer.parseInt(selectedDate.substring(5, 7)) - 1;
        int myMonthNotes = Integer.parseInt(selectedDate.substring(5, 7)) - 1; // Calendar months run 0-11

        List<EventDay> events = new ArrayList<>();
        // The agenda query filters on month only, so that month's agenda rows are marked in
        // whichever year is shown; notes also need the year followed by a dash in their date text.
        Cursor cursorAgenda = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM acara WHERE bulan_acara=" + myMonthAgenda + " ORDER BY tipe_acara DESC;", null);
        Cursor cursorNotes = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM catatan WHERE bulan_catatan=" + myMonthNotes + " AND tanggal_catatan LIKE '%" + myYear + "-%' ORDER BY tipe_catatan DESC;", null);

        Calendar[] calendar = new Calendar[cursorAgenda.getCount() + cursorNotes.getCount()];

        for (int i = 0; i < cursorAgenda.getCount(); i++) {
            int j = cursorAgenda.getCount() - 1;
            cursorAgenda.moveToPosition(i);

            // Column 2 holds the day of the month, which is combined with the year and month
            // parsed above.
            int tanggal = cursorAgenda.getInt(2);
            String level = cursorAgenda.getString(4);

            calendar[j] = Calendar.getInstance();
            calendar[j].set(myYear, myMonthAgenda, tanggal);

            // Maps the level text to a marker icon. A level that matches no case adds nothing, and
            // a null level throws NullPointerException in the switch.
            switch (level) {
                case "merah":
                    EventDay eventMerah = new EventDay(calendar[j], R.drawable.ic_brightness_1_red_24dp);
                    events.add(eventMerah);
                    break;
                case "hijau":
                    EventDay eventHijau = new EventDay(calendar[j], R.drawable.ic_brightness_1_green_24dp);
                    events.add(eventHijau);
                    break;
                case "kuning":
                    EventDay eventKuning = new EventDay(calendar[j], R.drawable.ic_brightness_1_yellow_24dp);
                    events.add(eventKuning);
                    break;
            }
        }

        for (int i = 0; i < cursorNotes.getCount(); i++) {
            int j = cursorAgenda.getCount() + cursorNotes.getCount() - 1;
            cursorNotes.moveToPosition(i);
            String tanggalMentah = cursorNotes.getString(2);
            // The note date text is read as yyyy-MM-dd, so characters 8-9 give the day; text
            // shorter than 10 characters throws.
            int tanggal = Integer.parseInt(tanggalMentah.substring(8, 10));
            String level = cursorNotes.getString(4);

            calendar[j] = Calendar.getInstance();
            calendar[j].set(myYear, myMonthNotes, tanggal);

            switch (level) {
                case "biasa":
                    EventDay eventBiasa = new EventDay(calendar[j], R.drawable.ic_baseline_description_24);
                    events.add(eventBiasa);
                    break;
                case "penting":
                    EventDay eventPenting = new EventDay(calendar[j], R.drawable.ic_baseline_star_black_24);
                    events.add(eventPenting);
                    break;
            }
        }

        cursorAgenda.close();
        cursorNotes.close();
        dbHelper.close();

        // setEvents replaces the whole marker list, so markers from the previous month are
        // dropped.
        calendarView.setEvents(events);
    }

    /**
     * Creates the three formats, sets selectedDate to today, moves the calendar to today, labels
     * it, then loads markers and lists. It must run before any listener fires, because the
     * listeners use dateFormat and displayFormat.
     */
    public void initDate() {
        Calendar calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        displayFormat = new SimpleDateFormat("dd/MM/yyyy");
        yearFormat = new SimpleDateFormat("yyyy");

        int year = Integer.parseInt(yearFormat.format(calendar.getTime()));

        selectedDate = dateFormat.format(calendar.getTime());
        calendar.set(year, calendar.getTime().getMonth(), calendar.getTime().getDate());

        // If today lies outside the calendar's allowed range, the exception is only printed, and
        // the label and loads still run.
        try {
            calendarView.setDate(calendar);
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
        }

        dateText.setText(displayFormat.format(calendar.getTime()));

        loadEvents();
        refreshLists();
    }

    // A second back press within 3 seconds sends the user to the home screen
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            Toast.makeText(MainActivity.this, R.string.sekali_lagi_untuk_keluar, Toast.LENGTH_SHORT).show();
            backPressCount++;

            // The delayed reset closes the window: a press more than 3 seconds later shows the
            // toast again instead of leaving.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressCount = 0;
                }
            }, 3000);
        } else {
            // The second press brings up the home screen in a new task, then runs the default back
            // handling, which finishes this activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        instance = MainActivity.this;

        // Consent is requested before the ad SDK is initialized and before any ad request is
        // built.
        ConsentManager consentManager = new ConsentManager(MainActivity.this);
        consentManager.requestConsent();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // A loaded interstitial is stored in the field, and a failed load sets the field to null.
        InterstitialAd.load(MainActivity.this, getString(R.string.interstitial_admob), adRequest,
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

        // The banner is created in code, sized from its container and added to it whether or not
        // pro is active; pro decides only its visibility and whether it loads.
        FrameLayout mAdMobbannercontainer = findViewById(R.id.ad_view_container);
        AdView mAdMobBannerAd = new AdView(this);
        mAdMobBannerAd.setAdUnitId(getString(R.string.banner_admob));
        mAdMobBannerAd.setAdSize(AdSizeUtils.getAdSize(MainActivity.this, mAdMobbannercontainer));
        mAdMobbannercontainer.addView(mAdMobBannerAd);

        boolean isProActive = BillingManager.isProActive(getApplicationContext());

        if (!isProActive) {
            mAdMobBannerAd.setVisibility(View.VISIBLE);
            // Loading waits for the layout listener, which is registered only for non-pro users.
            // The listener removes itself, so loadAd is called on the first layout pass of the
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
        } else {
            mAdMobBannerAd.setVisibility(View.GONE);
        }

        // Views are bound only after the ad setup, so none of the code above touches the view
        // fields.
        findViews();
        initDate();
        setListeners();
    }
}
