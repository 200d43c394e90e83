package stubs.central;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The warehouse count (StorageTakeStock/*): tasks, aisles, locations with their batches and book
 * stock, the clerk's child task per aisle, first counts and recounts as posted.
 */
class WarehouseEndpoints {
    private final CentralServer server;
    private final CentralData data;

    WarehouseEndpoints(CentralServer server) {
        this.server = server;
        this.data = server.data;
        data.seed("warehouse.json");
        for (Object t : data.list("warehouseTasks")) {
            JSONObject task = (JSONObject) t;
            task.put("d_PLAN", LocalDate.now().plusDays(task.getIntValue("planDay")) + "T00:00:00");
        }
    }

    void register() {
        server.on("StorageTakeStock/getTasks", this::getTasks);
        server.on("StorageTakeStock/getChildTask", this::getChildTask);
        server.on("StorageTakeStock/getWmsGoodsLocations", this::getLocations);
        server.on("StorageTakeStock/takeTask", this::takeTask);
        server.on("StorageTakeStock/getPartialTaskParams", this::getPartialTaskParams);
        server.on("StorageTakeStock/getTodoLocations", body -> locations(body.getString("childTask"), false));
        server.on("StorageTakeStock/getDoneLocations", body -> locations(body.getString("childTask"), true));
        server.on("StorageTakeStock/getWmsGoodsLocationDetails", this::getLocationDetails);
        server.on("StorageTakeStock/putQuantity", body -> putCount(body, 1));
        server.on("StorageTakeStock/getProInfo", this::getProInfo);
        server.on("StorageTakeStock/getProBatch", body -> product(body.getString("ProId")).getJSONArray("batches"));
        server.on("StorageTakeStock/submitR1ChildTask", this::submitR1);
        server.on("StorageTakeStock/getR1Diff", body -> firstDiff(child(body.getString("childTask"))));
        server.on("StorageTakeStock/getR2Diff", this::getR2Diff);
        server.on("StorageTakeStock/putR2Quantity", body -> putCount(body, 2));
        server.on("StorageTakeStock/submitR2ChildTask", this::submitR2);
    }

    /** The tasks of the user's warehouse planned in the date range, with the user's child status. */
    Object getTasks(JSONObject body) throws CentralServer.Fault {
        JSONObject user = data.user(body.getString("userId"));
        String warehouseNo = user.getJSONObject("functions").getJSONObject("warehouse").getString("warehouseNo");
        List<JSONObject> tasks = new ArrayList<>();
        for (Object t : data.list("warehouseTasks")) {
            JSONObject task = (JSONObject) t;
            String day = task.getString("d_PLAN").substring(0, 10);
            if (warehouseNo.equals(task.getString("STORAGE_NO"))
                    && day.compareTo(body.getString("startDate")) >= 0 && day.compareTo(body.getString("endDate")) <= 0) {
                JSONObject answer = (JSONObject) task.clone();
                JSONObject child = userChild(user.getString("userId"), task.getString("tasK_NO"));
                answer.put("childtaskstatus", child == null ? ""
                        : child.getIntValue("SUB_TASK_STATUS") == 3 ? "已完成"
                        : child.getIntValue("INVENTORY_STAGE") == 3 ? "复盘中" : "初盘中");
                tasks.add(answer);
            }
        }
        return tasks;
    }

    JSONObject userChild(String userId, String taskNo) {
        JSONObject found = null;
        for (Object c : data.list("warehouseChildTasks")) {
            JSONObject child = (JSONObject) c;
            if (taskNo.equals(child.getString("TASK_NO")) && userId.equals(child.getString("INVENTORY_PERSON_ID"))) {
                found = child;
            }
        }
        return found;
    }

    Object getChildTask(JSONObject body) {
        return userChild(body.getString("USER_ID"), body.getString("TASK_NO"));
    }

    JSONObject task(String taskNo) throws CentralServer.Fault {
        JSONObject task = data.find("warehouseTasks", "tasK_NO", taskNo);
        if (task == null) {
            throw new CentralServer.Fault("任务不存在：" + taskNo);
        }
        return task;
    }

    JSONObject child(String childId) throws CentralServer.Fault {
        JSONObject child = data.find("warehouseChildTasks", "SUB_TASK_ID", childId);
        if (child == null) {
            throw new CentralServer.Fault("子任务不存在：" + childId);
        }
        return child;
    }

    /** The aisles a task counts: a partial task's own, or every aisle of the warehouse. */
    List<String> aisles(JSONObject task) {
        Set<String> aisles = new LinkedHashSet<>();
        if (task.containsKey("aisles")) {
            aisles.addAll(task.getJSONArray("aisles").toJavaList(String.class));
        } else {
            for (Object l : data.list("warehouseLocations")) {
                aisles.add(((JSONObject) l).getString("PW_NO"));
            }
        }
        return new ArrayList<>(aisles);
    }

    List<String> aisleLocations(String aisleNo) {
        List<String> locations = new ArrayList<>();
        for (Object l : data.list("warehouseLocations")) {
            if (((JSONObject) l).getString("PW_NO").equalsIgnoreCase(aisleNo)) {
                locations.add(((JSONObject) l).getString("gL_NO"));
            }
        }
        return locations;
    }

    /** The aisle's locations when the task counts the aisle, else none. */
    Object getLocations(JSONObject body) throws CentralServer.Fault {
        String aisleNo = body.getString("PW_NO");
        return aisles(task(body.getString("TASK_NO"))).contains(aisleNo) ? aisleLocations(aisleNo) : new ArrayList<>();
    }

    Object getPartialTaskParams(JSONObject body) throws CentralServer.Fault {
        List<JSONObject> aisles = new ArrayList<>();
        for (String aisle : aisles(task(body.getString("TASK_NO")))) {
            aisles.add(new JSONObject().fluentPut("PW_NO", aisle));
        }
        return aisles;
    }

    /** Claims the aisle for the clerk: a new child task in the first stage, or the clerk's own. */
    Object takeTask(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("TASK_NO"));
        String aisleNo = body.getString("PW_NO");
        JSONObject user = data.user(body.getString("USER_ID"));
        if (!aisles(task).contains(aisleNo)) {
            throw new CentralServer.Fault("通道" + aisleNo + "不在任务中");
        }
        JSONObject child = data.find("warehouseChildTasks", "SUB_TASK_ID", task.getString("tasK_NO") + "-" + aisleNo);
        if (child != null) {
            if (!user.getString("userId").equals(child.getString("INVENTORY_PERSON_ID"))) {
                throw new CentralServer.Fault("通道" + aisleNo + "已由" + child.getString("INVENTORY_PERSON_NAME") + "领取");
            }
            return child;
        }
        child = new JSONObject(new LinkedHashMap<>());
        child.put("SUB_TASK_ID", task.getString("tasK_NO") + "-" + aisleNo);
        child.put("TASK_NO", task.getString("tasK_NO"));
        child.put("WMS_NO", task.getString("STORAGE_NO"));
        child.put("PW_NO", aisleNo);
        child.put("INVENTORY_STAGE", task.getIntValue("PROCEDURE_METHOD") == 2 ? 1 : 2);
        child.put("INVENTORY_PERSON_ID", user.getString("userId"));
        child.put("INVENTORY_PERSON_NAME", user.getString("name"));
        child.put("SUB_TASK_STATUS", 1);
        data.list("warehouseChildTasks").add(child);
        return child;
    }

    List<JSONObject> counts(String childId, int round) {
        List<JSONObject> counts = new ArrayList<>();
        for (Object c : data.list("warehouseCounts")) {
            JSONObject count = (JSONObject) c;
            if (count.getIntValue("round") == round && childId.equals(count.getString("childTask"))) {
                counts.add(count);
            }
        }
        return counts;
    }

    /** The child's locations done in the first count (the last product sent) or still to do. */
    Object locations(String childId, boolean done) throws CentralServer.Fault {
        Set<String> doneLocations = new LinkedHashSet<>();
        for (JSONObject count : counts(childId, 1)) {
            if (count.getBooleanValue("noMore")) {
                doneLocations.add(count.getString("glNo"));
            }
        }
        if (done) {
            return new ArrayList<>(doneLocations);
        }
        List<String> todo = aisleLocations(child(childId).getString("PW_NO"));
        todo.removeAll(doneLocations);
        return todo;
    }

    JSONObject location(String locationNo) {
        return data.find("warehouseLocations", "gL_NO", locationNo);
    }

    JSONObject product(String proId) throws CentralServer.Fault {
        JSONObject product = data.find("warehouseProducts", "prO_ID", proId);
        if (product == null) {
            throw new CentralServer.Fault("商品不存在：" + proId);
        }
        return product;
    }

    /** The product's fields without its batches, as a batch row or a diff's proInfo carries them. */
    JSONObject info(String proId) throws CentralServer.Fault {
        JSONObject info = (JSONObject) product(proId).clone();
        info.remove("batches");
        return info;
    }

    /** A location of the aisle with its batches and book stock. */
    Object getLocationDetails(JSONObject body) throws CentralServer.Fault {
        JSONObject location = location(body.getString("GL_NO"));
        if (location == null || !location.getString("PW_NO").equalsIgnoreCase(body.getString("PW_NO"))) {
            throw new CentralServer.Fault("货位" + body.getString("GL_NO") + "不在通道" + body.getString("PW_NO") + "中");
        }
        JSONObject detail = (JSONObject) location.clone();
        JSONArray goods = new JSONArray();
        for (Object g : location.getJSONArray("goods")) {
            JSONObject batch = info(((JSONObject) g).getString("prO_ID"));
            batch.putAll((JSONObject) g);
            goods.add(batch);
        }
        detail.put("goods", goods);
        detail.remove("PW_NO");
        return detail;
    }

    /** Keeps a count of a location's batch (a later one replaces it); an empty location has no product. */
    Object putCount(JSONObject body, int round) throws CentralServer.Fault {
        child(body.getString("childTask"));
        for (JSONObject count : counts(body.getString("childTask"), round)) {
            if (Objects.equals(count.getString("glNo"), body.getString("glNo")) && count.getString("proId") != null
                    && Objects.equals(count.getString("proId"), body.getString("proId"))
                    && Objects.equals(count.getString("batchNo"), body.getString("batchNo"))) {
                data.list("warehouseCounts").remove(count);
            }
        }
        JSONObject count = (JSONObject) body.clone();
        count.put("round", round);
        data.list("warehouseCounts").add(count);
        return "Ok";
    }

    Object getProInfo(JSONObject body) {
        List<JSONObject> found = new ArrayList<>();
        for (Object p : data.list("warehouseProducts")) {
            JSONObject product = (JSONObject) p;
            if (product.getString("prO_ID").equals(body.getString("ProId"))
                    || body.getString("ProName") != null && product.getString("prO_NAME").contains(body.getString("ProName"))) {
                found.add(product);
            }
        }
        return found;
    }

    Object submitR1(JSONObject body) throws CentralServer.Fault {
        List<?> todo = (List<?>) locations(body.getString("childTask"), false);
        if (!todo.isEmpty()) {
            throw new CentralServer.Fault("还有" + todo.size() + "个货位未盘");
        }
        JSONObject child = child(body.getString("childTask"));
        child.put("INVENTORY_STAGE", 3);
        child.put("SUB_TASK_STATUS", 2);
        return "Ok";
    }

    Object submitR2(JSONObject body) throws CentralServer.Fault {
        child(body.getString("childTask")).put("SUB_TASK_STATUS", 3);
        return "Ok";
    }

    static String key(String locationNo, String proId, String batchNo) {
        return locationNo + "/" + proId + "/" + batchNo;
    }

    /** Book stock of the location's batch, 0 where it has none. */
    double stock(String locationNo, String proId, String batchNo) {
        JSONObject location = location(locationNo);
        if (location != null) {
            for (Object g : location.getJSONArray("goods")) {
                JSONObject batch = (JSONObject) g;
                if (batch.getString("prO_ID").equals(proId) && batch.getString("batch_NO").equals(batchNo)) {
                    return batch.getDoubleValue("stock");
                }
            }
        }
        return 0;
    }

    JSONObject diff(String locationNo, String proId, String batchNo, String expires, double stock, double qty, double diff)
            throws CentralServer.Fault {
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("gL_NO", locationNo);
        row.put("batch_NO", batchNo);
        row.put("prO_XQ", expires);
        row.put("stock", stock);
        row.put("qty", qty);
        row.put("diff", diff);
        row.put("proInfo", info(proId));
        return row;
    }

    /** The first count less book stock, for each batch of the aisle's locations and each added row, where they differ. */
    List<JSONObject> firstDiff(JSONObject child) throws CentralServer.Fault {
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        Map<String, JSONObject> counted = new LinkedHashMap<>();
        for (JSONObject count : counts(child.getString("SUB_TASK_ID"), 1)) {
            if (count.getString("proId") != null) {
                counted.put(key(count.getString("glNo"), count.getString("proId"), count.getString("batchNo")), count);
            }
        }
        for (String locationNo : aisleLocations(child.getString("PW_NO"))) {
            for (Object g : location(locationNo).getJSONArray("goods")) {
                JSONObject batch = (JSONObject) g;
                String key = key(locationNo, batch.getString("prO_ID"), batch.getString("batch_NO"));
                JSONObject count = counted.remove(key);
                double qty = count == null ? 0 : count.getDoubleValue("qty");
                rows.put(key, diff(locationNo, batch.getString("prO_ID"), batch.getString("batch_NO"), batch.getString("prO_XQ"),
                        batch.getDoubleValue("stock"), qty, qty - batch.getDoubleValue("stock")));
            }
        }
        for (JSONObject count : counted.values()) {
            double stock = stock(count.getString("glNo"), count.getString("proId"), count.getString("batchNo"));
            rows.put(key(count.getString("glNo"), count.getString("proId"), count.getString("batchNo")),
                    diff(count.getString("glNo"), count.getString("proId"), count.getString("batchNo"), count.getString("PRO_XQ"),
                            stock, count.getDoubleValue("qty"), count.getDoubleValue("qty") - stock));
        }
        rows.values().removeIf(row -> row.getDoubleValue("diff") == 0);
        return new ArrayList<>(rows.values());
    }

    /**
     * The recounted rows, on the first-count difference where there is one. A run recount gives the
     * recount as counted and its difference to book stock; a cross recount keeps the first count as
     * counted and gives the recount in the difference column.
     */
    Object getR2Diff(JSONObject body) throws CentralServer.Fault {
        JSONObject child = child(body.getString("childTask"));
        boolean cross = task(child.getString("TASK_NO")).getIntValue("PROCEDURE_METHOD") == 2;
        Map<String, JSONObject> first = new LinkedHashMap<>();
        for (JSONObject row : firstDiff(child)) {
            first.put(key(row.getString("gL_NO"), row.getJSONObject("proInfo").getString("prO_ID"), row.getString("batch_NO")), row);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject count : counts(child.getString("SUB_TASK_ID"), 2)) {
            JSONObject row = first.get(key(count.getString("glNo"), count.getString("proId"), count.getString("batchNo")));
            double stock = row == null ? stock(count.getString("glNo"), count.getString("proId"), count.getString("batchNo")) : row.getDoubleValue("stock");
            double firstQty = row == null ? 0 : row.getDoubleValue("qty");
            double qty = count.getDoubleValue("qty");
            rows.add(diff(count.getString("glNo"), count.getString("proId"), count.getString("batchNo"), count.getString("PRO_XQ"),
                    stock, cross ? firstQty : qty, cross ? qty : qty - stock));
        }
        return rows;
    }
}
