package com.fr.fs.dao;

import com.fr.base.FRContext;
import com.fr.data.dao.DAOSession;

/**
 * The base of the entry DAOs: sessions, and deletion by id in one transaction.
 */
public abstract class EntryDAO {
	protected DAOSession createSession() {
		return new DAOSession();
	}

	protected void closeSession(DAOSession session) throws Exception {
		session.close();
	}

	/**
	 * Deletes in one transaction, rolled back when dealSeasion fails.
	 */
	public boolean deleteByID(long id) throws Exception {
		DAOSession session = createSession();
		try {
			session.beginTransaction();
			if (dealSeasion(session, id)) {
				session.commit();
				return true;
			}
			session.rollback();
			return false;
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Deletes the getEntryClass() row with that id; false when that fails.
	 */
	public boolean dealSeasion(DAOSession session, long id) {
		try {
			return session.deleteByPrimaryKey(getEntryClass(), id);
		} catch (Exception e) {
			FRContext.getLogger().error(e.getMessage(), e);
			return false;
		}
	}

	protected abstract Class getEntryClass();

	protected abstract int getEntryType();
}
