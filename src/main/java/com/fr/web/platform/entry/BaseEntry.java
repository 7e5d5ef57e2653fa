package com.fr.web.platform.entry;

import com.fr.data.core.db.dml.Table;
import com.fr.data.core.db.tableObject.ColumnSize;
import com.fr.data.dao.DAOUtils;
import com.fr.data.dao.FieldColumnMapper;
import com.fr.data.dao.ObjectTableMapper;
import com.fr.data.dao.PrimaryKeyFCMapper;

import java.sql.Types;

/**
 * What the entries share: an id, -1 until saved, and a table FR_T_ plus the class name.
 */
public abstract class BaseEntry {
	private long id = -1;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * The mapper of an entry class: its id column and the given ones.
	 */
	protected static ObjectTableMapper createTableMapper(Class cls, FieldColumnMapper... fields) {
		FieldColumnMapper[] mappers = new FieldColumnMapper[fields.length + 1];
		mappers[0] = new PrimaryKeyFCMapper("id", Types.BIGINT, new ColumnSize(20), false, true);
		System.arraycopy(fields, 0, mappers, 1, fields.length);
		ObjectTableMapper mapper = new ObjectTableMapper();
		mapper.setObjectClass(cls);
		mapper.setTable(new Table("FR_T_" + DAOUtils.getClassNameWithOutPath(cls)));
		mapper.setFieldColumnMappers(mappers);
		return mapper;
	}
}
