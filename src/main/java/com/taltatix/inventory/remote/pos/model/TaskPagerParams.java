/*
 * Page request for a task or one of its child tasks. taskNo and childTaskId choose the records,
 * index and size choose the window, and page switches paging on. A new instance has index 0, size
 * 0 and page false, so a bare instance asks for every record.
 */
package com.taltatix.inventory.remote.pos.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 按盘点任务、子任务分页查询的参数，Query*Params 的基类。index 由调用方从 0 计，CentralService 按各接口的要求换算后发送。
 */
@JSONType
public class TaskPagerParams {

    /**
     * 盘点任务号
     */
    @JSONField(name = "taskNo")
    private String taskNo;

    /**
     * 子任务ID
     */
    @JSONField(name = "childTaskId")
    private String childTaskId;

    /**
     * 页号
     */
    @JSONField(name = "index")
    private int index;

    /**
     * 每页条数
     */
    @JSONField(name = "size")
    private int size;

    /**
     * 是否分页；为 false 时返回全部记录
     */
    @JSONField(name = "page")
    private boolean page;

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getChildTaskId() {
        return childTaskId;
    }

    public void setChildTaskId(String childTaskId) {
        this.childTaskId = childTaskId;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Stores the caller's zero-based page exactly as given; nothing here converts it, so the first
     * page is set as 0.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isPage() {
        return page;
    }

    public void setPage(boolean page) {
        this.page = page;
    }
}
