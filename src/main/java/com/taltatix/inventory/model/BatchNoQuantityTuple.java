/*
 * Public mutable fields pair a batch number with a numeric value and a text label.
 */
package com.taltatix.inventory.model;

public class BatchNoQuantityTuple {

    public String batchNo;

    public double value;

    public String text;
}
