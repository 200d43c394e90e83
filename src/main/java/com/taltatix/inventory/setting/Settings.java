/*
 * Declares an empty Settings class with no fields or methods.
 */
package com.taltatix.inventory.setting;

public class Settings {
}
