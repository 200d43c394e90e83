package stubs.central;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * Store receipt (StoreReceive/*): the boxes the warehouse sent to a store, their goods lines, the
 * inspection and the difference reports. A box goes from "0" (to receive) to "1" (to inspect),
 * "2" (inspecting) and "3" (done), or "4" when received as abnormal. A line's difference is the
 * received quantity less the shipped one; the lines with a difference, and the goods added to a
 * box, make its difference report.
 */
class ReceiptEndpoints {
    private static final String OK = "Ok";
    private final CentralServer server;
    private final CentralData data;

    ReceiptEndpoints(CentralServer server) {
        this.server = server;
        this.data = server.data;
        data.seed("receipt.json");
        for (Object o : data.list("receiptBoxes")) {
            JSONObject box = (JSONObject) o;
            if (box.containsKey("receivedDaysAgo")) {
                long days = box.getLongValue("receivedDaysAgo");
                box.put("realReceiveTime", time(new Date(System.currentTimeMillis() - days * 86400000L)));
            }
        }
        for (Object o : data.list("receiptLines")) {
            JSONObject line = (JSONObject) o;
            if (line.getString("receiveQty") != null) {
                line.put("diffQty", diff(line, line.getString("receiveQty")));
            }
        }
    }

    void register() {
        server.on("StoreReceive/GetReceivingList", this::getReceivingList);
        server.on("StoreReceive/SearchReceivingData", this::searchReceivingData);
        server.on("StoreReceive/ScanReceivingData", this::scanReceivingData);
        server.on("StoreReceive/OneKeyReceive", this::oneKeyReceive);
        server.on("StoreReceive/AbnormalReceive", this::abnormalReceive);
        server.on("StoreReceive/GetReceivingDetailData", body -> detail(box(body), null));
        server.on("StoreReceive/GetInspectionDetailData", this::getInspectionDetailData);
        server.on("StoreReceive/ScanInspectionDetailGoodsCode", this::scanInspectionDetailGoodsCode);
        server.on("StoreReceive/ClickInspectionDetail", body -> lineView(line(s(body, "id"))));
        server.on("StoreReceive/InspectDetailGoods", this::inspectDetailGoods);
        server.on("StoreReceive/OneKeyInspect", this::oneKeyInspect);
        server.on("StoreReceive/InspectReportDiff", this::inspectReportDiff);
        server.on("StoreReceive/GetInspectReportDiffData", this::getInspectReportDiffData);
        server.on("StoreReceive/GetNewlyAddInspectReportDiffData", this::getNewlyAddInspectReportDiffData);
        server.on("StoreReceive/NewlyAddInspectReportDiffData", this::newlyAddInspectReportDiffData);
        server.on("StoreReceive/SubmitInspectReportDiffReason", this::submitInspectReportDiffReason);
        server.on("StoreReceive/SubmitInspectReportDiffData", this::submitInspectReportDiffData);
        server.on("StoreReceive/GetReceiveDiffDetailData", this::getReceiveDiffDetailData);
        server.on("StoreReceive/GetReceiveDiffData", this::getReceiveDiffData);
    }

    /** Complete "0": to receive; "1": to inspect (by this receiver); "2": done, received between the dates. */
    Object getReceivingList(JSONObject body) {
        String complete = s(body, "Complete");
        String receiverId = s(body, "ReceiverId");
        JSONArray list = new JSONArray();
        for (Object o : data.list("receiptBoxes")) {
            JSONObject box = (JSONObject) o;
            String status = box.getString("status");
            boolean wanted = "0".equals(complete) ? status.equals("0")
                    : "1".equals(complete) ? status.equals("1") || status.equals("2")
                    : status.equals("3") || status.equals("4");
            if (wanted && "2".equals(complete)) {
                String day = box.getString("realReceiveTime").substring(0, 10);
                wanted &= day.compareTo(s(body, "StartDate")) >= 0 && day.compareTo(s(body, "EndDate")) <= 0;
            }
            if (wanted && box.getString("storeNo").equals(s(body, "StoreNo"))
                    && (empty(receiverId) || receiverId.equals(box.getString("receiverId")))) {
                list.add(boxView(box));
            }
        }
        return list;
    }

    Object searchReceivingData(JSONObject body) throws CentralServer.Fault {
        return boxView(pending(s(body, "containerNo"), s(body, "storeNo")));
    }

    Object scanReceivingData(JSONObject body) throws CentralServer.Fault {
        receive(pending(s(body, "ContainerNo"), s(body, "StoreNo")), body, "1");
        return OK;
    }

    Object oneKeyReceive(JSONObject body) throws CentralServer.Fault {
        for (Object o : body.getJSONArray("Filter")) {
            JSONObject entry = (JSONObject) o;
            receive(pending(s(entry, "ContainerNo"), s(entry, "StoreNo")), entry, "1");
        }
        return OK;
    }

    Object abnormalReceive(JSONObject body) throws CentralServer.Fault {
        JSONObject box = box(body);
        if (!"0".equals(box.getString("status"))) {
            throw new CentralServer.Fault("箱号已收货：" + box.getString("containerNo"));
        }
        receive(box, body, "4");
        box.put("exceptionReason", s(body, "ExceptionReason"));
        box.put("exceptionRemark", s(body, "ExceptionRemark"));
        return OK;
    }

    /** CheckFlag "0": the goods still to inspect; "1": those inspected. */
    Object getInspectionDetailData(JSONObject body) throws CentralServer.Fault {
        return detail(box(body), "1".equals(s(body, "CheckFlag")));
    }

    Object scanInspectionDetailGoodsCode(JSONObject body) throws CentralServer.Fault {
        JSONArray found = new JSONArray();
        for (Object o : ((JSONObject) detail(box(body), "1".equals(s(body, "CheckFlag")))).getJSONArray("items")) {
            if (s(body, "GoodsCode").equals(((JSONObject) o).getString("goodsCode"))) {
                found.add(o);
            }
        }
        return found;
    }

    Object inspectDetailGoods(JSONObject body) throws CentralServer.Fault {
        JSONObject line = line(s(body, "id"));
        inspect(line, s(body, "ReceiveQty"), body);
        box(line.getString("containerNo")).put("status", "2");
        return OK;
    }

    /** Takes every goods line not yet inspected as received in full; a box without differences is done. */
    Object oneKeyInspect(JSONObject body) throws CentralServer.Fault {
        for (Object o : body.getJSONArray("Filter")) {
            JSONObject entry = (JSONObject) o;
            JSONObject box = box(s(entry, "ContainerNo"));
            for (JSONObject line : lines(box)) {
                if (line.getString("receiveQty") == null) {
                    inspect(line, line.getString("containerCount"), entry);
                }
            }
            box.put("status", diffRows(box).isEmpty() ? "3" : "2");
        }
        return OK;
    }

    /** Finishes the inspection: goods not inspected count as not received. */
    Object inspectReportDiff(JSONObject body) throws CentralServer.Fault {
        JSONObject box = box(body);
        JSONObject inspector = new JSONObject();
        inspector.put("CheckUserID", s(body, "UploadID"));
        inspector.put("CheckUserName", s(body, "UploadName"));
        for (JSONObject line : lines(box)) {
            if (line.getString("receiveQty") == null && !line.getBooleanValue("added")) {
                inspect(line, "0", inspector);
            }
        }
        box.put("uploadID", s(body, "UploadID"));
        box.put("uploadName", s(body, "UploadName"));
        box.put("status", diffRows(box).isEmpty() ? "3" : "2");
        return OK;
    }

    Object getInspectReportDiffData(JSONObject body) throws CentralServer.Fault {
        JSONObject box = box(body);
        JSONObject answer = boxView(box);
        JSONArray items = new JSONArray();
        for (JSONObject line : diffRows(box)) {
            items.add(lineView(line));
        }
        answer.put("items", items);
        return answer;
    }

    /** The goods that the box does not hold, each under an id naming the box. */
    Object getNewlyAddInspectReportDiffData(JSONObject body) throws CentralServer.Fault {
        JSONObject box = box(body);
        JSONArray list = new JSONArray();
        for (Object o : data.list("receiptGoods")) {
            JSONObject goods = (JSONObject) o;
            boolean held = false;
            for (JSONObject line : lines(box)) {
                held |= line.getString("goodsCode").equals(goods.getString("goodsCode"));
            }
            if (!held) {
                JSONObject row = (JSONObject) goods.clone();
                row.put("id", box.getString("containerNo") + "/" + goods.getString("goodsId"));
                row.put("containerNo", box.getString("containerNo"));
                row.put("warehouseNo", box.getString("warehouseNo"));
                list.add(row);
            }
        }
        return list;
    }

    /** Adds the chosen goods to their box as lines shipped 0. */
    Object newlyAddInspectReportDiffData(JSONObject body) throws CentralServer.Fault {
        for (Object o : body.getJSONArray("Filter")) {
            JSONObject entry = (JSONObject) o;
            String[] id = s(entry, "id").split("/");
            JSONObject goods = data.find("receiptGoods", "goodsId", id[1]);
            JSONObject line = (JSONObject) goods.clone();
            line.remove("goodsId");
            line.put("id", "L" + (data.list("receiptLines").size() + 1));
            line.put("containerNo", box(id[0]).getString("containerNo"));
            line.put("containerCount", "0");
            line.put("added", true);
            line.put("uploadID", s(entry, "UploadID"));
            line.put("uploadName", s(entry, "UploadName"));
            data.list("receiptLines").add(line);
        }
        return OK;
    }

    /** A row's reason, remark and photos (Base64), which this server then serves as files. */
    Object submitInspectReportDiffReason(JSONObject body) throws CentralServer.Fault {
        JSONObject line = null;
        for (JSONObject l : lines(box(body))) {
            if (l.getString("goodsCode").equals(s(body, "GoodsCode")) && l.getString("batchNo").equals(s(body, "BatchNo"))) {
                line = l;
            }
        }
        if (line == null) {
            throw new CentralServer.Fault("箱内无此商品：" + s(body, "GoodsCode"));
        }
        JSONArray photos = new JSONArray();
        JSONArray urls = new JSONArray();
        for (Object photo : body.getJSONArray("FileArray")) {
            if (!empty((String) photo)) {
                photos.add(photo);
                urls.add(server.file("diff-" + line.getString("id") + "-" + urls.size() + ".jpg",
                        Base64.getDecoder().decode(((String) photo).getBytes(StandardCharsets.UTF_8))));
            }
        }
        line.put("diffReason", s(body, "DiffReason"));
        line.put("diffRemark", s(body, "DiffRemark"));
        line.put("commonReason", s(body, "DiffRemark"));
        line.put("photos", photos);
        line.put("uploadPhotoUrl", urls);
        return OK;
    }

    Object submitInspectReportDiffData(JSONObject body) throws CentralServer.Fault {
        JSONObject box = box(body);
        for (JSONObject line : diffRows(box)) {
            if (empty(line.getString("commonReason"))) {
                throw new CentralServer.Fault("请填写商品编号" + line.getString("goodsCode") + "差异原因");
            }
        }
        box.put("status", "3");
        box.put("diffSubmitted", true);
        box.put("realUploadTime", time(new Date()));
        return OK;
    }

    Object getReceiveDiffDetailData(JSONObject body) throws CentralServer.Fault {
        JSONObject line = lineView(line(s(body, "DiffId")));
        JSONObject box = box(line.getString("containerNo"));
        line.put("uploadID", box.getString("uploadID"));
        line.put("uploadName", box.getString("uploadName"));
        line.put("uploadTime", box.getString("realUploadTime"));
        line.put("status", box.getString("status"));
        if (line.get("uploadPhotoUrl") == null) {
            line.put("uploadPhotoUrl", new JSONArray());
        }
        line.remove("photos");
        return line;
    }

    /** The store's submitted difference sheets, of the uploader when one is named. */
    Object getReceiveDiffData(JSONObject body) {
        JSONArray list = new JSONArray();
        for (Object o : data.list("receiptBoxes")) {
            JSONObject box = (JSONObject) o;
            if (box.getBooleanValue("diffSubmitted") && box.getString("storeNo").equals(s(body, "StoreNo"))
                    && (empty(s(body, "UploadID")) || s(body, "UploadID").equals(box.getString("uploadID")))) {
                list.add(boxView(box));
            }
        }
        return list;
    }

    // -- the state ---------------------------------------------------------------------------

    private JSONObject detail(JSONObject box, Boolean inspected) {
        JSONObject answer = boxView(box);
        JSONArray items = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject line : lines(box)) {
            if (inspected == null || inspected == (line.getString("receiveQty") != null)) {
                items.add(lineView(line));
                total = total.add(new BigDecimal(line.getString("containerCount")));
            }
        }
        answer.put("items", items);
        answer.put("totalCount", total.toPlainString());
        return answer;
    }

    private void receive(JSONObject box, JSONObject body, String status) {
        box.put("status", status);
        box.put("receiverId", s(body, "ReceiverId"));
        box.put("receiverName", s(body, "ReceiverName"));
        box.put("realReceiveTime", time(new Date()));
    }

    private void inspect(JSONObject line, String quantity, JSONObject inspector) {
        line.put("receiveQty", quantity);
        line.put("diffQty", diff(line, quantity));
        line.put("checkUserID", s(inspector, "CheckUserID"));
        line.put("checkUserName", s(inspector, "CheckUserName"));
        line.put("checkTime", time(new Date()));
    }

    /** The lines received otherwise than shipped, and the goods added to the box. */
    private List<JSONObject> diffRows(JSONObject box) {
        List<JSONObject> rows = lines(box);
        rows.removeIf(line -> !line.getBooleanValue("added")
                && (line.getString("diffQty") == null || new BigDecimal(line.getString("diffQty")).signum() == 0));
        return rows;
    }

    private JSONObject pending(String containerNo, String storeNo) throws CentralServer.Fault {
        JSONObject box = data.find("receiptBoxes", "containerNo", containerNo);
        if (box == null || !box.getString("storeNo").equals(storeNo) || !"0".equals(box.getString("status"))) {
            throw new CentralServer.Fault("箱号不存在或已收货：" + containerNo);
        }
        return box;
    }

    private JSONObject box(JSONObject body) throws CentralServer.Fault {
        return box(s(body, "ContainerNo"));
    }

    private JSONObject box(String containerNo) throws CentralServer.Fault {
        JSONObject box = data.find("receiptBoxes", "containerNo", containerNo);
        if (box == null) {
            throw new CentralServer.Fault("箱号不存在：" + containerNo);
        }
        return box;
    }

    private JSONObject line(String id) throws CentralServer.Fault {
        JSONObject line = data.find("receiptLines", "id", id);
        if (line == null) {
            throw new CentralServer.Fault("明细不存在：" + id);
        }
        return line;
    }

    private List<JSONObject> lines(JSONObject box) {
        List<JSONObject> lines = new java.util.ArrayList<>();
        for (Object o : data.list("receiptLines")) {
            if (box.getString("containerNo").equals(((JSONObject) o).getString("containerNo"))) {
                lines.add((JSONObject) o);
            }
        }
        return lines;
    }

    /** A box as the lists show it: with its row count and reference amount. */
    private JSONObject boxView(JSONObject box) {
        JSONObject view = (JSONObject) box.clone();
        BigDecimal amount = BigDecimal.ZERO;
        List<JSONObject> lines = lines(box);
        for (JSONObject line : lines) {
            amount = amount.add(new BigDecimal(line.getString("containerCount")).multiply(new BigDecimal(line.getString("retailPrice"))));
        }
        view.put("rowsCount", String.valueOf(lines.size()));
        view.put("referTotalAmount", amount.toPlainString());
        return view;
    }

    /** A goods line with its box's warehouse and store; a difference row names itself as diffId. */
    private JSONObject lineView(JSONObject line) {
        JSONObject box = data.find("receiptBoxes", "containerNo", line.getString("containerNo"));
        JSONObject view = (JSONObject) line.clone();
        for (String key : new String[]{"warehouseNo", "warehouseName", "storeNo", "storeName"}) {
            view.put(key, box.getString(key));
        }
        view.put("diffId", line.getString("id"));
        view.remove("photos");
        return view;
    }

    /** A value of the posted body, whatever the case of its name (hand-built maps and beans differ). */
    private static String s(JSONObject body, String key) {
        for (String k : body.keySet()) {
            if (k.equalsIgnoreCase(key)) {
                return body.getString(k);
            }
        }
        return null;
    }

    /** Received less shipped. */
    private static String diff(JSONObject line, String received) {
        return new BigDecimal(received).subtract(new BigDecimal(line.getString("containerCount"))).toPlainString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
