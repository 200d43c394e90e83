/*
 * Serializable fastjson bean for a reply holding a success flag, a message and a completion flag.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class PackCompleteResponse implements Serializable {

    /**
     * Succ and Complete are primitive booleans, so they read false when unset, unlike the nullable
     * Boolean Succ in GetBoxResponse; their getters use the is prefix.
     */
    @JSONField
    private boolean Succ;

    @JSONField
    private String Msg;

    @JSONField
    private boolean Complete;

    public boolean isSucc() {
        return Succ;
    }

    public void setSucc(boolean succ) {
        Succ = succ;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public boolean isComplete() {
        return Complete;
    }

    public void setComplete(boolean complete) {
        Complete = complete;
    }
}
