/*
 * Holds the shared state and helpers for choosing camera preview and picture sizes that fit a
 * view. setViewSize supplies the bounds that the filters compare against. fitSizes is meant to
 * fill mPreview, mPicture and the margins, which the getters then hand to the camera view. The
 * base fitSizes clears both sizes and reports failure.
 */
package com.taltatix.inventory.wise.view;

import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.util.Log;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class CameraSizesFitterBase implements ICameraSizesFitter {
    private static final String TAG = "CameraSizesFitterBase";
    protected Size mPreview;
    protected Size mPicture;

    protected int mMarginLeft;
    protected int mMarginTop;
    protected int mViewWidth;
    protected int mViewHeight;

    @Override public int getMarginTop() { return mMarginTop; }
    @Override public int getMarginLeft() { return mMarginLeft; }
    /**
     * Must run before filterPictureSizes or filterPreviewSizes, which read these bounds; both stay
     * 0 until then, so every size passes.
     */
    public void setViewSize(int w, int h) { mViewWidth = w; mViewHeight = h; }
    @Override public Size getPreviewSize() { return mPreview; }
    @Override public Size getPictureSize() { return mPicture; }

    @Override
    public boolean fitSizes(Camera.Parameters parameters) {
        mPreview = null;
        mPicture = null;
        return false;
    }

    /**
     * Compares ratios by cross-multiplying instead of dividing: 1920x1080 against 1280x720 gives
     * 1382400 on both sides, so they match.
     */
    public static boolean matchRatio(Size sizeA, Size sizeB) {
        return sizeA.width * sizeB.height == sizeA.height * sizeB.width;
    }

    /**
     * Gives the ratio gap in thousandths, relative to sizeA: 1920x1080 gives 1777, 640x480 gives
     * 1333, and (1777-1333)*1000/1777 yields 249.
     */
    public static int aspectRatioDistance(Size sizeA, Size sizeB) {
        int ar = (int) (1000.0 * sizeA.width / sizeA.height);
        int ad = (int) (1000.0 * sizeB.width / sizeB.height);
        return Math.abs((ar - ad)*1000/ar);
    }

    /**
     * Picks by width only and ignores height; an empty stream makes get throw
     * NoSuchElementException.
     */
    public static Camera.Size max(Stream<Camera.Size> iter) {
        return iter.max((size, b) -> size.width - b.width).get();
    }
    public static Camera.Size min(Stream<Camera.Size> iter) {
        return iter.min((size, b) -> size.width - b.width).get();
    }
    public static Camera.Size minAspectRatioDistance(Stream<Camera.Size> iter) {
        return iter.min(CameraSizesFitterBase::aspectRatioDistance).get();
    }

    protected List<Size> filterPictureSizes(List<Size> sizes) {
        return sizes.stream().filter(size->size.width>=mViewWidth && size.height>=mViewHeight).collect(Collectors.toList());
    }
    /**
     * Keeps sizes at least as large as the view in both dimensions. If none qualify, it falls back
     * to the single largest size by area, and an empty input makes get throw.
     */
    protected List<Size> filterPreviewSizes(List<Size> sizes) {
        List<Size> result = sizes.stream().filter(size->size.width>=mViewWidth && size.height>=mViewHeight).collect(Collectors.toList());
        if (!result.isEmpty()) return result;
        Size largest = sizes.stream().max((a,b)->a.width*a.height-b.width*b.height).get();
        result.add(largest);
        return result;
    }
    protected boolean fitBest(List<Size> pictureSizes, List<Size> previewSizes) {
        Log.e(TAG, "fitBest NotImplemented"); return false;
    }
    protected boolean fitDifferentRatios(List<Size> pictureSizes, List<Size> previewSizes) {
        Log.e(TAG, "fitSmaller NotImplemented"); return false;
    }
    protected boolean fitSmaller(List<Size> pictureSizes, List<Size> previewSizes) {
        Log.e(TAG, "fitSmaller NotImplemented"); return false;
    }
    protected void dumpAll(String title, List<Size> sizes) {
    }

}
