/*
 * Bundles receiver, container, warehouse and temperature criteria into one serializable object
 * marked for fastjson mapping. Accessors copy values in and out without validation, so the caller
 * decides which fields to fill and which to leave at their defaults.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class ReturnInputBoxReqFilter implements Serializable {
    /**
     * The id is a primitive, so an unset receiver reads as 0 rather than null, and 0 cannot be
     * told apart from a real id of 0.
     */
    @JSONField
    private int WarehouseReceiverId;
    @JSONField
    private String WarehouseReceiverName;
    @JSONField
    private String ContainerNo;
    @JSONField
    private String WarehouseNo;
    /**
     * Temperature is held as a double here and separately as the string TemperatureNo, and nothing
     * in this class keeps the two in step.
     */
    @JSONField
    private double Temperature;
    @JSONField
    private String TemperatureNo;

    public int getWarehouseReceiverId() {
        return WarehouseReceiverId;
    }

    public void setWarehouseReceiverId(int warehouseReceiverId) {
        WarehouseReceiverId = warehouseReceiverId;
    }

    public String getWarehouseReceiverName() {
        return WarehouseReceiverName;
    }

    public void setWarehouseReceiverName(String warehouseReceiverName) {
        WarehouseReceiverName = warehouseReceiverName;
    }

    public String getContainerNo() {
        return ContainerNo;
    }

    public void setContainerNo(String containerNo) {
        ContainerNo = containerNo;
    }

    public String getWarehouseNo() {
        return WarehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        WarehouseNo = warehouseNo;
    }

    public double getTemperature() {
        return Temperature;
    }

    public void setTemperature(double temperature) {
        Temperature = temperature;
    }

    public String getTemperatureNo() {
        return TemperatureNo;
    }

    public void setTemperatureNo(String temperatureNo) {
        TemperatureNo = temperatureNo;
    }
}
