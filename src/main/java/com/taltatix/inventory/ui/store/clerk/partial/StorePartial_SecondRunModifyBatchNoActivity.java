/*
 * Lets a clerk re-enter per-batch quantities for one product during a second count and send them
 * to the central service. The caller starts it through newIntent, which packs the task and product
 * as JSON extras, and onCreate parses them back and reads the child task from Global before
 * building the batch list adapter. The adapter's send row calls back onClickSend. That method
 * validates the entries, collects a batch-to-quantity map and hands an InventoryExecutionItem to
 * SubmitStockAsyncTask, which makes the network call off the main thread. On success the product
 * JSON is returned under "Product" with RESULT_OK. On failure the error is shown, the list is
 * re-enabled and the adapter is told to drawBack.
 */
package com.taltatix.inventory.ui.store.clerk.partial;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.databinding.ActivityStorePartialSecondRunModifyBatchNoBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.ProductBatchStock;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.clerk.common.StoreInventoryBatchNoAdapter2;
import com.taltatix.inventory.ui.store.clerk.common.StoreInventoryBatchNoTailViewHolder;
import com.taltatix.inventory.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StorePartial_SecondRunModifyBatchNoActivity
        extends AppCompatActivity
        implements StoreInventoryBatchNoTailViewHolder.OnClickSendListener
{
    private static final String TAG = "StorePartial_SecondRunModifyBatchNoActivity";
    ActivityStorePartialSecondRunModifyBatchNoBinding mBinding;
    /**
     * Read from Global in onCreate; initListView uses its task id for the adapter and submit uses
     * its id for the child task.
     */
    StoreChildTask mChildTask = null;

    StoreInventoryTaskBasicModel mTask;
    TaskProductInfo mProdDiff;

    StoreInventoryBatchNoAdapter2 mBatchAdapter;

    ProgressDialog mProgressDialog = null;
    /**
     * Holds the result extras; it is filled only in onSubmitOk.
     */
    Intent mOutput = new Intent();  // 存放本次差异的商品数据

    /**
     * Both objects are JSON-encoded with fastjson under "ProductStockDiff" and "Task"; onCreate
     * parses exactly these keys, so the names must stay in step.
     */
    public static Intent newIntent(Context ctx
            , StoreInventoryTaskBasicModel task
            , TaskProductInfo prodDiff)
    {
        return new Intent(ctx, StorePartial_SecondRunModifyBatchNoActivity.class)
                .putExtra("ProductStockDiff", JSON.toJSONString(prodDiff))
                .putExtra("Task", JSON.toJSONString(task));
    }




    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mBinding = ActivityStorePartialSecondRunModifyBatchNoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The task, child task and product must all be set before initViews, because initListView
        // reads mTask flags, mChildTask.getTaskId() and mProdDiff's batches.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);
        mChildTask =  Global.getStoreChildTask(this);

        mProdDiff = JSON.parseObject(getIntent().getStringExtra("ProductStockDiff"), TaskProductInfo.class);

        initViews();
    }



    void initViews()
    {
        // requireNonNull throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The list is built first, so mBatchAdapter exists by the time the add-batch button can be
        // clicked.
        initListView();
        // 根据不同的任务要求显示
        // 显示差异数量和复查数量
        if (mTask.isShowFirstNum())
        {
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);
        }
        // 显示没有批号的按钮
        if (mTask.isShowCortBatchBtn())
        {
            // Only the listener is attached here; updateForm makes the button visible under the
            // same flag.
            mBinding.addCortBatch.setOnClickListener((v)->mBatchAdapter.addCortBatchNo());
        }

        // 更新表头
        updateForm(mProdDiff);
    }


    void initListView()
    {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        // Arguments are the context, the task's blind flag, true, and the child task's task id.
        mBatchAdapter = new StoreInventoryBatchNoAdapter2(this
                , mTask.isBlind()
                , true
                , mChildTask.getTaskId());
        // The send button in the list's tail row reaches onClickSend through this listener.
        mBatchAdapter.mOnClickSendListener = this;
        mBatchAdapter.mData = mProdDiff.getBatches();
        mBatchAdapter.setShowFirstNum(mTask.isShowFirstNum());
        // Called only after mData and the show-first-num flag have been assigned.
        mBatchAdapter.fillInQuantity();
        mBatchAdapter.mProdId = mProdDiff.getId();

        mBinding.rcv.setAdapter(mBatchAdapter);
        mBatchAdapter.notifyDataSetChanged();
    }


    void dismissProgress()
    {
        // Safe to call repeatedly: the field is cleared after dismissing, so later calls do
        // nothing.
        if (null!=mProgressDialog)
        {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }



    @Override
    protected void onDestroy()
    {
        dismissProgress();
        
        // The keyboard is closed before super.onDestroy, while the binding is still usable.
        KeyboardUtil.close(mBinding.rcv, this);
        
        super.onDestroy();
    }

    void updateForm(TaskProductInfo product)
    {
        // TextUtils.isEmpty covers both null and "", so an empty location shows blank text rather
        // than a bare icon; location "A3" shows as the icon followed by "A3".
        if (TextUtils.isEmpty(product.getLocation()))
        {
            mBinding.location.setText("");
        }
        else
        {
            mBinding.location.setText("🗄"+product.getLocation());
        }
        // submit reads this text back as the product id.
        mBinding.productNo.setText(product.getId());
        mBinding.productArea.setText(product.getArea());
        mBinding.vendorName.setText(product.getFactory());
        // Name and spec are joined with two spaces.
        mBinding.productName.setText(product.getName() + "  " + product.getSpec());
        mBinding.productUnit.setText(product.getUnit());

        // 添加无批号
        {
            // The button only becomes visible here; its click listener is attached in initViews.
            if (mTask.isShowCortBatchBtn())
            {
                mBinding.addCortBatch.setVisibility(View.VISIBLE);
            }
        }
    }

    

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The keyboard is closed before finishing when Up is pressed.
            KeyboardUtil.close(mBinding.rcv, this);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }






    @Override
    public void onClickSend()
    {
        // 保存用户最后的输入
        {
            // Stores the value in the focused input first, so the last typed quantity is included
            // in the check and the send.
            mBatchAdapter.saveFocused(getCurrentFocus());
        }

        // 提交
        {
        	// 检测是否有每填写数量的
            String noQuantityBatchNo = mBatchAdapter.findUnfilledBatchNo();
            // If any batch has no quantity, a long toast names that batch and nothing is sent.
            if (!TextUtils.isEmpty(noQuantityBatchNo))
            {
            	Toast.makeText(this, String.format("批号%s未填写数量", noQuantityBatchNo), Toast.LENGTH_LONG).show();
            	return;
            }

            // 所有带要复盘的批号的数量
            mBinding.rcv.setEnabled(false);
            Map<String, Double> data = mBatchAdapter.prepareSend();
            if (!data.isEmpty())
            {
                submit(data);
            }
            else   // 如果没有，看看原始数据有没有
            {
                // An empty map is still submitted when the product originally had batches, so the
                // server gets an empty batch list. For example, prepareSend returns {} and the
                // product had two batches, so submit runs with no entries. Sending is refused only
                // when both are empty.
                if (null!=mProdDiff.getBatches() && !mProdDiff.getBatches().isEmpty())
                {
                    submit(data);
                }
                else    // 要求至少保留一行
                {
                    new AlertDialog.Builder(this)
                            .setMessage("缺乏批号数据，不能提交。")
                            .create()
                            .show();
                }
            }
        }
    }

    void submit(Map<String, Double> data)
    {
        // The executor comes from the stored user id, the child task id from mChildTask, and the
        // product id from the header text set in updateForm.
        InventoryExecutionItem item = new InventoryExecutionItem();
        item.setExecutorId(Global.getUserId(this));
        item.setChildTaskId(mChildTask.getId());
        item.setProdId(mBinding.productNo.getText().toString());
        item.setBatchStock(null);

        List<ProductBatchStock> batches = new ArrayList<>();
        item.setBatchStock(batches);
        // One ProductBatchStock is created per map key, carrying that key's quantity; the list
        // order follows the map's iteration order.
        for (String batchno : data.keySet())
        {
            ProductBatchStock batch = new ProductBatchStock();
            batch.setBatchNo(batchno);
            batch.setQuantity(data.get(batchno));
            batches.add(batch);
        }

        mBinding.rcv.setEnabled(false);

        // The network call runs in the background; onPostExecute returns to the UI thread.
        new SubmitStockAsyncTask().execute(item);
    }

    void onSubmitFailed(ResponseEntity<String> response)
    {
        new AlertDialog.Builder(this)
                .setTitle("提交复盘库存失败")
                .setMessage(response.getErrorMsg()).create()
                .show();
        mBinding.rcv.setEnabled(true);

        // The adapter is told to drawBack and then redrawn, so the list reflects that state after
        // a failed send.
        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged();
    }

    void onSubmitOk()
    {
        // The caller receives the product as JSON under "Product".
        setResult(RESULT_OK, mOutput.putExtra("Product",JSON.toJSONString(mProdDiff)));
        finish();
    }






    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>>
    {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items)
        {
            // Only the first item is sent; submit always passes exactly one.
            return CentralService.getInstance().putProductStock(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> response)
        {
            // If the activity is finishing or destroyed, the response is dropped, so no dialog or
            // result is set on a dead activity.
            if (StorePartial_SecondRunModifyBatchNoActivity.this.isFinishing() || StorePartial_SecondRunModifyBatchNoActivity.this.isDestroyed())
            {
                return;
            }
            if (response.isSuccess())
            {
                StorePartial_SecondRunModifyBatchNoActivity.this.onSubmitOk();
            }
            else
            {
                StorePartial_SecondRunModifyBatchNoActivity.this.onSubmitFailed(response);
            }

        }




    }
}
