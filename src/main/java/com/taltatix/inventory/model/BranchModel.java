/*
 * Holds a branch's number and name, filled by fastjson from the ZWERKS and BRANCH_NAME keys. A
 * missing key leaves the field null.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 分支机构（门店、仓库）的编号和名称，键名同 StoreModel。
 */
@JSONType
public class BranchModel {

    /**
     * 编号
     */
    @JSONField(name = "ZWERKS")
    private String no;

    /**
     * 名称
     */
    @JSONField(name = "BRANCH_NAME")
    private String name;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
