/*
 * Callback invoked with a tapped row's position, its WarehousingListEntity and the clicked view.
 */
package com.taltatix.inventory.ui.store.return_goods.view;

import android.view.View;

import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;

public interface WarehousingOnItemViewClick {
    void receiveOnClick(int pos, WarehousingListEntity item,View view);
}
