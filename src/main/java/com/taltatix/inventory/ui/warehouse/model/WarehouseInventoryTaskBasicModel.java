/*
 * Carries the summary of one enterprise warehouse task as fastjson reads it: number, name, type,
 * plan date, flags, creator, status, warehouse and WMS identity, procedure method and
 * partial-selection kind. Wire keys follow the server's mixed casing, such as tasK_NO and d_PLAN,
 * so each JSONField name must match character for character or the field stays at its default. The
 * int codes are stored as received, with no range check.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class WarehouseInventoryTaskBasicModel {
    /**
     * 企业任务编号
     */
    @JSONField(name = "tasK_NO")
    private String no;
    /**
     * 任务名称
     */
    @JSONField(name = "inventorY_TASK_NAME")
    private String name;
    /**
     * 企业任务下的任务类型
     */
    @JSONField(name = "tasK_TYPE")
    private int type;
    /**
     * 计划发布时间
     */
    @JSONField(name = "d_PLAN")
    private String planDate;
    /**
     *  是否包含中文
     */
    @JSONField(name = "haS_CHINESE")
    private boolean noChinese;
    /**
     * 空白盘
     */
    @JSONField(name = "iS_BLIND")
    private boolean blind;

    /**
     * The creator id is an int here, while the other ids in this package are strings, so the JSON
     * value must be numeric to bind.
     */
    @JSONField(name = "tasK_CREATOR_ID")
    private int taskCreatorId;

    /**
     * 任务状态
     */
    @JSONField(name = "tasK_STATUS")
    private int taskStatus;
    /**
     * childtaskstatus is held as a String, unlike the int codes of ChildTaskStatus, so it is
     * compared as text.
     */
    @JSONField(name = "childtaskstatus")
    private String childTaskStatus; //子任务是什么状态

    @JSONField(name = "STORAGE_NO")
    private String warehouseNo;
    @JSONField(name = "WMS_STORAGE_NAME")
    private String warehouseName;

    /**
     * The key is matched literally, including its non-ASCII characters, so changing it changes
     * which JSON key fills wmsNo.
     */
    @JSONField(name = "WMS公司编号")
    private String wmsNo;
    @JSONField(name = "WMS_NAME")
    private String wmsName;

    /**
     * A missing PROCEDURE_METHOD or N_PART_SELECT key leaves the int at 0.
     */
    @JSONField(name = "PROCEDURE_METHOD")
    private int procMethod;

    @JSONField(name = "N_PART_SELECT")
    private int partialSelect; //部分盘点的类型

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    /**
     * Returns the haS_CHINESE value unchanged: true means the JSON flag was true.
     */
    public boolean isNoChinese() {
        return noChinese;
    }

    public void setNoChinese(boolean noChinese) {
        this.noChinese = noChinese;
    }

    /**
     * Holds iS_BLIND as read and stays false when the key is absent.
     */
    public boolean isBlind() {
        return blind;
    }

    public void setBlind(boolean blind) {
        this.blind = blind;
    }

    public int getTaskCreatorId() {
        return taskCreatorId;
    }

    public void setTaskCreatorId(int taskCreatorId) {
        this.taskCreatorId = taskCreatorId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getChildTaskStatus() {
        return childTaskStatus;
    }

    public void setChildTaskStatus(String childTaskStatus) {
        this.childTaskStatus = childTaskStatus;
    }

    public String getWarehouseNo() {
        return warehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        this.warehouseNo = warehouseNo;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWmsNo() {
        return wmsNo;
    }

    public void setWmsNo(String wmsNo) {
        this.wmsNo = wmsNo;
    }

    public String getWmsName() {
        return wmsName;
    }

    public void setWmsName(String wmsName) {
        this.wmsName = wmsName;
    }

    public int getProcMethod() {
        return procMethod;
    }

    public void setProcMethod(int procMethod) {
        this.procMethod = procMethod;
    }

    public int getPartialSelect() {
        return partialSelect;
    }

    public void setPartialSelect(int partialSelect) {
        this.partialSelect = partialSelect;
    }
}
