/*
 * Holds integer child-task status codes 1 to 3 as implicitly public static final constants.
 */
package com.taltatix.inventory.model;

public @interface ChildTaskStatus {

	/**
	 * 已接单
	 */
	final int TAKEN = 1;

	/**
	 * 执行中
	 */
	final int DOING = 2;

	/**
	 * 已完成
	 */
	final int DONE = 3;
}
