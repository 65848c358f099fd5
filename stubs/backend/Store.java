/*
 * Backend replacement (see Backend.java): the task side's shared state — tasks with their steps,
 * sign-ups (user tasks) with their answers, complaints, red packets, browse promotions, pins,
 * refresh plans, favourites, feedback — and the money ledger every balance change is written to.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    static final int PAGE = 20;
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class Step {
        public int id;
        public String sType;
        public String title;
        public String sData;
        public String imgUrl;
    }

    public static class Task {
        public int id;
        public int uid;
        /** 1 reward task, 2 share ad, 3 read ad */
        public int taskType = 1;
        public int typeId;
        public String typeName = "";
        public String pName = "";
        public String title = "";
        public String desc = "";
        public double reward;
        /** deposit per slot */
        public double credit;
        /** service fee rate withheld from each payout */
        public double rate;
        public int nums;
        public int leftNums;
        public int checkNums;
        public int pvNum;
        public int isRepeat;
        public int subLimit;
        public int auditLimit;
        public int tPlatform;
        /** 0 in review, 1 approved, 2 refused … (TaskManageAdapter) */
        public int checkStatus = 1;
        /** 1 showing, 2 paused */
        public int status = 1;
        public boolean ended;
        public String reason = "";
        public long optTime;
        public long chkTime;
        public long refreshTime;
        /** publisher money still held for the task's rewards and deposits */
        public double escrow;
        /** paid pin (置顶任务) */
        public boolean top;
        public String freeRefreshDay = "";
        public String shareRefreshDay = "";
        public int fastId;
        public int fTime;
        public String shareImg = "";
        public String shareLink = "";
        /** the key of the task's data-export link (DLink), which the browser opens without a login */
        public final String dataKey = UUID.randomUUID().toString();
        public final List<Step> steps = new ArrayList<>();
        public Red red;
        public Explore explore;
    }

    /** A sign-up: 1 signed up, 2 timed out, 3 submitted, 4 passed, 5 refused, 7 given up. */
    public static class Sub {
        public int id;
        public int taskId;
        public int uid;
        public int status = 1;
        public long reportTime;
        public long maxSubTime;
        public long submitTime;
        public long maxCheckTime;
        public long chkTime;
        public final Map<Integer, String> answers = new LinkedHashMap<>();
        public String reason = "";
        public String reasonImg = "";
        public int complainUid;
        /** the worker's rating of the publisher (Comment/SaveComment): 0 none, 1 good, 2 medium, 3 bad */
        public int grade;
        public String comment = "";
    }

    /** CType 1 publisher against worker, 2 worker against publisher; Status 1 awaiting defence, 2 awaiting judgement, 4 worker won, 5 publisher won. */
    public static class Complaint {
        public int id;
        public int subId;
        public int uid;
        public int cuid;
        public int cType;
        public int status = 1;
        public String reason = "";
        public String cImage = "";
        public String anReason = "";
        public String anImage = "";
        public long optTime;
    }

    public static class Red {
        public int id;
        public int taskId;
        public double unitPrice;
        public double totalMoney;
        public double leftMoney;
        public int totalNums;
        public int leftNums;
        public final List<Visit> draws = new ArrayList<>();
    }

    /** Browse promotion of a reward task, or the reading reward of a read ad. */
    public static class Explore {
        public int id;
        public int taskId;
        public double price;
        public int leftNums;
        public final List<Visit> visits = new ArrayList<>();
    }

    /** A red-packet draw or a rewarded browse. */
    public static class Visit {
        public int id;
        public int uid;
        public double money;
        public long time;
    }

    public static class Plan {
        public int id;
        public int uid;
        public int taskId;
        public String begin;
        public String end;
        public int interval;
        public int isRepeat;
        /** 1 running, 2 stopped */
        public int status = 1;
        public int finishCount;
        public long next;
    }

    /** A chat message: MsgType 1 text, 2 image (Content its URL). */
    public static class Message {
        public int id;
        public int fromId;
        public int toId;
        public String content;
        public int msgType;
        public long time;
        public boolean read;
    }

    public static class Pin {
        public int taskId;
        public String day;
    }

    /** A recharge order (Pay/ReqAli platform 1, Pay/Wx platform 2): created unpaid, paid only by payOrder. */
    public static class Order {
        public String id;
        public int uid;
        public int money;
        public int platform;
        public boolean paid;
        public long time;
    }

    /** A withdrawal application (User/Withdraw); Status 0 待审核 (no one reviews here, so it stays so). */
    public static class Withdrawal {
        public int id;
        public int uid;
        /** the amount taken from the balance; the payout is money less fee */
        public double money;
        public double fee;
        /** 1 WeChat, 2 Alipay */
        public int platform;
        public int status;
        public String reason = "";
        public long time;
    }

    final Backend backend;
    public final Map<Integer, Task> tasks = new LinkedHashMap<>();
    public final Map<Integer, Sub> subs = new LinkedHashMap<>();
    public final Map<Integer, Complaint> complaints = new LinkedHashMap<>();
    public final Map<Integer, Plan> plans = new LinkedHashMap<>();
    /** "type:position" (1 home, 2 hall) → the task pinned there for the day */
    public final Map<String, Pin> pins = new LinkedHashMap<>();
    /** "uid:taskId" → time added */
    public final Map<String, Long> favourites = new LinkedHashMap<>();
    /** "uid:taskId" → the feedback sent (Task/SetTmsg: ReasonType, Reason, ReasonImg) */
    public final Map<String, JsonObject> feedback = new LinkedHashMap<>();
    /** {UID, Title, Money (signed text), MoneyType (1 CMoney, 2 WMoney, 3 refresh count), OptTime} */
    public final List<Map<String, Object>> ledger = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    /** recharge orders by id */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();

    Store(Backend backend) {
        this.backend = backend;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return ms == 0 ? "" : FMT.format(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(page - 1, 0) * PAGE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + PAGE, all.size())));
    }

    static Map<String, Object> paged(String key, List<?> items, int lastId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("LastID", lastId);
        m.put("HasMore", items.size() == PAGE);
        m.put(key, items);
        return m;
    }

    /** The caller when signed in, else null (guests and stale tokens). */
    static User viewer(Backend.Request r) {
        try {
            return r.token == null || r.token.isEmpty() ? null : r.user();
        } catch (Backend.Fail guest) {
            return null;
        }
    }

    /** A decimal request field (a JSON number or a string); 0 when absent. */
    static double number(Backend.Request r, String key) throws Backend.Fail {
        String v = r.param(key);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw Backend.fail("请输入正确的金额");
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** An image as a full URL: a relative object key is served back by the storage replacement. */
    String image(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http://") || key.startsWith("https://")) {
            return key == null ? "" : key;
        }
        return backend.url() + "slbimg/" + (key.startsWith("/") ? key.substring(1) : key);
    }

    /** The seed task type with this TTypeID, or null. */
    JsonObject type(int typeId) {
        for (JsonElement e : backend.seed.getAsJsonObject("taskTypes").getAsJsonArray("TaskTypes")) {
            if (e.getAsJsonObject().get("TTypeID").getAsInt() == typeId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    User user(int uid) {
        User u = backend.users.get(uid);
        if (u == null) {
            u = new User();
            u.uid = uid;
            u.nickName = "";
        }
        return u;
    }

    Task task(int id) throws Backend.Fail {
        Task t = tasks.get(id);
        if (t == null) {
            throw Backend.fail("任务不存在");
        }
        return t;
    }

    Task myTask(User u, int id) throws Backend.Fail {
        Task t = task(id);
        if (t.uid != u.uid) {
            throw Backend.fail("不是您发布的任务");
        }
        return t;
    }

    /** All sign-ups, after those past their submit deadline have timed out (their slot goes back). */
    Collection<Sub> subs() {
        long now = now();
        for (Sub s : subs.values()) {
            if (s.status == 1 && s.maxSubTime < now) {
                s.status = 2;
                Task t = tasks.get(s.taskId);
                if (t != null && !t.ended) {
                    t.leftNums++;
                }
            }
        }
        return subs.values();
    }

    List<Sub> subsOf(Task t, int... statuses) {
        List<Sub> out = new ArrayList<>();
        for (Sub s : subs()) {
            if (s.taskId == t.id && has(statuses, s.status)) {
                out.add(s);
            }
        }
        return out;
    }

    static boolean has(int[] values, int v) {
        if (values.length == 0) {
            return true;
        }
        for (int x : values) {
            if (x == v) {
                return true;
            }
        }
        return false;
    }

    /** Whether the task shows in the hall and lists for workers. */
    static boolean open(Task t) {
        return !t.ended && t.checkStatus == 1 && t.status == 1 && t.leftNums > 0;
    }

    // ---- money ----

    void log(User u, String title, double money, int type) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("UID", u.uid);
        row.put("Title", title);
        row.put("Money", (money > 0 ? "+" : "") + (type == 3 ? String.valueOf((int) money) : String.valueOf(round(money))));
        row.put("MoneyType", type);
        row.put("OptTime", time(now()));
        ledger.add(row);
    }

    /** Takes the amount from the recharge balance (CMoney), or refuses when it is short. */
    void charge(User u, double amount, String title) throws Backend.Fail {
        amount = round(amount);
        if (u.cMoney + 1e-9 < amount) {
            throw Backend.fail("余额不足，请及时充值！");
        }
        u.cMoney = round(u.cMoney - amount);
        log(u, title, -amount, 1);
    }

    void refund(User u, double amount, String title) {
        amount = round(amount);
        if (amount > 0) {
            u.cMoney = round(u.cMoney + amount);
            log(u, title, amount, 1);
        }
    }

    /**
     * For tests only (nothing in the app path calls it): the payment of a recharge order arrived —
     * credits its money to the payer's CMoney with a ledger row, once.
     */
    public void payOrder(String orderId) {
        synchronized (backend) {
            Order o = orders.get(orderId);
            if (o == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            if (!o.paid) {
                o.paid = true;
                refund(user(o.uid), o.money, "充值");
            }
        }
    }

    /** Pays task income into the withdrawable balance (WMoney). */
    void earn(User u, double amount, String title) {
        amount = round(amount);
        u.wMoney = round(u.wMoney + amount);
        log(u, title, amount, 2);
    }

    // ---- refresh plans ----

    /** Runs the refresh plans that fell due, each run using one of the owner's refresh credits. */
    void runPlans() {
        long now = now();
        for (Plan p : plans.values()) {
            while (p.status == 1 && p.next <= now) {
                User u = backend.users.get(p.uid);
                Task t = tasks.get(p.taskId);
                if (u == null || t == null || t.ended || u.freshCount <= 0) {
                    p.status = 2;
                    break;
                }
                u.freshCount--;
                p.finishCount++;
                t.refreshTime = p.next;
                p.next = nextRun(p, p.next + p.interval * 60000L, p.isRepeat == 1);
                if (p.next == 0) {
                    p.status = 2;
                }
            }
        }
    }

    /** The first time at or after from inside the plan's daily window; the next day's start if allowed, else 0. */
    static long nextRun(Plan p, long from, boolean nextDay) {
        long day = LocalDate.ofInstant(Instant.ofEpochMilli(from), ZoneId.systemDefault())
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long begin = day + minutes(p.begin) * 60000L;
        long end = day + minutes(p.end) * 60000L;
        if (from <= begin) {
            return begin;
        }
        if (from <= end) {
            return from;
        }
        return nextDay ? begin + 86400000L : 0;
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    // ---- views ----

    /** A TaskBean.TasksBean: the list row of a task. */
    Map<String, Object> item(Task t) {
        User p = user(t.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TaskID", t.id);
        m.put("UID", String.valueOf(t.uid));
        m.put("NickName", p.nickName);
        m.put("Header", p.header);
        m.put("Viper", p.viper);
        m.put("PName", t.pName);
        m.put("Title", t.title);
        m.put("TypeName", t.typeName);
        m.put("Reward", t.reward);
        m.put("CheckNums", t.checkNums);
        m.put("LeftNums", t.leftNums);
        m.put("Credit", t.credit > 0 ? 1 : 0);
        m.put("IsTop", t.top);
        m.put("IsRed", t.red != null && t.red.leftNums > 0 ? 1 : 0);
        m.put("IsMPV", t.explore != null && t.explore.leftNums > 0 ? 1 : 0);
        m.put("OptTime", time(t.optTime));
        m.put("Position", 0);
        m.put("BType", 0);
        return m;
    }

    List<Map<String, Object>> items(List<Task> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Task t : list) {
            out.add(item(t));
        }
        return out;
    }

    /** The pinned slots of a type (1 home, 2 hall) still showing today, as list rows with Position and BType. */
    List<Map<String, Object>> pinned(int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Pin> e : pins.entrySet()) {
            String[] key = e.getKey().split(":");
            Task t = tasks.get(e.getValue().taskId);
            if (Integer.parseInt(key[0]) == type && today().equals(e.getValue().day) && t != null && !t.ended) {
                Map<String, Object> m = item(t);
                m.put("Position", Integer.parseInt(key[1]));
                m.put("BType", type);
                out.add(m);
            }
        }
        return out;
    }
}
