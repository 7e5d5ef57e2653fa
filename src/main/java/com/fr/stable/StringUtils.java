package com.fr.stable;

public class StringUtils {
	public static final String EMPTY = "";

	/**
	 * True for null, empty or white space only.
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}
}
