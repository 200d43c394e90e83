/*
 * Envelope for requests to the POS side, with the payload serialized under the key body. The
 * fastjson ordinals fix the output order as random, timeSpan, sign, then body.
 */
package com.taltatix.inventory.remote.pos.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.Date;
import java.util.Random;

@JSONType
public class PosRequest<T> {

    @JSONField(ordinal = 1)
    private String random;

    @JSONField(ordinal = 2)
    private String timeSpan;

    @JSONField(ordinal = 4)
    private String sign;

    @JSONField(name = "body", ordinal = 5)
    private T data;

    /**
     * Each construction fills random and sign from two separate nextInt calls rendered as decimal
     * text, which may be negative, such as "-1234". It fills timeSpan with the current epoch
     * milliseconds.
     */
    public PosRequest() {
        Random random = new Random();
        setRandom(String.format("%d", random.nextInt()));
        setSign(String.format("%d", random.nextInt()));
        setTimeSpan(String.format("%d", new Date().getTime()));
    }

    /**
     * Chains to this() first, so the generated fields are set before the payload is attached.
     */
    public PosRequest(T data) {
        this();
        setData(data);
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(String timeSpan) {
        this.timeSpan = timeSpan;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
