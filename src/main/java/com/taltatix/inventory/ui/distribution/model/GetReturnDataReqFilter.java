/*
 * Serializable fastjson bean of query criteria: picker id, store number, completion state, a start
 * and end date, a return number and a warehouse number. The dates are plain Strings, so their
 * format is whatever the caller puts in.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class GetReturnDataReqFilter implements Serializable {

    /**
     * 拣货人ID
     */
    @JSONField
    private int PickerId;

    /**
     * 门店编码
     */
    @JSONField
    private String StoreNo;

    /**
     * 完成状态
     */
    @JSONField
    private int Complete;

    /**
     * 开始日期
     */
    @JSONField
    private String StartDate;

    /**
     * 结束日期
     */
    @JSONField
    private String EndDate;

    /**
     * 退货编号
     */
    @JSONField
    private String ReturnNo;

    /**
     * 仓库编号
     */
    @JSONField
    private String WarehouseNo;

    /**
     * PickerId and Complete are primitive ints; left unset they read as 0, which cannot be told
     * apart from an explicit 0.
     */
    public int getPickerId() {
        return PickerId;
    }

    public void setPickerId(int pickerId) {
        PickerId = pickerId;
    }

    public String getStoreNo() {
        return StoreNo;
    }

    public void setStoreNo(String storeNo) {
        StoreNo = storeNo;
    }

    public int getComplete() {
        return Complete;
    }

    public void setComplete(int complete) {
        Complete = complete;
    }

    /**
     * No check here ties StartDate to EndDate, so a start later than the end is stored as given.
     */
    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getReturnNo() {
        return ReturnNo;
    }

    public void setReturnNo(String returnNo) {
        ReturnNo = returnNo;
    }

    public String getWarehouseNo() {
        return WarehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        WarehouseNo = warehouseNo;
    }
}
