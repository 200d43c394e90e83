/*
 * A RelativeLayout that shows one child at a time. The selection is the first visible child, and
 * selecting hides every other visible child as GONE while making the chosen one VISIBLE. An
 * optional XML attribute, read during construction, picks the initial child and is applied in
 * onFinishInflate once the children exist.
 */
package com.taltatix.inventory.wise.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.taltatix.inventory.R;

public class ViewSelectorLayout extends RelativeLayout {

    /**
     * Set only when the attribute is present, so layouts without it keep the visibilities given in
     * XML.
     */
    private boolean hasPendingSelection;
    private int pendingSelectedChildIndex;

    /**
     * Reads no attributes, so instances built this way never get a pending selection.
     */
    public ViewSelectorLayout(Context context) {
        super(context);
    }

    public ViewSelectorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttrs(context, attrs, 0);
    }

    public ViewSelectorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttrs(context, attrs, defStyleAttr);
    }

    public ViewSelectorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttrs(context, attrs, defStyleAttr);
    }

    private void obtainStyledAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewSelectorLayout, defStyleAttr, 0);

        // Index 0 of the styleable holds the child to select. It is applied once the children are
        // inflated, only when it differs from the current selection.
        if (ta.hasValue(0)) {
            pendingSelectedChildIndex = ta.getInt(0, 0);
            hasPendingSelection = true;
        }

        ta.recycle();
    }

    /**
     * Compares against the first visible child only: with two visible children and attribute 0,
     * the current index is also 0, so nothing changes and both stay visible.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (hasPendingSelection) {
            hasPendingSelection = false;
            int preSelectedChildIndex = getSelectedChildIndex();
            if(pendingSelectedChildIndex!=preSelectedChildIndex)
                setSelectedChildIndex(pendingSelectedChildIndex);
        }
    }

    /**
     * Returns getChildCount() when no child is visible, so three GONE children give 3.
     */
    public int getSelectedChildIndex() {
        int idx = 0;
        while( idx<getChildCount() ) {
            if (getChildAt(idx).getVisibility() == View.VISIBLE)
                break;
            ++idx;
        }
        return idx;
    }

    /**
     * Hidden children stay as they are unless they are the target, so an INVISIBLE child stays
     * INVISIBLE. For example, index 1 over [VISIBLE, GONE, INVISIBLE] gives [GONE, VISIBLE,
     * INVISIBLE]. An index out of range, such as -1, hides every visible child.
     */
    public void setSelectedChildIndex(int index) {
        for(int i=0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            int vis = v.getVisibility();
            switch(vis) {
                case View.INVISIBLE:
                case View.GONE:
                    if(i==index)
                        v.setVisibility(View.VISIBLE);
                    break;
                case View.VISIBLE:
                    if(i!=index)
                        v.setVisibility(View.GONE);
                    break;
            }
        }
        forceLayout();
    }

    /**
     * A null child passes -1, which hides all visible children. Otherwise children are matched by
     * identity, and a view that is not a child leaves every child GONE or INVISIBLE.
     */
    public void selectChild(View selectedChild) {
        if (selectedChild == null)
            setSelectedChildIndex(-1);
        else {
            for (int i = 0; i < getChildCount(); ++i) {
                View v = getChildAt(i);
                int vis = v.getVisibility();
                switch (vis) {
                    case View.INVISIBLE:
                    case View.GONE:
                        if (v == selectedChild)
                            v.setVisibility(View.VISIBLE);
                        break;
                    case View.VISIBLE:
                        if (v != selectedChild)
                            v.setVisibility(View.GONE);
                        break;
                }
            }
        }
        forceLayout();
    }

    /**
     * Matches by view id, so every child sharing that id becomes visible, and an id that no child
     * has hides them all.
     */
    public void selectChildId(int id) {
        for(int i=0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            int vis = v.getVisibility();
            switch(vis) {
                case View.INVISIBLE:
                case View.GONE:
                    if(v.getId()==id)
                        v.setVisibility(View.VISIBLE);
                    break;
                case View.VISIBLE:
                    if(v.getId()!=id)
                        v.setVisibility(View.GONE);
                    break;
            }
        }
        forceLayout();
    }

}
