/*
 * fastjson-annotated class with no fields, so it serializes as an empty object.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class WarehousePartialTaskParams {
}
