/*
 * Maps one sub-task record of an enterprise warehouse task from fastjson, using uppercase wire
 * keys such as SUB_TASK_ID and TASK_NO on the fields. The getters and setters only copy fields and
 * do no validation. The int fields type and state carry codes from the nested ChildTaskType and
 * from ChildTaskStatus. A record missing those keys keeps Java's int default of 0, which neither
 * code set lists, so callers should expect 0 for absent data.
 */
package com.taltatix.inventory.ui.warehouse.model;

import androidx.annotation.IntDef;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class WarehouseChildTask {
    /**
     * 子任务ID
     */
    @JSONField(name = "SUB_TASK_ID")
    private String id;
    /**
     * 企业任务ID
     */
    @JSONField(name = "TASK_NO")
    private String taskId;
    /**
     * WMS公司编号
     */
    @JSONField(name = "WMS_NO")
    private String wmsNo ;
    /**
     * 巷道编号
     */
    @JSONField(name = "PW_NO")
    private String aisleNo;

    /**
     * 任务类型
     * @see ChildTaskType
     */
    @JSONField(name = "INVENTORY_STAGE")
    private int type;

    /**
     * 执行人
     */
    @JSONField(name = "INVENTORY_PERSON_ID")
    private String executorId;
    /**
     * 执行人
     */
    @JSONField(name = "INVENTORY_PERSON_NAME")
    private String realName;
    /**
     * 开始时间
     */
    @JSONField(name = "ExecutingTime")
    private String executingTime;
    /**
     * 结束时间
     */
    @JSONField(name = "ExecutedTime")
    private String executedTime;

    /**
     * 状态
     * @see ChildTaskStatus
     */
    @JSONField(name = "SUB_TASK_STATUS")
    private int state;

    /**
     * 截盘单号
     */
    @JSONField(name = "ST_NO")
    private String stNo;

    /**
     * SAPCODE
     */
    @JSONField(name = "SAP_NO")
    private String sapNo;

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

    public String getWmsNo() {
        return wmsNo;
    }

    public void setWmsNo(String wmsNo) {
        this.wmsNo = wmsNo;
    }

    public String getAisleNo() {
        return aisleNo;
    }

    public void setAisleNo(String aisleNo) {
        this.aisleNo = aisleNo;
    }

    /**
     * Returns the raw INVENTORY_STAGE code; compare it against the ChildTaskType constants, not
     * against ChildTaskStatus.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    /**
     * Holds the INVENTORY_PERSON_NAME value, the display name that goes with the id from
     * getExecutorId.
     */
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Start and end times are raw strings from ExecutingTime and ExecutedTime; nothing here parses
     * or orders them, and either is null when its key is absent.
     */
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

    /**
     * Returns the SUB_TASK_STATUS code, checked against ChildTaskStatus TAKEN 1, DOING 2 or DONE
     * 3.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStNo() {
        return stNo;
    }

    public void setStNo(String stNo) {
        this.stNo = stNo;
    }

    public String getSapNo() {
        return sapNo;
    }

    public void setSapNo(String sapNo) {
        this.sapNo = sapNo;
    }

    /**
     * Lint-checked int codes for the sub-task stage, stored in the type field from the
     * INVENTORY_STAGE key.
     */
    @IntDef(value = {
            WarehouseChildTask.ChildTaskType.TYPE_FIRST_CROSS_1,WarehouseChildTask.ChildTaskType.TYPE_FIRST_CROSS_2
            ,WarehouseChildTask.ChildTaskType.TYPE_FIRST_RUN, WarehouseChildTask.ChildTaskType.TYPE_SECOND_RUN
    })
    public @interface ChildTaskType{
        //初盘
        int TYPE_FIRST_CROSS_1 = 1;
        int TYPE_FIRST_CROSS_2 = 2;
        //再盘1
        int TYPE_FIRST_RUN = 2;
        //再盘2
        int TYPE_SECOND_RUN = 3;
    }
}
