/*
 * Pairs a user id with a task number as a request body. It is either built in one step through the
 * two-argument constructor or created empty and filled by setters.
 */
package com.taltatix.inventory.remote.central.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 以用户和盘点任务号为参数的请求体（pos/QueryDiff、pos/ReplayCompletion）。
 */
@JSONType
public class StoreTaskBaseRequest {

    @JSONField(name = "userId")
    private String userId;

    /**
     * 盘点任务号
     */
    @JSONField(name = "taskNo")
    private String taskNo;

    /**
     * Declaring the two-argument constructor removes the implicit default one, so this keeps the
     * no-argument form for code that creates an empty instance.
     */
    public StoreTaskBaseRequest() {
    }

    public StoreTaskBaseRequest(String userId, String taskNo) {
        this.userId = userId;
        this.taskNo = taskNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
}
