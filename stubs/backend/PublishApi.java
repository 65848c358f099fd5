/*
 * Backend replacement (see Backend.java): the publisher's side of tasks — publish and edit reward
 * tasks and ads, my tasks, the management centre and its data export (CSV), pause/resume/cancel,
 * and more quota, reward or deposit. Publishing holds (reward + deposit) × quota from the
 * publisher's CMoney for the task; the service fee (reward × rate) is withheld from each payout,
 * as the publish form shows it.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PublishApi {
    /** the cancel fee the task list announces for a task cancelled within 12 hours of its approval */
    private static final double CANCEL_FEE = 1;

    private final Backend backend;
    private final Store store;

    PublishApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register() {
        backend.route("Task/Subscribe", r -> publish(r, r.user(), new Store.Task()));
        backend.route("Task/SubscribeAgain", r -> {
            User u = r.user();
            Store.Task t = store.myTask(u, r.intParam("TaskID", 0));
            if (t.ended) {
                throw Backend.fail("任务已结束");
            }
            return publish(r, u, t);
        });
        backend.route("Task/DetailSteps", this::detailSteps);
        backend.route("Task/My", this::myTasks);
        backend.route("Task/Main", this::main);
        backend.route("Task/Data", this::data);
        backend.route("Task/SetStatus", this::setStatus);
        backend.route("Task/SetTaskCredit", r -> {
            User u = r.user();
            Store.Task t = running(u, r);
            double price = Store.number(r, "Price");
            if (price < 10) {
                throw Backend.fail("保证金不低于10元/个");
            }
            if (t.credit > 0) {
                throw Backend.fail("任务已设置保证金额");
            }
            store.charge(u, price * t.leftNums, "任务保证金：" + t.title);
            t.credit = price;
            t.escrow += Store.round(price * t.leftNums);
            return 1;
        });
        backend.route("Task/SetTaskNums", r -> {
            User u = r.user();
            Store.Task t = running(u, r);
            int nums = r.intParam("Nums", 0);
            if (nums < 5) {
                throw Backend.fail("最少增加5个");
            }
            store.charge(u, t.reward * nums, "增加数量：" + t.title);
            t.nums += nums;
            t.leftNums += nums;
            t.escrow += Store.round(t.reward * nums);
            return 1;
        });
        backend.route("Task/SetPrice", r -> {
            User u = r.user();
            Store.Task t = running(u, r);
            double price = Store.number(r, "Price");
            if (price < 0.05 - 1e-9) {
                throw Backend.fail("增加悬赏单价最低为0.05元");
            }
            store.charge(u, price * t.leftNums, "增加赏金：" + t.title);
            t.reward = Store.round(t.reward + price);
            t.escrow += Store.round(price * t.leftNums);
            return 1;
        });
        backend.route("Ad/Save", this::saveAd);
        backend.route("Ad/Item", r -> {
            Store.Task t = store.myTask(r.user(), r.intParam("taskid", 0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TaskID", t.id);
            m.put("TaskType", t.taskType);
            m.put("Title", t.title);
            m.put("Desc", t.desc);
            m.put("Reward", t.reward);
            m.put("LeftNums", t.leftNums);
            m.put("ShareImg", t.shareImg);
            m.put("ShareLink", t.shareLink);
            return m;
        });
    }

    /** One of my tasks, not ended, from the TaskID field. */
    private Store.Task running(User u, Backend.Request r) throws Backend.Fail {
        Store.Task t = store.myTask(u, r.intParam("TaskID", 0));
        if (t.ended) {
            throw Backend.fail("任务已结束");
        }
        return t;
    }

    /** New task (t fresh) or an edit: the reply is the TaskID. An edit pays only what it adds. */
    private Object publish(Backend.Request r, User u, Store.Task t) throws Backend.Fail {
        boolean isNew = t.id == 0;
        JsonObject type = store.type(isNew ? r.intParam("TypeID", 0) : t.typeId);
        if (type == null || type.get("Category").getAsInt() == 3) {
            throw Backend.fail("请选择任务类型");
        }
        double reward = Store.round(Store.number(r, "Reward"));
        double credit = Store.round(Store.number(r, "Credit"));
        int nums = r.intParam("Nums", 0);
        String title = r.param("Title") == null ? "" : r.param("Title").trim();
        if (title.isEmpty()) {
            throw Backend.fail("悬赏标题不能为空");
        }
        List<Store.Step> steps = new ArrayList<>();
        boolean picture = false;
        if (r.body.has("Steps") && r.body.get("Steps").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("Steps")) {
                JsonObject o = e.getAsJsonObject();
                Store.Step step = new Store.Step();
                String oldId = Store.str(o, "StepID");
                step.id = !isNew && oldId.matches("\\d+") && hasStep(t, Integer.parseInt(oldId)) ? Integer.parseInt(oldId) : backend.nextId();
                step.sType = Store.str(o, "SType");
                step.title = Store.str(o, "Title");
                step.sData = Store.str(o, "SData");
                step.imgUrl = Store.str(o, "ImgUrl");
                picture |= "collectPic".equals(step.sType);
                steps.add(step);
            }
        }
        if (!picture) {
            throw Backend.fail("必须要收集一张验证图!");
        }
        int limit = type.get("TaskLimit").getAsInt();
        if (limit > 0 && steps.size() > limit) {
            throw Backend.fail("步骤最多" + limit + "步");
        }
        double cost;
        if (isNew) {
            if (reward < type.get("MinMoney").getAsDouble() - 1e-9) {
                throw Backend.fail("悬赏单价最少" + type.get("MinMoney").getAsDouble() + "元");
            }
            if (nums < type.get("MinNums").getAsInt()) {
                throw Backend.fail("悬赏名额最少" + type.get("MinNums").getAsInt() + "人");
            }
            cost = (reward + credit) * nums;
        } else {
            if (reward < t.reward - 1e-9) {
                throw Backend.fail("悬赏单价不能低于" + t.reward + "元");
            }
            // a raised reward for the slots still free, and reward and deposit of added slots
            cost = (reward - t.reward) * t.leftNums + (reward + t.credit) * Math.max(nums - t.nums, 0);
        }
        store.charge(u, cost, (isNew ? "发布任务：" : "修改任务：") + title);
        if (isNew) {
            t.id = backend.nextId();
            t.uid = u.uid;
            t.typeId = type.get("TTypeID").getAsInt();
            t.typeName = type.get("TypeName").getAsString();
            t.credit = credit;
            t.rate = type.get(u.viper > 0 ? "VipService" : "ServiceFee").getAsDouble();
            t.optTime = Store.now();
            t.refreshTime = t.optTime;
            store.tasks.put(t.id, t);
        }
        t.escrow += Store.round(cost);
        t.leftNums += Math.max(nums - t.nums, 0);
        t.nums = Math.max(nums, t.nums);
        t.reward = reward;
        t.pName = r.param("PName") == null ? "" : r.param("PName");
        t.title = title;
        t.desc = r.param("Desc") == null ? "" : r.param("Desc");
        t.isRepeat = r.intParam("IsRepeat", 0);
        t.subLimit = r.intParam("SubLimit", 24);
        t.auditLimit = r.intParam("AuditLimit", 24);
        t.tPlatform = r.intParam("TPlatform", 0);
        t.steps.clear();
        t.steps.addAll(steps);
        // there is no reviewer behind this replacement: a published or edited task is approved at once
        t.checkStatus = 1;
        t.reason = "";
        t.chkTime = Store.now();
        return t.id;
    }

    private static boolean hasStep(Store.Task t, int id) {
        for (Store.Step s : t.steps) {
            if (s.id == id) {
                return true;
            }
        }
        return false;
    }

    private Object detailSteps(Backend.Request r) throws Backend.Fail {
        Store.Task t = store.myTask(r.user(), r.intParam("taskid", 0));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TaskID", t.id);
        m.put("TypeID", t.typeId);
        m.put("PName", t.pName);
        m.put("Title", t.title);
        m.put("Desc", t.desc);
        m.put("SubLimit", t.subLimit);
        m.put("AuditLimit", t.auditLimit);
        m.put("Reward", t.reward);
        m.put("Nums", t.nums);
        m.put("Credit", t.credit);
        m.put("IsRepeat", t.isRepeat);
        m.put("Status", t.status);
        m.put("SeviceRate", t.rate);
        m.put("TPlatform", t.tPlatform);
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Store.Step step : t.steps) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("StepID", String.valueOf(step.id));
            s.put("FK_TaskID", t.id);
            s.put("SType", step.sType);
            s.put("Title", step.title);
            s.put("SData", step.sData);
            s.put("ImgUrl", step.imgUrl);
            steps.add(s);
        }
        m.put("Steps", steps);
        return m;
    }

    /** type 1 running, 2 quota used up, 3 ended. */
    private Object myTasks(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        int type = r.intParam("type", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Task t : store.tasks.values()) {
            boolean full = t.checkStatus == 1 && t.leftNums <= 0;
            if (t.uid != u.uid || (t.ended ? 3 : full ? 2 : 1) != type) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TaskID", t.id);
            m.put("TaskType", t.taskType);
            m.put("Title", t.title);
            m.put("Reward", String.valueOf(t.reward));
            m.put("LeftNum", t.leftNums);
            m.put("PVNum", t.pvNum);
            m.put("WaitChkNum", store.subsOf(t, 3).size());
            m.put("IngNum", store.subsOf(t, 1, 3, 5).size());
            m.put("IsCredit", t.credit > 0);
            m.put("Link", t.shareLink);
            m.put("CheckStatus", t.checkStatus);
            m.put("Status", t.status);
            m.put("Reason", t.reason);
            m.put("ChkTime", Store.time(t.chkTime));
            rows.add(0, m);
        }
        List<Map<String, Object>> page = Store.page(rows, r.intParam("page", 1));
        return Store.paged("Tasks", page, page.isEmpty() ? 0 : (Integer) page.get(page.size() - 1).get("TaskID"));
    }

    private Object main(Backend.Request r) throws Backend.Fail {
        Store.Task t = store.myTask(r.user(), r.intParam("taskid", 0));
        int complaints = 0;
        for (Store.Complaint c : store.complaints.values()) {
            Store.Sub s = store.subs.get(c.subId);
            complaints += s != null && s.taskId == t.id ? 1 : 0;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TaskID", t.id);
        m.put("Title", t.title);
        m.put("PName", t.pName);
        m.put("TypeName", t.typeName);
        m.put("SDesc", t.desc);
        m.put("STitle", t.title);
        m.put("SImg", store.user(t.uid).header);
        m.put("TPlatform", t.tPlatform);
        m.put("IsRepeat", t.isRepeat);
        m.put("Status", t.status);
        m.put("Reward", String.valueOf(t.reward));
        m.put("Leftnum", t.leftNums);
        m.put("TaskNum", t.nums);
        m.put("PVNum", t.pvNum);
        m.put("IngNum", store.subsOf(t, 1, 3, 5).size());
        m.put("PassNum", store.subsOf(t, 4).size());
        m.put("FailNum", store.subsOf(t, 2, 7).size());
        m.put("ComplainNum", complaints);
        m.put("FastID", t.fastId);
        m.put("IsIndex", t.top ? 1 : 0);
        m.put("IsCredit", t.credit > 0 ? 1 : 0);
        m.put("IsRefresh", Store.today().equals(t.freeRefreshDay) ? "1" : "0");
        m.put("ExploreID", t.explore == null ? 0 : t.explore.id);
        m.put("MSubPrice", String.valueOf(t.explore == null ? 0.0 : t.explore.price));
        m.put("MLeftNums", String.valueOf(t.explore == null ? 0 : t.explore.leftNums));
        m.put("TRedID", t.red == null ? 0 : t.red.id);
        m.put("DLink", backend.url() + "api/Task/Data?taskid=" + t.id);
        return m;
    }

    /** The task's sign-ups as CSV, one column an answer step (pictures as their URLs). */
    private Object data(Backend.Request r) throws Backend.Fail {
        Store.Task t = store.task(r.intParam("taskid", 0));
        String[] states = {"", "已报名", "已超时", "待审核", "已通过", "未通过", "", "已放弃"};
        List<Store.Step> asked = new ArrayList<>();
        StringBuilder csv = new StringBuilder("UID,状态,报名时间,提交时间,审核时间");
        for (Store.Step step : t.steps) {
            if ("collectPic".equals(step.sType) || "collectInfo".equals(step.sType)) {
                asked.add(step);
                csv.append(',').append(cell(step.title));
            }
        }
        for (Store.Sub s : store.subsOf(t)) {
            csv.append('\n').append(s.uid).append(',').append(states[s.status]).append(',').append(Store.time(s.reportTime))
                    .append(',').append(Store.time(s.submitTime)).append(',').append(Store.time(s.chkTime));
            for (Store.Step step : asked) {
                String answer = s.answers.getOrDefault(step.id, "");
                csv.append(',').append(cell("collectPic".equals(step.sType) ? store.image(answer) : answer));
            }
        }
        return csv.append('\n').toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String cell(String text) {
        return "\"" + text.replace("\"", "\"\"") + "\"";
    }

    /** Status 1 resume, 2 pause, 3/4 cancel. Data 1 done, 2 refused while sign-ups are in progress. */
    private Object setStatus(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        Store.Task t = running(u, r);
        int status = r.intParam("Status", 0);
        if (status == 1 || status == 2) {
            if (t.checkStatus != 1) {
                throw Backend.fail("任务未通过审核");
            }
            t.status = status;
            return 1;
        }
        if (status != 3 && status != 4) {
            throw Backend.fail("操作无效");
        }
        if (!store.subsOf(t, 1, 3, 5).isEmpty()) {
            return 2;
        }
        double back = t.escrow;
        if (t.red != null) {
            back += t.red.leftMoney;
            t.red.leftMoney = 0;
            t.red.leftNums = 0;
        }
        if (t.explore != null) {
            back += t.explore.price * t.explore.leftNums;
            t.explore.leftNums = 0;
        }
        if (t.checkStatus == 1 && Store.now() - t.chkTime < 12 * 3600000L) {
            back -= CANCEL_FEE;
        }
        store.refund(u, Math.max(back, 0), "取消任务退款：" + t.title);
        t.escrow = 0;
        t.ended = true;
        return 1;
    }

    /** Publish (no TaskID) or edit a share ad (TypeID 13) or read ad (14); Nums of an edit is the quantity added. */
    private Object saveAd(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        String taskId = r.param("TaskID");
        boolean edit = taskId != null && taskId.matches("\\d+") && Integer.parseInt(taskId) > 0;
        Store.Task t = edit ? store.myTask(u, Integer.parseInt(taskId)) : new Store.Task();
        int nums = r.intParam("Nums", 0);
        if (!edit) {
            int typeId = r.intParam("TypeID", 0);
            JsonObject type = store.type(typeId);
            if (type == null || typeId != 13 && typeId != 14) {
                throw Backend.fail("请选择任务类型");
            }
            double reward = Store.round(Store.number(r, "Reward"));
            if (reward < (typeId == 13 ? 0.2 : 0.04) - 1e-9) {
                throw Backend.fail(typeId == 13 ? "投放单价0.2元起" : "投放单价0.04元起");
            }
            if (nums < (typeId == 13 ? 100 : 500)) {
                throw Backend.fail(typeId == 13 ? "投放数量至少100起" : "投放数量至少500起");
            }
            store.charge(u, reward * nums, "发布广告：" + r.param("Title"));
            t.id = backend.nextId();
            t.uid = u.uid;
            t.taskType = typeId == 13 ? 2 : 3;
            t.typeId = typeId;
            t.typeName = type.get("TypeName").getAsString();
            t.reward = reward;
            t.optTime = Store.now();
            t.chkTime = t.optTime;
            t.refreshTime = t.optTime;
            t.explore = new Store.Explore();
            t.explore.id = backend.nextId();
            t.explore.taskId = t.id;
            t.explore.price = reward;
            store.tasks.put(t.id, t);
        } else if (t.ended) {
            throw Backend.fail("任务已结束");
        } else if (nums > 0) {
            store.charge(u, t.reward * nums, "增加广告数量：" + t.title);
        }
        t.nums += Math.max(nums, 0);
        t.explore.leftNums += Math.max(nums, 0);
        t.leftNums = t.explore.leftNums;
        t.title = r.param("Title") == null ? t.title : r.param("Title");
        t.desc = r.param("Desc") == null ? "" : r.param("Desc");
        t.shareImg = r.param("ShareImg") == null ? "" : r.param("ShareImg");
        t.shareLink = r.param("ShareLink") == null ? "" : r.param("ShareLink");
        return 1;
    }
}
