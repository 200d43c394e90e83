/*
 * Item used in display lists, adding product name, common name, spec, origin, factory and unit
 * text, a container count and a boolean selection flag to ReturnWarehouseItemEntity.
 * ReturnWarehouseModel holds a list of these as its Items.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class ReturnWarehouseItemModel extends ReturnWarehouseItemEntity implements Serializable {
    /**
     * Upper-case names with underscores keep their spelling in the accessors, for example
     * getPRO_NAME and setPRO_NAME.
     */
    @JSONField
    private String PRO_NAME;
    @JSONField
    private String PRO_COMMON_NAME;
    @JSONField
    private String PRO_SPEC;
    @JSONField
    private String PRO_ORIGIN;
    @JSONField
    private String PRO_FACTORY;
    @JSONField
    private String PRO_UNIT;
    /**
     * The container count is a double and reads 0.0 until it is set.
     */
    @JSONField
    private double ContainerCount;

    public String getPRO_NAME() {
        return PRO_NAME;
    }

    public void setPRO_NAME(String PRO_NAME) {
        this.PRO_NAME = PRO_NAME;
    }

    public String getPRO_COMMON_NAME() {
        return PRO_COMMON_NAME;
    }

    public void setPRO_COMMON_NAME(String PRO_COMMON_NAME) {
        this.PRO_COMMON_NAME = PRO_COMMON_NAME;
    }

    public String getPRO_SPEC() {
        return PRO_SPEC;
    }

    public void setPRO_SPEC(String PRO_SPEC) {
        this.PRO_SPEC = PRO_SPEC;
    }

    public String getPRO_ORIGIN() {
        return PRO_ORIGIN;
    }

    public void setPRO_ORIGIN(String PRO_ORIGIN) {
        this.PRO_ORIGIN = PRO_ORIGIN;
    }

    public String getPRO_FACTORY() {
        return PRO_FACTORY;
    }

    public void setPRO_FACTORY(String PRO_FACTORY) {
        this.PRO_FACTORY = PRO_FACTORY;
    }

    public String getPRO_UNIT() {
        return PRO_UNIT;
    }

    public void setPRO_UNIT(String PRO_UNIT) {
        this.PRO_UNIT = PRO_UNIT;
    }

    public double getContainerCount() {
        return ContainerCount;
    }

    public void setContainerCount(double containerCount) {
        ContainerCount = containerCount;
    }

    private boolean choice;

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
