/*
 * Holds shared formatter instances created once when the class loads, so each pattern, and the
 * default locale it uses, is fixed at that time. VersionActivity uses dateTimeFormat both to
 * format the purchase time and to parse the payment date, so that text must follow this pattern.
 */
package com.drasato.calendarinternationaldays.utils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class DateFormats {
    public static final SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMMM yyyy");
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    /**
     * hh is the 1 to 12 hour with no AM/PM marker, so 13:05:09 prints as 01:05:09; timeFormat
     * behaves the same way.
     */
    public static final SimpleDateFormat timeWithSecondsFormat = new SimpleDateFormat("hh:mm:ss");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");

    public static final DateFormat weekdayDateFormat = new SimpleDateFormat("EEEE, dd/MM/yyyy");
    public static final  DateFormat fullDateFormat = DateFormat.getDateInstance(DateFormat.FULL);
    public static final  DateFormat longDateFormat = DateFormat.getDateInstance(DateFormat.LONG);
    public static final  DateFormat mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    public static final  DateFormat shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);


    public static final DateFormat localMediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    /**
     * Groups thousands and keeps up to three decimals, so 1234.5678 prints as 1,234.568 with the
     * default symbols.
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("#,##0.###");
}
