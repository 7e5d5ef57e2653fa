/*
 * An entry with only BaseEntry's id, stored in FR_T_ProcessEntry.
 */
package com.fr.web.platform.entry;

import com.fr.data.dao.ObjectTableMapper;

public class ProcessEntry extends BaseEntry {
	public static ObjectTableMapper getObjectTableMapper() {
		return createTableMapper(ProcessEntry.class);
	}
}
