/*
 * A camera view calls fitSizes first and reads the sizes and margins only when it returns true.
 */
package com.taltatix.inventory.wise.view;

import android.hardware.Camera;

public interface ICameraSizesFitter {
    Camera.Size getPreviewSize();
    Camera.Size getPictureSize();
    int getMarginLeft();
    int getMarginTop();
    boolean fitSizes(Camera.Parameters parameters);
}
