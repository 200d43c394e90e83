/*
 * Holds one page of stock differences together with the count over all pages. A caller can compare
 * total with the number of items read so far to know whether more pages remain. items is null and
 * total is 0 when the reply lacks those keys.
 */
package com.taltatix.inventory.remote.pos.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.model.ProductStockDiff;

import java.util.List;

/**
 * 一页商品盘点差异及总数（与 TaskProductInfoPagedList 同形）。
 */
@JSONType
public class ProductStockDiffListPage {

    /**
     * 本页商品差异
     */
    @JSONField(name = "items")
    private List<ProductStockDiff> items;

    /**
     * 全部记录数
     */
    @JSONField(name = "total")
    private int total;

    public List<ProductStockDiff> getItems() {
        return items;
    }

    public void setItems(List<ProductStockDiff> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
