/*
 * Holds a shared 24-hour year-month-day hours:minutes:seconds date-time format.
 */
package com.fr.general;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateUtils {
	public static final DateFormat DATETIMEFORMAT2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
