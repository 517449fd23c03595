/*
 * Opens MainActivity under Robolectric with notes written straight into CalendarDatabase and
 * checks what the home screen shows: calendar markers, the date label, the day's international
 * days and notes, paging between months, the collapsible calendar and leaving with two back
 * presses. Expected markers and list rows are built from the same acara rows the screen reads, so
 * the checks hold whatever the current date is. assertMarkers compares "day:drawable" strings
 * ignoring order, and shown renders each list row as "text drawable".
 */
package com.drasato.calendarinternationaldays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.calendar.CalendarDatabase;
import app.calendar.model.Note;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private CalendarDatabase db;

    @Before
    public void setUp() {
        TestSupport.reset();
        // One helper per test supplies the seeded acara rows for the expectations and takes the
        // notes addNote writes.
        db = new CalendarDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void monthShowsInternationalDaysNotesAndTodaysLists() throws Exception {
        Calendar today = Calendar.getInstance();
        // other is the 1st unless today is the 1st, then the 2nd, so the two notes always fall on
        // different days of the same month.
        Calendar other = day(today, today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        addNote(today, "Dentist", "penting");
        addNote(other, "Buy milk", "biasa");

        MainActivity home = TestSupport.open(MainActivity.class);

        // An important note marks its day with the black star and an ordinary one with the
        // description icon, alongside the coloured dots of the month's international days.
        assertMarkers(home, today, today.get(Calendar.DAY_OF_MONTH) + ":" + R.drawable.ic_baseline_star_black_24,
                other.get(Calendar.DAY_OF_MONTH) + ":" + R.drawable.ic_baseline_description_24);
        assertDayShown(home, today, "Dentist", R.drawable.ic_baseline_star_24);
    }

    @Test
    public void tappingADayShowsThatDaysLabelAndLists() throws Exception {
        Calendar today = Calendar.getInstance();
        // A day of this month, other than today, that holds international days.
        String other = internationalMarkers(today).stream()
                .filter(m -> !m.startsWith(today.get(Calendar.DAY_OF_MONTH) + ":")).findFirst().get();
        Calendar tapped = day(today, Integer.parseInt(other.split(":")[0]));
        addNote(tapped, "Call grandma", "biasa");
        MainActivity home = TestSupport.open(MainActivity.class);

        TestSupport.tapDay(home.getWindow().getDecorView(), tapped);

        assertDayShown(home, tapped, "Call grandma", R.drawable.ic_baseline_description_24);
    }

    @Test
    public void pagingReloadsTheMarkersOfTheShownMonth() throws Exception {
        Calendar next = Calendar.getInstance();
        // Setting day 1 first makes next the 1st of the coming month and previous, two months
        // back, the 1st of last month; in May these are 1 June and 1 April.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        Calendar previous = (Calendar) next.clone();
        previous.add(Calendar.MONTH, -2);
        addNote(day(next, 12), "Next month", "penting");
        addNote(day(previous, 20), "Last month", "biasa");
        MainActivity home = TestSupport.open(MainActivity.class);
        CalendarView calendar = home.findViewById(R.id.calendarView);

        // One forward click shows next month, whose markers must be reloaded to show the note on
        // the 12th.
        home.findViewById(com.applandeo.materialcalendarview.R.id.forwardButton).performClick();
        TestSupport.settle();
        assertEquals(next.get(Calendar.MONTH), calendar.getCurrentPageDate().get(Calendar.MONTH));
        assertMarkers(home, next, "12:" + R.drawable.ic_baseline_star_black_24);

        // Two back clicks from next month reach last month, whose note on the 20th must then be
        // marked.
        for (int i = 0; i < 2; i++) {
            home.findViewById(com.applandeo.materialcalendarview.R.id.previousButton).performClick();
            TestSupport.settle();
        }
        assertEquals(previous.get(Calendar.MONTH), calendar.getCurrentPageDate().get(Calendar.MONTH));
        assertMarkers(home, previous, "20:" + R.drawable.ic_baseline_description_24);
    }

    @Test
    public void listHeaderHidesAndShowsTheCalendar() {
        MainActivity home = TestSupport.open(MainActivity.class);
        View header = home.findViewById(R.id.rl_daftar);
        View calendar = home.findViewById(R.id.calendarView);
        ImageView arrow = home.findViewById(R.id.iv_daftar);

        // Each header click toggles the calendar's visibility and flips the arrow between down
        // (hidden) and up (shown).
        header.performClick();
        assertEquals(View.GONE, calendar.getVisibility());
        assertEquals(R.drawable.ic_baseline_arrow_drop_down_24, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        header.performClick();
        assertEquals(View.VISIBLE, calendar.getVisibility());
        assertEquals(R.drawable.ic_baseline_arrow_drop_up_24, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeavesToTheHomeScreen() {
        MainActivity home = TestSupport.open(MainActivity.class);
        String hint = home.getString(R.string.sekali_lagi_untuk_keluar);

        // A first press only shows the hint toast and starts nothing.
        home.onBackPressed();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // After three seconds the first press is forgotten.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowToast.reset();
        // After three seconds the earlier press no longer counts, so this press again only shows
        // the hint.
        home.onBackPressed();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A second press right after the previous one starts the home intent and finishes the
        // screen.
        home.onBackPressed();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }

    @Test
    public void longNotesAreShortenedAndOtherYearsAreNotMarked() throws Exception {
        Calendar today = Calendar.getInstance();
        // fifty is 50 characters and fortyNine 49: the longer one is shown as its first 48
        // characters plus "...", the shorter one whole.
        String fifty = "0123456789".repeat(5);
        String fortyNine = fifty.substring(1);
        addNote(today, fifty, "biasa");
        addNote(today, fortyNine, "penting");
        // The old note sits on the 3rd, or the 4th when today is the 3rd, of this month last year,
        // so it must add no marker; only today's two note markers are expected.
        Calendar lastYear = day(today, today.get(Calendar.DAY_OF_MONTH) == 3 ? 4 : 3);
        lastYear.add(Calendar.YEAR, -1);
        addNote(lastYear, "Old note", "penting");

        MainActivity home = TestSupport.open(MainActivity.class);

        assertEquals(List.of(fifty.substring(0, 48) + "... " + R.drawable.ic_baseline_description_24,
                fortyNine + " " + R.drawable.ic_baseline_star_24), shown(home.findViewById(R.id.rv_catatan)));

        int d = today.get(Calendar.DAY_OF_MONTH);
        assertMarkers(home, today, d + ":" + R.drawable.ic_baseline_description_24, d + ":" + R.drawable.ic_baseline_star_black_24);
    }

    private static Calendar day(Calendar month, int dayOfMonth) {
        // Works on a clone so the calendar passed in keeps its day.
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return day;
    }

    private void addNote(Calendar day, String text, String category) {
        // The month is stored zero-based from Calendar.MONTH and the date as yyyy-MM-dd text; id 0
        // and a null repeat are passed as for a new note.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        db.insertNote(new Note(0, day.get(Calendar.MONTH), date, text, category, null));
    }

    /** One "day:drawable" per seeded acara row of the month. */
    private List<String> internationalMarkers(Calendar month) {
        List<String> markers = new ArrayList<>();
        Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT tanggal_acara, tipe_acara FROM acara WHERE bulan_acara=" + month.get(Calendar.MONTH), null);
        while (c.moveToNext()) {
            markers.add(c.getInt(0) + ":" + colourIcon(c.getString(1)));
        }
        c.close();
        return markers;
    }

    /**
     * "merah" maps to the red dot, "hijau" to the green one and any other colour to the yellow
     * one.
     */
    private static int colourIcon(String colour) {
        return colour.equals("merah") ? R.drawable.ic_brightness_1_red_24dp
                : colour.equals("hijau") ? R.drawable.ic_brightness_1_green_24dp : R.drawable.ic_brightness_1_yellow_24dp;
    }

    private void assertMarkers(MainActivity home, Calendar month, String... notes) throws Exception {
        List<String> expected = internationalMarkers(month);
        expected.addAll(List.of(notes));
        List<String> actual = TestSupport.markers(home.findViewById(R.id.calendarView));
        // Both lists are sorted so the comparison ignores the order in which the calendar holds
        // its markers, while duplicates still count.
        Collections.sort(expected);
        Collections.sort(actual);
        assertEquals(expected, actual);
    }

    /** The label, the day's international days with their dots, and its one note. */
    private void assertDayShown(MainActivity home, Calendar day, String note, int noteIcon) {
        // The label is the day as dd/MM/yyyy, for example "09/03/2026".
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(day.getTime()),
                ((TextView) home.findViewById(R.id.tv_tanggal)).getText().toString());

        List<String> expected = new ArrayList<>();
        // The international-days list must show the day's acara rows ordered by description, each
        // with its colour dot.
        Cursor c = db.getReadableDatabase().rawQuery("SELECT keterangan_acara, tipe_acara FROM acara WHERE bulan_acara="
                + day.get(Calendar.MONTH) + " AND tanggal_acara=" + day.get(Calendar.DAY_OF_MONTH) + " ORDER BY keterangan_acara", null);
        while (c.moveToNext()) {
            expected.add(c.getString(0) + " " + colourIcon(c.getString(1)));
        }
        c.close();
        assertEquals(expected, shown(home.findViewById(R.id.rv_main)));
        // The notes list must hold exactly the one given note.
        assertEquals(List.of(note + " " + noteIcon), shown(home.findViewById(R.id.rv_catatan)));
    }

    private static List<String> shown(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (View row : TestSupport.rows(list)) {
            ImageView icon = row.findViewById(R.id.iv_warna);
            // Each row becomes its text, a space and the resource id its icon was created from.
            shown.add(((TextView) row.findViewById(R.id.tvlv_name)).getText() + " "
                    + shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        return shown;
    }
}
