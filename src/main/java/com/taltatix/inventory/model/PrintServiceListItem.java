/*
 * One print service entry deserialized from JSON; its URL is what PackCode.defaultPrintService
 * returns for the first entry in a list.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PrintServiceListItem {

	@JSONField(name = "id")
	private String id;

	@JSONField(name = "storeNo")
	private String storeNo;

	/**
	 * Bound to the printServiceUrl key; null if that key is absent.
	 */
	@JSONField(name = "printServiceUrl")
	private String serviceUrl;

	@JSONField(name = "printMachineName")
	private String machineName;

	/**
	 * lastConnectTime is kept as an unparsed string.
	 */
	@JSONField(name = "lastConnectTime")
	private String lastConnect;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStoreNo() {
		return storeNo;
	}

	public void setStoreNo(String storeNo) {
		this.storeNo = storeNo;
	}

	public String getServiceUrl() {
		return serviceUrl;
	}

	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}

	public String getMachineName() {
		return machineName;
	}

	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}

	public String getLastConnect() {
		return lastConnect;
	}

	public void setLastConnect(String lastConnect) {
		this.lastConnect = lastConnect;
	}
}
