/*
 * Bean whose values are only stored and returned. Fields start null and nothing checks them, so a
 * screen reading it from the extra must handle missing values. Because it is Serializable, every
 * field must stay a serializable type for the extra to work.
 */
package com.taltatix.inventory.ui.store.return_goods.entity;

import java.io.Serializable;

/**
 * One store return (or return box) in the return, driver and warehouse lists. It is passed between
 * screens as the Serializable extra "WarehousingListEntity". All values are Strings as the server
 * sends them.
 */
public class WarehousingListEntity implements Serializable {
    private String returnNo;
    private String containerNo;
    private String warehouseName;
    private String storeNo;
    private String returnReason;
    private String pickerName;
    private String packTime;
    /**
     * 0：待处理，1：打包中，2：打包完成，3：司机已取，4：仓库已收
     */
    private String status;

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getPickerName() {
        return pickerName;
    }

    public void setPickerName(String pickerName) {
        this.pickerName = pickerName;
    }

    /**
     * packTime is the server's text, not a parsed date.
     */
    public String getPackTime() {
        return packTime;
    }

    public void setPackTime(String packTime) {
        this.packTime = packTime;
    }

    /**
     * status is a digit held as text, so compare with equals, for example "2".equals(getStatus())
     * for a finished pack. A null status matches no code.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
