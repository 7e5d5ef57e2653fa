/*
 * An id-only entry whose rows live in table FR_T_URLEntry.
 */
package com.fr.web.platform.entry;

import com.fr.data.dao.ObjectTableMapper;

public class URLEntry extends BaseEntry {
	public static ObjectTableMapper getObjectTableMapper() {
		return createTableMapper(URLEntry.class);
	}
}
