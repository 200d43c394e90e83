/*
 * Draws a list of strings as a vertical wheel and turns touches into one scroll offset in pixels,
 * mOffset, from which everything else follows: onDraw places each row relative to it,
 * getSelectedIndex rounds it to a row, and snapping compares it with row multiples. A drag moves
 * the offset directly. On release, either an OverScroller fling or a short startScroll animation
 * runs, driven frame by frame by computeScroll. When any motion ends, snap either starts one more
 * scroll onto the nearest row or, once the wheel is exactly there, calls onSettled, the only place
 * the listener hears of a new selection.
 */
package com.taltatix.inventory.ui.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the items scroll by drag or fling and always come to rest with one
 * item in the middle band, which is the selection.
 */
public class WheelView extends View {

    /**
     * Called only after the wheel comes to rest on a row other than the one it last rested on;
     * setItems and setSelectedIndex never call it.
     */
    public interface OnSelectedListener {
        void onSelected(WheelView wheelView, int index);
    }

    /** Odd, so one row sits in the middle. */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final int mTouchSlop;
    private VelocityTracker mVelocityTracker;

    private final int mItemHeight;
    private final float mTextSizeNormal;
    private final float mTextSizeSelected;
    private static final int COLOR_NORMAL = 0xff999999;
    private static final int COLOR_SELECTED = 0xff333333;

    /** Scroll position in pixels: 0 puts item 0 in the middle, (n - 1) * mItemHeight the last. */
    private int mOffset = 0;
    /**
     * Y of the touch-down, used only to test whether the finger has passed the touch slop.
     */
    private float mDownY;
    /**
     * Y of the previous event; each drag step scrolls by the difference from it.
     */
    private float mLastY;
    private boolean mDragging;
    /**
     * The last row the wheel settled on, kept for change detection in onSettled; getSelectedIndex
     * instead derives the row from mOffset.
     */
    private int mSelectedIndex = 0;
    private OnSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mTouchSlop = configuration.getScaledTouchSlop();

        mItemHeight = dp(40);
        mTextSizeNormal = sp(16);
        mTextSizeSelected = sp(19);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xffdddddd);
        // dp truncates, so where 1dp is under one pixel it would give 0; the floor keeps the line
        // at least 1 pixel wide.
        mLinePaint.setStrokeWidth(Math.max(1, dp(1)));
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // Stops a running fling or snap first, so computeScroll does not move the offset over the
        // new list.
        mScroller.forceFinished(true);
        // Keeps the previous selection when it still exists, otherwise takes the last row:
        // selection 7 with a new list of 5 items becomes 4, and an empty list gives 0.
        setSelectedIndex(Math.min(mSelectedIndex, Math.max(0, mItems.size() - 1)));
    }

    /**
     * Moves to the item without animation and without calling the listener.
     */
    public void setSelectedIndex(int index) {
        if (mItems.isEmpty()) {
            mSelectedIndex = 0;
        } else {
            mSelectedIndex = Math.max(0, Math.min(index, mItems.size() - 1));
        }
        // The offset jumps straight to the row, dropping any partial scroll; because
        // mSelectedIndex is updated too, a later settle on this row reports no change.
        mOffset = mSelectedIndex * mItemHeight;
        invalidate();
    }

    /**
     * The row in the middle; while the wheel still moves, the row nearest to the middle.
     */
    public int getSelectedIndex() {
        if (mItems.isEmpty()) {
            return 0;
        }
        // Rounds to the nearest row: with rows 120 pixels high, an offset of 170 gives 1.42, so
        // row 1, and 180 gives 1.5, which rounds up to row 2.
        int index = Math.round(mOffset / (float) mItemHeight);
        return Math.max(0, Math.min(index, mItems.size() - 1));
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows fit exactly, so the middle row lies in the middle band; resolveSize lets an
        // exact or smaller size from the parent win.
        int wantedHeight = mItemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        int wantedWidth = dp(80) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentTop = getPaddingTop();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = contentTop + contentHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        // Lines around the middle band.
        float bandTop = centerY - mItemHeight / 2f;
        float bandBottom = centerY + mItemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), bandTop, getWidth() - getPaddingRight(), bandTop, mLinePaint);
        canvas.drawLine(getPaddingLeft(), bandBottom, getWidth() - getPaddingRight(), bandBottom, mLinePaint);

        if (mItems.isEmpty()) {
            return;
        }

        // Draws only rows that can be seen, plus one more on each side for partly visible ones:
        // with rows 120 pixels high, a content height of 600 and an offset of 240, first is max(0,
        // 0 - 1) = 0 and last is 540 / 120 + 1 = 5, clamped to the last item.
        int first = Math.max(0, (mOffset - contentHeight / 2) / mItemHeight - 1);
        int last = Math.min(mItems.size() - 1, (mOffset + contentHeight / 2) / mItemHeight + 1);
        canvas.save();
        // Clipping to the padded content area keeps the extra rows out of the padding.
        canvas.clipRect(getPaddingLeft(), contentTop, getWidth() - getPaddingRight(), contentTop + contentHeight);
        for (int i = first; i <= last; i++) {
            // A row sits i row heights below item 0, shifted up by the offset; when mOffset equals
            // i * mItemHeight, it lands exactly on centerY.
            float itemCenterY = centerY + i * mItemHeight - mOffset;
            float distance = Math.abs(itemCenterY - centerY) / mItemHeight; // 0 in the middle
            boolean selected = distance < 0.5f;
            mTextPaint.setTextSize(selected ? mTextSizeSelected : mTextSizeNormal);
            mTextPaint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            // Rows fade out towards the edges.
            int alpha = (int) (255 * Math.max(0.2f, 1f - distance / (VISIBLE_ROWS / 2f + 0.5f)));
            mTextPaint.setAlpha(alpha);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs' vertical middle meets the row's center.
            float baseline = itemCenterY - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(mItems.get(i), centerX, baseline, mTextPaint);
        }
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the wheel does not take the gesture, so the touch can go to other views.
        if (mItems.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // Every event, the down included, goes into the tracker, so the release velocity covers
        // the whole gesture.
        mVelocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Catches a running fling so the finger stops the wheel; returning true from the
                // down keeps the rest of the gesture coming here.
                mScroller.forceFinished(true);
                // Keeps an enclosing scrolling parent from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // Movement within the touch slop still counts as a tap, not a drag.
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // mLastY follows every move even before dragging starts, so the first drag
                    // step scrolls only by the last step, not the whole slop distance; moving the
                    // finger down lowers the offset and brings earlier rows into view.
                    scrollOffsetTo(mOffset - (int) (y - mLastY));
                }
                mLastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (mDragging) {
                    // Velocity in pixels per second, capped at the platform's maximum fling speed.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        // Negated because a downward swipe has positive velocity and must lower
                        // the offset; the fling is bounded to the valid offset range, and
                        // computeScroll snaps once it ends.
                        mScroller.fling(0, mOffset, 0, -velocity, 0, 0, 0, maxOffset());
                        postInvalidateOnAnimation();
                    } else {
                        snap();
                    }
                } else {
                    // A tap above or below the middle moves that row into the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Rounds the distance from the middle to whole rows: with rows 120 pixels
                    // high, a tap 130 pixels below the middle gives 1.08, so the next row;
                    // smoothScrollToIndex clamps taps beyond the list ends.
                    int rows = Math.round((event.getY() - centerY) / mItemHeight);
                    smoothScrollToIndex(getSelectedIndex() + rows);
                }
                recycleVelocityTracker();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still ends on a row, so the wheel does not rest between two
                // rows.
                snap();
                recycleVelocityTracker();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        // True only while a fling or snap still has frames to run; otherwise nothing happens.
        if (mScroller.computeScrollOffset()) {
            scrollOffsetTo(mScroller.getCurrY());
            // Snapping after the scroller finishes ends the loop: a fling rarely stops on a row
            // boundary, so snap starts a short scroll, and when that one finishes the offset
            // matches and onSettled runs.
            if (mScroller.isFinished()) {
                snap();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void scrollOffsetTo(int offset) {
        // Clamps to the list, so a drag past either end stops at the first or last row.
        mOffset = Math.max(0, Math.min(offset, maxOffset()));
        invalidate();
    }

    /** Settles on the nearest row, animating if it is not already exactly there. */
    private void snap() {
        int index = Math.round(mOffset / (float) mItemHeight);
        smoothScrollToIndex(index);
    }

    private void smoothScrollToIndex(int index) {
        index = Math.max(0, Math.min(index, mItems.size() - 1));
        int target = index * mItemHeight;
        // Comparing with the target ends the snap cycle; otherwise a 200 ms scroll starts, and
        // computeScroll calls snap again when it finishes.
        if (target != mOffset) {
            mScroller.startScroll(0, mOffset, 0, target - mOffset, 200);
            postInvalidateOnAnimation();
        } else {
            onSettled(index);
        }
    }

    private void onSettled(int index) {
        // Because mSelectedIndex holds the last settled row, settling again on the same row, or on
        // the row set by setSelectedIndex, does not notify.
        boolean changed = index != mSelectedIndex;
        mSelectedIndex = index;
        invalidate();
        if (changed && mListener != null) {
            mListener.onSelected(this, index);
        }
    }

    private int maxOffset() {
        // Zero for an empty or one-item list, so the offset range never goes negative.
        return Math.max(0, (mItems.size() - 1) * mItemHeight);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation and frees the tracker, so no frame callbacks or obtained trackers
        // are held once the view leaves the window.
        mScroller.forceFinished(true);
        recycleVelocityTracker();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }
}
