/*
 * Inherits all behaviour from CentralServiceImplementation and adds only the empty
 * IWarehouseCentralService type.
 */
package com.taltatix.inventory.remote.central;

public class WarehouseCentralService extends CentralServiceImplementation implements IWarehouseCentralService {

}
