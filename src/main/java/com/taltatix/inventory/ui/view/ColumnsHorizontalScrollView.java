/*
 * Keeps several horizontal scroll views at the same scroll offset so that columns slide together.
 * A view joins a leader by calling follows. The leader keeps a list of followers and snaps each
 * newcomer to its own position. onScrollChanged pushes any scroll of the leader or of a follower
 * to the leader and all of its followers, skipping the view that moved.
 */
package com.taltatix.inventory.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ColumnsHorizontalScrollView extends HorizontalScrollView {

    private static final String TAG = "ColumnsHorizontalScrollView";
    private ColumnsHorizontalScrollView mFollows;
    private final List<ColumnsHorizontalScrollView> mFollowers = new ArrayList<>();

    public ColumnsHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnsHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ColumnsHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ColumnsHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Debug text in the form "<toString>#<id>[x,y]", with numbers formatted for the default
     * locale.
     */
    String traceInfo() {
        return String.format(Locale.getDefault(),
                "%s#%d[%d,%d]", toString(), getId(), getScrollX(), getScrollY());
    }

    public void follows(@Nullable ColumnsHorizontalScrollView it) {
        // Switching leaders first removes this view from the old leader's list, so through this
        // method a view sits in at most one leader's followers. Calling again with the same leader
        // just snaps back to its position.
        if (it != mFollows) {
            if (mFollows != null) {
                mFollows.mFollowers.remove(this);
            }

            mFollows = it;
            if (it != null) {
                it.followedBy(this);
            }
        } else {
            if (it != null) {
                it.followedBy(this);
            }
        }
    }

    /**
     * @param maybe new follower
     */
    private void followedBy(@NonNull ColumnsHorizontalScrollView maybe) {
        ColumnsHorizontalScrollView it = maybe;

        it.scrollTo(getScrollX(), getScrollY());
        // The contains check stops repeated follows calls from adding duplicates, which would
        // scroll a follower twice per event.
        if (!mFollowers.contains(it)) {
            mFollowers.add(it);
        }
    }

    void dispatchFollowers(@NonNull ColumnsHorizontalScrollView origin, int l, int t) {
        // origin already sits at (l, t), so it is skipped. scrollTo with an unchanged position
        // fires no new onScrollChanged, and that is what ends the chain of dispatches.
        if (origin != this) {
            scrollTo(l, t);
        }

        for (ColumnsHorizontalScrollView follower : mFollowers) {
            if (follower != origin) {
                follower.scrollTo(l, t);
            }
        }
    }

    /**
     * Pushes this view's current offset to every follower without waiting for a scroll event; null
     * entries are skipped.
     */
    public void dispatchFollowers() {
        int l = getScrollX();
        int t = getScrollY();
        for (ColumnsHorizontalScrollView follower : mFollowers) {
            if (follower != null) follower.scrollTo(l, t);
        }
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // First syncs this view's own followers. For a follower, it then lets the leader scroll
        // itself and its other followers, passing this view as origin so it is not scrolled again.
        dispatchFollowers(this, l, t);

        if (mFollows != null) {
            mFollows.dispatchFollowers(this, l, t);
        }
    }
}
