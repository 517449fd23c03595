/*
 * Launches the app from its launcher intent and follows each started screen until MainActivity,
 * then checks the calendar's markers against the acara table. installProviders registers the
 * manifest's content providers first. saveScreen writes an image of each screen the loop opens.
 * The @Config qualifiers fix the screen size and density, so the saved images come out the same
 * size on each run.
 */
package com.drasato.calendarinternationaldays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.applandeo.materialcalendarview.CalendarView;

import com.drasato.calendarinternationaldays.utils.IntroAdmob;

import app.calendar.CalendarDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

/**
 * Starts the app as Android does and follows it from the launcher to MainActivity, saving a PNG of
 * every screen under target/screens. It is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /** The host's part that Robolectric skips: the providers the manifest declares. */
    static void installProviders() throws Exception {
        // Reads the providers declared for the app's package and creates each one with Robolectric
        // under its authority, loading its class by name.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ProviderInfo[] providers = pm.getPackageInfo("com.drasato.calendarinternationaldays", PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    static File saveScreen(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must be set up first; a
        // zero width or height makes createBitmap fail.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
        return file;
    }

    @Test
    public void launcherLeadsToMainActivityWithTheMonthsMarkers() throws Exception {
        // The app's Application class must be IntroAdmob.
        assertTrue(RuntimeEnvironment.getApplication() instanceof IntroAdmob);
        installProviders();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.drasato.calendarinternationaldays");
        Activity activity = null;
        // Each pass builds the screen the last intent names, lets the main looper run posted work,
        // saves an image named by step and class, e.g. "0-" plus the first screen's simple name,
        // and takes the next intent; the loop stops at MainActivity or when a screen starts
        // nothing.
        for (int step = 0; intent != null && !(activity instanceof MainActivity); step++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            saveScreen(activity, step + "-" + screen.getSimpleName());
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(activity instanceof MainActivity);
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        Calendar today = Calendar.getInstance();
        // The calendar opens on the current month.
        assertEquals(today.get(Calendar.MONTH), calendar.getCurrentPageDate().get(Calendar.MONTH));
        // Every international day of this month carries the marker of its colour.
        Cursor days = new CalendarDatabase(activity).getReadableDatabase().rawQuery(
                "SELECT tanggal_acara, tipe_acara FROM acara WHERE bulan_acara = ?", new String[]{String.valueOf(today.get(Calendar.MONTH))});
        List<String> markers = TestSupport.markers(calendar);
        // At least one event must exist this month, or the loop below would check nothing.
        assertTrue(days.getCount() > 0);
        while (days.moveToNext()) {
            // Maps the event type to its dot: "merah" to red, "hijau" to green, any other value to
            // yellow; e.g. a red event on the 10th must show up as "10:" plus the red dot's id.
            int dot = days.getString(1).equals("merah") ? R.drawable.ic_brightness_1_red_24dp
                    : days.getString(1).equals("hijau") ? R.drawable.ic_brightness_1_green_24dp : R.drawable.ic_brightness_1_yellow_24dp;
            assertTrue(markers.contains(days.getInt(0) + ":" + dot));
        }
        days.close();
    }
}
