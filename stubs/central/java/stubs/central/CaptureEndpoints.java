package stubs.central;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stock capture (BranchCapture/*): the store's capture tasks, taking one, the products of a task,
 * the batch lines submitted per product, and the sub-task's submission.
 */
class CaptureEndpoints {
    private final CentralServer server;
    private final CentralData data;

    CaptureEndpoints(CentralServer server) {
        this.server = server;
        this.data = server.data;
        data.seed("capture.json");
    }

    void register() {
        server.on("BranchCapture/GetTaskList", this::getTaskList);
        server.on("BranchCapture/PickTask", this::pickTask);
        server.on("BranchCapture/GetUnSubmitList", this::getUnSubmitList);
        server.on("BranchCapture/GetSubmitList", this::getSubmitList);
        server.on("BranchCapture/GetProductList", this::getProductList);
        server.on("BranchCapture/SubmitDetail", this::submitDetail);
        server.on("BranchCapture/SubmitSubTask", this::submitSubTask);
    }

    /** The day planDay days from today, as the app compares dates: yyyy-MM-dd. */
    static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime());
    }

    /** The store's tasks planned within startTime..endTime. */
    Object getTaskList(JSONObject body) {
        JSONArray answer = new JSONArray();
        for (Object o : data.list("captureTasks")) {
            JSONObject task = (JSONObject) o;
            String plan = day(task.getIntValue("planDay"));
            if (task.getString("StoreNo").equals(body.getString("storeNo"))
                    && plan.compareTo(body.getString("startTime")) >= 0 && plan.compareTo(body.getString("endTime")) <= 0) {
                JSONObject row = (JSONObject) task.clone();
                row.remove("products");
                row.put("PlanDate", plan + "T00:00:00");
                answer.add(row);
            }
        }
        return answer;
    }

    JSONObject task(String taskNo) throws CentralServer.Fault {
        JSONObject task = data.find("captureTasks", "TaskNo", taskNo);
        if (task == null) {
            throw new CentralServer.Fault("采集任务不存在：" + taskNo);
        }
        return task;
    }

    /** The user's sub-task of the task, made on first take; the task is then under way. */
    Object pickTask(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("taskId"));
        if (task.getIntValue("TaskStatus") >= 2) {
            throw new CentralServer.Fault("任务已完成");
        }
        for (Object o : data.list("captureSubTasks")) {
            JSONObject sub = (JSONObject) o;
            if (sub.getString("TaskNo").equals(task.getString("TaskNo")) && sub.getString("creatorId").equals(body.getString("creatorId"))) {
                return sub;
            }
        }
        JSONObject sub = new JSONObject();
        sub.put("SubTaskNo", task.getString("TaskNo") + "-" + (data.list("captureSubTasks").size() + 1));
        sub.put("TaskNo", task.getString("TaskNo"));
        sub.put("creatorId", body.getString("creatorId"));
        sub.put("realName", body.getString("realName"));
        data.list("captureSubTasks").add(sub);
        task.put("TaskStatus", 1);
        task.put("TaskStatusName", "采集中");
        return sub;
    }

    JSONObject detail(String taskNo, String proId) {
        for (Object o : data.list("captureDetails")) {
            JSONObject d = (JSONObject) o;
            if (d.getString("TaskNo").equals(taskNo) && d.getString("proId").equals(proId)) {
                return d;
            }
        }
        return null;
    }

    static CentralServer.Page page(List<JSONObject> rows, JSONObject body) {
        int size = body.getIntValue("PageSize");
        int from = Math.min(rows.size(), (body.getIntValue("PageIndex") - 1) * size);
        return new CentralServer.Page(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))), rows.size());
    }

    /** The task's products that have no batch lines yet, one page of them. */
    Object getUnSubmitList(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("TaskNo"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object proId : task.getJSONArray("products")) {
            if (detail(task.getString("TaskNo"), (String) proId) == null) {
                rows.add(data.find("captureProducts", "proId", proId));
            }
        }
        return page(rows, body);
    }

    /** The sub-task's captured batch lines, one row each with its product, one page of them. */
    Object getSubmitList(JSONObject body) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : data.list("captureDetails")) {
            JSONObject d = (JSONObject) o;
            if (d.getString("TaskNo").equals(body.getString("TaskNo")) && d.getString("SubTaskNo").equals(body.getString("SubTaskNo"))) {
                for (Object b : d.getJSONArray("Batchs")) {
                    JSONObject row = (JSONObject) data.find("captureProducts", "proId", d.getString("proId")).clone();
                    row.putAll((JSONObject) b);
                    rows.add(row);
                }
            }
        }
        return page(rows, body);
    }

    /** The task's products whose number or barcodes are the code. */
    Object getProductList(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("TaskNo"));
        String code = body.getString("ProId");
        JSONArray answer = new JSONArray();
        for (Object proId : task.getJSONArray("products")) {
            JSONObject p = data.find("captureProducts", "proId", proId);
            if (code.equals(p.getString("proId")) || code.equals(p.getString("barcode")) || code.equals(p.getString("barcode2"))) {
                answer.add(p);
            }
        }
        return answer;
    }

    /** Keeps the product's batch lines, replacing any submitted before. */
    Object submitDetail(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("TaskNo"));
        JSONArray batches = body.getJSONArray("Batchs");
        if (batches == null || batches.isEmpty()) {
            throw new CentralServer.Fault("没有批号信息");
        }
        if (!task.getJSONArray("products").contains(body.getString("proId"))) {
            throw new CentralServer.Fault("商品不在任务中：" + body.getString("proId"));
        }
        JSONObject detail = detail(task.getString("TaskNo"), body.getString("proId"));
        if (detail == null) {
            detail = new JSONObject();
            data.list("captureDetails").add(detail);
        }
        detail.put("TaskNo", task.getString("TaskNo"));
        detail.put("SubTaskNo", body.getString("SubTaskNo"));
        detail.put("proId", body.getString("proId"));
        detail.put("Batchs", batches);
        return "提交成功";
    }

    /** The sub-task is submitted; the task is done once all its products are captured. */
    Object submitSubTask(JSONObject body) throws CentralServer.Fault {
        JSONObject task = task(body.getString("TaskNo"));
        JSONObject sub = data.find("captureSubTasks", "SubTaskNo", body.getString("SubTaskNo"));
        if (sub == null) {
            throw new CentralServer.Fault("子任务不存在：" + body.getString("SubTaskNo"));
        }
        sub.put("submitted", true);
        boolean all = true;
        for (Object proId : task.getJSONArray("products")) {
            all &= detail(task.getString("TaskNo"), (String) proId) != null;
        }
        if (all) {
            task.put("TaskStatus", 2);
            task.put("TaskStatusName", "已完成");
        }
        return "提交成功";
    }
}
