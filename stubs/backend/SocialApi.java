/*
 * Backend replacement (see Backend.java): chat between users — conversations with unread counts
 * (User.newsNum feeds the app's badge), messages in the order sent, blocks — follows and shop
 * pages, the discover feed, and the workers' ratings of publishers.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SocialApi {
    private final Backend backend;
    private final Store store;

    SocialApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register() {
        backend.route("Msg/Index", this::conversations);
        backend.route("Msg/Details", this::thread);
        backend.route("Msg/Send", this::send);
        backend.route("Msg/SaveBlack", r -> {
            User u = r.user();
            User other = other(u, r.intParam("ToUID", 0), "不能拉黑自己");
            if (r.intParam("Status", 1) == 2) {
                u.blocks.remove(other.uid);
            } else {
                u.blocks.add(other.uid);
            }
            return 1;
        });
        // the app casts Data to a String
        backend.route("app/chattip", r -> backend.seed.get("chatTip").getAsString());
        // uid is the shop's owner (it overwrites the viewer's uid); a shop page shows to guests too
        backend.route("Focus/Index", r -> {
            List<Store.Task> p = Store.page(openTasks(r.intParam("uid", 0)), r.intParam("page", 1));
            return Store.paged("Tasks", store.items(p), p.isEmpty() ? 0 : p.get(p.size() - 1).id);
        });
        backend.route("Focus/Infos", this::focusInfo);
        backend.route("Focus/Save", r -> {
            User u = r.user();
            User other = other(u, r.intParam("FocusUID", 0), "不能关注自己");
            if (r.intParam("Status", 1) == 2) {
                u.follows.remove(other.uid);
            } else {
                u.follows.add(other.uid);
            }
            return 1;
        });
        backend.route("Focus/MyFocus", this::myFocus);
        backend.route("Focus/TIndex", r -> {
            JsonObject banner = backend.seed.getAsJsonObject("discover").deepCopy();
            banner.addProperty("Img", store.image(banner.get("Img").getAsString()));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Banner", banner);
            m.put("Tasks", store.items(Store.page(openTasks(0), r.intParam("page", 1))));
            return m;
        });
        backend.route("Comment/CurComment", r -> {
            User u = r.user();
            Store.Sub s = sub(r.intParam("tuid", 0));
            Store.Task t = s == null ? null : store.tasks.get(s.taskId);
            if (s == null || s.uid != u.uid && (t == null || t.uid != u.uid)) {
                throw Backend.fail("记录不存在");
            }
            if (s.grade == 0) {
                throw Backend.fail("暂无评价");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Content", s.comment);
            m.put("Grade", s.grade);
            return m;
        });
        backend.route("Comment/SaveComment", this::saveComment);
    }

    /** Another existing account than the caller's. */
    private User other(User u, int uid, String self) throws Backend.Fail {
        User other = backend.users.get(uid);
        if (other == null) {
            throw Backend.fail("用户不存在");
        }
        if (other.uid == u.uid) {
            throw Backend.fail(self);
        }
        return other;
    }

    private Store.Sub sub(int id) {
        store.subs();
        return store.subs.get(id);
    }

    // ---- messages ----

    /** Counts the user's unread messages into the badge. */
    private void countUnread(User u) {
        int n = 0;
        for (Store.Message m : store.messages) {
            if (m.toId == u.uid && !m.read) {
                n++;
            }
        }
        u.newsNum = n;
    }

    /** One row per person the caller has talked with: the latest message, newest conversation first. */
    private Object conversations(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        Map<Integer, Store.Message> latest = new LinkedHashMap<>();
        Set<Integer> unread = new HashSet<>();
        for (Store.Message m : store.messages) {
            if (m.fromId == u.uid || m.toId == u.uid) {
                int peer = m.fromId == u.uid ? m.toId : m.fromId;
                latest.put(peer, m);
                if (m.toId == u.uid && !m.read) {
                    unread.add(peer);
                }
            }
        }
        List<Store.Message> last = new ArrayList<>(latest.values());
        last.sort(Comparator.comparingInt((Store.Message m) -> m.id).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Message m : Store.page(last, r.intParam("page", 1))) {
            int peer = m.fromId == u.uid ? m.toId : m.fromId;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UID", peer);
            row.put("Header", store.user(peer).header);
            row.put("MID", m.id);
            row.put("Content", m.msgType == 2 ? "[图片]" : m.content);
            row.put("OptTime", Store.time(m.time));
            row.put("IsRead", unread.contains(peer) ? 0 : 1);
            // 2 would mark a system message
            row.put("MsgType", 1);
            rows.add(row);
        }
        return Store.paged("Msgs", rows, rows.isEmpty() ? 0 : (int) rows.get(rows.size() - 1).get("MID"));
    }

    /**
     * A conversation in the order sent: lastid 0 gives its latest page, a message id the ones sent
     * after it. Opening it reads what the other side sent.
     */
    private Object thread(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        int peer = r.intParam("toid", 0);
        int lastId = r.intParam("lastid", 0);
        List<Store.Message> all = new ArrayList<>();
        List<Store.Message> after = new ArrayList<>();
        for (Store.Message m : store.messages) {
            if (m.fromId == u.uid && m.toId == peer || m.fromId == peer && m.toId == u.uid) {
                all.add(m);
                if (m.id > lastId) {
                    after.add(m);
                }
                if (m.toId == u.uid) {
                    m.read = true;
                }
            }
        }
        countUnread(u);
        List<Store.Message> page = lastId <= 0
                ? all.subList(Math.max(all.size() - Store.PAGE, 0), all.size())
                : after.subList(0, Math.min(after.size(), Store.PAGE));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Message m : page) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("MID", m.id);
            row.put("FromID", m.fromId);
            row.put("ToID", m.toId);
            row.put("Header", store.user(m.fromId).header);
            row.put("Content", m.content);
            row.put("MsgType", m.msgType);
            row.put("OptTime", Store.time(m.time));
            rows.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("IsBlack", u.blocks.contains(peer) ? 1 : 0);
        out.put("HasMore", lastId <= 0 && all.size() > Store.PAGE);
        out.put("Record", rows);
        return out;
    }

    /** Sends a text (MsgType 1) or an uploaded image (2); the reply is the new message id. */
    private Object send(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        User to = other(u, r.intParam("ToID", 0), "不能给自己发消息");
        if (u.status == 3) {
            throw Backend.fail(u.statusDesc.isEmpty() ? "您已被禁止聊天" : u.statusDesc);
        }
        if (to.blocks.contains(u.uid)) {
            throw Backend.fail("对方已将您拉黑，无法发送消息");
        }
        String content = r.param("Content");
        int type = r.intParam("MsgType", 1);
        if (content == null || content.trim().isEmpty()) {
            throw Backend.fail("请输入发送内容!");
        }
        if (type != 1 && type != 2) {
            throw Backend.fail("消息类型错误");
        }
        Store.Message m = new Store.Message();
        m.id = backend.nextId();
        m.fromId = u.uid;
        m.toId = to.uid;
        m.msgType = type;
        m.content = type == 2 ? store.image(content) : content;
        m.time = Store.now();
        store.messages.add(m);
        countUnread(to);
        return m.id;
    }

    // ---- follows and shops ----

    /** A user's open reward tasks (everyone's for 0), latest refreshed first. */
    private List<Store.Task> openTasks(int uid) {
        store.runPlans();
        List<Store.Task> list = new ArrayList<>();
        for (Store.Task t : store.tasks.values()) {
            if ((uid == 0 || t.uid == uid) && t.taskType == 1 && Store.open(t)) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparingLong((Store.Task t) -> t.refreshTime).reversed());
        return list;
    }

    /** A shop's header: grade, counts, and whether the viewer (by token; guests too) follows it. */
    private Object focusInfo(Backend.Request r) throws Backend.Fail {
        User viewer = Store.viewer(r);
        User shop = backend.users.get(r.intParam("focusid", 0));
        if (shop == null) {
            throw Backend.fail("用户不存在");
        }
        Map<String, Object> info = shop.info();
        int taskNums = 0;
        for (Store.Task t : store.tasks.values()) {
            taskNums += t.uid == shop.uid ? 1 : 0;
        }
        int complained = 0;
        for (Store.Complaint c : store.complaints.values()) {
            complained += c.cuid == shop.uid ? 1 : 0;
        }
        int deals = 0;
        int taken = 0;
        int rated = 0;
        int good = 0;
        for (Store.Sub s : store.subs()) {
            Store.Task t = store.tasks.get(s.taskId);
            taken += s.uid == shop.uid ? 1 : 0;
            if (t != null && t.uid == shop.uid) {
                deals += s.status == 4 ? 1 : 0;
                rated += s.grade > 0 ? 1 : 0;
                good += s.grade == 1 ? 1 : 0;
            }
        }
        int fans = 0;
        for (User f : backend.users.values()) {
            fans += f.follows.contains(shop.uid) ? 1 : 0;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("UID", shop.uid);
        m.put("Header", shop.header);
        m.put("Viper", shop.viper);
        m.put("Credit", shop.credit);
        m.put("CreditNext", info.get("CreditNext"));
        m.put("GradeName", info.get("GradeName"));
        m.put("IsFocus", viewer != null && viewer.follows.contains(shop.uid));
        m.put("VerifyStatus", shop.verifyStatus);
        m.put("TaskNums", taskNums);
        m.put("TSNums", complained);
        m.put("CJNums", deals);
        m.put("JDNums", taken);
        m.put("FansNums", fans);
        m.put("FocusNums", shop.follows.size());
        // good ratings over all ratings of the shop's tasks; a shop nobody rated yet has none bad
        m.put("CommentRate", (rated == 0 ? 100 : Math.round(good * 100f / rated)) + "%");
        return m;
    }

    /** The shops the caller follows, latest followed first, each with its open tasks. */
    private Object myFocus(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        List<Integer> ids = new ArrayList<>(u.follows);
        Collections.reverse(ids);
        List<Integer> p = Store.page(ids, r.intParam("page", 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : p) {
            User shop = store.user(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("UID", shop.uid);
            m.put("NickName", shop.nickName);
            m.put("Header", shop.header);
            m.put("Viper", shop.viper);
            m.put("IsFocus", 1);
            m.put("FocusTs", store.items(openTasks(shop.uid)));
            rows.add(m);
        }
        return Store.paged("Tops", rows, p.isEmpty() ? 0 : p.get(p.size() - 1));
    }

    // ---- ratings ----

    /** The worker rates the publisher once, after the sign-up passed (4) or its audit expired (6). */
    private Object saveComment(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        Store.Sub s = sub(r.intParam("TUID", 0));
        if (s == null || s.uid != u.uid) {
            throw Backend.fail("记录不存在");
        }
        if (s.status != 4 && s.status != 6) {
            throw Backend.fail("任务审核通过后才能评价");
        }
        if (s.grade > 0) {
            throw Backend.fail("您已评价过了");
        }
        int grade = r.intParam("Grade", 0);
        if (grade < 1 || grade > 3) {
            throw Backend.fail("请选择评价");
        }
        s.grade = grade;
        s.comment = r.param("Content") == null ? "" : r.param("Content");
        return 1;
    }
}
