package com.fr.fs.control;

/**
 * Stand-in for the platform's user management: only the super manager's id.
 */
public class UserControl {
	private static final UserControl CONTROL = new UserControl();

	public static UserControl getInstance() {
		return CONTROL;
	}

	/**
	 * The super manager's user id.
	 */
	public long getSuperManagerID() {
		return 1;
	}
}
