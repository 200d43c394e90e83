/*
 * Wraps print data that has already been serialized into a string. The payload therefore travels
 * as JSON text nested inside the outer message rather than as a JSON object; json is null until
 * set.
 */
package com.taltatix.inventory.remote.print;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 发给打印服务 WebSocket 的消息：json 是打印数据（ContainerNo、StoreNo、StoreName）序列化后的文本。
 */
@JSONType
public class PrintMessageModel {

    /**
     * 打印数据的 JSON 文本
     */
    @JSONField(name = "json")
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
