/*
 * Plain fastjson bean holding one batch number with its production and expiry dates, all kept as
 * raw strings. The JSONField names map the snake_case key batch_no and the camelCase date keys
 * onto the fields.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class WarehouseBatchNo {
    @JSONField(name="batch_no")
    private String batchNo;
    @JSONField(name="productDate")
    private String productDate;
    @JSONField(name="expiresDate")
    private String expiresDate;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Dates stay strings with no parsing or format check here, so an absent key leaves the field
     * null.
     */
    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public String getExpiresDate() {
        return expiresDate;
    }

    public void setExpiresDate(String expiresDate) {
        this.expiresDate = expiresDate;
    }
}
