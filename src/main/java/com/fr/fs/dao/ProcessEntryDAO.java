/*
 * Singleton DAO for ProcessEntry records: each call opens a fresh session from EntryDAO via
 * createSession to save, merge or load a ProcessEntry, while deletion goes through the inherited
 * deleteByID.
 */
package com.fr.fs.dao;

import com.fr.data.dao.DAOException;
import com.fr.web.platform.entry.ProcessEntry;

public class ProcessEntryDAO extends EntryDAO {
	private static final ProcessEntryDAO SC = new ProcessEntryDAO();

	public static ProcessEntryDAO getInstance() {
		return SC;
	}

	
	private ProcessEntryDAO() {}

	
	public void save(ProcessEntry entry) throws Exception {
		createSession().save(entry);
	}
	
	
	public boolean saveOrUpdate(ProcessEntry entry) throws Exception {
		return createSession().saveOrUpdate(entry);
	}
	
	
	public boolean delete(ProcessEntry entry) throws Exception {
		long id = entry.getId();
		// A negative id means the entry was never persisted, so deletion is refused with a
		// DAOException instead of reaching deleteByID.
		if (id < 0) {
			throw new DAOException(
					"The object is not a persistent Object. Can not find a right id.");
		}
		return deleteByID(id);
	}

	
	public ProcessEntry findByID(long id) throws Exception {
		return (ProcessEntry) createSession().load(ProcessEntry.class, id);
	}

    protected Class getEntryClass() {
        return ProcessEntry.class;
    }

	protected int getEntryType() {
		return 5;
	}
}
