/*
 * Maps one store inventory task, as read from or written to JSON, onto a flat bean of task, store
 * and option fields plus one nested StoreTaskParameters object. Each field's JSON key is set by
 * its annotation. These keys use the mixed, source-specific casing shown, so Java names and keys
 * often differ. Accessors only read and write the fields, with nothing validated or derived.
 * Primitive fields stay 0 or false when their key is missing, so an absent value cannot be told
 * apart from an explicit 0 or false.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class StoreInventoryTaskBasicModel {
    /**
     * Serialization writes this exact key, odd casing included; renaming the Java field leaves the
     * key unchanged.
     */
    @JSONField(name="tasK_NO")
    private String no;
    @JSONField(name="inventorY_TASK_NAME")
    private String name;
    @JSONField(name="tasK_TYPE")
    private int type;
    /**
     * The plan date stays a String, so no date parsing or format check happens here and callers
     * must parse it themselves.
     */
    @JSONField(name="d_PLAN")
    private String planDate;
    /**
     * Holds the value of the haS_CHINESE key; the field name does not change what is stored, so
     * read this flag by its key.
     */
    @JSONField(name="haS_CHINESE")
    private boolean noChinese;
    @JSONField(name="iS_BLIND")
    private boolean blind;
    /**
     * A boolean flag taken from the haS_PRO_BATCH key, not a batch number.
     */
    @JSONField(name="haS_PRO_BATCH")
    private boolean batchNo;
    @JSONField(name="n_CREATOR")
    private int taskCreatorId;
    @JSONField(name="tasK_STATUS")
    private int taskStatus;
    @JSONField(name="grouP_CODE")
    private String groupCode;
    @JSONField(name="zwerks")
    private String storeNo;
    @JSONField(name="brancH_NAME")
    private String storeName;
    @JSONField(name="storeManagerId")
    private int storeManagerId;
    /**
     * Child task status is kept as text while taskStatus is an int, so the two cannot be compared
     * directly.
     */
    @JSONField(name="childtaskstatus")
    private String childTaskStatus;
    @JSONField(name="s_POS_SERVICE_URL")
    private String posServiceUrl;
    /**
     * Nested object under the properties key, left null when the key is missing, so check it
     * before calling getParameters().getFinance().
     */
    @JSONField(name="properties")
    private StoreTaskParameters parameters;
    @JSONField(name="ShowCortBatchBtn")
    private boolean showCortBatchBtn;
    @JSONField(name="ShowFirstNum")
    private boolean showFirstNum;
    /**
     * Filled from the Canend key.
     */
    @JSONField(name="Canend")
    private boolean commitAfterFirstRun;
    @JSONField(name="Negative_Stock")
    private boolean negativeStock;
    @JSONField(name="For_CHINESE")
    private boolean forChinese;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public boolean isNoChinese() {
        return noChinese;
    }

    public void setNoChinese(boolean noChinese) {
        this.noChinese = noChinese;
    }

    public boolean isBlind() {
        return blind;
    }

    public void setBlind(boolean blind) {
        this.blind = blind;
    }

    public boolean isBatchNo() {
        return batchNo;
    }

    public void setBatchNo(boolean batchNo) {
        this.batchNo = batchNo;
    }

    public int getTaskCreatorId() {
        return taskCreatorId;
    }

    public void setTaskCreatorId(int taskCreatorId) {
        this.taskCreatorId = taskCreatorId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStoreManagerId() {
        return storeManagerId;
    }

    public void setStoreManagerId(int storeManagerId) {
        this.storeManagerId = storeManagerId;
    }

    public String getChildTaskStatus() {
        return childTaskStatus;
    }

    public void setChildTaskStatus(String childTaskStatus) {
        this.childTaskStatus = childTaskStatus;
    }

    public String getPosServiceUrl() {
        return posServiceUrl;
    }

    public void setPosServiceUrl(String posServiceUrl) {
        this.posServiceUrl = posServiceUrl;
    }

    public StoreTaskParameters getParameters() {
        return parameters;
    }

    public void setParameters(StoreTaskParameters parameters) {
        this.parameters = parameters;
    }

    public boolean isShowCortBatchBtn() {
        return showCortBatchBtn;
    }

    public void setShowCortBatchBtn(boolean showCortBatchBtn) {
        this.showCortBatchBtn = showCortBatchBtn;
    }

    public boolean isShowFirstNum() {
        return showFirstNum;
    }

    public void setShowFirstNum(boolean showFirstNum) {
        this.showFirstNum = showFirstNum;
    }

    public boolean isCommitAfterFirstRun() {
        return commitAfterFirstRun;
    }

    public void setCommitAfterFirstRun(boolean commitAfterFirstRun) {
        this.commitAfterFirstRun = commitAfterFirstRun;
    }

    public boolean isNegativeStock() {
        return negativeStock;
    }

    public void setNegativeStock(boolean negativeStock) {
        this.negativeStock = negativeStock;
    }

    public boolean isForChinese() {
        return forChinese;
    }

    public void setForChinese(boolean forChinese) {
        this.forChinese = forChinese;
    }
}
