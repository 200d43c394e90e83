/*
 * Declares an empty class with no fields or methods.
 */
package com.taltatix.inventory.ui.store.clerk.common;

public class TakingTaskDialog {
}
