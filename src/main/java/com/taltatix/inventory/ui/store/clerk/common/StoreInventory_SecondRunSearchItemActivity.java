/*
 * Lets the clerk search a product list handed over before launch, by typing or scanning a product
 * id or barcode. Exact id or barcode hits are listed first, then entries that merely contain the
 * code. When exactly one product matches, it is stored in a static field and the screen finishes
 * with RESULT_OK. Callers must build the intent with newIntent, which passes the list through a
 * static field, and read the choice with getOutput after the result arrives.
 */
package com.taltatix.inventory.ui.store.clerk.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.databinding.ActivityStoreInventorySecondRunSearchItemBinding;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.ui.common.StoreScanEditHelper;
import com.taltatix.inventory.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 搜索二次盘点的商品列表，选中的商品通过{@link #getOutput()}获取。
 */
public class StoreInventory_SecondRunSearchItemActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = "StoreEntire_SecondRunSearchItemActivity";

    /**
     * 输入的只提供一次。
     */
    private static List<TaskProductInfo> mInputData;
    /**
     * Set only when a search yields exactly one match; newIntent and onCreate clear it, so leaving
     * without a match returns null.
     */
    static TaskProductInfo mSelected;

    ActivityStoreInventorySecondRunSearchItemBinding mBinding;

    ProgressDialog mProgressDialog = null;

    /**
     * 所有要被搜索的数据
     */
    List<TaskProductInfo> mData;
    /**
     * 当前匹配到的数据。
     */
    List<TaskProductInfo> mMatches = new ArrayList<>();

    /**
     * The list goes through a static field rather than the Intent, so this must be called before
     * each launch.
     */
    public static Intent newIntent(Context context, List<TaskProductInfo> input) {
        mInputData = input;
        mSelected = null;
        return new Intent(context, StoreInventory_SecondRunSearchItemActivity.class);
    }

    public static TaskProductInfo getOutput() {
        return mSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The input is taken once and the static is cleared so it isn't held after this screen is
        // built. A screen recreated by a configuration change gets the list back from the old one.
        if (mInputData != null) {
            mData = mInputData;
            mInputData = null;
        } else {
            // This cast is unchecked; the list is the one the previous instance returned from
            // onRetainCustomNonConfigurationInstance.
            mData = (List<TaskProductInfo>) getLastCustomNonConfigurationInstance();
        }

        // Cleared so that a selection from an earlier run is not returned if the user backs out.
        mSelected = null;
        mBinding = ActivityStoreInventorySecondRunSearchItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initViews();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mData;
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.searchButton.setOnClickListener(this);
        // Returning false lets every key event continue to the field's normal handling.
        mBinding.searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        // Only codes the helper reports as keyboard input start a search; other codes are ignored
        // here.
        StoreScanEditHelper.init(mBinding.searchEdit, (code, fromKeyBoard) -> {
            if (fromKeyBoard) search(code);
        });
    }

    void dismissProgress() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(mBinding.searchEdit, this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            KeyboardUtil.close(mBinding.searchEdit, this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.searchButton) {
            clickSearch();
        }
    }


    /*--- 搜索的代码 -----------------------------------------------------------------------------*/
    void clickSearch() {
        // Input that Codes.isValidProdIdOrCode rejects is handed to the helper's not-supported
        // handling instead of being searched.
        String code = mBinding.searchEdit.getText().toString().trim();
        if (Codes.isValidProdIdOrCode(code)) {
            search(code);
        } else {
            StoreScanEditHelper.onNotSupported(mBinding.searchEdit);
        }
    }

    /**
     * The result line reads like "123 (2/40)". Zero or several matches keep the screen open.
     */
    void search(String code) {
        int n = match(code);
        mBinding.searchResult.setText(String.format(Locale.getDefault(), "%s (%d/%d)", code, n, mData.size()));

        if (n == 1) {
            mSelected = mMatches.get(0);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 在列表中搜索作为参数的搜索词，返回匹配商品的数量。
     * 搜索词完整匹配商品编码和条码的放在最前面。
     * 然后是搜索词包含在商品编号或条码中间的放在后面。
     */
    int match(String code) {
        // Entries that equal the code go to mMatches and entries that contain it go to matches.
        // With ids "12", "312" and "45" and code "12", the result is ["12", "312"] and n is 2, so
        // an exact hit does not auto-select while partial hits exist. getId must be non-null,
        // while a null barcode is skipped.
        mMatches.clear();
        // 部分匹配的
        List<TaskProductInfo> matches = new ArrayList<>();
        for (TaskProductInfo item : mData) {
            if (code.equals(item.getId()) || code.equals(item.getBarcode())) {
                mMatches.add(item);
            } else if (item.getId().contains(code) || (item.getBarcode() != null && item.getBarcode().contains(code))) {
                matches.add(item);
            }
        }

        if (mMatches.isEmpty() || !matches.isEmpty()) {
            mMatches.addAll(matches);
        }

        return mMatches.size();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both this editor action and the search button run clickSearch; returning true consumes
        // every action.
        if (v == mBinding.searchEdit && actionId == EditorInfo.IME_ACTION_SEARCH) {
            clickSearch();
        }
        return true;
    }

}
