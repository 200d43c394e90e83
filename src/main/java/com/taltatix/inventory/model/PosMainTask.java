/*
 * Main inventory task as exchanged in JSON: fastjson binds each private field to the key in its
 * JSONField annotation, often under a different name, such as CompanyId into groupCode and ShopId
 * into storeNo. Most values, counts and times included, stay strings; only State is an int and the
 * three take-stock flags are booleans. Child tasks arrive as a typed list, while Details,
 * BatchStocks and Stocks are held as untyped Object.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

@JSONType
public class PosMainTask {

	@JSONField(name = "Id")
	private String id;
	@JSONField(name = "MainTaskName")
	private String taskName;

	@JSONField(name = "Type")
	private String type;

	@JSONField(name = "RuleId")
	private String ruleId;

	@JSONField(name = "CompanyId")
	private String groupCode;

	@JSONField(name = "ShopId")
	private String storeNo;

	@JSONField(name = "ShopName")
	private String storeName;

	/**
	 * Product count kept as text exactly as received; any arithmetic on it needs an explicit parse
	 * first.
	 */
	@JSONField(name = "TaskProdNum")
	private String taskProdNum;

	@JSONField(name = "TakeStockType")
	private String takeStockType;

	/**
	 * Primitive boolean, so a missing key leaves false rather than null.
	 */
	@JSONField(name = "ExceptChineseMedicine")
	private boolean exceptChineseMedicine;

	@JSONField(name = "BlindTake")
	private boolean blind;

	@JSONField(name = "BatchNumTake")
	private boolean batch;

	@JSONField(name = "Remark")
	private String remark;

	/**
	 * PlanTime, ExecutingTime and ExecutedTime are all held as raw strings; no date parsing
	 * happens in this class.
	 */
	@JSONField(name = "PlanTime")
	private String planDate;

	@JSONField(name = "ExecutingTime")
	private String executingTime;

	@JSONField(name = "ExecutedTime")
	private String executedTime;

	/**
	 * Field name starts upper-case; the JSON key comes from the annotation, and the accessors are
	 * getCreatorId and setCreatorId.
	 */
	@JSONField(name = "CreatorId")
	private String CreatorId;

	/**
	 * Primitive int, so an absent State key reads as 0.
	 */
	@JSONField(name = "State")
	private int state;

	@JSONField(name = "AuditorId")
	private String auditorId;

	@JSONField(name = "SignImg")
	private String signImg;

	@JSONField(name = "AuditTime")
	private String auditTime;

	/**
	 * Null when the ChildTasks key is absent; elements are bound as StoreChildTask.
	 */
	@JSONField(name = "ChildTasks")
	private List<StoreChildTask> childTasks;

	/**
	 * Typed as Object so any JSON shape is accepted without a model class; fastjson produces a
	 * JSONObject, JSONArray or plain value here, and callers must cast or convert it.
	 */
	@JSONField(name = "Details")
	private Object details;

	@JSONField(name = "BatchStocks")
	private Object batchStocks;

	@JSONField(name = "Stocks")
	private Object stocks;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getStoreNo() {
		return storeNo;
	}

	public void setStoreNo(String storeNo) {
		this.storeNo = storeNo;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getTaskProdNum() {
		return taskProdNum;
	}

	public void setTaskProdNum(String taskProdNum) {
		this.taskProdNum = taskProdNum;
	}

	public String getTakeStockType() {
		return takeStockType;
	}

	public void setTakeStockType(String takeStockType) {
		this.takeStockType = takeStockType;
	}

	public boolean isExceptChineseMedicine() {
		return exceptChineseMedicine;
	}

	public void setExceptChineseMedicine(boolean exceptChineseMedicine) {
		this.exceptChineseMedicine = exceptChineseMedicine;
	}

	/**
	 * Boolean accessors use the is prefix, as the JavaBean convention expects for primitive
	 * booleans.
	 */
	public boolean isBlind() {
		return blind;
	}

	public void setBlind(boolean blind) {
		this.blind = blind;
	}

	public boolean isBatch() {
		return batch;
	}

	public void setBatch(boolean batch) {
		this.batch = batch;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPlanDate() {
		return planDate;
	}

	public void setPlanDate(String planDate) {
		this.planDate = planDate;
	}

	public String getExecutingTime() {
		return executingTime;
	}

	public void setExecutingTime(String executingTime) {
		this.executingTime = executingTime;
	}

	public String getExecutedTime() {
		return executedTime;
	}

	public void setExecutedTime(String executedTime) {
		this.executedTime = executedTime;
	}

	public String getCreatorId() {
		return CreatorId;
	}

	/**
	 * No this. qualifier is needed because the parameter creatorId differs in case from the field
	 * CreatorId.
	 */
	public void setCreatorId(String creatorId) {
		CreatorId = creatorId;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getAuditorId() {
		return auditorId;
	}

	public void setAuditorId(String auditorId) {
		this.auditorId = auditorId;
	}

	public String getSignImg() {
		return signImg;
	}

	public void setSignImg(String signImg) {
		this.signImg = signImg;
	}

	public String getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(String auditTime) {
		this.auditTime = auditTime;
	}

	public List<StoreChildTask> getChildTasks() {
		return childTasks;
	}

	public void setChildTasks(List<StoreChildTask> childTasks) {
		this.childTasks = childTasks;
	}

	public Object getDetails() {
		return details;
	}

	public void setDetails(Object details) {
		this.details = details;
	}

	public Object getBatchStocks() {
		return batchStocks;
	}

	public void setBatchStocks(Object batchStocks) {
		this.batchStocks = batchStocks;
	}

	public Object getStocks() {
		return stocks;
	}

	public void setStocks(Object stocks) {
		this.stocks = stocks;
	}
}
