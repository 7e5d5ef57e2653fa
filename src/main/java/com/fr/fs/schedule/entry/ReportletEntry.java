/*
 * Stores a reportlet's webletPath in table FR_T_ReportletEntry, beside the id column that
 * BaseEntry adds.
 */
package com.fr.fs.schedule.entry;

import com.fr.data.core.db.tableObject.ColumnSize;
import com.fr.data.dao.CommonFieldColumnMapper;
import com.fr.data.dao.ObjectTableMapper;
import com.fr.web.platform.entry.BaseEntry;

import java.sql.Types;

/**
 * A reportlet entry, found by its webletPath.
 */
public class ReportletEntry extends BaseEntry {
	private String webletPath;

	/**
	 * Called reflectively by DAOSession; each call builds a fresh mapper with webletPath as a
	 * nullable VARCHAR(255) column named after its field.
	 */
	public static ObjectTableMapper getObjectTableMapper() {
		return createTableMapper(ReportletEntry.class,
				new CommonFieldColumnMapper("webletPath", Types.VARCHAR, new ColumnSize(255), true));
	}

	public String getWebletPath() {
		return webletPath;
	}

	public void setWebletPath(String webletPath) {
		this.webletPath = webletPath;
	}
}
