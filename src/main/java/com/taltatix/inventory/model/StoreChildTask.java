/*
 * Describes one child task of a store count, linking one stage of a parent task to the person who
 * executes it and to when it started and ended. Keys are upper case with underscores, except
 * ExecutingTime and ExecutedTime. Times stay as raw strings, so any check of whether a task has
 * ended is made by callers on the text.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 门店盘点子任务（pos/PickTask 的返回数据，PosMainTask 的 "ChildTasks" 元素）。键名按
 * ui.warehouse.model.WarehouseChildTask。
 */
@JSONType
public class StoreChildTask {

    /**
     * 子任务ID
     */
    @JSONField(name = "SUB_TASK_ID")
    private String id;

    /**
     * 所属盘点任务号
     */
    @JSONField(name = "TASK_NO")
    private String taskId;

    /**
     * 子任务类型：1 初盘，2 复盘
     */
    @JSONField(name = "INVENTORY_STAGE")
    private int type;

    /**
     * 执行人ID
     */
    @JSONField(name = "INVENTORY_PERSON_ID")
    private String executorId;

    /**
     * 执行人登录名
     */
    @JSONField(name = "INVENTORY_PERSON_USERNAME")
    private String userName;

    /**
     * 执行人姓名
     */
    @JSONField(name = "INVENTORY_PERSON_NAME")
    private String realName;

    /**
     * 开始时间
     */
    @JSONField(name = "ExecutingTime")
    private String executingTime;

    /**
     * 结束时间，未结束时为空或以 "0" 开头
     */
    @JSONField(name = "ExecutedTime")
    private String executedTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * A missing INVENTORY_STAGE key leaves 0, which is neither of the two stage codes.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * executorId holds the user id, while userName and realName hold the login name and display
     * name of the same person, so identity comparisons should use executorId.
     */
    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getExecutingTime() {
        return executingTime;
    }

    public void setExecutingTime(String executingTime) {
        this.executingTime = executingTime;
    }

    /**
     * Returned unparsed, and a missing key leaves the field null. A test for an ended task
     * therefore has to rule out null before the empty and "0"-prefixed forms.
     */
    public String getExecutedTime() {
        return executedTime;
    }

    public void setExecutedTime(String executedTime) {
        this.executedTime = executedTime;
    }
}
