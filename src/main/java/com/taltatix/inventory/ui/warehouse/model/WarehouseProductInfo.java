/*
 * Maps a warehouse product from JSON with fastjson: each field is bound to the server key in its
 * JSONField annotation, and the nested batches array becomes a list of WarehouseBatchNo.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

/**
 * A product as the warehouse side describes it: the getProInfo list elements and the proInfo
 * object of WarehouseStockDiff. Product keys follow the server's prO_ spelling.
 */
@JSONType
public class WarehouseProductInfo {
    /**
     * These keys are the same as in WarehouseLocationBatchStock, so either class can read the
     * product fields of the same JSON object.
     */
    @JSONField(name = "prO_ID")
    private String id;
    @JSONField(name = "prO_NAME")
    private String name;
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
    /**
     * Known batches of the product. Null, not empty, when the key is missing.
     */
    @JSONField(name = "batches")
    private List<WarehouseBatchNo> batches;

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

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<WarehouseBatchNo> getBatches() {
        return batches;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setBatches(List<WarehouseBatchNo> batches) {
        this.batches = batches;
    }
}
