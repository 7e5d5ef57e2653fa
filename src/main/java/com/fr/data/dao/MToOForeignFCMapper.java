package com.fr.data.dao;

import com.fr.data.core.db.tableObject.ColumnSize;

/**
 * A column holding the id of a row of foreignClass. No constraint is made; foreignClass and flag are not read.
 */
public class MToOForeignFCMapper extends FieldColumnMapper {
	public MToOForeignFCMapper(String fieldName, int sqlType, String columnName, ColumnSize columnSize,
			boolean nullable, Class foreignClass, boolean flag) {
		super(fieldName, sqlType, columnName, columnSize, nullable, null);
	}
}
