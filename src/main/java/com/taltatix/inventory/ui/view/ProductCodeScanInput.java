/*
 * An AppCompatEditText subclass in which every constructor passes its arguments to the superclass
 * and then runs initialize, which sets nothing up, so the field behaves like a plain
 * AppCompatEditText.
 */
package com.taltatix.inventory.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class ProductCodeScanInput extends AppCompatEditText {

    public ProductCodeScanInput(Context context) {
        super(context);
        initialize();
    }

    public ProductCodeScanInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ProductCodeScanInput(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
    }
}
