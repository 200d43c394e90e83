/*
 * Extends the return header with a start and an end date, a completion value and the list of its
 * item models. The date strings are stored as given and are never compared or parsed here.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;
import java.util.List;

@JSONType
public class ReturnWarehouseModel extends ReturnWarehouseEntity implements Serializable {
    @JSONField
    private String StartDate;
    @JSONField
    private String EndDate;
    @JSONField
    private int Complete;
    /**
     * Null until set; getItems returns the stored list itself, so edits made through it change
     * this model's items.
     */
    @JSONField
    private List<ReturnWarehouseItemModel> Items;

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getComplete() {
        return Complete;
    }

    public void setComplete(int complete) {
        Complete = complete;
    }

    public List<ReturnWarehouseItemModel> getItems() {
        return Items;
    }

    public void setItems(List<ReturnWarehouseItemModel> items) {
        Items = items;
    }
}
