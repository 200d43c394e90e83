package com.taltatix.inventory.ui.store.return_goods.entity;

import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.ui.distribution.model.PackCompleteResponse;

/**
 * Reply of Branch/PackComplete as read by the store return screens. It is the same payload that
 * the distribution screens read as PackCompleteResponse (Succ, Msg, Complete), so it adds nothing.
 */
@JSONType
public class PackSealResult extends PackCompleteResponse {
}
