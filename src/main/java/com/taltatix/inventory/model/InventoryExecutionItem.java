/*
 * Carries one counted product as a JSON request body, naming who counted it, in which child task,
 * which product and how many. fastjson writes each field under the key in its @JSONField, so
 * renaming a Java field leaves the key unchanged. quantity is a primitive double, so an unset
 * count is sent as 0 rather than left out.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

/**
 * 一次盘点提交（pos/subPrimaryDetail 的请求体）：执行人、子任务、商品和实盘数量。按批号盘点时 batchStock 带各批次数量，否则为 null。
 */
@JSONType
public class InventoryExecutionItem {

    /**
     * 执行人（用户ID）
     */
    @JSONField(name = "executorId")
    private String executorId;

    /**
     * 子任务ID
     */
    @JSONField(name = "childTaskId")
    private String childTaskId;

    /**
     * 商品编码
     */
    @JSONField(name = "prodId")
    private String prodId;

    /**
     * 实盘数量
     */
    @JSONField(name = "quantity")
    private double quantity;

    /**
     * 各批次实盘数量
     */
    @JSONField(name = "batchStock")
    private List<ProductBatchStock> batchStock;

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public String getChildTaskId() {
        return childTaskId;
    }

    public void setChildTaskId(String childTaskId) {
        this.childTaskId = childTaskId;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * Each element is a ProductBatchStock with its own batch number and count; nothing here checks
     * that their sum equals quantity.
     */
    public List<ProductBatchStock> getBatchStock() {
        return batchStock;
    }

    public void setBatchStock(List<ProductBatchStock> batchStock) {
        this.batchStock = batchStock;
    }
}
