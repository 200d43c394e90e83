/*
 * Keeps one static, process-wide print service choice and the list it is picked from, shared by
 * every caller. setPrintServiceList must run first: it stores the list, restores the saved choice
 * from the "Selected" key of the "PrintService" preferences, and falls back to the first entry if
 * nothing is saved or the saved address is not listed. builder turns the list into a single-choice
 * dialog, and the caller passes the tapped index to select, which records and saves that address.
 */
package com.taltatix.inventory.ui.store.return_goods.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.taltatix.inventory.model.PrintServiceListItem;

import java.util.List;
import java.util.Locale;

public class PrintServiceChoicesDialog {
    static final String WS = "ws://";
    static final String PORT = ":9999";

    //当前打印机服务地址
    private static String mPrintService;
    // 打印机服务地址列表
    private static List<PrintServiceListItem> mPrintServiceList;

    public static AlertDialog.Builder noPrintService(Context ctx) {
        return new AlertDialog.Builder(ctx)
                .setTitle("\uD83D\uDDA8" + "没有可用打印机")
                .setMessage("");
    }

    /**
     * 点确定后由调用者调用此方法选择打印机。当选择之后才会将已选地址记录到SharedPreferences
     */
    public static String select(Context ctx , int index){
        // Takes the entry's stored address as it is; entries that have been through
        // crackServiceUrl hold the normalized form. The index must be within the list.
        String serviceUrl = mPrintServiceList.get(index).getServiceUrl();
        SaveSelected(PrintServiceChoicesDialog.get(ctx), serviceUrl);
        return serviceUrl;
    }

    public static boolean hasMore(){
        // A null list, or one with zero or one entry, gives false.
        return mPrintServiceList!=null && mPrintServiceList.size()>1;
    }
    public static SharedPreferences get(Context ctx){
        return ctx.getSharedPreferences("PrintService", Context.MODE_PRIVATE);
    }

    static int selectedIndex(){
        // Returns -1 if either value is null or no entry matches, and builder passes that on, so
        // no row is checked.
        if(mPrintServiceList!=null && mPrintService!=null){
            for(int i=0; i<mPrintServiceList.size(); i++){
                PrintServiceListItem item = mPrintServiceList.get(i);
                if(item!=null && mPrintService.equals(item.getServiceUrl()))
                    return i;
            }
        }
        return -1;
    }

    public static String getPrintService() {
        return mPrintService;
    }

    public static List<PrintServiceListItem> getPrintServiceList() {
        return mPrintServiceList;
    }

    /**
     * 设置打印服务地址列表。内部会从SharedPreferences读取当前的打印机服务地址并与列表比较
     * @param list 打印服务地址列表
     * @return 当前使用的打印服务地址
     */
    public static String setPrintServiceList(Context context, List<PrintServiceListItem> list) {
        mPrintServiceList = list;
        mPrintService = PrintServiceChoicesDialog.get(context).getString("Selected", null);
        if(mPrintService==null){
            // 没有保存记录，则取列表第一项
            if(list!=null && !list.isEmpty()){
                mPrintService = crackServiceUrl(mPrintServiceList.get(0));
                SaveSelected(PrintServiceChoicesDialog.get(context), mPrintService);
            }
        }else{
            // 没有打印机服务
            if(mPrintServiceList==null || mPrintServiceList.isEmpty()){
                mPrintService = null;
            }else{
                // 有保存记录，且列表中存在此项 不做处理
                for(PrintServiceListItem item : mPrintServiceList){
                    if(mPrintService.equals(crackServiceUrl(item)))
                        return mPrintService;
                }
                // 有保存记录，但是列表没有该项 取第一项
                mPrintService = mPrintServiceList.get(0).getServiceUrl();
                SaveSelected(PrintServiceChoicesDialog.get(context), mPrintService);
            }
        }
        return mPrintService;
    }

    public static void SaveSelected(SharedPreferences prefs, String printService){
        // A null value clears the in-memory choice but leaves the stored value as it is; apply
        // writes asynchronously.
        mPrintService = printService;
        if(mPrintService!=null){
            prefs.edit().putString("Selected", mPrintService).apply();
        }
    }

    public static AlertDialog.Builder builder(Context ctx, DialogInterface.OnClickListener onButtonClick){
        // Needs a non-null list from setPrintServiceList. Each label is the machine name and the
        // normalized address on two lines.
        String[] options = new String[mPrintServiceList.size()];
        for(int i=0; i<mPrintServiceList.size();i++){
            PrintServiceListItem item = mPrintServiceList.get(i);
            options[i] = String.format(Locale.getDefault(), "%s\r\n%s", item.getMachineName(), crackServiceUrl(item));
        }
        return new AlertDialog.Builder(ctx)
                .setTitle("🖨" + "请选择打印机")
                .setSingleChoiceItems(options, selectedIndex(), onButtonClick);
    }

    static String crackServiceUrl(PrintServiceListItem item){
        if(item==null)return null;
        String url = item.getServiceUrl();
        if(TextUtils.isEmpty(url))return null;

        if(!url.startsWith(WS)){
            url = WS + url;
            item.setServiceUrl(url);
        }
        if(url.lastIndexOf(":")<3){
            url = url + PORT;
            item.setServiceUrl(url);
        }
        return url;
    }

}
