/*
 * Singleton DAO for ReportProcessEntry records, built like the other EntryDAO subclasses: one
 * shared instance, a fresh session per call for save, saveOrUpdate and load, and the inherited
 * deleteByID for removal.
 */
package com.fr.fs.dao;

import com.fr.data.dao.DAOException;
import com.fr.web.platform.entry.ReportProcessEntry;

public class ReportProcessEntryDAO extends EntryDAO {
	
	private static final ReportProcessEntryDAO SC = new ReportProcessEntryDAO();

	
	public static ReportProcessEntryDAO getInstance() {
		return SC;
	}

	
	private ReportProcessEntryDAO() {}

	
	public void save(ReportProcessEntry entry) throws Exception {
		createSession().save(entry);
	}
	
	
	public boolean saveOrUpdate(ReportProcessEntry entry) throws Exception {
		return createSession().saveOrUpdate(entry);
	}
	
	
	public boolean delete(ReportProcessEntry entry) throws Exception {
		long id = entry.getId();
		// Rejects entries with a negative id, which have no stored row; only ids of zero or more
		// reach deleteByID.
		if (id < 0) {
			throw new DAOException(
					"The object is not a persistent Object. Can not find a right id.");
		}
		return deleteByID(id);
	}

	
	public ReportProcessEntry findByID(long id) throws Exception {
		return (ReportProcessEntry) createSession().load(ReportProcessEntry.class, id);
	}

	
    protected Class getEntryClass() {
        return ReportProcessEntry.class;
    }

	
	protected int getEntryType() {
		return 8;
	}
}
