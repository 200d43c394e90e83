/*
 * Extends the inventory line with a noMore flag read from the noMore key, while every inherited
 * field keeps its base-class JSON key.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class WarehouseInventoryItemR1 extends WarehouseInventoryItem {
    @JSONField(name = "noMore")
    private boolean noMore;

    public boolean isNoMore() {
        return noMore;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }
}
