/*
 * Declares the contract the app uses to call a central server. It has a settable base URL, a hook
 * for an unauthorized callback, and a long set of request methods for login, task lists,
 * attendance, receiving and inspection, return packing, warehouse counts and store settings. Each
 * request method returns its ResponseEntity directly rather than through a callback or future, so
 * the result is available when the call returns. Because the interface extends
 * IDistributionService, any implementation must also supply those return and delivery calls.
 */
package com.taltatix.inventory.remote.central;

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
import com.taltatix.inventory.remote.central.model.CreatePartialTaskParams;
import com.taltatix.inventory.remote.central.model.CreateTaskParams;
import com.taltatix.inventory.remote.central.model.CreateTaskRequest;
import com.taltatix.inventory.remote.central.model.LoginByFaceParams;
import com.taltatix.inventory.remote.central.model.LoginParams;
import com.taltatix.inventory.remote.central.model.LoginUserModel;
import com.taltatix.inventory.remote.central.model.PickCaptureTaskRequest;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.central.model.StoreTaskBaseRequest;
import com.taltatix.inventory.remote.pos.model.AddProductParams;
import com.taltatix.inventory.remote.pos.model.QueryCommittedParams;
import com.taltatix.inventory.remote.pos.model.QueryFirstRunDiffParams;
import com.taltatix.inventory.remote.pos.model.QuerySecondRunDiffParams;
import com.taltatix.inventory.remote.pos.model.QueryUncommittedParams;
import com.taltatix.inventory.ui.store.receipt.entity.DifferenceDetailEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReceiptCommitAllReqEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.PackSealResult;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;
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

import java.util.List;

public interface ICentralService extends IDistributionService {

    /**
     * Interface fields are implicitly public static final, so BODY_OK is one constant shared by
     * every implementer and caller.
     */
    String BODY_OK = "Ok";

    String getBaseUrl();

    /**
     * With this setter, the target address can change after the implementation is constructed, and
     * getBaseUrl reads the same value back.
     */
    void setBaseUrl(String baseUrl);

    /**
     * The callback is a plain Runnable that takes no arguments and returns nothing, so a handler
     * must reach any state it needs through captured variables.
     */
    void setUnauthorizedCallback(Runnable callback);

    ResponseEntity<LoginUserModel> login(LoginParams params);

    ResponseEntity<Boolean> logout(String userId, String deviceId);

    ResponseEntity<Boolean> changePassword(String userId, String oldPassword, String newPassword);

    /**
     * Returns the same LoginUserModel payload as login, so both login paths can feed the same
     * downstream handling.
     */
    ResponseEntity<LoginUserModel> loginByFace(LoginByFaceParams params);

    /**
     * The ResponseEntity is declared without a type argument, so any payload comes back as a raw
     * type and callers must cast it themselves.
     */
    ResponseEntity PutStoreDevice(String storeId, String deviceId);

    ResponseEntity<String> checkDevice(String deviceId);

    /**
     * This and the next three methods have the same parameters and result type, and only their
     * names tell them apart; the implementation alone decides what each one requests.
     */
    ResponseEntity<List<StoreInventoryTaskBasicModel>> getShiftTaskList(String userId, String start, String end ,String taskCategory);

    ResponseEntity<List<StoreInventoryTaskBasicModel>> getStaticTaskList(String userId, String start, String end ,String taskCategory);

    ResponseEntity<List<StoreInventoryTaskBasicModel>> getStoreTaskList(String userId, String start, String end ,String taskCategory);

    ResponseEntity<List<StoreInventoryTaskBasicModel>> getStoreManagerTaskList(String userId, String start, String end ,String taskCategory);

    /**
     * Unlike the four list methods above, this one takes no taskCategory argument.
     */
    ResponseEntity<List<StoreInventoryTaskBasicModel>> getAuditTaskList(String userId, String start, String end);

    ResponseEntity<String> reviceTask(String taskId,String userId, String deviceId, String start, String end);
    /**
     * createTask and takeSecondRunTask take the same CreateTaskRequest and both return a
     * StoreChildTask.
     */
    ResponseEntity<StoreChildTask> createTask(CreateTaskRequest request);
    ResponseEntity<StoreChildTask> takeSecondRunTask(CreateTaskRequest request);

    ResponseEntity<List<StoreChildTaskProgress>> getChildTasks(String taskId, String storeId);

    /**
     * The image travels as a base64 string. The PrescriptionOcrModel this returns is the same type
     * that savePrescription accepts, so a caller can pass the result straight back.
     */
    ResponseEntity<PrescriptionOcrModel> putPrescription(
        String taskId, String childTaskId, String taskType, String storeId, boolean isNpc, String base64Image);
    ResponseEntity<String> savePrescription(PrescriptionOcrModel prescription);

    ResponseEntity<String> putAttendance(AttendanceModel model);
    ResponseEntity<List<AttendanceRecord>> getAttendanceRecords(String userId);
    ResponseEntity<String> putAttendanceRemark(String uuid, String remark);

    /**
     * The RecognitionModel returned here is the type that putFace accepts.
     */
    ResponseEntity<RecognitionModel> recognizeFace(RecognitionRequest request);
    ResponseEntity<AttendanceRecord> Attendance(AttendanceRequest request);
    ResponseEntity<Object> putFace(RecognitionModel recognitionModel);

    ResponseEntity<String> submitChildTask(String childTaskId, String deviceId);
    ResponseEntity<List<CaptureProductInfo>> getCaptureProduct(String taskId, String category);

    /**
     * GetSubmitList and queryCommitted both take QueryCommittedParams but return different
     * payloads. This one yields CaptureProductInfo items, and queryCommitted yields
     * TaskProductInfo items.
     */
    ResponseEntity<List<CaptureProductInfo>> GetSubmitList(QueryCommittedParams params);
    /**
     * Compare queryUncommitted, which takes the same parameter type but returns a paged list
     * instead of a plain List.
     */
    ResponseEntity<List<CaptureProductInfo>> GetUnSubmitList(QueryUncommittedParams params);

    ResponseEntity<String> putProductStock(InventoryExecutionItem item);

    ResponseEntity<SignatureModel> storeManagerSignature(String uuid, String userId, String name, String image);

    ResponseEntity<PackCode> getPackCode(
            String storeId, String orderNo, String userId);

    /**
     * This overloads confirmDelivery(ConfirmDeliveryFilter) from IDistributionService, and Java
     * picks between the two at compile time from the argument types.
     */
    ResponseEntity<String> confirmDelivery(String storeId, String orderNo);

    ResponseEntity<List<ReciviceListMessageEntity>> getStoreList(String storeName, String startTime, String endTime, String status, String keywords);

    ResponseEntity<InspectionDetailListEntity> GetReceivingDetailData(String orderNo,String operator);

    ResponseEntity<List<InspectionSecendDetailListEntity>> ScanInspectionDetailGoodsCode(
            String storeId, String goodsCode, String MFG,String operator, String orderNo);

    ResponseEntity<List<InspectionSecendDetailListEntity>> GetNewlyAddInspectReportDiffData(String boxCode,String operator);

    /**
     * All nine arguments are Strings, including quantity and realityQuantity, so arguments swapped
     * by position still compile; callers must keep the declared order.
     */
    ResponseEntity<String> InspectDetailGoods(
            String userId, String operateType, String boxCode, String goodsCode, String MFG, String quantity,
            String operator, String request, String realityQuantity);
    ResponseEntity<ReciviceListMessageEntity> ScanCodedDetail(String storeId,String barCode);

    ResponseEntity<InspectionDetailListEntity> GetInspectionDetailData(String storeId ,String groupId,String code,String  mfg);
    /**
     * This is overloaded with the four-argument form below, which adds a boxCode. Java picks the
     * form from the argument count.
     */
    ResponseEntity<List<WarehousingListEntity>> DeliverSearchBox(String userId, String startTime, String endTime);

    ResponseEntity<List<WarehousingListEntity>> DeliverSearchBox(String userId, String startTime, String endTime, String boxCode);

    ResponseEntity<List<WarehousingListEntity>> getWarehousingList(String userId, String startTime, String endTime, String status, String keywords);

    /**
     * DeliverSearchBoxByNo and ReceiverSearchBoxByNo share a signature and result type.
     */
    ResponseEntity<InspectionDetailListEntity> DeliverSearchBoxByNo(String code);

    ResponseEntity<InspectionDetailListEntity> ReceiverSearchBoxByNo(String code);

    ResponseEntity<DifferenceDetailEntity> GetReceiveDiffDetailData(String code);

    ResponseEntity<List<WarehousingDetailListEntity>> getWarehousingDetailList(String code);

    ResponseEntity<List<WarehousingDetailListEntity>> getWarehousingEndDetailList(String code);

    ResponseEntity<String> AbnormalReceive(
            String userId, String operateType, String boxCode, String request, String reportType, String operator);

    /**
     * OneKeyInspect, OneKeyReceive and NewlyAddInspectReportDiffData each send a whole list of
     * ReceiptCommitAllReqEntity in one call.
     */
    ResponseEntity<String> OneKeyInspect(List<ReceiptCommitAllReqEntity> list);

    ResponseEntity<String> CommitCode( String userId, String boxCode, String operateType,String request);

    ResponseEntity<String> OneKeyReceive(List<ReceiptCommitAllReqEntity> list);

    ResponseEntity<List<ReciviceListMessageEntity>> GetReceiveDiffData(String code, String onlyDiffGoods);

    ResponseEntity<List<WarehousingPackEndEntity>> getPackEndList(String id);

    ResponseEntity<List<PrintServiceListItem>> getPrintList(String id);

    ResponseEntity<List<WarehousingDetailListEntity>> ReturnBoxGoods(String returnNo);

    /**
     * Weight and dimensions are passed as Strings, so any numeric formatting is up to the caller.
     */
    ResponseEntity<String> SavePackMessage(String storeId, String logisticsCompany, String code, String kilogram, String length, String width, String height, String storeBoxCode);

    ResponseEntity<List<WarehousingPackDetailEntity>> PackDetailContent(String id, String userId);

    /**
     * PackSealingContent and PackSealingContent2 take identical arguments and differ only in their
     * result, a String here and a PackSealResult in the second.
     */
    ResponseEntity<String> PackSealingContent(String operator, String packCode, String userId);

    ResponseEntity<PackSealResult> PackSealingContent2(String operator, String packCode, String userId);
    @Deprecated
    ResponseEntity<String> PackSealingPrintContent(String operator, String packCode, String userId, String storeId);

    ResponseEntity<String> PickReturnBox(String returnNo, String code, String userId, String printId, String storeId);

    ResponseEntity<String> cancelReturn(String returncode, String code, String userId);

    ResponseEntity<String> returncomplete(String returncode, String code, String userId);

    /**
     * Unlike most methods here, the damage flag and the weight are typed as boolean and double
     * rather than String.
     */
    ResponseEntity<String> ReceiveReturnBox(String code, String returnNo, String receiveName, String caozuoyuan, boolean isdamage, double weight, String remark);

    ResponseEntity<String> SubmitInspectReportDiffData(String reciveNo, String userId);

    /**
     * This has the same parameter list and List<String> result as getBatchNos.
     */
    ResponseEntity<List<String>> getCortBatchNos(String not, String inventoryTaskChildId, String batchNo );

    ResponseEntity<InspectionDetailListEntity> GetInspectReportDiffData(String storeId, String detailuuid);

    ResponseEntity<String> InspectReportDiff(String userId, String operateType, String receiptOrderUUID, String goodCode);

    /**
     * This matches InspectDetailGoods in shape, nine String arguments, with openid and
     * receiptOrderUUID in the first and third positions.
     */
    ResponseEntity<String> SubmitInspectReportDiff(String openid, String operateType, String receiptOrderUUID, String goodCode, String MFG, String quantity, String operator, String request, String realityQuantity);

    ResponseEntity<String> NewlyAddInspectReportDiffData(List<ReceiptCommitAllReqEntity> list);

    ResponseEntity<InspectionSecendDetailListEntity> ClickInspectionDetail(String storeId,String groupId,String goodCode,String mfg);

    ResponseEntity<List<String>> getBatchNos(String not, String inventoryTaskChildId, String batchNo);

    /**
     * This has the same parameters and SignatureModel result as storeManagerSignature.
     */
    ResponseEntity<SignatureModel> managerSignatureCommitAfterFirstRun(String uuid, String userId, String name, String image);

    /**
     * The R1 and R2 submit methods each take only a task id and return a String.
     */
    ResponseEntity<String> submitWarehouseR1ChildTask(String taskId);

    ResponseEntity<String> submitWarehouseR2ChildTask(String taskId);

    ResponseEntity<List<WarehouseInventoryTaskBasicModel>> getWarehouseTasks(String storeId, String operationTaskStatus, String assignTaskName);

    ResponseEntity<List<WarehouseTaskAisle>> getWarehousePartialTaskParams(String parentWarehouseInventoryTaskId, String inventoryTaskStickId);

    ResponseEntity<StoreCaptureSubTaskModel> pickCaptureTask(PickCaptureTaskRequest request);

    /**
     * SubmitCaptureSubTask and SubmitCaptureDetail take the same CaptureSubmitParam and return a
     * raw ResponseEntity.
     */
    ResponseEntity SubmitCaptureSubTask(CaptureSubmitParam param);

    ResponseEntity SubmitCaptureDetail(CaptureSubmitParam param);

    ResponseEntity<List<StoreCaptureTaskBasicModel>> getCaptureTaskList(String warehouseId, String operatorId, String type, String status);

    ResponseEntity<TaskProductInfo> queryProduct(String storeId,String putPrescriptionScanCode);

    ResponseEntity<List<String>> getWarehouseLocations(String aisleNo,String taskNo);
    /**
     * getTodoLocations and getDoneLocations both take a subUUID and return plain location strings.
     */
    ResponseEntity<List<String>> getTodoLocations(String subUUID);
    ResponseEntity<List<String>> getDoneLocations(String subUUID);

    ResponseEntity<AppVersionResponse> getLatestVersion(String or);
    /**
     * Ids go in as an array, so a single call can resolve several users.
     */
    ResponseEntity<List<UserModel>> getUserNames(String[] userIds);

    /**
     * From here to querySecondRunDiff, each call takes one parameter object from the pos model
     * package instead of loose strings.
     */
    ResponseEntity<String> addSecondRunProduct(AddProductParams params);
    ResponseEntity<List<PosProductInfo>> addableSecondRunProduct(AddProductParams params);
    ResponseEntity<TaskProductInfoPagedList> queryUncommitted(QueryUncommittedParams params);
    ResponseEntity<List<TaskProductInfo>> queryCommitted(QueryCommittedParams params);
    ResponseEntity<TaskProductInfoPagedList> queryFirstRunDiff(QueryFirstRunDiffParams params);
    ResponseEntity<List<TaskProductInfo>> querySecondRunDiff(QuerySecondRunDiffParams params);

    ResponseEntity<StoreModel> getStoreInfo(String storeId);

    ResponseEntity<StoreSettingsModel> getStoreSettings(String storeId);

    /**
     * Takes the same StoreSettingsModel type that getStoreSettings returns, together with an
     * operator string.
     */
    ResponseEntity<String> putStoreSettings(String storeId, String operator, StoreSettingsModel settings);

    ResponseEntity<Object> putIdCard(String userId, String name, String cardNo, String address, String expiryDate);

    ResponseEntity<Object> createPartialTask(CreatePartialTaskParams params);

    /**
     * The two quantity writers take different item types, WarehouseInventoryItemR1 for the first
     * run and WarehouseInventoryItem for the second.
     */
    ResponseEntity<String> putWarehouseQuantity(WarehouseInventoryItemR1 item);
    ResponseEntity<String> putWarehouseR2Quantity(WarehouseInventoryItem item);

    ResponseEntity<List<WarehouseProBatch>> getWarehouseBatches(String taskId, String keyword, String batchNo, String putPrescriptionScanCode);

    ResponseEntity<WarehouseLocationDetail> getWarehouseLocationDetail(String taskId,String locationCode, String goodsCode);
    ResponseEntity<List<WarehouseStockDiff>> getWarehouseFirstRunDiff(String taskId);
    ResponseEntity<List<WarehouseStockDiff>> getWarehouseSecondRunDiff(String taskId);
    ResponseEntity<List<WarehouseProductInfo>> getWarehouseProduct(String parentWarehouseInventoryTaskId, String putPrescriptionScanCode, String locationCode, String batchNo, String storageCondition);

    ResponseEntity<WarehouseChildTask> getWarehouseChildTask(String taskId,String groupId);

    ResponseEntity<StoreDiffReportModel> managerCompositeRunDiff(StoreTaskBaseRequest request);

    @Deprecated
    ResponseEntity<String> managerCommit(String taskId);

    ResponseEntity<String> managerCommitFirstRun(String id);
    ResponseEntity<SecondRunProductDetail> takeSecondRunProduct(CreateTaskParams createTaskParams);

    ResponseEntity<WarehouseChildTask> takeWarehouseTask(String uuid, String storeId, String userId);
}
