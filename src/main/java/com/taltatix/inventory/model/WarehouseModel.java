/*
 * Extends BranchModel with one package-private String, items; the bare @JSONField sets no key
 * name.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class WarehouseModel extends BranchModel {
    @JSONField
    String items;
}
