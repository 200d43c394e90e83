/*
 * Password rules: a hash for storing or comparing passwords, the initial password, a strength
 * check and a message stating the rules to the user.
 */
package com.taltatix.inventory.setting;

import android.text.TextUtils;

import com.taltatix.inventory.util.SHA1;

public class PasswordPolicy {

    private static final String magicLetters = "-qY7Ye-";

    public static final int MinimumLength = 6; // 密码最小长度

    public static final String Initialization = "123456"; // 初始密码

    /**
     * The result depends only on _pwd passed through SHA1.md5; code does not change it.
     */
    public static String make(String code, String _pwd) {
        return SHA1.md5(_pwd);
    }

    public static final boolean isInitialPassword(String password) {
        return Initialization.equals(password);
    }

    /**
     * Rejects empty, short or initial passwords, then needs at least one digit, one ASCII letter
     * and six of them combined, other characters not counting. abc123 passes with 3 and 3, abc12!
     * fails with 2+3=5, abcdef fails with no digit.
     */
    public static boolean satisfied(String password) {
        if (TextUtils.isEmpty(password) || password.length() < MinimumLength)
            return false;
        else if (Initialization.equals(password))
            return false;

        char c;
        int si = 0; // numbers
        int su = 0; // letters
        for (int i=0; i<password.length(); i++) {
            c = password.charAt(i);
            if (c >= '0' && c <= '9') {
                si++;
            }
            else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                su++;
            }
        }

        return (si * su) > 0 && (si+su) >= MinimumLength;
    }

    public static final String message() {
        return String.format("密码最少%d位，包含字母和数字，且不能是 %s",
                MinimumLength, Initialization);
    }
}
