/*
 * Keeps the app's session state in static fields (signed-in user, current store and warehouse,
 * inventory and capture tasks, executor names, access token and store settings) and mirrors each
 * into SharedPreferences so it survives a process restart. Most getters are lazy: when the field
 * is null they read the JSON copy through ProcPref, and several fall back to a placeholder so
 * callers never see null. Setters replace the field and write it back at once. setUser drives the
 * rest by resetting store and warehouse and deriving new ones from the user's functions. Store
 * settings live in their own preferences file, which clear leaves untouched.
 */
package com.taltatix.inventory.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.model.InventoryTaskModel;
import com.taltatix.inventory.model.PosMainTask;
import com.taltatix.inventory.model.StoreCaptureSubTaskModel;
import com.taltatix.inventory.model.StoreCaptureTaskBasicModel;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.StoreModel;
import com.taltatix.inventory.model.StoreSettingsModel;
import com.taltatix.inventory.model.UserFunctions;
import com.taltatix.inventory.model.UserModel;
import com.taltatix.inventory.model.WarehouseModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.util.DateTimeUtil;

import java.util.HashMap;
import java.util.Map;

public class Global {

    /**
     * User id of the placeholder built by notLoginUser; isLogin treats any user with this id as
     * signed out.
     */
    public static final String NOT_LOGIN = "0";

    /**
     * Null in these fields means not loaded yet: the matching getter reads ProcPref on first use
     * and caches the result here.
     */
    private static UserModel mUser;
    private static StoreModel mStore;
    /**
     * Basic info of the store inventory task and its chosen child task, saved under the StoreTask
     * and StoreChildTask keys.
     */
    private static StoreInventoryTaskBasicModel mStoreBasicTask;
    private static StoreChildTask mStoreChildTask;
    private static StoreSettingsModel mStoreSettings;
    /**
     * Time string saved with the store settings; getStoreSettings also uses its being non-null to
     * avoid re-reading the file when no settings exist.
     */
    private static String mStoreSettingsUpdateAt;

    private static WarehouseModel mWarehouse;
    private static WarehouseInventoryTaskBasicModel mWarehouseBasicTask;
    private static WarehouseChildTask mWarehouseChildTask;

    /**
     * Executor id mapped to user, loaded once from the Executors key and afterwards changed in
     * memory by putExecutor.
     */
    private static HashMap<String, UserModel> mExecutors;
    /**
     * Not persisted by this class; clear sets it to null.
     */
    public static InventoryTaskModel mTask;

    private static StoreCaptureTaskBasicModel mCaptureTask;
    private static StoreCaptureSubTaskModel mCaptureChildTask;

    private static String mAccessToken;
    /**
     * Wall-clock millis when the token was set, saved together with it.
     */
    private static long mAccessTokenAt;

    /**
     * JSON shape of the token saved under ACCESS_TOKEN; the explicit field names fix the keys as
     * token and at.
     */
    @JSONType
    private static class AccessToken {
        @JSONField(name = "token")
        private String token;
        @JSONField(name = "at")
        private long at;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getAt() {
            return at;
        }

        public void setAt(long at) {
            this.at = at;
        }
    }

    /**
     * Signs out by dropping every cached value, removing the authorization from CentralService and
     * emptying the proc preferences, so later getters fall back to placeholders. The storeSettings
     * file is a separate file, so getStoreSettings loads the same settings again after this.
     */
    public synchronized static void clear(Context context) {
        mTask = null;

        mUser = null;
        mExecutors = null;

        mStore = null;
        mStoreBasicTask = null;
        mStoreChildTask = null;
        mStoreSettings = null;
        mStoreSettingsUpdateAt = null;

        mWarehouse = null;
        mWarehouseBasicTask = null;
        mWarehouseChildTask = null;

        mAccessToken = null;
        mAccessTokenAt = 0;
        CentralService.getInstance(context).setAuthorization(null);

        ProcPref.clear(context);
    }

    /**
     * Lazily reads the saved token; when none is stored the field stays null and storage is read
     * again on the next call. Unlike the setter, this method is not synchronized.
     */
    public static String getAccessToken(Context context) {
        if (mAccessToken == null) {
            AccessToken _accessToken = ProcPref.get(context, "ACCESS_TOKEN", AccessToken.class);
            if (_accessToken != null) {
                mAccessToken = _accessToken.token;
                mAccessTokenAt = _accessToken.at;
            } else {
                mAccessToken = null;
                mAccessTokenAt = 0;
            }
        }
        return mAccessToken;
    }

    /**
     * Updates memory, the CentralService bearer header and storage in one locked step, stamping
     * the current time.
     */
    public synchronized static void setAccessToken(Context context, String accessToken) {
        mAccessToken = accessToken;
        mAccessTokenAt = System.currentTimeMillis();

        AccessToken _accessToken = new AccessToken();
        _accessToken.setToken(mAccessToken);
        _accessToken.setAt(mAccessTokenAt);
        CentralService.getInstance(context).setAuthorization("bearer " + mAccessToken);
        ProcPref.set(context, "ACCESS_TOKEN", _accessToken);
    }

    /**
     * Also false for a stored user whose id equals NOT_LOGIN.
     */
    public static boolean isLogin(Context context) {
        return !NOT_LOGIN.equals(getUserId(context));
    }

    /**
     * Never returns null: with nothing stored it caches the placeholder from notLoginUser, which
     * is not written back to storage.
     */
    public synchronized static UserModel getUser(Context context) {
        if (mUser == null) {
            mUser = ProcPref.get(context, "User", UserModel.class);
        }
        if (mUser == null) {
            mUser = notLoginUser();
        }
        return mUser;
    }

    /**
     * Gives 0 when the id cannot be parsed, for example when it is non-numeric, null or too large
     * for int; the placeholder's id also parses to 0.
     */
    public synchronized static int getIntUserId(Context context) {
        try {
            return Integer.parseInt(getUser(context).getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public synchronized static String getUserId(Context context) {
        return getUser(context).getUserId();
    }

    public synchronized static String getUserName(Context context) {
        return getUser(context).getUserName();
    }

    public synchronized static UserFunctions getUserFunctions(Context context) {
        return getUser(context).getFunctions();
    }

    /**
     * Saves the user first, null included, then clears store and warehouse so nothing chosen for a
     * previous user remains.
     */
    public synchronized static void setUser(Context context, UserModel user) {
        mUser = user;
        ProcPref.set(context, "User", mUser); // 保存

        // setting store & warehouse
        setStore(context, null);
        setWarehouse(context, null);

        if (user == null) {
            // Storage keeps the null, but memory gets the placeholder, so getUser still returns a
            // usable object.
            mUser = notLoginUser(); // cancel login
            return;
        }

        UserFunctions f = user.getFunctions();
        if (f != null) {
            // A store function picks the current store together with its POS service URL.
            if (f.getStore() != null) {
                final UserFunctions.StoreFunction s = f.getStore();
                StoreModel sm = new StoreModel();
                sm.setNo(s.getStoreNo());
                sm.setName(s.getStoreName());
                sm.setPosServiceUrl(s.getPosService());
                setStore(context, sm);
            }
            // When both store and storeManager are present this branch runs last, so the manager's
            // store replaces the one saved just above.
            if (f.getStoreManager() != null) {
                final UserFunctions.StoreFunction s = f.getStoreManager();
                StoreModel sm = new StoreModel();
                sm.setNo(s.getStoreNo());
                sm.setName(s.getStoreName());
                if (TextUtils.isEmpty(sm.getPosServiceUrl()))
                    sm.setPosServiceUrl(s.getPosService());
                setStore(context, sm);
            }
            // A warehouse function wins; otherwise driver, then warehouseReturn, decide through
            // warehouseFromFunctions. With none of them the warehouse saved as null above remains.
            if (f.getWarehouse() != null) {
                WarehouseModel wh = new WarehouseModel();
                wh.setNo(f.getWarehouse().getWarehouseNo());
                wh.setName(f.getWarehouse().getWarehouseName());
                setWarehouse(context, wh);
            } else {
                // mUser is the same object as user at this point, so its functions are the
                // non-null f checked above.
                WarehouseModel w = warehouseFromFunctions(mUser.getFunctions());
                if (w != null) {
                    setWarehouse(context, w);
                }
            }
        }
    }

    public static boolean isStoreUser(Context context) {
        UserFunctions f = getUserFunctions(context);
        return f != null && (f.getStore() != null || f.getStoreManager() != null);
    }

    public static boolean isWarehouseUser(Context context) {
        UserFunctions f = getUserFunctions(context);
        return f != null && (f.getWarehouse() != null || f.getWarehouseReturn() != null || f.getDriver() != null);
    }

    /**
     * Driver is checked before warehouseReturn, and null comes back when neither exists; f itself
     * must not be null.
     */
    static WarehouseModel warehouseFromFunctions(UserFunctions f) {
        UserFunctions.WarehouseFunction w = f.getDriver();
        if (w == null) {
            w = f.getWarehouseReturn();
            if (w == null)
                return null;
        }
        WarehouseModel wh = new WarehouseModel();
        wh.setNo(w.getWarehouseNo());
        wh.setName(w.getWarehouseName());
        return wh;
    }

    // 未登录用户
    static UserModel notLoginUser() {
        // Placeholder used whenever no user is stored; its functions object is non-null so callers
        // can query it without a null check.
        final UserModel u = new UserModel();
        u.setUserId(NOT_LOGIN);
        u.setName("");
        u.setUserType("0");
        u.setUserName("N/A");
        u.setFunctions(new UserFunctions());
        return u;
    }

    // 门店
    public synchronized static StoreModel getStore(Context context) {
        // Like getUser this never returns null: with nothing stored it caches a store with empty
        // number and name, without saving it.
        if (mStore == null) {
            mStore = ProcPref.get(context, "Store", StoreModel.class);
        }
        if (mStore == null) {
            mStore = new StoreModel();
            mStore.setNo("");
            mStore.setName("");
        }
        return mStore;
    }

    /**
     * 根据盘点任务设置当前门店
     */
    public synchronized static void setTaskedStore(Context context, StoreInventoryTaskBasicModel stb) {
        // This local name shadows the static field; the field is updated through setStore, which
        // also saves it.
        StoreModel mStore = new StoreModel();
        mStore.setNo(stb.getStoreNo());
        mStore.setName(stb.getStoreName());
        mStore.setGroupCode(stb.getGroupCode());

        setStore(context, mStore);
    }

    public synchronized static void setStore(Context context, StoreModel store) {
        mStore = store;
        ProcPref.set(context, "Store", mStore); // 保存
    }

    public static String getStoreNo(Context context) {
        StoreModel s = getStore(context);
        return (s != null) ? s.getNo() : null;
    }

    // 门店盘点任务基本信息
    public static StoreInventoryTaskBasicModel getStoreTask(Context context) {
        // Returns null when no task was saved, and storage is checked again on every such call.
        if (mStoreBasicTask == null) {
            mStoreBasicTask = ProcPref.get(context, "StoreTask", StoreInventoryTaskBasicModel.class);
        }
        return mStoreBasicTask;
    }

    public synchronized static void putStoreTask(Context context, StoreInventoryTaskBasicModel task) {
        mStoreBasicTask = task;
        ProcPref.set(context, "StoreTask", mStoreBasicTask); // 保存
    }

    public synchronized static String getStoreTaskNo(Context context) {
        StoreInventoryTaskBasicModel t = getStoreTask(context);
        return (t!=null) ? t.getNo() : null;
    }

    /**
     * @param context
     * @return null or child-task-id
     */
    public synchronized static String getStoreChildTaskId(Context context) {
        StoreChildTask t = getStoreChildTask(context);
        return (t!=null) ? t.getId() : null;
    }

    public synchronized static StoreChildTask getStoreChildTask(Context context) {
        if (mStoreChildTask == null) {
            mStoreChildTask = ProcPref.get(context, "StoreChildTask", StoreChildTask.class);
        }
        return mStoreChildTask;
    }
    public synchronized static void putStoreChildTask(Context context, StoreChildTask task) {
        mStoreChildTask = task;
        ProcPref.set(context, "StoreChildTask", mStoreChildTask); // 保存
    }

    // 货存采集任务基本信息
    public static StoreCaptureTaskBasicModel getCaptureTask(Context context) {
        // Same lazy load as the store task under the CaptureTask key, but this getter is not
        // synchronized.
        if (mCaptureTask == null) {
            mCaptureTask = ProcPref.get(context, "CaptureTask", StoreCaptureTaskBasicModel.class);
        }
        return mCaptureTask;
    }

    public synchronized static void putCaptureTask(Context context, StoreCaptureTaskBasicModel task) {
        mCaptureTask = task;
        ProcPref.set(context, "CaptureTask", mCaptureTask); // 保存
    }

    // 货存采集子任务
    public synchronized static StoreCaptureSubTaskModel getCaptureChildTask(Context context) {
        if (mCaptureChildTask == null) {
            mCaptureChildTask = ProcPref.get(context, "CaptureChildTask", StoreCaptureSubTaskModel.class);
        }
        return mCaptureChildTask;
    }

    public synchronized static void putCaptureChildTask(Context context, StoreCaptureSubTaskModel task) {
        mCaptureChildTask = task;
        ProcPref.set(context, "CaptureChildTask", mCaptureChildTask); // 保存
    }

    ////////// 仓库 //////////////////////////////////////////////

    public synchronized static WarehouseModel getWarehouse(Context context) {
        // Falls back to an unsaved warehouse with empty number and name, so getWarehouseNoAndName
        // reads it without null checks.
        if (mWarehouse == null) {
            mWarehouse = ProcPref.get(context, "Warehouse", WarehouseModel.class);
        }
        if (mWarehouse == null) {
            mWarehouse = new WarehouseModel();
            mWarehouse.setNo("");
            mWarehouse.setName("");
        }
        return mWarehouse;
    }

    public static String getWarehouseNoAndName(Context context) {
        WarehouseModel warehouse = getWarehouse(context);
        // An empty number means no warehouse is chosen; number W01 with name North would give
        // W01-North.
        if (TextUtils.isEmpty(warehouse.getNo()))
            return "";
        return String.format("%s-%s", warehouse.getNo(), warehouse.getName());
    }

    public synchronized static void setWarehouse(Context context, WarehouseModel warehouse) {
        mWarehouse = warehouse;
        ProcPref.set(context, "Warehouse", mWarehouse);
    }

    public static WarehouseInventoryTaskBasicModel getWarehouseTask(Context context) {
        if (mWarehouseBasicTask == null) {
            mWarehouseBasicTask = ProcPref.get(context, "WarehouseTask", WarehouseInventoryTaskBasicModel.class);
        }
        return mWarehouseBasicTask;
    }

    public synchronized static void putWarehouseTask(Context context, WarehouseInventoryTaskBasicModel task) {
        mWarehouseBasicTask = task;
        ProcPref.set(context,"WarehouseTask", mWarehouseBasicTask);
    }

    public synchronized static String getWarehouseTaskNo(Context context) {
        WarehouseInventoryTaskBasicModel t = getWarehouseTask(context);
        return (t!= null) ? t.getNo() : null;
    }

    /**
     * @param context
     * @return null or child-task-id
     */
    public synchronized static String getWarehouseChildTaskId(Context context) {
        WarehouseChildTask t = getWarehouseChildTask(context);
        return (t!=null) ? t.getId() : null;
    }

    public synchronized static WarehouseChildTask getWarehouseChildTask(Context context) {
        if (mWarehouseChildTask == null) {
            mWarehouseChildTask = ProcPref.get(context, "WarehouseChildTask", WarehouseChildTask.class);
        }
        return mWarehouseChildTask;
    }
    public synchronized static void putWarehouseChildTask(Context context, WarehouseChildTask task) {
        mWarehouseChildTask = task;
        ProcPref.set(context, "WarehouseChildTask", mWarehouseChildTask); // 保存
    }

    // 执行人 //////////////////////////////////////////////

    private static class JsonHashMap_String_UserModel extends HashMap<String, UserModel> {}

    /**
     * The JsonHashMap subclass keeps the String and UserModel type arguments at runtime, which
     * plain HashMap.class loses to erasure, so fastjson can build UserModel values. Nothing stored
     * yields an empty map.
     */
    public static synchronized HashMap<String, UserModel> getExecutorsMap(Context context) {
        if (mExecutors == null) {
            mExecutors = ProcPref.get(context, "Executors", JsonHashMap_String_UserModel.class);
            if (mExecutors == null)
                mExecutors = new HashMap<>();
        }
        return mExecutors;
    }

    public static synchronized void putExecutor(Context context, UserModel user) {
        HashMap<String, UserModel> mExecutors = getExecutorsMap(context);
        // The put is skipped only when an entry with the same user name and display name exists;
        // any difference replaces the entry.
        if (mExecutors.containsKey(user.getUserId())) {
            final UserModel u0 = mExecutors.get(user.getUserId());
            if (TextUtils.equals(u0.getUserName(), user.getUserName()) && TextUtils.equals(u0.getName(), user.getName())) {
                return;
            }
        }
        mExecutors.put(user.getUserId(), user);
    }

    public static synchronized void putExecutor(Context context, String userId, String userName, String name) {
        HashMap<String, UserModel> mExecutors = getExecutorsMap(context);
        UserModel u;
        if (mExecutors.containsKey(userId)) {
            u = mExecutors.get(userId);
            if (TextUtils.equals(u.getUserName(), userName) && TextUtils.equals(u.getName(), name)) {
                return;
            }
        }
        // Same rule as the other overload, but a fresh UserModel is built from the three strings.
        u = new UserModel();
        u.setUserId(userId);
        u.setUserName(userName);
        u.setName(name);
        mExecutors.put(userId, u);
    }

    public synchronized static UserModel getExecutor(Context context, String executorId) {
        Map<String, UserModel> m = getExecutorsMap(context);
        UserModel u;
        if (m.containsKey(executorId)) {
            u = m.get(executorId);
            if (u != null) return u;
        }
        // Unknown ids, or ids mapped to null, get a fallback user whose id, user name and name are
        // all the id, so id 42 shows as 42. It goes into the map directly, so the following
        // putExecutor finds equal names and returns without a change.
        u = new UserModel();
        u.setUserId(executorId);
        u.setUserName(executorId);
        u.setName(executorId);
        m.put(executorId, u);

        putExecutor(context, u);
        return u;
    }

    /**
     * Registers the executor of each child task with its user name and real name; a null task or
     * null child list does nothing.
     */
    public synchronized static void updateExecutors(Context context, PosMainTask mt) {
        if (mt == null || mt.getChildTasks() == null)
            return;
        for (StoreChildTask tt : mt.getChildTasks()) {
            putExecutor(context, tt.getExecutorId(), tt.getUserName(), tt.getRealName());
        }
    }

    /**
     * Separate file holding the keys current (settings JSON) and updateAt; ProcPref.clear does not
     * touch it.
     */
    private final static String StoreSettingPreferences = "storeSettings";
    private static SharedPreferences getStoreSettingsPreferences(Context context) {
        return context.getSharedPreferences(StoreSettingPreferences, Context.MODE_PRIVATE);
    }

    /**
     * True only when settings exist and their store has a non-empty number; the second branch
     * triggers the load first.
     */
    public static synchronized boolean hasStoreSetting(Context context) {
        if (mStoreSettings != null) {
            return mStoreSettings.getStoreModel() != null && !TextUtils.isEmpty(mStoreSettings.getStoreModel().getNo());
        }
        if (getStoreSettings(context) == null) // try
            return false;

        return mStoreSettings.getStoreModel() != null && !TextUtils.isEmpty(mStoreSettings.getStoreModel().getNo());
    }

    /**
     * Null when no settings or no store model are saved; otherwise the store model's POS service
     * URL.
     */
    public static synchronized String getStorePosServiceSetting(Context context) {
        StoreSettingsModel s = getStoreSettings(context);
        if (s != null && s.getStoreModel() != null) {
            return s.getStoreModel().getPosServiceUrl();
        }
        return null;
    }

    /**
     * The file is read at most once per cleared state: when no JSON is saved, updateAt is set to
     * the current time from DateTimeUtil, so later calls return null from memory until
     * setStoreSettings or clear resets the fields.
     */
    public static synchronized StoreSettingsModel getStoreSettings(Context context) {
        if (mStoreSettings == null && mStoreSettingsUpdateAt == null)
        {
            SharedPreferences preferences = getStoreSettingsPreferences(context);
            String json = preferences.getString("current", null);
            mStoreSettingsUpdateAt = preferences.getString("updateAt", null);
            if (!TextUtils.isEmpty(json)) {
                mStoreSettings = JSON.parseObject(json, StoreSettingsModel.class);
                return mStoreSettings;
            }
            mStoreSettingsUpdateAt = DateTimeUtil.nowSortableLocale();
            return null;
        }
        return mStoreSettings;
    }

    /**
     * Null removes both keys; otherwise the JSON is saved with the current time. The in-memory
     * update time is not changed here.
     */
    public static synchronized StoreSettingsModel setStoreSettings(Context context, StoreSettingsModel settings) {
        mStoreSettings = settings;
        if (mStoreSettings == null) {
            getStoreSettingsPreferences(context).edit().clear().apply();
        } else {
            getStoreSettingsPreferences(context).edit()
                    .putString("current", JSON.toJSONString(settings))
                    .putString("updateAt", DateTimeUtil.nowSortableLocale())
                    .apply();
        }
        return mStoreSettings;
    }
}
