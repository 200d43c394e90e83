/*
 * Wraps one filter for a request; Filter is typed Object, so any object, including null, can be
 * passed to the constructor or setter.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class ReturnReq {
    @JSONField
    private Object Filter;

    public ReturnReq(Object filter) {
        Filter = filter;
    }

    public Object getFilter() {
        return Filter;
    }

    public void setFilter(Object filter) {
        Filter = filter;
    }
}
