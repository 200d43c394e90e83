/*
 * Mirrors the JSON object of the functions a user may use, with one nested object per key: store,
 * examination, driver, warehouse, takeover, warehouseReturn and storeManager. A key missing from
 * the JSON leaves its field null, so a null field means that key was absent. The nested types
 * carry store or warehouse identity. The empty types hold nothing beyond their presence, and the
 * driver and warehouse-return types inherit the warehouse keys.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/***
 * 保存用户可执行的功能选项.
 */
@JSONType
public class UserFunctions {
    @JSONField(name = "store")
    private StoreFunction store;

    @JSONField(name = "examination")
    private ExaminationFunction examination;

    @JSONField(name = "driver")
    private DriverFunction driver;

    @JSONField(name = "warehouse")
    private WarehouseFunction warehouse;

    @JSONField(name = "takeover")
    private TakeoverFunction takeover;

    @JSONField(name = "warehouseReturn")
    private WarehouseReturnFunction warehouseReturn;

    /**
     * Reuses StoreFunction, so the storeManager object is read with the same storeNo, storeName
     * and posService keys as store.
     */
    @JSONField(name = "storeManager")
    private StoreFunction storeManager;

    public StoreFunction getStore() {
        return store;
    }

    public void setStore(StoreFunction store) {
        this.store = store;
    }

    public StoreFunction getStoreManager() {
        return storeManager;
    }

    public void setStoreManager(StoreFunction storeManager) {
        this.storeManager = storeManager;
    }

    public ExaminationFunction getExamination() {
        return examination;
    }

    public void setExamination(ExaminationFunction examination) {
        this.examination = examination;
    }

    public DriverFunction getDriver() {
        return driver;
    }

    public void setDriver(DriverFunction driver) {
        this.driver = driver;
    }

    public WarehouseFunction getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(WarehouseFunction warehouse) {
        this.warehouse = warehouse;
    }

    public TakeoverFunction getTakeover() {
        return takeover;
    }

    public void setTakeover(TakeoverFunction takeover) {
        this.takeover = takeover;
    }

    public WarehouseReturnFunction getWarehouseReturn() {
        return warehouseReturn;
    }

    public void setWarehouseReturn(WarehouseReturnFunction warehouseReturn) {
        this.warehouseReturn = warehouseReturn;
    }

    @JSONType
    public static class StoreFunction {
        @JSONField(name = "storeNo")
        private String storeNo;

        @JSONField(name = "storeName")
        private String storeName;

        /**
         * The POS service value is kept as a plain String, with no parsing.
         */
        @JSONField(name = "posService")
        private String posService;

        public String getStoreNo() {
            return storeNo;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getPosService() {
            return posService;
        }

        public void setPosService(String posService) {
            this.posService = posService;
        }
    }

    /**
     * Empty, so a non-null instance only shows that the examination key was present.
     */
    @JSONType
    public static class ExaminationFunction {

    }

    @JSONType
    public static class WarehouseFunction {
        @JSONField(name = "warehouseNo")
        private String warehouseNo;

        @JSONField(name = "warehouseName")
        private String warehouseName;

        public String getWarehouseNo() {
            return warehouseNo;
        }

        public void setWarehouseNo(String warehouseNo) {
            this.warehouseNo = warehouseNo;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }

    /**
     * Empty like ExaminationFunction, so only its presence carries information.
     */
    @JSONType
    public static class TakeoverFunction {

    }

    /**
     * Inherits warehouseNo and warehouseName, so a driver object uses the same two keys as a
     * warehouse object.
     */
    @JSONType
    public static class DriverFunction extends WarehouseFunction {

    }

    /**
     * Also inherits the two warehouse keys unchanged.
     */
    @JSONType
    public static class WarehouseReturnFunction extends WarehouseFunction {

    }
}
