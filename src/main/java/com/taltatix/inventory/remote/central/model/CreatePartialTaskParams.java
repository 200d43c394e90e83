/*
 * Holds the fields of a request for creating a partial task, serialized by fastjson under fixed
 * uppercase keys that differ from the Java names, so the annotation names, not the field names,
 * must match what the receiver expects.
 */
package com.taltatix.inventory.remote.central.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class CreatePartialTaskParams {

    @JSONField(name = "INVENTORY_TASK_NAME")
    private String name;
    @JSONField(name = "ZWERKS")
    private String storeNo;
    /**
     * The flag-like fields here are ints rather than booleans, so fastjson writes them as numbers,
     * and an unset value serializes as 0.
     */
    @JSONField(name = "HAS_CHINESE")
    private int includeChinese;

    @JSONField(name = "IS_BLIND")
    private int blind;
    @JSONField(name = "HAS_PRO_BATCH")
    private int batchNo;
    /**
     * The plan date travels as a plain string; no format is imposed or checked here.
     */
    @JSONField(name = "D_PLAN")
    private String planDate;
    @JSONField(name = "N_CREATOR")
    private int creatorId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public int getIncludeChinese() {
        return includeChinese;
    }

    public void setIncludeChinese(int includeChinese) {
        this.includeChinese = includeChinese;
    }

    public int getBlind() {
        return blind;
    }

    public void setBlind(int blind) {
        this.blind = blind;
    }

    public int getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(int batchNo) {
        this.batchNo = batchNo;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }
}
