/*
 * Checks the acara seed data that a fresh CalendarDatabase creates and the upgrade from schema
 * version 2 to 3, under Robolectric with the application as context. The first test opens a new
 * database and checks every acara row, then three known rows; the second writes a version-2 file
 * by hand and opens it through the helper so that the upgrade runs.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drasato.calendarinternationaldays.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CalendarDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * COUNT(*) always yields exactly one row, so moveToFirst needs no check.
     */
    private static long count(SQLiteDatabase db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }

    @Test
    public void newInstallSeedsEveryInternationalDayOnceWithItsDateTextAndColour() {
        SQLiteDatabase db = new CalendarDatabase(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM acara", null);
        Set<Integer> ids = new HashSet<>();
        while (cursor.moveToNext()) {
            // Set.add returns false for an id already seen, so a duplicate id fails here.
            assertTrue(ids.add(cursor.getInt(0)));
            assertTrue(cursor.getInt(1) >= 0 && cursor.getInt(1) <= 11);
            assertTrue(cursor.getInt(2) >= 1 && cursor.getInt(2) <= 31);
            assertTrue(cursor.getString(3).length() > 0);
            assertTrue(Set.of("merah", "hijau", "kuning").contains(cursor.getString(4)));
        }
        cursor.close();
        // 142 distinct ids, with every row having passed the range and colour checks above.
        assertEquals(142, ids.size());

        // New Year (the 1st of the 1st month), Christmas and the day with id 139 (2 December).
        cursor = db.rawQuery("SELECT bulan_acara, tanggal_acara, keterangan_acara, tipe_acara FROM acara WHERE id_acara IN (1, 6, 139) ORDER BY id_acara", null);
        String[][] expected = {{"0", "1", context.getString(R.string.new_year_day), "merah"},
                {"11", "25", context.getString(R.string.hari_natal), "merah"},
                {"11", "2", context.getString(R.string.hari_penghapusan_perbudakan), "hijau"}};
        for (String[] row : expected) {
            cursor.moveToNext();
            for (int i = 0; i < 4; i++) {
                assertEquals(row[i], cursor.getString(i));
            }
        }
        cursor.close();
    }

    @Test
    public void upgradeFromVersion2SeedsTheDaysAgainAndDropsTheNotes() {
        // The old file is written under the name "calendar.db" so the helper below opens it, finds
        // version 2 and runs its upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("calendar.db"), null);
        old.execSQL("CREATE TABLE acara(id_acara INTEGER PRIMARY KEY, bulan_acara INTEGER, tanggal_acara INTEGER, keterangan_acara TEXT, tipe_acara TEXT)");
        old.execSQL("INSERT INTO acara VALUES (1, 0, 1, 'Old text', 'merah')");
        old.execSQL("CREATE TABLE catatan(id_catatan INTEGER PRIMARY KEY, bulan_catatan INTEGER, tanggal_catatan TEXT, keterangan_catatan TEXT, tipe_catatan TEXT, ulang_catatan TEXT)");
        old.execSQL("INSERT INTO catatan VALUES (1, 0, '2026-01-01', 'Old note', 'biasa', NULL)");
        old.setVersion(2);
        old.close();

        // Afterwards the version is 3, acara holds all 142 seeded rows with row 1's old text
        // replaced, and catatan holds no rows.
        SQLiteDatabase db = new CalendarDatabase(context).getReadableDatabase();
        assertEquals(3, db.getVersion());
        assertEquals(142, count(db, "acara"));
        assertEquals(0, count(db, "catatan"));
        Cursor cursor = db.rawQuery("SELECT keterangan_acara FROM acara WHERE id_acara = 1", null);
        cursor.moveToFirst();
        assertEquals(context.getString(R.string.new_year_day), cursor.getString(0));
        cursor.close();
    }
}
