/*
 * Maps one warehouse location from JSON with fastjson: each field is bound to the server key named
 * in its JSONField annotation and read through plain getters and setters.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * A goods location (货位) of a warehouse aisle. The location number is the GL_NO that the
 * location requests send.
 */
@JSONType
public class WarehouseLocation {
    /**
     * fastjson binds by these key names, so renaming the Java fields leaves the JSON keys
     * unchanged.
     */
    @JSONField(name = "gL_ID")
    private String id;
    @JSONField(name = "gL_NO")
    private String no;
    @JSONField(name = "gL_NAME")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
