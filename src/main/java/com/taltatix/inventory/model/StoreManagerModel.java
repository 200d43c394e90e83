/*
 * Adds no members to StoreClerkModel, giving store managers a distinct type with the same JSON
 * fields.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class StoreManagerModel extends StoreClerkModel {
}
