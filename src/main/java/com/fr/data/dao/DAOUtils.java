package com.fr.data.dao;

public class DAOUtils {
	/**
	 * The class name without its package.
	 */
	public static String getClassNameWithOutPath(Class cls) {
		String name = cls.getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}
}
