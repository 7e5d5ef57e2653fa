/*
 * Runs one pass over the storage layer. It saves two reportlet entries and prints those found by
 * the second path. It saves a task with one parameter, links it to user 2 and prints that user's
 * tasks. It then adds the task as a node for the super manager and prints that user's tasks.
 * Finally it deletes what it made and prints how many entries remain.
 */
import com.fr.base.Parameter;
import com.fr.fs.control.UserControl;
import com.fr.fs.control.systemmanager.SystemManagerFavoriteAndADHOC;
import com.fr.fs.dao.ReportletEntryDAO;
import com.fr.fs.dao.TaskInfo;
import com.fr.fs.dao.TaskInfoUser;
import com.fr.fs.schedule.entry.ReportletEntry;

import java.util.Date;

/**
 * Saves entries, a task and its link to a user, prints what it reads back, and removes them.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		ReportletEntryDAO entries = ReportletEntryDAO.getInstance();
		ReportletEntry sales = new ReportletEntry();
		sales.setWebletPath("demo/sales.cpt");
		entries.save(sales);
		ReportletEntry stock = new ReportletEntry();
		stock.setWebletPath("demo/stock.cpt");
		entries.save(stock);
		for (Object found : entries.findByPath("demo/stock.cpt")) {
			ReportletEntry entry = (ReportletEntry) found;
			System.out.println("entry " + entry.getId() + ": " + entry.getWebletPath());
		}

		TaskInfo task = new TaskInfo();
		task.setName("daily sales");
		task.setProcessName("mail");
		task.setStartTime(new Date());
		task.addParameter(new Parameter("region", "east"));
		task.save();
		// Built after task.save(), so task.getId() holds the stored id and not the -1 that an
		// unsaved task carries.
		TaskInfoUser link = new TaskInfoUser(2, task.getId());
		link.save();
		for (Object userTask : TaskInfoUser.getUserTasks(2)) {
			System.out.println("user 2 task: " + ((TaskInfo) userTask).createJSON());
		}
		link.remove();

		SystemManagerFavoriteAndADHOC.getInstance().addTaskNode(task);
		for (Object node : TaskInfoUser.getUserTasks(UserControl.getInstance().getSuperManagerID())) {
			System.out.println("super manager task node: " + ((TaskInfo) node).createJSON());
		}
		SystemManagerFavoriteAndADHOC.getInstance().deleteTaskNodeById(task.getId());
		task.remove();
		entries.delete(sales);
		entries.delete(stock);
		System.out.println("entries left: " + entries.getReports().size());
	}
}
