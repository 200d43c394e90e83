/*
 * Mutable holder that pairs a batch name with a selected flag, with plain accessors and a toString
 * that prints both values.
 */
package com.taltatix.inventory.ui.store.return_goods.entity;

public class BatchChoiceEntity {
    private String batchName;
    /**
     * A primitive boolean, so it is false on a new instance; its accessors are isChoice and
     * setChoice.
     */
    private boolean isChoice;
    public String getBatchName() {
        return batchName;
    }
    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }
    public boolean isChoice() {
        return isChoice;
    }
    public void setChoice(boolean choice) {
        isChoice = choice;
    }
    @Override
    public String toString() {
        return "BatchChoiceEntity{" +
                "batchName='" + batchName + '\'' +
                ", isChoice=" + isChoice +
                '}';
    }
}
