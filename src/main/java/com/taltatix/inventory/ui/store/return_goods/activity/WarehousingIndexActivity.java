/*
 * Shows a store's return tasks for a chosen date range and status tab, and routes each task to its
 * next step. initView builds three presenters with callbacks, sets a default seven-day range and
 * loads the first list. Every load goes through getWarehousingListMessage, and its callback
 * refills a full copy and a displayed copy of the result. The search box narrows only the
 * displayed copy. Tapping a row claims, packs or shows finished packing according to its status.
 * Returning from the pack screen with result 20 on request 10 reloads the list with the current
 * filters.
 */
package com.taltatix.inventory.ui.store.return_goods.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltatix.inventory.R;
import com.taltatix.inventory.main.base.BaseSecondActivity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.return_goods.adapter.WarehousingReceiveDetailAdapter;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingPackEndEntity;
import com.taltatix.inventory.ui.store.return_goods.presenter.WarehousingPackEndPresenter;
import com.taltatix.inventory.ui.store.return_goods.presenter.WarehousingReceivePresenter;
import com.taltatix.inventory.ui.store.return_goods.presenter.getWarehousingListPresenter;
import com.taltatix.inventory.ui.store.return_goods.view.PrintServiceChoicesDialog;
import com.taltatix.inventory.ui.store.return_goods.view.WareingPackFinshShowDialog;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseModel;
import com.taltatix.inventory.ui.distribution.reverse.ReverseTaskActivity;
import com.taltatix.inventory.ui.store.driver.activity.DriverDetailActivity;
import com.taltatix.inventory.util.CommonDialog;
import com.taltatix.inventory.util.DateChooseWheelViewDialog;
import com.taltatix.inventory.util.LoadingUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WarehousingIndexActivity extends BaseSecondActivity implements View.OnClickListener {
    private EditText etRecevingCakeCode;
    private TextView tvRecevingCakeCode,tvUnReceive,tvPacking,tvEndReceive,tvReceiptHistorySevenDay,tvReceiptHistoryDay;
    private ListView listReceiptContent;

    private WarehousingReceiveDetailAdapter mAdapter;
    private LoadingUtils loadingUtils;
    private CommonDialog.Builder mCommonDialog;

   private getWarehousingListPresenter mPrester;
    /**
     * Status filter sent with every list request: "0", "1" or "2", set by the three tab views;
     * starts at "0".
     */
    private String choiceNum="0";
    private WarehousingPackEndPresenter mPackEndListPreter;
    /**
     * Rows currently shown: either all of warehousingReceiveAllArray or the single search match.
     */
    private ArrayList<WarehousingListEntity> warehousingReceiveArray;
    /**
     * Unfiltered result of the last list request; searches read from it and restore the display
     * from it.
     */
    private ArrayList<WarehousingListEntity> warehousingReceiveAllArray;
    private WarehousingReceivePresenter mRevicePrester;
    private SimpleDateFormat format;
    /**
     * Range bounds as "yyyy-MM-dd" strings, passed as-is to the list request and compared by
     * judgmentDate.
     */
    private String firstTime,lastTIme;
    /**
     * Signed day difference written by judgmentDate (start minus end), so a valid range gives zero
     * or a negative number.
     */
    private long appCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_warehousing_index);
    }

    @Override
    protected void findView() {
        etRecevingCakeCode=findViewById(R.id.et_receving_cake_code);
        tvRecevingCakeCode=findViewById(R.id.tv_receving_cake_code);
        tvUnReceive=findViewById(R.id.tv_un_receive);
        tvPacking=findViewById(R.id.tv_packing);
        tvEndReceive=findViewById(R.id.tv_end_receive);
        tvReceiptHistorySevenDay=findViewById(R.id.tv_receipt_history_seven_day);
        tvReceiptHistoryDay=findViewById(R.id.tv_receipt_history_day);
        listReceiptContent=findViewById(R.id.list_receipt_content);
    }

    @Override
    protected void initView() {
        setTitle("退货列表");
        warehousingReceiveArray=new ArrayList<>();
        warehousingReceiveAllArray=new ArrayList<>();
        loadingUtils= new LoadingUtils();
        mCommonDialog= new CommonDialog.Builder(this);
        mAdapter = new WarehousingReceiveDetailAdapter(warehousingReceiveArray,this);
        mPrester= new getWarehousingListPresenter(this,mWarehousingListCallback);
        mRevicePrester =new WarehousingReceivePresenter(this,mReviceCallback);
        format = new SimpleDateFormat("yyyy-MM-dd");
        mPackEndListPreter= new WarehousingPackEndPresenter(this,mPackEndListCallback);
        listReceiptContent.setAdapter(mAdapter);
        tvRecevingCakeCode.setOnClickListener(this);
        tvUnReceive.setOnClickListener(this);
        tvPacking.setOnClickListener(this);
        tvEndReceive.setOnClickListener(this);
        tvReceiptHistorySevenDay.setOnClickListener(this);
        tvReceiptHistoryDay.setOnClickListener(this);
        // Default range runs from seven days before today through today, e.g. a week-long window
        // ending on the current date.
        firstTime=getPastDate(7);
        lastTIme=format.format(new Date());
        tvReceiptHistorySevenDay.setText(firstTime);
        tvReceiptHistoryDay.setText(lastTIme);
        // Listeners are attached before the first load, so a tap on a row after the list arrives
        // is handled at once.
        onChoiceOnCLick();
        getWarehousingListMessage();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each tab sets choiceNum before reloading, so the request carries the new status; the
        // rest of the case only restyles the three tabs so the chosen one is highlighted.
        switch (view.getId()){
            case R.id.tv_un_receive:
                choiceNum="0";
                getWarehousingListMessage();
                tvUnReceive.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg);
                tvUnReceive.setTextColor(this.getResources().getColor(R.color.color_ffffff));
                tvPacking.setBackgroundResource(R.drawable.store_receiving_seach_mid_bg_l);
                tvPacking.setTextColor(this.getResources().getColor(R.color.color_CBB1B1));
                tvEndReceive.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg_l);
                tvEndReceive.setTextColor(this.getResources().getColor(R.color.color_CBB1B1));
                listReceiptContent.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_packing:
                choiceNum="1";
                getWarehousingListMessage();
                tvUnReceive.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg_l);
                tvUnReceive.setTextColor(this.getResources().getColor(R.color.color_CBB1B1));
                tvPacking.setBackgroundResource(R.drawable.store_receiving_seach_mid_bg);
                tvPacking.setTextColor(this.getResources().getColor(R.color.color_ffffff));
                tvEndReceive.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg_l);
                tvEndReceive.setTextColor(this.getResources().getColor(R.color.color_CBB1B1));
                listReceiptContent.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_end_receive:
                choiceNum="2";
                getWarehousingListMessage();
                tvUnReceive.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg_l);
                tvUnReceive.setTextColor(this.getResources().getColor(R.color.color_CBB1B1));
                tvPacking.setBackgroundResource(R.drawable.store_receiving_seach_mid_bg_l);
                tvPacking.setTextColor(this.getResources().getColor(R.color.color_CBB1B1));
                tvEndReceive.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg);
                tvEndReceive.setTextColor(this.getResources().getColor(R.color.color_ffffff));
                listReceiptContent.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_receipt_history_seven_day:
                // Start-date picker: only order is checked here, by comparing the picked date with
                // the current end; the one-month limit is enforced in the end-date picker.
                DateChooseWheelViewDialog dateChooseDialog = new DateChooseWheelViewDialog(WarehousingIndexActivity.this, new DateChooseWheelViewDialog.DateChooseInterface() {

                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {
                        judgmentDate(time,lastTIme);
                        // A positive appCount means the picked start falls after the end date, so
                        // the value is rejected and firstTime is left unchanged.
                        if(appCount>0){
                            Toast.makeText(WarehousingIndexActivity.this,"起始时间不能晚于结束时间",Toast.LENGTH_SHORT).show();
                        }else{
                            firstTime=time;
                            tvReceiptHistorySevenDay.setText(time);
                            getWarehousingListMessage();
                        }
                    }
                });
                dateChooseDialog.setDateDialogTitle("开始时间");
                dateChooseDialog.showDateChooseDialog();
                break;
            case R.id.tv_receipt_history_day:
                DateChooseWheelViewDialog dateEndChooseDialog = new DateChooseWheelViewDialog(WarehousingIndexActivity.this, new DateChooseWheelViewDialog.DateChooseInterface() {

                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {
                        // judgmentDate runs with the current start and the picked end, so appCount
                        // is start minus end in days.
                        judgmentDate(firstTime,time);
                        if(appCount>0){
                            Toast.makeText(WarehousingIndexActivity.this,"结束时间不能早于开始时间",Toast.LENGTH_SHORT).show();
                        }else{
                            // The span is accepted only while appCount is above -30. With start 10
                            // days before end, appCount is -10 and the date is taken; at 30 days
                            // it is -30 and the toast is shown.
                            if(appCount>-30){
                                lastTIme=time;
                                tvReceiptHistoryDay.setText(time);
                                getWarehousingListMessage();
                            }else{
                                Toast.makeText(WarehousingIndexActivity.this,"时间间隔不能超过一个月",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                dateEndChooseDialog.setDateDialogTitle("结束时间");
                dateEndChooseDialog.showDateChooseDialog();
                break;
            case R.id.tv_receving_cake_code:
                searchCokeCode();
                break;
            case R.id.tv_left:
                this.finish();
                break;
                default:
                break;
        }
    }

    /**
     * Shows the loading dialog, and each list callback dismisses it on both success and failure.
     */
    private void getWarehousingListMessage(){
        loadingUtils.LoadingDialogShow(this);
        // The request uses the current range and tab together with the logged-in user's id and
        // store number, so any change to those fields must come before this call.
        mPrester.getWarehousingListMessage(firstTime,lastTIme,choiceNum, Global.getUserId(this),Global.getUser(this).getFunctions().getStore().getStoreNo());
    }

   private getWarehousingListPresenter.IWarehousingListCallback mWarehousingListCallback= new getWarehousingListPresenter.IWarehousingListCallback() {
        @Override
        public void onWarehousingList(List<WarehousingListEntity> warehousingList) {
            loadingUtils.LoadingDialogDismiss();
            // Both lists are cleared first, so a null or empty response leaves an empty screen
            // rather than stale rows.
            warehousingReceiveArray.clear();
            warehousingReceiveAllArray.clear();
            if(warehousingList != null && warehousingList.size()>0){
                warehousingReceiveArray.addAll(warehousingList);
                warehousingReceiveAllArray.addAll(warehousingList);
            }
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel(String errorMessage) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(WarehousingIndexActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
        }
    };

    /** The return is packed on the reverse flow's task screen, its twin. */
    private Intent packIntent(WarehousingListEntity entity) {
        ReturnWarehouseModel task = new ReturnWarehouseModel();
        task.setReturnNo(entity.getReturnNo());
        task.setWarehouseName(entity.getWarehouseName());
        task.setStoreNo(entity.getStoreNo());
        task.setReturnReason(entity.getReturnReason());
        task.setPickerName(entity.getPickerName());
        // Status must be a numeric string, because Integer.parseInt throws NumberFormatException
        // otherwise.
        task.setStatus(Integer.parseInt(entity.getStatus()));
        return ReverseTaskActivity.newIntent(this, task);
    }

    private void onChoiceOnCLick(){
        listReceiptContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routing is by the row's status string: "0" asks to claim the task, "1" opens the
                // pack screen, and any other value, including null, loads the finished-packing
                // details.
                WarehousingListEntity entity=mAdapter.getItem(position);
               if(TextUtils.equals("0",entity.getStatus())){
                   scanCommitDialog("是否领取该任务",entity);
                }else if(TextUtils.equals("1",entity.getStatus())){
                    Intent intent = packIntent(entity);
                    // Request code 10 pairs with onActivityResult, which reloads the list when the
                    // pack screen returns result 20.
                    startActivityForResult(intent,10);
                }else{
                   getPackEndListMessage(entity.getReturnNo());
                }
            }
        });
        etRecevingCakeCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A soft-keyboard search action arrives with a null event, while a hardware or
                // scanner Enter arrives with a KeyEvent; both count.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter sends both a down and an up event; only the down event (or a null
                    // event) runs the search, so it happens once. Returning true consumes both.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchCokeCode();
                    }
                    return true;
                } else {
                    return false;
                }

            }
        });

        etRecevingCakeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires only when more than one character is inserted at position 0 with nothing
                // replaced, e.g. a whole code pasted or scanned into the empty box; single typed
                // characters (count 1) do not trigger. The setText("") inside searchCokeCode
                // reports a removal with a count of 0, so it does not trigger a second search.
                if(i==0&&i1==0&&i2>1){
                    searchCokeCode();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void getPackEndListMessage(String returnNo){
        loadingUtils.LoadingDialogShow(this);
        mPackEndListPreter.getPackEndList(returnNo);
    }

    private WarehousingPackEndPresenter.IPackEndCallback mPackEndListCallback=new WarehousingPackEndPresenter.IPackEndCallback() {
        @Override
        public void onPackEndSucess(List<WarehousingPackEndEntity> packEndArray) {
            loadingUtils.LoadingDialogDismiss();
            // The print service list is taken from the first entry only when the result is
            // non-empty, yet the finished-packing dialog is opened in every case with whatever
            // list arrived.
            if(packEndArray != null && !packEndArray.isEmpty()){
                PrintServiceChoicesDialog.setPrintServiceList(WarehousingIndexActivity.this,packEndArray.get(0).getPrintServiceList());
            }
            WareingPackFinshShowDialog warPackFinshDialog=new WareingPackFinshShowDialog();
            // mPackFinsh receives the entry the user picks in the dialog and opens the driver
            // detail screen for it.
            warPackFinshDialog.getReturnDialog(WarehousingIndexActivity.this,packEndArray,mPackFinsh);
        }

        @Override
        public void onCancel(String errorMessage) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(WarehousingIndexActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
        }
    };

    private WareingPackFinshShowDialog.IPackFinshChoiceCallback mPackFinsh=new WareingPackFinshShowDialog.IPackFinshChoiceCallback() {
        @Override
        public void onBatchChoiceSucess(WarehousingPackEndEntity bean) {
            // Only the return number and container number are filled in. DriverDetailActivity
            // receives an entity with every other field unset.
            WarehousingListEntity entity= new WarehousingListEntity();
            entity.setReturnNo(bean.getReturnNo());
            entity.setContainerNo(bean.getContainerNo());
            Intent intent = new Intent();
            intent.setClass(WarehousingIndexActivity.this, DriverDetailActivity.class);
            intent.putExtra("WarehousingListEntity", entity);
            WarehousingIndexActivity.this.startActivity(intent);
        }
    };

    private WarehousingReceivePresenter.IReviceCallback mReviceCallback=new WarehousingReceivePresenter.IReviceCallback() {
        @Override
        public void onReceivegSucess(String succes, WarehousingListEntity entity) {
            // Reached after the claim confirmed in scanCommitDialog succeeds; the pack screen
            // opens with the entity handed back by the presenter, under the same request code as a
            // direct tap on a status "1" row.
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(WarehousingIndexActivity.this,"领取任务成功",Toast.LENGTH_SHORT).show();
            Intent intent = packIntent(entity);
            startActivityForResult(intent,10);
        }

        @Override
        public void onCancel(String errorMessage) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(WarehousingIndexActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
        }
    };

    private void scanCommitDialog(String message, final WarehousingListEntity info) {
        mCommonDialog.setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick( DialogInterface dialog,  int which) {
                        // The loading dialog shown here is closed by mReviceCallback on success or
                        // failure; the confirm dialog itself is dismissed right after the request
                        // is sent.
                        loadingUtils.LoadingDialogShow(WarehousingIndexActivity.this);
                        Global.getUser(WarehousingIndexActivity.this).getUserId();
                        // The claim is made in the name of the logged-in user, using both their id
                        // and display name.
                        mRevicePrester.reviceTask(info, Global.getUser(WarehousingIndexActivity.this).getUserId(),Global.getUser(WarehousingIndexActivity.this).getName());
                        mCommonDialog.dialogCancel();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick( DialogInterface dialog,  int which) {
                        mCommonDialog.dialogCancel();
                    }
                }).create().show();
    }

    private void searchCokeCode(){
        // The displayed list is rebuilt from warehousingReceiveAllArray each time, so earlier
        // searches never narrow later ones.
        warehousingReceiveArray.clear();
        if(TextUtils.isEmpty(etRecevingCakeCode.getText().toString().trim())){
            warehousingReceiveArray.addAll(warehousingReceiveAllArray);
        }else{
            for(int i=0;i<warehousingReceiveAllArray.size();i++){
                 // Matching is an exact, case-sensitive comparison of the trimmed input with the
                 // return number. Each hit clears the list before adding, so at most one row
                 // remains, and it is the last match in the list.
                 if(TextUtils.equals(etRecevingCakeCode.getText().toString().trim(),warehousingReceiveAllArray.get(i).getReturnNo())){
                     warehousingReceiveArray.clear();
                     warehousingReceiveArray.add(warehousingReceiveAllArray.get(i));
                 }
            }
            // A search with no match shows a toast and restores the full list instead of leaving
            // the screen empty.
            if(warehousingReceiveArray.size()==0){
                Toast.makeText(this,"没有搜索到该退库单号，请核对后再次输入！",Toast.LENGTH_SHORT).show();
                warehousingReceiveArray.addAll(warehousingReceiveAllArray);
            }
        }
        // The box is emptied after every search, so a scanner can send the next code straight
        // away.
        etRecevingCakeCode.setText("");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 计算两个时间的差（天数），存入 appCount
     * @param date 开始时间
     * @param tomorrowDate 结束时间
     *
     */
    private void judgmentDate(String date,String tomorrowDate) {
        // On a ParseException, appCount is never assigned and keeps the value from the previous
        // comparison.
        long to = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date beginDate = sdf.parse(date);
            Date endDate = sdf.parse(tomorrowDate);
            long from = beginDate.getTime();
            long to1 = endDate.getTime();
            // The result is start minus end in milliseconds, then divided by the milliseconds in a
            // day. Integer division truncates toward zero, so with start 3 days before end the
            // result is -3, and a gap just short of a whole day counts as 0.
            to = from - to1;
            to /= 86400000;
            appCount= to;

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取前几天的日期
     */
    public static String   getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Moves DAY_OF_YEAR back by past days. A lenient Calendar, the default, rolls a value
        // below 1 into the previous year, so early-January dates still give a valid earlier date.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today =  calendar.getTime();
        SimpleDateFormat dff=new SimpleDateFormat("yyyy-MM-dd");
        String result = dff.format(today);
        Log.e(null,result);
        return result;
    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Both codes must match: 10 is the request used for the pack screen, and 20 is the result
        // that triggers a reload with the current range and tab. Any other result leaves the list
        // unchanged.
        if(requestCode==10&&resultCode==20){
            getWarehousingListMessage();
        }
    }
}
