/*
 * Callback invoked with a row position, its WarehousingPackEndEntity and the clicked view, for
 * packPrintOnClick.
 */
package com.taltatix.inventory.ui.store.return_goods.view;

import android.view.View;

import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingPackEndEntity;

public interface WarehousingPrintOnItemViewClick {
    void packPrintOnClick(int pos, WarehousingPackEndEntity item, View view);

}
