/*
 * Backend replacement (see Backend.java): the worker's side of tasks — hall, search, pinned slots,
 * task detail, sign-up and proof submission, favourites, feedback, browse rewards, ads to read or
 * share, red packets.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TaskApi {
    private final Backend backend;
    private final Store store;

    TaskApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register() {
        backend.route("Task/Index", this::hall);
        backend.route("Task/PIndex", r -> store.items(first(recommended(), 20)));
        backend.route("Task/RIndex", this::related);
        backend.route("Task/Find", this::find);
        backend.route("Task/Top", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Task t : recommended()) {
                if (t.top) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("TaskID", t.id);
                    m.put("Title", t.title);
                    m.put("Reward", t.reward);
                    out.add(m);
                }
            }
            return out;
        });
        backend.route("Task/Types", r -> {
            JsonObject types = backend.seed.getAsJsonObject("taskTypes");
            return "1".equals(r.param("t")) ? types.get("TaskTypes") : types;
        });
        backend.route("Banner/Index", r -> store.pinned(r.intParam("type", 1)));
        backend.route("Fast/Index", r -> {
            int fTime = r.intParam("ftime", 60);
            List<Store.Task> list = new ArrayList<>();
            for (Store.Task t : recommended()) {
                if (t.fastId > 0 && t.fTime == fTime) {
                    list.add(t);
                }
            }
            return taskPage(list, r.intParam("page", 1));
        });
        backend.route("Task/Detail", this::detail);
        backend.route("UserTask/Apply", this::apply);
        backend.route("UserTask/Submit", this::submit);
        backend.route("collect", this::favourites);
        backend.route("collect/add", r -> {
            User u = r.user();
            Store.Task t = store.task(r.intParam("TaskID", 0));
            store.favourites.put(u.uid + ":" + t.id, Store.now());
            return 1;
        });
        backend.route("collect/cancel", r -> {
            store.favourites.remove(r.user().uid + ":" + r.intParam("TaskID", 0));
            return 1;
        });
        backend.route("Task/SetTmsg", r -> {
            User u = r.user();
            store.feedback.put(u.uid + ":" + store.task(r.intParam("TaskID", 0)).id, r.body);
            return 1;
        });
        // Gson reads Data as a Boolean, so a guest gets false rather than an error
        backend.route("Task/IsTmsg", r -> {
            User u = Store.viewer(r);
            return u != null && store.feedback.containsKey(u.uid + ":" + r.intParam("taskid", 0));
        });
        backend.route("User/GFPublic", r -> {
            JsonObject qr = backend.seed.getAsJsonObject("gfPublic").deepCopy();
            qr.addProperty("QrCode", backend.url() + qr.get("QrCode").getAsString());
            return qr;
        });
        backend.route("Explore/Index", this::explores);
        backend.route("Explore/Finish", this::finishExplore);
        backend.route("Explore/Eutasks", this::browsed);
        backend.route("Ad", this::ads);
        backend.route("Ad/Detail", r -> adDetail(store.task(r.intParam("taskid", 0)), Store.viewer(r)));
        backend.route("Ad/Records", r -> {
            Store.Task t = store.task(r.intParam("taskid", 0));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Visit v : Store.page(newestFirst(t.explore == null ? new ArrayList<>() : t.explore.visits), r.intParam("page", 1))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("UID", String.valueOf(v.uid));
                m.put("Header", store.user(v.uid).header);
                m.put("IPAddr", "");
                m.put("OptTime", Store.time(v.time));
                rows.add(m);
            }
            return Store.paged("Details", rows, 0);
        });
        backend.route("Red/Index", this::reds);
        backend.route("Red/Details", this::redDetails);
        backend.route("Red/Receive", this::receiveRed);
    }

    // ---- lists ----

    /** Open reward tasks, pinned ones first, then by last refresh. */
    private List<Store.Task> recommended() {
        store.runPlans();
        List<Store.Task> list = new ArrayList<>();
        for (Store.Task t : store.tasks.values()) {
            if (t.taskType == 1 && Store.open(t)) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparing((Store.Task t) -> !t.top).thenComparing(byRefresh()));
        return list;
    }

    private static Comparator<Store.Task> byRefresh() {
        return Comparator.comparingLong((Store.Task t) -> t.refreshTime).reversed();
    }

    private static <T> List<T> first(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    private Map<String, Object> taskPage(List<Store.Task> list, int page) {
        List<Store.Task> p = Store.page(list, page);
        return Store.paged("Tasks", store.items(p), p.isEmpty() ? 0 : p.get(p.size() - 1).id);
    }

    /** The hall: maintype 1 simple (category 2), 2 high price (categories 1 and 3); typeid a TTypeID. */
    private Object hall(Backend.Request r) {
        int mainType = r.intParam("maintype", 0);
        int typeId = r.intParam("typeid", 0);
        List<Store.Task> list = new ArrayList<>();
        for (Store.Task t : recommended()) {
            JsonObject type = store.type(t.typeId);
            int category = type == null ? 0 : type.get("Category").getAsInt();
            if ((typeId <= 0 || t.typeId == typeId) && (mainType != 1 || category == 2) && (mainType != 2 || category != 2)) {
                list.add(t);
            }
        }
        String order = r.param("order") == null ? "all" : r.param("order");
        switch (order) {
            case "time":
                list.sort(byRefresh());
                break;
            case "static":
            case "credit":
                list.sort(Comparator.comparing((Store.Task t) -> t.credit <= 0).thenComparing(byRefresh()));
                break;
            case "price":
            case "reward":
                list.sort(Comparator.comparingDouble((Store.Task t) -> -t.reward).thenComparing(byRefresh()));
                break;
            case "nums":
            case "simple":
                list.sort(Comparator.comparingInt((Store.Task t) -> -t.checkNums).thenComparing(byRefresh()));
                break;
            default:
                break;
        }
        return taskPage(list, r.intParam("page", 1));
    }

    /** After a submission: other open tasks of the same type the worker has not signed up for. */
    private Object related(Backend.Request r) {
        User u = Store.viewer(r);
        int typeId = r.intParam("typeid", 0);
        List<Store.Task> same = new ArrayList<>();
        List<Store.Task> other = new ArrayList<>();
        for (Store.Task t : recommended()) {
            if (u != null && (t.uid == u.uid || mine(t, u) != null)) {
                continue;
            }
            (t.typeId == typeId ? same : other).add(t);
        }
        same.addAll(other);
        return store.items(first(same, 10));
    }

    private Object find(Backend.Request r) {
        String val = r.param("val") == null ? "" : r.param("val").trim();
        List<Store.Task> list = new ArrayList<>();
        for (Store.Task t : recommended()) {
            if (!val.isEmpty() && (t.title.contains(val) || t.pName.contains(val) || String.valueOf(t.id).equals(val))) {
                list.add(t);
            }
        }
        return store.items(first(list, 20));
    }

    // ---- detail, sign-up, submit ----

    /** The worker's latest sign-up on the task, or null. */
    private Store.Sub mine(Store.Task t, User u) {
        Store.Sub last = null;
        for (Store.Sub s : store.subs()) {
            if (s.taskId == t.id && s.uid == u.uid) {
                last = s;
            }
        }
        return last;
    }

    private Object detail(Backend.Request r) throws Backend.Fail {
        Store.Task t = store.task(r.intParam("taskid", 0));
        User v = Store.viewer(r);
        Store.Sub s = null;
        if (v != null) {
            store.subs();
            Store.Sub asked = store.subs.get(r.intParam("tuid", 0));
            s = asked != null && asked.taskId == t.id && (asked.uid == v.uid || t.uid == v.uid) ? asked : mine(t, v);
        }
        // given up, or passed on a task that may be done again: the worker may sign up anew
        if (s != null && (s.status == 7 || s.status == 4 && t.isRepeat == 1 && s.uid == v.uid)) {
            s = null;
        }
        t.pvNum++;
        User p = store.user(t.uid);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("TaskID", t.id);
        info.put("UID", String.valueOf(t.uid));
        info.put("Header", p.header);
        info.put("Viper", p.viper);
        info.put("VerifyStatus", p.verifyStatus);
        info.put("TypeID", t.typeId);
        info.put("TypeName", t.typeName);
        info.put("PName", t.pName);
        info.put("Title", t.title);
        info.put("Desc", t.desc);
        info.put("Reward", t.reward);
        info.put("Credit", t.credit);
        info.put("ServiceFee", t.rate);
        info.put("LeftNums", t.leftNums);
        info.put("CheckNums", t.checkNums);
        info.put("IsRepeat", t.isRepeat);
        info.put("TPlatform", t.tPlatform);
        info.put("SubmitHour", t.subLimit);
        info.put("CheckHour", t.auditLimit);
        info.put("Status", t.status);
        info.put("OptTime", Store.time(t.optTime));
        info.put("IsRed", t.red != null && t.red.leftNums > 0 ? 1 : 0);
        info.put("IsTemplate", 0);
        info.put("IsCollect", v != null && store.favourites.containsKey(v.uid + ":" + t.id) ? 1 : 0);
        info.put("ExploreID", v != null && v.uid != t.uid && claimable(t.explore, v) ? t.explore.id : 0);
        info.put("TimeRead", backend.seed.get("timeRead").getAsInt());
        info.put("TUID", s == null ? 0 : s.id);
        info.put("TStatus", s == null ? 0 : s.status);
        info.put("RDesc", s != null && s.status == 5 ? s.reason : "");
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Store.Step step : t.steps) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("StepID", step.id);
            m.put("FK_TaskID", t.id);
            m.put("SType", step.sType);
            m.put("Title", step.title);
            m.put("SData", step.sData);
            m.put("ImgUrl", step.imgUrl);
            m.put("Content", s == null ? "" : s.answers.getOrDefault(step.id, ""));
            steps.add(m);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("Info", info);
        bean.put("Steps", steps);
        return bean;
    }

    private static boolean claimable(Store.Explore e, User u) {
        if (e == null || e.leftNums <= 0) {
            return false;
        }
        for (Store.Visit v : e.visits) {
            if (v.uid == u.uid) {
                return false;
            }
        }
        return true;
    }

    /** Sign-up: Data {Tuid, Status} — 1 signed up, 2 paused, 3 offline; refusals carry a Message. */
    private Object apply(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        Store.Task t = store.tasks.get(r.intParam("TaskID", 0));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Tuid", 0);
        reply.put("Status", 3);
        if (t == null || t.ended || t.checkStatus != 1) {
            return reply;
        }
        if (t.status != 1) {
            reply.put("Status", 2);
            return reply;
        }
        if (t.uid == u.uid) {
            throw Backend.fail("不能领取自己发布的任务");
        }
        Store.Sub again = null;
        for (Store.Sub s : store.subsOf(t)) {
            if (s.uid != u.uid) {
                continue;
            }
            if (s.status == 1 || s.status == 5) {
                reply.put("Tuid", s.id);
                reply.put("Status", 1);
                return reply;
            }
            if (s.status == 3) {
                throw Backend.fail("任务已提交，等待审核");
            }
            if (s.status == 4 && t.isRepeat != 1) {
                throw Backend.fail("该任务每人只能做一次");
            }
            if (s.status == 2) {
                again = s;
            }
        }
        if (t.leftNums <= 0) {
            throw Backend.fail("任务名额已满");
        }
        Store.Sub s = again;
        if (s == null) {
            s = new Store.Sub();
            s.id = backend.nextId();
            s.taskId = t.id;
            s.uid = u.uid;
            store.subs.put(s.id, s);
        }
        s.status = 1;
        s.answers.clear();
        s.reportTime = Store.now();
        s.maxSubTime = s.reportTime + Math.max(t.subLimit, 1) * 3600000L;
        t.leftNums--;
        reply.put("Tuid", s.id);
        reply.put("Status", 1);
        return reply;
    }

    /** Proof: Data 1 submitted, 2 task paused, 3 already passed; other refusals carry a Message. */
    private Object submit(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        store.subs();
        Store.Sub s = store.subs.get(r.intParam("TUID", 0));
        if (s == null || s.uid != u.uid) {
            throw Backend.fail("请先报名");
        }
        Store.Task t = store.task(s.taskId);
        if (t.ended) {
            throw Backend.fail("任务已下线");
        }
        if (t.status != 1) {
            return 2;
        }
        if (s.status == 4) {
            return 3;
        }
        if (s.status == 2) {
            throw Backend.fail("超时未提交，请重新报名");
        }
        if (s.status != 1 && s.status != 5) {
            throw Backend.fail("任务已提交，等待审核");
        }
        Map<Integer, String> answers = new LinkedHashMap<>();
        JsonArray given = r.body.has("Steps") && r.body.get("Steps").isJsonArray() ? r.body.getAsJsonArray("Steps") : new JsonArray();
        for (JsonElement e : given) {
            JsonObject a = e.getAsJsonObject();
            answers.put(a.get("StepID").getAsInt(), Store.str(a, "Content"));
        }
        for (Store.Step step : t.steps) {
            if (("collectPic".equals(step.sType) || "collectInfo".equals(step.sType)) && answers.getOrDefault(step.id, "").isEmpty()) {
                throw Backend.fail("请完成所有步骤后再提交");
            }
        }
        s.answers.clear();
        s.answers.putAll(answers);
        s.status = 3;
        s.reason = "";
        s.reasonImg = "";
        s.submitTime = Store.now();
        // a task on fast audit promises its audit within FTime minutes
        s.maxCheckTime = s.submitTime + (t.fastId > 0 ? t.fTime * 60000L : Math.max(t.auditLimit, 1) * 3600000L);
        return 1;
    }

    private Object favourites(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : store.favourites.entrySet()) {
            String[] key = e.getKey().split(":");
            Store.Task t = store.tasks.get(Integer.parseInt(key[1]));
            if (Integer.parseInt(key[0]) == u.uid && t != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("TaskID", t.id);
                m.put("TaskType", t.taskType);
                m.put("Title", t.title);
                m.put("Header", store.user(t.uid).header);
                m.put("IsMPV", t.explore != null && t.explore.leftNums > 0 && t.taskType == 1 ? 1 : 0);
                m.put("OptTime", Store.time(e.getValue()));
                rows.add(0, m);
            }
        }
        List<Map<String, Object>> page = Store.page(rows, r.intParam("page", 1));
        return Store.paged("Records", page, page.isEmpty() ? 0 : (Integer) page.get(page.size() - 1).get("TaskID"));
    }

    // ---- browse rewards and ads ----

    private Object explores(Backend.Request r) {
        User v = Store.viewer(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Task t : newestFirst(new ArrayList<>(store.tasks.values()))) {
            Store.Explore e = t.explore;
            if (t.taskType == 1 && Store.open(t) && e != null && e.leftNums > 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ExploreID", e.id);
                m.put("TaskID", t.id);
                m.put("Title", t.title);
                m.put("Header", store.user(t.uid).header);
                m.put("MPrice", e.price);
                m.put("MLeftNums", e.leftNums);
                m.put("IsGet", v != null && !claimable(e, v) ? 1 : 0);
                m.put("OptTime", Store.time(t.optTime));
                rows.add(m);
            }
        }
        return Store.paged("Explores", Store.page(rows, r.intParam("page", 1)), 0);
    }

    /** Pays a browse reward (Type 1, a reward task) or a reading reward (Type 2, a read ad) once per user. */
    private Object finishExplore(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        int id = r.intParam("ExploreID", 0);
        for (Store.Task t : store.tasks.values()) {
            Store.Explore e = t.explore;
            if (e == null || e.id != id) {
                continue;
            }
            if (t.uid == u.uid) {
                throw Backend.fail("不能领取自己任务的奖励");
            }
            if (t.ended || e.leftNums <= 0) {
                throw Backend.fail("奖励已领完");
            }
            if (!claimable(e, u)) {
                throw Backend.fail("已经领取过奖励了");
            }
            Store.Visit v = new Store.Visit();
            v.id = backend.nextId();
            v.uid = u.uid;
            v.money = e.price;
            v.time = Store.now();
            e.visits.add(v);
            e.leftNums--;
            if (t.taskType != 1) {
                t.leftNums = e.leftNums;
                t.checkNums++;
            }
            store.earn(u, e.price, t.taskType == 1 ? "浏览悬赏：" + t.title : "阅读奖励：" + t.title);
            return 1;
        }
        throw Backend.fail("奖励不存在");
    }

    private Object browsed(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        List<Object[]> seen = new ArrayList<>();
        for (Store.Task t : store.tasks.values()) {
            for (Store.Visit v : t.taskType != 1 || t.explore == null ? new ArrayList<Store.Visit>() : t.explore.visits) {
                if (v.uid == u.uid) {
                    seen.add(new Object[]{t, v});
                }
            }
        }
        seen.sort(Comparator.comparingLong((Object[] tv) -> ((Store.Visit) tv[1]).time).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object[] tv : Store.page(seen, r.intParam("page", 1))) {
            Store.Task t = (Store.Task) tv[0];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TaskID", t.id);
            m.put("UID", t.uid);
            m.put("Title", t.title);
            m.put("Header", store.user(t.uid).header);
            m.put("IsMPV", 1);
            m.put("OptTime", Store.time(((Store.Visit) tv[1]).time));
            rows.add(m);
        }
        return Store.paged("Explores", rows, 0);
    }

    private Object ads(Backend.Request r) {
        User v = Store.viewer(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Task t : newestFirst(new ArrayList<>(store.tasks.values()))) {
            if (t.taskType != 1 && Store.open(t)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("TaskID", t.id);
                m.put("TaskType", t.taskType);
                m.put("Title", t.title);
                m.put("Header", store.user(t.uid).header);
                m.put("Reward", t.reward);
                m.put("LeftNums", t.leftNums);
                m.put("IsGet", v != null && !claimable(t.explore, v) ? 1 : 0);
                rows.add(m);
            }
        }
        List<Map<String, Object>> page = Store.page(rows, r.intParam("page", 1));
        return Store.paged("Tasks", page, page.isEmpty() ? 0 : (Integer) page.get(page.size() - 1).get("TaskID"));
    }

    /** The ReadDetailBean of an ad; ExploreID > 0 while the viewer may still claim the reading reward. */
    private Object adDetail(Store.Task t, User v) throws Backend.Fail {
        if (t.taskType == 1 || t.ended) {
            throw Backend.fail("任务已取消发布");
        }
        User p = store.user(t.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TaskID", t.id);
        m.put("TaskType", t.taskType);
        m.put("UID", t.uid);
        m.put("Header", p.header);
        m.put("NickName", p.nickName);
        m.put("GradeName", p.credit >= 100 ? "良好" : "一般");
        m.put("Title", t.title);
        m.put("Desc", t.desc);
        m.put("Reward", t.reward);
        m.put("LeftNums", t.leftNums);
        m.put("LimitNums", t.nums);
        m.put("ShareImg", t.shareImg);
        m.put("ShareLink", t.shareLink);
        m.put("OrginLink", t.shareLink);
        m.put("OptTime", Store.time(t.optTime));
        m.put("ExploreID", t.taskType == 3 && v != null && v.uid != t.uid && claimable(t.explore, v) ? t.explore.id : 0);
        return m;
    }

    // ---- red packets ----

    private Store.Red red(int id) {
        for (Store.Task t : store.tasks.values()) {
            if (t.red != null && t.red.id == id) {
                return t.red;
            }
        }
        return null;
    }

    private Object reds(Backend.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Task t : newestFirst(new ArrayList<>(store.tasks.values()))) {
            if (t.red != null && t.red.leftNums > 0 && !t.ended) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("TRedID", t.red.id);
                m.put("TaskID", t.id);
                m.put("UID", t.uid);
                m.put("Header", store.user(t.uid).header);
                m.put("Title", t.title);
                m.put("LeftNums", t.red.leftNums);
                m.put("UnitPrice", String.valueOf(t.red.unitPrice));
                m.put("TotalMoney", t.red.totalMoney);
                m.put("Status", 1);
                rows.add(m);
            }
        }
        return Store.paged("Reds", Store.page(rows, r.intParam("page", 1)), 0);
    }

    private Object redDetails(Backend.Request r) throws Backend.Fail {
        Store.Red red = red(r.intParam("tredid", 0));
        Map<String, Object> infos = new LinkedHashMap<>();
        infos.put("totalnums", red == null ? 0 : red.totalNums);
        infos.put("leftnums", red == null ? 0 : red.leftNums);
        infos.put("totalmoney", red == null ? 0.0 : red.totalMoney);
        infos.put("leftmoney", red == null ? 0.0 : red.leftMoney);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Visit v : Store.page(newestFirst(red == null ? new ArrayList<>() : red.draws), r.intParam("page", 1))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("DetailID", v.id);
            m.put("UID", v.uid);
            m.put("Header", store.user(v.uid).header);
            m.put("Money", v.money);
            m.put("OptTime", Store.time(v.time));
            rows.add(m);
        }
        Map<String, Object> bean = Store.paged("Details", rows, 0);
        bean.put("RedInfos", infos);
        return bean;
    }

    /** Data {status, redmoney}: 0 the task must be passed first, 1 drawn now, 2 drawn before, 3 none left. */
    private Object receiveRed(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        Store.Red red = red(r.intParam("TRedID", 0));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", 0);
        reply.put("redmoney", "0");
        Store.Task t = red == null ? null : store.tasks.get(red.taskId);
        boolean passed = false;
        for (Store.Sub s : t == null ? new ArrayList<Store.Sub>() : store.subsOf(t, 4)) {
            passed |= s.uid == u.uid;
        }
        if (!passed) {
            return reply;
        }
        for (Store.Visit v : red.draws) {
            if (v.uid == u.uid) {
                reply.put("status", 2);
                reply.put("redmoney", String.valueOf(v.money));
                return reply;
            }
        }
        if (red.leftNums <= 0) {
            reply.put("status", 3);
            return reply;
        }
        Store.Visit v = new Store.Visit();
        v.id = backend.nextId();
        v.uid = u.uid;
        v.money = red.unitPrice;
        v.time = Store.now();
        red.draws.add(v);
        red.leftNums--;
        red.leftMoney = Store.round(red.leftMoney - v.money);
        store.earn(u, v.money, "悬赏红包：" + t.title);
        reply.put("status", 1);
        reply.put("redmoney", String.valueOf(v.money));
        return reply;
    }
}
