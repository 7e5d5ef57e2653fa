/*
 * Persistent scheduled-task record with a name, start and end times, process executor and starter
 * ids, a process name and transmitted parameters. Storage runs through a lazily created shared
 * DaoAccess, and a lazily created TaskInfoTableMapper describes the columns. save keeps the id it
 * gets back, update and remove need that id, and createJSON builds the client-facing JSON while
 * parseJSON does nothing.
 */
package com.fr.fs.dao;

import com.fr.base.FRContext;
import com.fr.base.Parameter;
import com.fr.data.dao.ObjectTableMapper;
import com.fr.general.DateUtils;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.json.JSONTransform;
import com.fr.web.platform.TransmitParameters;

import java.util.Date;
import java.util.logging.Level;

/**
 * 定时任务实体对象
 *
 */
public class TaskInfo extends DaoObject implements JSONTransform {
	
	/**
	 * Each value equals the Java field name it refers to, and the executor id is all lower case
	 * like its field. TaskInfoTableMapper passes these constants to its column mappers, so
	 * changing one changes that mapping.
	 */
	public static final String PROCESSEXECUTORID = "processexecutorid";
	public static final String PROCESSNAME = "processName";
	public static final String PARAMETERS = "parameters";
	public static final String STARTTIME = "startTime";
	public static final String ENDTIME = "endTime";
	public static final String PROCESSSTARTER = "processStarter";
	private static DaoAccess daoAccess = null;
	private static ObjectTableMapper tableMapper = null;
	private String name;
	private Date startTime;
	private Date endTime;
    /**
     * -1 marks an unset executor; createJSON leaves out the processexecutorid key while the value
     * is -1 or lower.
     */
    private long processexecutorid = -1 ;

    private String processName;
    
    /**
     * The seven-argument constructor overwrites this default with whatever it is given, including
     * null from the five-argument constructor, so addParameter and createJSON both check for null.
     */
    private TransmitParameters parameters = new TransmitParameters();
    private long processStarter = -1 ;
    
	public TaskInfo() {

	}

	public TaskInfo(String name, Date startTime, Date endTime, long processExecutorID, String processName) {
		this(name, startTime, endTime, processExecutorID, processName, null, -1);
	}
	
	public TaskInfo(String name, Date startTime, long processExecutorID, String processName,
			TransmitParameters parameters, long processStarter) {
		this(name, startTime, null, processExecutorID, processName, parameters, processStarter);
	}
	
	public TaskInfo(String name, Date startTime, Date endTime, long processExecutorID, String processName,
			TransmitParameters parameters, long processStarter) {
		this.name = name;
		this.startTime = startTime;
		this.endTime = endTime;
		this.processexecutorid = processExecutorID;
		this.processName = processName;
		this.parameters = parameters;
		this.processStarter = processStarter;
	}
	/**
	 * 获取流程发起人ID
	 */
	public long getProcessStarter() {
		return processStarter;
	}
	/**
	 * 设置流程发起人ID
	 */
	public void setProcessStarter(long processStarter) {
		this.processStarter = processStarter;
	}
	/**
	 * 获取启动的流程NAME
	 */
	public String getProcessName() {
		return processName;
	}
	/**
	 * 设置启动的流程NAME
	 */
	public void setProcessName(String processName) {
		this.processName = processName;
	}
	/**
	 * 获得Dao访问实例，首次调用时创建
	 */
	public static DaoAccess getDaoAccess() {
		if (daoAccess == null) {
			daoAccess = new DaoAccess(TaskInfo.class);
		}
		return daoAccess;
	}
	/**
	 * 获得表映射，首次调用时创建
	 */
	public static ObjectTableMapper getObjectTableMapper() {
		if (tableMapper == null) {
			tableMapper = new TaskInfoTableMapper();
		}
		return tableMapper;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public long getProcessexecutorid() {
		return processexecutorid;
	}

	public void setProcessexecutorid(long processexecutorid) {
		this.processexecutorid = processexecutorid;
	}
	@Override
	protected int hashCode4Properties() {
		//不好计算，一般不会去根据这个进行判断
		return 0;
	}
	@Override
	public boolean equals4Properties(Object obj) {
		//不好计算，一般不会去根据这个进行判断
		return false;
	}

	/**
	 * 存储定时任务
	 */
	@Override
	public void save() {
		// The id returned by DaoAccess.save is written back so that later update and remove calls
		// pass their id check.
		setId(getDaoAccess().save(this));
	}

	/**
	 * 更新定时任务，必须有id属性
	 */
	@Override
	public void update() {
		// An object with a negative id has not been saved, so the call only logs at INFO and
		// returns without touching storage; remove uses the same guard.
		if (getId() < 0) {
			FRContext.getLogger().log(Level.INFO, "Need ID to update!");
			return;
		}
		getDaoAccess().update(this);
	}
	/**
	 * 删除定时任务，必须有id属性
	 */
	@Override
	public void remove() {
		if (getId() < 0) {
			FRContext.getLogger().log(Level.INFO, "Need ID to remove!");
			return;
		}
		getDaoAccess().removeByID(getId());
	}

	@Override
	public void parseJSON(JSONObject jo) {
		
	}

	@Override
	public JSONObject createJSON() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("id", getId());
            jo.put("name", name);
            // Example: an executor id of -1 leaves the key out, while 0 or 12 is written.
            if(this.processexecutorid > -1){
            	jo.put("processexecutorid", this.processexecutorid);
            }
            jo.put("processname", this.processName);
            // startTime is formatted without a null check using DateUtils.DATETIMEFORMAT2, so it
            // has to be set before createJSON is called. endTime and parameters are optional.
            jo.put("starttime", DateUtils.DATETIMEFORMAT2.format(this.startTime));
            if(endTime != null) {
            	jo.put("endtime", DateUtils.DATETIMEFORMAT2.format(this.endTime));
            }
            if(parameters != null) {
            	jo.put("tags", this.parameters.createJSON());
            }
		} catch (JSONException e) {
			// A JSONException is logged and the partly filled object is still returned, holding
			// whatever keys were added before the failure.
			FRContext.getLogger().error(e.getMessage(), e);
		}		
		return jo;
	}
	/**
	 * 添加参数
	 */
    public void addParameter(Parameter parameter) {
    	if (parameters == null) {
    		parameters = new TransmitParameters();
    	}
    	parameters.add(parameter);
    }

}
