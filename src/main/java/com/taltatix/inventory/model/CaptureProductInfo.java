/*
 * A product in a capture list, read and written by fastjson under the @JSONField keys. The product
 * fields apply to every entry. batch, qty, productDate and expiryDate use the same keys as
 * CaptureProductBatchInfo, so one object can carry a product and a collected batch together.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 货存采集的商品。未采集列表只填商品信息；已采集列表还带有批号、数量、生产日期和有效期。
 */
@JSONType
public class CaptureProductInfo {

    /**
     * 商品编码，与 CaptureSubmitParam 的 "proId" 同名。
     */
    @JSONField(name = "proId")
    private String prodId;

    /**
     * The Java name is name but the JSON key is proName. Renaming the field keeps the key; only
     * changing the annotation changes it.
     */
    @JSONField(name = "proName")
    private String name;

    @JSONField(name = "spec")
    private String spec;

    @JSONField(name = "unit")
    private String unit;

    /**
     * 产地
     */
    @JSONField(name = "area")
    private String area;

    /**
     * 生产厂家
     */
    @JSONField(name = "factory")
    private String factory;

    @JSONField(name = "barcode")
    private String barcode;

    @JSONField(name = "barcode2")
    private String barcode2;

    /**
     * Filled only for collected products. On an uncollected one it stays null, and qty stays 0.0,
     * so callers must not read these as a real batch.
     */
    @JSONField(name = "batch")
    private String batch;

    @JSONField(name = "qty")
    private double qty;

    @JSONField(name = "productDate")
    private String productDate;

    @JSONField(name = "expiryDate")
    private String expiryDate;

    /**
     * The getter and setter use prodId while the key is proId, so any JSON built by hand must use
     * proId.
     */
    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcode2() {
        return barcode2;
    }

    public void setBarcode2(String barcode2) {
        this.barcode2 = barcode2;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
