package com.fr.data.dao;

import com.fr.data.core.db.tableObject.ColumnSize;

/**
 * A plain column, named as its field unless a column name is given.
 */
public class CommonFieldColumnMapper extends FieldColumnMapper {
	public CommonFieldColumnMapper(String fieldName, int sqlType, ColumnSize columnSize, boolean nullable) {
		super(fieldName, sqlType, fieldName, columnSize, nullable, null);
	}

	public CommonFieldColumnMapper(String fieldName, int sqlType, String columnName, ColumnSize columnSize,
			boolean nullable, FCValueMapper valueMapper) {
		super(fieldName, sqlType, columnName, columnSize, nullable, valueMapper);
	}
}
