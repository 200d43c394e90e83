/*
 * A dialog form for entering one product batch: batch number, production date, expiry date and
 * quantity. onCreate sizes the window to 80% of the screen width and wires both the save button
 * and the quantity field's send action to onSave. It also tidies fields when they lose focus:
 * dates are rewritten as year-month-day with zero-padded parts, or cleared, and the batch number
 * is upper-cased. onSave checks the fields in a fixed order, sends focus to the first empty one
 * and stops; only when all four are filled does it call the save listener with the strings. reset
 * and setForm use mBinding, so they need onCreate to have run first.
 */
package com.taltatix.inventory.ui.store.capture;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.TextKeyListener;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltatix.inventory.databinding.CaptureProFormDialogBinding;
import com.taltatix.inventory.model.CaptureProductBatchInfo;
import com.taltatix.inventory.ui.view.InventoryBatchNoQuantityInput;
import com.taltatix.inventory.util.DateTimeUtil;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;

public class CaptureProFormDialog extends Dialog {
    /**
     * The owning activity, used for the display size and for opening the keyboard.
     */
    Activity context;
    CaptureProFormDialogBinding mBinding;
    /**
     * Set by the caller; when it is null, onSave does its checks but reports nothing.
     */
    OnSaveListener mOnSaveListener;

    public CaptureProFormDialog(Activity context) {
        super(context);
        setTitle("信息录入");
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CaptureProFormDialogBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);  //设置填充View
        Window dialogWindow = this.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a display 1080 pixels wide gives a dialog 864 pixels wide; the cast drops
        // any fraction.
        p.width = (int) (d.getWidth() * 0.8);    // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);

        mBinding.btnSavePop.setOnClickListener((v) -> onSave());
        setCancelable(true);
        mBinding.quantity.setOnEditorActionListener((v, actionId, event) -> {
            if (v == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {
                onSave();
            }
            // Returning true consumes every editor action, not only send, so the keyboard's
            // default handling of other actions does not run.
            return true;
        });

        // This key listener accepts typed text but reports the phone input type, so the soft
        // keyboard shows a phone-style layout for the date.
        mBinding.expiry.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false) {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        mBinding.productDate.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false) {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        mBinding.expiry.setOnFocusChangeListener((v, focused) -> {
            if (!focused) {
                FormatDate(mBinding.expiry);
            }
        });
        mBinding.productDate.setOnFocusChangeListener((v, focused) -> {
            if (!focused) {
                FormatDate(mBinding.productDate);
            }
        });
        mBinding.batchNo.setOnFocusChangeListener((v, focused) -> {
            if (!focused) {
                UpBatchNo();
            }
        });
        // Focus is requested 50 ms later, while the keyboard open call happens immediately.
        final Handler handler = new Handler();
        handler.postDelayed(mBinding.batchNo::requestFocus, 50);
        KeyboardUtil.open(context, mBinding.batchNo);
    }

    public void reset() {
        mBinding.batchNo.setText("");
        mBinding.expiry.setText("");
        mBinding.productDate.setText("");
        mBinding.quantity.setText("");
        final Handler handler = new Handler();
        handler.postDelayed(mBinding.batchNo::requestFocus, 50);
        KeyboardUtil.open(context, mBinding.batchNo);
    }

    public void setForm(CaptureProductBatchInfo form) {
        mBinding.batchNo.setText(form.getBatch());
        mBinding.expiry.setText(form.getExpiryDate());
        mBinding.productDate.setText(form.getProductDate());
        mBinding.quantity.setText(NumberUtil.trimZero(form.getQty()));
        // The cursor goes to the end of the batch number, so form.getBatch() has to be non-null
        // here.
        mBinding.batchNo.setSelection(form.getBatch().length());
        final Handler handler = new Handler();
        handler.postDelayed(mBinding.batchNo::requestFocus, 50);
        KeyboardUtil.open(context, mBinding.batchNo);
    }

    /**
     * Accepts year, month and day separated by '-', '.' or '=', with a two- or four-digit year. A
     * two-digit year gets a "20" prefix, and a one-digit month or day gets a leading zero, so
     * "24.3.5" becomes "2024-03-05". Any other shape, or a result DateTimeUtil rejects, empties
     * the field; blank input is left as it is.
     */
    void FormatDate(EditText editText) {
        String input = editText.getText().toString().trim();
        if (input.isEmpty()) {
            return;
        }
        input = input.replaceAll("\\.", "-");
        input = input.replaceAll("=", "-");
        // The -1 limit keeps trailing empty parts, so "2024-3-" counts as three parts and is left
        // to the validity check.
        String[] ds = input.split("-", -1);
        if (ds.length == 3 && (ds[0].length() == 4 || ds[0].length() == 2)) {
            if (ds[0].length() == 2) {
                ds[0] = "20" + ds[0];
            }
            if (ds[1].length() == 1) {
                ds[1] = "0" + ds[1];
            }
            if (ds[2].length() == 1) {
                ds[2] = "0" + ds[2];
            }
            input = ds[0] + "-" + ds[1] + "-" + ds[2];
            if (DateTimeUtil.isDateStringValid(input)) {
                editText.setText(input);
                return;
            }
        }
        editText.setText("");
    }

    /**
     * Trims and upper-cases the batch number in place; for example, " ab12 " becomes "AB12".
     */
    void UpBatchNo() {
        String input = mBinding.batchNo.getText().toString().trim().toUpperCase();
        mBinding.batchNo.setText(input);
    }

    /**
     * Clearing focus first runs the blur handlers, so a focused date is formatted before the
     * fields are read. A focused quantity input is saved before it loses focus; otherwise the
     * form's quantity input is saved explicitly.
     */
    void onSave() {
        View currentFocused = getCurrentFocus();

        if (currentFocused instanceof InventoryBatchNoQuantityInput) {
            InventoryBatchNoQuantityInput input = (InventoryBatchNoQuantityInput) currentFocused;
            input.saveText();
            input.clearFocus();
        } else {
            if (currentFocused != null) {
                currentFocused.clearFocus();
            }
            mBinding.quantity.saveText();
        }
        String batchNo = mBinding.batchNo.getText().toString().trim();
        // Checks run in the order batch number, production date, expiry, quantity; the first empty
        // one gets focus after 100 ms and the keyboard, and the save stops there.
        if (batchNo.isEmpty()) {
            final Handler handler = new Handler();
            handler.postDelayed(mBinding.batchNo::requestFocus, 100);
            KeyboardUtil.open(context, mBinding.batchNo);
            return;
        }
        UpBatchNo();
        String productDate = mBinding.productDate.getText().toString().trim();
        // A date that FormatDate rejected on blur is empty by now, so it is caught here as well.
        if (productDate.isEmpty()) {
            final Handler handler = new Handler();
            handler.postDelayed(mBinding.productDate::requestFocus, 100);
            KeyboardUtil.open(context, mBinding.productDate);
            return;
        }
        String expiry = mBinding.expiry.getText().toString().trim();
        if (expiry.isEmpty()) {
            final Handler handler = new Handler();
            handler.postDelayed(mBinding.expiry::requestFocus, 100);
            KeyboardUtil.open(context, mBinding.expiry);
            return;
        }
        // Quantity is read from the input's saved text rather than its live text.
        String quantity = mBinding.quantity.getSavedText();
        if (quantity.isEmpty()) {
            final Handler handler = new Handler();
            handler.postDelayed(mBinding.quantity::requestFocus, 100);
            KeyboardUtil.open(context, mBinding.quantity);
            return;
        }
        if (mOnSaveListener != null) {
            // All four values go out as strings; turning the quantity into a number is left to the
            // listener.
            mOnSaveListener.onSave(batchNo, productDate, expiry, quantity);
        }
    }

    public interface OnSaveListener {
        void onSave(String batchNo, String productDate, String expiry, String quantity);
    }

}
