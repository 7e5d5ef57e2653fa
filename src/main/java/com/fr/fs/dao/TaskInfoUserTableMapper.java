/*
 * Describes the table for TaskInfoUser links, named from "FR_T_" and the class name. It has a
 * BIGINT primary key and two many-to-one BIGINT foreign keys, one to TaskInfo and one to User. The
 * constructor builds everything, so each new instance is ready to use.
 */
package com.fr.fs.dao;

import com.fr.data.core.db.dml.Table;
import com.fr.data.core.db.tableObject.ColumnSize;
import com.fr.data.dao.DAOUtils;
import com.fr.data.dao.FieldColumnMapper;
import com.fr.data.dao.MToOForeignFCMapper;
import com.fr.data.dao.ObjectTableMapper;
import com.fr.data.dao.PrimaryKeyFCMapper;
import com.fr.fs.base.entity.User;

import java.sql.Types;

public class TaskInfoUserTableMapper extends ObjectTableMapper {
	public TaskInfoUserTableMapper() {
		initProperties();
	}

	private void initProperties() {
		setObjectClass(TaskInfoUser.class);
		setTable(createTable());
		setFieldColumnMappers(generateFieldColumnMapper());
	}

	private Table createTable() {
		String tableName = "FR_T_"
				+ DAOUtils.getClassNameWithOutPath(TaskInfoUser.class);
		return new Table(tableName);
	}

	private FieldColumnMapper[] generateFieldColumnMapper() {
		return new FieldColumnMapper[] {
				new PrimaryKeyFCMapper("id", Types.BIGINT, new ColumnSize(20),
						false, true),
				new MToOForeignFCMapper(TaskInfoUser.TASKINFOID,
						Types.BIGINT, TaskInfoUser.TASKINFOID,
						new ColumnSize(10), false, TaskInfo.class, true),
				new MToOForeignFCMapper(TaskInfoUser.USERID,
				Types.BIGINT, TaskInfoUser.USERID,
				new ColumnSize(10), false, User.class, true), };
	}
}
