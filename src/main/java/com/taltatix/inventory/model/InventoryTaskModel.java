package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * 盘点任务的共同基类，StoreInventoryTaskModel 和 WarehouseInventoryTaskModel 在此之上加入各自的字段。
 * Global.mTask 以此类型保存当前任务。
 */
@JSONType
public class InventoryTaskModel {
}
