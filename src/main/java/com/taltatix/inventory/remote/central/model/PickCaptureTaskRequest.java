/*
 * Builds the request body for picking up a capture task: the capture task number and the
 * requesting user's id, login name and real name. Its four keys match CreateTaskParams exactly,
 * but it is a separate type, and the server answers it with a capture child task.
 */
package com.taltatix.inventory.remote.central.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 领取货存采集任务（BranchCapture/PickTask 的请求体），返回采集子任务。
 */
@JSONType
public class PickCaptureTaskRequest {

    /**
     * 采集任务号
     */
    @JSONField(name = "taskId")
    private String taskId;

    /**
     * 领取人（用户ID）
     */
    @JSONField(name = "creatorId")
    private String creatorId;

    /**
     * 领取人登录名
     */
    @JSONField(name = "userName")
    private String userName;

    /**
     * 领取人姓名
     */
    @JSONField(name = "realName")
    private String realName;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
