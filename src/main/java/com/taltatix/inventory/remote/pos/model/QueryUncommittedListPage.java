/*
 * Names a list of PosProductInfo as a concrete class, so a JSON array can be parsed into it
 * without a generic type token.
 */
package com.taltatix.inventory.remote.pos.model;

import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.model.PosProductInfo;

import java.util.ArrayList;

@JSONType
public class QueryUncommittedListPage extends ArrayList<PosProductInfo> {
}
