/*
 * Subclass of TaskPagerParams that adds no fields, giving this query its own parameter type.
 */
package com.taltatix.inventory.remote.pos.model;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class QuerySecondRunDiffParams extends TaskPagerParams {
}
