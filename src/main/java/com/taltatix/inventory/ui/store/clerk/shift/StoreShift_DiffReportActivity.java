/*
 * Shows the difference report for a shift inventory task. onCreate parses the task from the "Task"
 * JSON extra, builds the list and starts QueryDiffAsyncTask, which fetches the report from the
 * central service in the background. onQueryDiffResp dismisses the loading dialog and either fills
 * DiffAdapter with one row per product or shows the error. Each row's horizontal column scroller
 * follows the header scroller so the columns stay aligned. A commit menu appears only when the
 * task status is 3 or 4 and the caller passed "IsToConfirm" true; choosing it returns RESULT_OK
 * with "IsConfirmed" true.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreShiftDiffReportBinding;
import com.taltatix.inventory.databinding.StoreInventoryDifferenceReportBinding;
import com.taltatix.inventory.model.ProductStockCompositeDiff;
import com.taltatix.inventory.model.StoreDiffReportModel;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.central.model.StoreTaskBaseRequest;
import com.taltatix.inventory.setting.Consts;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 差异报表
 */
public class StoreShift_DiffReportActivity
extends AppCompatActivity
{
	private static final String TAG = "StoreShift_DiffReportActivity";
	ActivityStoreShiftDiffReportBinding mBinding;
	StoreInventoryTaskBasicModel mTask;
	/**
	 * Set only when the commit menu is inflated.
	 */
	Menu mMenu = null;
	
	/**
	 * True only when the status is 3 or 4 and the extra is true; it gates both the commit menu and
	 * clickCommit.
	 */
	boolean mToCommit = false;          // 是否是用来提交的

	Handler mHandler = new Handler();
	ProgressDialog mProgressDialog = null;
	
	DiffAdapter mDiffAdapter;
	
	
	/**
	 * Only the task is packed here; a caller that wants the commit menu must add "IsToConfirm"
	 * itself, since it is read with default false.
	 */
	public static Intent newIntent(Context ctx, StoreInventoryTaskBasicModel task)
	{
		return new Intent(ctx, StoreShift_DiffReportActivity.class)
				.putExtra("Task", JSON.toJSONString(task));		// put task
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		mBinding = ActivityStoreShiftDiffReportBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());
		
		mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);
		
		int taskStatus = mTask.getTaskStatus();
		// For example, status 3 with IsToConfirm true gives mToCommit true, while status 2 leaves
		// it false whatever the extra says.
		if (taskStatus==3 ||
				taskStatus==4)
		{
			mToCommit = getIntent().getBooleanExtra("IsToConfirm", false);
		}
		
		// Views are built before queryDiff, so the adapter exists when the response arrives.
		initViews();
		
		queryDiff();
	}

	
	/**
	 * Init Views
	 */
	void initViews()
	{
		Objects.requireNonNull(this.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		
		// The background column scroller follows the header scroller, so both move together
		// horizontally.
		mBinding.columnsBgScroll.follows(mBinding.columnsScroll);
		
		mDiffAdapter = new DiffAdapter(this, mBinding.columnsScroll);
		mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
		mBinding.rcv.setAdapter(mDiffAdapter);
		
		// 关联标题头
		mBinding.rcv.setOnScrollChangeListener(
				(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
				-> mBinding.columnsScroll.dispatchFollowers());
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// 仅在用于提交时显示提交菜单
		if (mToCommit)
		{
			getMenuInflater().inflate(R.menu.store_shift_commit, menu);
			mMenu = menu;
		}
		// Returns true even when nothing is inflated.
		return true;
	}
	
	/**
	 * When option item was clicked
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == android.R.id.home)
		{
			StoreShift_DiffReportActivity.this.finish();
			return true;
		}
		
		// The commit item exists only when mToCommit is true, because onCreateOptionsMenu inflates
		// it under that condition.
		if (id==R.id.commit)
		{
			clickCommit();
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	
	void clickCommit()
	{
		// Checks the same flag again, so a commit without confirm mode does nothing.
		if (mToCommit)
		{
			setResult(RESULT_OK, new Intent().putExtra("IsConfirmed", true));
			finish();
		}
	}
	
	
	void dismissProgress()
	{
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
		super.onDestroy();
	}
	
	
	
	

	/**
	 * 获取差异报表
	 */
	void queryDiff()
	{
		// Reuses any dialog already showing, so repeated queries never stack dialogs.
		if (null==mProgressDialog)
		{
			mProgressDialog = LoadingDialog.showProgress(this
					, R.string.message_refreshing);
		}
		
		
		// The request carries the stored user id and the task number.
		new QueryDiffAsyncTask().execute(new StoreTaskBaseRequest(Global.getUserId(this)
				, mTask.getNo()));
	}

	private class QueryDiffAsyncTask extends AsyncTask<StoreTaskBaseRequest, Void, ResponseEntity<StoreDiffReportModel>>
	{
		@Override
		protected ResponseEntity<StoreDiffReportModel> doInBackground(StoreTaskBaseRequest... taskRequest)
		{
			return CentralService.getInstance().managerCompositeRunDiff(taskRequest[0]);
		}
		
		@Override
		protected void onPostExecute(ResponseEntity<StoreDiffReportModel> result)
		{
			// A response that arrives after the activity is finishing or destroyed is ignored.
			if (StoreShift_DiffReportActivity.this.isFinishing() || StoreShift_DiffReportActivity.this.isDestroyed())
			{
				return;
			}
			onQueryDiffResp(result);
		}
	}

	void onQueryDiffResp(ResponseEntity<StoreDiffReportModel> diff)
	{
		// The dialog is dismissed before branching, so both success and failure clear it.
		dismissProgress();
		if (diff.isSuccess())
		{
			onQueryDiffOk(diff.getData());
		}
		else
		{
			onQueryDiffFailed(diff);
		}
	}


	void onQueryDiffFailed(ResponseEntity<StoreDiffReportModel> diff)
	{
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.stat_notify_error)
				.setMessage(diff.getErrorMsg())
				.create().show();
	}

	void onQueryDiffOk(StoreDiffReportModel diff)
	{
		// Null or empty items show the no-difference view; null is replaced by an empty list so
		// the adapter always gets a non-null list here.
		if (null==diff.getItems() || diff.getItems().isEmpty())
		{
			mBinding.noDiff.setVisibility(View.VISIBLE);
			if (null==diff.getItems())
			{
				diff.setItems(new ArrayList<>());
			}
		}
		else
		{
			mBinding.noDiff.setVisibility(View.GONE);
		}

		mDiffAdapter.mData = diff.getItems();
		mDiffAdapter.notifyDataSetChanged();
	}

	
	
	
	
	
	
	// RCV Adapter
	static class DiffViewHolder
	extends RecyclerView.ViewHolder
	{
		/**
		 * Records the adapter position at the last bind; -1 until the holder is first bound.
		 */
		public int position = -1;
		StoreInventoryDifferenceReportBinding mBinding;

		public DiffViewHolder(StoreInventoryDifferenceReportBinding binding)
		{
			super(binding.getRoot());
			mBinding = binding;
		}
	}

	static class DiffAdapter
	extends RecyclerView.Adapter<DiffViewHolder>
	{
		List<ProductStockCompositeDiff> mData;
		LayoutInflater mInflater;
		/**
		 * The header scroller that every row's column scroller follows.
		 */
		ColumnsHorizontalScrollView mColumnHeaderScroll;

		public DiffAdapter(Context ctx, ColumnsHorizontalScrollView columnHeaderScroll)
		{
			mColumnHeaderScroll = columnHeaderScroll;
			mInflater = LayoutInflater.from(ctx);
		}

		@NonNull
		@Override
		public DiffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
		{
			StoreInventoryDifferenceReportBinding binding = StoreInventoryDifferenceReportBinding.inflate(mInflater
					, parent
					, false);
			DiffViewHolder vh = new DiffViewHolder(binding);
			// follows is called on create, on attach and on bind, so a recycled or reattached row
			// tracks the header scroller again.
			vh.mBinding.columnsScroll.follows(mColumnHeaderScroll);

			return vh;
		}

		@Override
		public void onViewAttachedToWindow(@NonNull DiffViewHolder holder)
		{
			super.onViewAttachedToWindow(holder);
			holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
		}

		@Override
		public void onBindViewHolder(@NonNull DiffViewHolder holder, int position)
		{
			holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);

			ProductStockCompositeDiff p = null==mData ? null : mData.get(position);

			holder.position = position;
			holder.mBinding.productNo.setText(p.getProId());
			holder.mBinding.productName.setText(p.getName());
			holder.mBinding.dueQuantity.setText(NumberUtil.trimZero(p.getDueQty()));
			holder.mBinding.secondSalesQuantity.setText(NumberUtil.trimZero(p.getSecondDynamicSales()));
			holder.mBinding.secondRunQuantity.setText(NumberUtil.trimZero(p.getSecondQuantity()));
			holder.mBinding.secondDiff.setText(NumberUtil.trimZero(p.getSecondDiff()));
			// The second difference is coloured by value through Consts.diffColor.
			holder.mBinding.secondDiff.setTextColor(Consts.diffColor(p.getSecondDiff()));
			holder.mBinding.spec.setText(p.getSpec());
			holder.mBinding.unit.setText(p.getUnit());
			holder.mBinding.productArea.setText(p.getArea());
			holder.mBinding.factory.setText(p.getFactory());
		}

		@Override
		public int getItemCount()
		{
			// Reports zero rows until the first successful response sets mData.
			return null==mData?0:mData.size();
		}
	}
	
	
}
