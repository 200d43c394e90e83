package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

/**
 * 产品库存比较数据
 */
@JSONType
public class ProductStockCompositeDiff {

    /**
     * 产品编号
     */
    @JSONField(name = "ProId")
    private String proId;

    /**
     * 产品名称，很长可能换行
     */
    @JSONField(name = "PRO_NAME")
    private String name;

    /**
     * 规格
     */
    @JSONField(name = "pro_spec")
    private String spec;

    /**
     * 计量单位
     */
    @JSONField(name = "pro_unit")
    private String unit;

    /**
     * 厂家
     */
    @JSONField(name = "pro_factory")
    private String factory;

    /**
     * 库存区域
     */
    @JSONField(name = "pro_cd")
    private String area;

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
     * Per-batch breakdown of this product's comparison, from the BatchDetails key; null, not
     * empty, when the key is absent.
     */
    @JSONField(name = "BatchDetails")
    private List<ProductBatchNoStockCompositeDiff> batches;

    /**
     * Nested object from ProdInfo, bound to the PosProductInfo type.
     */
    @JSONField(name = "ProdInfo")
    private PosProductInfo productInfo;

    /**
     * The JSON key BearName is bound to the field r2Executor; renaming the field leaves the key
     * unchanged, while changing the annotation changes the wire format.
     */
    @JSONField(name="BearName")
    private String r2Executor;

    /**
     * ProId is the key here, whereas the batch-level classes use other casing, such as prO_ID.
     */
    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Book quantity under DUE_QTY, stored beside the first and second count results and their
     * differences, none of which are derived here.
     */
    public double getDueQty() {
        return dueQty;
    }

    public void setDueQty(double dueQty) {
        this.dueQty = dueQty;
    }

    /**
     * First-round values use unprefixed keys (DYNAMIC_SALES_QTY, TakeNum, DIFF_QTY), while the
     * second round uses the same names prefixed with Reply_.
     */
    public double getFirstDynamicSales() {
        return firstDynamicSales;
    }

    public void setFirstDynamicSales(double firstDynamicSales) {
        this.firstDynamicSales = firstDynamicSales;
    }

    public double getFirstQuantity() {
        return firstQuantity;
    }

    public void setFirstQuantity(double firstQuantity) {
        this.firstQuantity = firstQuantity;
    }

    /**
     * Returned exactly as received from DIFF_QTY; it is not checked against firstQuantity minus
     * dueQty.
     */
    public double getFirstDiff() {
        return firstDiff;
    }

    public void setFirstDiff(double firstDiff) {
        this.firstDiff = firstDiff;
    }

    public double getSecondDynamicSales() {
        return secondDynamicSales;
    }

    public void setSecondDynamicSales(double secondDynamicSales) {
        this.secondDynamicSales = secondDynamicSales;
    }

    public double getSecondQuantity() {
        return secondQuantity;
    }

    public void setSecondQuantity(double secondQuantity) {
        this.secondQuantity = secondQuantity;
    }

    /**
     * Same pass-through as firstDiff, read from Reply_DIFF_QTY.
     */
    public double getSecondDiff() {
        return secondDiff;
    }

    public void setSecondDiff(double secondDiff) {
        this.secondDiff = secondDiff;
    }

    /**
     * May be null; iterate only after a null check.
     */
    public List<ProductBatchNoStockCompositeDiff> getBatches() {
        return batches;
    }

    public void setBatches(List<ProductBatchNoStockCompositeDiff> batches) {
        this.batches = batches;
    }

    /**
     * Returns the stored reference, so changes to the returned object are visible through this
     * row.
     */
    public PosProductInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(PosProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * Value of BearName as received, or null when that key is absent.
     */
    public String getR2Executor() {
        return r2Executor;
    }

    public void setR2Executor(String r2Executor) {
        this.r2Executor = r2Executor;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Sale amount difference from NORMAL_DIFF_SUM; this class does not derive it from salePrice
     * times a quantity difference.
     */
    public double getSaleDiffSum() {
        return saleDiffSum;
    }

    public void setSaleDiffSum(double saleDiffSum) {
        this.saleDiffSum = saleDiffSum;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Cost amount from TOTAL_COST, held as received, with the same double rounding caveat as the
     * other sums.
     */
    public double getCostDiffSum() {
        return costDiffSum;
    }

    public void setCostDiffSum(double costDiffSum) {
        this.costDiffSum = costDiffSum;
    }

    /**
     * Factory, spec, unit and area are plain strings read from the lower-case keys pro_factory,
     * pro_spec, pro_unit and pro_cd.
     */
    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Area text from pro_cd, kept verbatim.
     */
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
