package gov.va.vamf.videoconnect.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a VistA date in either form: FileMan YYYMMDD, whose years count from 1700, or yyyyMMdd,
 * each with an optional .HHMMSS time whose missing trailing digits are zeros.
 */
public class VistADateParser {

	/**
	 * Seven digits are FileMan YYYMMDD and eight are yyyyMMdd; a time longer than six digits fails
	 * the match.
	 */
	private static final Pattern VISTA_DATE = Pattern.compile("(\\d{7}|\\d{8})(?:\\.(\\d{1,6}))?");

	/**
	 * Null or blank gives null. A month or day of 00 in an imprecise date means the first, and
	 * anything that is not a VistA date throws IllegalArgumentException.
	 */
	public Date parseAnyVistaDateString(String date) {
		if (date == null || date.trim().isEmpty()) {
			return null;
		}
		Matcher matcher = VISTA_DATE.matcher(date.trim());
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Not a VistA date: " + date);
		}
		String day = matcher.group(1);
		if (day.length() == 7) {
			// The offset turns FileMan into yyyyMMdd: 3100621 becomes 20100621.
			day = Integer.toString(Integer.parseInt(day) + DateHelper.VISTA_DATE_OFFSET);
		}
		String month = day.substring(4, 6);
		String dayOfMonth = day.substring(6, 8);
		String time = matcher.group(2) == null ? "" : matcher.group(2);
		// The strict format refuses 00, so a month or day of 00 becomes 01. A short time is padded
		// on the right: 143 gives 143000, which is 14:30.
		String text = day.substring(0, 4) + ("00".equals(month) ? "01" : month)
				+ ("00".equals(dayOfMonth) ? "01" : dayOfMonth) + "." + (time + "000000").substring(0, 6);
		// A new format is made per call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat(DateHelper.VISTA_DATETIME_FORMAT);
		// Not lenient, so month 13, day 32 or hour 25 throw instead of rolling over.
		format.setLenient(false);
		try {
			return format.parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a VistA date: " + date, e);
		}
	}
}
