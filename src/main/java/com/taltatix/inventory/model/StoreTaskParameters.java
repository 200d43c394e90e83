/*
 * Holds the nested properties object of a store task, split into a shift part and a finance part,
 * each bound by its JSON key. Either part is null when its key is absent.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class StoreTaskParameters {
    @JSONField(name="shift")
    private Shift shift;

    @JSONField(name="finance")
    private Finance finance;

    public Finance getFinance() {
        return finance;
    }

    public void setFinance(Finance finance) {
        this.finance = finance;
    }

    public Shift getShift() {
        return shift;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }

    /**
     * Has no fields, so a shift object in the JSON keeps none of its values here.
     */
    @JSONType
    public static class Shift {

    }

    @JSONType
    public static class Finance {
        /**
         * Product count as a primitive int; a missing key gives 0.
         */
        @JSONField(name = "prodNumber")
        private int prodNumber;

        public int getProdNumber() {
            return prodNumber;
        }

        public void setProdNumber(int prodNumber) {
            this.prodNumber = prodNumber;
        }
    }
}
