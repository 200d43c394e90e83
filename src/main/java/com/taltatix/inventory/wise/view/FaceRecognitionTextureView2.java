/*
 * Each constructor calls init, which fetches the CameraManager system service into a local
 * variable and keeps nothing from it. The public mCamera field has the type
 * android.graphics.Camera, a 3D transformation helper for drawing, not the hardware camera.
 */
package com.taltatix.inventory.wise.view;

import android.content.Context;
import android.graphics.Camera;
import android.hardware.camera2.CameraManager;
import android.util.AttributeSet;
import android.view.TextureView;

public class FaceRecognitionTextureView2 extends TextureView {

    public FaceRecognitionTextureView2(Context context) {
        super(context);
        init();
    }

    public FaceRecognitionTextureView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FaceRecognitionTextureView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FaceRecognitionTextureView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private void init() {
        CameraManager cm = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
    }


    public Camera mCamera;
}
