/*
 * Checks that the links between users and tasks decide what getUserTasks returns. Task names are
 * compared as sets, so order does not matter. The two tests use different user ids, 2 and 3.
 */
package com.fr.fs.dao;

import com.fr.fs.control.UserControl;
import com.fr.fs.control.systemmanager.SystemManagerFavoriteAndADHOC;
import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TaskInfoUserTest {
	@Test
	public void linkSavedUpdatedAndRemoved() {
		TaskInfo first = task("first");
		TaskInfo second = task("second");
		TaskInfoUser link = new TaskInfoUser(2, first.getId());
		link.save();
		assertEquals(names("first"), names(TaskInfoUser.getUserTasks(2)));
		link.setTaskInfoID(second.getId());
		// Repointing the link and updating it is expected to replace the user's task, not add a
		// second one.
		link.update();
		assertEquals(names("second"), names(TaskInfoUser.getUserTasks(2)));
		link.remove();
		assertTrue(TaskInfoUser.getUserTasks(2).isEmpty());
	}

	@Test
	public void userTasks() {
		TaskInfo first = task("first");
		new TaskInfoUser(3, first.getId()).save();
		new TaskInfoUser(3, task("second").getId()).save();
		assertEquals(names("first", "second"), names(TaskInfoUser.getUserTasks(3)));

		long superManager = UserControl.getInstance().getSuperManagerID();
		new TaskInfoUser(superManager, first.getId()).save();
		TaskInfo node = task("node");
		SystemManagerFavoriteAndADHOC.getInstance().addTaskNode(node);
		// Expects only node for the super manager, even though a link to first was saved just
		// before.
		assertEquals(names("node"), names(TaskInfoUser.getUserTasks(superManager)));
		TaskInfoUser nodeLink = new TaskInfoUser(superManager, node.getId());
		// The link is given the node task's id, so remove deletes by that id rather than by a
		// saved link's id.
		nodeLink.setId(node.getId());
		nodeLink.remove();
		assertTrue(TaskInfoUser.getUserTasks(superManager).isEmpty());
	}

	private static TaskInfo task(String name) {
		TaskInfo task = new TaskInfo(name, new Date(), null, -1, "approve");
		task.save();
		return task;
	}

	private static Set<String> names(String... names) {
		return new HashSet<String>(Arrays.asList(names));
	}

	private static Set<String> names(List tasks) {
		Set<String> names = new HashSet<String>();
		for (Object task : tasks) {
			names.add(((TaskInfo) task).getName());
		}
		return names;
	}
}
