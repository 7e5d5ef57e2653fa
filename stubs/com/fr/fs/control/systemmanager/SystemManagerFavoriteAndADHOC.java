package com.fr.fs.control.systemmanager;

import com.fr.fs.dao.TaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the system manager's favourites and ad-hoc reports: their task nodes, held in
 * memory.
 */
public class SystemManagerFavoriteAndADHOC {
	private static final SystemManagerFavoriteAndADHOC INSTANCE = new SystemManagerFavoriteAndADHOC();
	private List<TaskInfo> taskNodes = new ArrayList<TaskInfo>();

	public static SystemManagerFavoriteAndADHOC getInstance() {
		return INSTANCE;
	}

	public void addTaskNode(TaskInfo taskInfo) {
		taskNodes.add(taskInfo);
	}

	/**
	 * A copy of the task nodes.
	 */
	public List findSysTaskNodes() throws CloneNotSupportedException {
		return new ArrayList<TaskInfo>(taskNodes);
	}

	/**
	 * Removes the task node with that id; throws when there is none.
	 */
	public void deleteTaskNodeById(long id) throws Exception {
		for (TaskInfo taskInfo : taskNodes) {
			if (taskInfo.getId() == id) {
				taskNodes.remove(taskInfo);
				return;
			}
		}
		throw new Exception("No task node with id " + id);
	}
}
