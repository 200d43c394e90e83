/*
 * Generic envelope that fastjson fills from a POS reply. What body becomes depends on the type
 * given at parse time: a caller must pass a TypeReference carrying T, because a plain class loses
 * T to erasure. code stays 0 when the reply lacks that key, since int fields default to zero.
 */
package com.taltatix.inventory.remote.pos.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * POS 服务的返回信封（PosRequest 的对应）：返回码、信息和数据 "body"。
 */
@JSONType
public class PosResponse<T> {

    /**
     * 返回码
     */
    @JSONField(name = "code")
    private int code;

    /**
     * 返回信息
     */
    @JSONField(name = "msg")
    private String msg;

    /**
     * 数据
     */
    @JSONField(name = "body")
    private T body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
