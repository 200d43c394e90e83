/*
 * Int codes for a sub-task's progress, checked by the IntDef lint annotation wherever it is
 * applied.
 */
package com.taltatix.inventory.ui.warehouse.model;

import androidx.annotation.IntDef;

/**
 * 仓库企业任务下的子任务状态
 */
@IntDef(value = {
        ChildTaskStatus.TAKEN, ChildTaskStatus.DOING, ChildTaskStatus.DONE
})
public @interface ChildTaskStatus {
    int TAKEN = 1; //被领取
    int DOING = 2; //进行中
    int DONE = 3; //已完成
}
