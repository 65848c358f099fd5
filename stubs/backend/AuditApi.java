/*
 * Backend replacement (see Backend.java): sign-ups after the fact — the worker's task list and
 * cancel/give up, the publisher's submission lists and audit (a pass pays the worker's WMoney the
 * reward less the service fee, and the worker's inviter seed.json's share "rate" of that as
 * 推广提成), complaints and defences, badge counts, and the public blacklist (seed.json's "blacks"
 * and the banned accounts).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AuditApi {
    private final Backend backend;
    private final Store store;

    AuditApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register() {
        backend.route("UserTask/Index", this::mine);
        backend.route("UserTask/Cancel", this::cancel);
        backend.route("UserTask/Check", this::check);
        backend.route("UserTask/DetailChecks", this::detailChecks);
        backend.route("UserTask/Task", this::taskSubs);
        backend.route("UserTask/MyNums", r -> {
            Store.Task t = store.myTask(r.user(), r.intParam("tid", 0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("WaitNums", String.valueOf(store.subsOf(t, 3).size()));
            m.put("ReportNums", String.valueOf(store.subsOf(t, 1).size()));
            m.put("PassNums", String.valueOf(store.subsOf(t, 4).size()));
            m.put("UnPassNums", String.valueOf(store.subsOf(t, 5, 7).size()));
            return m;
        });
        // [my sign-ups waiting for me (to submit or resubmit), submissions waiting for my audit]
        backend.route("UserTask/TipNums", r -> {
            User u = Store.viewer(r);
            int todo = 0;
            int audit = 0;
            for (Store.Sub s : u == null ? new ArrayList<Store.Sub>() : store.subs()) {
                Store.Task t = store.tasks.get(s.taskId);
                todo += s.uid == u.uid && (s.status == 1 || s.status == 5) ? 1 : 0;
                audit += t != null && t.uid == u.uid && s.status == 3 ? 1 : 0;
            }
            return new int[]{todo, audit};
        });
        backend.route("Complain/CurComplain", this::complaints);
        backend.route("Complain/SaveComplain", this::complain);
        backend.route("Complain/AnComplain", r -> {
            User u = r.user();
            Store.Complaint c = store.complaints.get(r.intParam("TCID", 0));
            if (c == null || c.cuid != u.uid) {
                throw Backend.fail("举报不存在");
            }
            if (c.status != 1) {
                throw Backend.fail("已辩诉过了");
            }
            c.anReason = r.param("AnReason") == null ? "" : r.param("AnReason");
            c.anImage = r.param("AnImage") == null ? "" : r.param("AnImage");
            c.status = 2;
            return 1;
        });
        // the seed's entries, then accounts the platform has banned (Status 2) or barred from chat (Status 3)
        backend.route("User/Blacks", r -> {
            List<Object> rows = new ArrayList<>();
            backend.seed.getAsJsonArray("blacks").forEach(rows::add);
            for (User u : backend.users.values()) {
                if (u.status == 2 || u.status == 3) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("UID", String.valueOf(u.uid));
                    m.put("Reason", u.statusDesc);
                    m.put("NoralTime", "");
                    m.put("Status", u.status);
                    rows.add(m);
                }
            }
            return Store.paged("Records", Store.page(rows, r.intParam("page", 1)), 0);
        });
    }

    /** type 1 in progress (signed up, timed out, submitted, refused), 2 passed, 3 given up. */
    private Object mine(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        int type = r.intParam("type", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Sub s : store.subs()) {
            Store.Task t = store.tasks.get(s.taskId);
            int tab = s.status == 4 ? 2 : s.status == 7 ? 3 : 1;
            if (s.uid != u.uid || t == null || tab != type) {
                continue;
            }
            User p = store.user(t.uid);
            boolean drawn = false;
            for (Store.Visit v : t.red == null ? new ArrayList<Store.Visit>() : t.red.draws) {
                drawn |= v.uid == u.uid;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TUID", s.id);
            m.put("TaskID", t.id);
            m.put("UID", t.uid);
            m.put("Header", p.header);
            m.put("Viper", p.viper);
            m.put("Title", t.title);
            m.put("Reward", t.reward);
            m.put("Status", s.status);
            m.put("MaxSubTime", Store.time(s.maxSubTime));
            m.put("MaxCheckTime", Store.time(s.maxCheckTime));
            m.put("ChkTime", Store.time(s.chkTime));
            m.put("Reason", s.reason);
            m.put("ReasonImg", s.reasonImg);
            m.put("IsComplain", s.complainUid > 0 ? 1 : 0);
            m.put("ComplainUID", s.complainUid);
            m.put("IsComment", s.grade > 0 ? 1 : 0);
            m.put("TRedID", t.red == null ? 0 : t.red.id);
            m.put("RedStatus", t.red == null ? 0 : drawn ? 2 : t.red.leftNums > 0 ? 1 : 0);
            rows.add(0, m);
        }
        return Store.paged("Tasks", Store.page(rows, r.intParam("page", 1)), 0);
    }

    /** Type 2 cancel a sign-up, 1 delete a timed-out one, 3 give up a refused one (its complaint goes to the publisher). */
    private Object cancel(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        store.subs();
        Store.Sub s = store.subs.get(r.intParam("TUID", 0));
        if (s == null || s.uid != u.uid) {
            throw Backend.fail("记录不存在");
        }
        Store.Task t = store.tasks.get(s.taskId);
        int type = r.intParam("Type", 0);
        if (type == 2 && s.status == 1) {
            store.subs.remove(s.id);
            if (t != null && !t.ended) {
                t.leftNums++;
            }
        } else if (type == 1 && s.status == 2) {
            store.subs.remove(s.id);
        } else if (type == 3 && s.status == 5) {
            s.status = 7;
            if (t != null && !t.ended) {
                t.leftNums++;
            }
            settle(s, 5);
        } else {
            throw Backend.fail("当前状态不能操作");
        }
        return 1;
    }

    /** Open complaints on the sign-up end with this status (4 worker won, 5 publisher won). */
    private void settle(Store.Sub s, int status) {
        for (Store.Complaint c : store.complaints.values()) {
            if (c.subId == s.id && (c.status == 1 || c.status == 2)) {
                c.status = status;
            }
        }
    }

    /** The publisher's audit: Status 1 pass (also a re-pass of a refused one), 2 refuse with Reason. */
    private Object check(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        store.subs();
        Store.Sub s = store.subs.get(r.intParam("TUID", 0));
        if (s == null) {
            throw Backend.fail("记录不存在");
        }
        Store.Task t = store.myTask(u, s.taskId);
        int status = r.intParam("Status", 0);
        if (status == 1 && (s.status == 3 || s.status == 5)) {
            s.status = 4;
            s.reason = "";
            s.reasonImg = "";
            t.checkNums++;
            t.escrow = Store.round(t.escrow - t.reward);
            User worker = store.user(s.uid);
            double income = t.reward * (1 - t.rate);
            store.earn(worker, income, "任务收入：" + t.title);
            if (worker.inviter > 0) {
                double rate = backend.seed.getAsJsonObject("share").get("rate").getAsDouble();
                store.earn(store.user(worker.inviter), income * rate, "推广提成：好友" + worker.uid + "完成任务");
            }
            settle(s, 4);
        } else if (status == 2 && s.status == 3) {
            String reason = r.param("Reason");
            if (reason == null || reason.trim().isEmpty()) {
                throw Backend.fail("请填写不通过的原因");
            }
            s.status = 5;
            s.reason = reason;
            s.reasonImg = r.param("ReasonImg") == null ? "" : r.param("ReasonImg");
        } else {
            throw Backend.fail("当前状态不能审核");
        }
        s.chkTime = Store.now();
        return 1;
    }

    private Object detailChecks(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        store.subs();
        Store.Sub s = store.subs.get(r.intParam("tuid", 0));
        Store.Task t = s == null ? null : store.tasks.get(s.taskId);
        if (t == null || t.uid != u.uid && s.uid != u.uid) {
            throw Backend.fail("记录不存在");
        }
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Store.Step step : t.steps) {
            if ("collectPic".equals(step.sType) || "collectInfo".equals(step.sType)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("SType", step.sType);
                m.put("Title", step.title);
                m.put("Content", s.answers.getOrDefault(step.id, ""));
                steps.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TaskID", t.id);
        m.put("Title", t.title);
        m.put("Reward", String.valueOf(t.reward));
        m.put("UID", s.uid);
        m.put("Header", store.user(s.uid).header);
        m.put("Status", s.status);
        m.put("FirstTime", Store.time(s.reportTime));
        m.put("ReportTime", Store.time(s.reportTime));
        m.put("SubmitTime", Store.time(s.submitTime));
        m.put("Steps", steps);
        return m;
    }

    /** The publisher's record of one task: type 1 to audit, 2 signed up, 3 passed, 4 refused or given up. */
    private Object taskSubs(Backend.Request r) throws Backend.Fail {
        Store.Task t = store.myTask(r.user(), r.intParam("taskid", 0));
        int type = r.intParam("type", 1);
        int[] statuses = type == 1 ? new int[]{3} : type == 2 ? new int[]{1} : type == 3 ? new int[]{4} : new int[]{5, 7};
        List<Store.Sub> all = store.subsOf(t, statuses);
        List<Map<String, Object>> rows = new ArrayList<>();
        int row = 0;
        for (Store.Sub s : all) {
            row++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("RowID", row);
            m.put("TUID", s.id);
            m.put("TaskID", t.id);
            m.put("UID", s.uid);
            m.put("Header", store.user(s.uid).header);
            m.put("Status", s.status);
            m.put("MaxCheckTime", Store.time(s.maxCheckTime));
            // a signed-up row reads 将在{ChkTime}小时内提交: the hours left to its submit deadline, rounded up
            long hoursLeft = (s.maxSubTime - Store.now() + 3599999) / 3600000;
            m.put("ChkTime", s.status == 1 ? String.valueOf(hoursLeft) : Store.time(s.chkTime));
            m.put("IsComplain", s.complainUid > 0 ? 1 : 0);
            m.put("ComplainUID", s.complainUid);
            m.put("Reason", s.reason);
            rows.add(m);
        }
        List<Map<String, Object>> page = Store.page(rows, r.intParam("page", 1));
        return Store.paged("Tasks", page, page.isEmpty() ? 0 : (Integer) page.get(page.size() - 1).get("TUID"));
    }

    /** type 1 complaints I made, 2 complaints against me. UID is the worker of the sign-up. */
    private Object complaints(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        int type = r.intParam("type", 2);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Complaint c : store.complaints.values()) {
            Store.Sub s = store.subs.get(c.subId);
            Store.Task t = s == null ? null : store.tasks.get(s.taskId);
            if (t == null || (type == 1 ? c.uid : c.cuid) != u.uid) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TCID", c.id);
            m.put("TUID", s.id);
            m.put("TaskID", t.id);
            m.put("UID", s.uid);
            m.put("Header", store.user(type == 1 ? c.cuid : c.uid).header);
            m.put("Title", t.title);
            m.put("CType", c.cType);
            m.put("Status", c.status);
            m.put("Reason", c.reason);
            m.put("CImage", c.cImage);
            m.put("AnReason", c.anReason);
            m.put("AnImage", c.anImage);
            m.put("OptTime", Store.time(c.optTime));
            rows.add(0, m);
        }
        return rows;
    }

    /** CType 1 the publisher against the worker, 2 the worker against the publisher (CUID the accused). */
    private Object complain(Backend.Request r) throws Backend.Fail {
        User u = r.user();
        store.subs();
        Store.Sub s = store.subs.get(r.intParam("TUID", 0));
        Store.Task t = s == null ? null : store.tasks.get(s.taskId);
        int cuid = r.intParam("CUID", 0);
        if (t == null || !(u.uid == t.uid && cuid == s.uid || u.uid == s.uid && cuid == t.uid)) {
            throw Backend.fail("记录不存在");
        }
        if (r.param("CImage") == null || r.param("CImage").isEmpty()) {
            throw Backend.fail("请上传举报截图");
        }
        if (s.complainUid > 0) {
            throw Backend.fail("已经举报过了");
        }
        Store.Complaint c = new Store.Complaint();
        c.id = backend.nextId();
        c.subId = s.id;
        c.uid = u.uid;
        c.cuid = cuid;
        c.cType = u.uid == t.uid ? 1 : 2;
        c.reason = r.param("Reason") == null ? "" : r.param("Reason");
        c.cImage = r.param("CImage");
        c.optTime = Store.now();
        store.complaints.put(c.id, c);
        s.complainUid = u.uid;
        return 1;
    }
}
