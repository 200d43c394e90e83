/*
 * Extends the shared InventoryTaskModel with warehouse-side task fields: warehouse and storage
 * identifiers, the procedure and part-selection modes, and the warehouse audit name, id and time.
 * Keys are upper case and set per field by annotation, and accessors only read and write. Int
 * fields stay 0 and the others null when their key is missing.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.Date;

@JSONType
public class WarehouseInventoryTaskModel extends InventoryTaskModel {
    @JSONField(name = "WMS_NO")
    private String wmsNo;
    @JSONField(name = "STORAGE_NO")
    private String storageNo;
    @JSONField(name = "WMS_STORAGE_NAME")
    private String storageName;
    /**
     * The procedure method is an int code, 0 when the key is missing.
     */
    @JSONField(name = "PROCEDURE_METHOD")
    private int procMethod;

    /**
     * The selection mode is read from N_PART_SELECT, a key unlike its Java name.
     */
    @JSONField(name = "N_PART_SELECT")
    private int selectMode;

    /**
     * The audit name is kept as text, and the matching numeric id sits in wmsAuditId under
     * WMS_ADUIT.
     */
    @JSONField(name = "WMS_ADUIT_NAME")
    private String wmsAudit;

    @JSONField(name = "WMS_ADUIT")
    private int wmsAuditId;

    /**
     * Audit time under WMS_ADUIT_DATE, null until set.
     */
    @JSONField(name = "WMS_ADUIT_DATE")
    private Date WSMSignAt;

    public String getWmsNo() {
        return wmsNo;
    }

    public void setWmsNo(String wmsNo) {
        this.wmsNo = wmsNo;
    }

    public String getStorageNo() {
        return storageNo;
    }

    public void setStorageNo(String storageNo) {
        this.storageNo = storageNo;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public int getProcMethod() {
        return procMethod;
    }

    public void setProcMethod(int procMethod) {
        this.procMethod = procMethod;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public String getWmsAudit() {
        return wmsAudit;
    }

    public void setWmsAudit(String wmsAudit) {
        this.wmsAudit = wmsAudit;
    }

    /***
     * 仓库签字时间.
     */
    public Date getWSMSignAt() {
        return WSMSignAt;
    }

    public void setWSMSignAt(Date WSMSignAt) {
        this.WSMSignAt = WSMSignAt;
    }
}
