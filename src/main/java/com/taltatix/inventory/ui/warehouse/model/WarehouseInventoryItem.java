/*
 * Holds one counted line of an inventory sub-task: the sub-task, goods location, product, batch
 * and expiry, plus the counted quantity and an isAdd flag. Each field is mapped to a short JSON
 * key such as glNo and qty. WarehouseInventoryItemR1 extends it and inherits these mappings.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class WarehouseInventoryItem {
    @JSONField(name = "childTask")
    private String childTaskId;
    @JSONField(name = "glNo")
    private String goodsLocationNo;
    @JSONField(name = "proId")
    private String proId;
    @JSONField(name = "batchNo")
    private String batchNo;
    @JSONField(name = "PRO_XQ")
    private String expires;
    @JSONField(name = "qty")
    private double quantity;
    @JSONField(name = "isAdd")
    private boolean isAdd;

    public String getChildTaskId() {
        return childTaskId;
    }

    public void setChildTaskId(String childTaskId) {
        this.childTaskId = childTaskId;
    }

    public String getGoodsLocationNo() {
        return goodsLocationNo;
    }

    public void setGoodsLocationNo(String goodsLocationNo) {
        this.goodsLocationNo = goodsLocationNo;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Quantity is a double, so fractional counts are kept; a missing qty key leaves 0.0, which
     * looks the same as a real zero count.
     */
    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * The getter keeps a get prefix on a boolean; the wire key comes from the field's JSONField
     * name, isAdd.
     */
    public boolean getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * expires is read from the uppercase key PRO_XQ, unlike the camelCase keys of the other
     * fields.
     */
    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }
}
