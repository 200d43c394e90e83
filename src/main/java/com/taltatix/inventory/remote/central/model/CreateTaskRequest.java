/*
 * Builds the request body for picking up a store count task. It identifies the task, the group and
 * the requesting user, and the server replies with child tasks. All values are strings sent under
 * camel-case keys, and any field left unset stays null in the object.
 */
package com.taltatix.inventory.remote.central.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 领取门店盘点任务（pos/PickTask 的请求体），返回子任务。
 */
@JSONType
public class CreateTaskRequest {

    /**
     * 盘点任务号
     */
    @JSONField(name = "taskId")
    private String taskId;

    /**
     * 集团编码
     */
    @JSONField(name = "groupCode")
    private String groupCode;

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

    /**
     * groupCode sets this body apart from CreateTaskParams and PickCaptureTaskRequest, which
     * otherwise carry the same taskId, creatorId, userName and realName keys.
     */
    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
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
