/*
 * Declares one concrete response type per payload shape, each fixing the type argument of the
 * generic ResponseEntity wrapper so fastjson can read that argument from the class's generic
 * superclass when it parses a reply body. A caller picks the subclass that matches the expected
 * data, parses the body into it, and reads the payload through the inherited getData accessor.
 * Apart from StringResponse, every nested class is an empty shell whose only content is its type
 * argument, so supporting a new reply shape means adding another subclass here.
 */
package com.taltatix.inventory.remote.central.model;

import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.model.AppVersionResponse;
import com.taltatix.inventory.model.CaptureProductInfo;
import com.taltatix.inventory.model.PackCode;
import com.taltatix.inventory.model.PosMainTask;
import com.taltatix.inventory.model.PosProductInfo;
import com.taltatix.inventory.model.PrintServiceListItem;
import com.taltatix.inventory.model.ProductStockDiff;
import com.taltatix.inventory.model.SecondRunProductDetail;
import com.taltatix.inventory.model.SignatureModel;
import com.taltatix.inventory.model.StoreBatchNoModel;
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
import com.taltatix.inventory.remote.pos.model.ProductStockDiffListPage;
import com.taltatix.inventory.ui.distribution.model.GetPackBoxNOResponse;
import com.taltatix.inventory.ui.distribution.model.PackCompleteResponse;
import com.taltatix.inventory.ui.distribution.model.ReturnInputBoxItemModel;
import com.taltatix.inventory.ui.distribution.model.ReturnInputBoxModel;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseItemModel;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseModel;
import com.taltatix.inventory.ui.store.receipt.entity.DifferenceDetailEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.PackSealResult;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingPackDetailEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingPackEndEntity;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseLocationDetail;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProBatch;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProductInfo;
import com.taltatix.inventory.ui.warehouse.model.WarehouseStockDiff;
import com.taltatix.inventory.ui.warehouse.model.WarehouseTaskAisle;
import com.taltatix.inventory.wise.attendance.model.AttendanceRecord;
import com.taltatix.inventory.wise.attendance.model.RecognitionModel;
import com.taltatix.inventory.wise.model.PrescriptionOcrModel;

import java.util.List;

/**
 * Acts only as a namespace for the nested static classes and holds no state of its own.
 */
public class JsonResponses {

    /**
     * Parsing straight into ResponseEntity.class would lose List<CaptureProductInfo> to type
     * erasure and leave the data field without its element type; this subclass keeps that type
     * reachable by reflection, and the same reason applies to every subclass below.
     */
    @JSONType()
    public static class CaptureProductPageResponse extends ResponseEntity<List<CaptureProductInfo>> {

    }

    @JSONType()
    public static class PickCaptureTaskResponse extends ResponseEntity<StoreCaptureSubTaskModel> {

    }

    @JSONType()
    public static class StoreCaptureTaskListResponse extends ResponseEntity<List<StoreCaptureTaskBasicModel>> {

    }

    @JSONType()
    public static class PackCompleteResponseResponse extends ResponseEntity<PackCompleteResponse> {

    }

    @JSONType()
    public static class PackSealResultResponse extends ResponseEntity<PackSealResult> {

    }

    @JSONType()
    public static class GetPrintListResponse extends ResponseEntity<List<PrintServiceListItem>> {

    }

    @JSONType()
    public static class GetPackBoxNOResponseResponse extends ResponseEntity<GetPackBoxNOResponse> {

    }

    @JSONType()
    public static class PackCodeResponse extends ResponseEntity<PackCode> {

    }

    @JSONType()
    public static class DifferenceDetailEntityResponse extends ResponseEntity<DifferenceDetailEntity> {

    }

    /**
     * Wraps a single ReciviceListMessageEntity, while ReciviceListMessageEntityResponse further
     * down wraps a list of the same type; choose by whether the reply's data is an object or an
     * array.
     */
    @JSONType()
    public static class ReciviceListMessageDetailEntityResponse extends ResponseEntity<ReciviceListMessageEntity> {

    }

    /**
     * Single-object counterpart of the list response that follows; the two differ only in whether
     * data is parsed as one InspectionSecendDetailListEntity or as a list of them.
     */
    @JSONType()
    public static class InspectionSecendDetailListEntityClickResponse extends ResponseEntity<InspectionSecendDetailListEntity> {

    }

    @JSONType()
    public static class InspectionSecendDetailListEntityResponse extends ResponseEntity<List<InspectionSecendDetailListEntity>> {

    }

    @JSONType()
    public static class InspectionDetailListResponse extends ResponseEntity<InspectionDetailListEntity> {

    }

    @JSONType()
    public static class ReturnInputBoxItemModelListResponse extends ResponseEntity<List<ReturnInputBoxItemModel>> {

    }

    @JSONType()
    public static class ReciviceListMessageEntityResponse extends ResponseEntity<List<ReciviceListMessageEntity>> {

    }

    @JSONType()
    public static class ReturnInputBoxModelListResponse extends ResponseEntity<List<ReturnInputBoxModel>> {

    }

    /**
     * Although the payload types are named as entities, the responses from here down to
     * WarehousingListResponse all carry lists in their data field.
     */
    @JSONType()
    public static class WarehousingPackEndResponse extends ResponseEntity<List<WarehousingPackEndEntity>> {

    }

    @JSONType()
    public static class WarehousingPackDetailResponse extends ResponseEntity<List<WarehousingPackDetailEntity>> {

    }

    @JSONType()
    public static class ReturnWarehouseItemModelListResponse extends ResponseEntity<List<ReturnWarehouseItemModel>> {

    }

    @JSONType()
    public static class WarehousingDetailListResponse extends ResponseEntity<List<WarehousingDetailListEntity>> {

    }

    @JSONType()
    public static class ReturnWarehouseModelListResponse extends ResponseEntity<List<ReturnWarehouseModel>> {

    }

    @JSONType()
    public static class WarehousingListResponse extends ResponseEntity<List<WarehousingListEntity>> {

    }

    @JSONType()
    public static class WarehouseProBatchListResponse extends ResponseEntity<List<WarehouseProBatch>> {

    }

    @JSONType()
    public static class WarehouseStockDiffListResponse extends ResponseEntity<List<WarehouseStockDiff>> {

    }

    @JSONType()
    public static class WarehouseProductInfoListResponse extends ResponseEntity<List<WarehouseProductInfo>> {

    }

    /**
     * Unlike its neighbours, this one expects a single WarehouseLocationDetail object rather than
     * a list.
     */
    @JSONType()
    public static class WarehouseLocationDetailResponse extends ResponseEntity<WarehouseLocationDetail> {

    }

    /**
     * The class name mentions partial task params, but the data it parses is a list of
     * WarehouseTaskAisle entries.
     */
    @JSONType()
    public static class WarehousePartialTaskParamsResponse extends ResponseEntity<List<WarehouseTaskAisle>> {

    }

    @JSONType()
    public static class WarehouseChildTaskResponse extends ResponseEntity<WarehouseChildTask> {

    }

    @JSONType()
    public static class WarehouseInventoryTasksResponse extends ResponseEntity<List<WarehouseInventoryTaskBasicModel>> {

    }

    @JSONType()
    public static class StoreBatchNoModelListResponse extends ResponseEntity<List<StoreBatchNoModel>> {

    }

    @JSONType()
    public static class StoreDiffReportModelResponse extends ResponseEntity<StoreDiffReportModel> {

    }

    @JSONType()
    public static class PosProductInfoListResponse extends ResponseEntity<List<PosProductInfo>> {

    }

    /**
     * Bare list of ProductStockDiff; ProductStockDiffListPageResponse below parses into a separate
     * page type from the remote.pos model package instead.
     */
    @JSONType()
    public static class ProductStockDiffListResponse extends ResponseEntity<List<ProductStockDiff>> {

    }

    @JSONType()
    public static class SecondRunProductDetailResponse extends ResponseEntity<SecondRunProductDetail> {

    }

    @JSONType()
    public static class SignatureModelResponse extends ResponseEntity<SignatureModel> {

    }

    @JSONType()
    public static class ProductStockDiffListPageResponse extends ResponseEntity<ProductStockDiffListPage> {

    }

    /**
     * Three shapes of TaskProductInfo reply are covered here and in the next two classes: a bare
     * list, a TaskProductInfoPagedList object, and a single item; the shape of the server's data
     * decides which one to use.
     */
    @JSONType()
    public static class TaskProductInfoListResponse extends ResponseEntity<List<TaskProductInfo>> {

    }

    @JSONType()
    public static class TaskProductInfoPagedListResponse extends ResponseEntity<TaskProductInfoPagedList> {

    }

    @JSONType()
    public static class TaskProductInfoResponse extends ResponseEntity<TaskProductInfo> {

    }

    @JSONType()
    public static class StoreChildTaskProgressListResponse extends ResponseEntity<List<StoreChildTaskProgress>> {

    }

    @JSONType()
    public static class StoreInventoryTaskBasicModelsResponse extends ResponseEntity<List<StoreInventoryTaskBasicModel>> {

    }

    /**
     * MainTaskResponse and ChildTaskResponse carry PosMainTask and StoreChildTask respectively;
     * the class names leave out the Pos and Store prefixes of their payload types.
     */
    @JSONType()
    public static class MainTaskResponse extends ResponseEntity<PosMainTask> {

    }

    @JSONType()
    public static class ChildTaskResponse extends ResponseEntity<StoreChildTask> {

    }

    @JSONType()
    public static class PrescriptionOcrModelResponse extends ResponseEntity<PrescriptionOcrModel> {

    }

    @JSONType()
    public static class StoreSettingsModelResponse extends ResponseEntity<StoreSettingsModel> {

    }

    /**
     * Single-record and list variants for AttendanceRecord sit side by side; parsing an array into
     * the single-record class, or an object into the list class, will not map onto the declared
     * type.
     */
    @JSONType()
    public static class AttendanceRecordResponse extends ResponseEntity<AttendanceRecord> {

    }

    @JSONType()
    public static class AttendanceRecordListResponse extends ResponseEntity<List<AttendanceRecord>> {

    }


    @JSONType()
    public static class RecognitionModelResponse extends ResponseEntity<RecognitionModel> {

    }

    @JSONType()
    public static class StoreModelResponse extends ResponseEntity<StoreModel> {

    }
    @JSONType()
    public static class UserModelListResponse extends ResponseEntity<List<UserModel>> {

    }

    /**
     * LoginUserModel is resolved from this same package, not from the inventory.model package that
     * supplies UserModel for the two neighbouring responses.
     */
    @JSONType()
    public static class LoginUserModelResponse extends ResponseEntity<LoginUserModel> {

    }
    @JSONType()
    public static class UserModelResponse extends ResponseEntity<UserModel> {

    }
    /**
     * Leaves data untyped, so fastjson chooses its Java form from the JSON value itself; callers
     * that need a typed payload should use one of the specific subclasses.
     */
    @JSONType()
    public static class ObjectResponse extends ResponseEntity<Object> {

    }
    @JSONType()
    public static class StringListResponse extends ResponseEntity<List<String>> {

    }

    /**
     * The only subclass that adds behaviour: a helper that tests whether the string payload equals
     * "Ok".
     */
    @JSONType()
    public static class StringResponse extends ResponseEntity<String> {
        /**
         * The null check comes first so a missing payload returns false instead of throwing; the
         * comparison ignores case, so "Ok", "OK" and "ok" all give true, while "Okay" or " Ok"
         * with a leading space give false because compareToIgnoreCase must return exactly 0.
         */
        public boolean isOk(){
            return this.getData() != null && "Ok".compareToIgnoreCase(this.getData()) == 0;
        }
    }

    /**
     * The payload is a boxed Boolean, so it is null when the reply omits data, and unboxing it
     * without a check throws NullPointerException.
     */
    @JSONType()
    public static class BooleanResponse extends ResponseEntity<Boolean> {

    }

    /**
     * Named without the Response suffix used elsewhere, but it is still a ResponseEntity whose
     * data is an AppVersionResponse.
     */
    @JSONType()
    public static class AppVersion extends ResponseEntity<AppVersionResponse> {

    }
}
