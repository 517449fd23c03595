/*
 * Drives MainActivity's note screens through Robolectric: tapping a calendar day, adding, editing
 * and deleting notes, then backing up and restoring them. Each test starts from TestSupport.reset
 * and acts on the real views. It waits with TestSupport.settle wherever background loaders must
 * deliver, then checks the result both on screen and directly in the catatan table. The helpers
 * addNote and notes go to CalendarDatabase without the UI, so seeding and checking do not depend
 * on the screens under test. Rows are compared as "id|month|date|text|category" strings, with
 * month in Calendar's zero-based numbering.
 */
package com.drasato.calendarinternationaldays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.CalendarDatabase;
import app.calendar.model.Note;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void addingANoteOnAPickedDaySavesItListsItAndMarksTheDay() throws Exception {
        MainActivity main = TestSupport.open(MainActivity.class);
        Calendar day = Calendar.getInstance();
        // Picks the 15th, or the 16th when today is the 15th, so the tapped day is in the current
        // month but is never today; e.g. on the 15th it taps the 16th.
        day.set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH) == 15 ? 16 : 15);
        TestSupport.tapDay(main.getWindow().getDecorView(), day);
        main.findViewById(R.id.fab_add).performClick();
        Activity add = TestSupport.follow(main);
        ((EditText) add.findViewById(R.id.et_keterangan)).setText("Dentist");
        add.findViewById(R.id.rb_penting).performClick();
        add.findViewById(R.id.btn_simpan).performClick();
        // Saving reloads the list and the markers in the background, so the checks below must wait
        // for them.
        TestSupport.settle();

        List<String> saved = notes();
        assertEquals(1, saved.size());
        // The generated id is not known, so only the tail is matched; a March note must end with
        // "|2|<yyyy-MM-dd>|Dentist|penting" because Calendar.MONTH counts from zero.
        assertTrue(saved.get(0), saved.get(0).endsWith("|" + day.get(Calendar.MONTH) + "|" + date(day) + "|Dentist|penting"));
        assertTrue(add.isFinishing());
        List<View> rows = TestSupport.rows(main.findViewById(R.id.rv_catatan));
        assertEquals(1, rows.size());
        assertEquals("Dentist", ((TextView) rows.get(0).findViewById(R.id.tvlv_name)).getText().toString());
        ImageView icon = rows.get(0).findViewById(R.id.iv_warna);
        // Robolectric's drawable shadow records the resource the icon was made from, which tells
        // the penting star apart from other icons.
        assertEquals(R.drawable.ic_baseline_star_24, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The picked day must carry the black star marker, written as "day:drawable id", e.g.
        // "15:" followed by the resource id.
        assertTrue(TestSupport.markers(main.findViewById(R.id.calendarView))
                .contains(day.get(Calendar.DAY_OF_MONTH) + ":" + R.drawable.ic_baseline_star_black_24));
    }

    @Test
    public void savingAnEmptyDescriptionKeepsTheScreenOpenWithAnError() {
        MainActivity main = TestSupport.open(MainActivity.class);
        main.findViewById(R.id.fab_add).performClick();
        Activity add = TestSupport.follow(main);
        add.findViewById(R.id.btn_simpan).performClick();

        // Saving with no text puts the tidak_boleh_kosong string on the field as its error, leaves
        // the screen open and writes nothing.
        assertEquals(add.getString(R.string.tidak_boleh_kosong), ((EditText) add.findViewById(R.id.et_keterangan)).getError().toString());
        assertFalse(add.isFinishing());
        assertTrue(notes().isEmpty());
    }

    @Test
    public void editingANoteFromTheDayListUpdatesTheSameRow() {
        Calendar today = Calendar.getInstance();
        addNote(today, "Old text", "penting");
        // split takes a regular expression, so the pipe is escaped; field 0 is the row id, kept to
        // prove that the edit reuses the row.
        String id = notes().get(0).split("\\|")[0];
        MainActivity main = TestSupport.open(MainActivity.class);
        // The seeded note is dated today, so it is the one row shown on opening; its detail dialog
        // holds the edit button.
        openDetail(main).findViewById(R.id.ib_edit_lldiskon).performClick();
        Activity edit = TestSupport.follow(main);
        EditText text = edit.findViewById(R.id.et_keterangan);
        assertEquals("Old text", text.getText().toString());
        text.setText("New text");
        edit.findViewById(R.id.rb_biasa).performClick();
        edit.findViewById(R.id.btn_simpan).performClick();
        TestSupport.settle();

        // Exactly one row with the old id and the new text and category: an edit that inserted a
        // second row would fail here.
        assertEquals(List.of(id + "|" + today.get(Calendar.MONTH) + "|" + date(today) + "|New text|biasa"), notes());
        List<View> rows = TestSupport.rows(main.findViewById(R.id.rv_catatan));
        assertEquals(1, rows.size());
        assertEquals("New text", ((TextView) rows.get(0).findViewById(R.id.tvlv_name)).getText().toString());
    }

    @Test
    public void deletingANoteFromTheDayListRemovesItAfterConfirmation() {
        addNote(Calendar.getInstance(), "Call mum", "biasa");
        MainActivity main = TestSupport.open(MainActivity.class);
        openDetail(main).findViewById(R.id.ib_hapus_lldiskon).performClick();
        // Confirms the deletion in the dialog that the delete button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tambahmenu_ltpajak).performClick();

        assertTrue(notes().isEmpty());
        // The toast is checked before settling because ShadowToast keeps the latest one; the list
        // only empties after the reload that settle lets finish.
        assertEquals(main.getString(R.string.catatan_sudah_terhapus), ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertTrue(TestSupport.rows(main.findViewById(R.id.rv_catatan)).isEmpty());
    }

    @Test
    public void restoringABackupBringsBackTheSavedNotesAndRestartsTheApp() {
        Calendar today = Calendar.getInstance();
        // The backup taken next holds only "Kept"; "Later" is added after it and must be gone once
        // that backup is restored.
        addNote(today, "Kept", "biasa");
        Activity backup = TestSupport.open(BackupActivity.class);
        ((EditText) backup.findViewById(R.id.et_name)).setText("mine");
        backup.findViewById(R.id.btn_save_lbackup).performClick();
        addNote(today, "Later", "penting");

        Activity restore = TestSupport.open(RestoreActivity.class);
        ((EditText) restore.findViewById(R.id.et_name)).setText("mine");
        restore.findViewById(R.id.btn_restore).performClick();

        List<String> left = notes();
        assertEquals(1, left.size());
        assertTrue(left.get(0), left.get(0).endsWith("|Kept|biasa"));
        // After restoring, the screen starts SplashActivity so the app runs again.
        assertEquals(SplashActivity.class.getName(), shadowOf(restore).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoreNeedsTheNameOfAnExistingBackup() {
        addNote(Calendar.getInstance(), "Stays", "biasa");
        Activity restore = TestSupport.open(RestoreActivity.class);
        EditText name = restore.findViewById(R.id.et_name);
        restore.findViewById(R.id.btn_restore).performClick();
        assertEquals(restore.getString(R.string.tidak_boleh_kosong), name.getError().toString());

        name.setText("nothing-saved");
        restore.findViewById(R.id.btn_restore).performClick();
        // A name with no saved backup gives the generic error toast and leaves the data as it was.
        assertEquals(restore.getString(R.string.terjadi_suatu_kesalahan_silahkan_ulangi), ShadowToast.getTextOfLatestToast());
        assertEquals(1, notes().size());
        // String.valueOf turns a null intent into "null", so this passes both when nothing was
        // started and when some other screen was.
        assertFalse(String.valueOf(shadowOf(restore).getNextStartedActivity()).contains(SplashActivity.class.getName()));
    }

    /**
     * Requires the list to show exactly one row, taps its card and returns the dialog that the tap
     * opened.
     */
    private static Dialog openDetail(MainActivity main) {
        List<View> rows = TestSupport.rows(main.findViewById(R.id.rv_catatan));
        assertEquals(1, rows.size());
        rows.get(0).findViewById(R.id.card).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The yyyy-MM-dd text that the tests store and expect, formatted in the default time zone.
     */
    private static String date(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /**
     * Writes a note straight to the database with the day's month and date, passing 0 as the id
     * and null as the last field.
     */
    private static void addNote(Calendar day, String text, String category) {
        new CalendarDatabase(RuntimeEnvironment.getApplication())
                .insertNote(new Note(0, day.get(Calendar.MONTH), date(day), text, category, null));
    }

    /** Each row of table catatan as "id|month|date|text|category". */
    private static List<String> notes() {
        List<String> rows = new ArrayList<>();
        CalendarDatabase db = new CalendarDatabase(RuntimeEnvironment.getApplication());
        // SELECT * is read by column position, so the string follows the table's column order;
        // ordering by id keeps rows in insertion order.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT * FROM catatan ORDER BY id_catatan", null)) {
            while (c.moveToNext()) {
                rows.add(c.getInt(0) + "|" + c.getInt(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
            }
        }
        db.close();
        return rows;
    }
}
