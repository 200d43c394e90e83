/*
 * Serializable fastjson bean that extends ReturnGoodsReqFilter, itself a CommonReqFilter, so one
 * instance carries ReturnNo and GoodsCode from its parents plus packer id and name, container
 * number, batch number, a ContainerCount value and an expiry date.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class PackGoodsReqFilter extends ReturnGoodsReqFilter implements Serializable {

    @JSONField
    private int PackUserId;

    @JSONField
    private String PackUserName;

    @JSONField
    private String ContainerNo;

    @JSONField
    private String BatchNo;

    /**
     * ContainerCount is a double, so a fractional amount such as 2.5 is kept as is; unset it is
     * 0.0.
     */
    @JSONField
    private double ContainerCount;

    /**
     * ExpiryDate is a String with no format enforced here.
     */
    @JSONField
    private String ExpiryDate;

    public int getPackUserId() {
        return PackUserId;
    }

    public void setPackUserId(int packUserId) {
        PackUserId = packUserId;
    }

    public String getPackUserName() {
        return PackUserName;
    }

    public void setPackUserName(String packUserName) {
        PackUserName = packUserName;
    }

    public String getContainerNo() {
        return ContainerNo;
    }

    public void setContainerNo(String containerNo) {
        ContainerNo = containerNo;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    public double getContainerCount() {
        return ContainerCount;
    }

    public void setContainerCount(double containerCount) {
        ContainerCount = containerCount;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }
}
