/*
 * Generic envelope decoded from central responses. Callers test isSuccess before reading data, and
 * use getError and getErrorMsg to explain a failure.
 */
package com.taltatix.inventory.remote.central.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.remote.IHttpApi;

/**
 * 中心服务的返回信封：错误码、错误信息、数据，分页查询时还有总数。
 * error 为 IHttpApi.GENERAL_SUCCESS（0）表示成功；本地的网络和解析错误使用 IHttpApi 中的负数错误码。
 * JsonResponses 的子类固定 T，供 fastjson 解析 data。
 */
@JSONType
public class ResponseEntity<T> {

    @JSONField(name = "error")
    private int error;

    @JSONField(name = "errorMsg")
    private String errorMsg;

    @JSONField(name = "data")
    private T data;

    /**
     * 分页查询时的记录总数
     */
    @JSONField(name = "total")
    private int total;

    /**
     * A public no-argument constructor lets fastjson create the envelope before filling it through
     * setters.
     */
    public ResponseEntity() {
    }

    /**
     * serialize=false keeps this derived flag out of the JSON, so writing an envelope adds no
     * "success" key. For example, error 0 gives true, and any other code, including a negative
     * local one, gives false.
     */
    @JSONField(serialize = false)
    public boolean isSuccess() {
        return error == IHttpApi.GENERAL_SUCCESS;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
