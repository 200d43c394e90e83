/*
 * Maps one stock row of a location from JSON with fastjson; each field is bound to the server key
 * in its JSONField annotation and read or written through plain getters and setters.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * Book stock of one product batch on a location, an element of the goods list of
 * WarehouseLocationDetail. Batch, expiry and stock use the keys of WarehouseStockDiff.
 */
@JSONType
public class WarehouseLocationBatchStock {
    /**
     * The product keys here are the same as in WarehouseProductInfo, so both classes read the same
     * product fields from a JSON object.
     */
    @JSONField(name = "prO_ID")
    private String proId;
    @JSONField(name = "prO_NAME")
    private String proName;
    /**
     * The batch key is spelled batch_NO, without the prO_ prefix of the product fields.
     */
    @JSONField(name = "batch_NO")
    private String batchNo;
    /**
     * Expiry stays a raw string, as in the other warehouse models.
     */
    @JSONField(name = "prO_XQ")
    private String expires;
    /**
     * A double, so fractional stock passes through. It reads 0.0 when the key is missing.
     */
    @JSONField(name = "stock")
    private double stock;
    @JSONField(name = "prO_SPEC")
    private String spec;
    @JSONField(name = "prO_UNIT")
    private String unit;
    /**
     * 产地
     */
    @JSONField(name = "prO_ORIGIN")
    private String area;
    /**
     * 厂家
     */
    @JSONField(name = "prO_FACTORY")
    private String factory;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public double getStock() {
        return stock;
    }

    /**
     * Stores the value as given; nothing here checks for negative or fractional amounts.
     */
    public void setStock(double stock) {
        this.stock = stock;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }
}
