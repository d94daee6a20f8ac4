package gov.va.vamf.videoconnect.common.utils;

/**
 * Utility class to fully handle nulls when doing String comparisons. Only if two Strings are actually equivalent to one
 * another will this class return true. No other cases will return true.
 *
 *
 */
public class NullSafeStringComparer {
    /**
     * Compares two Strings for equivalence. If both Strings are null, they are equal. If one or the other is null, they
     * are not equal. If the two Strings are the same, then they are equal. If the two Strings are different, they are
     * not equal
     */
    public static boolean areEqual(String a, String b) {
        // Two nulls count as equal, and one null never equals a non-null string.
        boolean matched = false;
        if (a == null && b == null) {
            matched = true;
        } else if (a == null && b != null) {
            matched = false;
        } else if (a != null && b == null) {
            matched = false;
        } else if (b.contentEquals(a)) {
            matched = true;
        } else {
            matched = false;
        }

        return matched;
    }

    /**
     * Compares two Strings for equivalence ignoring case
     *
     * If both Strings are null, they are equal. If one or the other is null, they are not equal. If the two Strings are
     * the same, then they are equal. If the two Strings are different, they are not equal
     */
    public static boolean areEqualIgnoreCase(String a, String b) {
        // Each side is lowercased in the default locale before the exact comparison, and a null
        // stays null, so two nulls are still equal.
        String lowerA = a == null ? null : a.toLowerCase();
        String lowerB = b == null ? null : b.toLowerCase();

        return areEqual(lowerA, lowerB);
    }
}
