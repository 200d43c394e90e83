/*
 * An empty interface that adds only a type name implementers can be referred to by.
 */
package com.taltatix.inventory.remote.central;

public interface IWarehouseCentralService {
}
