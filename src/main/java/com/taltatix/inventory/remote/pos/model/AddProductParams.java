/*
 * Carries a task number, the acting user and one product code or barcode as a single JSON body.
 * fastjson writes each field under the key given in its @JSONField, so the wire names stay fixed
 * even if a Java field is renamed. All three fields start null and are sent as the caller sets
 * them.
 */
package com.taltatix.inventory.remote.pos.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 复盘加盘商品（pos/AddReference 的请求体）：按编码或条码查可加的商品，或把商品加入复盘。
 */
@JSONType
public class AddProductParams {

    /**
     * 盘点任务号
     */
    @JSONField(name = "taskId")
    private String taskId;

    /**
     * 操作人（用户ID）
     */
    @JSONField(name = "creatorId")
    private String creatorId;

    /**
     * 商品编码或条码
     */
    @JSONField(name = "prodIdOrCode")
    private String prodIdOrCode;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getProdIdOrCode() {
        return prodIdOrCode;
    }

    public void setProdIdOrCode(String prodIdOrCode) {
        this.prodIdOrCode = prodIdOrCode;
    }
}
