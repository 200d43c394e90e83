/*
 * Carries a product id, task and subtask numbers and a list of batch entries for fastjson; each
 * private field is read and written under the key in its JSONField annotation, so items appears in
 * JSON as Batchs.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

@JSONType
public class CaptureSubmitParam {

	@JSONField(name = "proId")
	private String proId;

	@JSONField(name = "TaskNo")
	private String taskNo;

	@JSONField(name = "SubTaskNo")
	private String subTaskNo;

	/**
	 * Not initialized, so it stays null until setItems or deserialization fills it.
	 */
	@JSONField(name = "Batchs")
	private List<CaptureProductBatchInfo> items;

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public String getTaskNo() {
		return taskNo;
	}

	public void setTaskNo(String taskNo) {
		this.taskNo = taskNo;
	}

	public String getSubTaskNo() {
		return subTaskNo;
	}

	public void setSubTaskNo(String subTaskNo) {
		this.subTaskNo = subTaskNo;
	}

	public List<CaptureProductBatchInfo> getItems() {
		return items;
	}

	public void setItems(List<CaptureProductBatchInfo> items) {
		this.items = items;
	}
}
