/*
 * Wraps a single stock quantity under the key "quantity"; a missing key leaves it at 0 because the
 * field is a primitive double.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 商品的一个库存数量。
 */
@JSONType
public class ProductStock {

    @JSONField(name = "quantity")
    private double quantity;

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
}
