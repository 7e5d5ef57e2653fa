/*
 * Exercises the entry DAOs against the shared database, so reportletEntries measures counts
 * against a starting size rather than zero. That test walks two entries through save, lookups by
 * path and id, an update and a repeated delete. otherEntries gives each id-only entry kind a
 * shorter round trip, and the last test expects deleting an unsaved entry to throw.
 */
package com.fr.fs.dao;

import com.fr.data.dao.DAOException;
import com.fr.fs.schedule.entry.ReportletEntry;
import com.fr.web.platform.entry.ProcessEntry;
import com.fr.web.platform.entry.ReportProcessEntry;
import com.fr.web.platform.entry.URLEntry;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class EntryDAOTest {
	@Test
	public void reportletEntries() throws Exception {
		ReportletEntryDAO dao = ReportletEntryDAO.getInstance();
		int before = dao.getReports().size();
		ReportletEntry a = reportlet("job1/a.cpt");
		ReportletEntry b = reportlet("job1/b.cpt");
		dao.save(a);
		dao.save(b);
		assertEquals(before + 2, dao.getReports().size());
		List found = dao.findByPath("job1/a.cpt");
		assertEquals(1, found.size());
		// The lookup must return a itself, identified by the id that save assigned.
		assertEquals(a.getId(), ((ReportletEntry) found.get(0)).getId());
		b.setWebletPath("job1/c.cpt");
		// b already holds a saved id, so this expects the update path and a true result.
		assertTrue(dao.saveOrUpdate(b));
		assertEquals("job1/c.cpt", dao.findByID(b.getId()).getWebletPath());
		assertEquals(b.getId(), ((ReportletEntry) dao.findByReportletPath("job1/c.cpt").get(0)).getId());
		assertTrue(dao.delete(a));
		assertNull(dao.findByID(a.getId()));
		assertFalse("a second delete finds no row", dao.delete(a));
		assertEquals(before + 1, dao.getReports().size());
	}

	@Test
	public void otherEntries() throws Exception {
		URLEntry url = new URLEntry();
		URLEntryDAO.getInstance().save(url);
		assertNotNull(URLEntryDAO.getInstance().findByID(url.getId()));
		assertTrue(URLEntryDAO.getInstance().delete(url));
		assertNull(URLEntryDAO.getInstance().findByID(url.getId()));

		ProcessEntry process = new ProcessEntry();
		// A new ProcessEntry still has id -1, so saveOrUpdate is expected to save it and set the
		// id.
		assertTrue(ProcessEntryDAO.getInstance().saveOrUpdate(process));
		assertNotNull(ProcessEntryDAO.getInstance().findByID(process.getId()));
		assertTrue(ProcessEntryDAO.getInstance().delete(process));
		assertNull(ProcessEntryDAO.getInstance().findByID(process.getId()));

		ReportProcessEntry reportProcess = new ReportProcessEntry();
		ReportProcessEntryDAO.getInstance().save(reportProcess);
		// Called after save, so the update path is expected to find the row and return true.
		assertTrue(ReportProcessEntryDAO.getInstance().saveOrUpdate(reportProcess));
		assertTrue(ReportProcessEntryDAO.getInstance().delete(reportProcess));
		assertNull(ReportProcessEntryDAO.getInstance().findByID(reportProcess.getId()));
	}

	@Test(expected = DAOException.class)
	public void deleteOfUnsavedEntryThrows() throws Exception {
		// The entry keeps id -1 because it was never saved.
		ReportletEntryDAO.getInstance().delete(new ReportletEntry());
	}

	private static ReportletEntry reportlet(String path) {
		ReportletEntry entry = new ReportletEntry();
		entry.setWebletPath(path);
		return entry;
	}
}
