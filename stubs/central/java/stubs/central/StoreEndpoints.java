package stubs.central;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Store counts (full, partial, static and shift handover): the task lists, taking a task, the
 * first and second run and the difference report. A task of "storeTasks" (store.json) holds the
 * app's fields plus its product ids, its child tasks (one per user and run: INVENTORY_STAGE 1 or 2)
 * and the counts posted (childTaskId, stage, prodId, quantity, batches). Task status: 0-2 first
 * run, 3-4 second run, 5 done; the manager moves a task from 2 to 3 and from 4 to 5.
 */
class StoreEndpoints {
    private final CentralServer server;
    private final CentralData data;

    StoreEndpoints(CentralServer server) {
        this.server = server;
        this.data = server.data;
        data.seed("store.json");
    }

    void register() {
        server.on("store/getTasks", body -> tasks(body, 2, 3));
        server.on("store/getStaticTasks", body -> tasks(body, 4));
        server.on("store/getShiftTasks", body -> tasks(body, 5));
        server.on("pos/PickTask", this::pickTask);
        server.on("pos/queryProduct", this::queryProduct);
        server.on("pos/QueryTaskUnCommitPro", this::queryTaskUnCommitPro);
        server.on("pos/QuerySelfSubmit", this::querySelfSubmit);
        server.on("pos/subPrimaryDetail", this::subPrimaryDetail);
        server.on("pos/SubTaskSubmit", this::subTaskSubmit);
        server.on("pos/GetBatchNo", body -> batchNos(body, "batchNos"));
        server.on("pos/GetCortBatchNo", body -> batchNos(body, "cortBatchNos"));
        server.on("pos/GetDetail", this::getDetail);
        server.on("pos/AddReference", this::addReference);
        server.on("pos/QueryDiff", this::queryDiff);
    }

    // ---- state ----

    JSONObject task(String taskNo) throws CentralServer.Fault {
        JSONObject task = data.find("storeTasks", "tasK_NO", taskNo);
        if (task == null) {
            throw new CentralServer.Fault("任务不存在：" + taskNo);
        }
        return task;
    }

    static int stage(JSONObject task) {
        return task.getIntValue("tasK_STATUS") >= 3 ? 2 : 1;
    }

    static JSONArray list(JSONObject o, String name) {
        if (o.getJSONArray(name) == null) {
            o.put(name, new JSONArray());
        }
        return o.getJSONArray(name);
    }

    JSONObject childOf(JSONObject task, String userId, int stage) {
        for (Object o : list(task, "childTasks")) {
            JSONObject child = (JSONObject) o;
            if (userId.equals(child.getString("INVENTORY_PERSON_ID")) && child.getIntValue("INVENTORY_STAGE") == stage) {
                return child;
            }
        }
        return null;
    }

    /** The task and child task of a child task id. */
    JSONObject[] child(String childTaskId) throws CentralServer.Fault {
        for (Object t : data.list("storeTasks")) {
            for (Object c : list((JSONObject) t, "childTasks")) {
                if (((JSONObject) c).getString("SUB_TASK_ID").equals(childTaskId)) {
                    return new JSONObject[]{(JSONObject) t, (JSONObject) c};
                }
            }
        }
        throw new CentralServer.Fault("子任务不存在：" + childTaskId);
    }

    JSONObject product(String storeNo, String idOrCode) throws CentralServer.Fault {
        for (Object o : data.list("storeProducts")) {
            JSONObject p = (JSONObject) o;
            if (p.getString("storeNo").equals(storeNo)
                    && (p.getString("prO_ID").equals(idOrCode) || idOrCode.equals(p.getString("barcode")))) {
                return p;
            }
        }
        throw new CentralServer.Fault("商品不存在：" + idOrCode);
    }

    /** The task's products: those it names and those added in the second run. */
    List<String> productIds(JSONObject task) {
        Set<String> ids = new LinkedHashSet<>(list(task, "products").toJavaList(String.class));
        ids.addAll(list(task, "added").toJavaList(String.class));
        return new ArrayList<>(ids);
    }

    /** The quantity counted of a product (and batch, if not null) in a run, by one child task or all (null). */
    static Double counted(JSONObject task, String prodId, String batchNo, int stage, String childTaskId) {
        Double sum = null;
        for (Object o : list(task, "counts")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("stage") != stage || !c.getString("prodId").equals(prodId)
                    || childTaskId != null && !childTaskId.equals(c.getString("childTaskId"))) {
                continue;
            }
            double q = c.getDoubleValue("quantity");
            if (batchNo != null) {
                q = 0;
                for (Object b : list(c, "batches")) {
                    if (batchNo.equals(((JSONObject) b).getString("batchNo"))) {
                        q += ((JSONObject) b).getDoubleValue("quantity");
                    }
                }
            }
            sum = (sum == null ? 0 : sum) + q;
        }
        return sum;
    }

    static double value(Double q) {
        return q == null ? 0 : q;
    }

    /** The product's batch numbers: its stock's and those counted in the task. */
    static List<String> batchNosOf(JSONObject task, JSONObject product) {
        Set<String> nos = new LinkedHashSet<>();
        for (Object b : list(product, "batches")) {
            nos.add(((JSONObject) b).getString("PRO_BATCH"));
        }
        for (Object o : list(task, "counts")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("prodId").equals(product.getString("prO_ID"))) {
                for (Object b : list(c, "batches")) {
                    nos.add(((JSONObject) b).getString("batchNo"));
                }
            }
        }
        return new ArrayList<>(nos);
    }

    static double batchStock(JSONObject product, String batchNo) {
        for (Object b : list(product, "batches")) {
            if (batchNo.equals(((JSONObject) b).getString("PRO_BATCH"))) {
                return ((JSONObject) b).getDoubleValue("storE_QTY");
            }
        }
        return 0;
    }

    /** A product as the run screens read it (TaskProductInfo), with the counts of the stage (by the child task, or all). */
    JSONObject productInfo(JSONObject task, JSONObject p, int stage, String childTaskId) {
        JSONObject info = new JSONObject();
        for (String key : new String[]{"prO_ID", "prO_NAME", "prO_SPEC", "prO_UNIT", "prO_FACTORY", "prO_CD", "location", "barcode"}) {
            info.put(key, p.get(key));
        }
        String id = p.getString("prO_ID");
        double stock = p.getDoubleValue("stock");
        double first = value(counted(task, id, null, 1, null));
        Double counted = counted(task, id, null, stage, childTaskId);
        // A product not yet recounted carries the first run's count, which its difference is taken from.
        double quantity = stage == 2 && counted == null ? first : value(counted);
        info.put("storE_QTY", stock);
        info.put("inventorY_QTY", quantity);
        info.put("firsT_NUM", first);
        info.put("difF_QTY", (stage == 1 ? quantity : first) - stock);
        info.put("dynamiC_SALES_QTY", 0);
        JSONObject stockQuantity = new JSONObject();
        stockQuantity.put("quantity", stock);
        info.put("stock", stockQuantity);
        JSONArray batchStock = new JSONArray();
        JSONArray details = new JSONArray();
        for (String batchNo : batchNosOf(task, p)) {
            JSONObject b = new JSONObject();
            b.put("prO_ID", id);
            b.put("PRO_BATCH", batchNo);
            b.put("storE_QTY", batchStock(p, batchNo));
            batchStock.add(b);
            JSONObject d = (JSONObject) b.clone();
            double bFirst = value(counted(task, id, batchNo, 1, null));
            double bQuantity = value(counted(task, id, batchNo, stage, childTaskId));
            d.put("inventorY_QTY", bQuantity);
            d.put("firsT_NUM", bFirst);
            d.put("DIFF_QTY", (stage == 1 ? bQuantity : bFirst) - batchStock(p, batchNo));
            details.add(d);
        }
        info.put("batchStock", batchStock);
        info.put("BatchDetails", details);
        return info;
    }

    /** The products that the second run recounts: a first-run difference, or added. */
    List<JSONObject> differences(JSONObject task) throws CentralServer.Fault {
        List<JSONObject> products = new ArrayList<>();
        List<?> added = list(task, "added");
        for (String id : productIds(task)) {
            JSONObject p = product(task.getString("zwerks"), id);
            if (added.contains(id) || value(counted(task, id, null, 1, null)) != p.getDoubleValue("stock")) {
                products.add(p);
            }
        }
        return products;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- task lists and taking a task ----

    /** The user's store's tasks of those types planned in the date range, with the user's child task status. */
    Object tasks(JSONObject body, Integer... types) throws CentralServer.Fault {
        String userId = body.getString("userId");
        List<Integer> typeList = java.util.Arrays.asList(types);
        List<JSONObject> answer = new ArrayList<>();
        for (Object o : data.list("storeTasks")) {
            JSONObject task = (JSONObject) o;
            Calendar plan = Calendar.getInstance();
            plan.add(Calendar.DAY_OF_MONTH, task.getIntValue("planDays"));
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(plan.getTime());
            if (!typeList.contains(task.getIntValue("tasK_TYPE")) || !task.getString("zwerks").equals(body.getString("storeNo"))
                    || day.compareTo(body.getString("startDate")) < 0 || day.compareTo(body.getString("endDate")) > 0) {
                continue;
            }
            JSONObject row = (JSONObject) task.clone();
            for (String internal : new String[]{"planDays", "products", "added", "childTasks", "counts", "handed"}) {
                row.remove(internal);
            }
            row.put("d_PLAN", day + "T00:00:00");
            row.put("childtaskstatus", childStatus(task, userId));
            answer.add(row);
        }
        return answer;
    }

    String childStatus(JSONObject task, String userId) {
        if (task.getIntValue("tasK_STATUS") >= 5) {
            return "已完成";
        }
        int stage = stage(task);
        JSONObject child = childOf(task, userId, stage);
        if (child == null) {
            return stage == 1 ? "待领取" : "待复盘";
        }
        if (child.getString("ExecutedTime") == null) {
            return stage == 1 ? "初盘中" : "复盘中";
        }
        return stage == 1 ? "初盘结束" : "复盘结束";
    }

    /** The user's child task of the task's current run, made on first take. */
    Object pickTask(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("taskId"));
        int status = task.getIntValue("tasK_STATUS");
        if (status >= 5) {
            throw new CentralServer.Fault("任务已结束");
        }
        int stage = stage(task);
        String userId = body.getString("creatorId");
        JSONObject child = childOf(task, userId, stage);
        if (child == null) {
            child = new JSONObject();
            child.put("SUB_TASK_ID", task.getString("tasK_NO") + "-" + userId + "-" + stage);
            child.put("TASK_NO", task.getString("tasK_NO"));
            child.put("INVENTORY_STAGE", stage);
            child.put("INVENTORY_PERSON_ID", userId);
            child.put("INVENTORY_PERSON_USERNAME", body.getString("userName"));
            child.put("INVENTORY_PERSON_NAME", body.getString("realName"));
            child.put("ExecutingTime", now());
            child.put("ExecutedTime", null);
            list(task, "childTasks").add(child);
            task.put("tasK_STATUS", stage == 1 ? 2 : 4);
        }
        return child;
    }

    // ---- first run ----

    /** A product of the task, by id or barcode. */
    Object queryProduct(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("taskId"));
        JSONObject p = product(task.getString("zwerks"), body.getString("prodIdOrCode"));
        if (!productIds(task).contains(p.getString("prO_ID"))) {
            throw new CentralServer.Fault("商品不在本次盘点范围内：" + body.getString("prodIdOrCode"));
        }
        return productInfo(task, p, 1, null);
    }

    /**
     * First run: the task's products that nobody has counted yet. Second run: the products with
     * a first-run difference that nobody has recounted yet. Index counts pages from 1.
     */
    Object queryTaskUnCommitPro(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("Param"));
        int stage = stage(task);
        List<JSONObject> todo = new ArrayList<>();
        List<JSONObject> products = new ArrayList<>();
        if (stage == 1) {
            for (String id : productIds(task)) {
                products.add(product(task.getString("zwerks"), id));
            }
        } else {
            products = differences(task);
        }
        for (JSONObject p : products) {
            if (counted(task, p.getString("prO_ID"), null, stage, null) == null) {
                todo.add(productInfo(task, p, stage, null));
            }
        }
        int size = body.getIntValue("Size");
        int from = Math.min(todo.size(), (body.getIntValue("Index") - 1) * size);
        JSONObject page = new JSONObject();
        page.put("items", todo.subList(from, Math.min(todo.size(), from + size)));
        page.put("total", todo.size());
        return page;
    }

    /** The products that the child task has counted, one page (index from 1) or all (page false). */
    Object querySelfSubmit(JSONObject body) throws CentralServer.Fault {
        JSONObject[] tc = child(body.getString("childTaskId"));
        int stage = tc[1].getIntValue("INVENTORY_STAGE");
        List<JSONObject> done = new ArrayList<>();
        for (String id : productIds(tc[0])) {
            if (counted(tc[0], id, null, stage, body.getString("childTaskId")) != null) {
                done.add(productInfo(tc[0], product(tc[0].getString("zwerks"), id), stage, body.getString("childTaskId")));
            }
        }
        if (!body.getBooleanValue("page")) {
            return new CentralServer.Page(done, done.size());
        }
        int size = body.getIntValue("size");
        int from = Math.min(done.size(), (body.getIntValue("index") - 1) * size);
        return new CentralServer.Page(done.subList(from, Math.min(done.size(), from + size)), done.size());
    }

    /** Keeps the child task's count of a product (a batch task's per batch), replacing an earlier one. */
    Object subPrimaryDetail(JSONObject body) throws CentralServer.Fault {
        JSONObject[] tc = child(body.getString("childTaskId"));
        if (tc[1].getString("ExecutedTime") != null) {
            throw new CentralServer.Fault("子任务已提交");
        }
        String prodId = product(tc[0].getString("zwerks"), body.getString("prodId")).getString("prO_ID");
        JSONObject count = new JSONObject();
        count.put("childTaskId", body.getString("childTaskId"));
        count.put("stage", tc[1].getIntValue("INVENTORY_STAGE"));
        count.put("prodId", prodId);
        JSONArray batches = body.getJSONArray("batchStock");
        double quantity = body.getDoubleValue("quantity");
        if (batches != null && !batches.isEmpty()) {
            quantity = 0;
            for (Object b : batches) {
                quantity += ((JSONObject) b).getDoubleValue("quantity");
            }
            count.put("batches", batches);
        }
        count.put("quantity", quantity);
        list(tc[0], "counts").removeIf(o -> ((JSONObject) o).getString("childTaskId").equals(body.getString("childTaskId"))
                && ((JSONObject) o).getString("prodId").equals(prodId));
        list(tc[0], "counts").add(count);
        JSONObject handed = tc[0].getJSONObject("handed");
        if (handed != null) {
            handed.remove(prodId);
        }
        return "OK";
    }

    Object subTaskSubmit(JSONObject body) throws CentralServer.Fault {
        JSONObject[] tc = child(body.getString("ChildTaskId"));
        tc[1].put("ExecutedTime", now());
        return "OK";
    }

    /** The batch numbers known for the product in the store (or its cort batches). */
    Object batchNos(JSONObject body, String kind) throws CentralServer.Fault {
        return list(product(body.getString("storeNo"), body.getString("proId")), kind);
    }

    // ---- second run ----

    /** Hands the child task the next product to recount: one added, one handed to it before, or a difference nobody holds. */
    Object getDetail(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("taskId"));
        JSONObject child = childOf(task, body.getString("creatorId"), 2);
        if (child == null) {
            throw new CentralServer.Fault("未领取复盘任务");
        }
        if (task.getJSONObject("handed") == null) {
            task.put("handed", new JSONObject());
        }
        JSONObject handed = task.getJSONObject("handed");
        JSONObject next = null;
        for (JSONObject p : differences(task)) {
            String id = p.getString("prO_ID");
            String holder = handed.getString(id);
            if (counted(task, id, null, 2, null) == null && (holder == null || holder.equals(child.getString("SUB_TASK_ID")))) {
                boolean better = next == null || list(task, "added").contains(id) && !list(task, "added").contains(next.getString("prO_ID"));
                next = better ? p : next;
            }
        }
        if (next == null) {
            throw new CentralServer.Fault("没有需要复盘的商品了");
        }
        handed.put(next.getString("prO_ID"), child.getString("SUB_TASK_ID"));
        JSONObject detail = productInfo(task, next, 2, child.getString("SUB_TASK_ID"));
        List<String> executors = new ArrayList<>();
        for (Object o : list(task, "childTasks")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("INVENTORY_STAGE") == 1 && counted(task, next.getString("prO_ID"), null, 1, c.getString("SUB_TASK_ID")) != null) {
                executors.add(c.getString("INVENTORY_PERSON_NAME"));
            }
        }
        detail.put("inventorY_PERSON_NAME", String.join(",", executors));
        return detail;
    }

    /** Adds a store product to the second run and answers the products found by the code. */
    Object addReference(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("taskId"));
        JSONObject p = product(task.getString("zwerks"), body.getString("prodIdOrCode"));
        if (!list(task, "added").contains(p.getString("prO_ID"))) {
            list(task, "added").add(p.getString("prO_ID"));
        }
        List<JSONObject> found = new ArrayList<>();
        found.add(productInfo(task, p, 2, null));
        return found;
    }

    // ---- report ----

    /** The difference report: each product with a difference, its first-run and final (recounted or first) quantities. */
    Object queryDiff(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("taskNo"));
        JSONObject report = (JSONObject) task.clone();
        for (String internal : new String[]{"planDays", "products", "added", "childTasks", "counts", "handed"}) {
            report.remove(internal);
        }
        JSONArray items = new JSONArray();
        int profitItems = 0, lossItems = 0;
        double profitSale = 0, profitCost = 0, lossSale = 0, lossCost = 0;
        for (String id : productIds(task)) {
            JSONObject p = product(task.getString("zwerks"), id);
            JSONObject item = diffRow(task, p, null, p.getDoubleValue("stock"));
            if (item.getDoubleValue("DIFF_QTY") == 0 && item.getDoubleValue("Reply_DIFF_QTY") == 0) {
                continue;
            }
            item.put("ProId", id);
            item.put("PRO_NAME", p.get("prO_NAME"));
            item.put("pro_spec", p.get("prO_SPEC"));
            item.put("pro_unit", p.get("prO_UNIT"));
            item.put("pro_factory", p.get("prO_FACTORY"));
            item.put("pro_cd", p.get("prO_CD"));
            item.put("ProdInfo", productInfo(task, p, 2, null));
            JSONArray batches = new JSONArray();
            for (String batchNo : batchNosOf(task, p)) {
                JSONObject b = diffRow(task, p, batchNo, batchStock(p, batchNo));
                b.put("PRO_BATCH", batchNo);
                batches.add(b);
            }
            item.put("BatchDetails", batches);
            List<String> bearers = new ArrayList<>();
            for (Object o : list(task, "childTasks")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("INVENTORY_STAGE") == 2 && counted(task, id, null, 2, c.getString("SUB_TASK_ID")) != null) {
                    bearers.add(c.getString("INVENTORY_PERSON_NAME"));
                }
            }
            item.put("BearName", String.join(",", bearers));
            double diff = item.getDoubleValue("Reply_DIFF_QTY");
            if (diff > 0) {
                profitItems++;
                profitSale += item.getDoubleValue("NORMAL_DIFF_SUM");
                profitCost += item.getDoubleValue("TOTAL_COST");
            } else if (diff < 0) {
                lossItems++;
                lossSale += item.getDoubleValue("NORMAL_DIFF_SUM");
                lossCost += item.getDoubleValue("TOTAL_COST");
            }
            items.add(item);
        }
        report.put("ITEM_QTY", items.size());
        report.put("PROFIT_ITEM_QTY", profitItems);
        report.put("PROFIT_NORMAL_PRICE_SUM", profitSale);
        report.put("PROFIT_COST_PRICE_SUM", profitCost);
        report.put("LOSS_ITEM_QTY", lossItems);
        report.put("LOSS_NORMAL_PRICE_SUM", lossSale);
        report.put("LOSS_COST_PRICE_SUM", lossCost);
        report.put("NORMAL_DIFF_SUM", profitSale + lossSale);
        report.put("DiffItems", items);
        return report;
    }

    /** The quantities and differences of a product or batch in both runs. */
    static JSONObject diffRow(JSONObject task, JSONObject p, String batchNo, double due) {
        String id = p.getString("prO_ID");
        double first = value(counted(task, id, batchNo, 1, null));
        Double second = counted(task, id, batchNo, 2, null);
        double last = second == null ? first : second;
        JSONObject row = new JSONObject();
        row.put("DUE_QTY", due);
        row.put("DYNAMIC_SALES_QTY", 0);
        row.put("TakeNum", first);
        row.put("DIFF_QTY", first - due);
        row.put("Reply_DYNAMIC_SALES_QTY", 0);
        row.put("Reply_TakeNum", last);
        row.put("Reply_DIFF_QTY", last - due);
        row.put("PRO_PRICE_NORMAL", p.getDoubleValue("price"));
        row.put("NORMAL_DIFF_SUM", (last - due) * p.getDoubleValue("price"));
        row.put("COST_PRICE", p.getDoubleValue("cost"));
        row.put("TOTAL_COST", (last - due) * p.getDoubleValue("cost"));
        return row;
    }
}
