/*
 * Gives callers the library's single shared FRLogger instance.
 */
package com.fr.base;

import com.fr.general.FRLogger;

public class FRContext {
	public static FRLogger getLogger() {
		return FRLogger.getLogger();
	}
}
