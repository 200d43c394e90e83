/*
 * Holds the two identifiers of a capture child task. The same @JSONField names apply when reading
 * and when writing, so an instance parsed from a response can be written back with the same keys
 * as the identifying part of a later request.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 货存采集子任务（BranchCapture/PickTask 的返回数据）。id 作为 "SubTaskNo"、taskId 作为 "TaskNo" 提交，键名与
 * CaptureSubmitParam 相同。
 */
@JSONType
public class StoreCaptureSubTaskModel {

    /**
     * 子任务号
     */
    @JSONField(name = "SubTaskNo")
    private String id;

    /**
     * 所属任务号
     */
    @JSONField(name = "TaskNo")
    private String taskId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
