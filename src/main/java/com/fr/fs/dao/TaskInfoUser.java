/*
 * Link record between a scheduled task and a user, stored through the task-info-user DAO reached
 * from FSConfig's control. getUserTasks picks its source by user: the super manager's tasks come
 * from SystemManagerFavoriteAndADHOC, and everyone else's come from the DAO by user id. remove
 * first tries to delete the task node and falls back to the DAO.
 */
package com.fr.fs.dao;

import com.fr.base.FRContext;
import com.fr.data.dao.ObjectTableMapper;
import com.fr.fs.FSConfig;
import com.fr.fs.control.UserControl;
import com.fr.fs.control.systemmanager.SystemManagerFavoriteAndADHOC;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * 定时任务与用户关联表
 * 
 */
public class TaskInfoUser extends DaoObject {
	public static final String TASKINFOID = "taskInfoID";
	public static final String USERID = "userID";
	private static ObjectTableMapper tableMapper = null;
	private long taskInfoID = -1;
	private long userID = -1;

	public TaskInfoUser() {

	}

	public TaskInfoUser(long userID, long taskInfoID) {
		this.userID = userID;
		this.taskInfoID = taskInfoID;
	}

	public static ObjectTableMapper getObjectTableMapper() {
		if (tableMapper == null) {
			tableMapper = new TaskInfoUserTableMapper();
		}
		return tableMapper;
	}
	public static List getUserTasks(long userID) {
		List taskInfos = new ArrayList();
		// For the super manager, a CloneNotSupportedException is printed and the empty list
		// created above is returned.
		if (userID == UserControl.getInstance().getSuperManagerID()) {
			try {
				// 系统管理员只显示收藏和自定义报表中定义的定时任务
				taskInfos = SystemManagerFavoriteAndADHOC.getInstance().findSysTaskNodes();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		} else {
			taskInfos = FSConfig.getInstance().getControl()
	                .getTaskInfoUserDAO().findByUserId(userID);
		}
		return taskInfos;
	}
	
	public long getTaskInfoID() {
		return taskInfoID;
	}

	public void setTaskInfoID(long taskInfoID) {
		this.taskInfoID = taskInfoID;
	}

	public long getUserID() {
		return userID;
	}

	public void setUserID(long userID) {
		this.userID = userID;
	}

	public void initObjectTableMapper() {

	}

	@Override
	protected int hashCode4Properties() {
		// 不好计算，一般不会去根据这个进行判断
		return 0;
	}

	@Override
	public boolean equals4Properties(Object obj) {
		// 不好计算，一般不会去根据这个进行判断
		return false;
	}

	/**
	 * 存储定时任务与用户的关联
	 */
	@Override
	public void save() {
		FSConfig.getInstance().getControl().getTaskInfoUserDAO().save(this);
	}

	/**
	 * 更新定时任务与用户的关联，必须有id属性
	 */
	@Override
	public void update() {
		if (getId() < 0) {
			FRContext.getLogger().log(Level.INFO, "Need ID to update!");
			return;
		}
		FSConfig.getInstance().getControl().
			getTaskInfoUserDAO().update(this);
	}

	/**
	 * 删除定时任务节点，失败时通过DAO删除定时任务与用户的关联
	 */
	@Override
	public void remove() {
		// The call returns early only when the id is negative and the user is not the super
		// manager; the super manager's records go on even without an id.
		if (getId() < 0 && (getUserID() != UserControl.getInstance().getSuperManagerID())) {
			FRContext.getLogger().log(Level.INFO, "Need ID to remove!");
			return;
		}
		try {
			// Any exception from deleting the task node is printed, and the link is then removed
			// through the DAO instead. If the node deletion succeeds, the DAO is not called.
			SystemManagerFavoriteAndADHOC.getInstance().deleteTaskNodeById(getId());
		} catch (Exception e) {
			e.printStackTrace();
			FSConfig.getInstance().getControl().getTaskInfoUserDAO().remove(this);
		}
	}

}
