/*
 * Describes a store as carried in JSON: its number and name, group, warehouse and
 * sales-organisation links, POS service address and version, a wifi device, and the time of last
 * contact. Each field's JSON key is given by its annotation. Accessors only copy values in and
 * out, so a missing key leaves its field null.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.Date;

@JSONType
public class StoreModel {
    /**
     * The store number comes from the ZWERKS key, shared with the branch number of store tasks.
     */
    @JSONField(name="ZWERKS")
    private String no;
    @JSONField(name="BRANCH_NAME")
    private String name;

    @JSONField(name="GROUP_CODE")
    private String groupCode;

    @JSONField(name="WMS_NAME")
    private String wmsName;

    @JSONField(name="SALEORG_NO")
    private String saleOrgNo;

    /**
     * This key contains non-ASCII characters, so source files must keep their encoding or the key
     * will no longer match incoming JSON.
     */
    @JSONField(name="WMS编码")
    private String wmsNo;

    /**
     * The same S_POS_SERVICE_URL key, in a mixed-case form, feeds posServiceUrl in
     * StoreInventoryTaskBasicModel.
     */
    @JSONField(name="S_POS_SERVICE_URL")
    private String posServiceUrl;

    @JSONField(name="S_WIFI_DEVICE")
    private String wifiDevice;

    @JSONField(name="S_POS_SERVICE_VERSION")
    private String posServiceVersion;

    @JSONField(name="D_LAST_CONTACT")
    private Date lastContact;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getWmsName() {
        return wmsName;
    }

    public void setWmsName(String wmsName) {
        this.wmsName = wmsName;
    }

    public String getSaleOrgNo() {
        return saleOrgNo;
    }

    public void setSaleOrgNo(String saleOrgNo) {
        this.saleOrgNo = saleOrgNo;
    }

    public String getWmsNo() {
        return wmsNo;
    }

    public void setWmsNo(String wmsNo) {
        this.wmsNo = wmsNo;
    }

    public String getPosServiceUrl() {
        return posServiceUrl;
    }

    public void setPosServiceUrl(String posServiceUrl) {
        this.posServiceUrl = posServiceUrl;
    }

    public String getWifiDevice() {
        return wifiDevice;
    }

    public void setWifiDevice(String wifiDevice) {
        this.wifiDevice = wifiDevice;
    }

    public String getPosServiceVersion() {
        return posServiceVersion;
    }

    public void setPosServiceVersion(String posServiceVersion) {
        this.posServiceVersion = posServiceVersion;
    }

    /***
     * 获取最近联系时间.
     * @return 最近联系时间
     */
    public Date getLastContact() {
        return lastContact;
    }

    /**
     * Stores the reference as given; Date is mutable, so a caller changing it afterwards changes
     * this model too.
     */
    public void setLastContact(Date lastContact) {
        this.lastContact = lastContact;
    }
}
