/*
 * Maps one aisle entry of a task's JSON to its number through fastjson; the only field is bound to
 * the all-capital key PW_NO, unlike the mixed-case keys of the other warehouse models.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * An aisle (巷道) that a partial warehouse task covers. Its number is the PW_NO that the child task
 * and location requests carry.
 */
@JSONType
public class WarehouseTaskAisle {
    @JSONField(name = "PW_NO")
    private String no;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
