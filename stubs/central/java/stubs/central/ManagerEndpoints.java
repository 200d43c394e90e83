package stubs.central;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The auditor's and the store manager's side of the store counts (StoreEndpoints holds the tasks
 * and counts): the audit and manager task lists, the child tasks' progress, confirming the first
 * run, publishing a partial task and the signature that completes a task. manager.json adds the
 * finance (type 1) and manager tasks to "storeTasks", and the finance tasks' products to "storeProducts";
 * the manager's tasks are planned 4-6 days back, within the manager's default date range and out
 * of the clerks'.
 */
class ManagerEndpoints {
    private final CentralServer server;
    private final CentralData data;
    /** A second view on the store tasks, for their lists and child task states. */
    private final StoreEndpoints store;

    ManagerEndpoints(CentralServer server) {
        this.server = server;
        this.data = server.data;
        this.store = new StoreEndpoints(server);
        data.seed("manager.json");
        data.list("storeProducts").addAll(data.list("managerProducts"));
        data.list("storeTasks").addAll(data.list("managerTasks"));
        data.root.remove("managerProducts");
        data.root.remove("managerTasks");
    }

    void register() {
        server.on("audit/getTasks", this::auditTasks);
        server.on("manager/getTasks", body -> store.tasks(body, 1, 2, 3, 4, 5));
        server.on("manager/getChildTasks", this::childTasks);
        server.on("manager/createPartialTask", this::createPartialTask);
        server.on("pos/ManagerStartReplay", this::startReplay);
        server.on("manager/putSignaturePng", body -> sign(body, 4));
        server.on("pos/FirstInventoryEnd", body -> sign(body, -1));
    }

    /** The finance tasks (type 1) of every store planned in the range, with the auditor's child task status. */
    Object auditTasks(JSONObject body) throws CentralServer.Fault {
        List<Object> answer = new ArrayList<>();
        for (Object o : data.list("storeTasks")) {
            JSONObject task = (JSONObject) o;
            if (task.getIntValue("tasK_TYPE") == 1) {
                JSONObject query = (JSONObject) body.clone();
                query.put("storeNo", task.getString("zwerks"));
                for (Object row : (List<?>) store.tasks(query, 1)) {
                    if (((JSONObject) row).getString("tasK_NO").equals(task.getString("tasK_NO"))) {
                        answer.add(row);
                    }
                }
            }
        }
        return answer;
    }

    /** The task's child tasks: executor, run and status (3 submitted, 1 under way). */
    Object childTasks(JSONObject body) throws CentralServer.Fault {
        JSONArray answer = new JSONArray();
        for (Object o : StoreEndpoints.list(store.task(body.getString("taskNo")), "childTasks")) {
            JSONObject child = (JSONObject) ((JSONObject) o).clone();
            child.put("SUB_TASK_STATUS", child.getString("ExecutedTime") != null ? 3 : 1);
            answer.add(child);
        }
        return answer;
    }

    /** A partial task (type 3) of the manager's store, with no products yet. */
    Object createPartialTask(JSONObject body) throws CentralServer.Fault {
        if (body.getString("INVENTORY_TASK_NAME") == null || body.getString("INVENTORY_TASK_NAME").trim().isEmpty()) {
            throw new CentralServer.Fault("任务名称不能为空");
        }
        JSONObject storeInfo = data.find("stores", "ZWERKS", body.getString("ZWERKS"));
        if (storeInfo == null) {
            throw new CentralServer.Fault("门店不存在：" + body.getString("ZWERKS"));
        }
        int days = (int) Math.round((java.sql.Date.valueOf(body.getString("D_PLAN").substring(0, 10)).getTime()
                - java.sql.Date.valueOf(CaptureEndpoints.day(0)).getTime()) / 86400000.0);
        JSONObject task = new JSONObject();
        task.put("tasK_NO", "P" + (5000 + data.list("storeTasks").size()));
        task.put("inventorY_TASK_NAME", body.getString("INVENTORY_TASK_NAME"));
        task.put("tasK_TYPE", 3);
        task.put("planDays", days);
        task.put("tasK_STATUS", 0);
        task.put("zwerks", storeInfo.getString("ZWERKS"));
        task.put("brancH_NAME", storeInfo.getString("BRANCH_NAME"));
        task.put("grouP_CODE", storeInfo.getString("GROUP_CODE"));
        task.put("haS_CHINESE", body.getIntValue("HAS_CHINESE") == 1);
        task.put("iS_BLIND", body.getIntValue("IS_BLIND") == 1);
        task.put("haS_PRO_BATCH", body.getIntValue("HAS_PRO_BATCH") == 1);
        task.put("n_CREATOR", body.getIntValue("N_CREATOR"));
        task.put("products", new JSONArray());
        data.list("storeTasks").add(task);
        return task.getString("tasK_NO");
    }

    /** Whether the run has child tasks and every one of them is submitted. */
    static boolean allSubmitted(JSONObject task, int stage) {
        int submitted = 0;
        for (Object o : StoreEndpoints.list(task, "childTasks")) {
            JSONObject child = (JSONObject) o;
            if (child.getIntValue("INVENTORY_STAGE") == stage) {
                if (child.getString("ExecutedTime") == null) {
                    return false;
                }
                submitted++;
            }
        }
        return submitted > 0;
    }

    /** The manager confirms the first run: the second run starts. */
    Object startReplay(JSONObject body) throws CentralServer.Fault {
        JSONObject task = store.task(body.getString("tasK_NO"));
        if (task.getIntValue("tasK_STATUS") != 2 || !allSubmitted(task, 1)) {
            throw new CentralServer.Fault("初盘尚未全部提交");
        }
        task.put("tasK_STATUS", 3);
        return "OK";
    }

    /**
     * The manager's signature completes the task: after the second run (status 4, every recount
     * submitted) or, for a task that may end after its first run (-1: Canend), once the first run is submitted.
     */
    Object sign(JSONObject body, int status) throws CentralServer.Fault {
        JSONObject task = store.task(body.getString("taskNo"));
        boolean ready = status < 0 ? task.getBooleanValue("Canend") && allSubmitted(task, 1) && task.getIntValue("tasK_STATUS") < 5
                : task.getIntValue("tasK_STATUS") == status && allSubmitted(task, 2);
        if (!ready) {
            throw new CentralServer.Fault("任务尚不能签字确认");
        }
        if (body.getString("pngBase64") == null || body.getString("pngBase64").isEmpty()) {
            throw new CentralServer.Fault("签名为空");
        }
        JSONObject signature = new JSONObject();
        signature.put("taskNo", task.getString("tasK_NO"));
        signature.put("userId", body.getString("userId"));
        signature.put("pngBase64", body.getString("pngBase64"));
        signature.put("imageUrl", "signatures/" + task.getString("tasK_NO") + ".png");
        data.list("signatures").add(signature);
        task.put("tasK_STATUS", 5);
        JSONObject answer = new JSONObject();
        answer.put("imageUrl", signature.getString("imageUrl"));
        return answer;
    }
}
