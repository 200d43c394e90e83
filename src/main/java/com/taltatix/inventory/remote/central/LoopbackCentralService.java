/*
 * Answers each overridden CentralService call with canned model objects built in memory, so the
 * app can run with no server behind it. Every method first calls randomDelay(), which sleeps the
 * calling thread for a random span and returns this instance. The method then wraps its data with
 * makeResp, which gives error code 0, or with probability, which chooses between two deferred
 * builders. The nested helpers egUsers and egWarehouse build the user, batch, product and location
 * models. Request arguments mostly go unread, and no state is kept between calls, so repeating a
 * call gives fresh objects with the same fixed content, apart from the values drawn at random.
 */
package com.taltatix.inventory.remote.central;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.model.AppVersionResponse;
import com.taltatix.inventory.model.SignatureModel;
import com.taltatix.inventory.model.StoreChildTaskProgress;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.StoreModel;
import com.taltatix.inventory.model.StoreSettingsModel;
import com.taltatix.inventory.model.StoreTaskParameters;
import com.taltatix.inventory.model.UserFunctions;
import com.taltatix.inventory.remote.central.model.CreatePartialTaskParams;
import com.taltatix.inventory.remote.central.model.LoginByFaceParams;
import com.taltatix.inventory.remote.central.model.LoginParams;
import com.taltatix.inventory.remote.central.model.LoginUserModel;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.warehouse.model.WarehouseBatchNo;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryItem;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryItemR1;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseLocationBatchStock;
import com.taltatix.inventory.ui.warehouse.model.WarehouseLocationDetail;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProductInfo;
import com.taltatix.inventory.ui.warehouse.model.WarehouseStockDiff;
import com.taltatix.inventory.ui.warehouse.model.WarehouseTaskAisle;
import com.taltatix.inventory.util.DateTimeUtil;
import com.taltatix.inventory.wise.attendance.model.AttendanceModel;
import com.taltatix.inventory.wise.attendance.model.AttendanceRecord;
import com.taltatix.inventory.wise.attendance.model.RecognitionModel;
import com.taltatix.inventory.wise.attendance.model.RecognitionRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Has no instance fields, and each call creates its own lists, models and Random. Concurrent calls
 * therefore share nothing except the blocking sleep, which each runs on its own thread.
 */
class LoopbackCentralService extends CentralService {
    /**
     * Ignores verName and returns a success entity whose data is null, after the usual random
     * delay.
     */
    @Override
   public ResponseEntity<AppVersionResponse> getLatestVersion(String verName) {
        return randomDelay().makeResp(null);
    }

    /**
     * Builds the user from the user name alone and never reads any other field of loginParams, so
     * any password is accepted. The user name must be non-null, because it is upper-cased before
     * the match.
     */
    @Override
    public ResponseEntity<LoginUserModel> login(LoginParams loginParams) {
        // known user names map to canned users, anything else logs in as store manager
        LoginUserModel user;
        // Upper-casing makes the match case-insensitive, so "cowboy", "Cowboy" and "COWBOY" all
        // reach the first case. String.toUpperCase() uses the default locale, and some locales
        // change how letters are upper-cased.
        switch (loginParams.getUsername().toUpperCase()) {
            case "COWBOY":
                // The stored user name is the literal "COWBOY" whatever casing was typed, not the
                // caller's input.
                user = egUsers.warehouseClerk("1234573353", "COWBOY", "王五");
                break;
            case "ZHANGSAN":
                // Stores the lower-case literal, so a login typed as "ZhangSan" or "ZHANGSAN"
                // yields userName "zhangsan".
                user = egUsers.warehouseClerk("1234573352", "zhangsan", "张三");
                break;
            case "JT0004":
                // The user type is "32", and egUsers.audit also attaches a driver function
                // section.
                user = egUsers.audit("1234573349", "JT0004", "李四");
                break;
            default:// 门店 C999
                // Unlike the named cases, this passes the user name through exactly as typed. The
                // id "456" is the same one loginByFace maps to a store manager, so both login
                // paths give an equivalent manager.
                user = egUsers.storeManager("456", loginParams.getUsername(), "赵六");
                break;
        }
        // The user is only wrapped after the delay, so the session token the caller receives is
        // the fixed one set in egUsers.user.
        return randomDelay().makeResp(user);
    }

    /**
     * Static factories for canned LoginUserModel instances. Each role builder starts from user()
     * and attaches only the UserFunctions sections that role needs, leaving the other sections
     * unset.
     */
    static class egUsers {
        /**
         * Used as the POS service address for both store sections set up by storeUser and
         * storeManager.
         */
        static final String defaultIp = "172.19.1.46";

        /**
         * Base builder that every role factory calls first. It sets the fixed access token and the
         * given identity and type, and always attaches an empty UserFunctions.
         */
        public static LoginUserModel user(String userId, String userName, String name, String userType) {
            LoginUserModel user = new LoginUserModel();
            user.setAccessToken("LOOPBACK");
            user.setUserId(userId);
            user.setUserName(userName);
            user.setName(name);
            user.setUserType(userType);
            // An empty UserFunctions is attached here so the role builders can call getFunctions()
            // and set their sections without a null check.
            user.setFunctions(new UserFunctions());
            return user;
        }

        /**
         * Store staff get user type "1" and a store section for store C999 that points at
         * defaultIp.
         */
        public static LoginUserModel storeUser(String userId, String userName, String name) {
            LoginUserModel user = user(userId, userName, name, "1");
            UserFunctions functions = user.getFunctions();
            functions.setStore(new UserFunctions.StoreFunction());
            functions.getStore().setStoreNo("C999");
            functions.getStore().setStoreName("C999门店");
            functions.getStore().setPosService(defaultIp);
            return user;
        }

        /**
         * Starts from storeUser and then replaces both the type and the store section.
         */
        static LoginUserModel storeManager(String userId, String userName, String name) {
            LoginUserModel user = storeUser(userId, userName, name);
            // Overwrites the "1" that storeUser set, so the final type is "2".
            user.setUserType("2");
            UserFunctions functions = user.getFunctions();
            // A separate StoreFunction is built for the manager section with the same number, name
            // and POS address as the store section.
            functions.setStoreManager(new UserFunctions.StoreFunction());
            functions.getStoreManager().setStoreNo("C999");
            functions.getStoreManager().setStoreName("C999门店");
            functions.getStoreManager().setPosService(defaultIp);

            // After this line, the store and storeManager sections refer to one shared object, and
            // the StoreFunction built in storeUser is dropped. A later change made through either
            // getter is therefore seen through both.
            functions.setStore(functions.getStoreManager());
            return user;
        }

        /**
         * Type "32" users get a fresh DriverFunction section and no store or warehouse section.
         */
        static LoginUserModel audit(String userId, String userName, String name) {
            LoginUserModel user = user(userId, userName, name, "32");
            user.getFunctions().setDriver(new UserFunctions.DriverFunction());
            return user;
        }

        /**
         * Same shape as audit, differing only in the type code "4096".
         */
        static LoginUserModel driver(String userId, String userName, String name) {
            LoginUserModel user = user(userId, userName, name, "4096");
            user.getFunctions().setDriver(new UserFunctions.DriverFunction());
            return user;
        }

        /**
         * Type "4" users get a warehouse section for warehouse JY02. That is the same warehouse
         * number every task from getWarehouseTasks carries, so a clerk's filter matches them.
         */
        static LoginUserModel warehouseClerk(String userId, String userName, String name) {
            LoginUserModel user = user(userId, userName, name, "4");
            UserFunctions functions = user.getFunctions();
            functions.setWarehouse(new UserFunctions.WarehouseFunction());
            functions.getWarehouse().setWarehouseNo("JY02");
            functions.getWarehouse().setWarehouseName("健生园仓库");
            return user;
        }
    }

    /**
     * Accepts any session id and role and reports success with data true.
     */
    @Override
    public ResponseEntity<Boolean> logout(String shortId, String role) {
        return randomDelay().makeResp(true);
    }

    /**
     * Neither password is checked or stored, so every change reports success with data true.
     */
    @Override
    public ResponseEntity<Boolean> changePassword(String shortId, String oldPwd, String newPwd) {
        return randomDelay().makeResp(true);
    }

    /**
     * Returns five type-1 store tasks, whatever the arguments. They use DateTimeUtil.day offsets
     * 2, 1, 0, -1 and -2 and task statuses 0, 3, 2, 2 and 5. Each also carries finance parameters
     * whose product counts are 0, 0, 50, 5 and 10.
     */
    @Override
    public ResponseEntity<List<StoreInventoryTaskBasicModel>> getAuditTaskList(String shortId, String role, String type) {
        List<StoreInventoryTaskBasicModel> tasks = new ArrayList<>();
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            // All five entries share this task number, so code that keys tasks by number alone
            // sees them as one task.
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("GJ0123444店");
            store.setType(1);
            store.setNoChinese(true);
            // The offset given to DateTimeUtil.day differs in each block, which spreads the plan
            // dates around the current day.
            store.setPlanDate(DateTimeUtil.day(2));
            store.setTaskStatus(0);

            // Only this list attaches parameters with a finance section. The other task lists
            // leave parameters unset, so readers of getParameters() must allow null there.
            StoreTaskParameters parameters = new StoreTaskParameters();
            store.setParameters(parameters);
            StoreTaskParameters.Finance finance = new StoreTaskParameters.Finance();
            parameters.setFinance(finance);
            finance.setProdNumber(0);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("GJ0123444店");
            store.setType(1);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(1));
            store.setTaskStatus(3);

            StoreTaskParameters parameters = new StoreTaskParameters();
            store.setParameters(parameters);
            StoreTaskParameters.Finance finance = new StoreTaskParameters.Finance();
            parameters.setFinance(finance);
            finance.setProdNumber(0);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("GJ0123444店");
            store.setType(1);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(0));
            // A child task status is set only on the two status-2 entries in this list.
            store.setChildTaskStatus("初盘中");
            store.setTaskStatus(2);

            StoreTaskParameters parameters = new StoreTaskParameters();
            store.setParameters(parameters);
            StoreTaskParameters.Finance finance = new StoreTaskParameters.Finance();
            parameters.setFinance(finance);
            // This entry has 50 products, the largest count in the list, against 0, 0, 5 and 10 in
            // the others.
            finance.setProdNumber(50);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("GJ0123444店");
            store.setType(1);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(-1));
            store.setChildTaskStatus("初盘中");
            store.setTaskStatus(2);

            StoreTaskParameters parameters = new StoreTaskParameters();
            store.setParameters(parameters);
            StoreTaskParameters.Finance finance = new StoreTaskParameters.Finance();
            parameters.setFinance(finance);
            finance.setProdNumber(5);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("GJ0123444店");
            store.setType(1);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(5);

            StoreTaskParameters parameters = new StoreTaskParameters();
            store.setParameters(parameters);
            StoreTaskParameters.Finance finance = new StoreTaskParameters.Finance();
            parameters.setFinance(finance);
            finance.setProdNumber(10);
        }

        return randomDelay().makeResp(tasks);
    }

    /**
     * Builds eleven store tasks of types 2 and 3 and ignores every argument. getStaticTaskList and
     * the second half of getStoreManagerTaskList repeat this same content.
     */
    @Override
    public ResponseEntity<List<StoreInventoryTaskBasicModel>> getStoreTaskList(String shortId, String role, String token, String id) {
        List<StoreInventoryTaskBasicModel> tasks = new ArrayList<>();
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(2);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(1));
            store.setTaskStatus(5);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(2);
            store.setNoChinese(true);
            // The batch-number flag is set on only some entries, so both batch and plain variants
            // of a type-2 task appear in the list.
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-1));
            store.setTaskStatus(5);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            // The three type-3 entries differ only in task status (5, 0 and 3), so each status
            // appears once for that type.
            store.setType(3);
            store.setNoChinese(true);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(5);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(3);
            store.setNoChinese(true);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(0);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(3);
            store.setNoChinese(true);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(3);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            // From this entry onward the numbers vary, but "20201212z" and "2020123212x" still
            // occur more than once.
            store.setNo("20201212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(2);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(1));
            store.setTaskStatus(2);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("20201230");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(2);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(2));
            store.setTaskStatus(3);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("202012127");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(2);
            store.setNoChinese(false);
            // This is the only entry with the blind flag set and noChinese false, planned for
            // DateTimeUtil.today().
            store.setBlind(true);
            store.setPlanDate(DateTimeUtil.today());
            store.setTaskStatus(0);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("202012128");
            store.setStoreNo("GJ0123");
            store.setStoreName("批号盘1");
            store.setType(2);
            store.setNoChinese(false);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(7));
            store.setTaskStatus(0);

            // Besides the task status, a child task status string is set on this entry and the
            // last two.
            store.setChildTaskStatus("待领取");
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            // The last two entries share this number but differ in task status (0, then 3) and
            // child status.
            store.setNo("20201212z");
            store.setStoreNo("GJ0123");
            store.setStoreName("批号盘2");
            store.setBatchNo(true);
            store.setType(2);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(0);
            store.setChildTaskStatus("初盘中");
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("20201212z");
            store.setStoreNo("GJ0123");
            store.setStoreName("批号盘3");
            store.setBatchNo(true);
            store.setType(2);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(3);
            store.setChildTaskStatus("复盘中");
        }
        return randomDelay().makeResp(tasks);
    }

    /**
     * Echoes storeNo as the store number and puts it into a fixed name template; for storeNo
     * "GJ0123" the name is that template with "GJ0123" in place of %s. The POS service URL is left
     * as an empty string, not null.
     */
    @Override
    public ResponseEntity<StoreModel> getStoreInfo(String storeNo) {
        StoreModel store = new StoreModel();
        store.setNo(storeNo);
        store.setName(String.format("编号%s门店", storeNo));
        store.setPosServiceUrl("");
        return randomDelay().makeResp(store);
    }

    /**
     * Five shift tasks of type 5, with DateTimeUtil.day offsets from 2 down to -2 and statuses 0,
     * 2, 3, 5 and 5. Only the last two have the batch-number flag. The arguments are ignored.
     */
    @Override
    public ResponseEntity<List<StoreInventoryTaskBasicModel>> getShiftTaskList(String shortId, String role, String token, String id) {
        List<StoreInventoryTaskBasicModel> tasks = new ArrayList<>();
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("日班/夜班");
            store.setType(5);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(2));
            store.setTaskStatus(0);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("日班/夜班");
            store.setType(5);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(1));
            store.setTaskStatus(2);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("早班/晚班");
            store.setType(5);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(0));
            store.setTaskStatus(3);
        }

        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("夜班/日班");
            store.setType(5);
            store.setNoChinese(true);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-1));
            store.setTaskStatus(5);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("夜班/日班");
            store.setType(5);
            store.setNoChinese(true);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(5);
        }
        return randomDelay().makeResp(tasks);
    }

    /**
     * Delegates to getStoreTaskList, so it returns the same eleven tasks after one delay, since
     * the delegate runs randomDelay itself.
     */
    @Override
    public ResponseEntity<List<StoreInventoryTaskBasicModel>> getStaticTaskList(String shortId, String role, String token, String id) {
        return getStoreTaskList(shortId, role, token, id);
    }

    /**
     * Ignores params and reports success with null data.
     */
    @Override
    public ResponseEntity<Object> createPartialTask(CreatePartialTaskParams params) {
        return randomDelay().makeResp(null);
    }

    /**
     * Returns a SignatureModel with only the image URL set, and never reads signJson or the other
     * arguments.
     */
    @Override
    public ResponseEntity<SignatureModel> storeManagerSignature(String shortId, String role, String token, String signJson) {
        SignatureModel result = new SignatureModel();
        result.setImageUrl(
                String.format("imageUrl", "http://simg.example/%.png")
        );
        return randomDelay().makeResp(result);
    }

    /**
     * Returns nineteen tasks built inline, whatever the arguments: the five shift entries from
     * getShiftTaskList, three type-1 entries, then the eleven entries of getStoreTaskList. These
     * are copies, not calls, so editing one of those methods does not change this list.
     */
    @Override
    public ResponseEntity<List<StoreInventoryTaskBasicModel>> getStoreManagerTaskList(String shortId, String role, String token, String id) {
        List<StoreInventoryTaskBasicModel> tasks = new ArrayList<>();
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("日班/夜班");
            store.setType(5);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(2));
            store.setTaskStatus(0);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("日班/夜班");
            store.setType(5);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(1));
            store.setTaskStatus(2);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("早班/晚班");
            store.setType(5);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(0));
            store.setTaskStatus(3);
        }

        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("夜班/日班");
            store.setType(5);
            store.setNoChinese(true);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-1));
            store.setTaskStatus(5);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("夜班/日班");
            store.setType(5);
            store.setNoChinese(true);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(5);
        }
        {
            // These three type-1 entries repeat three of the five in getAuditTaskList, those with
            // offsets 2, 1 and -2, without the finance parameters.
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("GJ0123444店");
            store.setType(1);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(2));
            store.setTaskStatus(0);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("GJ0123444店");
            store.setType(1);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(1));
            store.setTaskStatus(3);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("GJ0123444店");
            store.setType(1);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(5);
        }
        {
            // From here to the end, the entries match getStoreTaskList field for field and in the
            // same order.
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(2);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(1));
            store.setTaskStatus(5);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(2);
            store.setNoChinese(true);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-1));
            store.setTaskStatus(5);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(3);
            store.setNoChinese(true);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(5);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(3);
            store.setNoChinese(true);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(0);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("2020123212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(3);
            store.setNoChinese(true);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(3);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("20201212x");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(2);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(1));
            store.setTaskStatus(2);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("20201230");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(2);
            store.setNoChinese(true);
            store.setPlanDate(DateTimeUtil.day(2));
            store.setTaskStatus(3);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("202012127");
            store.setStoreNo("GJ0123");
            store.setStoreName("门店GJ设定");
            store.setType(2);
            store.setNoChinese(false);
            store.setBlind(true);
            store.setPlanDate(DateTimeUtil.today());
            store.setTaskStatus(0);
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("202012128");
            store.setStoreNo("GJ0123");
            store.setStoreName("批号盘1");
            store.setType(2);
            store.setNoChinese(false);
            store.setBatchNo(true);
            store.setPlanDate(DateTimeUtil.day(7));
            store.setTaskStatus(0);

            store.setChildTaskStatus("待领取");
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("20201212z");
            store.setStoreNo("GJ0123");
            store.setStoreName("批号盘2");
            store.setBatchNo(true);
            store.setType(2);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(0);
            store.setChildTaskStatus("初盘中");
        }
        {
            StoreInventoryTaskBasicModel store = new StoreInventoryTaskBasicModel();
            tasks.add(store);
            store.setNo("20201212z");
            store.setStoreNo("GJ0123");
            store.setStoreName("批号盘3");
            store.setBatchNo(true);
            store.setType(2);
            store.setPlanDate(DateTimeUtil.day(-2));
            store.setTaskStatus(3);
            store.setChildTaskStatus("复盘中");
        }
        return randomDelay().makeResp(tasks);
    }

    /**
     * Always returns an empty, non-null list, so callers see no child tasks for any role or id.
     */
    @Override
    public ResponseEntity<List<StoreChildTaskProgress>> getChildTasks(String role, String id) {
        List<StoreChildTaskProgress> tasks = new ArrayList<>();
        return randomDelay().makeResp(tasks);
    }

    /**
     * Builds eleven tasks for warehouse JY02, whatever the arguments, mixing types 1 and 2 and
     * statuses 0, 2, 3 and 5.
     */
    @Override
    public ResponseEntity<List<WarehouseInventoryTaskBasicModel>> getWarehouseTasks(
            String shortId,
            String role,
            String token
    ) {
        List<WarehouseInventoryTaskBasicModel> tasks = new ArrayList<>();
        {
            WarehouseInventoryTaskBasicModel task = new WarehouseInventoryTaskBasicModel();
            tasks.add(task);
            // Only this first entry sets its name, and sets it to an empty string. The other
            // entries leave the name at the model's default.
            task.setName("");
            task.setNo("2020123212x");
            task.setWarehouseNo("JY02");
            task.setWarehouseName("健生园仓库");
            task.setType(1);
            task.setNoChinese(true);
            task.setPlanDate(DateTimeUtil.day(1));
            task.setTaskStatus(5);
        }
        {
            WarehouseInventoryTaskBasicModel task = new WarehouseInventoryTaskBasicModel();
            tasks.add(task);
            task.setNo("2020123212x");
            task.setWarehouseNo("JY02");
            task.setWarehouseName("健生园仓库");
            task.setType(2);
            task.setNoChinese(true);
            task.setPlanDate(DateTimeUtil.day(-1));
            task.setTaskStatus(5);
        }
        {
            WarehouseInventoryTaskBasicModel task = new WarehouseInventoryTaskBasicModel();
            tasks.add(task);
            task.setNo("2020123212x");
            task.setWarehouseNo("JY02");
            task.setWarehouseName("健生园仓库");
            task.setType(2);
            task.setNoChinese(true);
            task.setPlanDate(DateTimeUtil.day(-2));
            task.setTaskStatus(5);
        }
        {
            WarehouseInventoryTaskBasicModel task = new WarehouseInventoryTaskBasicModel();
            tasks.add(task);
            task.setNo("2020123212x");
            task.setWarehouseNo("JY02");
            task.setWarehouseName("健生园仓库");
            task.setType(2);
            task.setNoChinese(true);
            task.setPlanDate(DateTimeUtil.day(-2));
            task.setTaskStatus(0);
        }
        {
            WarehouseInventoryTaskBasicModel task = new WarehouseInventoryTaskBasicModel();
            tasks.add(task);
            task.setNo("2020123212x");
            task.setWarehouseNo("JY02");
            task.setWarehouseName("健生园仓库");
            task.setType(2);
            task.setNoChinese(true);
            task.setPlanDate(DateTimeUtil.day(-2));
            task.setTaskStatus(3);
        }
        {
            WarehouseInventoryTaskBasicModel task = new WarehouseInventoryTaskBasicModel();
            tasks.add(task);
            task.setNo("20201212x");
            task.setWarehouseNo("JY02");
            task.setWarehouseName("健生园仓库");
            task.setType(1);
            task.setNoChinese(true);
            task.setPlanDate(DateTimeUtil.day(1));
            task.setTaskStatus(2);
        }
        {
            WarehouseInventoryTaskBasicModel task = new WarehouseInventoryTaskBasicModel();
            tasks.add(task);
            task.setNo("20201230");
            task.setWarehouseNo("JY02");
            task.setWarehouseName("健生园仓库");
            task.setType(1);
            task.setNoChinese(true);
            task.setPlanDate(DateTimeUtil.day(2));
            task.setTaskStatus(3);
        }
        {
            WarehouseInventoryTaskBasicModel task = new WarehouseInventoryTaskBasicModel();
            tasks.add(task);
            task.setNo("202012127");
            task.setWarehouseNo("JY02");
            task.setWarehouseName("健生园仓库");
            task.setType(1);
            task.setNoChinese(false);
            // The only blind entry, with noChinese false and a plan date of DateTimeUtil.today().
            task.setBlind(true);
            task.setPlanDate(DateTimeUtil.today());
            task.setTaskStatus(0);
        }
        {
            WarehouseInventoryTaskBasicModel task = new WarehouseInventoryTaskBasicModel();
            tasks.add(task);
            task.setNo("202012128");
            task.setWarehouseNo("JY02");
            task.setWarehouseName("健生园仓库");
            task.setType(1);
            task.setNoChinese(false);
            task.setPlanDate(DateTimeUtil.day(7));
            task.setTaskStatus(0);

            // The last three entries add child task statuses. The final two share the number
            // "20201212z" and differ in task status.
            task.setChildTaskStatus("待领取");
        }
        {
            WarehouseInventoryTaskBasicModel task = new WarehouseInventoryTaskBasicModel();
            tasks.add(task);
            task.setNo("20201212z");
            task.setWarehouseNo("JY02");
            task.setWarehouseName("健生园仓库");
            task.setType(1);
            task.setPlanDate(DateTimeUtil.day(-2));
            task.setTaskStatus(0);
            task.setChildTaskStatus("初盘中");
        }
        {
            WarehouseInventoryTaskBasicModel task = new WarehouseInventoryTaskBasicModel();
            tasks.add(task);
            task.setNo("20201212z");
            task.setWarehouseNo("JY02");
            task.setWarehouseName("健生园仓库");
            task.setType(1);
            task.setPlanDate(DateTimeUtil.day(-2));
            task.setTaskStatus(3);
            task.setChildTaskStatus("复盘中");
        }
        return randomDelay().makeResp(tasks);
    }

    /**
     * Returns success with null data for any id and number, so callers must handle a missing child
     * task.
     */
    @Override
    public ResponseEntity<WarehouseChildTask> getWarehouseChildTask(String id, String no) {
        return randomDelay().makeResp(null);
    }

    /**
     * Maps the arguments onto the child task: name becomes the aisle number, no becomes the task
     * id, and id becomes the executor id. The type is fixed at 2.
     */
    @Override
    public ResponseEntity<WarehouseChildTask> takeWarehouseTask(String id, String name, String no) {
        WarehouseChildTask cTask = new WarehouseChildTask();
        cTask.setAisleNo(name);
        cTask.setTaskId(no);
        cTask.setExecutorId(id);
        cTask.setType(2);
        return randomDelay().makeResp(cTask);
    }

    @Override
    public ResponseEntity<List<String>> getWarehouseLocations(String aisleNo, String taskNo) {
        // Fifteen locations, "001".."015"; the aisle and task arguments do not change the result.
        return randomDelay().makeResp(egWarehouse.locations(1, 15));
    }

    /**
     * Builds the detail of one location. The name argument is never read.
     */
    @Override
    public ResponseEntity<WarehouseLocationDetail> getWarehouseLocationDetail(String id, String no, String name) {
        WarehouseLocationDetail detail = new WarehouseLocationDetail();
        detail.setNo(no);
        // The display name is the location number with the prefix "GL", so no "003" gives "GL003".
        detail.setName("GL" + no);
        // The id joins the two arguments with no separator, so id "A" and no "003" give "A003".
        detail.setId(id + no);
        // nextInt(7) yields 0 to 6. locationDetail fills only cases 0 to 4, so about two draws in
        // seven give a location with no goods.
        detail.setGoods(egWarehouse.locationDetail(new Random().nextInt(7)));
        return randomDelay().makeResp(detail);
    }

    /**
     * Only code and name affect the result. id, taskNo and locationNo are ignored.
     */
    @Override
    public ResponseEntity<List<WarehouseProductInfo>> getWarehouseProduct(String id, String code, String name, String taskNo,
            String locationNo) {
        return randomDelay().makeResp(egWarehouse.productInfo(code, name));
    }

    /**
     * Static builders for canned warehouse models. Some of them fill a field only while it is
     * empty, so values already set on the passed object are kept.
     */
    static class egWarehouse {
        /**
         * Gives the task a numbered name only when its name is null or empty. For i = 3 the name
         * becomes "task case 3".
         */
        static WarehouseInventoryTaskBasicModel task(WarehouseInventoryTaskBasicModel task, int i) {
            if (TextUtils.isEmpty(task.getName())) {
                task.setName(String.format("task case %d", i));
            }
            return task;
        }

        /**
         * Fills the aisle and id of the child only when they are empty, and returns the same child
         * object.
         */
        static WarehouseChildTask childTask(WarehouseInventoryTaskBasicModel task, WarehouseChildTask child, int i) {
            // Indexes 0, 1 and 2 pick aisles "P0", "P1" and "P2". Any other index, negative ones
            // included, picks "P3".
            switch (i) {
                case 0:
                    if (TextUtils.isEmpty(child.getAisleNo())) {
                        child.setAisleNo("P0");
                    }
                    break;
                case 1:
                    if (TextUtils.isEmpty(child.getAisleNo())) {
                        child.setAisleNo("P1");
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(child.getAisleNo())) {
                        child.setAisleNo("P2");
                    }
                    break;
                default:
                    if (TextUtils.isEmpty(child.getAisleNo())) {
                        child.setAisleNo("P3");
                    }
                    break;
            }

            // The id is derived after the aisle is settled, so for task number "20201230" and i =
            // 1 with no aisle set, the id becomes "20201230-P1".
            if (TextUtils.isEmpty(child.getId())) {
                child.setId(task.getNo() + "-" + child.getAisleNo());
            }

            return child;
        }

        /**
         * Ignores taskNo and always returns the same two aisles, "P01" and "P02", each with only
         * its number set.
         */
        static List<WarehouseTaskAisle> partialParams(String taskNo) {
            List<WarehouseTaskAisle> aisles = new ArrayList<>();
            {
                WarehouseTaskAisle aisle = new WarehouseTaskAisle();
                aisles.add(aisle);
                aisle.setNo("P01");
            }
            {
                WarehouseTaskAisle aisle = new WarehouseTaskAisle();
                aisles.add(aisle);
                aisle.setNo("P02");
            }
            return aisles;
        }

        /**
         * Maps a case number to a list of batch stocks. Case 0 gives one entry, 1 gives two, 2
         * gives three, and 3 and 4 give one each. Any other value matches no case and leaves the
         * list empty.
         */
        static List<WarehouseLocationBatchStock> locationDetail(int i) {
            List<WarehouseLocationBatchStock> batches = new ArrayList<>();
            switch (i) {
                case 4:
                    batches.add(egWarehouse.batchStock(new WarehouseLocationBatchStock(), 4));
                    break;
                case 3:
                    batches.add(egWarehouse.batchStock(new WarehouseLocationBatchStock(), 3));
                    break;
                case 2:
                    batches.add(egWarehouse.batchStock(new WarehouseLocationBatchStock(), 1));
                    batches.add(egWarehouse.batchStock(new WarehouseLocationBatchStock(), 2));
                    batches.add(egWarehouse.batchStock(new WarehouseLocationBatchStock(), 3));
                    break;
                case 1:
                    batches.add(egWarehouse.batchStock(new WarehouseLocationBatchStock(), 3));
                    batches.add(egWarehouse.batchStock(new WarehouseLocationBatchStock(), 4));
                    break;
                case 0:
                    batches.add(egWarehouse.batchStock(new WarehouseLocationBatchStock(), 0));
                    break;
            }

            // The list is never null, even when no case matched.
            return batches;
        }

        /**
         * Fills a batch-stock row from one of five fixed products chosen by i, then defaults its
         * descriptive fields. Indexes 0 to 3 pick their own product, and every other index uses
         * the default branch.
         */
        static WarehouseLocationBatchStock batchStock(WarehouseLocationBatchStock item, int i) {
            switch (i) {
                case 0:
                    item.setProId("1000000");
                    item.setProName("柴胡");
                    item.setBatchNo("20210109");
                    item.setStock(10);
                    break;
                case 1:
                    item.setProId("1000001");
                    item.setProName("杜仲");
                    item.setBatchNo("20210101");
                    item.setStock(11);
                    break;
                case 2:
                    item.setProId("1000002");
                    item.setProName("阿胶");
                    item.setBatchNo("20210112");
                    item.setStock(12);
                    break;
                case 3:
                    item.setProId("1000003");
                    item.setProName("京都念慈庵枇杷糖");
                    item.setBatchNo("20210113");
                    item.setStock(13);
                    break;
                // Both index 4 and any out-of-range index land here. This product has the same
                // stock, 13, as index 3.
                default:
                    item.setProId("1000004");
                    item.setProName("京都念慈庵枇杷糖复方");
                    item.setBatchNo("20200124");
                    item.setStock(13);
                    break;
            }
            // Each field is filled only while empty, so a caller-populated item keeps its values.
            // The factory name is derived from the product name set just above, which is why that
            // switch must run first.
            if (TextUtils.isEmpty(item.getFactory())) {
                item.setFactory(item.getProName() + "厂");
            }
            if (TextUtils.isEmpty(item.getArea())) {
                item.setArea("产地阿");
            }
            if (TextUtils.isEmpty(item.getUnit())) {
                item.setUnit("盒");
            }
            if (TextUtils.isEmpty(item.getSpec())) {
                item.setSpec("10pc*盒");
            }
            return item;
        }

        /**
         * Always returns three products, for indexes 0, 1 and 2. When code or name is non-empty,
         * all three carry that same value, so the list can hold duplicate ids or names.
         */
        static List<WarehouseProductInfo> productInfo(String code, String name) {
            List<WarehouseProductInfo> re = new ArrayList<>(3);
            re.add(productInfo(code, name, 0));
            re.add(productInfo(code, name, 1));
            re.add(productInfo(code, name, 2));
            return re;
        }

        /**
         * Builds one product with three batches. The batch numbers and expiry values are the same
         * for every index, and only the fallback id and name change with index.
         */
        static WarehouseProductInfo productInfo(String code, String name, int index) {
            WarehouseProductInfo item = new WarehouseProductInfo();

            List<WarehouseBatchNo> batchNos = new ArrayList<>();
            // The batch list is attached before it is filled, so the additions below land in the
            // list the product already holds.
            item.setBatches(batchNos);
            switch (index) {
                case 0:
                    // A null or empty code falls back to this index's canned id. With code "X1",
                    // index 0 gets id "X1" and not the fallback.
                    item.setId(TextUtils.isEmpty(code) ? "1000001" : code);
                    item.setName(TextUtils.isEmpty(name) ? "柴胡" : name);
                    {
                        WarehouseBatchNo batchNo = new WarehouseBatchNo();
                        batchNos.add(batchNo);
                        batchNo.setBatchNo("20210102");
                        batchNo.setExpiresDate("2024-12-31");
                    }
                    {
                        WarehouseBatchNo batchNo = new WarehouseBatchNo();
                        batchNos.add(batchNo);
                        batchNo.setBatchNo("20200617");
                        batchNo.setExpiresDate("2024-12-31");
                    }
                    {
                        WarehouseBatchNo batchNo = new WarehouseBatchNo();
                        batchNos.add(batchNo);
                        batchNo.setBatchNo("20091123");
                        batchNo.setExpiresDate("2024-12-31");
                    }
                    break;
                case 1:
                    item.setId(TextUtils.isEmpty(code) ? "1000002" : code);
                    item.setName(TextUtils.isEmpty(name) ? "杜仲" : name);
                    {
                        WarehouseBatchNo batchNo = new WarehouseBatchNo();
                        batchNos.add(batchNo);
                        batchNo.setBatchNo("20210102");
                        batchNo.setExpiresDate("2024-12-31");
                    }
                    {
                        WarehouseBatchNo batchNo = new WarehouseBatchNo();
                        batchNos.add(batchNo);
                        batchNo.setBatchNo("20200617");
                        batchNo.setExpiresDate("2024-12-31");
                    }
                    {
                        WarehouseBatchNo batchNo = new WarehouseBatchNo();
                        batchNos.add(batchNo);
                        batchNo.setBatchNo("20091123");
                        batchNo.setExpiresDate("2024-12-31");
                    }
                    break;
                default:
                    // Any index other than 0 or 1 uses this third product's fallback id and name.
                    item.setId(TextUtils.isEmpty(code) ? "1000003" : code);
                    item.setName(TextUtils.isEmpty(name) ? "阿胶" : name);
                    {
                        WarehouseBatchNo batchNo = new WarehouseBatchNo();
                        batchNos.add(batchNo);
                        batchNo.setBatchNo("20210102");
                        batchNo.setExpiresDate("2024-12-31");
                    }
                    {
                        WarehouseBatchNo batchNo = new WarehouseBatchNo();
                        batchNos.add(batchNo);
                        batchNo.setBatchNo("20200617");
                        batchNo.setExpiresDate("2024-12-31");
                    }
                    {
                        WarehouseBatchNo batchNo = new WarehouseBatchNo();
                        batchNos.add(batchNo);
                        batchNo.setBatchNo("20091123");
                        batchNo.setExpiresDate("2024-12-31");
                    }
                    break;
            }

            // Runs after the switch so the factory can be derived from the final name, whether
            // that came from the caller or from the fallback.
            if (TextUtils.isEmpty(item.getFactory())) {
                item.setFactory(item.getName() + "厂");
            }
            if (TextUtils.isEmpty(item.getArea())) {
                item.setArea("产地阿");
            }
            if (TextUtils.isEmpty(item.getUnit())) {
                item.setUnit("盒");
            }
            if (TextUtils.isEmpty(item.getSpec())) {
                item.setSpec("10pc*盒");
            }
            return item;
        }

        /**
         * Returns location labels for every integer from from to to inclusive, in ascending order.
         */
        static List<String> locations(int from, int to) {
            // The capacity to - from + 1 is negative when from exceeds to by more than one, and
            // ArrayList rejects that with an IllegalArgumentException. When from is exactly to +
            // 1, the capacity is zero and the result is an empty list.
            List<String> re = new ArrayList<>(to - from + 1);
            while (from <= to) {
                // The label is zero-padded to three digits, so 7 becomes "007". Values of 1000 or
                // more keep all their digits and come out longer.
                re.add(String.format("%03d", from++));
            }
            return re;
        }

        /**
         * Returns a random number of empty WarehouseStockDiff objects with no field set. max must
         * be positive, because Random.nextInt rejects a bound of zero or less.
         */
        static List<WarehouseStockDiff> diffs(int from, int max) {
            Random random = new Random();
            List<WarehouseStockDiff> re = new ArrayList<>();
            // The count runs from from to from + 2*max - 1; diffs(13, 7) yields 13 to 26 entries.
            int num = from + random.nextInt(max * 2);
            for (int i = 0; i < num; i++) {
                WarehouseStockDiff d = new WarehouseStockDiff();
                re.add(d);
            }
            return re;
        }
    }

    /**
     * Gives the five labels "000" to "004" for any aisle argument. They do not overlap the done
     * labels, so one location never appears in both lists.
     */
    @Override
    public ResponseEntity<List<String>> getTodoLocations(String ali) {
        return randomDelay().makeResp(egWarehouse.locations(0, 4));
    }

    @Override
    public ResponseEntity<List<String>> getDoneLocations(String ali) {
        return randomDelay().makeResp(egWarehouse.locations(5, 11));
    }

    /**
     * Discards the submitted quantity and reports success with null data.
     */
    @Override
    public ResponseEntity<String> putWarehouseQuantity(WarehouseInventoryItemR1 model) {
        return randomDelay().makeResp(null);
    }

    /**
     * Accepts any aisle and reports success with null data.
     */
    @Override
    public ResponseEntity<String> submitWarehouseR1ChildTask(String ali) {
        return randomDelay().makeResp(null);
    }

    /**
     * getWarehouseFirstRunDiff yields between 13 and 26 empty diffs per call, and the count
     * changes between calls.
     */
    @Override
    public ResponseEntity<List<WarehouseStockDiff>> getWarehouseFirstRunDiff(String ali) {
        return randomDelay().makeResp(egWarehouse.diffs(13, 7));
    }

    /**
     * diffs(7, 6) yields between 7 and 18 empty diffs, so this second-round list can be longer or
     * shorter than the first-round one.
     */
    @Override
    public ResponseEntity<List<WarehouseStockDiff>> getWarehouseSecondRunDiff(String ali) {
        return randomDelay().makeResp(egWarehouse.diffs(7, 6));
    }

    /**
     * Discards the submitted quantity and reports success with null data.
     */
    @Override
    public ResponseEntity<String> putWarehouseR2Quantity(WarehouseInventoryItem model) {
        return randomDelay().makeResp(null);
    }

    /**
     * Accepts any aisle and reports success with null data.
     */
    @Override
    public ResponseEntity<String> submitWarehouseR2ChildTask(String ali) {
        return randomDelay().makeResp(null);
    }

    /**
     * Ignores ali. The number is passed on, but partialParams does not read it either, so every
     * call returns the two aisles "P01" and "P02".
     */
    @Override
    public ResponseEntity<List<WarehouseTaskAisle>> getWarehousePartialTaskParams(String ali, String no) {
        return randomDelay().makeResp(egWarehouse.partialParams(no));
    }

    /**
     * Chooses the user from the face login's user id alone. Id "456", the store manager id used by
     * password login, gets a manager, and every other id gets an ordinary store user with id
     * "123".
     */
    @Override
    public ResponseEntity<LoginUserModel> loginByFace(LoginByFaceParams params) {
        LoginUserModel user;
        // The literal is compared first, so a null user id safely takes the store-user branch.
        if ("456".equals(params.getUserId())) {
            user = egUsers.storeManager("456", "456", "人脸识别店长");
        } else {
            user = egUsers.storeUser("123", "123", "人脸识别店员");
        }
        // Sets the same token value that egUsers.user already assigned.
        user.setAccessToken("LOOPBACK");
        return randomDelay().makeResp(user);
    }

    /**
     * Ignores the attendance data and returns the string from DateTimeUtil.nowSortableLocale() at
     * the time of the call.
     */
    @Override
    public ResponseEntity<String> putAttendance(AttendanceModel accessModel) {
        return randomDelay().makeResp(DateTimeUtil.nowSortableLocale());
    }

    /**
     * Returns success with null data, so no face is ever recognised here.
     */
    @Override
    public ResponseEntity<RecognitionModel> recognizeFace(RecognitionRequest params) {
        return randomDelay().makeResp(null);
    }

    /**
     * Returns an empty list, never null, for any short id.
     */
    @Override
    public ResponseEntity<List<AttendanceRecord>> getAttendanceRecords(String shortId) {
        return randomDelay().makeResp(new ArrayList<>());
    }

    /**
     * In about 60 of every 100 calls, returns settings parsed from a fixed JSON text that holds a
     * location and the C999 store section. Otherwise it returns success with null data, so callers
     * must handle both outcomes.
     */
    @Override
    public ResponseEntity<StoreSettingsModel> getStoreSettings(String shortId) {
        // Both outcomes are wrapped in lambdas, so the JSON is parsed only when the success branch
        // is chosen. The store keys in the text must match how StoreSettingsModel maps its fields
        // for fastjson, or those fields stay unset.
        return randomDelay().probability(60, () -> makeResp(JSON.parseObject("{\"location\":{\"address\":\"[121.30021777, 31.21215541]\",\"latitude\":31.21215541,\"longitude\":121.30021777,\"time\":1617232280393},\"store\":{\"BRANCH_NAME\":\"C999门店\",\"ZWERKS\":\"C999\",\"S_POS_SERVICE_URL\":\"172.19.1.46\"}}", StoreSettingsModel.class)), () -> makeResp(null));
    }

    /**
     * Discards the settings and returns success with an empty string as its data.
     */
    @Override
    public ResponseEntity<String> putStoreSettings(String shortId, String role, StoreSettingsModel model) {
        return randomDelay().makeResp("");
    }

    /**
     * Discards the face model and reports success with null data.
     */
    @Override
    public ResponseEntity<Object> putFace(RecognitionModel model) {
        return randomDelay().makeResp(null);
    }

    <T> ResponseEntity<T> makeFailure(T data, int errorCode) {
        // Builds the entity through makeResp and then replaces the error code. The data and
        // message stay as makeResp set them, so only the code differs.
        ResponseEntity<T> entity = makeResp(data);
        entity.setError(errorCode);
        return entity;
    }

    <T> ResponseEntity<T> probability(int successRate, Return<T> success, Return<T> fail) {
        // nextInt(100) yields 0 to 99, so a successRate of 60 takes the success branch for 60 of
        // the 100 values. A rate of 0 or less never succeeds, and 100 or more always does. Only
        // the chosen builder runs.
        return new Random().nextInt(100) < successRate
                ? success.make() : fail.make();
    }

    /**
     * Sleeps between 50 and 899 milliseconds, using the bounds of the two-argument overload.
     */
    LoopbackCentralService randomDelay() {
        return randomDelay(50, 900);
    }

    /**
     * Blocks the calling thread, so callers should run these service calls off any thread that
     * must stay responsive. Returns this so the caller can chain makeResp or probability.
     */
    LoopbackCentralService randomDelay(int from, int until) {
        try {
            // nextInt(until - from) gives 0 to until - from - 1, and adding from shifts that to
            // from to until - 1. until must be greater than from, or nextInt throws
            // IllegalArgumentException.
            Thread.sleep(new Random().nextInt(until - from) + from);
        } catch (InterruptedException e) {
            // An interrupted sleep is printed and the method returns normally, so the response is
            // still built, just sooner.
            e.printStackTrace();
        }
        return this;
    }

    <T> ResponseEntity<T> makeResp(T data) {
        // Every entity built here carries error 0 and the same fixed message text, whether data is
        // null, empty or filled. Callers therefore cannot tell a missing result from an error by
        // the error code.
        ResponseEntity<T> entity = new ResponseEntity<>();
        entity.setData(data);
        entity.setErrorMsg("成功");
        entity.setError(0);
        return entity;
    }

    /**
     * A deferred builder for probability, so that only the branch chosen at random builds its
     * response.
     */
    @FunctionalInterface
    public interface Return<T> {
        ResponseEntity<T> make();
    }
}
