/*
 * Backend replacement (see Backend.java): invites — a user's invite code is their UID; binding an
 * inviter's code (once, never one's own) links the two accounts, and the invitees of levels 1–3,
 * the share texts and the invite leaderboard (current or previous calendar month) follow from
 * those links. Share texts and leaderboard rules are seed.json's "share" and "rank".
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

class InviteApi {
    private final Backend backend;
    private final Store store;

    InviteApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register() {
        // the home screen asks for it for guests as well: they get the texts without a code
        backend.route("Friend/Share", r -> {
            User u = Store.viewer(r);
            JsonObject share = backend.seed.getAsJsonObject("share");
            Map<String, Object> m = card(u);
            m.put("link", m.get("SLink"));
            m.put("text", share.get("text").getAsString());
            m.put("Examples", share.get("Examples"));
            m.put("BgImg", share.get("BgImg").getAsString());
            m.put("UID", u == null ? 0 : u.uid);
            m.put("FCount", u == null ? 0 : invitees(u.uid, 1).size());
            m.put("Reward", String.format("%.2f", u == null ? 0 : reward(u)));
            return m;
        });
        backend.route("Friend/Users", r -> {
            User u = r.user();
            List<User> level = invitees(u.uid, r.intParam("level", 1));
            level.sort(Comparator.comparingLong((User f) -> f.registTime).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User f : Store.page(level, r.intParam("page", 1))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("UID", f.uid);
                m.put("NickName", f.nickName);
                m.put("Header", f.header);
                m.put("RegistTime", Store.time(f.registTime));
                m.put("Status", withdrew(f) ? 2 : f.token != null ? 1 : 0);
                rows.add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("HasMore", rows.size() == Store.PAGE);
            out.put("Record", rows);
            return out;
        });
        backend.route("friend/PInvate", r -> {
            User u = r.user();
            Map<String, Object> m = card(u);
            m.put("ICode", u.inviter);
            return m;
        });
        backend.route("friend/SaveInvate", r -> {
            User u = r.user();
            User inviter;
            try {
                inviter = backend.users.get(Integer.parseInt(r.param("ICode").trim()));
            } catch (RuntimeException notNumber) {
                inviter = null;
            }
            if (inviter == null) {
                throw Backend.fail("邀请码不存在");
            }
            if (inviter.uid == u.uid) {
                throw Backend.fail("不能绑定自己的邀请码");
            }
            if (u.inviter > 0) {
                throw Backend.fail("您已绑定过邀请人");
            }
            u.inviter = inviter.uid;
            u.inviteTime = Store.now();
            return 1;
        });
        backend.route("friend/rank", this::rank);
    }

    /** The share card (SLink, STitle, SDesc, SImg); the link carries the user's code. */
    private Map<String, Object> card(User u) {
        JsonObject share = backend.seed.getAsJsonObject("share");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("SLink", backend.url() + share.get("link").getAsString() + (u == null ? "" : String.valueOf(u.uid)));
        m.put("STitle", share.get("STitle").getAsString());
        m.put("SDesc", share.get("SDesc").getAsString());
        m.put("SImg", store.image(share.get("SImg").getAsString()));
        return m;
    }

    /** Invitees of a level: 1 bound the user's code, 2 bound a level-1 invitee's, 3 a level-2's. */
    private List<User> invitees(int uid, int level) {
        List<Integer> uplines = new ArrayList<>();
        uplines.add(uid);
        List<User> found = new ArrayList<>();
        for (int i = 0; i < level; i++) {
            found = new ArrayList<>();
            for (User f : backend.users.values()) {
                if (f.inviter > 0 && uplines.contains(f.inviter)) {
                    found.add(f);
                }
            }
            uplines = new ArrayList<>();
            for (User f : found) {
                uplines.add(f.uid);
            }
        }
        return found;
    }

    /** Invite earnings so far: the user's commission rows (titled 推广提成, as Friend/Money lists them). */
    private double reward(User u) {
        double sum = 0;
        for (Map<String, Object> row : store.ledger) {
            if (row.get("UID").equals(u.uid) && String.valueOf(row.get("Title")).startsWith("推广提成")) {
                sum += Double.parseDouble(String.valueOf(row.get("Money")));
            }
        }
        return Store.round(sum);
    }

    /** Whether the user has withdrawn: a ledger row titled 提现 (User/Withdraw). */
    private boolean withdrew(User u) {
        for (Map<String, Object> row : store.ledger) {
            if (row.get("UID").equals(u.uid) && "提现".equals(row.get("Title"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * type 1 this calendar month, 2 the previous one: users by how many bound their code in it.
     * Signed-in users only: the screen takes every reply's rows as seen by a user with a UID.
     */
    private Object rank(Backend.Request r) throws Backend.Fail {
        JsonObject rank = backend.seed.getAsJsonObject("rank");
        LocalDate begin = LocalDate.now().withDayOfMonth(1).minusMonths(r.intParam("type", 1) == 2 ? 1 : 0);
        LocalDate end = begin.plusMonths(1).minusDays(1);
        long from = begin.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long to = end.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<Integer, Integer> nums = new LinkedHashMap<>();
        for (User f : backend.users.values()) {
            if (f.inviter > 0 && f.inviteTime >= from && f.inviteTime < to) {
                nums.merge(f.inviter, 1, Integer::sum);
            }
        }
        List<Integer> ranked = new ArrayList<>(nums.keySet());
        ranked.sort(Comparator.comparingInt((Integer uid) -> -nums.get(uid)).thenComparingInt(uid -> uid));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int uid : ranked.subList(0, Math.min(ranked.size(), Store.PAGE))) {
            rows.add(ranked(store.user(uid), nums.get(uid)));
        }
        User u = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Remark", rank.get("Remark").getAsString());
        m.put("BeginTime", begin.toString());
        m.put("EndTime", end.toString());
        m.put("RankRate", rank.get("RankRate").getAsInt());
        m.put("RankMoney", rank.get("RankMoney"));
        m.put("RankU", rows);
        m.put("MyInvate", ranked(u, nums.getOrDefault(u.uid, 0)));
        return m;
    }

    private static Map<String, Object> ranked(User u, int nums) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("UID", u.uid);
        m.put("NickName", u.nickName);
        m.put("Header", u.header);
        m.put("Nums", nums);
        return m;
    }
}
