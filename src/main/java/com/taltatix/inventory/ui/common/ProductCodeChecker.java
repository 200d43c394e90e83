/*
 * Declares a public class with no fields or methods.
 */
package com.taltatix.inventory.ui.common;

public class ProductCodeChecker {

}
