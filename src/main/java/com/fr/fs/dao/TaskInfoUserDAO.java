/*
 * Keeps task-to-user links through a DaoAccess bound to TaskInfoUser, so save, update and remove
 * log failures instead of throwing them.
 */
package com.fr.fs.dao;

import com.fr.base.FRContext;
import com.fr.data.dao.DAOSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the links between tasks and users.
 */
public class TaskInfoUserDAO {
	private DaoAccess daoAccess = new DaoAccess(TaskInfoUser.class);

	public void save(TaskInfoUser taskInfoUser) {
		daoAccess.save(taskInfoUser);
	}

	public void update(TaskInfoUser taskInfoUser) {
		daoAccess.update(taskInfoUser);
	}

	public void remove(TaskInfoUser taskInfoUser) {
		daoAccess.removeByID(taskInfoUser.getId());
	}

	/**
	 * The TaskInfo objects linked to the user.
	 */
	public List findByUserId(Long userId) {
		List taskInfos = new ArrayList();
		try {
			DAOSession session = new DAOSession();
			// No transaction is begun, so each listing and each load opens and closes its own
			// connection.
			for (Object link : session.listByFieldValue(TaskInfoUser.class, TaskInfoUser.USERID, userId)) {
				Object taskInfo = session.load(TaskInfo.class, ((TaskInfoUser) link).getTaskInfoID());
				// Links whose task row is gone are skipped rather than added as null.
				if (taskInfo != null) {
					taskInfos.add(taskInfo);
				}
			}
		} catch (Exception e) {
			// Any failure still returns the tasks collected up to that point.
			FRContext.getLogger().error(e.getMessage(), e);
		}
		return taskInfos;
	}
}
