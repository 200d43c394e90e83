/*
 * Collects finger strokes into one Path, which onDraw paints over the background and save paints
 * onto a fresh white bitmap. A touch down starts a new subpath, each move adds quadratic curves
 * through midpoints, and lifting the finger ends the subpath at the last point. mSigned is set on
 * the first touch down and cleared only by clear, so callers can check it before saving.
 */
package com.taltatix.inventory.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A white pad to sign on with a finger. The strokes can be cleared and saved as a PNG.
 */
public class SignatureView extends View {

    /**
     * The same paint is used on screen and in save, so the saved strokes match what the user saw.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path mPath = new Path();
    private float mLastX;
    private float mLastY;
    /** True once something has been drawn since the last clear. */
    private boolean mSigned = false;

    public SignatureView(Context context) {
        super(context);
        init();
    }

    public SignatureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignatureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Converts 3dp to pixels, for example 9px on a screen with density 3.0, so the line looks
        // equally thick on any display.
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics()));
        // A background set in XML is kept; only a view without one is made white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Whether the user has drawn anything since the view was created or last cleared.
     */
    public boolean getSigStatus() {
        return mSigned;
    }

    public void clear() {
        mPath.reset();
        mSigned = false;
        invalidate();
    }

    /**
     * Writes the signature, black strokes on white at the view's size, as a PNG file.
     */
    public void save(String pngPath) throws IOException {
        // A view that has not been laid out has size 0, and createBitmap rejects 0, so the bitmap
        // is at least 1x1.
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            // Filled white rather than with the view's background, so the PNG is white even if the
            // XML background differs.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(mPath, mPaint);
            // Overwrites any file already at that path.
            FileOutputStream out = new FileOutputStream(pngPath);
            try {
                // PNG is lossless, so 100 only fills the quality parameter; a false return is
                // turned into an IOException.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("签名图片保存失败");
                }
                out.flush();
            } finally {
                out.close();
            }
        } finally {
            // Recycled in every case, including when writing throws, since this bitmap is never
            // shown.
            bitmap.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                // A tap alone leaves a dot.
                mPath.lineTo(x + 0.1f, y + 0.1f);
                mLastX = x;
                mLastY = y;
                // Set on touch down, so even a single tap counts as signed.
                mSigned = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Historical points are the samples batched into this event; drawing them too
                // keeps fast strokes from turning into straight chords.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                lineTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Ends with a straight segment to the lift point, since lineTo stops each curve at
                // the midpoint before it.
                mPath.lineTo(x, y);
                invalidate();
                return true;
            default:
                // Cancel and other actions go to View, and anything already drawn stays in the
                // path.
                return super.onTouchEvent(event);
        }
    }

    /** Smooths the stroke with a curve through the midpoint of the last two points. */
    private void lineTo(float x, float y) {
        // Example: with the last point at (0,0) and a new point at (10,0), the curve uses (0,0) as
        // its control and ends at (5,0); the next curve continues from (5,0).
        mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
        mLastX = x;
        mLastY = y;
    }
}
