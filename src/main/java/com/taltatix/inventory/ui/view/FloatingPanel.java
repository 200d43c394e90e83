/*
 * Turns a RelativeLayout into a panel the user can drag around the screen; when released, it
 * slides to the left or right edge. Every constructor calls init, which reads the screen width,
 * height and status bar height once; these values serve as the bounds while dragging. onTouchEvent
 * tracks the finger in raw screen coordinates, moves the view with setX and setY, and animates the
 * snap on release. When the movement never passes the drag threshold, MOVE and UP events go on to
 * RelativeLayout's own onTouchEvent.
 */
package com.taltatix.inventory.ui.view;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.taltatix.inventory.util.ScreenUtils;

/**
 * 浮窗
 */
public class FloatingPanel extends RelativeLayout {

    private static final String TAG = "FloatingPanel";
    private int lastX;
    private int lastY;
    private int screenWidth;
    private int screenHeight;
    private int screenWidthHalf;
    private boolean isDrag;

    private int statusHeight;
    private int virtualHeight;

    public FloatingPanel(Context context) {
        super(context);
        init();
    }

    public FloatingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FloatingPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * These values are read once here and are not refreshed later.
     */
    private void init() {
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenWidthHalf = screenWidth / 2;
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        statusHeight = ScreenUtils.getStatusHeight(getContext());
        virtualHeight = ScreenUtils.getVirtualBarHeight(getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer index bits from the action code before the switch.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                lastX = rawX;
                lastY = rawY;
                // Stops a scrolling parent from taking over the gesture. Returning true here is
                // what makes the view receive the MOVE and UP events that follow.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean wasDrag = isDrag;
                isDrag = true;
                int deltaX = rawX - lastX;
                int deltaY = rawY - lastY;
                // Moves under 3 px are ignored. For example, deltas (2, 2) give sqrt(8), which
                // truncates to 2. lastX and lastY then stay put, so small slow steps add up until
                // they pass the threshold.
                int distance = (int) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                Log.e("distance---->", distance + "");
                if (distance < 3) {
                    // Restores the earlier flag: jitter at the start of a touch does not count as
                    // a drag, while a drag already under way stays one.
                    isDrag = wasDrag;
                } else {
                    float x = getX() + deltaX;
                    float y = getY() + deltaY;
                    // Clamps x to [0, screenWidth - width]; with a 1080 px screen and a 200 px
                    // panel, x stays within 0..880.
                    if (x < 0) {
                        x = 0;
                    } else if (x > screenWidth - getWidth()) {
                        x = screenWidth - getWidth();
                    }
                    if (y < 0) {
                        y = 0;
                    }
                    // The bottom limit is screenHeight - statusHeight - height, for example 1920 -
                    // 60 - 200 = 1660.
                    if (y > screenHeight - statusHeight - getHeight()) {
                        y = screenHeight - statusHeight - getHeight();
                    }
                    this.setX(x);
                    this.setY(y);
                    // lastX and lastY advance only after a real move, so the next delta is
                    // measured from the position just applied.
                    lastX = rawX;
                    lastY = rawY;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    this.setPressed(false);
                    Log.e("ACTION_UP---->", "getX=" + getX() + "；screenWidthHalf=" + screenWidthHalf);
                    // The side is chosen by the finger's raw x, not the panel's position. At 540
                    // or more on a 1080 px screen, the panel slides right by the gap to
                    // screenWidth - width; otherwise x animates to 0. Both animations take 500 ms
                    // and decelerate.
                    if (rawX >= screenWidthHalf) {
                        this.animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(screenWidth - getWidth() - getX()).start();
                    } else {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(500);
                        animator.start();
                    }
                }
                break;
            default:
                break;
        }
        // A drag consumes the event; otherwise RelativeLayout's handling runs. isDrag stays set
        // after UP until the next DOWN clears it.
        return isDrag || super.onTouchEvent(event);
    }
}
