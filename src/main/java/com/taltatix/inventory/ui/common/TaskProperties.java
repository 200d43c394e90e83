/*
 * Maps integer task codes to display text and classifies statuses. Codes 0 to 4 count as to-do and
 * 5 to 7 as done; status gives each its own label, and managerStatus folds 0 to 4 into one.
 * Warehouse and store tasks number their types differently: warehouseType covers 0 to 2, and type
 * covers store codes including a 100-series. Each properties overload starts from its type label
 * and appends a slash-prefixed part for each option set.
 */
package com.taltatix.inventory.ui.common;

import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;

public class TaskProperties {

    /**
     * Any code outside 0 to 7, including negatives, is neither to-do nor done.
     */
    public static boolean isTodo(int status) {
        return status == 0 || status == 1 || status == 2
                || status == 3 || status == 4;
    }

    public static boolean isDone(int status) {
        return status == 5
                || status == 6
                || status == 7;
    }

    /**
     * Unknown types give an empty string, so properties then starts with a slash; e.g. type 9 with
     * blind set yields just the blind part.
     */
    public static String warehouseType(int type) {
        switch (type) {
            case 0:
                return "财务稽核";
            case 1:
                return "全盘";
            case 2:
                return "部分盘";
            default:
                return "";
        }
    }

    public static String properties(WarehouseInventoryTaskBasicModel task) {
        String properties = warehouseType(task.getType());

        // Parts are appended in a fixed order: procMethod 2, the partial selection, isNoChinese,
        // then isBlind.
        if (task.getProcMethod() == 2) {
            properties += "/交叉盘";
        }
        // partialSelect counts only for type 2, and values other than 1 to 3 add nothing; e.g.
        // type 2, partialSelect 3 and blind give three slash-joined parts after the type label.
        if (task.getType() == 2) {
            switch (task.getPartialSelect()) {
                case 1:
                    properties += "/通道盘";
                    break;
                case 2:
                    properties += "/货位";
                    break;
                case 3:
                    properties += "/商品盘点";
                    break;
            }
        }
        if (task.isNoChinese()) {
            properties += "/去除散装中药";
        }
        if (task.isBlind()) {
            properties += "/盲盘";
        }

        return properties;
    }

    /**
     * Uses the store numbering in type, so store type 1 gives the text that warehouseType gives
     * for 0. isNoChinese and isForChinese are checked separately and can both append.
     */
    public static String properties(StoreInventoryTaskBasicModel task) {
        String properties = type(task.getType());

        if (task.isBlind()) {
            properties += "/盲盘";
        }
        if (task.isBatchNo()) {
            properties += "/批号盘";
        }
        if (task.isNoChinese()) {
            properties += "/过滤散装中药";
        }
        if (task.isForChinese()) {
            properties += "/散装中药盘";
        }
        if (task.isNegativeStock()) {
            properties += "/允许负库存";
        }

        return properties;
    }

    /**
     * Unknown codes yield an empty string, as in the other mappers here.
     */
    public static String status(int status) {
        switch (status) {
            case 0:
                return "待领取";
            case 1:
                return "已领取";
            case 2:
                return "初盘中";
            case 3:
                return "待复盘";
            case 4:
                return "复盘中";
            case 5:
                return "已完成";
            case 6:
                return "异常终止";
            case 7:
                return "删除";
            default:
                return "";
        }
    }

    /**
     * Differs from status only in merging codes 0 to 4 into one pending label.
     */
    public static String managerStatus(int status) {
        switch (status) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return "待确认";
            case 5:
                return "已完成";
            case 6:
                return "异常终止";
            case 7:
                return "删除";
            default:
                return "";
        }
    }

    /**
     * Only 1, 2 and 3 have distinct labels; 0, 4 and every other value fall to the default label.
     */
    public static String childStatus(int status) {
        switch (status) {
            case 1:
            case 2:
                return "进行中";
            case 3:
                return "已提交";
            default:
                return "已领取";
        }
    }

    /**
     * Codes 3 and 105 share a label, as do 2 and 104. Since each case returns, the order of the
     * cases has no effect.
     */
    public static String type(int type) {
        switch (type) {
            case 1:
                return "财务稽核";
            case 2:
                return "全盘";
            case 3:
            case 105:
                return "部分盘";
            case 5:
                return "交接班";
            case 101:
                return "收货";
            case 102:
                return "退库";
            case 103:
                return "司机拿货";
            case 104:
                return "全盘";
            case 106:
                return "交割盘";
            case 4:
                return "静态盘";
            default:
                return "";
        }
    }
}
