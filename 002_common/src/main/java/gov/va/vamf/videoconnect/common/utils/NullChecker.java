package gov.va.vamf.videoconnect.common.utils;

import java.net.URI;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Class to check for null on more than just whether or not the String is null. Also, for Common Model objects, it will
 * check if a list is empty.
 *
 * isNullish(String s): Returns true if the string is null, blank after trimming, "-1" or "Invalid Date".
 *
 * isNullish(int i): Returns true if the integer is zero.
 *
 * isNullish(GregorianCalendar g): Returns true if the GregorianCalendar object is null.
 *
 * isNullish(List&lt;?&gt; list): Returns true is the list is null, or if it is zero length.
 *
 * isNullish(URI uri): Returns true if the URI is null or its string form is nullish.
 */
public class NullChecker {

    /**
     * Checks if the string is equivalent to null, empty space, -1 or "Invalid Date". If any of these conditions are
     * met, then we will return true.
     * 
     * @param value The string to be tested
     * @return True if the string is null, contains only spaces, is -1 or "Invalid Date", else false.
     */
    public static boolean isNullish(String value) {
        boolean result = false;
        // Each test trims first, so " -1 " and "   " both count as nullish. The match is
        // case-sensitive.
        if (value == null || value.trim().contentEquals("") || value.trim().contentEquals("-1")
                || value.trim().contentEquals("Invalid Date")) {
            result = true;
        }
        return result;

    }

    /**
     * Checks if the string does not result in a null, containing only spaces, -1 or "Invalid Date". If none of these
     * conditions are met, then we will return true.
     * 
     * @param value The string to be tested
     * @return True if the string is not nullish, else false.
     */
    public static boolean isNotNullish(String value) {
        return !isNullish(value);
    }

    /**
     * Checks if the int results in zero. If this condition is met, then we will return true.
     * 
     * @param value The value to be tested
     * @return True if the value is zero, else false.
     */
    public static boolean isNullish(int value) {
        // Zero is taken as "no value", so callers cannot use 0 as a real value through this check.
        return (value == 0);
    }

    /**
     * Checks if the int does not result in a zero.
     * 
     * @param value The value to be tested
     * @return True if the value is not zero, else false.
     */
    public static boolean isNotNullish(int value) {
        return !isNullish(value);
    }

    /**
     * Checks if the GregorianCalender object is null. If this condition is not met, then we will return false.
     */
    public static boolean isNullish(GregorianCalendar value) {
        boolean result = false;
        if (value == null) {
            result = true;
        }
        return result;
    }

    /**
     * Checks if the GregorianCalender object is not null.
     * 
     * @return True if the object is not null, else false.
     */
    public static boolean isNotNullish(GregorianCalendar value) {
        return !isNullish(value);
    }

    /**
     * Checks if the list is null, or if it is empty. If either condition is true, then we will return true.
     *
     * @return True only if the list is null, or if it is empty, else false.
     */
    public static boolean isNullish(Collection<?> value) {
        boolean result = false;
        if (value == null || value.size() == 0) {
            result = true;
        }
        return result;
    }

    /**
     * Checks if the list is not null, and if it is not empty. If both of these conditions are met, then we will return
     * true.
     */
    public static boolean isNotNullish(Collection<?> value) {
        return !isNullish(value);
    }

    /**
     * Checks if the URI object is null or its string form is nullish
     *
     * @return True if the URI is null or its string form is nullish, else false.
     */
    public static boolean isNullish(URI value) {
        // The URI string goes through the string rules, so a URI whose text is "-1" counts as
        // nullish.
        return ((value == null) || isNullish(value.toString()));
    }

    /**
     * Checks if the URI object is not nullish
     */
    public static boolean isNotNullish(URI value) {
        return (!isNullish(value));
    }

    public static boolean isNotNullish(Date value) {
        return !isNullish(value);
    }

    public static boolean isNullish(Date value) {
        return value == null;
    }

    public static boolean isNullish(long value) {
        // Like the int overload, only zero counts as absent. Negative values do not.
        return value == 0;
    }

    public static boolean isNotNullish(long value) {
        return !isNullish(value);
    }
}
