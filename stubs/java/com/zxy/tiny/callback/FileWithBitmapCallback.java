package com.zxy.tiny.callback;

import android.graphics.Bitmap;

/**
 * Stand-in for the image compression library com.zxy.tiny (not served by any registry here): the
 * callback that receives the compressed bitmap and the file it was written to.
 */
public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
