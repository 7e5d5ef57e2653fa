package com.fr.data.dao;

import com.fr.data.core.db.tableObject.ColumnSize;

import java.sql.JDBCType;
import java.sql.Types;

/**
 * Maps one field of an object to one column of its table.
 */
public class FieldColumnMapper {
	private String fieldName;
	private int sqlType;
	private String columnName;
	private ColumnSize columnSize;
	private boolean nullable;
	private FCValueMapper valueMapper;

	public FieldColumnMapper(String fieldName, int sqlType, String columnName, ColumnSize columnSize,
			boolean nullable, FCValueMapper valueMapper) {
		this.fieldName = fieldName;
		this.sqlType = sqlType;
		this.columnName = columnName;
		this.columnSize = columnSize;
		this.nullable = nullable;
		this.valueMapper = valueMapper;
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getColumnName() {
		return columnName;
	}

	/**
	 * The column value for a field value, unchanged without a value mapper.
	 */
	public Object field2Value(Object field) {
		return valueMapper == null ? field : valueMapper.field2Value(field);
	}

	/**
	 * The field value for a column value, unchanged without a value mapper.
	 */
	public Object value2Field(Object value) {
		return valueMapper == null ? value : valueMapper.value2Field(value);
	}

	/**
	 * The column's definition in CREATE TABLE. Only character columns take a size.
	 */
	public String getColumnDDL() {
		String ddl = columnName + " " + JDBCType.valueOf(sqlType).getName();
		if (sqlType == Types.VARCHAR && columnSize.getSize() > 0) {
			ddl += "(" + columnSize.getSize() + ")";
		}
		return nullable ? ddl : ddl + " NOT NULL";
	}
}
