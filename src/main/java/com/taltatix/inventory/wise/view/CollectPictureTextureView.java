/*
 * Shows the preview of camera 0 in a texture view and captures JPEG pictures through the
 * android.hardware.Camera API. startCamera stores an optional size fitter and, once the camera
 * permission is held, opens the camera and attaches the surface listener. The listener then binds
 * the texture, applies parameters through initCamera, and starts preview and autofocus. Destroying
 * the surface stops and releases the camera. take passes the capture result to a one-shot
 * callback.
 */
package com.taltatix.inventory.wise.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.taltatix.inventory.ui.RequestCodes;

import java.util.List;

public class CollectPictureTextureView extends TextureView {
    private static final String TAG = "CollectPictureTextureView";
    /**
     * Null until init opens it, and null again after the surface is destroyed; the public methods
     * check it before use.
     */
    protected Camera mCamera;
    protected final SurfaceTextureListener mSurfaceTextureListener = new SurfaceTextureListener() {
        // Runs from the system once the texture exists, and directly from init when the texture
        // already exists. Any failure, including a ClassCastException in initCamera when the
        // parent is not a RelativeLayout, is only printed and leaves the preview stopped.
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
            if (mCamera != null) {
                try {
                    mCamera.setPreviewTexture(surfaceTexture);
                    initCamera();
                    mCamera.startPreview();
                    mCamera.cancelAutoFocus();
                    mCamera.autoFocus(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        }

        // Returning true lets the view release the SurfaceTexture. The camera is released here
        // too, so a later surface finds mCamera null until startCamera runs again.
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

    public CollectPictureTextureView(Context context) {
        super(context);
    }

    public CollectPictureTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectPictureTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CollectPictureTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Without the permission, it only schedules a request and returns, leaving any earlier camera
     * untouched; nothing in this class reopens the camera after the grant.
     */
    private void init() {
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
            return;
        }
        // Releases a previously opened camera first, because opening an id that is still held
        // throws.
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }

        mCamera = Camera.open(0);
        // The listener is set after opening, so onSurfaceTextureAvailable finds the camera. A
        // surface that is already available gets no new callback, so the preview starts here.
        setSurfaceTextureListener(mSurfaceTextureListener);
        if (isAvailable()) {
            mSurfaceTextureListener.onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
        }
    }

    void requestPermissions() {
        // Posts the request 500 ms later on the calling thread's looper. The context must be an
        // Activity or the cast throws, and the result reaches that activity under
        // RequestCodes.RequestPermissions.
        new Handler().postDelayed(()-> ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CAMERA}, RequestCodes.RequestPermissions), 500);
    }

    /**
     * Every touch event, including each move, cancels and restarts autofocus before normal
     * handling.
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
    void focus() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        Rect focusRect = new Rect();
        focusRect.left = viewWidth/10;
        focusRect.right = viewWidth*9/10;
        focusRect.top = viewHeight/10;
        focusRect.bottom = viewHeight*9/10;
        Camera.Area focusArea = new Camera.Area(focusRect, 1000);
    }

    /**
     * Runs only with mCamera open, from the surface callback. The fitter gets its own fresh
     * Parameters, and its sizes are copied into the local parameters. Left and right margins both
     * take getMarginLeft and top and bottom take getMarginTop, which centres the view in its
     * RelativeLayout parent. setParameters runs after sizing and again after rotation, so the
     * second call carries every setting.
     */
    void initCamera() {
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setJpegQuality(100);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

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

        // Turns both the saved JPEG and the on-screen preview by 90 degrees.
        parameters.setRotation(90);
        mCamera.setDisplayOrientation(90);
        mCamera.setParameters(parameters);
    }

    /**
     * A null fitter keeps the one set earlier. The result is false while a permission request is
     * pending and no earlier camera is open.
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
     * Stores the callback even when no camera is open, replacing any earlier one; a capture
     * failure is only printed.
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
     * Stops the preview, gives the JPEG data to the stored callback once, and clears it. The
     * preview starts again only when startCamera runs while the surface is available.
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
     * Read by initCamera. When left null, the camera's default sizes and the view's layout margins
     * stay unchanged.
     */
    protected ICameraSizesFitter mSizesFitter = null;
    public void setSizesFitter(ICameraSizesFitter sizesFitter) {
        mSizesFitter = sizesFitter;
    }

}
