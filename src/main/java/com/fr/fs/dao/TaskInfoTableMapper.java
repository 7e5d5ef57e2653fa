/*
 * Maps TaskInfo to a table whose name is "FR_T_" joined to
 * DAOUtils.getClassNameWithOutPath(TaskInfo.class). The mapper holds an ordered list of column
 * mappers: a BIGINT primary key, plain VARCHAR and BIGINT columns, and two TIMESTAMP columns whose
 * readers turn driver timestamps into java.util.Date. A last VARCHAR column stores the parameters
 * as JSON text.
 */
package com.fr.fs.dao;

import com.fr.base.FRContext;
import com.fr.data.core.db.dml.Table;
import com.fr.data.core.db.tableObject.ColumnSize;
import com.fr.data.dao.CommonFieldColumnMapper;
import com.fr.data.dao.DAOUtils;
import com.fr.data.dao.FCValueMapper;
import com.fr.data.dao.FieldColumnMapper;
import com.fr.data.dao.ObjectTableMapper;
import com.fr.data.dao.PrimaryKeyFCMapper;
import com.fr.json.JSONArray;
import com.fr.json.JSONException;
import com.fr.stable.StringUtils;
import com.fr.web.platform.TransmitParameters;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import oracle.sql.TIMESTAMP;

public class TaskInfoTableMapper extends ObjectTableMapper {
	public TaskInfoTableMapper() {
		initProperties();
	}

	/**
	 * Public, so calling it again replaces the table and mappers on this instance with freshly
	 * built ones.
	 */
	public void initProperties() {
		setObjectClass(TaskInfo.class);
		setTable(createTable());
		setFieldColumnMappers(generateFieldColumnMapper());
	}

	private Table createTable() {
		String tableName = "FR_T_"
				+ DAOUtils.getClassNameWithOutPath(TaskInfo.class);
		return new Table(tableName);
	}

	private FieldColumnMapper[] generateFieldColumnMapper() {
		// The TIMESTAMP and parameter columns use the longer constructor that takes a value
		// mapper. field2Value converts the Java field before it is written, and value2Field
		// converts what the database returns; dates are written unchanged.
		return new FieldColumnMapper[] {
				new PrimaryKeyFCMapper("id", Types.BIGINT, new ColumnSize(20),
						false, true),
				new CommonFieldColumnMapper("name", Types.VARCHAR,
						new ColumnSize(255), true),
				new CommonFieldColumnMapper(TaskInfo.PROCESSEXECUTORID, Types.BIGINT,
						new ColumnSize(20), true),
					new CommonFieldColumnMapper(TaskInfo.PROCESSSTARTER, Types.BIGINT,
								new ColumnSize(20), true),	
				new CommonFieldColumnMapper(TaskInfo.PROCESSNAME, Types.VARCHAR,
						new ColumnSize(255), true),
				new CommonFieldColumnMapper(TaskInfo.STARTTIME, Types.TIMESTAMP,
						TaskInfo.STARTTIME, new ColumnSize(), true,
						new FCValueMapper() {
							@Override
							public Object field2Value(Object value) {
								return value;
							}

							@Override
							public Object value2Field(Object value) {
								// Reading converts both java.sql.Timestamp and the driver-specific
								// TIMESTAMP type to a plain Date with the same millisecond value.
								// Any other type, including null, is passed through unchanged.
								if (value instanceof Timestamp) {
									return new Date(((Timestamp) value).getTime());
								}  
								else if (value instanceof TIMESTAMP) {
									try {
										return new Date(((TIMESTAMP) value).timestampValue().getTime());
									} catch (SQLException e) {
										// On SQLException the error is logged and control falls
										// through to return the raw TIMESTAMP object instead of a
										// Date.
										FRContext.getLogger().error(e.getMessage(), e);
									}
								}else {
									return value;
								}
								return value;
							}
						}),
				new CommonFieldColumnMapper(TaskInfo.ENDTIME, Types.TIMESTAMP,
						TaskInfo.ENDTIME, new ColumnSize(), true,
						new FCValueMapper() {
							@Override
							public Object field2Value(Object value) {
								return value;
							}

							@Override
							public Object value2Field(Object value) {
								if (value instanceof Timestamp) {
									return new Date(((Timestamp) value).getTime());
								}  
								else if (value instanceof TIMESTAMP) {
									try {
										return new Date(((TIMESTAMP) value).timestampValue().getTime());
									} catch (SQLException e) {
										FRContext.getLogger().error(e.getMessage(), e);
									}
								}else {
									return value;
								}
								return value;
							}
						}),
				new CommonFieldColumnMapper(TaskInfo.PARAMETERS, Types.VARCHAR,
						TaskInfo.PARAMETERS, new ColumnSize(), true,
						new FCValueMapper() {
							@Override
							public Object field2Value(Object value) {
								// A null parameter list is stored as an empty string, and
								// value2Field turns that back into null because blank text maps to
								// null.
								if (value == null) {
									return StringUtils.EMPTY;
								}
								TransmitParameters parameters = (TransmitParameters) value;
								String parameterList = StringUtils.EMPTY;
								try {
									// The stored text is the JSON produced by
									// TransmitParameters.createJSON; if that throws, the column
									// gets an empty string.
									parameterList = parameters.createJSON().toString();
								} catch (JSONException e) {
									FRContext.getLogger().error(e.getMessage(), e);
								}
								return parameterList;
							}

							@Override
							public Object value2Field(Object value) {
								String vals = (String)value;
								// Blank or empty text yields null rather than an empty
								// TransmitParameters, and TaskInfo.addParameter creates one on
								// demand when it finds null.
								if (StringUtils.isBlank(vals)) {
									return null;
								}
								TransmitParameters parameters = null;
								try {
									parameters = TransmitParameters.
										parseJSON(new JSONArray(vals));
								} catch (JSONException e) {
									// Text that is not a valid JSON array is logged and read back
									// as null.
									FRContext.getLogger().error(e.getMessage(), e);
								}
								return parameters;
							}
						}) };
	}

}
