/*
 * Mutable holder of seventeen fields. Fourteen are Strings: return number, picker, a start and end
 * date, completion, store, warehouse receiver id and name, warehouse, search type, driver account,
 * id and name, and container number. The other three are a temperature reading, a temperature box
 * number and a temperatureRequired int. Nothing is validated or linked between fields: each setter
 * overwrites exactly one field, and getters return what was stored.
 */
package com.taltatix.inventory.ui.store.return_goods.entity;

public class WarehousingListReqEntity {

    private String ReturnNo;
    private String PickerId;
    /**
     * StartDate and EndDate are plain text with no format or ordering check, so an end before the
     * start, or an empty value, is stored unchanged.
     */
    private String StartDate;
    private String EndDate;
    /**
     * Complete and SearchType are Strings rather than typed flags, so any text is accepted; this
     * class defines no allowed values for either.
     */
    private String Complete;
    private String StoreNo;
    private String WarehouseReceiverId;
    private String WarehouseReceiverName;
    private String WarehouseNo;
    private String SearchType;
    private String DriverAccount;
    private String ContainerNo;
    private String DriverId;
    private String DriverName;
    /**
     * A primitive double, so a new instance reads 0.0 rather than null, and code that reads it
     * cannot tell an unset reading from a real zero.
     */
    private double temperature;
    private String temperatureNo; //当前接收的温度箱
    /**
     * A primitive int that defaults to 0 on a new object; its values carry no meaning inside this
     * class, which only stores and returns them.
     */
    private int temperatureRequired;

    public String getReturnNo() {
        return ReturnNo;
    }

    public void setReturnNo(String returnNo) {
        ReturnNo = returnNo;
    }

    public String getPickerId() {
        return PickerId;
    }

    public void setPickerId(String pickerId) {
        PickerId = pickerId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getComplete() {
        return Complete;
    }

    public void setComplete(String complete) {
        Complete = complete;
    }

    public String getStoreNo() {
        return StoreNo;
    }

    public void setStoreNo(String storeNo) {
        StoreNo = storeNo;
    }

    public String getWarehouseReceiverId() {
        return WarehouseReceiverId;
    }

    public void setWarehouseReceiverId(String warehouseReceiverId) {
        WarehouseReceiverId = warehouseReceiverId;
    }

    public String getWarehouseNo() {
        return WarehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        WarehouseNo = warehouseNo;
    }

    public String getSearchType() {
        return SearchType;
    }

    public void setSearchType(String searchType) {
        SearchType = searchType;
    }

    public String getDriverAccount() {
        return DriverAccount;
    }

    public void setDriverAccount(String driverAccount) {
        DriverAccount = driverAccount;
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

    public String getDriverId() {
        return DriverId;
    }

    public void setDriverId(String driverId) {
        DriverId = driverId;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    /**
     * Lists the fourteen String fields from ReturnNo to DriverName but none of temperature,
     * temperatureNo or temperatureRequired, so those three never appear in its output.
     */
    @Override
    public String toString() {
        return "WarehousingListReqEntity{" +
                "ReturnNo='" + ReturnNo + '\'' +
                ", PickerId='" + PickerId + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", Complete='" + Complete + '\'' +
                ", StoreNo='" + StoreNo + '\'' +
                ", WarehouseReceiverId='" + WarehouseReceiverId + '\'' +
                ", WarehouseReceiverName='" + WarehouseReceiverName + '\'' +
                ", WarehouseNo='" + WarehouseNo + '\'' +
                ", SearchType='" + SearchType + '\'' +
                ", DriverAccount='" + DriverAccount + '\'' +
                ", ContainerNo='" + ContainerNo + '\'' +
                ", DriverId='" + DriverId + '\'' +
                ", DriverName='" + DriverName + '\'' +
                '}';
    }
    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }
    public String getTemperatureNo() {
        return temperatureNo;
    }

    public void setTemperatureNo(String temperatureNo) {
        this.temperatureNo = temperatureNo;
    }
    public int getTemperatureRequired() {
        return temperatureRequired;
    }

    public void setTemperatureRequired(int temperatureRequired) {
        this.temperatureRequired = temperatureRequired;
    }
}
