/*
 * Singleton DAO for URLEntry records: save, saveOrUpdate and findByID each open a fresh session
 * through createSession, and delete goes through the inherited deleteByID.
 */
package com.fr.fs.dao;

import com.fr.data.dao.DAOException;
import com.fr.web.platform.entry.URLEntry;

public class URLEntryDAO extends EntryDAO {
	
	private static final URLEntryDAO SC = new URLEntryDAO();

	public static URLEntryDAO getInstance() {
		return SC;
	}

	private URLEntryDAO() {}

	public void save(URLEntry entry) throws Exception {
		createSession().save(entry);
	}
	
	public boolean saveOrUpdate(URLEntry entry) throws Exception {
		return createSession().saveOrUpdate(entry);
	}
	
	public boolean delete(URLEntry entry) throws Exception {
		long id = entry.getId();
		// An entry with a negative id was never stored, so a DAOException is thrown before any
		// delete is attempted.
		if (id < 0) {
			throw new DAOException(
					"The object is not a persistent Object. Can not find a right id.");
		}
		return deleteByID(id);
	}

	public URLEntry findByID(long id) throws Exception {
		return (URLEntry) createSession().load(URLEntry.class, id);
	}
	
    protected Class getEntryClass() {
        return URLEntry.class;
    }

	protected int getEntryType() {
		return 3;
	}
}
