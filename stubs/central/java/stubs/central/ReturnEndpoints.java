package stubs.central;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

/**
 * Returns to the warehouse (returns.json): the store takes a return, packs its goods into boxes,
 * seals and labels them and confirms the delivery; the driver picks the sealed boxes at the store
 * and the warehouse receives them from the driver. Return status: 0 to do, 1 packing, 2 packed
 * (delivery confirmed), 3 picked by the driver, 4 received, 9 cancelled; a box is 1 open, 2 sealed,
 * 3 picked, 4 received. Both the app's body styles ({Filter: ...} with PascalCase or lowerCamel
 * keys) are read, without regard to case.
 */
class ReturnEndpoints {
    private final CentralServer server;
    private final CentralData data;

    ReturnEndpoints(CentralServer server) {
        this.server = server;
        this.data = server.data;
        data.seed("returns.json");
        for (Object o : data.list("returns")) {
            JSONObject r = (JSONObject) o;
            r.put("CheckDate", LocalDate.now().minusDays(r.getIntValue("daysAgo")).toString());
        }
    }

    void register() {
        server.on("Branch/GetReturnData", this::returns);
        server.on("Branch/PickReturnNo", this::pickReturn);
        server.on("Branch/GetItemsByReturnNo", b -> toPack(ret(filter(b).getString("ReturnNo")), null));
        server.on("Branch/GetReturnGoodsInfo", this::goodsInfo);
        server.on("Branch/GetBoxByReturnNo", this::boxesOfReturn);
        server.on("Branch/GetBoxNoByReturnNo", this::newBox);
        server.on("Branch/PackGoods", b -> setQuantity(filter(b), true));
        server.on("Branch/CompileGoodsQuantity", b -> setQuantity(filter(b), false));
        server.on("Branch/DeleteGoods", this::deleteGoods);
        server.on("Branch/PackComplete", this::seal);
        server.on("Branch/ReturnBoxGoods", this::boxGoods);
        server.on("Branch/ConfirmDelivery", this::confirmDelivery);
        server.on("Branch/CancelReturn", this::cancel);
        server.on("Branch/GetPrintList", b -> printers(filter(b).getString("StoreNo")));
        server.on("Branch/DeliverSearchBox", this::driverBoxes);
        server.on("Branch/DeliverSearchBoxByNo", b -> summary(pickable(box(filter(b).getString("ContainerNo")))));
        server.on("Branch/PickReturnBox", this::pickBox);
        server.on("Branch/WarehouseSearchBox", this::warehouseBoxes);
        server.on("Branch/ReceiverSearchBoxByNo", b -> summary(receivable(box(filter(b).getString("ContainerNo")))));
        server.on("Branch/ReceiveReturnBox", this::receiveBox);
    }

    /** The posted Filter, its keys read without regard to case. */
    static JSONObject filter(JSONObject body) {
        JSONObject outer = new JSONObject(new TreeMap<>(String.CASE_INSENSITIVE_ORDER));
        outer.putAll(body);
        JSONObject filter = new JSONObject(new TreeMap<>(String.CASE_INSENSITIVE_ORDER));
        if (outer.getJSONObject("Filter") != null) {
            filter.putAll(outer.getJSONObject("Filter"));
        }
        return filter;
    }

    JSONObject ret(String returnNo) throws CentralServer.Fault {
        JSONObject r = data.find("returns", "ReturnNo", returnNo);
        if (r == null) {
            throw new CentralServer.Fault("退货单不存在：" + returnNo);
        }
        return r;
    }

    JSONObject box(String containerNo) throws CentralServer.Fault {
        JSONObject b = data.find("returnBoxes", "ContainerNo", containerNo);
        if (b == null) {
            throw new CentralServer.Fault("箱号不存在：" + containerNo);
        }
        return b;
    }

    List<JSONObject> boxes(String returnNo) {
        List<JSONObject> boxes = new ArrayList<>();
        for (Object o : data.list("returnBoxes")) {
            if (returnNo.equals(((JSONObject) o).getString("ReturnNo"))) {
                boxes.add((JSONObject) o);
            }
        }
        return boxes;
    }

    static JSONObject line(JSONArray lines, String goodsCode, String batchNo) {
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            if (line.getString("GoodsCode").equals(goodsCode) && line.getString("BatchNo").equals(batchNo)) {
                return line;
            }
        }
        return null;
    }

    /** How much of a goods line of the return stands in its boxes. */
    double packed(String returnNo, String goodsCode, String batchNo) {
        double packed = 0;
        for (JSONObject box : boxes(returnNo)) {
            JSONObject line = line(box.getJSONArray("Items"), goodsCode, batchNo);
            packed += line == null ? 0 : line.getDoubleValue("ContainerCount");
        }
        return packed;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The store's returns of one status applied for within the dates. */
    Object returns(JSONObject body) {
        JSONObject f = filter(body);
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.list("returns")) {
            JSONObject r = (JSONObject) o;
            String date = r.getString("CheckDate");
            if (r.getString("StoreNo").equals(f.getString("StoreNo")) && r.getIntValue("Status") == f.getIntValue("Complete")
                    && date.compareTo(f.getString("StartDate")) >= 0 && date.compareTo(f.getString("EndDate")) <= 0) {
                list.add(r);
            }
        }
        return list;
    }

    /** A return taken is the user's. */
    Object pickReturn(JSONObject body) throws CentralServer.Fault {
        JSONObject f = filter(body);
        JSONObject r = ret(f.getString("ReturnNo"));
        if (r.getIntValue("Status") != 0) {
            throw new CentralServer.Fault("该退货单已被" + r.getString("PickerName") + "领取");
        }
        r.put("Status", 1);
        r.put("PickerId", f.getIntValue("PickerId"));
        r.put("PickerName", f.getString("PickerName"));
        r.put("PickTime", now());
        return r.getString("ReturnNo");
    }

    /** The goods lines still to pack (of one goods code, or all), with how much is packed. */
    List<JSONObject> toPack(JSONObject r, String goodsCode) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : r.getJSONArray("Items")) {
            JSONObject item = (JSONObject) ((JSONObject) o).clone();
            double packed = packed(r.getString("ReturnNo"), item.getString("GoodsCode"), item.getString("BatchNo"));
            if (packed < item.getDoubleValue("ReturnQty") && (goodsCode == null || goodsCode.equals(item.getString("GoodsCode")))) {
                item.put("ContainerCount", packed);
                item.put("ReturnNo", r.getString("ReturnNo"));
                list.add(item);
            }
        }
        return list;
    }

    Object goodsInfo(JSONObject body) throws CentralServer.Fault {
        JSONObject f = filter(body);
        List<JSONObject> list = toPack(ret(f.getString("ReturnNo")), f.getString("GoodsCode"));
        if (list.isEmpty()) {
            throw new CentralServer.Fault("退货单中没有待装箱的商品：" + f.getString("GoodsCode"));
        }
        return list;
    }

    /** A box as the lists read it, with its total count and the store's printers. */
    JSONObject boxView(JSONObject box) throws CentralServer.Fault {
        JSONObject r = ret(box.getString("ReturnNo"));
        JSONObject view = (JSONObject) box.clone();
        view.remove("Items");
        double total = 0;
        for (Object o : box.getJSONArray("Items")) {
            total += ((JSONObject) o).getDoubleValue("ContainerCount");
        }
        view.put("TotalCount", total);
        view.put("RowsCount", box.getJSONArray("Items").size());
        for (String key : new String[]{"StoreNo", "StoreName", "WarehouseNo", "WarehouseName", "GroupCode"}) {
            view.put(key, r.getString(key));
        }
        view.put("PrintServiceList", printers(r.getString("StoreNo")));
        return view;
    }

    Object boxesOfReturn(JSONObject body) throws CentralServer.Fault {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject box : boxes(ret(filter(body).getString("ReturnNo")).getString("ReturnNo"))) {
            list.add(boxView(box));
        }
        return list;
    }

    /** Starts a new box of a return being packed. */
    Object newBox(JSONObject body) throws CentralServer.Fault {
        JSONObject f = filter(body);
        JSONObject r = ret(f.getString("ReturnNo"));
        if (r.getIntValue("Status") != 1) {
            throw new CentralServer.Fault("退货单不在打包中：" + r.getString("ReturnNo"));
        }
        JSONObject box = new JSONObject(true);
        box.put("ContainerNo", String.format("%s-%02d", r.getString("ReturnNo"), boxes(r.getString("ReturnNo")).size() + 1));
        box.put("ReturnNo", r.getString("ReturnNo"));
        box.put("Status", 1);
        box.put("PackUserId", f.getIntValue("PackUserId"));
        box.put("PackUserName", f.getString("PackUserName"));
        box.put("TemperatureRequired", 0);
        box.put("Items", new JSONArray());
        data.list("returnBoxes").add(box);
        JSONObject answer = new JSONObject();
        answer.put("BoxNo", box.getString("ContainerNo"));
        answer.put("PrintServiceList", printers(r.getString("StoreNo")));
        return answer;
    }

    /** Packs goods into a box (added to the line) or changes a packed line's quantity. */
    Object setQuantity(JSONObject f, boolean add) throws CentralServer.Fault {
        JSONObject box = box(f.getString("ContainerNo"));
        if (box.getIntValue("Status") >= 3) {
            throw new CentralServer.Fault("该箱已交司机，不能再改：" + box.getString("ContainerNo"));
        }
        JSONObject r = ret(box.getString("ReturnNo"));
        String goodsCode = f.getString("GoodsCode");
        String batchNo = f.getString("BatchNo");
        JSONObject item = line(r.getJSONArray("Items"), goodsCode, batchNo);
        JSONObject line = line(box.getJSONArray("Items"), goodsCode, batchNo);
        if (item == null || (!add && line == null)) {
            throw new CentralServer.Fault("箱中没有该商品：" + goodsCode + " " + batchNo);
        }
        double inBox = line == null ? 0 : line.getDoubleValue("ContainerCount");
        double quantity = f.getDoubleValue("ContainerCount") + (add ? inBox : 0);
        double left = item.getDoubleValue("ReturnQty") - packed(r.getString("ReturnNo"), goodsCode, batchNo) + inBox;
        if (quantity > left) {
            // Goods added to a box can still take the line's limit less what the box already holds.
            throw new CentralServer.Fault("装箱数量超过退货数量，最多还能装 " + (left - (add ? inBox : 0)));
        }
        if (line == null) {
            line = new JSONObject(true);
            line.put("GoodsCode", goodsCode);
            line.put("BatchNo", batchNo);
            box.getJSONArray("Items").add(line);
        }
        line.put("ContainerCount", quantity);
        return "OK";
    }

    Object deleteGoods(JSONObject body) throws CentralServer.Fault {
        JSONObject f = filter(body);
        JSONArray lines = box(f.getString("ContainerNo")).getJSONArray("Items");
        if (!lines.remove(line(lines, f.getString("GoodsCode"), f.getString("BatchNo")))) {
            throw new CentralServer.Fault("箱中没有该商品：" + f.getString("GoodsCode"));
        }
        return "OK";
    }

    /** Seals a box; Complete tells whether nothing of the return is left to pack. */
    Object seal(JSONObject body) throws CentralServer.Fault {
        JSONObject box = box(filter(body).getString("ContainerNo"));
        if (box.getJSONArray("Items").isEmpty()) {
            throw new CentralServer.Fault("空箱不能封箱");
        }
        box.put("Status", 2);
        box.put("PackTime", now());
        JSONObject answer = new JSONObject();
        answer.put("Succ", true);
        answer.put("Msg", "封箱成功");
        answer.put("Complete", toPack(ret(box.getString("ReturnNo")), null).isEmpty());
        return answer;
    }

    /** The goods lines of a box, with the return's goods details. */
    Object boxGoods(JSONObject body) throws CentralServer.Fault {
        JSONObject box = box(filter(body).getString("ContainerNo"));
        JSONObject r = ret(box.getString("ReturnNo"));
        List<JSONObject> list = new ArrayList<>();
        for (Object o : box.getJSONArray("Items")) {
            JSONObject line = (JSONObject) o;
            JSONObject view = (JSONObject) line(r.getJSONArray("Items"), line.getString("GoodsCode"), line.getString("BatchNo")).clone();
            view.putAll(line);
            for (String key : new String[]{"ReturnNo", "StoreNo", "StoreName", "WarehouseNo", "WarehouseName", "GroupCode"}) {
                view.put(key, r.getString(key));
            }
            view.put("ContainerNo", box.getString("ContainerNo"));
            view.put("PackUserId", box.getIntValue("PackUserId"));
            view.put("PackUserName", box.getString("PackUserName"));
            list.add(view);
        }
        return list;
    }

    Object confirmDelivery(JSONObject body) throws CentralServer.Fault {
        JSONObject r = ret(filter(body).getString("ReturnNo"));
        if (r.getIntValue("Status") != 1) {
            throw new CentralServer.Fault("只有打包中的退货单可以确认发货");
        }
        r.put("Status", 2);
        return "OK";
    }

    Object cancel(JSONObject body) throws CentralServer.Fault {
        JSONObject r = ret(filter(body).getString("ReturnNo"));
        if (r.getIntValue("Status") >= 3) {
            throw new CentralServer.Fault("退货箱已交司机，不能作废");
        }
        r.put("Status", 9);
        return "OK";
    }

    List<JSONObject> printers(String storeNo) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.list("printServices")) {
            if (((JSONObject) o).getString("storeNo").equals(storeNo)) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    /** A box of a delivered return, sealed and waiting for the driver. */
    JSONObject pickable(JSONObject box) throws CentralServer.Fault {
        int status = ret(box.getString("ReturnNo")).getIntValue("Status");
        if (box.getIntValue("Status") != 2 || (status != 2 && status != 3)) {
            throw new CentralServer.Fault("该箱不在待取货状态：" + box.getString("ContainerNo"));
        }
        return box;
    }

    JSONObject receivable(JSONObject box) throws CentralServer.Fault {
        if (box.getIntValue("Status") != 3) {
            throw new CentralServer.Fault("该箱不在待收货状态：" + box.getString("ContainerNo"));
        }
        return box;
    }

    /** A box as the pickup and receipt confirmations read it. */
    Object summary(JSONObject box) throws CentralServer.Fault {
        JSONObject view = boxView(box);
        view.remove("PrintServiceList");
        return view;
    }

    /** The boxes at the store: to pick (1), or picked by this driver (2). */
    Object driverBoxes(JSONObject body) throws CentralServer.Fault {
        JSONObject f = filter(body);
        if (data.find("stores", "ZWERKS", f.getString("StoreNo")) == null) {
            throw new CentralServer.Fault("门店不存在：" + f.getString("StoreNo"));
        }
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.list("returnBoxes")) {
            JSONObject box = (JSONObject) o;
            if (!ret(box.getString("ReturnNo")).getString("StoreNo").equals(f.getString("StoreNo"))) {
                continue;
            }
            boolean picked = box.getIntValue("Status") >= 3;
            if ("1".equals(f.getString("SearchType")) ? !picked && isPickable(box)
                    : picked && f.getString("DriverId").equals(box.getString("DriverId"))) {
                list.add(boxView(box));
            }
        }
        return list;
    }

    boolean isPickable(JSONObject box) {
        try {
            return pickable(box) != null;
        } catch (CentralServer.Fault fault) {
            return false;
        }
    }

    /** The driver picks a sealed box; the return is picked when all its boxes are. */
    Object pickBox(JSONObject body) throws CentralServer.Fault {
        JSONObject f = filter(body);
        JSONObject box = pickable(box(f.getString("ContainerNo")));
        box.put("Status", 3);
        box.put("DriverId", f.getIntValue("DriverId"));
        box.put("DriverAccount", f.getString("DriverAccount"));
        box.put("DriverName", f.getString("DriverName"));
        box.put("DriverReceiveTime", now());
        advance(box.getString("ReturnNo"), 3);
        return "OK";
    }

    void advance(String returnNo, int status) throws CentralServer.Fault {
        for (JSONObject box : boxes(returnNo)) {
            if (box.getIntValue("Status") < status) {
                return;
            }
        }
        ret(returnNo).put("Status", status);
    }

    /** The boxes the driver brings to the warehouse: to receive (1) or received (2). */
    Object warehouseBoxes(JSONObject body) throws CentralServer.Fault {
        JSONObject f = filter(body);
        JSONObject driver = data.find("users", "userName", f.getString("DriverAccount"));
        if (driver == null || driver.getJSONObject("functions").getJSONObject("driver") == null) {
            throw new CentralServer.Fault("司机不存在：" + f.getString("DriverAccount"));
        }
        int status = "1".equals(f.getString("SearchType")) ? 3 : 4;
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.list("returnBoxes")) {
            JSONObject box = (JSONObject) o;
            if (box.getIntValue("Status") == status && f.getString("DriverAccount").equals(box.getString("DriverAccount"))
                    && ret(box.getString("ReturnNo")).getString("WarehouseNo").equals(f.getString("WarehouseNo"))) {
                list.add(boxView(box));
            }
        }
        return list;
    }

    /** The warehouse receives a picked box, a refrigerated one with its temperature and carrier. */
    Object receiveBox(JSONObject body) throws CentralServer.Fault {
        JSONObject f = filter(body);
        JSONObject box = receivable(box(f.getString("ContainerNo")));
        if (box.getIntValue("TemperatureRequired") == 1 && (f.getIntValue("TemperatureRequired") != 1
                || f.getString("TemperatureNo") == null || f.getString("TemperatureNo").isEmpty())) {
            throw new CentralServer.Fault("冷藏箱须录入温度和载具编号");
        }
        box.put("Status", 4);
        box.put("WarehouseReceiverId", f.getIntValue("WarehouseReceiverId"));
        box.put("WarehouseReceiverName", f.getString("WarehouseReceiverName"));
        box.put("WarehouseReceiveTIme", now());
        if (box.getIntValue("TemperatureRequired") == 1) {
            box.put("Temperature", f.getDoubleValue("Temperature"));
            box.put("TemperatureNo", f.getString("TemperatureNo"));
        }
        advance(box.getString("ReturnNo"), 4);
        return "OK";
    }
}
