/*
 * Serializable fastjson bean carrying a packer id, packer name and container number; it shares the
 * two packer fields with GenerateBoxNoReqFilter but takes a container number instead of a return
 * number.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class PackCompleteReqFilter implements Serializable {

    /**
     * PackUserId defaults to 0 when never set.
     */
    @JSONField
    private int PackUserId;

    @JSONField
    private String PackUserName;

    @JSONField
    private String ContainerNo;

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
}
