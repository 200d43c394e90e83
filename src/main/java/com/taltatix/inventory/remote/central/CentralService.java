/*
 * Client for the central backend: each method packs its arguments into a request body and passes a
 * relative endpoint path, that body and a response class token to the inherited invoke, then
 * returns the ResponseEntity it produces. Bodies take a few shapes: an ad hoc HashMap of wire
 * keys, a params or model object sent as is, a distribution filter wrapped in ReturnReq, an entity
 * placed under a single "Filter" key, or JSON text built beforehand. Some calls send an empty body
 * and carry their parameters in the path's query string instead. The base URL, the unauthorized
 * callback and the authorization are held in inherited state on one process-wide instance, which
 * getInstance creates lazily. Only the Context overload of getInstance sets the authorization, and
 * only when it is the call that creates the instance.
 */
package com.taltatix.inventory.remote.central;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taltatix.inventory.BuildConfig;
import com.taltatix.inventory.model.AppVersionResponse;
import com.taltatix.inventory.model.CaptureProductInfo;
import com.taltatix.inventory.model.CaptureSubmitParam;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.PackCode;
import com.taltatix.inventory.model.PosProductInfo;
import com.taltatix.inventory.model.PrintServiceListItem;
import com.taltatix.inventory.model.SecondRunProductDetail;
import com.taltatix.inventory.model.SignatureModel;
import com.taltatix.inventory.model.StoreCaptureSubTaskModel;
import com.taltatix.inventory.model.StoreCaptureTaskBasicModel;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreChildTaskProgress;
import com.taltatix.inventory.model.StoreDiffReportModel;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.StoreModel;
import com.taltatix.inventory.model.StoreSettingsModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.model.TaskProductInfoPagedList;
import com.taltatix.inventory.model.UserModel;
import com.taltatix.inventory.remote.IHttpApi;
import com.taltatix.inventory.remote.central.model.CheckUpdateParams;
import com.taltatix.inventory.remote.central.model.CreatePartialTaskParams;
import com.taltatix.inventory.remote.central.model.CreateTaskParams;
import com.taltatix.inventory.remote.central.model.CreateTaskRequest;
import com.taltatix.inventory.remote.central.model.JsonResponses;
import com.taltatix.inventory.remote.central.model.LoginByFaceParams;
import com.taltatix.inventory.remote.central.model.LoginParams;
import com.taltatix.inventory.remote.central.model.LoginUserModel;
import com.taltatix.inventory.remote.central.model.PickCaptureTaskRequest;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.central.model.StoreTaskBaseRequest;
import com.taltatix.inventory.remote.pos.hack.HackedStoreSettings;
import com.taltatix.inventory.remote.pos.model.AddProductParams;
import com.taltatix.inventory.remote.pos.model.QueryCommittedParams;
import com.taltatix.inventory.remote.pos.model.QueryFirstRunDiffParams;
import com.taltatix.inventory.remote.pos.model.QueryProductParams;
import com.taltatix.inventory.remote.pos.model.QuerySecondRunDiffParams;
import com.taltatix.inventory.remote.pos.model.QueryUncommittedParams;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.distribution.model.CancelReturnFilter;
import com.taltatix.inventory.ui.distribution.model.CommonBoxReqFilter;
import com.taltatix.inventory.ui.distribution.model.CommonReqFilter;
import com.taltatix.inventory.ui.distribution.model.ConfirmDeliveryFilter;
import com.taltatix.inventory.ui.distribution.model.GenerateBoxNoReqFilter;
import com.taltatix.inventory.ui.distribution.model.GetPackBoxNOResponse;
import com.taltatix.inventory.ui.distribution.model.GetReturnDataReqFilter;
import com.taltatix.inventory.ui.distribution.model.PackCompleteReqFilter;
import com.taltatix.inventory.ui.distribution.model.PackCompleteResponse;
import com.taltatix.inventory.ui.distribution.model.PackGoodsReqFilter;
import com.taltatix.inventory.ui.distribution.model.PickReturnNoReqFilter;
import com.taltatix.inventory.ui.distribution.model.PrintFilter;
import com.taltatix.inventory.ui.distribution.model.ReturnGoodsReqFilter;
import com.taltatix.inventory.ui.distribution.model.ReturnInputBoxItemModel;
import com.taltatix.inventory.ui.distribution.model.ReturnInputBoxModel;
import com.taltatix.inventory.ui.distribution.model.ReturnReq;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseItemModel;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseModel;
import com.taltatix.inventory.ui.store.receipt.entity.DifferenceDetailEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReceiptCommitAllReqEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.PackSealResult;
import com.taltatix.inventory.ui.store.return_goods.entity.ReviceTaskReqEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListReqEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingPackDetailEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingPackEndEntity;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryItem;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryItemR1;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseLocationDetail;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProBatch;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProductInfo;
import com.taltatix.inventory.ui.warehouse.model.WarehouseStockDiff;
import com.taltatix.inventory.ui.warehouse.model.WarehouseTaskAisle;
import com.taltatix.inventory.wise.attendance.model.AttendanceModel;
import com.taltatix.inventory.wise.attendance.model.AttendanceRecord;
import com.taltatix.inventory.wise.attendance.model.AttendanceRequest;
import com.taltatix.inventory.wise.attendance.model.RecognitionModel;
import com.taltatix.inventory.wise.attendance.model.RecognitionRequest;
import com.taltatix.inventory.wise.model.PrescriptionOcrModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Concrete endpoint mapping over CentralServiceImplementation; it holds no fields of its own
 * besides the static singleton, the shared empty body and a tag, so every method works only from
 * its arguments and the inherited state.
 */
public class CentralService extends CentralServiceImplementation implements ICentralService, IHttpApi {

    private static final String TAG = "CentralService";

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Writes the inherited baseUrl field directly; there is no locking or validation here, so any
     * string, including null, is stored as given.
     */
    @Override
    public void setBaseUrl(String value) {
        baseUrl = value;
    }

    /**
     * Keeps only one callback: a later call replaces the earlier one rather than adding to it.
     */
    @Override
    public void setUnauthorizedCallback(Runnable callback) {
        mUnauthorizedCallback = callback;
    }

    /**
     * The version block attached to the request is made of literals (code, config "release" and
     * name) rather than values read from the build, so the server receives these same fixed values
     * whichever build is running.
     */
    @Override
    public ResponseEntity<AppVersionResponse> getLatestVersion(String userId) {
        CheckUpdateParams params = new CheckUpdateParams();
        params.setUserId(userId);

        CheckUpdateParams.Ver vv = new CheckUpdateParams.Ver();
        vv.setVerCode(269);
        vv.setConfig("release");
        vv.setVerName("2.4.269");
        params.setVer(vv);

        return invoke("user/appLastVersion", params, JsonResponses.AppVersion.class);
    }

    @Override
    public ResponseEntity<String> checkDevice(String headers) {
        // The caller's string becomes the single field of the body, so the request is an object of
        // the form {"data": headers}.
        Map<String, String> map = new HashMap<String, String>(1);
        map.put("data", headers);
        return invoke("BranchDevice/CheckDevice", map, JsonResponses.StringResponse.class);
    }

    @Override
    public ResponseEntity<LoginUserModel> login(LoginParams params) {

        // TextUtils.isEmpty is true for both null and "", so in either case the serial number is
        // copied from the device info; getDeviceInfo must then return a non-null object or this
        // line throws a NullPointerException before any request is made.
        if (TextUtils.isEmpty(params.getSn())) {
            params.setSn(params.getDeviceInfo().getSn());
        }

        return invoke("user/login", params, JsonResponses.LoginUserModelResponse.class);
    }

    @Override
    public ResponseEntity<Boolean> logout(String appId, String userId) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("userId", appId);
        map.put("username", userId);
        return invoke("user/logout", map, JsonResponses.BooleanResponse.class);
    }

    @Override
    public ResponseEntity<Boolean> changePassword(String userId, String oldPassword, String newPassword) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("username", userId);
        map.put("oldPassword", oldPassword);
        map.put("password", newPassword);
        return invoke("user/changePassword", map, JsonResponses.BooleanResponse.class);
    }

    /**
     * The array goes into the body as one value under "userId", so several ids are sent in a
     * single request and the response list carries the matching user models.
     */
    @Override
    public ResponseEntity<List<UserModel>> getUserNames(String[] userIds) {
        HashMap<String, String[]> map = new HashMap<>(1);
        map.put("userId", userIds);
        return invoke("user/getUserNames", map, JsonResponses.UserModelListResponse.class);
    }

    /**
     * Integer.parseInt makes the id travel as a JSON number, for example "42" becomes 42; a null,
     * empty or non-numeric id throws NumberFormatException here and no request is sent.
     */
    @Override
    public ResponseEntity<List<StoreInventoryTaskBasicModel>> getAuditTaskList(String userId, String startTime, String endTime) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("userId", Integer.parseInt(userId));
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        return invoke("audit/getTasks", map, JsonResponses.StoreInventoryTaskBasicModelsResponse.class);
    }

    /**
     * getStoreTaskList, getShiftTaskList, getStaticTaskList and getStoreManagerTaskList build the
     * same four-key body with a numeric userId and differ only in the endpoint path they call.
     */
    @Override
    public ResponseEntity<List<StoreInventoryTaskBasicModel>> getStoreTaskList(String userId, String storeNo, String startTime, String endTime) {
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("userId", Integer.parseInt(userId));
        map.put("storeNo", storeNo);
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        return invoke("store/getTasks", map, JsonResponses.StoreInventoryTaskBasicModelsResponse.class);
    }

    @Override
    public ResponseEntity<StoreModel> getStoreInfo(String storeNo) {
        HashMap<String, String> map = new HashMap<String, String>(1);
        map.put("storeNo", storeNo);
        return invoke("store/getStoreInfo", map, JsonResponses.StoreModelResponse.class);
    }

    @Override
    public ResponseEntity<List<StoreInventoryTaskBasicModel>> getShiftTaskList(String userId, String storeNo, String startTime, String endTime) {
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("userId", Integer.parseInt(userId));
        map.put("storeNo", storeNo);
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        return invoke("store/getShiftTasks", map, JsonResponses.StoreInventoryTaskBasicModelsResponse.class);
    }

    @Override
    public ResponseEntity<List<StoreInventoryTaskBasicModel>> getStaticTaskList(String userId, String storeNo, String startTime, String endTime) {
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("userId", Integer.parseInt(userId));
        map.put("storeNo", storeNo);
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        return invoke("store/getStaticTasks", map, JsonResponses.StoreInventoryTaskBasicModelsResponse.class);
    }

    @Override
    public ResponseEntity<List<StoreInventoryTaskBasicModel>> getStoreManagerTaskList(String userId, String storeNo, String startTime, String endTime) {
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("userId", Integer.parseInt(userId));
        map.put("storeNo", storeNo);
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        return invoke("manager/getTasks", map, JsonResponses.StoreInventoryTaskBasicModelsResponse.class);
    }

    @Override
    public ResponseEntity<Object> createPartialTask(CreatePartialTaskParams params) {
        return invoke("manager/createPartialTask", params, JsonResponses.ObjectResponse.class);
    }

    /**
     * Signature upload: the PNG arrives already Base64 encoded and is forwarded as the string
     * value of "pngBase64" together with the task, user and group identifiers.
     */
    @Override
    public ResponseEntity<SignatureModel> storeManagerSignature(String taskNo, String userId, String groupCode, String base64Png) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("userId", userId);
        map.put("groupCode", groupCode);
        map.put("taskNo", taskNo);
        map.put("pngBase64", base64Png);
        return invoke("manager/putSignaturePng", map, JsonResponses.SignatureModelResponse.class);
    }

    /**
     * Parameters are formatted into the query string of the path and the shared empty object is
     * the body; nothing is escaped, so the values appear in the path exactly as passed.
     */
    @Override
    public ResponseEntity<List<StoreChildTaskProgress>> getChildTasks(String userId, String groupCode) {
        return invoke(String.format("manager/getChildTasks?taskNo=%s&groupCode=%s", userId, groupCode), empty, JsonResponses.StoreChildTaskProgressListResponse.class);
    }

    @Override
    public ResponseEntity<String> managerCommitFirstRun(String taskNo) {
        // The key is written tasK_NO, which differs in case from the TASK_NO used by
        // submitChildTask; JSON keys are compared as exact strings, so these are two distinct
        // field names on the wire.
        Map<String, Object> map = new HashMap<>();
        map.put("tasK_NO", taskNo);
        return invoke("pos/ManagerStartReplay", map, JsonResponses.StringResponse.class);
    }

    @Override
    @Deprecated
    public ResponseEntity<String> managerCommit(String taskNo) {
        StoreTaskBaseRequest request = new StoreTaskBaseRequest();
        request.setTaskNo(taskNo);
        return invoke("pos/ReplayCompletion", request, JsonResponses.StringResponse.class);
    }

    /**
     * Sends the same four fields as storeManagerSignature, with the same keys, but to the
     * first-run end endpoint.
     */
    @Override
    public ResponseEntity<SignatureModel> managerSignatureCommitAfterFirstRun(String taskNo, String userId, String groupCode, String base64Png) {
        HashMap<String, String> map = new HashMap<>(4);
        map.put("userId", userId);
        map.put("groupCode", groupCode);
        map.put("taskNo", taskNo);
        map.put("pngBase64", base64Png);
        return invoke("pos/FirstInventoryEnd", map, JsonResponses.SignatureModelResponse.class);
    }

    /**
     * Same body shape as the store task lists except that there is no store number; userId is
     * parsed to an int, so non-numeric input throws before the call.
     */
    @Override
    public ResponseEntity<List<WarehouseInventoryTaskBasicModel>> getWarehouseTasks(String userId, String startDate, String endDate) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("userId", Integer.parseInt(userId));
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return invoke("StorageTakeStock/getTasks", map, JsonResponses.WarehouseInventoryTasksResponse.class);
    }

    /**
     * A lookup whose two parameters are in the query string, with the shared empty object as the
     * body.
     */
    @Override
    public ResponseEntity<WarehouseChildTask> getWarehouseChildTask(String userId, String taskNo) {
        return invoke("StorageTakeStock/getChildTask" + String.format("?USER_ID=%s&TASK_NO=%s", userId, taskNo), empty, JsonResponses.WarehouseChildTaskResponse.class);
    }

    /**
     * The child task id is sent as TASK_NO and the method's taskNo argument as PW_NO, so callers
     * must pass them in the declared order; USER_ID is parsed to a number and throws on
     * non-numeric input.
     */
    @Override
    public ResponseEntity<WarehouseChildTask> takeWarehouseTask(String userId, String taskNo, String childTaskId) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("USER_ID", Integer.parseInt(userId));
        map.put("TASK_NO", childTaskId);
        map.put("PW_NO", taskNo);
        return invoke("StorageTakeStock/takeTask", map, JsonResponses.WarehouseChildTaskResponse.class);
    }

    @Override
    public ResponseEntity<List<String>> getWarehouseLocations(String aisleNo, String taskNo) {
        return invoke("StorageTakeStock/getWmsGoodsLocations" + String.format("?PW_NO=%s&TASK_NO=%s", aisleNo, taskNo), empty, JsonResponses.StringListResponse.class);
    }

    /**
     * The location detail request needs three keys: the location number under GL_NO, the child
     * task under TASK_NO and the warehouse key under PW_NO.
     */
    @Override
    public ResponseEntity<WarehouseLocationDetail> getWarehouseLocationDetail(String pwNo, String locationNo, String childTaskId) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("GL_NO", locationNo);
        map.put("TASK_NO", childTaskId);
        map.put("PW_NO", pwNo);
        return invoke("StorageTakeStock/getWmsGoodsLocationDetails", map, JsonResponses.WarehouseLocationDetailResponse.class);
    }

    /**
     * Product search in which the name and id filters are optional: each key is added only when
     * its value is neither null nor "", so a blank filter is left out of the body instead of being
     * sent as an empty string.
     */
    @Override
    public ResponseEntity<List<WarehouseProductInfo>> getWarehouseProduct(String childTask, String proId, String proName, String subTaskId, String locationNo) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("taskNo", childTask);
        if (!TextUtils.isEmpty(proName)) {
            map.put("ProName", proName);
        }
        if (!TextUtils.isEmpty(proId)) {
            map.put("ProId", proId);
        }
        map.put("SUB_TASK_ID", subTaskId);
        map.put("S_GL_NO", locationNo);
        return invoke("StorageTakeStock/getProInfo", map, JsonResponses.WarehouseProductInfoListResponse.class);
    }

    /**
     * getTodoLocations and getDoneLocations send the same one-key body and differ only by
     * endpoint; both return plain location strings.
     */
    @Override
    public ResponseEntity<List<String>> getTodoLocations(String childTaskId) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("childTask", childTaskId);
        return invoke("StorageTakeStock/getTodoLocations", map, JsonResponses.StringListResponse.class);
    }

    @Override
    public ResponseEntity<List<String>> getDoneLocations(String childTaskId) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("childTask", childTaskId);
        return invoke("StorageTakeStock/getDoneLocations", map, JsonResponses.StringListResponse.class);
    }

    /**
     * First-round counts are sent as the WarehouseInventoryItemR1 object itself, while
     * putWarehouseR2Quantity below sends a WarehouseInventoryItem, so each round has its own body
     * type.
     */
    @Override
    public ResponseEntity<String> putWarehouseQuantity(WarehouseInventoryItemR1 item) {
        return invoke("StorageTakeStock/putQuantity", item, JsonResponses.StringResponse.class);
    }

    /**
     * Submit, diff and R2 calls for a warehouse child task all send only its id under "childTask";
     * the R1 and R2 variants are told apart by endpoint path alone.
     */
    @Override
    public ResponseEntity<String> submitWarehouseR1ChildTask(String childTaskId) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("childTask", childTaskId);
        return invoke("StorageTakeStock/submitR1ChildTask", map, JsonResponses.StringResponse.class);
    }

    @Override
    public ResponseEntity<List<WarehouseStockDiff>> getWarehouseFirstRunDiff(String childTaskId) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("childTask", childTaskId);
        return invoke("StorageTakeStock/getR1Diff", map, JsonResponses.WarehouseStockDiffListResponse.class);
    }

    @Override
    public ResponseEntity<List<WarehouseStockDiff>> getWarehouseSecondRunDiff(String childTaskId) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("childTask", childTaskId);
        return invoke("StorageTakeStock/getR2Diff", map, JsonResponses.WarehouseStockDiffListResponse.class);
    }

    @Override
    public ResponseEntity<String> putWarehouseR2Quantity(WarehouseInventoryItem item) {
        return invoke("StorageTakeStock/putR2Quantity", item, JsonResponses.StringResponse.class);
    }

    @Override
    public ResponseEntity<String> submitWarehouseR2ChildTask(String childTaskId) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("childTask", childTaskId);
        return invoke("StorageTakeStock/submitR2ChildTask", map, JsonResponses.StringResponse.class);
    }

    /**
     * The aisle parameter list is fetched with query-string parameters and an empty body, like the
     * other read calls that take USER_ID and TASK_NO.
     */
    @Override
    public ResponseEntity<List<WarehouseTaskAisle>> getWarehousePartialTaskParams(String userId, String taskNo) {
        return invoke("StorageTakeStock/getPartialTaskParams" + String.format("?USER_ID=%s&TASK_NO=%s", userId, taskNo),
                empty, JsonResponses.WarehousePartialTaskParamsResponse.class);
    }

    /**
     * Batch lookup scoped by storage, product, sub-task and source location, each sent under its
     * own upper-case or mixed-case key.
     */
    @Override
    public ResponseEntity<List<WarehouseProBatch>> getWarehouseBatches(String storageNo, String proId, String subTaskId, String sGlNo) {
        HashMap<String, String> map = new HashMap<>(4);
        map.put("STORAGE_NO", storageNo);
        map.put("ProId", proId);
        map.put("SUB_TASK_ID", subTaskId);
        map.put("S_GL_NO", sGlNo);
        return invoke("StorageTakeStock/getProBatch", map, JsonResponses.WarehouseProBatchListResponse.class);
    }

    /**
     * The filter is wrapped in a ReturnReq and then filled in; complete and pickerId are parsed to
     * ints, for example "0" and "15" become 0 and 15, and a non-numeric value throws
     * NumberFormatException before the request is made.
     */
    @Override
    public ResponseEntity<List<ReturnWarehouseModel>> getReturnData(String startDate, String endDate, String complete, String pickerId, String storeNo) {
        GetReturnDataReqFilter filter = new GetReturnDataReqFilter();
        ReturnReq req = new ReturnReq(filter);
        filter.setStartDate(startDate);
        filter.setEndDate(endDate);
        filter.setComplete(Integer.parseInt(complete));
        filter.setPickerId(Integer.parseInt(pickerId));
        filter.setStoreNo(storeNo);
        return invoke("Branch/GetReturnData", req, JsonResponses.ReturnWarehouseModelListResponse.class);
    }

    /**
     * The caller's filter is used as given and only wrapped; no fields are set or checked here.
     */
    @Override
    public ResponseEntity<String> takeReturnTask(PickReturnNoReqFilter filter) {
        return invoke("Branch/PickReturnNo", new ReturnReq(filter), JsonResponses.StringResponse.class);
    }

    /**
     * getReturnGoodsTodoList and getReturnGoodsDoneList build the same return-number filter and
     * differ only in the endpoint, one for items still to pack and one for items already packed.
     */
    @Override
    public ResponseEntity<List<ReturnWarehouseItemModel>> getReturnGoodsTodoList(String taskId) {

        CommonReqFilter filter = new CommonReqFilter();
        ReturnReq req = new ReturnReq(filter);
        filter.setReturnNo(taskId);

        return invoke("Branch/GetItemsByReturnNo", req, JsonResponses.ReturnWarehouseItemModelListResponse.class);
    }

    @Override
    public ResponseEntity<List<ReturnWarehouseItemModel>> getReturnGoodsDoneList(String taskId) {

        CommonReqFilter filter = new CommonReqFilter();
        ReturnReq req = new ReturnReq(filter);
        filter.setReturnNo(taskId);

        return invoke("Branch/GetPackedItemsByReturnNo", req, JsonResponses.ReturnWarehouseItemModelListResponse.class);
    }

    /**
     * The box contents query is keyed by container number rather than by return number.
     */
    @Override
    public ResponseEntity<List<ReturnInputBoxItemModel>> getReturnBoxGoodsList(String code) {
        CommonBoxReqFilter filter = new CommonBoxReqFilter();
        ReturnReq req = new ReturnReq(filter);
        filter.setContainerNo(code);
        return invoke("Branch/ReturnBoxGoods", req, JsonResponses.ReturnInputBoxItemModelListResponse.class);
    }

    /**
     * packUserId is parsed to an int, so the user id must be numeric; the real name is sent
     * unchanged next to it.
     */
    @Override
    public ResponseEntity<GetPackBoxNOResponse> getPackBoxNo(String taskNo, String userId, String realName) {
        GenerateBoxNoReqFilter filter = new GenerateBoxNoReqFilter();
        ReturnReq req = new ReturnReq(filter);
        filter.setReturnNo(taskNo);
        filter.setPackUserId(Integer.parseInt(userId));
        filter.setPackUserName(realName);
        return invoke("Branch/GetBoxNoByReturnNo", req, JsonResponses.GetPackBoxNOResponseResponse.class);
    }

    /**
     * Print services are listed per store through the same ReturnReq wrapper as the other Branch
     * calls.
     */
    @Override
    public ResponseEntity<List<PrintServiceListItem>> getPrintList(String storeNo) {
        PrintFilter filter = new PrintFilter();
        ReturnReq req = new ReturnReq(filter);
        filter.setStoreNo(storeNo);
        return invoke("Branch/GetPrintList", req, JsonResponses.GetPrintListResponse.class);
    }

    @Override
    public ResponseEntity<String> cancelReturn(String taskId, String todo, String storeNo) {

        CancelReturnFilter filter = new CancelReturnFilter();
        ReturnReq req = new ReturnReq(filter);
        filter.setReturnNo(taskId);
        filter.setStoreNo(storeNo);

        return invoke("Branch/CancelReturn", req, JsonResponses.StringResponse.class);
    }

    @Override
    public ResponseEntity<List<ReturnInputBoxModel>> getBoxByReturnNo(String taskId) {

        CommonReqFilter filter = new CommonReqFilter();
        ReturnReq req = new ReturnReq(filter);
        filter.setReturnNo(taskId);

        return invoke("Branch/GetBoxByReturnNo", req, JsonResponses.ReturnInputBoxModelListResponse.class);
    }

    @Override
    public ResponseEntity<List<ReturnWarehouseItemModel>> getReturnGoodsInfo(String returnNo, String goodsCode) {

        ReturnGoodsReqFilter filter = new ReturnGoodsReqFilter();
        ReturnReq req = new ReturnReq(filter);
        filter.setReturnNo(returnNo);
        filter.setGoodsCode(goodsCode);

        return invoke("Branch/GetReturnGoodsInfo", req, JsonResponses.ReturnWarehouseItemModelListResponse.class);
    }

    /**
     * savePackGoods, modifyPackGoods and deletePackGoods take the same filter type and differ only
     * by endpoint, so the filter's contents decide which line is added, changed or removed.
     */
    @Override
    public ResponseEntity<String> savePackGoods(PackGoodsReqFilter filter) {
        return invoke("Branch/PackGoods", new ReturnReq(filter), JsonResponses.StringResponse.class);
    }

    @Override
    public ResponseEntity<String> modifyPackGoods(PackGoodsReqFilter filter) {
        return invoke("Branch/CompileGoodsQuantity", new ReturnReq(filter), JsonResponses.StringResponse.class);
    }

    @Override
    public ResponseEntity<String> deletePackGoods(PackGoodsReqFilter filter) {
        return invoke("Branch/DeleteGoods", new ReturnReq(filter), JsonResponses.StringResponse.class);
    }

    @Override
    public ResponseEntity<String> confirmDelivery(ConfirmDeliveryFilter filter) {
        return invoke("Branch/ConfirmDelivery", new ReturnReq(filter), JsonResponses.StringResponse.class);
    }

    /**
     * Completing a pack decodes a typed PackCompleteResponse rather than the plain string that the
     * other pack calls return.
     */
    @Override
    public ResponseEntity<PackCompleteResponse> packComplete(PackCompleteReqFilter filter) {
        return invoke("Branch/PackComplete", new ReturnReq(filter), JsonResponses.PackCompleteResponseResponse.class);
    }


    /**
     * Receiving-list query; the StoreReceive calls use capitalised wire keys, and "Complete"
     * carries the caller's type string unchanged.
     */
    @Override
    public ResponseEntity<List<ReciviceListMessageEntity>> getStoreList(String startTime, String endTime, String type, String receiverId, String storeNo) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("StoreNo", storeNo);
        map.put("ReceiverId", receiverId);
        map.put("StartDate", startTime);
        map.put("EndDate", endTime);
        map.put("Complete", type);

        return invoke("StoreReceive/GetReceivingList", map, JsonResponses.ReciviceListMessageEntityResponse.class);
    }

    /**
     * Scan lookup keyed by store and container, using lower-case keys, unlike most other
     * StoreReceive bodies.
     */
    @Override
    public ResponseEntity<ReciviceListMessageEntity> ScanCodedDetail(String storeNo, String sacn) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("storeNo", storeNo);
        map.put("containerNo", sacn);

        return invoke("StoreReceive/SearchReceivingData", map, JsonResponses.ReciviceListMessageDetailEntityResponse.class);
    }

    /**
     * The receiver id argument is sent under "UploadID", so it is the upload identifier that
     * filters the diff data.
     */
    @Override
    public ResponseEntity<List<ReciviceListMessageEntity>> GetReceiveDiffData(String storeNo, String receiverId) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("StoreNo", storeNo);
        map.put("UploadID", receiverId);

        return invoke("StoreReceive/GetReceiveDiffData", map, JsonResponses.ReciviceListMessageEntityResponse.class);
    }

    /**
     * The four arguments are mapped by position to ContainerNo, StoreNo, ReceiverId and
     * ReceiverName; the wire key, not the parameter name, decides what each value means to the
     * server.
     */
    @Override
    public ResponseEntity<String> CommitCode(String pickerId, String driverName, String driverAccount, String orderType) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("ContainerNo", pickerId);
        map.put("StoreNo", driverName);
        map.put("ReceiverId", driverAccount);
        map.put("ReceiverName", orderType);

        return invoke("StoreReceive/ScanReceivingData", map, JsonResponses.StringResponse.class);
    }

    /**
     * The whole list goes under the single "Filter" key; OneKeyInspect and
     * NewlyAddInspectReportDiffData send the same shape to their own endpoints.
     */
    @Override
    public ResponseEntity<String> OneKeyReceive(List<ReceiptCommitAllReqEntity> list) {

        HashMap<String, List<ReceiptCommitAllReqEntity>> map = new HashMap<>(1);
        map.put("Filter", list);

        return invoke("StoreReceive/OneKeyReceive", map, JsonResponses.StringResponse.class);
    }

    @Override
    public ResponseEntity<String> OneKeyInspect(List<ReceiptCommitAllReqEntity> list) {
        HashMap<String, List<ReceiptCommitAllReqEntity>> map = new HashMap<>(1);
        map.put("Filter", list);

        return invoke("StoreReceive/OneKeyInspect", map, JsonResponses.StringResponse.class);
    }

    /**
     * Six arguments are mapped by position: warehouse, container, receiver id and name, then the
     * exception reason and remark.
     */
    @Override
    public ResponseEntity<String> AbnormalReceive(String pickerId, String orderType, String driverId, String driverName, String orderNo, String remark) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("WarehouseNo", pickerId);
        map.put("ContainerNo", orderType);
        map.put("ReceiverId", driverId);
        map.put("ReceiverName", driverName);
        map.put("ExceptionReason", orderNo);
        map.put("ExceptionRemark", remark);

        return invoke("StoreReceive/AbnormalReceive", map, JsonResponses.StringResponse.class);
    }

    /**
     * Detail query for one container in one warehouse, sent with the two keys shared by the
     * report-diff reads below.
     */
    @Override
    public ResponseEntity<InspectionDetailListEntity> GetReceivingDetailData(String pickerId, String org) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("WarehouseNo", pickerId);
        map.put("ContainerNo", org);

        return invoke("StoreReceive/GetReceivingDetailData", map, JsonResponses.InspectionDetailListResponse.class);
    }

    /**
     * CheckFlag takes the last argument, so the caller's complete value decides which inspection
     * state the detail list reflects.
     */
    @Override
    public ResponseEntity<InspectionDetailListEntity> GetInspectionDetailData(String returnNo, String substitutetaskno, String userId, String complete) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("ContainerNo", returnNo);
        map.put("StoreNo", substitutetaskno);
        map.put("ReceiverId", userId);
        map.put("CheckFlag", complete);

        return invoke("StoreReceive/GetInspectionDetailData", map, JsonResponses.InspectionDetailListResponse.class);
    }

    /**
     * A goods-code scan sends five positional values; the fourth argument becomes ReceiverId and
     * the fifth becomes CheckFlag.
     */
    @Override
    public ResponseEntity<List<InspectionSecendDetailListEntity>> ScanInspectionDetailGoodsCode(String returnNo, String substitutetaskno, String todo, String reass, String userId) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("ContainerNo", returnNo);
        map.put("StoreNo", substitutetaskno);
        map.put("GoodsCode", todo);
        map.put("ReceiverId", reass);
        map.put("CheckFlag", userId);

        return invoke("StoreReceive/ScanInspectionDetailGoodsCode", map, JsonResponses.InspectionSecendDetailListEntityResponse.class);
    }

    /**
     * Click-through detail: the first three arguments fill StoreNo, ContainerNo and ReceiverId,
     * and the last one identifies the row under "id".
     */
    @Override
    public ResponseEntity<InspectionSecendDetailListEntity> ClickInspectionDetail(String returnNo, String packUserId, String storeNo, String userId) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("StoreNo", returnNo);
        map.put("ContainerNo", packUserId);
        map.put("ReceiverId", storeNo);
        map.put("id", userId);

        return invoke("StoreReceive/ClickInspectionDetail", map, JsonResponses.InspectionSecendDetailListEntityClickResponse.class);
    }

    /**
     * Nine positional values build one inspection line; for example the sixth argument becomes
     * ReceiveQty and the ninth becomes the row "id", all sent as strings.
     */
    @Override
    public ResponseEntity<String> InspectDetailGoods(String receivedNo, String remark, String bs, String bigpic, String amount, String recivedNum, String username, String boxNo, String extra) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("WarehouseNo", receivedNo);
        map.put("ContainerNo", remark);
        map.put("StoreNo", bs);
        map.put("GoodsCode", bigpic);
        map.put("BatchNo", amount);
        map.put("ReceiveQty", recivedNum);
        map.put("CheckUserID", username);
        map.put("CheckUserName", boxNo);
        map.put("id", extra);

        return invoke("StoreReceive/InspectDetailGoods", map, JsonResponses.StringResponse.class);
    }

    /**
     * GetInspectReportDiffData, GetNewlyAddInspectReportDiffData and SubmitInspectReportDiffData
     * all send only WarehouseNo and ContainerNo; the endpoint picks the read or the submit.
     */
    @Override
    public ResponseEntity<InspectionDetailListEntity> GetInspectReportDiffData(String returnNo, String notCheckNo) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("WarehouseNo", returnNo);
        map.put("ContainerNo", notCheckNo);

        return invoke("StoreReceive/GetInspectReportDiffData", map, JsonResponses.InspectionDetailListResponse.class);
    }

    @Override
    public ResponseEntity<List<InspectionSecendDetailListEntity>> GetNewlyAddInspectReportDiffData(String receivedNo, String diffNo) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("WarehouseNo", receivedNo);
        map.put("ContainerNo", diffNo);

        return invoke("StoreReceive/GetNewlyAddInspectReportDiffData", map, JsonResponses.InspectionSecendDetailListEntityResponse.class);
    }

    @Override
    public ResponseEntity<String> SubmitInspectReportDiffData(String receivedNo, String remark) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("WarehouseNo", receivedNo);
        map.put("ContainerNo", remark);

        return invoke("StoreReceive/SubmitInspectReportDiffData", map, JsonResponses.StringResponse.class);
    }

    @Override
    public ResponseEntity<String> NewlyAddInspectReportDiffData(List<ReceiptCommitAllReqEntity> filelt) {
        HashMap<String, List<ReceiptCommitAllReqEntity>> map = new HashMap<>(1);
        map.put("Filter", filelt);

        return invoke("StoreReceive/NewlyAddInspectReportDiffData", map, JsonResponses.StringResponse.class);
    }

    /**
     * The last three arguments are collected in order into FileArray, so the list always has three
     * entries, with null entries kept where a value is missing.
     */
    @Override
    public ResponseEntity<String> SubmitInspectReportDiff(String s, String remark, String bs, String bigpic, String weight, String differenceReasonDetail, String localImg, String localImg1, String amount) {

        List<String> list = new ArrayList<>();
        list.add(localImg);
        list.add(localImg1);
        list.add(amount);

        // The file list is stored as one map value next to the string fields, which is why this
        // map is typed with Object values.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("WarehouseNo", s);
        map.put("ContainerNo", remark);
        map.put("GoodsCode", bs);
        map.put("BatchNo", bigpic);
        map.put("DiffReason", weight);
        map.put("DiffRemark", differenceReasonDetail);
        map.put("FileArray", list);

        return invoke("StoreReceive/SubmitInspectReportDiffReason", map, JsonResponses.StringResponse.class);
    }

    /**
     * Report-diff submission that records the uploader's id and name under UploadID and
     * UploadName.
     */
    @Override
    public ResponseEntity<String> InspectReportDiff(String pickerId, String substitutetaskno, String driverId, String driverName) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("WarehouseNo", pickerId);
        map.put("ContainerNo", substitutetaskno);
        map.put("UploadID", driverId);
        map.put("UploadName", driverName);

        return invoke("StoreReceive/InspectReportDiff", map, JsonResponses.StringResponse.class);
    }

    /**
     * The single argument is sent as the diff id whose detail is fetched.
     */
    @Override
    public ResponseEntity<DifferenceDetailEntity> GetReceiveDiffDetailData(String refusereason) {

        HashMap<String, String> map = new HashMap<>(1);
        map.put("DiffId", refusereason);

        return invoke("StoreReceive/GetReceiveDiffDetailData", map, JsonResponses.DifferenceDetailEntityResponse.class);
    }

    /**
     * Calls the same endpoint as getReturnData but sends a WarehousingListReqEntity under "Filter"
     * with every field left as a string, so no parsing happens here and no NumberFormatException
     * can come from this method.
     */
    @Override
    public ResponseEntity<List<WarehousingListEntity>> getWarehousingList(String filter1, String endDate, String orderState, String activityType, String storeNo) {

        WarehousingListReqEntity entity = new WarehousingListReqEntity();
        entity.setStartDate(filter1);
        entity.setEndDate(endDate);
        entity.setComplete(orderState);
        entity.setPickerId(activityType);
        entity.setStoreNo(storeNo);

        HashMap<String, WarehousingListReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/GetReturnData", map, JsonResponses.WarehousingListResponse.class);
    }

    /**
     * Uses the same endpoint as takeReturnTask, with the entity placed under "Filter" instead of
     * in a ReturnReq.
     */
    @Override
    public ResponseEntity<String> reviceTask(String returnNo, String pickerId, String pickerName, String storeNo, String returnReason) {

        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setPickerId(pickerId);
        entity.setReturnNo(returnNo);
        entity.setPickerName(pickerName);
        entity.setStoreNo(storeNo);
        entity.setReturnReason(returnReason);

        HashMap<String, ReviceTaskReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/PickReturnNo", map, JsonResponses.StringResponse.class);
    }

    /**
     * getWarehousingDetailList and getWarehousingEndDetailList send only the return number and
     * differ by endpoint, matching the to-do and packed item lists above.
     */
    @Override
    public ResponseEntity<List<WarehousingDetailListEntity>> getWarehousingDetailList(String returnNo) {
        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setReturnNo(returnNo);

        HashMap<String, ReviceTaskReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/GetItemsByReturnNo", map, JsonResponses.WarehousingDetailListResponse.class);
    }

    @Override
    public ResponseEntity<List<WarehousingDetailListEntity>> getWarehousingEndDetailList(String returnNo) {
        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setReturnNo(returnNo);

        HashMap<String, ReviceTaskReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/GetPackedItemsByReturnNo", map, JsonResponses.WarehousingDetailListResponse.class);
    }

    /**
     * Same endpoint as getPackBoxNo, but the user id stays a string and the reply is decoded as a
     * PackCode.
     */
    @Override
    public ResponseEntity<PackCode> getPackCode(String pickerId, String driverId, String driverName) {
        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setReturnNo(pickerId);
        entity.setPackUserId(driverId);
        entity.setPackUserName(driverName);

        HashMap<String, ReviceTaskReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/GetBoxNoByReturnNo", map, JsonResponses.PackCodeResponse.class);
    }

    /**
     * String overload of confirmDelivery: it sends only the return number and picker under
     * "Filter", while the other overload forwards a full ConfirmDeliveryFilter.
     */
    @Override
    public ResponseEntity<String> confirmDelivery(String pickerId, String sendWho) {
        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setReturnNo(pickerId);
        entity.setPickerId(sendWho);

        HashMap<String, ReviceTaskReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/ConfirmDelivery", map, JsonResponses.StringResponse.class);
    }

    /**
     * Return completion sends only the return number and picker id inside the entity.
     */
    @Override
    public ResponseEntity<String> returncomplete(String pickerId, String sendWho, String extra) {
        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setReturnNo(pickerId);
        entity.setPickerId(sendWho);

        HashMap<String, ReviceTaskReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/returncomplete", map, JsonResponses.StringResponse.class);
    }

    /**
     * Lists the boxes of a return number through the same endpoint as getBoxByReturnNo.
     */
    @Override
    public ResponseEntity<List<WarehousingPackEndEntity>> getPackEndList(String pickerId) {
        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setReturnNo(pickerId);

        HashMap<String, ReviceTaskReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/GetBoxByReturnNo", map, JsonResponses.WarehousingPackEndResponse.class);
    }

    /**
     * The first argument is the return number and the second the goods code, so one goods line of
     * a return is looked up.
     */
    @Override
    public ResponseEntity<List<WarehousingPackDetailEntity>> PackDetailContent(String driverAccount, String orderType) {
        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setReturnNo(driverAccount);
        entity.setGoodsCode(orderType);

        HashMap<String, ReviceTaskReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/GetReturnGoodsInfo", map, JsonResponses.WarehousingPackDetailResponse.class);
    }

    /**
     * Eight positional values fill the pack line: return number, packer id and name, container,
     * goods code, batch, expiry date and container count.
     */
    @Override
    public ResponseEntity<String> SavePackMessage(String driverAccount, String orderType, String type, String upc, String msg, String msg2, String s, String s1) {
        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setReturnNo(driverAccount);
        entity.setPackUserId(orderType);
        entity.setPackUserName(type);
        entity.setContainerNo(upc);
        entity.setGoodsCode(msg);
        entity.setBatchNo(msg2);
        entity.setExpiryDate(s);
        entity.setContainerCount(s1);

        HashMap<String, ReviceTaskReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/PackGoods", map, JsonResponses.StringResponse.class);
    }

    /**
     * PackSealingContent and PackSealingContent2 send the same body to the same endpoint and
     * differ only in decoding the reply as a string or as a PackSealResult.
     */
    @Override
    public ResponseEntity<String> PackSealingContent(String driverAccount, String orderType, String name) {
        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setPackUserId(driverAccount);
        entity.setPackUserName(orderType);
        entity.setContainerNo(name);

        HashMap<String, ReviceTaskReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/PackComplete", map, JsonResponses.StringResponse.class);
    }


    @Override
    public ResponseEntity<PackSealResult> PackSealingContent2(String driverAccount, String orderType, String name) {
        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setPackUserId(driverAccount);
        entity.setPackUserName(orderType);
        entity.setContainerNo(name);

        HashMap<String, ReviceTaskReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);

        return invoke("Branch/PackComplete", map, JsonResponses.PackSealResultResponse.class);
    }

    /**
     * The four-argument overload targets the warehouse box search and sets receiver, warehouse,
     * search type and driver account; the three-argument overload below targets the deliver search
     * instead.
     */
    @Override
    public ResponseEntity<List<WarehousingListEntity>> DeliverSearchBox(String activityType, String org,String type, String containerNo) {
        WarehousingListReqEntity entity = new WarehousingListReqEntity();
        entity.setWarehouseReceiverId(activityType);
        entity.setWarehouseNo(org);
        entity.setDriverAccount(containerNo);
        entity.setSearchType(type);

        HashMap<String, WarehousingListReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);
        return invoke("Branch/WarehouseSearchBox", map, JsonResponses.WarehousingListResponse.class);
    }

    /**
     * The temperature fields are set only when the boolean argument is true, which also sets
     * TemperatureRequired to 1; when it is false those three fields keep the entity's default
     * values.
     */
    @Override
    public ResponseEntity<String> ReceiveReturnBox(String employeeId, String warehouseNo, String content, String barCode, boolean barCode2, double userId, String scanContent) {
        WarehousingListReqEntity entity = new WarehousingListReqEntity();
        entity.setWarehouseReceiverId(employeeId);
        entity.setWarehouseReceiverName(barCode);
        entity.setWarehouseNo(warehouseNo);
        entity.setContainerNo(content);
        if (barCode2){
            entity.setTemperature(userId);
            entity.setTemperatureNo(scanContent);
            entity.setTemperatureRequired(1);
        }
        HashMap<String, WarehousingListReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);
        return invoke("Branch/ReceiveReturnBox", map, JsonResponses.StringResponse.class);
    }

    /**
     * ReturnBoxGoods, ReceiverSearchBoxByNo and DeliverSearchBoxByNo each send only a container
     * number and differ by endpoint and response type.
     */
    @Override
    public ResponseEntity<List<WarehousingDetailListEntity>> ReturnBoxGoods(String scanContent) {
        WarehousingListReqEntity entity = new WarehousingListReqEntity();
        entity.setContainerNo(scanContent);
        HashMap<String, WarehousingListReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);
        return invoke("Branch/ReturnBoxGoods", map, JsonResponses.WarehousingDetailListResponse.class);
    }

    @Override
    public ResponseEntity<InspectionDetailListEntity> ReceiverSearchBoxByNo(String scanContent) {
        WarehousingListReqEntity entity = new WarehousingListReqEntity();
        entity.setContainerNo(scanContent);
        HashMap<String, WarehousingListReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);
        return invoke("Branch/ReceiverSearchBoxByNo", map, JsonResponses.InspectionDetailListResponse.class);
    }

    /**
     * Driver pick-up sends the driver's id, name and account together with the warehouse and
     * container numbers.
     */
    @Override
    public ResponseEntity<String> PickReturnBox(String employeeId, String warehouseNo, String content, String barCode, String scanContent) {
        WarehousingListReqEntity entity = new WarehousingListReqEntity();
        entity.setDriverId(employeeId);
        entity.setDriverName(barCode);
        entity.setWarehouseNo(warehouseNo);
        entity.setContainerNo(content);
        entity.setDriverAccount(scanContent);
        HashMap<String, WarehousingListReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);
        return invoke("Branch/PickReturnBox", map, JsonResponses.StringResponse.class);
    }

    /**
     * Three-argument overload: the first argument is sent as DriverId, the second as StoreNo and
     * the third as SearchType.
     */
    @Override
    public ResponseEntity<List<WarehousingListEntity>> DeliverSearchBox(String storeNo, String type, String containerNo) {
        WarehousingListReqEntity entity = new WarehousingListReqEntity();
        entity.setDriverId(storeNo);
        entity.setStoreNo(type);
        entity.setSearchType(containerNo);

        HashMap<String, WarehousingListReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);
        return invoke("Branch/DeliverSearchBox", map, JsonResponses.WarehousingListResponse.class);
    }

    @Override
    public ResponseEntity<InspectionDetailListEntity> DeliverSearchBoxByNo(String scanContent) {
        WarehousingListReqEntity entity = new WarehousingListReqEntity();
        entity.setContainerNo(scanContent);
        HashMap<String, WarehousingListReqEntity> map = new HashMap<>(1);
        map.put("Filter", entity);
        return invoke("Branch/DeliverSearchBoxByNo", map, JsonResponses.InspectionDetailListResponse.class);
    }

    /**
     * Face login posts the params object as is and decodes the same user model as password login.
     */
    @Override
    public ResponseEntity<LoginUserModel> loginByFace(LoginByFaceParams params) {
        return invoke("user/loginByFace", params, JsonResponses.LoginUserModelResponse.class);
    }

    @Override
    public ResponseEntity<String> putAttendance(AttendanceModel model) {
        return invoke("user/putAttendance", model, JsonResponses.StringResponse.class);
    }

    /**
     * Updates the remark of an existing sign record identified by sid.
     */
    @Override
    public ResponseEntity<String> putAttendanceRemark(String sid, String remark) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("sid", sid);
        map.put("remark", remark);
        return invoke("user/UpdateSignRecordRemark", map, JsonResponses.StringResponse.class);
    }

    /**
     * The request is turned into a JSON string by fastjson with DisableCircularReferenceDetect, so
     * an object reached twice is written out in full each time instead of as a $ref reference, and
     * the string itself is the body.
     */
    @Override
    public ResponseEntity<AttendanceRecord> Attendance(AttendanceRequest request) {
        return invoke("user/Attendance", JSON.toJSONString(request, SerializerFeature.DisableCircularReferenceDetect), JsonResponses.AttendanceRecordResponse.class);
    }

    @Override
    public ResponseEntity<RecognitionModel> recognizeFace(RecognitionRequest request) {

        // The body is assembled as JSON text: four fields through Quoted, then the context key
        // followed by fastjson's serialization of the whole context; the serial number is read
        // through getContext().getDev(), so a null context or device throws here.
        StringBuilder headers = new StringBuilder();
        headers.append("{");
        headers.append(Quoted("userId", request.getUserId()));
        headers.append(",");
        headers.append(Quoted("sn", request.getContext().getDev().getSn()));
        headers.append(",");
        headers.append(Quoted("base64Bmp", request.getBase64Bmp()));
        headers.append(",");
        headers.append(Quoted("isLogin", request.isLogin()));
        headers.append(",");
        headers.append(Quoted("context"));
        headers.append(":");
        // The context is serialized with default fastjson features, unlike Attendance, so repeated
        // object references may appear as $ref entries.
        headers.append(JSON.toJSONString(request.getContext()));
        headers.append("}");

        return invoke("pos/recognizeFace", headers.toString(), JsonResponses.RecognitionModelResponse.class);
    }

    @Override
    public ResponseEntity<List<AttendanceRecord>> getAttendanceRecords(String username) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("username", username);
        return invoke("user/getUserSignRecord", map, JsonResponses.AttendanceRecordListResponse.class);
    }

    /**
     * The reply is decoded as HackedStoreSettingsResponse2 and then passed through
     * HackedStoreSettings.hacked, whose result is what the caller gets as the settings entity.
     */
    @Override
    public ResponseEntity<StoreSettingsModel> getStoreSettings(String userId) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("userId", userId);
        return HackedStoreSettings.hacked(
                invoke("pos/getStoreSettings", map, HackedStoreSettings.HackedStoreSettingsResponse2.class));
    }

    /**
     * The settings model is nested as an object under "storeSettings", next to the user id and
     * device serial.
     */
    @Override
    public ResponseEntity<String> putStoreSettings(String userId, String devSn, StoreSettingsModel model) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("userId", userId);
        map.put("devSn", devSn);
        map.put("storeSettings", model);
        return invoke("pos/putStoreSettings", map, JsonResponses.StringResponse.class);
    }

    /**
     * Decodes into the raw ResponseEntity class, so the caller gets no typed data payload.
     */
    @Override
    public ResponseEntity PutStoreDevice(String userId, String devSn) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("userId", userId);
        map.put("devSn", devSn);
        return invoke("pos/PutStoreDevice", map, ResponseEntity.class);
    }

    /**
     * Copies five fields out of the recognition model into a fresh map, so only these fields are
     * sent, whatever else the model holds.
     */
    @Override
    public ResponseEntity<Object> putFace(RecognitionModel model) {
        HashMap<String, Object> map = new HashMap<>(5);
        map.put("userId", model.getUserId());
        map.put("username", model.getUsername());
        map.put("realName", model.getRealName());
        map.put("departmentId", model.getDepartmentId());
        map.put("base64Bmp", model.getBase64Bmp());
        return invoke("pos/putFace", map, JsonResponses.ObjectResponse.class);
    }

    /**
     * The map goes through makeMegaStrings before being sent, unlike the plain maps elsewhere in
     * this class.
     */
    @Override
    public ResponseEntity<Object> putIdCard(String storeNo, String userId, String username, String realName, String base64Bmp) {
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("storeNo", storeNo);
        map.put("userId", userId);
        map.put("username", username);
        map.put("realName", realName);
        map.put("base64Bmp", base64Bmp);
        return invoke("pos/putIdCard", makeMegaStrings(map), JsonResponses.ObjectResponse.class);
    }

    /**
     * Sent the same way as putIdCard; the boolean multiOcr is stored under "ocr" as a Boolean
     * value before makeMegaStrings handles the map.
     */
    @Override
    public ResponseEntity<PrescriptionOcrModel> putPrescription(String userId, String username, String realName, String base64Bmp, boolean multiOcr, String storeNo) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("userId", userId);
        map.put("username", username);
        map.put("realName", realName);
        map.put("base64Bmp", base64Bmp);
        map.put("ocr", multiOcr);
        map.put("storeNo", storeNo);
        return invoke("pos/putPrescription", makeMegaStrings(map), JsonResponses.PrescriptionOcrModelResponse.class);
    }

    @Override
    @Deprecated
    public ResponseEntity<String> savePrescription(PrescriptionOcrModel model) {
        return invoke("pos/savePrescription", model, JsonResponses.StringResponse.class);
    }

    /**
     * Taking a store child task posts the request to pos/PickTask and decodes a StoreChildTask.
     */
    @Override
    public ResponseEntity<StoreChildTask> createTask(CreateTaskRequest request) {
        return invoke("pos/PickTask", request, JsonResponses.ChildTaskResponse.class);
    }

    /**
     * Single product lookup: the id-or-code string and the task id are wrapped in a
     * QueryProductParams.
     */
    @Override
    public ResponseEntity<TaskProductInfo> queryProduct(String taskId, String prodIdOrCode) {
        QueryProductParams params = new QueryProductParams();
        params.setProdIdOrCode(prodIdOrCode);
        params.setTaskId(taskId);
        return invoke("pos/queryProduct", params, JsonResponses.TaskProductInfoResponse.class);
    }

    /**
     * The caller's index is zero-based while the server page is one-based, so index 0 is sent as
     * Index 1 and index 2 as Index 3; OnlyToDo is always true and the params object is only read,
     * never changed.
     */
    @Override
    public ResponseEntity<TaskProductInfoPagedList> queryUncommitted(QueryUncommittedParams params) {
        Map<String, Object> map = new HashMap<>();
        map.put("Param", params.getTaskNo());
        map.put("Index", params.getIndex() + 1);
        map.put("Size", params.getSize());
        map.put("OnlyToDo", true);
        return invoke("pos/QueryTaskUnCommitPro", map, JsonResponses.TaskProductInfoPagedListResponse.class);
    }

    @Override
    public ResponseEntity<List<TaskProductInfo>> queryCommitted(QueryCommittedParams params) {
        // This mutates the caller's params: the index is incremented in place and paging is forced
        // on, so passing the same object again sends the page after; with index 0, the first call
        // sends 1 and a reuse sends 2.
        params.setIndex(params.getIndex() + 1);
        params.setPage(true);
        return invoke("pos/QuerySelfSubmit", params, JsonResponses.TaskProductInfoListResponse.class);
    }

    /**
     * One product count for the first run is posted as the execution item object.
     */
    @Override
    public ResponseEntity<String> putProductStock(InventoryExecutionItem item) {
        return invoke("pos/subPrimaryDetail", item, JsonResponses.StringResponse.class);
    }

    /**
     * Child task submission sends the parent number as TASK_NO next to the child id.
     */
    @Override
    public ResponseEntity<String> submitChildTask(String taskNo, String childTaskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("TASK_NO", taskNo);
        map.put("ChildTaskId", childTaskId);
        return invoke("pos/SubTaskSubmit", map, JsonResponses.StringResponse.class);
    }

    @Override
    @Deprecated
    public ResponseEntity<StoreChildTask> takeSecondRunTask(CreateTaskRequest request) {
        return invoke("pos/ReplayGets", request, JsonResponses.ChildTaskResponse.class);
    }

    /**
     * addableSecondRunProduct and addSecondRunProduct post to the same endpoint and differ only in
     * decoding a product list or a plain string.
     */
    @Override
    public ResponseEntity<List<PosProductInfo>> addableSecondRunProduct(AddProductParams params) {
        return invoke("pos/AddReference", params, JsonResponses.PosProductInfoListResponse.class);
    }

    @Override
    public ResponseEntity<String> addSecondRunProduct(AddProductParams params) {
        return invoke("pos/AddReference", params, JsonResponses.StringResponse.class);
    }

    /**
     * Product detail for the second run, fetched with CreateTaskParams as the body.
     */
    @Override
    public ResponseEntity<SecondRunProductDetail> takeSecondRunProduct(CreateTaskParams params) {
        return invoke("pos/GetDetail", params, JsonResponses.SecondRunProductDetailResponse.class);
    }

    /**
     * Reuses the committed-list endpoint but first resets the caller's params to index 0 with
     * paging off, so the full list is requested and the caller's object is left changed.
     */
    @Override
    public ResponseEntity<List<TaskProductInfo>> querySecondRunDiff(QuerySecondRunDiffParams params) {
        params.setIndex(0);
        params.setPage(false);
        return invoke("pos/QuerySelfSubmit", params, JsonResponses.TaskProductInfoListResponse.class);
    }

    @Override
    public ResponseEntity<TaskProductInfoPagedList> queryFirstRunDiff(QueryFirstRunDiffParams params) {
        // The params index is reset to 0 before being read, so Index is always 1 and only the
        // first page of the given size is requested, with the caller's object left at index 0.
        Map<String, Object> map = new HashMap<>();
        map.put("Param", params.getTaskNo());
        params.setIndex(0);
        map.put("Index", params.getIndex() + 1);
        map.put("Size", params.getSize());
        map.put("OnlyToDo", true);
        return invoke("pos/QueryTaskUnCommitPro", map, JsonResponses.TaskProductInfoPagedListResponse.class);
    }

    /**
     * The composite diff report is requested with the base task request as body.
     */
    @Override
    public ResponseEntity<StoreDiffReportModel> managerCompositeRunDiff(StoreTaskBaseRequest params) {
        return invoke("pos/QueryDiff", params, JsonResponses.StoreDiffReportModelResponse.class);
    }

    /**
     * getBatchNos and getCortBatchNos send the same three keys and differ only by endpoint.
     */
    @Override
    public ResponseEntity<List<String>> getBatchNos(String storeNo, String proId, String subTaskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("proId", proId);
        map.put("storeNo", storeNo);
        map.put("subTaskId", subTaskId);
        return invoke("pos/GetBatchNo", map, JsonResponses.StringListResponse.class);
    }

    @Override
    public ResponseEntity<List<String>> getCortBatchNos(String storeNo, String proId, String subTaskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("proId", proId);
        map.put("storeNo", storeNo);
        map.put("subTaskId", subTaskId);
        return invoke("pos/GetCortBatchNo", map, JsonResponses.StringListResponse.class);
    }


    /**
     * Sends the entity directly rather than under "Filter": the container number, store and store
     * name are filled, and the userId argument is not placed in the body.
     */
    @Override
    @Deprecated
    public ResponseEntity<String> PackSealingPrintContent(String driverAccount, String orderType, String name, String userId) {

        ReviceTaskReqEntity entity = new ReviceTaskReqEntity();
        entity.setContainerNo(driverAccount);
        entity.setStore(orderType);
        entity.setStoreName(name);
        return invoke("pos/Print", entity, JsonResponses.StringResponse.class);
    }

    /**
     * Capture tasks use the keys startTime and endTime, while the store task lists send startDate
     * and endDate; userId is parsed to an int and throws on non-numeric input.
     */
    @Override
    public ResponseEntity<List<StoreCaptureTaskBasicModel>> getCaptureTaskList(String userId, String storeNo, String startTime, String endTime) {
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("userId", Integer.parseInt(userId));
        map.put("storeNo", storeNo);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return invoke("BranchCapture/GetTaskList", map, JsonResponses.StoreCaptureTaskListResponse.class);
    }

    /**
     * Picking a capture task returns the capture sub-task model that the submit calls then work
     * on.
     */
    @Override
    public ResponseEntity<StoreCaptureSubTaskModel> pickCaptureTask(PickCaptureTaskRequest request) {
        return invoke("BranchCapture/PickTask", request, JsonResponses.PickCaptureTaskResponse.class);
    }

    /**
     * Converts the zero-based index to a one-based PageIndex without touching params, unlike
     * queryCommitted; for example index 1 with size 20 asks for page 2 of 20 rows.
     */
    @Override
    public ResponseEntity<List<CaptureProductInfo>> GetSubmitList(QueryCommittedParams params) {
        Map<String, Object> map = new HashMap<>();
        map.put("TaskNo", params.getTaskNo());
        map.put("SubTaskNo", params.getChildTaskId());
        map.put("PageIndex", params.getIndex() + 1);
        map.put("PageSize", params.getSize());
        return invoke("BranchCapture/GetSubmitList", map, JsonResponses.CaptureProductPageResponse.class);
    }

    /**
     * Same paging conversion for the unsubmitted list; no sub-task number is sent here.
     */
    @Override
    public ResponseEntity<List<CaptureProductInfo>> GetUnSubmitList(QueryUncommittedParams params) {
        Map<String, Object> map = new HashMap<>();
        map.put("TaskNo", params.getTaskNo());
        map.put("PageIndex", params.getIndex() + 1);
        map.put("PageSize", params.getSize());
        return invoke("BranchCapture/GetUnSubmitList", map, JsonResponses.CaptureProductPageResponse.class);
    }

    /**
     * Product lookup within a capture task, decoded through the same page response class as the
     * two list calls.
     */
    @Override
    public ResponseEntity<List<CaptureProductInfo>> getCaptureProduct(String taskNo, String proId) {
        Map<String, Object> map = new HashMap<>();
        map.put("TaskNo", taskNo);
        map.put("ProId", proId);
        return invoke("BranchCapture/GetProductList", map, JsonResponses.CaptureProductPageResponse.class);
    }

    /**
     * SubmitCaptureDetail and SubmitCaptureSubTask post the same param type to different endpoints
     * and decode a raw ResponseEntity.
     */
    @Override
    public ResponseEntity SubmitCaptureDetail(CaptureSubmitParam param) {
        return invoke("BranchCapture/SubmitDetail", param, ResponseEntity.class);
    }

    @Override
    public ResponseEntity SubmitCaptureSubTask(CaptureSubmitParam param) {
        return invoke("BranchCapture/SubmitSubTask", param, ResponseEntity.class);
    }

    /**
     * Volatile so that a thread which sees a non-null reference in the unsynchronized first check
     * also sees a fully constructed instance.
     */
    private static volatile CentralService mInstance;

    /**
     * Shared placeholder body handed to invoke by the calls that carry their parameters in the
     * path's query string.
     */
    static final Object empty = new Object();

    /**
     * Double-checked locking: the lock is taken only while the instance is null, and the second
     * check stops two threads that both passed the first check from each creating an instance. The
     * build flag chooses the loopback subclass or this class.
     */
    public static CentralService getInstance() {
        if (mInstance == null) {
            synchronized (CentralService.class) {
                if (mInstance == null) {
                    mInstance = BuildConfig.CENTRAL_SERVICE_LOOPBACK ? new LoopbackCentralService() : new CentralService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Sets the authorization from the stored access token only when this call creates the
     * instance; if the parameterless getInstance ran first, the existing instance is returned and
     * no token is applied here.
     */
    public static CentralService getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CentralService.class) {
                if (mInstance == null) {
                    mInstance = BuildConfig.CENTRAL_SERVICE_LOOPBACK ? new LoopbackCentralService() : new CentralService();
                    mInstance.setAuthorization(Global.getAccessToken(context));
                }
            }
        }
        return mInstance;
    }

}
