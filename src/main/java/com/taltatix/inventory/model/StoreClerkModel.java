package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * 门店员工，即门店的登录用户；StoreManagerModel（门店主管）在此之上。
 */
@JSONType
public class StoreClerkModel extends UserModel {
}
