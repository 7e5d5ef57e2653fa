package com.fr.fs.dao;

import com.fr.base.FRContext;
import com.fr.data.dao.DAOSession;

/**
 * Saves, updates and removes objects of one class, each call in its own session. Failures are
 * logged, not thrown.
 */
public class DaoAccess {
	private Class objectClass;

	public DaoAccess(Class objectClass) {
		this.objectClass = objectClass;
	}

	/**
	 * Returns the generated id, or -1 when the save fails.
	 */
	public long save(Object obj) {
		try {
			return new DAOSession().save(obj);
		} catch (Exception e) {
			FRContext.getLogger().error(e.getMessage(), e);
			return -1;
		}
	}

	public void update(Object obj) {
		try {
			new DAOSession().update(obj);
		} catch (Exception e) {
			FRContext.getLogger().error(e.getMessage(), e);
		}
	}

	public void removeByID(long id) {
		try {
			new DAOSession().deleteByPrimaryKey(objectClass, id);
		} catch (Exception e) {
			FRContext.getLogger().error(e.getMessage(), e);
		}
	}
}
