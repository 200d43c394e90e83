/*
 * Generic wrapper that puts any body under one "data" key; for example, a CreateTaskRequest
 * becomes {"data":{"taskId":...}}.
 */
package com.taltatix.inventory.remote.central.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 把请求数据包在 "data" 下的请求体。
 */
@JSONType
public class RequestEntity<T> {

    @JSONField(name = "data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
