/*
 * Paging parameters extended with one boolean serialized as onlyToDo. It stays false unless a
 * caller sets it.
 */
package com.taltatix.inventory.remote.pos.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class QueryFirstRunDiffParams extends TaskPagerParams {

    @JSONField(name = "onlyToDo")
    private boolean onlyToDo;

    public boolean isOnlyToDo() {
        return onlyToDo;
    }

    public void setOnlyToDo(boolean onlyToDo) {
        this.onlyToDo = onlyToDo;
    }
}
