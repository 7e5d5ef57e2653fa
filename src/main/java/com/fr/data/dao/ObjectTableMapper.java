/*
 * Holds a class, its table and its ordered column mappers. DAOSession builds every statement from
 * these three values, and the mapper order sets the column order in INSERT, UPDATE and CREATE
 * TABLE.
 */
package com.fr.data.dao;

import com.fr.data.core.db.dml.Table;

/**
 * Maps a class to its table, one FieldColumnMapper a field.
 */
public class ObjectTableMapper {
	private Class objectClass;
	private Table table;
	private FieldColumnMapper[] fieldColumnMappers;

	public Class getObjectClass() {
		return objectClass;
	}

	public void setObjectClass(Class objectClass) {
		this.objectClass = objectClass;
	}

	public Table getTable() {
		return table;
	}

	public void setTable(Table table) {
		this.table = table;
	}

	public FieldColumnMapper[] getFieldColumnMappers() {
		return fieldColumnMappers;
	}

	public void setFieldColumnMappers(FieldColumnMapper[] fieldColumnMappers) {
		this.fieldColumnMappers = fieldColumnMappers;
	}
}
