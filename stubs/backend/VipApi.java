/*
 * Backend replacement (see Backend.java): memberships and shop recommendation. Publisher VIP tiers
 * 1 month / 2 quarter / 3 year set Viper and VipTime; the worker VIP (VipType 10) has its own expiry.
 * Both are paid from CMoney at the seed.json prices and refused when it is short, as is a shop
 * recommendation (User/SetTop), which puts the shop first in the recommended shops (User/Tops).
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VipApi {
    private static final String[] TIERS = {"", "月会员", "季会员", "年会员"};

    private final Backend backend;
    private final Store store;
    /** uid → worker VIP expiry day */
    private final Map<Integer, String> workerVip = new HashMap<>();
    /** recommended shops, the latest recommendation last */
    private final Map<Integer, Long> shopTops = new LinkedHashMap<>();

    VipApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register() {
        backend.route("user/viper", r -> {
            User u = r.user();
            JsonObject vip = backend.seed.getAsJsonObject("vip1");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("VipType", tier(u));
            m.put("VipTime", u.vipTime);
            m.put("Tip", vip.get("Tip").getAsString());
            m.put("FactMoney", vip.get("FactMoney"));
            m.put("Money", vip.get("Money"));
            m.put("QYDetails", vip.get("QYDetails"));
            return m;
        });
        backend.route("user/jviper", r -> {
            User u = r.user();
            JsonObject vip = backend.seed.getAsJsonObject("vip2");
            String until = workerVip.getOrDefault(u.uid, "");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("VipType", until.compareTo(Store.today()) >= 0 ? 1 : 0);
            m.put("VipTime", until);
            m.put("Money", vip.get("Money").getAsInt());
            m.put("Tip", vip.get("Tip").getAsString());
            m.put("QYDetails", vip.get("QYDetails"));
            return m;
        });
        // fastjson reads Data as the integer 1
        backend.route("user/bevip", r -> {
            User u = r.user();
            int type = r.intParam("VipType", 0);
            if (type == 10) {
                JsonObject vip = backend.seed.getAsJsonObject("vip2");
                store.charge(u, vip.get("Money").getAsInt(), "开通接单会员");
                String until = workerVip.getOrDefault(u.uid, "");
                LocalDate from = until.compareTo(Store.today()) >= 0 ? LocalDate.parse(until) : LocalDate.now();
                workerVip.put(u.uid, from.plusMonths(vip.get("Months").getAsInt()).toString());
                return 1;
            }
            buyTier(u, type);
            return 1;
        });
        // the VIP upgrade screen: Gson, Data must be the string "1"
        backend.route("User/BeVip", r -> {
            buyTier(r.user(), r.intParam("type", 0));
            return "1";
        });
        backend.route("User/SetTop", r -> {
            User u = r.user();
            store.charge(u, backend.seed.getAsJsonObject("shopTop").getAsJsonArray("Prices").get(tier(u)).getAsDouble(), "店铺推荐");
            shopTops.remove(u.uid);
            shopTops.put(u.uid, Store.now());
            return 1;
        });
        backend.route("User/Tops", this::tops);
        backend.route("Focus/Banner", r -> {
            JsonObject banner = backend.seed.getAsJsonObject("shopBanner").deepCopy();
            banner.addProperty("Img", backend.url() + "slbimg/" + banner.get("Img").getAsString());
            return banner;
        });
    }

    /** The user's publisher VIP tier while it runs, else 0. */
    private static int tier(User u) {
        return u.viper > 0 && (u.vipTime.isEmpty() || u.vipTime.compareTo(Store.today()) >= 0) ? u.viper : 0;
    }

    /** Tier 1–3 at its seed price; a running membership is extended and keeps the higher tier. */
    private void buyTier(User u, int type) throws Backend.Fail {
        JsonObject vip = backend.seed.getAsJsonObject("vip1");
        if (type < 1 || type > 3) {
            throw Backend.fail("会员类型错误");
        }
        store.charge(u, vip.getAsJsonArray("FactMoney").get(type - 1).getAsInt(), "开通" + TIERS[type]);
        int current = tier(u);
        LocalDate from = current > 0 && !u.vipTime.isEmpty() ? LocalDate.parse(u.vipTime) : LocalDate.now();
        u.vipTime = from.plusMonths(vip.getAsJsonArray("Months").get(type - 1).getAsInt()).toString();
        u.viper = Math.max(current, type);
    }

    /** Recommended shops, the latest first (Tops, each with its open tasks), and all their open tasks (Tasks). */
    private Object tops(Backend.Request r) {
        int page = r.intParam("page", 1);
        User viewer = Store.viewer(r);
        List<Integer> shops = new ArrayList<>(shopTops.keySet());
        java.util.Collections.reverse(shops);
        List<Store.Task> all = new ArrayList<>();
        List<Map<String, Object>> tops = new ArrayList<>();
        for (int uid : shops) {
            List<Store.Task> open = openTasks(uid);
            all.addAll(open);
            User p = store.user(uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("UID", uid);
            m.put("NickName", p.nickName);
            m.put("Header", p.header);
            m.put("Viper", p.viper);
            m.put("IsFocus", viewer != null && viewer.follows.contains(uid) ? 1 : 0);
            m.put("FocusTs", store.items(open));
            tops.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("LastID", 0);
        m.put("Tops", Store.page(tops, page));
        m.put("Tasks", store.items(Store.page(all, page)));
        return m;
    }

    private List<Store.Task> openTasks(int uid) {
        List<Store.Task> list = new ArrayList<>();
        for (Store.Task t : store.tasks.values()) {
            if (t.uid == uid && t.taskType == 1 && Store.open(t)) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparingLong((Store.Task t) -> t.refreshTime).reversed());
        return list;
    }
}
