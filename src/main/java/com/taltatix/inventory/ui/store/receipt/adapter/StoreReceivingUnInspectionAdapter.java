/*
 * Turns a list of ReciviceListMessageEntity records into rows for an AdapterView, with one row for
 * each list element. getView inflates the row layout only when no recycled view is passed in, and
 * caches the row's TextViews in a ViewHolder kept in the view's tag. It then writes the container
 * number, row count, reference total amount and a status label chosen from the record's status
 * code. The list is kept by reference, so changes the caller makes to it appear once the view
 * redraws.
 */
package com.taltatix.inventory.ui.store.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The list passed to the constructor is both the count source and the row source, so it must be
 * non-null for every call.
 */
public class StoreReceivingUnInspectionAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ViewHolder holder = null;
	private ArrayList<ReciviceListMessageEntity> shopCommitArray;
	private Context context;
	private ViewGroup.LayoutParams para;

	public StoreReceivingUnInspectionAdapter(
			ArrayList<ReciviceListMessageEntity> shopCommitArray,
			Context context) {
		this.shopCommitArray = shopCommitArray;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The row count is the list size, so an empty list produces no rows and getView is never
		// asked for a position.
		return shopCommitArray.size();
	}

	@Override
	public ReciviceListMessageEntity getItem(int position) {

		return shopCommitArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// With no recycled row, a new row is inflated and its five views are looked up once. The
		// holder is stored as the tag so that later reuse skips findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.item_store_receipt_end_content, null);
			holder.tvRecevingWarehouseName = (TextView) convertView.findViewById(R.id.tv_receving_warehouse_name);
			holder.tvRecevingCakeCode = (TextView) convertView.findViewById(R.id.tv_receving_cake_code);
			holder.tvRecevingCakeNum = (TextView) convertView.findViewById(R.id.tv_receving_cake_num);
			holder.tvRecevingOperation = (TextView) convertView.findViewById(R.id.tv_receving_operation_name);
			holder.tvRecevingTime = (TextView) convertView.findViewById(R.id.tv_receving_time);
			convertView.setTag(holder);
		} else {
			// A recycled row carries the holder set in the branch above, so this cast holds as
			// long as rows come only from this adapter.
			holder = (ViewHolder) convertView.getTag();
		}
		ReciviceListMessageEntity receciveShopEnitity = shopCommitArray
				.get(position);
		// A null element leaves the recycled row's old text in place, because nothing is reset
		// before this check.
		if (receciveShopEnitity != null) {
			DecimalFormat df = new DecimalFormat("0");
			// The warehouse name view is hidden on every row, so only the four remaining lines
			// show.
			holder.tvRecevingWarehouseName.setVisibility(View.GONE);
			// String concatenation turns a null getter result into the text "null" after the label
			// rather than failing.
			holder.tvRecevingCakeCode.setText("箱号："+receciveShopEnitity.getContainerNo());
			holder.tvRecevingCakeNum.setText("总行数："+receciveShopEnitity.getRowsCount());
			holder.tvRecevingOperation.setText("参考总金额："+receciveShopEnitity.getReferTotalAmount());
//        0:待收货，1：待验货，2：验货中，3：完成，4：异常
			switch (receciveShopEnitity.getStatus()) {
				case "0":
					holder.tvRecevingTime.setText("状态：待收货");
					break;
				case "1":
					holder.tvRecevingTime.setText("状态：待验货");
					break;
				case "2":
					holder.tvRecevingTime.setText("状态：验货中");
					break;
				case "3":
					holder.tvRecevingTime.setText("状态：收货完成");
					break;
				case "4":
					holder.tvRecevingTime.setText("状态：异常收货");
					break;
				default:
					break;
			}
		}
		return convertView;
	}

	/**
	 * Per-row cache of the views filled in getView. Each inflated row has its own instance,
	 * reached through the row's tag.
	 */
	class ViewHolder {
		TextView tvRecevingCakeCode;
		TextView tvRecevingTime;
		TextView tvRecevingCakeNum;
		TextView tvRecevingOperation;
		TextView tvRecevingWarehouseName;
	}

}
