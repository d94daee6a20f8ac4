/*
 * These tests check DateHelper's conversions between Date and MM/dd/yyyy, its start- and
 * end-of-day bounds, and both VistA-style forms. In the seven-digit form the year counts from
 * 1700, so 310 is 2010. The tests also check which malformed texts are refused.
 */
package gov.va.vamf.videoconnect.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateHelperTest {

	/**
	 * The month is taken 1-based and shifted to Calendar's 0-based month. clear() zeroes the
	 * milliseconds, so equality with parsed dates, which carry none, holds.
	 */
	private static Date date(int year, int month, int day, int hour, int minute, int second) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day, hour, minute, second);
		return calendar.getTime();
	}

	@Test
	public void convertsBetweenDatesAndTheirFormats() {
		Date date = date(2010, 6, 21, 14, 5, 1);
		assertEquals("06/21/2010", DateHelper.formatDate(date));
		assertEquals(date(2010, 6, 21, 0, 0, 0), DateHelper.parseDate("06/21/2010"));
		assertEquals(date(2010, 6, 21, 0, 0, 0), DateHelper.beginOfDate(date));
		// The end of day is expected at 23:59:59 with zero milliseconds.
		assertEquals(date(2010, 6, 21, 23, 59, 59), DateHelper.endOfDay(date));
		// For 2010-06-21 14:05:01, 2010 - 1700 = 310, which gives "3100621" and the time "140501".
		assertEquals("3100621.140501", DateHelper.convertDateTimeToVistaDateTimeFormat(date));
		assertEquals(date, DateHelper.parseVistaDateTime("3100621.140501"));
		assertEquals(date, DateHelper.parseGraphDate("3100621.140501"));
	}

	@Test
	public void parsesEitherVistaDateForm() {
		assertEquals(date(2010, 6, 21, 0, 0, 0), DateHelper.parseAnyVistaDateString("3100621"));
		assertEquals(date(2010, 6, 21, 14, 5, 1), DateHelper.parseAnyVistaDateString("20100621.140501"));
		// a short time is read as DateHelper reads it: 14:30
		assertEquals(DateHelper.parseVistaDateTime("3100621.143"), DateHelper.parseAnyVistaDateString("3100621.143"));
		// ".143" is padded with zeros to 143000, which is 14:30:00.
		assertEquals(date(2010, 6, 21, 14, 30, 0), DateHelper.parseAnyVistaDateString("3100621.143"));
		// an imprecise date: month and day 00 are the first, not the end of the month before
		assertEquals(date(2010, 1, 1, 0, 0, 0), DateHelper.parseAnyVistaDateString("3100000"));
		assertEquals(date(2010, 6, 1, 0, 0, 0), DateHelper.parseAnyVistaDateString("20100600"));
		assertNull(DateHelper.parseAnyVistaDateString(null));
		assertNull(DateHelper.parseAnyVistaDateString(" "));
	}

	@Test
	public void refusesWhatIsNoVistaDate() {
		// Expected refusals: a slash date, month 13, day 32, a six-digit date, seven time digits,
		// and hour 25 from ".25" padded to 250000.
		for (String text : new String[] { "06/21/2010", "3101321", "3100632", "310062", "3100621.1234567", "3100621.25" }) {
			try {
				DateHelper.parseAnyVistaDateString(text);
				fail(text);
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
