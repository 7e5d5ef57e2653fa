/*
 * Holds the one TaskInfoUserDAO that callers reach through this control.
 */
package com.fr.fs.control;

import com.fr.fs.dao.TaskInfoUserDAO;

public class FSControl {
	private TaskInfoUserDAO taskInfoUserDAO = new TaskInfoUserDAO();

	public TaskInfoUserDAO getTaskInfoUserDAO() {
		return taskInfoUserDAO;
	}
}
