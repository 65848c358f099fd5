/*
 * Backend replacement (see Backend.java): what a publisher buys for a task — pin, refreshes,
 * all-day pinned slots, refresh plans and their credits, red packets, fast audit, browse
 * promotion. Paid ones are taken from CMoney (prices in seed.json) and refused when it is short.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PromoApi {
    private final Backend backend;
    private final Store store;

    PromoApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register() {
        backend.route("Task/SetTaskTop", this::setTaskTop);
        backend.route("Banner/TopInfo", r -> {
            JsonObject stick = backend.seed.getAsJsonObject("stick");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("PriceTxt", stick.get("PriceTxt").getAsString());
            m.put("RuleTxt", stick.get("RuleTxt").getAsString());
            m.put("BTask", store.items(myOpenTasks(r.user())));
            return m;
        });
        backend.route("Banner/Infos", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, Object>> slots = store.pinned(1);
            slots.addAll(store.pinned(2));
            m.put("ShowTips", backend.seed.getAsJsonObject("stick").get("ShowTips").getAsString());
            m.put("BTask", slots);
            return m;
        });
        backend.route("Banner/SetIndex", this::setIndex);
        backend.route("Refresh", this::plans);
        backend.route("Refresh/Tasks", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Task t : myOpenTasks(r.user())) {
                rows.add(planRow(t));
            }
            return rows;
        });
        backend.route("Refresh/Info", r -> {
            Store.Plan p = myPlan(r.user(), r.intParam("tfid", 0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TFID", p.id);
            m.put("TaskID", p.taskId);
            m.put("Title", store.task(p.taskId).title);
            m.put("BeginTime", p.begin);
            m.put("EndTime", p.end);
            m.put("Interval", p.interval);
            m.put("IsRepeat", p.isRepeat);
            m.put("FinishCount", p.finishCount);
            return m;
        });
        backend.route("Refresh/Price", r -> {
            User u = r.user();
            store.runPlans();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("freshcount", u.freshCount);
            m.put("prices", backend.seed.get("refreshPrices"));
            return m;
        });
        backend.route("Refresh/SavePrice", r -> {
            User u = r.user();
            for (JsonElement e : backend.seed.getAsJsonArray("refreshPrices")) {
                JsonObject price = e.getAsJsonObject();
                if (price.get("ID").getAsInt() == r.intParam("ID", 0)) {
                    store.charge(u, price.get("Money").getAsDouble(), "购买刷新次数");
                    u.freshCount += price.get("Count").getAsInt();
                    store.log(u, "购买刷新次数", price.get("Count").getAsInt(), 3);
                    return 1;
                }
            }
            throw Backend.fail("套餐不存在");
        });
        backend.route("Refresh/Save", this::savePlan);
        backend.route("Refresh/Cancel", r -> {
            Store.Plan p = myPlan(r.user(), r.intParam("ID", 0));
            store.plans.remove(p.id);
            return p.id;
        });
        backend.route("Red/SetRed", this::setRed);
        backend.route("Fast/Save", r -> {
            Store.Task t = running(r.user(), r);
            int fTime = r.intParam("FTime", 0);
            // the form sends 0 until one of its two options (60 / 30 minutes) is touched
            if (fTime != 30 && fTime != 60) {
                throw Backend.fail("请选择审核时限");
            }
            if (t.fastId == 0) {
                t.fastId = backend.nextId();
                t.fTime = fTime;
            }
            return t.fastId;
        });
        backend.route("Fast/Cancel", r -> {
            running(r.user(), r).fastId = 0;
            return 1;
        });
        backend.route("Explore/Add", this::addExplore);
        backend.route("Explore/Details", r -> {
            Store.Task t = store.myTask(r.user(), r.intParam("taskid", 0));
            List<Store.Visit> visits = new ArrayList<>(t.explore == null ? new ArrayList<>() : t.explore.visits);
            java.util.Collections.reverse(visits);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Visit v : Store.page(visits, r.intParam("page", 1))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("UID", v.uid);
                m.put("Header", store.user(v.uid).header);
                m.put("OptTime", Store.time(v.time));
                rows.add(m);
            }
            return Store.paged("Details", rows, 0);
        });
    }

    private Store.Task running(User u, Backend.Request r) throws Backend.Fail {
        Store.Task t = store.myTask(u, r.intParam("TaskID", 0));
        if (t.ended || t.checkStatus != 1) {
            throw Backend.fail("任务未在展示中");
        }
        return t;
    }

    private List<Store.Task> myOpenTasks(User u) {
        List<Store.Task> out = new ArrayList<>();
        for (Store.Task t : store.tasks.values()) {
            if (t.uid == u.uid && t.taskType == 1 && Store.open(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** The price for the caller's VIP level (0–3) from a seed price list. */
    private double price(User u, String list) {
        JsonArray prices = backend.seed.getAsJsonObject("taskTop").getAsJsonArray(list);
        return prices.get(Math.max(0, Math.min(u.viper, prices.size() - 1))).getAsDouble();
    }

    /** Type 1 pin (paid), 2 refresh for sharing (once a day), 3 free refresh (once a day), 4 paid refresh. */
    private Object setTaskTop(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        Store.Task t = running(u, r);
        switch (r.intParam("Type", 0)) {
            case 1:
                if (t.top) {
                    throw Backend.fail("任务已置顶");
                }
                store.charge(u, price(u, "pin"), "置顶任务：" + t.title);
                t.top = true;
                break;
            case 2:
                if (Store.today().equals(t.shareRefreshDay)) {
                    throw Backend.fail("今日已领取分享刷新");
                }
                t.shareRefreshDay = Store.today();
                break;
            case 3:
                if (Store.today().equals(t.freeRefreshDay)) {
                    throw Backend.fail("今日已刷新过");
                }
                t.freeRefreshDay = Store.today();
                break;
            case 4:
                store.charge(u, price(u, "refresh"), "付费刷新：" + t.title);
                break;
            default:
                throw Backend.fail("操作无效");
        }
        t.refreshTime = Store.now();
        return 1;
    }

    /** Buys an all-day slot: Type "1" home (positions 1–4) or "2" hall (1–2). */
    private Object setIndex(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        Store.Task t = running(u, r);
        int type = r.intParam("Type", 0);
        int position = r.intParam("Position", 0);
        if (type != 1 && type != 2 || position < 1 || position > (type == 1 ? 4 : 2)) {
            throw Backend.fail("位置不存在");
        }
        String key = type + ":" + position;
        Store.Pin pin = store.pins.get(key);
        if (pin != null && Store.today().equals(pin.day) && store.tasks.containsKey(pin.taskId) && !store.tasks.get(pin.taskId).ended) {
            throw Backend.fail("该位置已被占用");
        }
        store.charge(u, backend.seed.getAsJsonObject("stick").get(type == 1 ? "Home" : "Hall").getAsDouble(), "全天置顶：" + t.title);
        pin = new Store.Pin();
        pin.taskId = t.id;
        pin.day = Store.today();
        store.pins.put(key, pin);
        return 1;
    }

    private Map<String, Object> planRow(Store.Task t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TaskID", t.id);
        m.put("Title", t.title);
        m.put("Reward", String.valueOf(t.reward));
        m.put("LeftNums", t.leftNums);
        m.put("PVNum", t.pvNum);
        return m;
    }

    private Store.Plan myPlan(User u, int id) throws Backend.Fail {
        Store.Plan p = store.plans.get(id);
        if (p == null || p.uid != u.uid) {
            throw Backend.fail("刷新计划不存在");
        }
        return p;
    }

    private Object plans(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        store.runPlans();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Plan p : store.plans.values()) {
            Store.Task t = store.tasks.get(p.taskId);
            if (p.uid == u.uid && t != null) {
                Map<String, Object> m = planRow(t);
                m.put("TFID", p.id);
                m.put("Status", p.status);
                m.put("FinishCount", p.finishCount);
                rows.add(0, m);
            }
        }
        List<Map<String, Object>> page = Store.page(rows, r.intParam("page", 1));
        return Store.paged("Sets", page, page.isEmpty() ? 0 : (Integer) page.get(page.size() - 1).get("TFID"));
    }

    /** OptType 1 new, 2 edit (TFID): Data the TFID. A plan runs only while refresh credits remain. */
    private Object savePlan(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        Store.Task t = running(u, r);
        String begin = r.param("BeginTime");
        String end = r.param("EndTime");
        int interval = r.intParam("Interval", 0);
        if (begin == null || end == null || !begin.matches("\\d{1,2}:\\d{2}") || !end.matches("\\d{1,2}:\\d{2}") || interval <= 0) {
            throw Backend.fail("请选择开始、结束时间和刷新频率");
        }
        if (u.freshCount <= 0) {
            throw Backend.fail("剩余刷新次数不足，请先购买刷新次数");
        }
        Store.Plan p;
        if (r.intParam("OptType", 1) == 2) {
            p = myPlan(u, r.intParam("TFID", 0));
        } else {
            p = new Store.Plan();
            p.id = backend.nextId();
            p.uid = u.uid;
            store.plans.put(p.id, p);
        }
        p.taskId = t.id;
        p.begin = begin;
        p.end = end;
        p.interval = interval;
        p.isRepeat = r.intParam("IsRepeat", 1);
        p.status = 1;
        p.next = Store.nextRun(p, Store.now(), true);
        return p.id;
    }

    /** Adds red packets of Price each to the task, at most one per free slot. */
    private Object setRed(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        Store.Task t = running(u, r);
        double price = Store.round(Store.number(r, "Price"));
        int nums = r.intParam("Nums", 0);
        if (price <= 0 || nums <= 0) {
            throw Backend.fail("请输入红包价格和数量");
        }
        if (nums > t.leftNums) {
            throw Backend.fail("红包数量最多" + t.leftNums + "个!");
        }
        store.charge(u, price * nums, "悬赏红包：" + t.title);
        if (t.red == null) {
            t.red = new Store.Red();
            t.red.id = backend.nextId();
            t.red.taskId = t.id;
        }
        t.red.unitPrice = price;
        t.red.totalNums += nums;
        t.red.leftNums += nums;
        t.red.totalMoney = Store.round(t.red.totalMoney + price * nums);
        t.red.leftMoney = Store.round(t.red.leftMoney + price * nums);
        return 1;
    }

    /** Buys ANums browses at Price each (an existing promotion keeps its price). */
    private Object addExplore(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        Store.Task t = running(u, r);
        if (t.taskType != 1) {
            throw Backend.fail("操作无效");
        }
        int nums = r.intParam("ANums", 0);
        double price = t.explore != null ? t.explore.price : Store.round(Store.number(r, "Price"));
        if (price < 0.02 - 1e-9) {
            throw Backend.fail("单价最少0.02元!");
        }
        if (nums < 500) {
            throw Backend.fail("浏览曝光数量最少500个!");
        }
        store.charge(u, price * nums, "增加浏览：" + t.title);
        if (t.explore == null) {
            t.explore = new Store.Explore();
            t.explore.id = backend.nextId();
            t.explore.taskId = t.id;
            t.explore.price = price;
        }
        t.explore.leftNums += nums;
        return 1;
    }
}
