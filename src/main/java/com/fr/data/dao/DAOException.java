/*
 * Thrown by DAOSession when a mapped field or the primary key cannot be found.
 */
package com.fr.data.dao;

public class DAOException extends Exception {
	public DAOException(String message) {
		super(message);
	}
}
