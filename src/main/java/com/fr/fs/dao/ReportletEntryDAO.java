/*
 * Singleton DAO for ReportletEntry records. Writes and single loads use a fresh session from
 * createSession. getReports lists every entry inside a transaction and closes its session, and the
 * two path lookups query by the webletPath field. Deletion checks the id and then hands off to the
 * inherited deleteByID.
 */
package com.fr.fs.dao;

import com.fr.data.dao.DAOException;
import com.fr.data.dao.DAOSession;
import com.fr.fs.schedule.entry.ReportletEntry;
import com.fr.general.FRLogger;

import java.util.List;

public class ReportletEntryDAO extends EntryDAO {
	
	/**
	 * Field name, not a column name, that findByPath and findByReportletPath both match against
	 * with the same arguments.
	 */
	private static final String FIELD_REPORTLETPATH = "webletPath";
	private static final ReportletEntryDAO SC = new ReportletEntryDAO();
    
    /**
     * 获得当前对象的实例
     */
	public static ReportletEntryDAO getInstance() {
		return SC;
	}

	/**
	* 私有构造函数
	 */
	private ReportletEntryDAO() {}

	/**
     * 保存
     * @param entry 定时报表实体对象
    * @throws Exception 保存异常
     */
	public void save(ReportletEntry entry) throws Exception {
		createSession().save(entry);
	}
	/**
     * 获得报表列表
    * @throws Exception 查询异常
	 * @return 返回list
     */
	public List getReports() throws Exception {
		// Unlike the other methods here, this one closes its session in the finally block, which
		// runs before the list is handed back. A failure is logged by its message and rethrown
		// unchanged.
		DAOSession session = createSession();
		try {
			session.beginTransaction();
			return session.list(ReportletEntry.class);
		} catch (Exception e) {
			FRLogger.getLogger().error(e.getMessage());
			throw e;
		} finally {
			closeSession(session);
		}

	}
	
    /**
     * 更新
     * @param entry 定时报表实体对象
     * @return 更新成功则返回true
    * @throws Exception 更新异常
     */
	public boolean saveOrUpdate(ReportletEntry entry) throws Exception {
		return createSession().saveOrUpdate(entry);
	}

    /**
     * 删除
     * @param entry 定时报表实体对象
     * @return 删除成功则返回true
    * @throws Exception 删除异常
     */
	public boolean delete(ReportletEntry entry) throws Exception {
		long id = entry.getId();
		// A negative id means there is no persisted row, so a DAOException is thrown rather than
		// calling deleteByID.
		if (id < 0) {
			throw new DAOException(
					"The object is not a persistent Object. Can not find a right id.");
		}
		return deleteByID(id);
	}
    
    @Override
    public boolean dealSeasion(DAOSession session, long sessionId) {
        return super.dealSeasion(session, sessionId);
    }

	public ReportletEntry findByID(long id) throws Exception {
		return (ReportletEntry) createSession().load(ReportletEntry.class, id);
	}
	
	/**
	 * 根据PATH来寻找报表和定时报表
	 * @param path 报表路径
	 * @return 返回结果集
	* @throws Exception 查询异常
	 */
	public List findByPath(String path) throws Exception {
	    
	    return createSession().listByFieldValue(ReportletEntry.class, FIELD_REPORTLETPATH, path);
	}

	public List findByReportletPath(String reportletPath) throws Exception {
        return createSession().listByFieldValue(ReportletEntry.class, FIELD_REPORTLETPATH, reportletPath);
	}
	
    protected Class getEntryClass() {
        return ReportletEntry.class;
    }

	protected int getEntryType() {
		return 2;
	}
}
