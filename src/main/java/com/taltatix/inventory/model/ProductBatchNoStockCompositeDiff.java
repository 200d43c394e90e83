package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 产品批次号库存比较数据
 */
@JSONType
public class ProductBatchNoStockCompositeDiff {

	/**
	 * 批号
	 */
	@JSONField(name = "PRO_BATCH")
	private String batchNo;

	/**
	 * 账面数量
	 */
	@JSONField(name = "DUE_QTY")
	private double dueQty;

	/**
	 * 动销天数
	 */
	@JSONField(name = "DYNAMIC_SALES_QTY")
	private double firstDynamicSales;

	/**
	 * 第一次采集实盘结果
	 */
	@JSONField(name = "TakeNum")
	private double firstQuantity;

	/**
	 * 第一次实盘差异数
	 */
	@JSONField(name = "DIFF_QTY")
	private double firstDiff;
	/**
	 * 第二次动销天数
	 */
	@JSONField(name = "Reply_DYNAMIC_SALES_QTY")
	private double secondDynamicSales;

	/**
	 * 第二次采集实盘结果
	 */
	@JSONField(name = "Reply_TakeNum")
	private double secondQuantity;

	/**
	 * 第二次实盘差异数
	 */
	@JSONField(name = "Reply_DIFF_QTY")
	private double secondDiff;

	/**
	 * 销售单价
	 */
	@JSONField(name = "PRO_PRICE_NORMAL")
	private double salePrice;

	/**
	 * 销售差异金额
	 */
	@JSONField(name = "NORMAL_DIFF_SUM")
	private double saleDiffSum;

	/**
	 * 成本单价
	 */
	@JSONField(name = "COST_PRICE")
	private double costPrice;

	/**
	 * 成本差异金额
	 */
	@JSONField(name = "TOTAL_COST")
	private double costDiffSum;

	/**
	 * 批次号
	 *
	 * @return
	 */
	public String getBatchNo() {
		// Per-batch row nested under a product's "BatchDetails". Batch number comes from
		// "PRO_BATCH" and may be null.
		return batchNo;
	}

	/**
	 * 批次号
	 *
	 * @param batchNo
	 */
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * 账面数量
	 *
	 * @return
	 */
	public double getDueQty() {
		// Book quantity from "DUE_QTY". As a primitive double it reads 0 when the key is missing,
		// never null.
		return dueQty;
	}

	/**
	 * 账面数量
	 *
	 * @param dueQty
	 */
	public void setDueQty(double dueQty) {
		this.dueQty = dueQty;
	}

	/**
	 * 第一次动销天数
	 * @return
	 */
	public double getFirstDynamicSales() {
		// Read from "DYNAMIC_SALES_QTY" and stored as a double even though the comment counts
		// days.
		return firstDynamicSales;
	}

	/**
	 * 第一次动销天数
	 * @param firstDynamicSales
	 */
	public void setFirstDynamicSales(double firstDynamicSales) {
		this.firstDynamicSales = firstDynamicSales;
	}

	/**
	 * 第一次采集数量
	 * @return
	 */
	public double getFirstQuantity() {
		return firstQuantity;
	}

	/**
	 * 第一次采集数量
	 * @param firstQuantity
	 */
	public void setFirstQuantity(double firstQuantity) {
		this.firstQuantity = firstQuantity;
	}

	/**
	 * 第一次采集的差异数
	 * @return
	 */
	public double getFirstDiff() {
		// Taken from "DIFF_QTY" as sent. It is not recomputed here from the book and counted
		// quantities.
		return firstDiff;
	}

	/**
	 * 第一次采集的差异数
	 * @param firstDiff
	 */
	public void setFirstDiff(double firstDiff) {
		this.firstDiff = firstDiff;
	}

	/**
	 * 第二次动销天数
	 * @return
	 */
	public double getSecondDynamicSales() {
		return secondDynamicSales;
	}

	/**
	 * 第二次动销天数
	 * @param secondDynamicSales
	 */
	public void setSecondDynamicSales(double secondDynamicSales) {
		this.secondDynamicSales = secondDynamicSales;
	}

	/**
	 * 第二次采集数量
	 * @return
	 */
	public double getSecondQuantity() {
		// Second-round values use the "Reply_" prefixed keys; first-round values use the bare
		// keys.
		return secondQuantity;
	}

	/**
	 * 第二次采集数量
	 * @param secondQuantity
	 */
	public void setSecondQuantity(double secondQuantity) {
		this.secondQuantity = secondQuantity;
	}

	/**
	 * 第二次采集的差异
	 * @return
	 */
	public double getSecondDiff() {
		return secondDiff;
	}

	/**
	 * 第二次采集的差异
	 * @param secondDiff
	 */
	public void setSecondDiff(double secondDiff) {
		this.secondDiff = secondDiff;
	}

	/**
	 * 销售单价
	 * @return
	 */
	public double getSalePrice() {
		return salePrice;
	}

	/**
	 * 销售单价
	 * @param salePrice
	 */
	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	/**
	 * 销售差异
	 * @return
	 */
	public double getSaleDiffSum() {
		// Read from "NORMAL_DIFF_SUM" as sent. It is not derived here from the sale price and a
		// difference.
		return saleDiffSum;
	}

	/**
	 * 销售差异
	 * @param saleDiffSum
	 */
	public void setSaleDiffSum(double saleDiffSum) {
		this.saleDiffSum = saleDiffSum;
	}

	/**
	 * 成本价
	 * @return
	 */
	public double getCostPrice() {
		return costPrice;
	}

	/**
	 * 成本价
	 * @param costPrice
	 */
	public void setCostPrice(double costPrice) {
		this.costPrice = costPrice;
	}

	/**
	 * 成本差异
	 * @return
	 */
	public double getCostDiffSum() {
		// Read from "TOTAL_COST". It is stored as sent and never computed from the cost price.
		return costDiffSum;
	}

	/**
	 * 成本差异
	 * @param costDiffSum
	 */
	public void setCostDiffSum(double costDiffSum) {
		this.costDiffSum = costDiffSum;
	}
}
