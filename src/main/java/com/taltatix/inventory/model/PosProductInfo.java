/*
 * Describes a product as returned by the POS side. The identity and display fields are plain
 * strings, while stock is a nested ProductStock object and batchStock is a list of
 * PosProductBatchNoStock, so one JSON object decodes into a small tree. Each field is bound to its
 * key through @JSONField. The accessors do nothing beyond reading or writing the field, and the
 * nested types are parsed from their own annotated fields in the same pass.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

/**
 * POS 商品信息：编码、名称、规格、单位、厂家、产地、货位、条码，以及账面库存和各批号库存。TaskProductInfo 在此基础上加入盘点数量。
 * 键名按 ProductBatchNoStockDiff（"prO_ID"）和
 * ProductStockCompositeDiff（"PRO_NAME"、"pro_spec"、"pro_unit"、"pro_factory"、"pro_cd"）的写法；fastjson
 * 读取时不区分大小写。
 */
@JSONType
public class PosProductInfo {

    /**
     * 商品编码
     */
    @JSONField(name = "prO_ID")
    private String id;

    /**
     * 商品名称
     */
    @JSONField(name = "prO_NAME")
    private String name;

    /**
     * 规格
     */
    @JSONField(name = "prO_SPEC")
    private String spec;

    /**
     * 单位
     */
    @JSONField(name = "prO_UNIT")
    private String unit;

    /**
     * 生产厂家
     */
    @JSONField(name = "prO_FACTORY")
    private String factory;

    /**
     * 产地
     */
    @JSONField(name = "prO_CD")
    private String area;

    /**
     * 货位
     */
    @JSONField(name = "location")
    private String location;

    /**
     * 条码
     */
    @JSONField(name = "barcode")
    private String barcode;

    /**
     * 库存
     */
    @JSONField(name = "stock")
    private ProductStock stock;

    /**
     * 各批号库存
     */
    @JSONField(name = "batchStock")
    private List<PosProductBatchNoStock> batchStock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * stock is an object, not a number: the quantity is read through getStock().getQuantity().
     * When the "stock" key is missing this returns null, so callers must check it first.
     */
    public ProductStock getStock() {
        return stock;
    }

    public void setStock(ProductStock stock) {
        this.stock = stock;
    }

    /**
     * Null when the response has no batchStock key; each element repeats the product code in its
     * own proid.
     */
    public List<PosProductBatchNoStock> getBatchStock() {
        return batchStock;
    }

    public void setBatchStock(List<PosProductBatchNoStock> batchStock) {
        this.batchStock = batchStock;
    }
}
