/*
 * Serializable fastjson bean for a reply that reports success with a message and supplies a box
 * number, a store IP and a list of PrintServiceListItem entries. It has the same BoxNo, StoreIP
 * and PrintServiceList fields as GetPackBoxNOResponse, plus Succ and Msg.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.model.PrintServiceListItem;

import java.io.Serializable;
import java.util.List;

@JSONType
public class GetBoxResponse implements Serializable {

    /**
     * Succ is a Boolean wrapper, so it is null when never set; unboxing that null into a boolean
     * throws NullPointerException.
     */
    @JSONField
    private Boolean Succ;

    @JSONField
    private String Msg;

    @JSONField
    private String BoxNo;

    @JSONField
    private List<PrintServiceListItem> PrintServiceList;

    @JSONField
    private String StoreIP;

    public Boolean getSucc() {
        return Succ;
    }

    public void setSucc(Boolean succ) {
        Succ = succ;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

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
