/*
 * Row callbacks for a receiving list: an exception tap passes position, entity and view, and a
 * difference tap passes an inspection entity.
 */
package com.taltatix.inventory.ui.store.receipt.view;

import android.view.View;

import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;

public interface ReceipErrorOnItemViewClick {
    void errorOnClick(int position, ReciviceListMessageEntity info, View v);
    void differenceOnClick(int position, InspectionSecendDetailListEntity data, View view);

}
