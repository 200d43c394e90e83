/*
 * Defines shared string key constants, one per value passed between screens: product, stock
 * difference, task, child task, goods location and its number, task number, upload count, two
 * confirmation flags and four paging values.
 */
package com.taltatix.inventory.ui.common;

public interface CommonExtraNames {
    String PRODUCT = "Product";
    String PRODUCT_STOCK_DIFF = "ProductStockDiff";
    String TASK = "Task";
    String CHILD_TASK = "ChildTask";
    String GOODS_LOCATION = "GoodsLocation";
    String GOODS_LOCATION_NO = "GoodsLocationNo";
    String TASK_NO = "TaskNo";
    String UPLOADED_COUNT = "UploadedCount";
    String CONFIRMED = "IsConfirmed";
    String TO_CONFIRM = "IsToConfirm";

    String PAGING_INDEX = "Paging_Index";
    String PAGING_PAGE_SIZE = "Paging_Page_Size";
    String PAGING_POSITION = "Paging_Position";
    String PAGING_TOTAL = "PagingTotal";
}
