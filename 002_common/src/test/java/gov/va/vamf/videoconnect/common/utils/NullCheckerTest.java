/*
 * These tests check which strings, numbers, collections and dates NullChecker counts as nullish,
 * and how NullSafeStringComparer treats nulls and letter case.
 */
package gov.va.vamf.videoconnect.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class NullCheckerTest {

	@Test
	public void nullishValues() {
		// " -1 " with spaces still counts as nullish, so the text is trimmed first. "Invalid Date"
		// must match exactly: lowercase "invalid date" is not nullish, and neither is "0".
		for (String value : new String[] { null, "", "  ", " -1 ", "Invalid Date" }) {
			assertTrue(String.valueOf(value), NullChecker.isNullish(value));
		}
		assertTrue(NullChecker.isNotNullish("0"));
		assertTrue(NullChecker.isNotNullish("invalid date"));
		// Numbers follow their own rule: int 0 is nullish, long -1 is not. An empty list is
		// nullish too.
		assertTrue(NullChecker.isNullish(0));
		assertTrue(NullChecker.isNotNullish(-1L));
		assertTrue(NullChecker.isNullish(new ArrayList<String>()));
		assertTrue(NullChecker.isNotNullish(Arrays.asList("a")));
		assertTrue(NullChecker.isNullish((Date) null));
	}

	@Test
	public void comparesStringsSafelyWithNulls() {
		assertTrue(NullSafeStringComparer.areEqual(null, null));
		assertFalse(NullSafeStringComparer.areEqual("a", null));
		assertFalse(NullSafeStringComparer.areEqual(null, "a"));
		assertTrue(NullSafeStringComparer.areEqual("a", "a"));
		assertFalse(NullSafeStringComparer.areEqual("a", "A"));
		assertTrue(NullSafeStringComparer.areEqualIgnoreCase("a", "A"));
		assertTrue(NullSafeStringComparer.areEqualIgnoreCase(null, null));
		assertFalse(NullSafeStringComparer.areEqualIgnoreCase("a", null));
	}
}
