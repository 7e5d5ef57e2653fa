/*
 * An entry with only BaseEntry's id, stored in FR_T_ReportProcessEntry.
 */
package com.fr.web.platform.entry;

import com.fr.data.dao.ObjectTableMapper;

public class ReportProcessEntry extends BaseEntry {
	public static ObjectTableMapper getObjectTableMapper() {
		return createTableMapper(ReportProcessEntry.class);
	}
}
