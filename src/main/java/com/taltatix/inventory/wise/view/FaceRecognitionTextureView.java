/*
 * Shows a camera preview for face capture through the android.hardware.Camera API. It opens the
 * front-facing camera, except on one device model, where it opens camera 0. startCamera stores an
 * optional size fitter and calls init, which checks the permission, releases any earlier camera,
 * opens the new one and attaches the surface listener. The listener binds the texture, configures
 * parameters through initCamera, and starts preview and autofocus. take delivers a JPEG to a
 * one-shot callback, and destroying the surface releases the camera.
 */
package com.taltatix.inventory.wise.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.taltatix.inventory.ui.RequestCodes;

import java.util.List;

public class FaceRecognitionTextureView extends TextureView {
    private static final String TAG = "FaceRecognitionTextureView";
    /**
     * Null until a successful open, and null again after the surface is destroyed.
     */
    protected Camera mCamera;
    protected final SurfaceTextureListener mSurfaceTextureListener = new SurfaceTextureListener() {
        // Reached from the system or directly from init; any exception from binding, initCamera or
        // focusing is only printed.
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
            if (mCamera != null) {
                try {
                    mCamera.setPreviewTexture(surfaceTexture);
                    initCamera();
                    mCamera.cancelAutoFocus();
                    mCamera.startPreview();
                    mCamera.autoFocus(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        }

        // Returning true lets the view release the texture; the camera is dropped as well, so only
        // startCamera brings it back.
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
    };

    public FaceRecognitionTextureView(Context context) {
        super(context);
    }

    public FaceRecognitionTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceRecognitionTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FaceRecognitionTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Without the permission, it only schedules a request and returns, so startCamera reports
     * whatever camera was already held.
     */
    private void init() {
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
            return;
        }
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }

        // An open failure, including the -1 returned when no front camera exists, is caught and
        // shown as a long toast. The listener is still attached but finds mCamera null and does
        // nothing.
        try {
            // On the i6310A model, camera 0 is opened instead. Elsewhere, the front-facing camera
            // is looked up by its facing.
            if ("i6310A".equals(Build.MODEL)) {
                mCamera = Camera.open(0);
            }else {
                mCamera = Camera.open(getFrontCameraId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
        setSurfaceTextureListener(mSurfaceTextureListener);
        if (isAvailable()) {
            mSurfaceTextureListener.onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
        }
    }

    /**
     * Keeps the last front-facing index: with front cameras at 1 and 2, it returns 2, and it
     * returns -1 when none is found.
     */
    private int getFrontCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras(); //得到摄像头的个数
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraId = -1;
        for (int i = 0; i < numberOfCameras; i++) { //遍历所有摄像头
            Camera.getCameraInfo(i, cameraInfo); //得到每一个摄像头的信息
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) { //前置
                cameraId = i;
            }
        }
        return cameraId;
    }

    void requestPermissions() {
        // Posts after 500 ms on the calling thread's looper; the context must be an Activity for
        // the cast to succeed.
        new Handler().postDelayed(()-> ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CAMERA}, RequestCodes.RequestPermissions), 500);
    }

    /**
     * Each touch event restarts autofocus, with no completion callback.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        autoFocus();
        return super.onTouchEvent(event);
    }

    void onAutoFocus(boolean ret, Camera camera) {
    }

    void autoFocus() {
        if (mCamera != null) {
            try {
                mCamera.cancelAutoFocus();
                mCamera.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets auto focus only when the camera lists it, so other devices keep their default mode.
     * Sizing mirrors the fitter's margins left/right and top/bottom, and the parent must be a
     * RelativeLayout.
     */
    void initCamera() {
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setJpegQuality(100);
        if (isSupportFocus(parameters,Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        if (mSizesFitter != null) {
            if (mSizesFitter.fitSizes(mCamera.getParameters())) {
                Camera.Size picSize = mSizesFitter.getPictureSize();
                parameters.setPictureSize(picSize.width, picSize.height);
                Camera.Size preSize = mSizesFitter.getPreviewSize();
                parameters.setPreviewSize(preSize.width, preSize.height);
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) getLayoutParams();
                rlp.leftMargin = rlp.rightMargin = mSizesFitter.getMarginLeft();
                rlp.topMargin = rlp.bottomMargin = mSizesFitter.getMarginTop();
                setLayoutParams(rlp);
                requestLayout();
                mCamera.setParameters(parameters);
            }
        }

        // The saved JPEG is marked for 270 degrees while the preview display turns by 90, so the
        // picture and the screen are rotated differently.
        parameters.setRotation(270);
        mCamera.setDisplayOrientation(90);
        mCamera.setParameters(parameters);
    }

    /**
     * Scans every supported focus mode; any exact match yields true, and an empty list yields
     * false.
     */
    private boolean isSupportFocus(Camera.Parameters parameters,String targetFocusMode) {
        List<String> focusList = parameters.getSupportedFocusModes();
        boolean isExists = false;

        for(String mode: focusList){
            if(targetFocusMode.equals(mode)){
                isExists = true;
            }
        }
        return isExists;
    }

    /**
     * A null fitter keeps the earlier one. The result is false after a failed open or while a
     * permission request is pending with no camera held.
     */
    public boolean startCamera(ICameraSizesFitter sizesFitter) {
        if(sizesFitter != null) {
            mSizesFitter = sizesFitter;
        }
        init();

        return mCamera!=null;
    }

    public List<Camera.Size> getSupportedPictureSizes() {
        return mCamera == null ? null : mCamera.getParameters().getSupportedPictureSizes();
    }

    private Camera.PictureCallback mCallback = null;
    /**
     * Replaces any stored callback, even when no camera is open; capture errors are only printed.
     */
    public void take(Camera.PictureCallback callback) {
        mCallback = callback;
        if (mCamera != null) {
            try {
                mCamera.takePicture(null, null, mPictureCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the preview, forwards the data once and clears the callback; a new startCamera is
     * needed to preview again.
     */
    private final Camera.PictureCallback mPictureCallback = (data, camera) -> {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
        if (mCallback != null) {
            mCallback.onPictureTaken(data, camera);
        }
        mCallback = null;
    };

    /**
     * When null, initCamera skips sizing and leaves the layout margins alone.
     */
    protected ICameraSizesFitter mSizesFitter = null;
    public void setSizesFitter(ICameraSizesFitter sizesFitter) {
        mSizesFitter = sizesFitter;
    }

}
