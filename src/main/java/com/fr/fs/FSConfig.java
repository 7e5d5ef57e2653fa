/*
 * Holds one shared configuration whose single FSControl is created when the class loads.
 */
package com.fr.fs;

import com.fr.fs.control.FSControl;

public class FSConfig {
	private static final FSConfig CONFIG = new FSConfig();
	private FSControl control = new FSControl();

	public static FSConfig getInstance() {
		return CONFIG;
	}

	public FSControl getControl() {
		return control;
	}
}
