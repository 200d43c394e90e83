/*
 * Holds one row of child-task progress for the manager view: the executor's display name, the
 * counting stage and the child task's status code. Both codes are primitive ints, so a row whose
 * JSON lacks either key reads as 0 rather than failing to parse. Nothing here maps the codes to
 * text.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 店长查看的子任务进度（manager/getChildTasks 的列表项），键名按 WarehouseChildTask。
 */
@JSONType
public class StoreChildTaskProgress {

    /**
     * 执行人姓名
     */
    @JSONField(name = "INVENTORY_PERSON_NAME")
    private String realName;

    /**
     * 盘点阶段：1 初盘，2 复盘
     */
    @JSONField(name = "INVENTORY_STAGE")
    private int stage;

    /**
     * 子任务状态，见 ChildTaskStatus（3 已提交）
     */
    @JSONField(name = "SUB_TASK_STATUS")
    private int status;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
