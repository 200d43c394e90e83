/*
 * Request body that names a task and one product code or barcode, sent under the keys taskId and
 * prodIdOrCode. Unlike TaskPagerParams, it names the task by taskId, not taskNo, and it has no
 * paging fields.
 */
package com.taltatix.inventory.remote.pos.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 在盘点任务中按编码或条码查商品（pos/queryProduct 的请求体）。
 */
@JSONType
public class QueryProductParams {

    /**
     * 盘点任务号
     */
    @JSONField(name = "taskId")
    private String taskId;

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

    public String getProdIdOrCode() {
        return prodIdOrCode;
    }

    public void setProdIdOrCode(String prodIdOrCode) {
        this.prodIdOrCode = prodIdOrCode;
    }
}
