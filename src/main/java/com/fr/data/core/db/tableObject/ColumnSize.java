package com.fr.data.core.db.tableObject;

/**
 * A column's size; the default, 0, leaves the size to the database.
 */
public class ColumnSize {
	private int size;

	public ColumnSize() {
	}

	public ColumnSize(int size) {
		this.size = size;
	}

	public int getSize() {
		return size;
	}
}
