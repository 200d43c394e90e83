/*
 * Turns a Bitmap into JPEG bytes and then a Base64 string with the platform encoder, returning
 * null on failure.
 */
package com.taltatix.inventory.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Utils {

    /**
     * Encodes the bitmap as a JPEG (quality 100) and returns it as one line of Base64, or null
     * when the bitmap is null or cannot be encoded.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The whole JPEG is held in memory before encoding, and the Base64 text is about a third
        // larger than it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
            return null;
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
