/*
 * A TextureView subclass that only forwards its four constructors to the platform and adds no
 * camera handling or state.
 */
package com.taltatix.inventory.wise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class CollectPictureTextureView2 extends TextureView {

    public CollectPictureTextureView2(Context context) {
        super(context);
    }

    public CollectPictureTextureView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectPictureTextureView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CollectPictureTextureView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
