package com.taltatix.inventory.model;

/**
 * Int constants as named: ByRule is 1, Import is 2.
 */
public @interface ProductSelectionMode {
	/**
	 * 按区域
	 */
	final int ByRule = 1;

	/**
	 * 按导入
	 */
	final int Import = 2;
}
