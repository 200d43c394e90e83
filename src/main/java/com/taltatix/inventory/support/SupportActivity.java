/*
 * Builds the support screen: a scrolling text view showing the app title and build, a fixed update
 * history and a device and Wi-Fi report, plus an options menu of maintenance actions. onCreate
 * inflates the binding, then initViews fills the text through showVersion, which calls history and
 * deviceInfo in turn. The menu handler routes each item id to one click method. Some of these
 * methods append more text to the same view; others clear stored settings, clean up log files or
 * open the log screen. All screen state lives in the binding, so the text is rebuilt from scratch
 * each time the activity is created.
 */
package com.taltatix.inventory.support;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.BuildConfig;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivitySupportBinding;
import com.taltatix.inventory.model.DeviceInfo;
import com.taltatix.inventory.model.WifiConnection;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.setting.LoginNames;
import com.taltatix.inventory.support.log.LogFiles;
import com.taltatix.inventory.support.log.SupportLogActivity;
import com.taltatix.inventory.util.DateTimeUtil;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

public class SupportActivity extends AppCompatActivity {
    private static final String TAG = "SupportActivity";

    private static final String TAB = "t";
    /**
     * Separators that shape the report text: FIELD_TAB goes between a label and its value,
     * COMMA_TAB between two values on one line, CRLF starts a new top-level line and CRLF_TAB
     * starts an indented sub-line.
     */
    private static final String COMMA_TAB = ",\t";
    private static final String FIELD_TAB = ":\t";
    private static final String CRLF = "\r\n";
    private static final String CRLF_TAB = "\r\n\t";

    /**
     * View binding for the layout; it is set in onCreate before initViews runs, and every method
     * that writes the version text reads it.
     */
    ActivitySupportBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before setContentView and initViews, which both use the binding's
        // views.
        mBinding = ActivitySupportBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initViews();
    }

    void initViews() {
        // requireNonNull throws a NullPointerException right here if the activity's theme supplies
        // no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true); // 标题栏显示返回箭头
        // Fills the text view once; later menu actions only append to it.
        showVersion();
        mBinding.version.setMovementMethod(ScrollingMovementMethod.getInstance()); // 版本信息滚动
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.support, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled id runs its action and then still falls through to the superclass call
        // below, whose result is returned; ids not listed here reach only the superclass.
        if (id == android.R.id.home) { /// 返回箭头
            finish(); // 结束活动，返回到之前活动
        } else if (id == R.id.clear_store_settings) {  /// 清门店
            clickClearStoreSettings();
        } else if (id == R.id.clear_login_names) { /// 清登录名历史
            clickClearLoginNames();
        } else if (id == R.id.show_all_options) { /// 显示所有编译选项
            clickShowAllOptions();
        } else if (id == R.id.access_api_by_ip) { /// 使用IP访问API服务
            clickAccessApiByIp();
        } else if (id == R.id.enable_json_central) { /// 打印所有JSON数据体
            clickEnableJson();
        } else if (id == R.id.view_log) { /// 查看日志文件
            clickViewLog();
        } else if (id == R.id.clear_log_files) { /// 清理日志文件
            clickLogFiles();
        }
        return super.onOptionsItemSelected(item);
    }

    public void clickLogFiles() {
        // Passes the application context and both flags as false to LogFiles.cleanup; nothing is
        // shown to the user afterwards.
        LogFiles.cleanup(getApplicationContext(), false, false);
    }

    public void clickViewLog() {
        // Opens the log viewer on top of this screen, so going back returns here.
        startActivity(new Intent(this, SupportLogActivity.class));
    }

    public void clickAccessApiByIp() {
        // The pattern accepts four dot-separated groups of one to three digits, and with find it
        // may sit anywhere in the string; groups are not range-checked, so a group such as 999
        // also matches.
        Pattern pattern = Pattern.compile("(\\d{1,3}\\.){3}\\d{1,3}");
        String url = "https://pda-api.example/api/";
        // The fixed URL is tested first. Only when it holds no dotted address does the code fall
        // back to the URL that CentralService currently uses, and url is replaced so the toast
        // names the URL that was tested.
        boolean useByHost = pattern.matcher("https://pda-api.example/api/").find(); // 是否已使用IP地址
        if (!useByHost) {
            url = CentralService.getInstance().getBaseUrl(); // 现在常规设置
            useByHost = pattern.matcher(url).find();
        }
        // When neither URL matches, nothing is shown and no setting is changed.
        if (useByHost) {
            Toast.makeText(this, "已使用IP访问" + CRLF + url, Toast.LENGTH_SHORT).show();
        }
    }

    void clickClearStoreSettings() {
        // Passes null as the store settings for this context; what that does to stored data is
        // decided by Global.setStoreSettings.
        Global.setStoreSettings(this, null);
        Toast.makeText(this, "本设备的门店设置已清空。" + CRLF +
                "下次登录或使用相关功能时，会从服务器重新获取本店设置。", Toast.LENGTH_LONG).show();
    }

    void clickClearLoginNames() {
        LoginNames.clear(this);
        Toast.makeText(this, "登录历史已清除", Toast.LENGTH_LONG).show();
    }

    public void clickShowAllOptions() {
        // Builds a block of label/value lines, each starting with CRLF and using FIELD_TAB between
        // label and value; the fixed text sits beside live values read from BuildConfig, the
        // running SDK level and the string resource.
        String allOptions = CRLF + "========" +
                CRLF + "所有编译选项：" +
                CRLF + "Application ID" + FIELD_TAB + "com.taltatix.inventory.debug" +
                CRLF + "BUILD_TYPE" + FIELD_TAB + "debug" +
                CRLF + "BUILD_TIMESTAMP" + FIELD_TAB + "2023-03-31 15:57:28" +
                CRLF + "VERSION_CODE" + FIELD_TAB + 263 +
                CRLF + "VERSION_NAME" + FIELD_TAB + "2.4.263" +
                CRLF + "Build.VERSION.SDK_INT" + FIELD_TAB + Build.VERSION.SDK_INT +
                CRLF +
                CRLF + "DEVELOP_FEATURE" + FIELD_TAB + BuildConfig.DEVELOP_FEATURE +
                CRLF + "USE_STUB_PICTURE" + FIELD_TAB + BuildConfig.USE_STUB_PICTURE +
                CRLF + "LOG_DUMP_JSON" + FIELD_TAB + BuildConfig.LOG_DUMP_JSON +
                CRLF + "HARDCODE_BYPASS" + FIELD_TAB + BuildConfig.HARDCODE_BYPASS +
                CRLF + "CENTRAL_SERVICE_LOOPBACK" + FIELD_TAB + BuildConfig.CENTRAL_SERVICE_LOOPBACK +
                CRLF + "CENTRAL_SERVICE_URL" + FIELD_TAB + "https://pda-api.example/api/" +
                CRLF + "BaiduLbsAK" + FIELD_TAB + "YOUR_BAIDU_LBS_AK" +
                CRLF + "R.string.baidu_lbs_ak" + FIELD_TAB + getString(R.string.baidu_lbs_ak) + CRLF;
        // The block is appended rather than set, so each tap adds another copy below what is
        // already shown.
        mBinding.version.append(allOptions);
        // Sets the vertical scroll offset to the view's height in pixels, which moves the text up
        // by one view height toward the appended block.
        mBinding.version.scrollTo(0, mBinding.version.getHeight());
    }

    void showVersion() {
        // The %d is formatted with the default locale. The result is the app name and package on
        // one line, then, after CRLF, the version name followed by the numeric code in the sn/
        // slot.
        String versionTitle = String.format(Locale.getDefault(), "%s %s" + CRLF + "版本：%s (sn/%d)",
                getString(R.string.app_name), "com.taltatix.inventory",
                "2.4.269", 269);
        // versionTitle fills the first %s and the build time string the second; a device line sits
        // between them, and a dashed rule follows.
        String versionInfo = String.format("%s" +
                        CRLF + "设备：UBX i6310T、DT40(partially)，东集 Q9C(partially)" +
                        CRLF + "Build: %s" +
                        CRLF + "--------------------" +
                        CRLF,
                versionTitle, "2023-06-06 07:48:05");
        // setText replaces anything already in the view, so it must come before the two appends;
        // on screen the order is title, history, then device report.
        mBinding.version.setText(versionInfo);
        mBinding.version.append(history());
        mBinding.version.append(CRLF + "-----------------------------" +
                CRLF + "设备信息" +
                CRLF + deviceInfo());
    }

    /**
     * Takes one DeviceInfo snapshot from Support plus its Wi-Fi part and writes one line per
     * field. The WIFI line carries the MAC and the IP joined by COMMA_TAB, and the Wi-Fi details
     * follow on lines indented by CRLF_TAB, for example a line for SSID that starts with a tab.
     */
    String deviceInfo() {
        StringBuilder info = new StringBuilder();
        DeviceInfo device = Support.getDiagonalDeviceInfo(this);
        WifiConnection wifi = device.getWifi();
        // StringBuilder.append writes each getter's value through String.valueOf, so a null value
        // shows as the text null instead of failing. RSSI gets a dBm suffix, and the last line
        // stamps the report with the current time from DateTimeUtil.
        info.append("Persist.SN" + FIELD_TAB).append(device.getSn())
                .append(CRLF + "Build.SERIAL" + FIELD_TAB).append(device.getSerial())
                .append(CRLF + "Build.MODEL" + FIELD_TAB).append(device.getModel())
                .append(CRLF + "Build.MANUFACTURE" + FIELD_TAB).append(device.getManufacture())
                .append(CRLF + "Build.ID" + FIELD_TAB).append(device.getBuildId())
                .append(CRLF + "Android_ID" + FIELD_TAB).append(device.getId())
                .append(CRLF + "IMEI" + FIELD_TAB).append(device.getImei())
                .append(CRLF + "WIFI" + FIELD_TAB).append(device.getMac()).append(COMMA_TAB).append(device.getIpAddress())
                .append(CRLF_TAB + "SSID" + FIELD_TAB).append(wifi.getSsid())
                .append(CRLF_TAB + "BSSID" + FIELD_TAB).append(wifi.getBssid())
                .append(CRLF_TAB + "IP v4" + FIELD_TAB).append(wifi.getIp())
                .append(CRLF_TAB + "DNS" + FIELD_TAB).append(wifi.getDns())
                .append(CRLF_TAB + "FQDN" + FIELD_TAB).append(wifi.getPasspointFqdn())
                .append(CRLF_TAB + "Provider" + FIELD_TAB).append(wifi.getPasspointProviderFriendlyName())
                .append(CRLF_TAB + "RSSI" + FIELD_TAB).append(wifi.getRssi()).append("dBm")
                .append(CRLF_TAB + "Security" + FIELD_TAB).append(wifi.getSecurityType())
                .append(CRLF_TAB + "Standard" + FIELD_TAB).append(wifi.getWifiStandard())
                .append(CRLF + "Now it's ").append(DateTimeUtil.nowSortableLocale())
        ;
        return info.toString();
    }

    public void clickEnableJson() {
    }

    /**
     * Returns a fixed text block that starts with CRLF, so it begins on its own line after the
     * version header; dashed rules separate release groups, and entries without a bracketed tag
     * continue the entry above them.
     */
    CharSequence history() {
        return CRLF + "-----------------------------" +
                CRLF + "更新历史" +
                CRLF + "-----------------------------" +
                CRLF + "[2023.03.01/2.4.260] 2.4 服务端检测设备支持。" +
                CRLF + "-----------------------------" +
                CRLF + "[2023.01.09/2.3.254] 2.3 逆向物流优化。" +
                CRLF + "[2022.12.13/2.3.246] 登录、考勤时间、盘点列表、人脸识别调整。" +
                CRLF + "[2022.12.06/2.3.245] 门店退库调整。" +
                CRLF + "[2022.12.02/2.3.244] 考勤备注。" +
                CRLF + "-----------------------------" +
                CRLF + "[2022.11.29/2.2.241] 东集设备Q9C添加支持。" +
                CRLF + "[2022.11.18/2.2.238] 特殊门店初盘完成签字确认结束。" +
                CRLF + "[2022.10.12/2.2.235] 更新百度地图AK。" +
                CRLF + "[2022.10.11/2.2.234] 仓库盘点效期完善。" +

                CRLF + "-----------------------------" +
                CRLF + "[2022.09.28/2.1.230] 仓库盘点增加效期。" +
                CRLF + "人脸识别设置权限调整。" +
                CRLF + "[2022.09.26/2.1.228] 门店设置带设备sn。" +
                CRLF + "[2022.09.23/2.1.227] 考勤添加WiFi接入点信息。" +
                CRLF + "门店盘点差异成本、成本价不可见。" +
                CRLF + "店长差异明细增加横屏显示。" +
                CRLF + "版本更新界面调整。" +

                CRLF + "[2022.05.19/2.1.221] 考勤记录添加备注。" +
                CRLF + "门店盘点初盘、复盘添加分部批号。" +
                CRLF + "门店复盘显示初盘数、差异数。" +
                CRLF + "修改复盘显示初盘数、差异数。" +

                CRLF + "-----------------------------" +
                CRLF + "[2022.02.13/2.0.214] FIX: 门店初盘分页列表。列表文本居中。" +
                CRLF + "[2022.01.20/2.0.212] 门店复盘结束可重新进入。初盘已盘分页列表。" +
                CRLF + "[2022.01.18/2.0.211] 部分盘未盘标签兼容。" +
                CRLF + "[2021.12.31/2.0.207] 《智慧门店》2.0。" +
                CRLF + "接口迁移。优化界面和适配。" +
                CRLF + "门店退货：封箱打印，选择打印机。" +
                CRLF + "仓库收退货：输入冷藏箱温度。" +
                CRLF + "门店收货验货：近效期警告。" +
                CRLF + "门店复盘修改数量：可扫条码调出商品。" +
                CRLF + "门店复盘已盘列表：不显示实时差异。" +
                CRLF + "门店盘点确认明细报表：显示盈亏和汇总。" +
                CRLF + "支持：AccessToken超时重登录。" +
                CRLF + "支持：自动更新。" +

                CRLF + "-----------------------------" +
                CRLF + "[2021.04.22/1.3.117] 《智慧门店》1.3正式版。二期扩展应用：考勤、采集、刷脸登录。" +
                CRLF + "[2021.04.01/1.2.94] 《智慧门店》1.2稳定版。" +
                CRLF + "[2021.03.12/1.2.86] 仓库上线。" +
                CRLF + "[2021.03.06/1.2.77🚩] 应用更名为《智慧门店》。" +
                CRLF + "[2021.01.06/1.0.26🚩/rc1] 门店实测初版rc1。" +
                CRLF;
    }
}
