/*
 * Holds length constants and regex checks for numeric barcodes, product numbers and quantity
 * strings. The annotation types serve only as holders of constants. Supported derives the accepted
 * barcode length range, and both mProdNoOrCodePattern and isCodeLength read that range.
 */
package com.taltatix.inventory.setting;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class Codes {

    public @interface UPC {
        int UPC_A = 12;
        int UPC_B = 12;
        int UPC_C = 12;
        int UPC_D = 12;
        int UPC_E = 8;

        int UPC12 = 12;
        int UPC8 = 8;
    }

    public @interface EAN {
        int EAN13 = 13;
        int EAN13_NO_CHECK = EAN13 - 1;
        int EAN8 = 8;
        int EAN8_NO_CHECK = EAN8 - 1;

        // 国家代码
        String CN = "69";
        String ISSN = "977";
        String ISBN978 = "978";
        String ISBN979 = "979";

        String ISBN978_CN = "9787";
        String ISBN979_CN = "9797";
    }

    public @interface CODE128 {
        int DrugCode16 = 16;
        int DrugCode20 = 20;
    }

    public @interface Supported {
        /**
         * ISSN is three characters, so MinLen works out to 3 + 4 = 7, while MaxLen is 13.
         */
        int MinLen = EAN.ISSN.length() + 4;
        int MaxLen = 13 + 0;
    }

    // 标准条码的正则，7到13位
    public static final Pattern mProdNoOrCodePattern = Pattern.compile("^(\\d){" + Supported.MinLen + "," + Supported.MaxLen + "}$");
    // 内部码的正则，7位
    public static final Pattern mProdNoPattern = Pattern.compile("^(\\d){7}$");

    // 普遍的商品码长度，在MinLen和MaxLen之间

    public static final int StandardBarcodeLength = 13;
    public static final int ProductCodeLength = 7;

    /**
     * Accepts digits followed by an optional dot and any number of fraction digits. For example,
     * "12", "12." and "12.5" match, but ".5" and "1,5" do not.
     */
    static Pattern mQuantityPattern = Pattern.compile("^\\d+(\\." + "(\\d)*)?$");

    /**
     * Unlike is69, this trims first, so " 6912345678901 " passes. Both methods throw on null.
     */
    public static boolean isTrim69(String code) {
        code = code.trim();
        return (code.length() == EAN.EAN13) && code.startsWith(EAN.CN);
    }

    public static boolean is69(String code) {
        return (code.length() == EAN.EAN13) && code.startsWith(EAN.CN);
    }

    public static boolean isProdNoLength(String code) {
        return code.length() == ProductCodeLength;
    }

    public static boolean isValidProdIdOrCode(String barcode) {
        return mProdNoOrCodePattern.matcher(barcode).matches();
    }

    public static boolean isValidQuantity(String quantityString) {
        return !TextUtils.isEmpty(quantityString) && mQuantityPattern.matcher(quantityString).matches();
    }

    /**
     * Flags any string of six or more characters unless a dot sits at index 2 to 5. For example,
     * "123456" is flagged because it has no dot (index -1). "1234.5" is not flagged because its
     * dot is at index 4. "1.23456" (dot at 1) and "123456.7" (dot at 6) are both flagged.
     */
    public static boolean incredibleQuantity(String quantityString) {
        if (quantityString.length() < 6) {
            return false;
        }

        int dotIndex = quantityString.indexOf('.');

        return !(dotIndex > 1 && dotIndex < quantityString.length() && dotIndex < 6);
    }

    public static boolean isCodeLength(int length) {
        return Supported.MinLen <= length && length <= Supported.MaxLen;
    }
}
