/*
 * Backend replacement (see Backend.java): the user's money — assets and the ledger, recharge orders
 * (created unpaid: only a test's Store.payOrder pays one), the deposit, withdrawals (debited at once
 * with their fee, logged as 待审核), referral commission rows, and the newbie, daily and sign-in
 * rewards, paid into WMoney once each / once a day. Limits, reward tables and texts are in seed.json.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MoneyApi {
    /** A user's sign-in streak. */
    static class Sign {
        String lastDay = "";
        int count;
        int total;
    }

    private final Backend backend;
    private final Store store;
    /** "uid:type" of the newbie rewards claimed */
    private final Set<String> newbieClaimed = new HashSet<>();
    /** "uid:day:taskid" → 2 taken, 3 reward claimed (absent: 1, not taken) */
    private final Map<String, Integer> daily = new HashMap<>();
    private final Map<Integer, Sign> signs = new HashMap<>();

    MoneyApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register() {
        backend.route("User/MInfo", r -> {
            User u = r.user();
            JsonObject m = backend.seed.getAsJsonObject("assets").deepCopy();
            m.addProperty("UID", u.uid);
            m.addProperty("CMoney", u.cMoney);
            m.addProperty("WMoney", u.wMoney);
            m.addProperty("FMoney", u.fMoney);
            m.addProperty("Credit", u.credit);
            return m;
        });
        backend.route("User/MDetail", r -> {
            User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.ledger) {
                if (row.get("UID").equals(u.uid)) {
                    rows.add(0, row);
                }
            }
            return Store.paged("Logs", Store.page(rows, r.intParam("page", 1)), 0);
        });
        backend.route("Pay/ReqAli", r -> recharge(r, 1, "YOUR_KEY"));
        backend.route("Pay/Wx", r -> recharge(r, 2, "DES_KEY_PLACEHOLDER"));
        backend.route("ucredit", r -> {
            User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("FMoney", (int) u.fMoney);
            m.put("FType", u.fMoney > 0 ? 1 : 0);
            m.put("Remark", backend.seed.getAsJsonObject("deposit").get("Remark").getAsString());
            return m;
        });
        // Data 1 paid, 2 recharge balance short
        backend.route("ucredit/add", r -> {
            User u = r.user();
            int money = r.intParam("Money", 0);
            int min = backend.seed.getAsJsonObject("deposit").get("Min").getAsInt();
            if (money < min) {
                throw Backend.fail("押金最低" + min + "元");
            }
            if (u.cMoney + 1e-9 < money) {
                return 2;
            }
            store.charge(u, money, "缴纳押金");
            u.fMoney = Store.round(u.fMoney + money);
            return 1;
        });
        backend.route("ucredit/cancel", r -> {
            User u = r.user();
            int money = r.intParam("Money", 0);
            if (money <= 0 || money > u.fMoney + 1e-9) {
                throw Backend.fail("没有可释放的押金");
            }
            u.fMoney = Store.round(u.fMoney - money);
            store.refund(u, money, "释放押金");
            return 1;
        });
        // commission rows are the caller's ledger rows titled 推广提成
        backend.route("Friend/Money", r -> {
            User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.ledger) {
                if (row.get("UID").equals(u.uid) && String.valueOf(row.get("Title")).startsWith("推广提成")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("Money", Double.parseDouble(String.valueOf(row.get("Money"))));
                    m.put("Title", row.get("Title"));
                    m.put("OptTime", row.get("OptTime"));
                    rows.add(0, m);
                }
            }
            return Store.paged("Record", Store.page(rows, r.intParam("page", 1)), 0);
        });
        backend.route("User/Withdraw", this::withdraw);
        backend.route("User/WDetail", r -> {
            User u = r.user();
            List<Store.Withdrawal> mine = new ArrayList<>();
            for (Store.Withdrawal w : store.withdrawals) {
                if (w.uid == u.uid) {
                    mine.add(0, w);
                }
            }
            List<Store.Withdrawal> page = Store.page(mine, r.intParam("page", 1));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Withdrawal w : page) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("OptTime", Store.time(w.time));
                m.put("Money", w.money);
                m.put("Status", w.status);
                m.put("Reason", w.reason);
                m.put("Platform", w.platform);
                rows.add(m);
            }
            return Store.paged("Logs", rows, page.isEmpty() ? 0 : page.get(page.size() - 1).id);
        });
        backend.route("User/UNewTasks", r -> {
            User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            for (JsonElement e : backend.seed.getAsJsonArray("newTasks")) {
                JsonObject n = e.getAsJsonObject();
                String key = n.get("Key").getAsString();
                m.put(key, newbieClaimed.contains(u.uid + ":" + n.get("Type").getAsInt()) ? 3 : newbieDone(u, key) ? 2 : 0);
            }
            m.put("Status", 1);
            return m;
        });
        backend.route("User/setNewReward", r -> {
            User u = r.user();
            int type = r.intParam("type", 0);
            for (JsonElement e : backend.seed.getAsJsonArray("newTasks")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("Type").getAsInt() == type) {
                    if (newbieClaimed.contains(u.uid + ":" + type)) {
                        throw Backend.fail("奖励已领取");
                    }
                    if (!newbieDone(u, n.get("Key").getAsString())) {
                        throw Backend.fail("任务未完成");
                    }
                    newbieClaimed.add(u.uid + ":" + type);
                    store.earn(u, n.get("Reward").getAsDouble(), "新手任务奖励：" + n.get("Title").getAsString());
                    return 1;
                }
            }
            throw Backend.fail("任务不存在");
        });
        backend.route("User/UTodayTasks", r -> {
            User u = r.user();
            double earned = earnedToday(u);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : backend.seed.getAsJsonArray("todayTasks")) {
                JsonObject d = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("TaskID", d.get("TaskID").getAsInt());
                m.put("Title", d.get("Title").getAsString());
                m.put("Reward", d.get("Reward").getAsDouble());
                m.put("RequireCount", d.get("RequireCount").getAsInt());
                m.put("RequirePrice", d.get("RequirePrice").getAsInt());
                m.put("Status", daily.getOrDefault(dailyKey(u, d.get("TaskID").getAsInt()), 1));
                rows.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TaskCount", passed(u, true));
            m.put("PriceCount", (int) earned);
            m.put("Tasks", rows);
            return m;
        });
        backend.route("User/SetTodayRun", r -> {
            User u = r.user();
            JsonObject d = dailyTask(r.intParam("taskid", 0));
            String key = dailyKey(u, d.get("TaskID").getAsInt());
            if (daily.containsKey(key)) {
                throw Backend.fail("今天已领取过该任务");
            }
            daily.put(key, 2);
            return 1;
        });
        backend.route("User/SetTodayReward", r -> {
            User u = r.user();
            JsonObject d = dailyTask(r.intParam("taskid", 0));
            String key = dailyKey(u, d.get("TaskID").getAsInt());
            int status = daily.getOrDefault(key, 1);
            if (status == 1) {
                throw Backend.fail("请先领取任务");
            }
            if (status == 3) {
                throw Backend.fail("今天的奖励已领取");
            }
            if (passed(u, true) < d.get("RequireCount").getAsInt() || earnedToday(u) + 1e-9 < d.get("RequirePrice").getAsInt()) {
                throw Backend.fail("任务未完成");
            }
            daily.put(key, 3);
            store.earn(u, d.get("Reward").getAsDouble(), "每日任务奖励：" + d.get("Title").getAsString());
            return 1;
        });
        backend.route("Sign", r -> {
            User u = r.user();
            Sign s = signs.getOrDefault(u.uid, new Sign());
            boolean today = Store.today().equals(s.lastDay);
            JsonObject seed = backend.seed.getAsJsonObject("signin");
            JsonObject banner = seed.getAsJsonObject("Banner").deepCopy();
            banner.addProperty("Img", backend.url() + "slbimg/" + banner.get("Img").getAsString());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("IsToday", today ? 1 : 0);
            m.put("Count", today || yesterday().equals(s.lastDay) ? s.count : 0);
            m.put("TotalCount", s.total);
            m.put("SignDesc", seed.get("SignDesc").getAsString());
            m.put("Banner", banner);
            return m;
        });
        // fastjson reads Data {status 1 signed in / 2 already signed today (the Message is shown), count}
        backend.route("Sign/Today", r -> {
            User u = r.user();
            Sign s = signs.computeIfAbsent(u.uid, k -> new Sign());
            Map<String, Object> m = new LinkedHashMap<>();
            if (Store.today().equals(s.lastDay)) {
                m.put("status", 2);
                m.put("count", s.count);
                throw Backend.fail("今天已经签到过了", m);
            }
            s.count = yesterday().equals(s.lastDay) ? s.count % 7 + 1 : 1;
            s.lastDay = Store.today();
            s.total++;
            double reward = backend.seed.getAsJsonObject("signin").getAsJsonArray("Rewards").get(s.count - 1).getAsDouble();
            store.earn(u, reward, "签到奖励：连续第" + s.count + "天");
            m.put("status", 1);
            m.put("count", s.count);
            return m;
        });
    }

    // ---- recharge ----

    /**
     * Creates an unpaid order and answers its Alipay order string (platform 1) or WeChat H5 pay URL
     * (2), DES-encrypted as the app decrypts it. An amount out of the seed limits gets "" (the app
     * reads Data as a string and then does nothing).
     */
    private Object recharge(Backend.Request r, int platform, String key) throws Backend.Fail {
        User u = r.user();
        int money = r.intParam("money", 0);
        JsonObject assets = backend.seed.getAsJsonObject("assets");
        if (money < assets.get("MinCMoney").getAsInt() || money > assets.get(platform == 1 ? "MaxAlipay" : "MaxWebChat").getAsInt()) {
            return "";
        }
        Store.Order o = new Store.Order();
        o.id = "R" + backend.nextId();
        o.uid = u.uid;
        o.money = money;
        o.platform = platform;
        o.time = Store.now();
        store.orders.put(o.id, o);
        String plain = platform == 1
                ? "out_trade_no=" + o.id + "&total_amount=" + money + "&subject=充值"
                : backend.url() + "pay/wx?out_trade_no=" + o.id;
        return des(plain, key);
    }

    /** DES/ECB/PKCS5Padding under the first 8 UTF-8 bytes of the key text, standard Base64. */
    static String des(String text, String key) {
        try {
            byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- withdraw ----

    /** Type 1 task money (WMoney), 2 recharge balance (CMoney); Platform 1 WeChat, 2 Alipay. Data 1 applied. */
    private Object withdraw(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        double money = Store.round(Store.number(r, "Money"));
        int platform = r.intParam("Platform", 0);
        int type = r.intParam("Type", 1);
        JsonObject assets = backend.seed.getAsJsonObject("assets");
        if (type != 1 && type != 2 || platform != 1 && platform != 2) {
            throw Backend.fail("操作无效");
        }
        if (platform == 1 && u.wName.isEmpty()) {
            throw Backend.fail("请先绑定微信");
        }
        if (platform == 2 && u.alipay.isEmpty()) {
            throw Backend.fail("请先绑定支付宝");
        }
        int min = assets.get(type == 1 ? "MinWMoney1" : "MinWMoney2").getAsInt();
        if (money <= 0 || money < min) {
            throw Backend.fail("最低提现" + min + "元");
        }
        int max = assets.get(platform == 1 ? "MaxWebChat" : "MaxAlipay").getAsInt();
        if (max > 0 && money > max) {
            throw Backend.fail("单笔提现上限" + max + "元");
        }
        if ((type == 1 ? u.wMoney : u.cMoney) + 1e-9 < money) {
            throw Backend.fail("余额不足");
        }
        if (type == 1) {
            u.wMoney = Store.round(u.wMoney - money);
        } else {
            u.cMoney = Store.round(u.cMoney - money);
        }
        store.log(u, "提现", -money, type == 1 ? 2 : 1);
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = backend.nextId();
        w.uid = u.uid;
        w.money = money;
        w.fee = fee(u, money, type, assets);
        w.platform = platform;
        w.time = Store.now();
        store.withdrawals.add(w);
        return 1;
    }

    /**
     * The fee by the User/MInfo rates, as the app's withdraw dialog shows it: recharge money of a
     * non-VIP at NoTax2; else a fixed AutoTax below AutoMoney, the TaxRate from there on.
     */
    private static double fee(User u, double money, int type, JsonObject assets) {
        if (type == 2 && u.viper == 0) {
            return Store.round(money * assets.get("NoTax2").getAsDouble());
        }
        if (money < assets.get("AutoMoney" + type).getAsInt()) {
            return assets.get("AutoTax" + type).getAsDouble();
        }
        return Store.round(money * assets.get("TaxRate" + type).getAsDouble());
    }

    // ---- rewards ----

    /** Whether the newbie task with this NewUserBean key is done (a red packet drawn, a paid recharge, 1/2/3 tasks passed). */
    private boolean newbieDone(User u, String key) {
        switch (key) {
            case "NewTask":
                for (Store.Task t : store.tasks.values()) {
                    for (Store.Visit v : t.red == null ? new ArrayList<Store.Visit>() : t.red.draws) {
                        if (v.uid == u.uid) {
                            return true;
                        }
                    }
                }
                return false;
            case "NewShare":
                for (Store.Order o : store.orders.values()) {
                    if (o.uid == u.uid && o.paid) {
                        return true;
                    }
                }
                return false;
            case "NewTaskLast":
                return passed(u, false) >= 1;
            case "NewTaskLast2":
                return passed(u, false) >= 2;
            case "NewTaskLast3":
                return passed(u, false) >= 3;
            default:
                return false;
        }
    }

    /** The user's passed sign-ups (all, or audited today). */
    private int passed(User u, boolean today) {
        int n = 0;
        for (Store.Sub s : store.subs()) {
            n += s.uid == u.uid && s.status == 4 && (!today || Store.today().equals(day(s.chkTime))) ? 1 : 0;
        }
        return n;
    }

    /** Task income paid to the user for sign-ups passed today (reward less the service fee). */
    private double earnedToday(User u) {
        double sum = 0;
        for (Store.Sub s : store.subs()) {
            Store.Task t = store.tasks.get(s.taskId);
            if (t != null && s.uid == u.uid && s.status == 4 && Store.today().equals(day(s.chkTime))) {
                sum += Store.round(t.reward * (1 - t.rate));
            }
        }
        return Store.round(sum);
    }

    private JsonObject dailyTask(int taskId) throws Backend.Fail {
        for (JsonElement e : backend.seed.getAsJsonArray("todayTasks")) {
            if (e.getAsJsonObject().get("TaskID").getAsInt() == taskId) {
                return e.getAsJsonObject();
            }
        }
        throw Backend.fail("任务不存在");
    }

    private static String dailyKey(User u, int taskId) {
        return u.uid + ":" + Store.today() + ":" + taskId;
    }

    private static String day(long ms) {
        return LocalDate.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).toString();
    }

    private static String yesterday() {
        return LocalDate.now().minusDays(1).toString();
    }
}
