/*
 * Checks the settings screen and the screens it opens: navigation from each row, rating and
 * sharing, copying the database as a named backup, wiping notes by date, sending a message and the
 * help page. Tests click real views and read the intents each screen starts from Robolectric's
 * shadow. They check the catatan table through a CalendarDatabase helper opened outside the UI.
 * Wipe data is seeded relative to today, so the expected survivors hold on any date. The helpers
 * sent and wipe hold the chooser unwrapping and the confirm-and-restart steps that several tests
 * share.
 */
package com.drasato.calendarinternationaldays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.CalendarDatabase;
import app.calendar.model.Note;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * The store page that both the rating link and the shared text must point to.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.drasato.calendarinternationaldays";

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void settingsRowsOpenTheirScreensRateShareAndGoBack() {
        Activity settings = TestSupport.open(PengaturanActivity.class);
        // rows and screens are parallel arrays: the row at index i must start the activity at
        // index i, e.g. tv_backup opens BackupActivity.
        int[] rows = {R.id.tv_langganan, R.id.tv_backup, R.id.tv_restore, R.id.tv_hapusdata, R.id.tv_contact, R.id.tv_tentang};
        Class<?>[] screens = {VersionActivity.class, BackupActivity.class, RestoreActivity.class, HapusActivity.class, HubungiActivity.class, BantuanActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }

        settings.findViewById(R.id.tv_rating).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        settings.findViewById(R.id.tv_share).performClick();
        Intent share = sent(settings);
        assertEquals(settings.getString(R.string.app_link), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void backupCopiesTheDatabaseUnderTheTypedNameAndNeedsAName() throws Exception {
        addNote(0, "Backed up");
        Activity backup = TestSupport.open(BackupActivity.class);
        EditText name = backup.findViewById(R.id.et_name);
        backup.findViewById(R.id.btn_save_lbackup).performClick();
        assertEquals(backup.getString(R.string.tidak_boleh_kosong), name.getError().toString());
        // list() returns null when the folder was never created, so both null and an empty listing
        // mean that no backup was written.
        String[] files = backupDir(backup).list();
        assertTrue(files == null || files.length == 0);

        name.setText("mine");
        backup.findViewById(R.id.btn_save_lbackup).performClick();
        File copy = new File(backupDir(backup), "mine.db");
        // The backup must be a byte-for-byte copy of calendar.db, named after the typed text plus
        // ".db"; afterwards the field is cleared.
        assertArrayEquals(Files.readAllBytes(backup.getDatabasePath("calendar.db").toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("", name.getText().toString());

        // A name naming a folder that does not exist cannot be written: the copy fails, and so says the screen.
        name.setText("no/such/folder");
        backup.findViewById(R.id.btn_save_lbackup).performClick();
        assertEquals(backup.getString(R.string.backup_gagal_periksa_izin_dan_coba_lagi), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wipeRemovesUpcomingThenPastThenAllNotesAndRestartsTheApp() {
        // Notes for yesterday, today and tomorrow by the device clock; each month follows the
        // shifted date, so near a month's edge a note gets the neighbouring month.
        addNote(-1, "Yesterday");
        addNote(0, "Today");
        addNote(1, "Tomorrow");

        wipe(R.id.cb_belum);
        // Removing upcoming notes drops only "Tomorrow"; the list is sorted by text, so "Today"
        // comes before "Yesterday".
        assertEquals(List.of("Today", "Yesterday"), notes());
        wipe(R.id.cb_telah);
        // Removing past notes then drops "Yesterday", so today's note counts as neither past nor
        // upcoming.
        assertEquals(List.of("Today"), notes());
        wipe(R.id.cb_semua);
        assertEquals(List.of(), notes());
    }

    @Test
    public void wipeWithNothingChosenOnlyAsksToChoose() {
        addNote(0, "Today");
        Activity wipe = TestSupport.open(HapusActivity.class);
        wipe.findViewById(R.id.btn_delete_lsusun).performClick();

        assertEquals(wipe.getString(R.string.pilih_dahulu_data_yang_ingin_dihapus), ShadowToast.getTextOfLatestToast());
        // With no checkbox ticked, no confirmation dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of("Today"), notes());
    }

    @Test
    public void contactSendsTheMessageThroughAChooserAndCloses() {
        Activity contact = TestSupport.open(HubungiActivity.class);
        ((EditText) contact.findViewById(R.id.et_messageemailct)).setText("The app is great");
        contact.findViewById(R.id.btn_sendemailct).performClick();

        Intent mail = sent(contact);
        assertEquals(contact.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The app is great", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(contact.isFinishing());
    }

    @Test
    public void helpShowsItsTextFullScreenAndBackCloses() {
        Activity help = TestSupport.open(BantuanActivity.class);
        // The help window must carry FLAG_FULLSCREEN in its layout flags.
        assertTrue((help.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(shownTexts(help.getWindow().getDecorView(), new ArrayList<>()).contains(help.getString(R.string.label_help_text)));

        help.onBackPressed();
        assertTrue(help.isFinishing());
    }

    /** The ACTION_SEND intent inside the chooser that the screen started last. */
    private static Intent sent(Activity from) {
        // The share row and the contact screen both wrap an ACTION_SEND intent in a chooser; this
        // checks both actions and returns the inner intent so its extras can be read.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        return inner;
    }

    private static void wipe(int option) {
        // Clears earlier toasts so that the success toast checked below comes from this round.
        ShadowToast.reset();
        Activity wipe = TestSupport.open(HapusActivity.class);
        wipe.findViewById(option).performClick();
        wipe.findViewById(R.id.btn_delete_lsusun).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();

        assertEquals(wipe.getString(R.string.data_berhasil_dihapus), ShadowToast.getTextOfLatestToast());
        assertTrue(wipe.isFinishing());
        // Every wipe closes the screen and starts SplashActivity again.
        assertEquals(SplashActivity.class.getName(), shadowOf(wipe).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Walks the view tree depth first and collects the text of each TextView that is shown,
     * including subclasses such as buttons; hidden text is skipped.
     */
    private static List<String> shownTexts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static File backupDir(Context context) {
        // Builds the folder the backup screen writes into from the external storage root, a fixed
        // path segment and the R.string.data text; it must match the app's own path for the checks
        // above to find the copy.
        return new File(Environment.getExternalStorageDirectory() + "/" + "/2131820576/" + context.getString(R.string.data) + "/");
    }

    private static void addNote(int daysFromToday, String text) {
        Calendar day = Calendar.getInstance();
        // Calendar.add carries across month and year ends, e.g. -1 on the first of a month gives
        // the last day of the month before.
        day.add(Calendar.DAY_OF_YEAR, daysFromToday);
        new CalendarDatabase(RuntimeEnvironment.getApplication()).insertNote(
                new Note(0, day.get(Calendar.MONTH), new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), text, "biasa", null));
    }

    /** The descriptions in table catatan, sorted. */
    private static List<String> notes() {
        List<String> texts = new ArrayList<>();
        CalendarDatabase db = new CalendarDatabase(RuntimeEnvironment.getApplication());
        // Sorting by description keeps the expected lists independent of insertion order and ids.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT keterangan_catatan FROM catatan ORDER BY keterangan_catatan", null)) {
            while (c.moveToNext()) {
                texts.add(c.getString(0));
            }
        }
        db.close();
        return texts;
    }
}
