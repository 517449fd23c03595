/*
 * Collects the steps the screen tests share: resetting static test state, opening an activity and
 * draining the main looper, following the activity another one started, and reading the calendar's
 * markers and the list's rows. open and follow both end in settle, so a test sees a screen after
 * its loaders have delivered. tapDay, markers and rows reach into the view tree and library
 * internals, so tests can act and check without hooks in the app.
 */
package com.drasato.calendarinternationaldays;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.applandeo.materialcalendarview.utils.EventImage;
import com.google.android.ump.UserMessagingPlatform;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Shared steps of the app's tests: a clean start, opening screens, waiting for the loaders. */
final class TestSupport {

    /** Robolectric keeps static state between tests: the stand-ins' stores start empty again. */
    static void reset() {
        BillingClient.resetForTesting();
        UserMessagingPlatform.resetForTesting();
        ShadowLog.clear();
        ShadowToast.reset();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume and makes the activity visible; settle then lets its
        // loaders finish before the caller reads views.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** Lets the AsyncTask loaders finish their background work and deliver to the main thread. */
    static void settle() {
        // Ten rounds of idling the main looper with a 30 ms pause give background work about 300
        // ms to post its results, and the final idle runs what was posted during the last pause;
        // slower work will not be seen.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Rethrows unchecked so that callers need not declare the interruption.
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the given one started last, opened as Android would open it. */
    static Activity follow(Activity from) {
        // Takes the started intent off the queue and passes it on, so its extras reach the new
        // screen; if nothing was started, next is null and this call fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Each marker of the calendar as "day:drawable id". */
    static List<String> markers(CalendarView calendar) throws Exception {
        // The markers sit in CalendarView's private calendarProperties field, which is read here
        // by reflection.
        Field field = CalendarView.class.getDeclaredField("calendarProperties");
        field.setAccessible(true);
        List<String> result = new ArrayList<>();
        for (EventDay day : ((CalendarProperties) field.get(calendar)).getEventDays()) {
            EventImage image = day.getImageDrawable$library_release();
            // Every marker must be a drawable resource image or the cast fails; e.g. a star on the
            // 15th becomes "15:" followed by its id.
            result.add(day.getCalendar().get(Calendar.DAY_OF_MONTH) + ":" + ((EventImage.EventImageResource) image).getDrawableRes());
        }
        return result;
    }

    /** Taps the day's cell on the calendar page that shows its month. */
    static void tapDay(View root, Calendar day) {
        // The calendar holds a grid for each page, including pages of other months, so every grid
        // is searched.
        for (GridView grid : grids(root, new ArrayList<>())) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                Calendar cell = Calendar.getInstance();
                cell.setTime((Date) grid.getItemAtPosition(i));
                View view = grid.getChildAt(i);
                // A cell matches only when it is shown, has the same year and day of year, and
                // falls in the month of the page on screen; this skips copies of the date on
                // neighbouring pages and days of other months drawn at a page's edges.
                if (view.isShown() && cell.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                        && cell.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
                        && cell.get(Calendar.MONTH) == ((CalendarView) root.findViewById(R.id.calendarView)).getCurrentPageDate().get(Calendar.MONTH)) {
                    grid.performItemClick(view, i, i);
                    settle();
                    return;
                }
            }
        }
        // Reached when no shown cell of the current page holds the day, e.g. a day of another
        // month.
        throw new AssertionError("No cell for " + day.getTime());
    }

    private static List<GridView> grids(View view, List<GridView> found) {
        // Collects GridViews depth first without looking inside them.
        if (view instanceof GridView) {
            found.add((GridView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                grids(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Lays the list out and returns its rows' views. */
    static List<View> rows(RecyclerView list) {
        // Measures the list 720 px wide and at most 5000 px tall and lays it out, so it creates
        // row views for the items that fit; rows below that height are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
