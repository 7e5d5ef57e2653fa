/*
 * Checks how TaskInfo is stored, written as JSON and converted column by column. The first test
 * round-trips a task through save, load, update and remove. The second checks each JSON key and
 * which keys are left out when unset. The third feeds stored forms straight to two column mappers.
 */
package com.fr.fs.dao;

import com.fr.base.Parameter;
import com.fr.data.dao.DAOSession;
import com.fr.data.dao.FieldColumnMapper;
import com.fr.json.JSONObject;
import com.fr.web.platform.TransmitParameters;
import oracle.sql.TIMESTAMP;
import org.junit.Test;

import java.sql.Timestamp;
import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TaskInfoTest {
	/**
	 * GregorianCalendar months count from 0, so month 0 here is formatted as 01 in the expected
	 * strings.
	 */
	private static final Date START = new GregorianCalendar(2026, 0, 2, 3, 4, 5).getTime();
	private static final Date END = new GregorianCalendar(2026, 0, 3, 4, 5, 6).getTime();

	@Test
	public void taskSavedUpdatedAndRemoved() throws Exception {
		TransmitParameters parameters = new TransmitParameters();
		parameters.add(new Parameter("region", "east"));
		TaskInfo task = new TaskInfo("daily", START, END, 7, "approve", parameters, 3);
		task.save();
		assertTrue(task.getId() > -1);
		TaskInfo loaded = load(task.getId());
		// The class check matters: START.equals on a Timestamp with the same time would still
		// pass.
		assertEquals(Date.class, loaded.getStartTime().getClass());
		assertEquals(START, loaded.getStartTime());
		assertEquals(END, loaded.getEndTime());
		// similar compares JSON content regardless of key order.
		assertTrue(loaded.createJSON().similar(task.createJSON()));
		task.setName("weekly");
		task.update();
		assertEquals("weekly", load(task.getId()).getName());
		task.remove();
		assertNull(load(task.getId()));
	}

	@Test
	public void taskAsJSON() {
		TaskInfo task = new TaskInfo();
		task.setName("daily");
		task.setProcessName("approve");
		task.setStartTime(START);
		task.setEndTime(END);
		task.setProcessexecutorid(7);
		task.addParameter(new Parameter("region", "east"));
		task.addParameter(new Parameter("year", 2026));
		JSONObject jo = task.createJSON();
		assertEquals(-1, jo.getLong("id"));
		assertEquals("daily", jo.getString("name"));
		assertEquals(7, jo.getLong("processexecutorid"));
		assertEquals("approve", jo.getString("processname"));
		assertEquals("2026-01-02 03:04:05", jo.getString("starttime"));
		assertEquals("2026-01-03 04:05:06", jo.getString("endtime"));
		// Parameters keep insertion order and their value types, so the integer stays a JSON
		// number.
		assertEquals("[{\"name\":\"region\",\"value\":\"east\"},{\"name\":\"year\",\"value\":2026}]",
				jo.getJSONArray("tags").toString());

		// An executor id of -1, a null end time and no parameters are each expected to leave their
		// key out.
		JSONObject unset = new TaskInfo("once", START, null, -1, "approve").createJSON();
		assertFalse(unset.has("processexecutorid"));
		assertFalse(unset.has("endtime"));
		assertFalse(unset.has("tags"));
		TaskInfo added = new TaskInfo("once", START, null, -1, "approve");
		added.addParameter(new Parameter("region", "east"));
		assertEquals(1, added.createJSON().getJSONArray("tags").length());
	}

	@Test
	public void mapperReadsDatesAndParameterText() throws Exception {
		FieldColumnMapper startTime = mapper(TaskInfo.STARTTIME);
		Timestamp timestamp = new Timestamp(START.getTime());
		// Both a JDBC Timestamp and the driver-specific TIMESTAMP wrapper must convert to a plain
		// Date.
		for (Object stored : new Object[] {timestamp, new TIMESTAMP(timestamp)}) {
			Object read = startTime.value2Field(stored);
			assertEquals(Date.class, read.getClass());
			assertEquals(START, read);
		}
		FieldColumnMapper parameters = mapper(TaskInfo.PARAMETERS);
		// Blank text and text that fails to parse are both expected to give null rather than
		// throw.
		assertNull(parameters.value2Field(" "));
		assertNull(parameters.value2Field("[not json"));
	}

	private static FieldColumnMapper mapper(String field) {
		for (FieldColumnMapper fc : TaskInfo.getObjectTableMapper().getFieldColumnMappers()) {
			if (fc.getFieldName().equals(field)) {
				return fc;
			}
		}
		throw new IllegalArgumentException(field);
	}

	private static TaskInfo load(long id) throws Exception {
		return (TaskInfo) new DAOSession().load(TaskInfo.class, id);
	}
}
