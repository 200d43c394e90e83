/*
 * Bean with one getter and setter per field and no logic; nothing here converts or checks values.
 * Code that adds up or compares totalCount or rowsCount must parse the strings itself: "12.00"
 * needs a decimal parse, because Integer.parseInt throws on it.
 */
package com.taltatix.inventory.ui.store.receipt.entity;

import java.util.List;

/**
 * Header of one box with its goods lines, as returned by the receiving, inspection and difference
 * detail queries and by the box searches (ReceiverSearchBoxByNo, DeliverSearchBoxByNo). Counts are
 * kept as the server's text: totalCount may carry a fraction such as "12.00".
 */
public class InspectionDetailListEntity {
    private String warehouseName;
    private String containerNo;
    private String returnNo;
    private String totalCount;
    private String rowsCount;
    /**
     * 1 when the box holds goods that need refrigeration; 0 when the key is missing.
     */
    private int temperatureRequired;
    /**
     * Stored by reference and null when the key is missing.
     */
    private List<InspectionSecendDetailListEntity> items;

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(String rowsCount) {
        this.rowsCount = rowsCount;
    }

    /**
     * Compare against 1 for the refrigeration case; any other value, including the default 0,
     * means it is not that case.
     */
    public int getTemperatureRequired() {
        return temperatureRequired;
    }

    public void setTemperatureRequired(int temperatureRequired) {
        this.temperatureRequired = temperatureRequired;
    }

    public List<InspectionSecendDetailListEntity> getItems() {
        return items;
    }

    public void setItems(List<InspectionSecendDetailListEntity> items) {
        this.items = items;
    }
}
