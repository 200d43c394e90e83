/*
 * Extends the shared InventoryTaskModel with store-side fields: branch, item count, rule and
 * selection mode, takeover mode and people, manager signature data, and a status with its date.
 * Keys here are upper case, while StoreInventoryTaskBasicModel uses mixed-case keys for similar
 * data. Accessors only get and set, and no field is computed from another.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.Date;

@JSONType
public class StoreInventoryTaskModel extends InventoryTaskModel {
    @JSONField(name="GROUP_CODE")
    private String groupCode;
    /**
     * ZWERKS is the same key that StoreModel maps to its no field and that the basic task model
     * maps to storeNo, so these values line up.
     */
    @JSONField(name="ZWERKS")
    private String branchNo;
    @JSONField(name="BRANCH_NAME")
    private String branchName;
    @JSONField(name="TASK_ITEM_NUM")
    private int itemNum;
    @JSONField(name="RULE_ID")
    private String ruleId;
    @JSONField(name="PRO_SELECT_TYPE")
    private int productSelectionMode;
    /**
     * Initialised to 1, so a new instance that never receives DELIVERY_TYPE reports takeover mode
     * 1 rather than 0.
     */
    @JSONField(name="DELIVERY_TYPE")
    private int takeoverMode = 1;
    /**
     * Uses the same HAS_PRO_BATCH key as batchNo in the basic model, in upper case.
     */
    @JSONField(name="HAS_PRO_BATCH")
    private boolean batchNoStock;
    @JSONField(name="STORE_MANAGER_ID")
    private int storeManagerId;
    @JSONField(name="STORE_MANAGER_NAME")
    private String storeManager;
    /**
     * The signature image is kept as a String, not as bytes.
     */
    @JSONField(name="MANAGER_SIGN_IMG")
    private String storeManagerSignature;
    /**
     * Date fields stay null when their key is missing.
     */
    @JSONField(name="MANAGER_ADUIT_TIME")
    private Date storeManagerSignAt;
    @JSONField(name="PTS_STATUS")
    private String ptsStatus;
    @JSONField(name="PTS_DATE")
    private Date ptsDate;
    /**
     * The manager id is a primitive int, so a missing key gives 0, while the name beside it stays
     * null.
     */
    @JSONField(name="DELIVERY_MANAGER_ID")
    private int takeoverManagerId;
    @JSONField(name="DELIVERY_MANAGER_NAME")
    private String takeoverManager;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public int getProductSelectionMode() {
        return productSelectionMode;
    }

    public void setProductSelectionMode(int productSelectionMode) {
        this.productSelectionMode = productSelectionMode;
    }

    public int getTakeoverMode() {
        return takeoverMode;
    }

    public void setTakeoverMode(int takeoverMode) {
        this.takeoverMode = takeoverMode;
    }

    public boolean isBatchNoStock() {
        return batchNoStock;
    }

    public void setBatchNoStock(boolean batchNoStock) {
        this.batchNoStock = batchNoStock;
    }

    public int getStoreManagerId() {
        return storeManagerId;
    }

    public void setStoreManagerId(int storeManagerId) {
        this.storeManagerId = storeManagerId;
    }

    public String getStoreManager() {
        return storeManager;
    }

    public void setStoreManager(String storeManager) {
        this.storeManager = storeManager;
    }

    public String getStoreManagerSignature() {
        return storeManagerSignature;
    }

    public void setStoreManagerSignature(String storeManagerSignature) {
        this.storeManagerSignature = storeManagerSignature;
    }

    public Date getStoreManagerSignAt() {
        return storeManagerSignAt;
    }

    public void setStoreManagerSignAt(Date storeManagerSignAt) {
        this.storeManagerSignAt = storeManagerSignAt;
    }

    public String getPtsStatus() {
        return ptsStatus;
    }

    public void setPtsStatus(String ptsStatus) {
        this.ptsStatus = ptsStatus;
    }

    public Date getPtsDate() {
        return ptsDate;
    }

    public void setPtsDate(Date ptsDate) {
        this.ptsDate = ptsDate;
    }

    public int getTakeoverManagerId() {
        return takeoverManagerId;
    }

    public void setTakeoverManagerId(int takeoverManagerId) {
        this.takeoverManagerId = takeoverManagerId;
    }

    public String getTakeoverManager() {
        return takeoverManager;
    }

    public void setTakeoverManager(String takeoverManager) {
        this.takeoverManager = takeoverManager;
    }
}
