/*
 * Adds no members, so it behaves exactly like WarehouseCentralService under a separate type.
 */
package com.taltatix.inventory.remote.central;

public class LoopbackWarehouseService extends WarehouseCentralService {
}
