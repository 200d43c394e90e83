/*
 * Base for screens that draw their own title bar: onCreate turns off the window title, and
 * subclasses supply findView and initView. A subclass must call super.onCreate before its own
 * setContentView, then look up and set up its views in that order.
 */
package com.taltatix.inventory.main.base;

import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that draw their own title bar (see BaseSecondActivity), so the window's
 * own title is turned off. Subclasses look up their views in findView and set them up in
 * initView, in that order, once the content is set.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Looks up the views of the content.
     */
    protected abstract void findView();

    /**
     * Sets up the views found by findView.
     */
    protected abstract void initView();
}
