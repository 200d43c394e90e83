/*
 * Shows the goods inside one returned container in two ListViews that are filled with the same
 * fetched rows. initView reads a WarehousingListEntity from the intent, shows its return number
 * and container number, opens a loading dialog and asks the presenter for that container's goods.
 * The presenter answers through mWarehousingCallback: onReturnBoxGoods adds the rows to both
 * backing lists, sizes both ListViews to their full content height and refreshes both adapters,
 * while onCancel closes the dialog and shows the message. initView uses the views looked up in
 * findView, so findView must run first.
 */
package com.taltatix.inventory.ui.store.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltatix.inventory.R;
import com.taltatix.inventory.main.base.BaseSecondActivity;
import com.taltatix.inventory.ui.store.driver.presenter.getDriverListPresenter;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.adapter.StoreReceivingWarehousingLeftAdapter;
import com.taltatix.inventory.ui.store.return_goods.adapter.StoreReceivingWarehousingPackAdapter;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;
import com.taltatix.inventory.util.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

public class DriverDetailActivity extends BaseSecondActivity implements View.OnClickListener {
    private ListView listStoreWarehouingContentLeft;
    private ListView listStoreWarehouingContentRight;
    private StoreReceivingWarehousingLeftAdapter mLeftAdapter;
    private StoreReceivingWarehousingPackAdapter mRightAdapter;
    private getDriverListPresenter mWarehouingPrester;
    private TextView tvRecevingStoreCode;
    private TextView tvRecevingWarehouseName;
    private TextView tvRecevingWarehouseStytle;
    private LoadingUtils loadingUtils;
    /**
     * Both lists are passed to the adapters in initView, so new rows are added to these lists in
     * place and the adapters are notified, not replaced.
     */
    private ArrayList<WarehousingDetailListEntity> storeWarehousingRightArray;
    private ArrayList<WarehousingDetailListEntity> storeWarehousingLeftArray;
    private WarehousingListEntity entity;
    /**
     * Only onReturnBoxGoods and onCancel do anything; the other callbacks are empty.
     */
    private getDriverListPresenter.IWarehousingListCallback mWarehousingCallback= new getDriverListPresenter.IWarehousingListCallback() {
        @Override
        public void onWarehousingList(List<WarehousingListEntity> p) {

        }

        @Override
        public void ononReceiveReturnBoxtResp() {

        }

        @Override
        public void onReturnBoxGoods(List<WarehousingDetailListEntity> p) {
            loadingUtils.LoadingDialogDismiss();
            // A null or empty result adds no rows, but the loading dialog is still closed and both
            // lists are resized and refreshed.
            if (p!=null&&p.size()>0){
               storeWarehousingRightArray.addAll(p);
                storeWarehousingLeftArray.addAll(p);
            }
           // Each ListView is given a height for all of its rows, using the adapters that now read
           // the added rows.
           setListViewHeightBasedOnChildren(listStoreWarehouingContentLeft);
            setListViewHeightBasedOnChildren(listStoreWarehouingContentRight);
           mLeftAdapter.notifyDataSetChanged();
            mRightAdapter.notifyDataSetChanged();

        }

        @Override
        public void onDeliverSearchBoxByNo(InspectionDetailListEntity p) {

        }

        @Override
        public void onCancel(String desc) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(DriverDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_warehouing_detail_content);
    }

    @Override
    protected void findView() {
        listStoreWarehouingContentLeft = (ListView) findViewById(R.id.list_store_warehouing_content_left);
        listStoreWarehouingContentRight = (ListView) findViewById(R.id.list_store_warehouing_content_right);
        tvRecevingStoreCode = (TextView) findViewById(R.id.tv_receving_store_code);
        tvRecevingWarehouseName = (TextView) findViewById(R.id.tv_receving_warehouse_name);
        tvRecevingWarehouseStytle = (TextView) findViewById(R.id.tv_receving_warehouse_stytle);
    }

    @Override
    protected void initView() {
        setTitle("退货详情");
        storeWarehousingRightArray =new ArrayList<>();
        storeWarehousingLeftArray =new ArrayList<>();
        loadingUtils =new LoadingUtils();
        mRightAdapter =new StoreReceivingWarehousingPackAdapter(storeWarehousingRightArray,this,true,true);
        mLeftAdapter =new StoreReceivingWarehousingLeftAdapter(storeWarehousingLeftArray,this);
        mWarehouingPrester =new getDriverListPresenter(this,mWarehousingCallback);
        // Requires a serializable extra under "WarehousingListEntity"; its container number both
        // labels the screen and keys the goods request below.
        entity = (WarehousingListEntity) getIntent().getSerializableExtra("WarehousingListEntity");
        tvRecevingStoreCode.setText(entity.getReturnNo());
        tvRecevingWarehouseName.setText(entity.getContainerNo());
        listStoreWarehouingContentLeft.setAdapter(mLeftAdapter);
        listStoreWarehouingContentRight.setAdapter(mRightAdapter);
        // The dialog is closed by either onReturnBoxGoods or onCancel.
        loadingUtils.LoadingDialogShow(this);
        mWarehouingPrester.ReturnBoxGoods(entity.getContainerNo());
}

    @Override
    public void onClick(View v) {
       // Only the view with id tv_left finishes the activity; other clicks are ignored.
       if (v.getId() == R.id.tv_left) {
            finish();
       }
    }

    /**
     * Sets a fixed ListView height equal to the sum of its row heights plus the dividers between
     * rows, so every row shows without the list scrolling. Each row is built with getView and
     * measured unconstrained with measure(0, 0). Example: rows of 60, 60 and 80 px with 2 px
     * dividers give 200 + 2 * 2 = 204 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter, the layout is left unchanged.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
