/*
 * Parses store settings that may arrive either flat or wrapped under a "storeSettings" key.
 * Because the class extends StoreSettingsModel, one parse target accepts both shapes, and nested
 * holds the inner object when it is present. The two static hacked overloads turn a POS or central
 * response whose body is this type into one that carries the inner model. The original message and
 * code or error fields are copied across.
 */
package com.taltatix.inventory.remote.pos.hack;

import com.alibaba.fastjson.annotation.JSONField;
import com.taltatix.inventory.model.StoreSettingsModel;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.pos.model.PosResponse;

public class HackedStoreSettings extends StoreSettingsModel {

    @JSONField(name = "storeSettings")
    private StoreSettingsModel nested;

    public static class HackedStoreSettingsResponse extends PosResponse<HackedStoreSettings> {

    }

    public static class HackedStoreSettingsResponse2 extends ResponseEntity<HackedStoreSettings> {

    }

    /**
     * Returns the input itself when it is null, has no body, or its body is a plain
     * StoreSettingsModel. Otherwise it builds a new response, whose body is null if the wrapper
     * had no nested settings.
     */
    public static PosResponse<StoreSettingsModel> hacked(PosResponse<StoreSettingsModel> response) {
        if (response != null && response.getBody() != null && response.getBody() instanceof HackedStoreSettings) {
            PosResponse<StoreSettingsModel> response1 = new PosResponse<>();
            response1.setBody(((HackedStoreSettings) (response.getBody())).getNested());
            response1.setMsg(response.getMsg());
            response1.setCode(response.getCode());
            return response1;
        } else {
            return response;
        }
    }

    /**
     * Works the same way as the POS overload, but reads data and copies errorMsg and error instead
     * of msg and code.
     */
    public static ResponseEntity<StoreSettingsModel> hacked(ResponseEntity<StoreSettingsModel> response) {
        if (response != null && response.getData() != null && response.getData() instanceof HackedStoreSettings) {
            ResponseEntity<StoreSettingsModel> response1 = new ResponseEntity<>();
            response1.setData(((HackedStoreSettings) (response.getData())).getNested());
            response1.setErrorMsg(response.getErrorMsg());
            response1.setError(response.getError());
            return response1;
        } else {
            return response;
        }
    }

    /**
     * Falls back to this object when nothing was nested, so the flat shape still yields a usable
     * model.
     */
    public StoreSettingsModel hacked() {
        if (this.getNested() != null) {
            return this.getNested();
        }
        return this;
    }

    public StoreSettingsModel getNested() {
        return nested;
    }

    public void setNested(StoreSettingsModel nested) {
        this.nested = nested;
    }
}
