/*
 * Adds one string, firstRunExecutors, to the inherited product fields; it is bound to the
 * inventorY_PERSON_NAME key and held as received.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class SecondRunProductDetail extends TaskProductInfo {

    @JSONField(name = "inventorY_PERSON_NAME")
    private String firstRunExecutors;

    public String getFirstRunExecutors() {
        return firstRunExecutors;
    }

    public void setFirstRunExecutors(String firstRunExecutors) {
        this.firstRunExecutors = firstRunExecutors;
    }
}
