/*
 * Store-level difference report: fastjson fills the inherited task fields plus item counts,
 * positive, negative and total sale and cost sums, and the per-product DiffItems list. Counts are
 * ints and sums are doubles, all taken as received. Nothing here recomputes a total from its
 * parts, so totalDiffSaleSum need not equal positiveSaleSum plus negativeSaleSum.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

@JSONType
public class StoreDiffReportModel extends StoreInventoryTaskBasicModel {


    /**
     * Bound to ITEM_QTY; 0 when absent, since it is a primitive int.
     */
    @JSONField(name = "ITEM_QTY")
    private int itemCount;

    /**
     * 正差品种数
     */
    @JSONField(name = "PROFIT_ITEM_QTY")
    private int positiveItemCount;

    /**
     * 正差额合计（销售）
     */
    @JSONField(name = "PROFIT_NORMAL_PRICE_SUM")
    private double positiveSaleSum;

    /**
     * 正差额 合计只算药品
     */
    @JSONField(name = "PROFIT_COST_PRICE_SUM")
    private double positiveCostSum;

    /**
     * 负差品种数
     */
    @JSONField(name = "LOSS_ITEM_QTY")
    private int negativeItemCount;

    /**
     * 负差额合计（销售）
     */
    @JSONField(name = "LOSS_NORMAL_PRICE_SUM")
    private double negativeSaleSum;

    /**
     * 负差额 合计只算药品
     */
    @JSONField(name = "LOSS_COST_PRICE_SUM")
    private double negativeCostSum;

    /**
     * 差异合计（正差额+负差额）
     */
    @JSONField(name = "NORMAL_DIFF_SUM")
    private double totalDiffSaleSum;

    /**
     * Per-product rows, each of which may carry its own batch list; null when DiffItems is absent.
     */
    @JSONField(name = "DiffItems")
    private List<ProductStockCompositeDiff> items;

    /**
     * 品规数量
     * @return
     */
    public int getItemCount() {
        return itemCount;
    }

    /**
     * 品规数量
     * @param itemCount
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Read from NORMAL_DIFF_SUM, the same key the per-product rows use for their sale difference,
     * here at report level.
     */
    public double getTotalDiffSaleSum() {
        return totalDiffSaleSum;
    }

    public void setTotalDiffSaleSum(double totalDiffSaleSum) {
        this.totalDiffSaleSum = totalDiffSaleSum;
    }

    public int getPositiveItemCount() {
        return positiveItemCount;
    }

    public void setPositiveItemCount(int positiveItemCount) {
        this.positiveItemCount = positiveItemCount;
    }

    public double getPositiveSaleSum() {
        return positiveSaleSum;
    }

    public void setPositiveSaleSum(double positiveSaleSum) {
        this.positiveSaleSum = positiveSaleSum;
    }

    /**
     * The cost sums come from PROFIT_COST_PRICE_SUM and LOSS_COST_PRICE_SUM, keys separate from
     * the sale sums.
     */
    public double getPositiveCostSum() {
        return positiveCostSum;
    }

    public void setPositiveCostSum(double positiveCostSum) {
        this.positiveCostSum = positiveCostSum;
    }

    public int getNegativeItemCount() {
        return negativeItemCount;
    }

    public void setNegativeItemCount(int negativeItemCount) {
        this.negativeItemCount = negativeItemCount;
    }

    public double getNegativeSaleSum() {
        return negativeSaleSum;
    }

    public void setNegativeSaleSum(double negativeSaleSum) {
        this.negativeSaleSum = negativeSaleSum;
    }

    public double getNegativeCostSum() {
        return negativeCostSum;
    }

    public void setNegativeCostSum(double negativeCostSum) {
        this.negativeCostSum = negativeCostSum;
    }

    /**
     * Returns the stored list itself, so edits made by callers change this report.
     */
    public List<ProductStockCompositeDiff> getItems() {
        return items;
    }

    public void setItems(List<ProductStockCompositeDiff> items) {
        this.items = items;
    }
}
