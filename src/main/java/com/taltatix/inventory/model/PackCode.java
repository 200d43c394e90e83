/*
 * Maps a box number and a list of print services from JSON, and picks the first service's URL as
 * the default print endpoint.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

@JSONType
public class PackCode {

	@JSONField(name = "boxNo")
	private String packCode;

	/**
	 * Still bound to the storeIP key, so it is read and written despite the deprecation.
	 */
	@JSONField(name = "storeIP")
	@Deprecated
	private String storeIP;

	@JSONField(name = "printServiceList")
	private List<PrintServiceListItem> printServices;

	public String getPackCode() {
		return packCode;
	}

	public void setPackCode(String packCode) {
		this.packCode = packCode;
	}

	@Deprecated
	public String getStoreIP() {
		return storeIP;
	}

	@Deprecated
	public void setStoreIP(String storeIP) {
		this.storeIP = storeIP;
	}

	public List<PrintServiceListItem> getPrintServices() {
		return printServices;
	}

	public void setPrintServices(List<PrintServiceListItem> printServices) {
		this.printServices = printServices;
	}

	/**
	 * 默认打印服务，默认选取列表第一项
	 *
	 * @return
	 */
	public String defaultPrintService() {
		// A null or empty list, or a null first entry, yields null; later entries are never
		// consulted.
		if (printServices != null && !printServices.isEmpty()) {
			PrintServiceListItem listItem = printServices.get(0);
			if (listItem != null) {
				return listItem.getServiceUrl();
			}
		}
		return null;
	}
}
