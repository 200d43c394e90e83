/*
 * Declares the return and distribution calls: return lists, goods for a return, box contents,
 * packing edits, box numbers, pack completion and delivery confirmation. Each returns a
 * ResponseEntity directly. ICentralService extends this interface, so one implementation serves
 * both sets of calls.
 */
package com.taltatix.inventory.remote.central;

import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.distribution.model.ConfirmDeliveryFilter;
import com.taltatix.inventory.ui.distribution.model.GetPackBoxNOResponse;
import com.taltatix.inventory.ui.distribution.model.PackCompleteReqFilter;
import com.taltatix.inventory.ui.distribution.model.PackCompleteResponse;
import com.taltatix.inventory.ui.distribution.model.PackGoodsReqFilter;
import com.taltatix.inventory.ui.distribution.model.PickReturnNoReqFilter;
import com.taltatix.inventory.ui.distribution.model.ReturnInputBoxItemModel;
import com.taltatix.inventory.ui.distribution.model.ReturnInputBoxModel;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseItemModel;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseModel;

import java.util.List;

public interface IDistributionService {

    ResponseEntity<List<ReturnWarehouseModel>> getReturnData(String storeId, String start, String end, String status, String keywords);

    ResponseEntity<List<ReturnWarehouseItemModel>> getReturnGoodsInfo(String id, String code);

    ResponseEntity<String> takeReturnTask(PickReturnNoReqFilter filter);

    ResponseEntity<List<ReturnInputBoxItemModel>> getReturnBoxGoodsList(String returnNo);

    /**
     * savePackGoods, modifyPackGoods and deletePackGoods all take a PackGoodsReqFilter and return
     * a String.
     */
    ResponseEntity<String> savePackGoods(PackGoodsReqFilter filter);

    ResponseEntity<List<ReturnWarehouseItemModel>> getReturnGoodsDoneList(String returnNo);

    ResponseEntity<List<ReturnWarehouseItemModel>> getReturnGoodsTodoList(String subUUID);

    ResponseEntity<List<ReturnInputBoxModel>> getBoxByReturnNo(String id);

    ResponseEntity<String> modifyPackGoods(PackGoodsReqFilter filter);

    ResponseEntity<String> deletePackGoods(PackGoodsReqFilter filter);

    ResponseEntity<GetPackBoxNOResponse> getPackBoxNo(String type, String boxCode, String operateType);

    ResponseEntity<PackCompleteResponse> packComplete(PackCompleteReqFilter filter);

    /**
     * ICentralService adds a confirmDelivery(String, String) overload beside this one, and the
     * compiler picks between them by argument type.
     */
    ResponseEntity<String> confirmDelivery(ConfirmDeliveryFilter filter);
}
