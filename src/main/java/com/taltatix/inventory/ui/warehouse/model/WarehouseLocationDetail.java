/*
 * Adds to WarehouseLocation a goods list read from the goods key, with each entry a
 * WarehouseLocationBatchStock. The list stays null when the key is absent.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

@JSONType
public class WarehouseLocationDetail extends WarehouseLocation {
    @JSONField(name = "goods")
    private List<WarehouseLocationBatchStock> goods;

    public List<WarehouseLocationBatchStock> getGoods() {
        return goods;
    }

    public void setGoods(List<WarehouseLocationBatchStock> goods) {
        this.goods = goods;
    }
}
