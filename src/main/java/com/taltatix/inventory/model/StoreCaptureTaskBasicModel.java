/*
 * Describes one capture task in a task list, with keys in Pascal case such as "TaskNo" and
 * "PlanDate". All fields are strings except taskStatus, which is a primitive int and reads as 0
 * when its key is missing. taskStatusName carries ready display text beside that numeric code.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 货存采集任务（BranchCapture/GetTaskList 的列表项）。planDate 收到时是 C# 日期串，列表页会改写为 yyyy-MM-dd。
 */
@JSONType
public class StoreCaptureTaskBasicModel {

    /**
     * 任务号
     */
    @JSONField(name = "TaskNo")
    private String no;

    /**
     * 任务名称
     */
    @JSONField(name = "TaskName")
    private String name;

    /**
     * 计划日期
     */
    @JSONField(name = "PlanDate")
    private String planDate;

    /**
     * 门店编号
     */
    @JSONField(name = "StoreNo")
    private String storeNo;

    /**
     * 门店名称
     */
    @JSONField(name = "StoreName")
    private String storeName;

    /**
     * 任务状态
     */
    @JSONField(name = "TaskStatus")
    private int taskStatus;

    /**
     * 任务状态名称
     */
    @JSONField(name = "TaskStatusName")
    private String taskStatusName;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * As a String, the field accepts any date text the server sends and any reformatted value
     * written back through setPlanDate; nothing here parses or validates it.
     */
    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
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

    /**
     * Numeric status code. A response without "TaskStatus" also yields 0, so 0 alone cannot show
     * that the status is unknown.
     */
    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }
}
