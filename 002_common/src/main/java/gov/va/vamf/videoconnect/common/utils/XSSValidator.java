package gov.va.vamf.videoconnect.common.utils;

import java.util.regex.Pattern;

/**
 * Finds script or markup that could run in a browser in a value, and strips markup characters
 * from a value.
 */
public class XSSValidator {

	/**
	 * Each pattern is searched anywhere in the value, and one hit refuses it. \b keeps "Button=ok"
	 * from counting as an on...= handler.
	 */
	private static final Pattern[] XSS_PATTERNS = {
			Pattern.compile("<\\s*/?\\s*(script|iframe|object|embed)\\b", Pattern.CASE_INSENSITIVE),
			Pattern.compile("(javascript|vbscript)\\s*:", Pattern.CASE_INSENSITIVE),
			Pattern.compile("\\bon[a-z]+\\s*=", Pattern.CASE_INSENSITIVE),
			Pattern.compile("(eval|expression)\\s*\\(", Pattern.CASE_INSENSITIVE) };

	/**
	 * Only letters, digits and the punctuation of a token are kept.
	 */
	private static final Pattern UNSAFE_CHARACTERS = Pattern.compile("[^A-Za-z0-9\\-._~+/=]");

	/**
	 * The match ignores case; null or an empty value has no injection.
	 */
	public boolean hasXSSInjection(String value) {
		if (value == null || value.isEmpty()) {
			return false;
		}
		for (Pattern pattern : XSS_PATTERNS) {
			if (pattern.matcher(value).find()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Null gives null.
	 */
	public static String sanitize(String value) {
		if (value == null) {
			return null;
		}
		// Characters are dropped, not escaped: <a "'>b gives ab.
		return UNSAFE_CHARACTERS.matcher(value).replaceAll("");
	}
}
