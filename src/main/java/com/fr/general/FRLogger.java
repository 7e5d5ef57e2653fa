/*
 * Sends every message to the single java.util.logging logger named com.fr. Both error methods log
 * at SEVERE, and one of them also attaches the throwable.
 */
package com.fr.general;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The library's logger, written over java.util.logging.
 */
public class FRLogger {
	private static final FRLogger LOGGER = new FRLogger();
	private final Logger logger = Logger.getLogger("com.fr");

	public static FRLogger getLogger() {
		return LOGGER;
	}

	public void log(Level level, String msg) {
		logger.log(level, msg);
	}

	public void error(String msg) {
		logger.log(Level.SEVERE, msg);
	}

	public void error(String msg, Throwable e) {
		logger.log(Level.SEVERE, msg, e);
	}
}
