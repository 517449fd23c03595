/*
 * Checks CatatanActivity against notes written straight into CalendarDatabase: the empty view, the
 * row order and format, text search and the detail dialog. Each screen is reached by clicking
 * through from MainActivity, and rows are compared as strings built from their date, text and icon
 * resource id, with dates shown as dd/MM/yyyy.
 */
package com.drasato.calendarinternationaldays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.calendar.CalendarDatabase;
import app.calendar.model.Note;

@RunWith(RobolectricTestRunner.class)
public class NotesListTest {

    /**
     * Longer than 48 characters, so the list shortens it while the dialog shows it whole.
     */
    private static final String LONG = "Prepare slides and handouts for the yearly board meeting";

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void everyNoteIsListedNewestFirstWithDateAndShortText() {
        // With no notes, the empty view ll_kosong is shown.
        assertEquals(View.VISIBLE, openFromHome().findViewById(R.id.ll_kosong).getVisibility());

        addNote("2026-03-09", "Dentist", "penting");
        addNote("2027-01-15", LONG, "biasa");
        addNote("2025-12-31", "Pay rent", "biasa");

        CatatanActivity notes = openFromHome();

        assertEquals(View.GONE, notes.findViewById(R.id.ll_kosong).getVisibility());
        // Rows come newest date first whatever the insertion order: 2027, then 2026, then 2025;
        // the long text is cut to 48 characters plus "...", and the icon is the star for "penting"
        // and the description icon for "biasa".
        assertEquals(List.of(
                "15/01/2027 " + LONG.substring(0, 48) + "... " + R.drawable.ic_baseline_description_24,
                "09/03/2026 Dentist " + R.drawable.ic_baseline_star_24,
                "31/12/2025 Pay rent " + R.drawable.ic_baseline_description_24), shown(notes));
    }

    @Test
    public void searchFiltersByTextAndClearingShowsAllAgain() {
        addNote("2026-05-01", "Buy milk", "biasa");
        addNote("2026-05-02", "Milk the goat", "penting");
        addNote("2026-05-03", "Dentist", "biasa");
        CatatanActivity notes = openFromHome();
        SearchView search = notes.findViewById(R.id.sv_menufrag);

        // "milk" matches "Buy milk" and "Milk the goat" regardless of case, still newest first;
        // "holiday" then matches nothing and an empty query brings all three back.
        search.setQuery("milk", false);
        TestSupport.settle();
        assertEquals(List.of("02/05/2026 Milk the goat " + R.drawable.ic_baseline_star_24,
                "01/05/2026 Buy milk " + R.drawable.ic_baseline_description_24), shown(notes));

        search.setQuery("holiday", false);
        TestSupport.settle();
        assertTrue(shown(notes).isEmpty());

        search.setQuery("", false);
        TestSupport.settle();
        assertEquals(3, shown(notes).size());
    }

    @Test
    public void tappingANoteShowsItsDateAndFullText() {
        addNote("2026-07-04", "Dentist", "biasa");
        addNote("2026-08-21", LONG, "penting");
        CatatanActivity notes = openFromHome();

        // Row 0 is the newest note, 21/08/2026, so the dialog must show that date and the full
        // LONG text.
        TestSupport.rows(notes.findViewById(R.id.rv_pengeluaran)).get(0).findViewById(R.id.card).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("21/08/2026", ((TextView) dialog.findViewById(R.id.tv_tanggal)).getText().toString());
        assertEquals(LONG, ((TextView) dialog.findViewById(R.id.tv_keterangan)).getText().toString());
    }

    private static void addNote(String date, String text, String category) {
        // The month is derived as in TambahCatatanActivity: "2026-03-09" gives 3 - 1 = 2.
        new CalendarDatabase(RuntimeEnvironment.getApplication()).insertNote(
                new Note(0, Integer.parseInt(date.substring(5, 7)) - 1, date, text, category, null));
    }

    /** Opens the notes screen from the home screen's notes icon. */
    private static CatatanActivity openFromHome() {
        MainActivity home = TestSupport.open(MainActivity.class);
        home.findViewById(R.id.iv_catatan).performClick();
        return (CatatanActivity) TestSupport.follow(home);
    }

    /** Each row as "date text icon". */
    private static List<String> shown(CatatanActivity notes) {
        List<String> shown = new ArrayList<>();
        for (View row : TestSupport.rows(notes.findViewById(R.id.rv_pengeluaran))) {
            ImageView icon = row.findViewById(R.id.iv_warna);
            shown.add(((TextView) row.findViewById(R.id.tvlv_tanggal)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tvlv_name)).getText() + " "
                    + shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        return shown;
    }
}
