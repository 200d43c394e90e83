/*
 * Shows the current user's store receipt history for a date range, defaulting to the last seven
 * days through today. initView builds the list, adapter and presenter and issues the first query;
 * each query passes the date pair, user id and store number to the presenter, whose callback
 * refills the shared list. Picking a start or end date in the wheel dialog first runs
 * judgmentDate, which stores the day difference in appCount, and the callback reads it to accept
 * or reject the choice.
 */
package com.taltatix.inventory.ui.store.receipt.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltatix.inventory.R;
import com.taltatix.inventory.main.base.BaseSecondActivity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.receipt.adapter.StoreReceivingEndContentAdapter;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;
import com.taltatix.inventory.ui.store.receipt.presenter.getStoreListPresenter;
import com.taltatix.inventory.util.DateChooseWheelViewDialog;
import com.taltatix.inventory.util.LoadingUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 历史收货列表界面
 */

public class ReceiptHistoryListActivity extends BaseSecondActivity implements View.OnClickListener{

    private TextView tvReceiptHistoryStoreCode;
    private TextView tvReceiptHistorySevenDay;
    private TextView tvReceiptHistoryDay;
    private ListView listReceiptHistory;
    /**
     * Same list instance the adapter was built with, so it must be filled in place rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private ArrayList<ReciviceListMessageEntity> storeReceivingArray;
    private getStoreListPresenter mStorePrenter;
    private StoreReceivingEndContentAdapter mAdapter;
    private SimpleDateFormat format;
    /**
     * Both dates are held as "yyyy-MM-dd" strings and sent to the presenter as they are.
     */
    private String firstTime, lastTIme,userId,userName;
    private String storeNo;
    /**
     * Start minus end in whole days, written by judgmentDate and read right after by the dialog
     * callbacks; negative means start is before end.
     */
    private long appCount;
    private LoadingUtils loadingUtils;
    private getStoreListPresenter.IStoreListListCallback mStoreList= new getStoreListPresenter.IStoreListListCallback() {

        @Override
        public void onGetReceiveDiffData(List<ReciviceListMessageEntity> receive) {

        }

        @Override
        public void onStoreList(List<ReciviceListMessageEntity> storeReceivingList) {
            // Clearing first means each response replaces the old rows rather than appending to
            // them.
            storeReceivingArray.clear();
            if (storeReceivingList!=null&&storeReceivingList.size()>0){
                storeReceivingArray.addAll(storeReceivingList);

            }else {
                // A null or empty response leaves the list empty and only shows a toast.
                Toast.makeText(ReceiptHistoryListActivity.this,"历史收货列表为空",Toast.LENGTH_SHORT).show();
            }

            // Runs on both branches, so an empty result also clears rows left from the previous
            // query.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onScanCodeDetail(ReciviceListMessageEntity receive) {

        }

        @Override
        public void onCancel(String error) {
            Toast.makeText(ReceiptHistoryListActivity.this,error,Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_receipt_history_content);
        findView();
        initView();
    }

    @Override
    protected void findView() {
        tvReceiptHistoryStoreCode = (TextView) findViewById(R.id.tv_receipt_history_store_code);
        tvReceiptHistorySevenDay = (TextView) findViewById(R.id.tv_receipt_history_seven_day);
        tvReceiptHistoryDay = (TextView) findViewById(R.id.tv_receipt_history_day);
        listReceiptHistory = (ListView) findViewById(R.id.list_receipt_history);

    }

    @Override
    protected void initView() {
        setTitle("历史收货");
        // The list and adapter are created before the presenter and the first query, so the
        // callback never meets a null list.
        storeReceivingArray = new ArrayList<>();
        loadingUtils = new LoadingUtils();
        mAdapter = new StoreReceivingEndContentAdapter(storeReceivingArray,this);
        // Must be set before lastTIme is formatted below.
        format=new SimpleDateFormat("yyyy-MM-dd");
        mStorePrenter = new getStoreListPresenter(this,mStoreList);
        listReceiptHistory.setAdapter(mAdapter);
        userId = Global.getUserId(this);
        userName = Global.getUser(this).getName();
        storeNo =Global.getUser(this).getFunctions().getStore().getStoreNo();
        firstTime = getPastDate(7);
        lastTIme = format.format(new Date());
        tvReceiptHistorySevenDay.setText(firstTime);
        tvReceiptHistoryDay.setText(lastTIme);
        tvReceiptHistoryStoreCode.setText(Global.getUser(this).getFunctions().getStore().getStoreName());

        tvReceiptHistorySevenDay.setOnClickListener(this);
        tvReceiptHistoryDay.setOnClickListener(this);

        // Runs last, after both dates and the store number are set.
        getStoreListMessage();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            //返回
            case R.id.tv_left:
                finish();
                break;

            //选择开始日期
            case R.id.tv_receipt_history_seven_day: {
                DateChooseWheelViewDialog dateChooseDialog = new DateChooseWheelViewDialog(this, new DateChooseWheelViewDialog.DateChooseInterface() {
                        @Override
                        public void getDateTime(String startTime, boolean longTime) {
                            // Compares the picked start with the current end; only the ordering is
                            // checked for the start date.
                            judgmentDate(startTime,lastTIme);
                            if (appCount>0){
                                Toast.makeText(ReceiptHistoryListActivity.this,"起始时间不能晚于结束时间",Toast.LENGTH_SHORT).show();
                            } else {
                                // Accepted only when the start is on or before the end (appCount 0
                                // or less), then the list is reloaded.
                                firstTime=startTime;
                                tvReceiptHistorySevenDay.setText(startTime);
                                getStoreListMessage();
                            }
                        }
                    });
                dateChooseDialog.setDateDialogTitle("开始时间");
                dateChooseDialog.showDateChooseDialog();
                break;
            }

            //选择结束日期
            case R.id.tv_receipt_history_day: {
                DateChooseWheelViewDialog dateChooseDialog =new DateChooseWheelViewDialog(this, new DateChooseWheelViewDialog.DateChooseInterface() {
                        @Override
                        public void getDateTime(String endtime, boolean longTime) {
                            //筛选日期正确性
                            judgmentDate(firstTime,endtime);
                            // Positive appCount means the picked end falls before the stored
                            // start.
                            if (appCount>0){
                                Toast.makeText(ReceiptHistoryListActivity.this,"结束时间不能早于开始时间",Toast.LENGTH_SHORT).show();
                            } else if (appCount>-30){
                                lastTIme = endtime;
                                tvReceiptHistoryDay.setText(endtime);
                                getStoreListMessage();
                            } else {
                                Toast.makeText(ReceiptHistoryListActivity.this,"时间间隔不能超过一个月",Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                dateChooseDialog.setDateDialogTitle("结束时间");
                dateChooseDialog.showDateChooseDialog();
                break;
            }
        }
    }

    private void getStoreListMessage() {
        // Always queries with the stored pair, so a rejected pick keeps the last accepted dates.
        mStorePrenter.getStoreListMessage(firstTime,lastTIme,"2",userId,storeNo);
    }

    private void judgmentDate(String start, String end){
        //开始  结束时间判断对错
        try {
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
            Date startTime= format.parse(start);
            // The millisecond difference is divided by 86400000 (one day) with integer division,
            // which truncates toward zero; start three days before end gives -259200000 / 86400000
            // = -3. If either string fails to parse, appCount keeps its previous value.
            Date endTime=  format.parse(end);
            //相减返回的是毫秒值
            appCount= (startTime.getTime() - endTime.getTime())/86400000;

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    // 得到n天之前的日期
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a negative or zero day of year rolls back into the
        // previous year; on day 3 with past 7 the field becomes -4 and resolves to a late-December
        // date.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Same "yyyy-MM-dd" pattern the other dates use, so the result can be compared by
        // judgmentDate.
        String result = format.format(today);
        Log.e(null, result);
        return result;
    }



}
