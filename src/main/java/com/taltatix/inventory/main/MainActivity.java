/*
 * Shows a grid of work screens filtered by the signed-in user's functions and keeps it in step
 * with login and logout. onCreate sets up logging, the device check and the unauthorized callback.
 * initViews then records every cell with its home grid and its screen, and showUser moves each
 * cell either to that grid or to the hidden grid. Login, logout and an unauthorized reply all end
 * in showUser, so the grids are rebuilt from Global each time. mHomeGrids must be filled before
 * showUser first runs, because afterwards a cell's parent may be the hidden grid.
 */
package com.taltatix.inventory.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityMainBinding;
import com.taltatix.inventory.databinding.PopupMainUserPortraitBinding;
import com.taltatix.inventory.main.login.ChangePasswordActivity;
import com.taltatix.inventory.model.UserFunctions;
import com.taltatix.inventory.model.UserModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.support.SupportActivity;
import com.taltatix.inventory.support.SupportDevice;
import com.taltatix.inventory.support.log.LogOptions;
import com.taltatix.inventory.ui.RequestCodes;
import com.taltatix.inventory.ui.distribution.reverse.ReverseTaskListActivity;
import com.taltatix.inventory.ui.store.capture.CaptureTaskListActivity;
import com.taltatix.inventory.ui.store.clerk.StaticInventory_TaskListActivity;
import com.taltatix.inventory.ui.store.clerk.StoreInventory_TaskListActivity;
import com.taltatix.inventory.ui.store.clerk.StoreShift_TaskListActivity;
import com.taltatix.inventory.ui.store.driver.activity.DriverIndexActivity;
import com.taltatix.inventory.ui.store.finance.StoreFinance_TaskListActivity;
import com.taltatix.inventory.ui.store.manager.StoreManager_CreatePartialTaskActivity;
import com.taltatix.inventory.ui.store.manager.StoreManager_TaskListActivity;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptIndexActivity;
import com.taltatix.inventory.ui.store.warehouse.activity.WarehouseIndexActivity;
import com.taltatix.inventory.ui.takeover.Takeover_TaskListActivity;
import com.taltatix.inventory.ui.warehouse.Warehouse_TaskListActivity;
import com.taltatix.inventory.ui.warehouse.finance.WarehouseSelective_AisleScanActivity;
import com.taltatix.inventory.wise.attendance.AttendanceActivity;
import com.taltatix.inventory.wise.attendance.SetFaceActivity;
import com.taltatix.inventory.wise.collect.CollectIdCardActivity;
import com.taltatix.inventory.wise.collect.CollectPrescriptionActivity;
import com.taltatix.inventory.wise.setting.SettingStoreActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The main grid. Each cell opens its screen and is shown only to a user whose functions include
 * it; the cells a user lacks go to the hidden grid. Without a signed-in user it opens the login.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    ActivityMainBinding mBinding;
    /** The grid each function cell belongs to, and the screen it opens. */
    final Map<View, GridLayout> mHomeGrids = new LinkedHashMap<>();
    final Map<View, Class<? extends Activity>> mScreens = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogOptions.onStartup(this);
        // An unsupported device is not stopped here; the online check is left pending with
        // SupportDevice.
        if (!SupportDevice.isSupported(this)) {
            SupportDevice.pendOnlineCheck(this);
        }
        // The only call here that gives CentralService a context. The callback may come from
        // another thread, so the clear, redraw and login run through runOnUiThread.
        CentralService.getInstance(this).setUnauthorizedCallback(() -> runOnUiThread(() -> {
            Global.clear(this);
            showUser();
            startLogin();
        }));

        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initViews();
        showUser();

        // The login opens only when nothing is stored; a stored session goes straight to the grid.
        if (!Global.isLogin(this)) {
            startLogin();
        }
        // The three permissions are requested on every creation. No result handler for them is
        // defined in this class.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},
                RequestCodes.RequestPermissions);
    }

    void initViews() {
        mBinding.version.setText("2.4.269");
        mBinding.portraitIcon.setOnClickListener(v -> showPortrait());
        // Tapping the header opens the login only when nobody is signed in; otherwise the tap does
        // nothing.
        mBinding.login.setOnClickListener(v -> {
            if (!Global.isLogin(this)) {
                startLogin();
            }
        });

        cell(mBinding.cellStoreInventory, StoreInventory_TaskListActivity.class);
        cell(mBinding.cellStaticInventory, StaticInventory_TaskListActivity.class);
        cell(mBinding.cellStoreShift, StoreShift_TaskListActivity.class);
        cell(mBinding.cellReceiptGoods, ReceiptIndexActivity.class);
        cell(mBinding.cellReturnGoods, ReverseTaskListActivity.class);
        cell(mBinding.cellCaptureTake, CaptureTaskListActivity.class);
        cell(mBinding.cellManagerCommit, StoreManager_TaskListActivity.class);
        cell(mBinding.cellManagerCreateTask, StoreManager_CreatePartialTaskActivity.class);
        cell(mBinding.cellWiseStoreSetting, SettingStoreActivity.class);
        cell(mBinding.cellSelectiveExamination, StoreFinance_TaskListActivity.class);
        cell(mBinding.cellWarehouseInventory, Warehouse_TaskListActivity.class);
        cell(mBinding.cellWarehouseSelectiveExamination, WarehouseSelective_AisleScanActivity.class);
        cell(mBinding.cellTakeoverInventory, Takeover_TaskListActivity.class);
        cell(mBinding.cellDriverTake, DriverIndexActivity.class);
        cell(mBinding.cellWarehouseReceipt, WarehouseIndexActivity.class);
        cell(mBinding.cellWiseAttendance, AttendanceActivity.class);
        cell(mBinding.cellWiseCollectIdCard, CollectIdCardActivity.class);
        cell(mBinding.cellWiseCollectPrescription, CollectPrescriptionActivity.class);
    }

    /** A cell whose screen is null is not joined yet, and stays hidden. */
    void cell(View cell, Class<? extends Activity> screen) {
        // The parent is taken from the layout before showUser has moved anything, so it is the
        // cell's home grid. Calling cell after showUser could record the hidden grid instead.
        mHomeGrids.put(cell, (GridLayout) cell.getParent());
        // Without a screen the cell gets no click listener. Because allowed needs mScreens to hold
        // it, such a cell always lands in the hidden grid.
        if (screen != null) {
            mScreens.put(cell, screen);
            // The screen is looked up at click time from mScreens, keyed by the clicked view.
            cell.setOnClickListener(v -> startActivityForResult(new Intent(this, mScreens.get(v)), requestCode(v)));
        }
    }

    int requestCode(View cell) {
        // The three clerk task lists, the manager list and the warehouse list get their own codes,
        // and every other cell shares RequestCodes.Main. onActivityResult acts only on the Login
        // code, so these results are not handled here.
        if (cell == mBinding.cellStoreInventory || cell == mBinding.cellStaticInventory || cell == mBinding.cellStoreShift) {
            return RequestCodes.StoreTaskList;
        } else if (cell == mBinding.cellManagerCommit) {
            return RequestCodes.ManagerTaskList;
        } else if (cell == mBinding.cellWarehouseInventory) {
            return RequestCodes.WarehouseTaskList;
        }
        return RequestCodes.Main;
    }

    /** Whether the user's functions include the function that the cell stands for. */
    boolean allowed(View cell, @NonNull UserFunctions f) {
        final int id = cell.getId();
        // A cell with no screen is never allowed, whatever the user's functions.
        if (!mScreens.containsKey(cell)) {
            return false;
        } else if (id == R.id.cell_store_inventory || id == R.id.cell_static_inventory || id == R.id.cell_store_shift
                || id == R.id.cell_receipt_goods || id == R.id.cell_return_goods || id == R.id.cell_capture_take
                || id == R.id.cell_wise_collect_id_card || id == R.id.cell_wise_collect_prescription || id == R.id.cell_wise_attendance) {
            // Each group of cells is allowed when the matching part of UserFunctions is non-null.
            // For example, a user whose functions have only getStore() set sees the store
            // inventory cell, while the driver cell goes to the hidden grid.
            return f.getStore() != null;
        } else if (id == R.id.cell_manager_commit || id == R.id.cell_manager_create_task || id == R.id.cell_wise_store_setting) {
            return f.getStoreManager() != null;
        } else if (id == R.id.cell_selective_examination) {
            return f.getExamination() != null;
        } else if (id == R.id.cell_warehouse_inventory || id == R.id.cell_warehouse_selective_examination) {
            return f.getWarehouse() != null;
        } else if (id == R.id.cell_takeover_inventory) {
            return f.getTakeover() != null;
        } else if (id == R.id.cell_driver_take) {
            return f.getDriver() != null;
        } else if (id == R.id.cell_warehouse_receipt) {
            return f.getWarehouseReturn() != null;
        }
        // An id matching none of the groups is treated as not allowed.
        return false;
    }

    /** Shows the user in the header and moves each cell to its grid or to the hidden one. */
    void showUser() {
        final boolean login = Global.isLogin(this);
        final UserModel user = Global.getUser(this);
        // A signed-in user shows as "name（user name）"; otherwise the header asks the user to log
        // in.
        mBinding.login.setText(login ? String.format("%s（%s）", user.getName(), user.getUserName()) : "请登录");

        // Missing functions become an empty UserFunctions, which allowed then reads as no access.
        UserFunctions f = user.getFunctions() != null ? user.getFunctions() : new UserFunctions();
        // Every cell is detached first, because a view that still has a parent cannot be added to
        // another group.
        for (View cell : mHomeGrids.keySet()) {
            ((ViewGroup) cell.getParent()).removeView(cell);
        }
        // mHomeGrids is a LinkedHashMap, so cells are re-added in the order cell was called and
        // keep that order inside each grid. When nobody is signed in, every cell goes to the
        // hidden grid.
        for (Map.Entry<View, GridLayout> entry : mHomeGrids.entrySet()) {
            View cell = entry.getKey();
            (login && allowed(cell, f) ? entry.getValue() : mBinding.gridHidden).addView(cell);
        }
    }

    void startLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), RequestCodes.Login);
    }

    void showPortrait() {
        // Nothing is shown when nobody is signed in.
        if (!Global.isLogin(this)) {
            return;
        }
        final UserModel user = Global.getUser(this);
        PopupMainUserPortraitBinding popup = PopupMainUserPortraitBinding.inflate(getLayoutInflater());
        popup.name.setText(user.getName());
        popup.username.setText(user.getUserName());
        // The set-face button appears only for users that SetFaceActivity.canSet accepts.
        popup.setFace.setVisibility(SetFaceActivity.canSet(user) ? View.VISIBLE : View.GONE);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(popup.getRoot()).create();
        popup.setFace.setOnClickListener(v -> {
            // The dialog is dismissed before the face screen starts, so it is not left open behind
            // it.
            dialog.dismiss();
            startActivity(new Intent(this, SetFaceActivity.class));
        });
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.logout) {
            // The task takes the user id first and the user name second, matching strings[0] and
            // strings[1] in doInBackground.
            new LogoutAsyncTask().execute(Global.getUserId(this), Global.getUserName(this));
            return true;
        } else if (id == R.id.change_password) {
            startActivityForResult(new Intent(this, ChangePasswordActivity.class), RequestCodes.ChangePassword);
            return true;
        } else if (id == R.id.support) {
            startActivityForResult(new Intent(this, SupportActivity.class), RequestCodes.Support);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.Login) {
            if (resultCode == Activity.RESULT_OK) {
                // A completed login redraws the grid for the new user.
                showUser();
            } else if (!Global.isLogin(this)) {
                // A login left without signing in closes the main screen too, since there is no
                // grid to show without a user.
                finish();
            }
        }
    }

    void onLoggedOut() {
        // Runs once the logout request returns, whatever its reply. It goes through the same
        // clear, redraw and login steps as the unauthorized callback.
        Global.clear(this);
        showUser();
        startLogin();
    }

    private class LogoutAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            // The server's reply is ignored; onPostExecute clears the local session either way.
            CentralService.getInstance().logout(strings[0], strings[1]);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            onLoggedOut();
        }
    }
}
