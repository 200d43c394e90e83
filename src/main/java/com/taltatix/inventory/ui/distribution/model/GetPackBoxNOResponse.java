/*
 * Serializable fastjson bean holding a box number, a store IP and a list of PrintServiceListItem
 * entries, without the success flag and message that GetBoxResponse adds.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.model.PrintServiceListItem;

import java.io.Serializable;
import java.util.List;

@JSONType
public class GetPackBoxNOResponse implements Serializable {
    @JSONField
    private String BoxNo;

    @JSONField
    private String StoreIP;

    /**
     * The list is null until set, and the getter returns the stored reference itself, so changes
     * made through it affect this object.
     */
    @JSONField
    private List<PrintServiceListItem> PrintServiceList;

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getStoreIP() {
        return StoreIP;
    }

    public void setStoreIP(String storeIP) {
        StoreIP = storeIP;
    }

    public List<PrintServiceListItem> getPrintServiceList() {
        return PrintServiceList;
    }

    public void setPrintServiceList(List<PrintServiceListItem> printServiceList) {
        PrintServiceList = printServiceList;
    }
}
