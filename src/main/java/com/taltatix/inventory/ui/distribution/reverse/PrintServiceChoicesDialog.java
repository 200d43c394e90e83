package com.taltatix.inventory.ui.distribution.reverse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.taltatix.inventory.model.PrintServiceListItem;

import java.util.List;
import java.util.Locale;

public class PrintServiceChoicesDialog {
    private static List<PrintServiceListItem> mPrintServiceList;
    private static String mPrintService;

    static final String WS="ws://";
    static final String PORT=":9999";

    public static AlertDialog.Builder noPrintService(Context context){
        return  new AlertDialog.Builder(context)
                .setTitle("🖨没有可用打印机")
                .setMessage("");
    }

    /**
     * which is the dialog position, so it must be inside the list. The URL is read as stored, and
     * builder has already normalised each entry while building the labels.
     */
    public static String select(Context context, int which) {
        String url = mPrintServiceList.get(which).getServiceUrl();
        SaveSelected(get(context), url);
        return url;
    }
    public static boolean hasMore(){
        return (mPrintServiceList!=null && mPrintServiceList.size()>1);
    }
    public static SharedPreferences get(Context context){
        return context.getSharedPreferences("PrintService", Context.MODE_PRIVATE);
    }
    /**
     * Gives -1 when the saved URL is absent, so the single-choice dialog opens with nothing
     * checked.
     */
    static int selectedIndex(){
        if(mPrintServiceList!=null && mPrintService!=null){
            for(int i=0;i<mPrintServiceList.size();i++){
                PrintServiceListItem service = mPrintServiceList.get(i);
                if(service!=null && mPrintService.equals(service.getServiceUrl())){
                    return i;
                }
            }
        }
        return -1;
    }
    public static String getPrintService() {
        return mPrintService;
    }

    public static  List<PrintServiceListItem> getPrintServiceList() {
        return mPrintServiceList;
    }

    public static String setPrintServiceList(Context context,  List<PrintServiceListItem> printServiceList) {
        mPrintServiceList = printServiceList;
        mPrintService = get(context).getString("Selected", null);
        // With nothing saved, the first entry is normalised, used and saved as the default. A null
        // or empty list leaves the selection null.
        if(mPrintService==null){
            if(printServiceList!=null && !printServiceList.isEmpty()){//No selection, take the first as default
                mPrintService = crackServiceUrl(mPrintServiceList.get(0));
                SaveSelected(get(context), mPrintService);
            }
        }else{
            //检查获取的是否包含选择的,是否有变化
            boolean included = false;
            if(mPrintServiceList!=null && !mPrintServiceList.isEmpty()){
                for(PrintServiceListItem printService : mPrintServiceList){
                    // Compares the saved URL with each entry's normalised form, rewriting the
                    // entries as it goes.
                    if(mPrintService.equals(crackServiceUrl(printService))) {
                        included = true;
                        break;
                    }
                }
            }
            if(!included){//不包含原来的,则以第1个为准
                if(mPrintServiceList!=null&& !mPrintServiceList.isEmpty()) {
                    // Without a match the loop visited every entry, so this URL is already
                    // normalised.
                    mPrintService = mPrintServiceList.get(0).getServiceUrl();
                    SaveSelected(get(context), mPrintService);
                }else{
                    mPrintService=null;
                }
            }
        }
        return mPrintService;
    }

    /**
     * Sets the in-memory selection even to null, but writes only non-null values, so a null key
     * keeps the stored preference.
     */
    public static void SaveSelected(SharedPreferences prefs, String key) {
        mPrintService = key;
        if(key!=null) {
            prefs.edit().putString("Selected", key).apply();
        }
    }


    public static AlertDialog.Builder builder(Context context, DialogInterface.OnClickListener listener) {
        // Needs a non-null list from setPrintServiceList. Each label is the machine name, a line
        // break, then the normalised URL.
        int n = mPrintServiceList.size();
        String[] arr = new String[n];
        for(int i = 0; i < mPrintServiceList.size(); i++){
            PrintServiceListItem service = mPrintServiceList.get(i);
            String txt = String.format(Locale.getDefault(),"%s\r\n%s", service.getMachineName(), crackServiceUrl(service));
            arr[i] = txt;
        }

        return new AlertDialog.Builder(context)
                .setTitle("🖨请选择打印机")
                .setSingleChoiceItems(arr,
                        selectedIndex(),
                        listener);
    }

    static String crackServiceUrl(PrintServiceListItem printService) {
        if(printService==null) return null;
        String url = printService.getServiceUrl();
        if(TextUtils.isEmpty(url)) return null;
        if(!url.startsWith(WS)){
            url = WS + url;
            printService.setServiceUrl(url);
        }
        if(url.lastIndexOf(":")<3){
            url+=PORT;
            printService.setServiceUrl(url);
        }
        return url;
    }
}
