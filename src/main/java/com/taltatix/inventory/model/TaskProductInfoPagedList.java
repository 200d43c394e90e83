/*
 * Holds one page of task products together with the overall count. total counts products across
 * all pages while items holds only this page, so items.size() can be smaller than total. items is
 * null if its key is missing.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

/**
 * 一页任务商品及总数（pos/QueryTaskUnCommitPro 的返回数据）。
 */
@JSONType
public class TaskProductInfoPagedList {

    /**
     * 本页商品
     */
    @JSONField(name = "items")
    private List<TaskProductInfo> items;

    /**
     * 全部商品数
     */
    @JSONField(name = "total")
    private int total;

    public List<TaskProductInfo> getItems() {
        return items;
    }

    public void setItems(List<TaskProductInfo> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
