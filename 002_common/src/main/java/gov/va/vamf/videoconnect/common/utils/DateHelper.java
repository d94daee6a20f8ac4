/*
 * Converts between java.util.Date and text in several fixed patterns, does date arithmetic with
 * Calendar and Joda-Time, and handles VistA dates, whose date part can be seven digits (yyyMMdd)
 * or eight (yyyyMMdd). Most parsing goes through parse, which builds a new SimpleDateFormat for
 * each call and wraps ParseException in RuntimeException. Most formatting goes through format,
 * which returns "" for a null date. The VistA methods convert between the seven- and eight-digit
 * forms by adding or subtracting VISTA_DATE_OFFSET, and they read the HHmmss fraction after the
 * dot with getHours, getMinutes and getSeconds. Every method is static and no state is shared; the
 * "now" methods read the system clock and default time zone on each call.
 */
package gov.va.vamf.videoconnect.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.DateMidnight;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Duration;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Seconds;
import org.joda.time.Years;

public class DateHelper {
    private static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy";
    private static final String DEFAULT_DATETIME_FORMAT = "MM/dd/yyyy HH:mm:ss";
    private static final String DEFAULT_DATETIMEMILLIS_FORMAT = "MM-dd-yyyy HH:mm:ss,SSS";
    public static final String VISTA_DATETIME_FORMAT = "yyyyMMdd.HHmmss";
    public static final String VISTA_DOB_DATE_FORMAT = "yyyyMMdd";
    public static final String REPORT_DATE_FORMAT = "MMM dd, yyyy";
    public static final String REPORT_DETAILED_DATE_FORMAT = "dd MMM yyyy @ HHmm";
    public static final String REPORT_DETAILED_DATE_FORMAT_NO_TIME = "dd MMM yyyy";
    private static final String DEFAULT_DATETIME_NOSECONDS_FORMAT = "MM/dd/yyyy HH:mm";
    /**
     * Adding this to a seven-digit yyyMMdd value gives the eight-digit yyyyMMdd form, and
     * subtracting it reverses that: 3100621 + 17000000 = 20100621, which is June 21, 2010.
     */
    static final int VISTA_DATE_OFFSET = 17000000;

    /**
     * Returns a date object from a String datetime with default format description.
     *
     * @return Date
     */
    public static Date parseDate(String date) {
        return parse(date, DEFAULT_DATE_FORMAT);
    }

    /**
     * Returns a date object from a String datetime with default format description.
     */
    public static Date parseDateTime(String date) {
        return parse(date, DEFAULT_DATETIME_FORMAT);
    }

    public static Date parseDateTimeWithMilliseconds(String date) {
        return parse(date, DEFAULT_DATETIMEMILLIS_FORMAT);
    }

    /**
     * A null input returns null through parse, and text that does not match the pattern also
     * returns null instead of throwing. The pattern expects an eight-digit year part, so
     * seven-digit VistA dates belong to parseVistaDate or parseVistaDateTime.
     */
    public static Date parseVistaDateTimeOrNull(String date) {
        try {
            return parse(date, VISTA_DATETIME_FORMAT);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Returns a date object from a String datetime with given format description.
     *
     * @return Date
     */
    public static Date parse(String date, String format) {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. It
        // is lenient by default, so "02/30/2020" rolls over to March 1, and parse(String) ignores
        // any text after the matched part.
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date dt = null;
        if (date != null) {
            try {
                dt = df.parse(date);
            } catch (ParseException e) {
                // A null input skips parsing and returns null. Text that does not match surfaces
                // as an unchecked RuntimeException that wraps the ParseException.
                throw new RuntimeException(e);
            }
        }
        return dt;
    }

    /**
     * Returns a date string from a date object with default format description.
     *
     * @return String
     */
    public static String formatDate(Date date) {
        return format(date, DEFAULT_DATE_FORMAT);
    }

    /**
     * Returns a datetime string from a date object with default format description.
     */
    public static String formatDateTime(Date date) {
        return format(date, DEFAULT_DATETIME_FORMAT);
    }

    public static String formatDateTimeWithMilliseconds(Date date) {
        return format(date, DEFAULT_DATETIMEMILLIS_FORMAT);
    }

    public static String formatDateTimeInVistaFormat(Date date) {
        return format(date, VISTA_DATETIME_FORMAT);
    }

    public static String formatDateTimeInReportFormat(Date date) {
        return format(date, REPORT_DATE_FORMAT);
    }

    public static String formatDateTimeInReportDetailedFormat(Date date) {
        return format(date, REPORT_DETAILED_DATE_FORMAT);
    }

    /**
     * Returns true if left date &gt;= right date
     *
     * @param left Date
     * @param right Date
     * @return Boolean
     */
    public static boolean greaterThanOrEqual(Date left, Date right) {
        // Only the calendar day matters: both dates are cut to midnight in the default zone, so
        // 10:00 and 08:00 on the same day compare as equal and the result is true. Both arguments
        // must be non-null.
        Date l = beginOfDate(left);
        Date r = beginOfDate(right);
        return (l.getTime() >= r.getTime());
    }

    /**
     * Returns a date string using given format description.
     *
     * @param date Date
     * @param format String
     * @return String
     */
    public static String format(Date date, String format) {
        // Callers get an empty string, never null, for a missing date.
        if (date == null) {
            return "";
        }
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    public static String formatDateTimeNoSeconds(Date date) {
        return format(date, DEFAULT_DATETIME_NOSECONDS_FORMAT);
    }

    public static long dateToSeconds(Date date) {
        // Integer division truncates toward zero, so 1,999 ms gives 1 second and -1,500 ms gives
        // -1.
        long milliseconds = date.getTime();
        return milliseconds / 1000;
    }

    public static Date dateFromSeconds(long seconds) {
        // Seconds beyond about Long.MAX_VALUE / 1000 overflow silently when multiplied.
        long milliseconds = seconds * 1000;
        return new Date(milliseconds);
    }

    public static Date dateFromSeconds(double seconds) {
        // The cast drops the fraction, so 12.9 seconds becomes 12 and -12.9 becomes -12.
        return dateFromSeconds((long) seconds);
    }

    public static Date parseVistaDate(String date) {
        Date dt = null;
        if (date != null) {
            // Any time part after the dot is discarded, so the result is midnight of the date. For
            // example, "3100621.1405" gives 3100621, then 20100621, then June 21, 2010 00:00.
            String[] timeParts = date.split("\\.");
            date = timeParts[0];
            int dateAsInt = Integer.parseInt(date);
            // The length is checked on the int form, so leading zeros in the text do not count.
            // Non-digit text throws NumberFormatException from parseInt before this point.
            if (Integer.toString(dateAsInt).length() == 7) {
                dateAsInt = dateAsInt + VISTA_DATE_OFFSET;
            }
            date = Integer.toString(dateAsInt);
            dt = parse(date, "yyyyMMdd");
        }
        return dt;
    }

    public static Date getPreviousMonth() {
        Calendar cal = Calendar.getInstance();
        // Calendar clamps the day of month, so March 31 minus one month gives the last day of
        // February.
        cal.add(Calendar.MONTH, -1);
        return cal.getTime();
    }

    public static Date get3MonthsFromNow() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 3);
        return cal.getTime();
    }

    /*
     ********************************************************************
     * get the x day from now based on the amount parameter, can be set negative or positive
     *
     ********************************************************************
     */

    public static Date xDaysFromNow(int amount) {
        Calendar cal = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries into the year. For example, Dec 30 plus 5 days gives Jan 4
        // of the next year, and a negative amount moves backward.
        cal.add(Calendar.DAY_OF_YEAR, amount);
        return cal.getTime();
    }

    /*
     ********************************************************************
     * get the date x days before now
     *
     ********************************************************************
     */

    public static Date xDaysBeforeNow(int amount) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -amount);
        return cal.getTime();
    }

    public static Date get6MonthsAgo() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -6);
        return cal.getTime();
    }

    public static Date get3MonthsAgo() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -3);
        return cal.getTime();
    }

    public static Date get30DaysFromNow() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 30);
        return cal.getTime();
    }

    public static Date get120DaysFromNow() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 120);
        return cal.getTime();
    }

    public static Date get90DaysFromNow() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 90);
        return cal.getTime();
    }

    public static int calculateDeltaInYears(Date a, Date b) {
        DateTime jodaDateA = new DateTime(a);
        DateTime jodaDateB = new DateTime(b);
        // Joda counts whole years and is negative when b is before a. For example, 2000-06-15 to
        // 2010-06-14 gives 9.
        return Years.yearsBetween(jodaDateA, jodaDateB).getYears();
    }

    public static int calculateDeltaInMonth(Date a, Date b) {
        DateTime jodaDateA = new DateTime(a);
        DateTime jodaDateB = new DateTime(b);
        return Months.monthsBetween(jodaDateA, jodaDateB).getMonths();
    }

    public static int calculateDeltaInDays(Date a, Date b) {
        DateTime jodaDateA = new DateTime(a);
        DateTime jodaDateB = new DateTime(b);
        // Only whole days count, time of day included. For example, 10:00 one day to 09:00 the
        // next gives 0.
        return Days.daysBetween(jodaDateA, jodaDateB).getDays();
    }

    public static int calculateDeltaInMinutes(Date a, Date b) {
        DateTime jodaA = new DateTime(a);
        DateTime jodaB = new DateTime(b);
        return Minutes.minutesBetween(jodaA, jodaB).getMinutes();
    }

    public static int calculateDeltaInSeconds(Date a, Date b) {
        DateTime jodaA = new DateTime(a);
        DateTime jodaB = new DateTime(b);
        return Seconds.secondsBetween(jodaA, jodaB).getSeconds();
    }

    public static long calculateDeltaInMillis(Date a, Date b) {
        DateTime jodaDateA = new DateTime(a);
        DateTime jodaDateB = new DateTime(b);
        // The result is the signed gap b minus a in milliseconds, so it is negative when b is
        // earlier.
        Duration duration = new Duration(jodaDateA, jodaDateB);
        return duration.getMillis();
    }

    public static Date toDate(XMLGregorianCalendar xmlGregorianCalendar) {

        if (xmlGregorianCalendar != null) {
            // A year of 1 is treated as "no date" and yields null, like a null calendar.
            if (xmlGregorianCalendar.getYear() == 1) {
                return null;
            }
            return xmlGregorianCalendar.toGregorianCalendar().getTime();
        }
        return null;
    }

    public static Date parseHL7DateFormat(String xsdDate) {
        Date jDate = null;
        // the order of these formatters is VERY MUCH important
        // first try to parse as yyyyMMddZ

        try {
            // The four patterns are tried in fixed order and the first one that parses without
            // ParseException wins. Since each parse ignores trailing text, moving a shorter
            // pattern earlier changes which pattern matches a longer input.
            DateFormat hl7DateWZoneFormat = new SimpleDateFormat("yyyyMMddZ");
            jDate = hl7DateWZoneFormat.parse(xsdDate);

        } catch (ParseException ex) {
            // Try to parse as yyyyMMddHHmmssZ format
            try {
                DateFormat hl7DateTimeWZoneFormat = new SimpleDateFormat("yyyyMMddHHmmssZ");
                jDate = hl7DateTimeWZoneFormat.parse(xsdDate);
            } catch (ParseException ex1) {

                // try to parse as yyyyMMddHHmmss
                try {
                    DateFormat hl7DateTimeNoZoneFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    jDate = hl7DateTimeNoZoneFormat.parse(xsdDate);

                } catch (ParseException ex2) {

                    // try to parse as yyyyMMdd format

                    try {
                        DateFormat hl7DateFormat = new SimpleDateFormat("yyyyMMdd");
                        jDate = hl7DateFormat.parse(xsdDate);
                    } catch (ParseException ex3) {
                        // When all four patterns fail, the stack trace is printed and null is
                        // returned instead of an exception.
                        ex3.printStackTrace();
                    }
                }
            }
        }
        return jDate;
    }

    public static boolean areEqual(Date dt1, Date dt2) {
        // Equality is to the millisecond. dt1 must be non-null, and a null dt2 also fails inside
        // compareTo.
        return (dt1.compareTo(dt2) == 0);
    }

    public static Date beginOfDate(Date today) {
        // Midnight is taken in the default time zone, so the same instant can map to different
        // days on hosts with different zones.
        return new DateMidnight(today.getTime()).toDate();
    }

    public static Date endOfDay(Date date) {
        if (date == null) {
            return null;
        }
        Date beginningOfDay = beginOfDate(date);
        DateTime jD = new DateTime(beginningOfDay);
        // The result is the next midnight minus one second, i.e. 23:59:59.000. A time such as
        // 23:59:59.500 is later than this value.
        return jD.plusDays(1).minusSeconds(1).toDate();
    }

    public static Date plusDays(Date date, int increment) {
        DateTime dateBeforeIncrement = new DateTime(date);
        return dateBeforeIncrement.plusDays(increment).toDate();
    }

    public static Date plusMinutes(Date date, int minuteIncrement) {
        DateTime dateBeforeIncrement = new DateTime(date);
        return dateBeforeIncrement.plusMinutes(minuteIncrement).toDate();
    }

    public static Date minusMinutes(Date date, int minuteDecrement) {
        DateTime dateBeforeDecrement = new DateTime(date);
        return dateBeforeDecrement.minusMinutes(minuteDecrement).toDate();
    }

    public static Date plusBusinessDays(Date date, int increment) {

        Calendar cal = new GregorianCalendar();
        cal.setTime(date);

        int numNonBusinessDays = 0;
        // Each day stepped over is checked, and every Saturday or Sunday landed on is counted. A
        // zero or negative increment skips the loop, and the date is returned unchanged.
        for (int i = 0; i < increment; i++) {
            cal.add(Calendar.DATE, 1);
            if (isWeekend(cal)) {
                numNonBusinessDays++;

            }
        }
        // add the weekend days
        if (numNonBusinessDays > 0) {
            // The counted weekend days are added in one jump, and then only the final day is
            // checked and pushed one day if it is a weekend. For example, Friday + 1 steps to
            // Saturday (count 1), jumps to Sunday, then moves to Monday. Friday + 2 counts
            // Saturday and Sunday, then jumps 2 days to Tuesday.
            cal.add(Calendar.DATE, numNonBusinessDays);
            if (isWeekend(cal)) {
                cal.add(Calendar.DATE, 1);
            }

        }
        return cal.getTime();
    }

    public static Date minusDays(Date date, int decrement) {
        DateTime dateBeforeDecrement = new DateTime(date);
        return dateBeforeDecrement.minusDays(decrement).toDate();
    }

    public static Date getYesterday() {
        DateTime now = new DateTime();
        return now.minusDays(1).toDate();
    }

    public static Date getToday() {
        DateTime now = new DateTime();
        return now.toDate();
    }

    public static Date getTomorrow() {
        DateTime today = new DateTime();
        return today.plusDays(1).toDate();
    }

    public static Date minusMonths(Date date, int decrement) {
        DateTime dateBeforeDecrement = new DateTime(date);
        return dateBeforeDecrement.minusMonths(decrement).toDate();
    }

    public static String convertDateToVistaFormat(Date date) {
        String vistaFormat = formatDateTimeInVistaFormat(date);
        // Only the date part of "yyyyMMdd.HHmmss" is kept. For example, June 21, 2010 14:05:01
        // gives "20100621.140501", then 20100621, then "3100621". A null date formats to "", which
        // parseInt rejects with NumberFormatException.
        String[] timeParts = vistaFormat.split("\\.");
        String datePart = timeParts[0];
        int dateAsInt = Integer.parseInt(datePart);
        if (Integer.toString(dateAsInt).length() == 8) {
            dateAsInt = dateAsInt - VISTA_DATE_OFFSET;
        }
        return Integer.toString(dateAsInt);

    }

    public static Date parseVistaDateTime(String date) {
        Date dt = null;
        if (date != null) {
            // The date part goes through the same seven-digit conversion as parseVistaDate, and
            // the time fraction is then added to midnight. For example, "3100621.1405" gives June
            // 21, 2010 14:05:00.
            String[] timeParts = date.split("\\.");
            date = timeParts[0];
            int dateAsInt = Integer.parseInt(date);
            if (Integer.toString(dateAsInt).length() == 7) {
                dateAsInt = dateAsInt + VISTA_DATE_OFFSET;
            }
            date = Integer.toString(dateAsInt);
            dt = parse(date, "yyyyMMdd");
            if (timeParts.length > 1) {
                if (timeParts[1] != null) {
                    DateTime dateTime = new DateTime(dt);
                    dateTime = dateTime.plusHours(getHours(timeParts[1]));
                    dateTime = dateTime.plusMinutes(getMinutes(timeParts[1]));
                    dateTime = dateTime.plusSeconds(getSeconds(timeParts[1]));
                    dt = dateTime.toDate();
                }

            }
        }
        return dt;

    }

    public static Date parseGraphDate(String date) {
        Date dt = null;
        if (date != null) {
            // These steps match parseVistaDateTime: the seven-digit date is shifted by the offset,
            // and the HHmmss fraction is added as hours, minutes and seconds.
            String[] timeParts = date.split("\\.");
            date = timeParts[0];
            int dateAsInt = Integer.parseInt(date);
            if (Integer.toString(dateAsInt).length() == 7) {
                dateAsInt = dateAsInt + VISTA_DATE_OFFSET;
            }

            date = Integer.toString(dateAsInt);
            dt = parse(date, "yyyyMMdd");

            if (timeParts.length > 1) {
                if (timeParts[1] != null) {
                    DateTime dateTime = new DateTime(dt);
                    dateTime = dateTime.plusHours(getHours(timeParts[1]));
                    dateTime = dateTime.plusMinutes(getMinutes(timeParts[1]));
                    dateTime = dateTime.plusSeconds(getSeconds(timeParts[1]));
                    dt = dateTime.toDate();
                }
            }
        }
        return dt;

    }

    public static Date parseVistaDefaultDateTIme(String date) {
        if (date != null) {
            // No offset is applied here, so the date part must already be eight-digit yyyyMMdd. A
            // null input returns null.
            String[] timeParts = date.split("\\.");
            String datePart = timeParts[0];
            Date convertedDatePart = parse(datePart, "yyyyMMdd");
            if (timeParts.length > 1) {
                if (timeParts[1] != null) {
                    DateTime dateTime = new DateTime(convertedDatePart);
                    dateTime = dateTime.plusHours(getHours(timeParts[1]));
                    dateTime = dateTime.plusMinutes(getMinutes(timeParts[1]));
                    dateTime = dateTime.plusSeconds(getSeconds(timeParts[1]));
                    convertedDatePart = dateTime.toDate();
                }

            }

            return convertedDatePart;
        }

        return null;
    }

    // private methods
    private static boolean isWeekend(Calendar cal) {
        boolean result = false;
        // The day of week is read in the calendar's own zone, which plusBusinessDays sets to the
        // default zone.
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {

            result = true;
        }
        return result;
    }

    private static int getHours(String time) {

        // VistA time fractions can drop trailing zeros, so a lone digit is read as tens: ".1"
        // means 10 hours. Longer strings take the first two digits.
        if (time.length() == 1) {
            return Integer.parseInt(time + "0");
        }
        if (time.length() >= 2) {
            String hours = time.substring(0, 2);
            return Integer.parseInt(hours);
        }
        return 0;

    }

    private static int getMinutes(String time) {

        if (time.length() >= 3) {
            String minutes = "0";

            // A lone third digit is read as tens, so "143" gives 30 minutes. Strings shorter than
            // three characters give 0.
            if (time.length() == 3) {
                minutes = time.substring(2, 3) + "0";
            }
            if (time.length() >= 4) {
                minutes = time.substring(2, 4);
            }
            return Integer.parseInt(minutes);
        }
        return 0;
    }

    private static int getSeconds(String time) {

        if (time.length() >= 5) {

            String seconds = "0";

            // A lone fifth digit is read as tens, so "14053" gives 30 seconds. A string longer
            // than six characters matches neither branch and gives 0.
            if (time.length() == 5) {
                seconds = time.substring(4, 5) + "0";

            }
            if (time.length() == 6) {
                seconds = time.substring(4, 6);
            }
            return Integer.parseInt(seconds);
        }
        return 0;
    }

    public static String convertDateTimeToVistaDateTimeFormat(Date date) {
        String vistaFormat = formatDateTimeInVistaFormat(date);
        String[] timeParts = vistaFormat.split("\\.");
        String datePart = timeParts[0];
        // This works like convertDateToVistaFormat but keeps the time, and trailing zeros are kept
        // too. For example, June 21, 2010 14:05:00 gives "3100621.140500".
        int dateAsInt = Integer.parseInt(datePart);
        if (Integer.toString(dateAsInt).length() == 8) {
            dateAsInt = dateAsInt - VISTA_DATE_OFFSET;
        }
        String convertedDate = Integer.toString(dateAsInt);
        if (timeParts.length == 2) {
            convertedDate = convertedDate + "." + timeParts[1];
        }
        return convertedDate;
    }

    /**
     * Parse the input string in any VistA date format into a date object.
     *
     * @param date Representing a date in vista's format.
     * @return The parsed date.
     * @see VistADateParser
     */
    public static Date parseAnyVistaDateString(String date) {
        // A new parser is created for each call, so no parser state carries between calls.
        VistADateParser parser = new VistADateParser();
        return parser.parseAnyVistaDateString(date);
    }

    /**
     * Pure VistA Date ==> ie 3100621.140501 convert to a known format vista date, ie 20100621.140501
     *
     * @param pureVistaDateFormat the pure VistA date with a time part
     * @return the converted date, or an empty string if the input is nullish
     */
    public static String convertPureVistaDateToKnownVistaDateFormat(String pureVistaDateFormat) {

        // An empty string is returned when the input is nullish (null, blank, "-1" or "Invalid
        // Date") or its time part is nullish.
        String convertedDate = "";
        if (NullChecker.isNotNullish(pureVistaDateFormat)) {
            String[] tokens = pureVistaDateFormat.split("\\.");
            try {
                // The offset is added without the seven-digit check used elsewhere, so an
                // eight-digit date would become a nine-digit value. The input must contain a dot:
                // without one, tokens[1] does not exist and ArrayIndexOutOfBoundsException
                // propagates, because only NumberFormatException is caught.
                Integer firstToken = Integer.parseInt(tokens[0]);
                firstToken = firstToken + VISTA_DATE_OFFSET;

                if (NullChecker.isNotNullish(tokens[1])) {
                    convertedDate = String.format("%s.%s", firstToken, tokens[1]);
                }
            } catch (NumberFormatException e) {
                throw new RuntimeException(
                        "Invalid date format. Expected pure vista date format yyyMMdd.HHmmss but was "
                                + pureVistaDateFormat, e);
            }
        }
        return convertedDate;
    }

}
