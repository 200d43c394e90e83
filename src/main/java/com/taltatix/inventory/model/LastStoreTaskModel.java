/*
 * Plain record of a previous task's ids, name, type, upload count and plan date.
 */
package com.taltatix.inventory.model;

/**
 * 上次任务记录
 */
public class LastStoreTaskModel {

    public String taskId;

    public String childTaskId;

    public String taskName;
    /**
     * 1手动， 2 自动盘存
     */
    public  int taskType;

    public int uploadedCount;

    public String planDate;
}
