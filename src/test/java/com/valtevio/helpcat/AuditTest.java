/*
 * Drives the audit screens end to end under Robolectric, against the Backend that Backstage
 * supplies. Each test writes tasks, submissions and complaints straight into backend.store, logs a
 * user in, opens activities and clicks through them, then checks both the screens and the store
 * objects they changed. Started activities are only recorded, so a test takes the intent with
 * getNextStartedActivity and opens it itself through open(), which keeps every controller for
 * teardown. Uploaded images land in backend.objects under "/slbimg/" keys.
 */
package com.valtevio.helpcat;

import static com.valtevio.helpcat.Backstage.account;
import static com.valtevio.helpcat.Backstage.await;
import static com.valtevio.helpcat.Backstage.click;
import static com.valtevio.helpcat.Backstage.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.activity.DarkRoomActivity;
import com.valtevio.helpcat.activity.MsgInfoActivity;
import com.valtevio.helpcat.activity.TaskAuditActivity;
import com.valtevio.helpcat.activity.TaskAuditLogActivity;
import com.valtevio.helpcat.activity.TaskMineActivity;
import com.valtevio.helpcat.activity.TaskPostReportActivity;
import com.valtevio.helpcat.activity.TaskReportActivity;
import com.valtevio.helpcat.bean.DarkRoomBean;
import com.valtevio.helpcat.utils.AppConstants;

import backend.Backend;
import backend.Store;
import backend.User;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Audit of submissions, re-approval, complaints and appeals, the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {
    /**
     * Set once for the whole class and shared by every test; tests change its store directly.
     */
    private static Backend backend;

    @BeforeClass
    public static void server() throws Exception {
        backend = Backstage.backend();
    }

    /** The screens a test opened, closed after it so no late image load reaches a later test. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void settle() throws InterruptedException {
        Backstage.settle();
    }

    @Before
    public void freshStart() throws Exception {
        Backstage.freshStart();
    }

    @After
    public void closeScreens() {
        // Goes in reverse, so the screen opened last is torn down first, as on a back stack.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through creation to resumed before the test touches its
        // views; the intent may be null for screens that need no extras.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** A reward task of the publisher asking for a text and a screenshot. */
    private static Store.Task task(User publisher, double reward) {
        Store.Task t = new Store.Task();
        t.id = backend.nextId();
        t.uid = publisher.uid;
        t.title = "task" + t.id;
        t.reward = reward;
        t.nums = 5;
        t.leftNums = 5;
        // Equals reward times nums, e.g. 2.5 × 5 = 12.5.
        t.escrow = reward * 5;
        // Step order matters: submission() puts the text under steps.get(0) and the image key
        // under steps.get(1).
        step(t, "collectInfo", "填写昵称");
        step(t, "collectPic", "上传截图");
        backend.store.tasks.put(t.id, t);
        return t;
    }

    private static void step(Store.Task t, String type, String title) {
        Store.Step s = new Store.Step();
        s.id = backend.nextId();
        s.sType = type;
        s.title = title;
        t.steps.add(s);
    }

    /** The worker's submitted proof: a text and an uploaded image (its object key). */
    private static Store.Sub submission(Store.Task t, User worker, String text) throws Exception {
        // One key per worker, so two workers' screenshots never overwrite each other in
        // backend.objects.
        String key = "task/shot/" + worker.uid + ".png";
        try (InputStream in = Backend.class.getResourceAsStream("placeholder.png")) {
            backend.objects.put("/slbimg/" + key, in.readAllBytes());
        }
        Store.Sub s = new Store.Sub();
        s.id = backend.nextId();
        s.taskId = t.id;
        s.uid = worker.uid;
        // A submission at status 3 is what the audit list counts as waiting; the first test shows
        // a status 1 submission staying out of that tab.
        s.status = 3;
        // Reported a minute ago with an hour to submit, submitted now, with an hour left for the
        // check.
        s.reportTime = System.currentTimeMillis() - 60000;
        s.maxSubTime = s.reportTime + 3600000;
        s.submitTime = System.currentTimeMillis();
        s.maxCheckTime = s.submitTime + 3600000;
        s.answers.put(t.steps.get(0).id, text);
        s.answers.put(t.steps.get(1).id, key);
        backend.store.subs.put(s.id, s);
        return s;
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
    }

    /** The items of the screen's list. */
    private static int count(Activity activity) {
        // Counts only the data items, never the header or footer rows.
        return adapter(activity).getData().size();
    }

    /** The row of the i-th list item, scrolled into view; null while it isn't bound yet. */
    private static View row(Activity activity, int i) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // a header row (the adapter's type 0x111) comes first
        int position = (adapter(activity).getItemViewType(0) == 0x111 ? 1 : 0) + i;
        list.scrollToPosition(position);
        // Running the main looper lets the RecyclerView lay out and bind after the scroll; until
        // it does, no holder exists for the position.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of a view under root; "" while the row holding it isn't bound yet. */
    private static String text(View root, int id) {
        TextView view = root == null ? null : root.findViewById(id);
        // Returns "" instead of throwing, so a condition passed to await can be checked before the
        // row exists.
        return view == null ? "" : view.getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String tab(TaskAuditLogActivity log, int i) {
        TabLayout tabs = log.findViewById(R.id.tabMain);
        return String.valueOf(tabs.getTabAt(i).getText());
    }

    private TaskAuditLogActivity auditLog(Store.Task t) {
        // The audit log learns its task from the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskAuditLogActivity.class).putExtra("id", t.id);
        return open(TaskAuditLogActivity.class, intent);
    }

    @Test
    public void publisherSeesTheSubmissionAndApprovesIt() throws Exception {
        User publisher = account();
        User worker = account();
        Store.Task t = task(publisher, 2.5);
        Store.Sub s = submission(t, worker, "小明");
        // A second worker's submission at status 1 must not appear in the waiting tab; it turns up
        // in tab 1 further on.
        submission(t, account(), "小红").status = 1;
        User inviter = account();
        // Makes the inviter eligible for the commission checked after approval.
        worker.inviter = inviter.uid;
        logIn(publisher);
        // the app starts on its home screen, which learns where images are served from
        open(MainActivity.class, null);
        // The screenshot check below depends on image URLs pointing at the prefix under which
        // submission() stored the image.
        await(() -> AppConstants.CDN_BASE_URL.endsWith("/slbimg/"));
        TaskAuditLogActivity log = auditLog(t);
        // Exactly one row: the status 1 submission is left out, and the tab label carries the
        // count.
        await(() -> count(log) == 1 && tab(log, 0).equals("待审核 1"));
        View row = row(log, 0);
        assertEquals("提交用户：UID  " + worker.uid, text(row, R.id.username));
        assertEquals("等待审核", text(row, R.id.auditStatus));
        click(row.findViewById(R.id.tv_contact));
        Intent chat = shadowOf(log).getNextStartedActivity();
        assertEquals(MsgInfoActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen is opened with the worker's UID as a string extra.
        assertEquals("" + worker.uid, chat.getStringExtra("id"));

        click(row);
        Intent next = shadowOf(log).getNextStartedActivity();
        assertEquals(TaskAuditActivity.class.getName(), next.getComponent().getClassName());
        TaskAuditActivity audit = open(TaskAuditActivity.class, next);
        // One list item per task step: the text answer, then the image.
        await(() -> count(audit) == 2);
        assertEquals("[" + t.id + "]" + t.title, text(audit, R.id.taskTitle));
        assertEquals("小明", text(row(audit, 0), R.id.collectInfo));
        ImageView shot = row(audit, 1).findViewById(R.id.setPic);
        await(() -> shot.getDrawable() instanceof BitmapDrawable);

        click(audit.findViewById(R.id.auditYes));
        Dialog pass = ShadowDialog.getLatestDialog();
        // The reward 2.5 is shown with two decimals in the approval dialog.
        assertEquals("发放赏金：2.50元", text(pass.findViewById(R.id.auditTips)));
        click(pass.findViewById(R.id.positiveButton));
        await(audit::isFinishing);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, s.status);
        assertEquals(2.5, worker.wMoney, 0.001);
        // 0.25 on a 2.50 reward, while the worker gets the full 2.50.
        assertEquals("the inviter's 推广提成", 0.25, inviter.wMoney, 0.001);

        // Hands RESULT_OK to the log as if the audit screen had returned, which makes the log
        // reload its tab counts.
        shadowOf(log).receiveResult(next, Activity.RESULT_OK, null);
        await(() -> tab(log, 2).equals("已通过 1") && tab(log, 0).equals("待审核 0"));
        ((TabLayout) log.findViewById(R.id.tabMain)).getTabAt(2).select();
        await(() -> count(log) == 1 && text(row(log, 0), R.id.auditStatus).equals("审核通过"));
        ((TabLayout) log.findViewById(R.id.tabMain)).getTabAt(1).select();
        // Tab 1 holds the status 1 submission; it was reported a minute ago with a one-hour
        // deadline, so about 59 minutes are left.
        await(() -> count(log) == 1 && text(row(log, 0), R.id.auditTime).equals("将在1小时内提交"));
    }

    @Test
    public void rejectNeedsAReasonAndTheWorkerSeesIt() throws Exception {
        User publisher = account();
        User first = account();
        User second = account();
        Store.Task t = task(publisher, 1);
        Store.Sub a = submission(t, first, "甲");
        Store.Sub b = submission(t, second, "乙");
        logIn(publisher);
        TaskAuditLogActivity log = auditLog(t);
        await(() -> count(log) == 2);
        click(row(log, 0));
        Intent opened = shadowOf(log).getNextStartedActivity();
        TaskAuditActivity audit = open(TaskAuditActivity.class, opened);
        await(() -> count(audit) == 2);
        click(audit.findViewById(R.id.auditYes));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        await(audit::isFinishing);
        // After approval, the audit screen opens the next submission of the list by itself, as
        // checked below.
        assertEquals(4, a.status);

        // on to the next submission of the list
        Intent following = shadowOf(audit).getNextStartedActivity();
        assertEquals(b.id, following.getIntExtra("id", 0));
        // The extras give the submission's id and its index in the list, here 1.
        assertEquals(1, following.getIntExtra("position", 0));
        TaskAuditActivity next = open(TaskAuditActivity.class, following);
        await(() -> text(next, R.id.username).equals("提交用户:UID" + second.uid));
        click(next.findViewById(R.id.auditNo));
        Dialog reject = ShadowDialog.getLatestDialog();
        EditText reason = reject.findViewById(R.id.auditReason);
        click(reject.findViewById(R.id.positiveButton));
        // An empty reason is refused on the field itself: the dialog stays open and the status
        // stays 3.
        assertEquals("失败理由不能为空", String.valueOf(reason.getError()));
        assertTrue(reject.isShowing());
        assertEquals(3, b.status);

        // a photo from the gallery goes up to storage before the reason is sent
        click(reject.findViewById(R.id.selectImage));
        pickPhoto(next);
        reason.setText("截图不对");
        click(reject.findViewById(R.id.positiveButton));
        await(next::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, b.status);
        assertEquals("截图不对", b.reason);
        // The rejection image was uploaded, and its key saved as reasonImg.
        assertTrue(backend.objects.containsKey("/slbimg/" + b.reasonImg));
        ((TabLayout) log.findViewById(R.id.tabMain)).getTabAt(3).select();
        // Tab 3 lists the rejected submission.
        await(() -> tab(log, 3).equals("未通过 1") && count(log) == 1);
        assertEquals("提交用户：UID  " + second.uid, text(row(log, 0), R.id.username));

        logIn(second);
        TaskMineActivity mine = open(TaskMineActivity.class, null);
        await(() -> count(mine) == 1);
        assertEquals("截图不对", text(row(mine, 0), R.id.taskReason));
        // The worker's own task list shows the publisher's reason and the failed state.
        assertEquals("未通过", text(row(mine, 0), R.id.alreadyGet));
    }

    @Test
    public void pagingThroughTheSubmissions() throws Exception {
        User publisher = account();
        Store.Task t = task(publisher, 1);
        submission(t, account(), "一");
        Store.Sub second = submission(t, account(), "二");
        logIn(publisher);
        TaskAuditLogActivity log = auditLog(t);
        await(() -> count(log) == 2);
        click(row(log, 0));
        TaskAuditActivity first = open(TaskAuditActivity.class, shadowOf(log).getNextStartedActivity());
        assertEquals(View.VISIBLE, first.findViewById(R.id.leftAndRight).getVisibility());
        click(first.findViewById(R.id.toLeft));
        // At index 0, toLeft only shows a toast and starts nothing.
        assertEquals("已到第一条", ShadowToast.getTextOfLatestToast());
        click(first.findViewById(R.id.toRight));
        Intent right = shadowOf(first).getNextStartedActivity();
        assertEquals(second.id, right.getIntExtra("id", 0));
        // Moving right starts the next submission and finishes the current screen.
        assertTrue(first.isFinishing());

        TaskAuditActivity last = open(TaskAuditActivity.class, right);
        await(() -> count(last) == 2 && text(row(last, 0), R.id.collectInfo).equals("二"));
        click(last.findViewById(R.id.toRight));
        assertEquals("已到最后一条", ShadowToast.getTextOfLatestToast());
        click(last.findViewById(R.id.toLeft));
        // The toRight tap before it started nothing, so the next recorded intent is the toLeft
        // one, back to index 0.
        assertEquals(0, shadowOf(last).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void reApproveFromTheRecord() throws Exception {
        User publisher = account();
        User worker = account();
        Store.Task t = task(publisher, 3);
        t.rate = 0.1;
        Store.Sub s = submission(t, worker, "丙");
        // A rejected submission with a reason, as a refused audit leaves it.
        s.status = 5;
        s.reason = "看不清";
        logIn(publisher);
        TaskAuditLogActivity log = auditLog(t);
        await(() -> tab(log, 3).equals("未通过 1"));
        ((TabLayout) log.findViewById(R.id.tabMain)).getTabAt(3).select();
        await(() -> count(log) == 1);
        assertEquals("失败进行", text(row(log, 0), R.id.auditStatus));
        click(row(log, 0).findViewById(R.id.taskAudit));
        confirm("确认重审通过?");
        await(() -> "审核成功".equals(ShadowToast.getTextOfLatestToast()));
        // Re-approval sets status 4 and pays 3 × (1 − 0.1) = 2.7.
        assertEquals(4, s.status);
        // the worker nets the reward less the task's service fee, as the publish form shows it
        assertEquals(2.7, worker.wMoney, 0.001);

        // a second tap on the stale row: the server refuses, nothing is paid twice
        click(row(log, 0).findViewById(R.id.taskAudit));
        confirm("确认重审通过?");
        await(() -> "当前状态不能审核".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is unchanged after the refusal.
        assertEquals(2.7, worker.wMoney, 0.001);
    }

    @Test
    public void complaintWithPhotoIsListedForBothSidesAndAppealed() throws Exception {
        User publisher = account();
        User worker = account();
        Store.Task t = task(publisher, 1);
        Store.Sub s = submission(t, worker, "丁");
        s.status = 5;
        s.reason = "作假";
        logIn(publisher);
        TaskAuditLogActivity log = auditLog(t);
        ((TabLayout) log.findViewById(R.id.tabMain)).getTabAt(3).select();
        await(() -> count(log) == 1);
        // A rejected row offers a complaint before one is filed.
        assertEquals("举报维权", text(row(log, 0), R.id.taskReport));
        click(row(log, 0).findViewById(R.id.taskReport));
        // null skips the check of the dialog's message.
        confirm(null);
        Intent form = shadowOf(log).getNextStartedActivity();
        assertEquals(TaskPostReportActivity.class.getName(), form.getComponent().getClassName());
        TaskPostReportActivity report = open(TaskPostReportActivity.class, form);
        click(report.findViewById(R.id.positiveButton));
        // The form checks the reason first, then the image; each missing one gives its own toast.
        assertEquals("请填写举报原因!", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.reportContent)).setText("提交的是别人的截图");
        click(report.findViewById(R.id.positiveButton));
        assertEquals("请上传图片证明!", ShadowToast.getTextOfLatestToast());
        click(report.findViewById(R.id.selectImage));
        pickPhoto(report);
        click(report.findViewById(R.id.positiveButton));
        await(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        Store.Complaint c = complaintOn(s);
        assertEquals(worker.uid, c.cuid);
        // The complaint targets the worker through cuid.
        assertEquals(1, c.cType);
        assertEquals("提交的是别人的截图", c.reason);
        assertTrue(backend.objects.containsKey("/slbimg/" + c.cImage));

        shadowOf(log).receiveResult(form, Activity.RESULT_OK, null);
        // Once the result arrives, the same row's button switches to viewing the complaint, and
        // its status text changes.
        await(() -> text(row(log, 0), R.id.taskReport).equals("查看举报"));
        assertEquals("举报进行中", text(row(log, 0), R.id.auditStatus));

        // the publisher's "filed by me" tab and the worker's "against me" tab list it
        click(row(log, 0).findViewById(R.id.taskReport));
        Intent list = shadowOf(log).getNextStartedActivity();
        assertEquals(TaskReportActivity.class.getName(), list.getComponent().getClassName());
        TaskReportActivity mine = open(TaskReportActivity.class, list);
        // Selects the tab of complaints filed by the logged-in user.
        click(mine.findViewById(R.id.tabReporter));
        await(() -> count(mine) == 1);
        assertEquals("举报内容:提交的是别人的截图", text(row(mine, 0), R.id.reportContent));
        assertEquals("等待辩诉", text(row(mine, 0), R.id.auditService));
        logIn(worker);
        // Opened with no extras, the screen lists the complaints made against the logged-in user.
        TaskReportActivity against = open(TaskReportActivity.class, null);
        await(() -> count(against) == 1);
        View row = row(against, 0);
        assertEquals("举报内容:提交的是别人的截图", text(row, R.id.reportContent));
        assertEquals("放弃任务", text(row, R.id.taskAudit));

        // the worker's appeal, with its own evidence
        click(row.findViewById(R.id.taskPlea));
        Intent plea = shadowOf(against).getNextStartedActivity();
        // The appeal form is opened for this complaint's id.
        assertEquals(c.id, plea.getIntExtra("id", 0));
        TaskPostReportActivity appeal = open(TaskPostReportActivity.class, plea);
        ((EditText) appeal.findViewById(R.id.reportContent)).setText("截图是我自己的");
        click(appeal.findViewById(R.id.selectImage));
        pickPhoto(appeal);
        click(appeal.findViewById(R.id.positiveButton));
        await(appeal::isFinishing);
        assertEquals("辩诉提交成功!", ShadowToast.getTextOfLatestToast());
        // The appeal moves the complaint to status 2 and stores its text and uploaded image.
        assertEquals(2, c.status);
        assertEquals("截图是我自己的", c.anReason);
        assertTrue(backend.objects.containsKey("/slbimg/" + c.anImage));
        // No result reaches this list from the appeal screen, so it is reloaded here before the
        // row is checked.
        against.refresh();
        await(() -> text(row(against, 0), R.id.auditService).equals("等待评判"));
        assertEquals("辩诉内容：截图是我自己的", text(row(against, 0), R.id.pleaContent));
    }

    @Test
    public void disputeEndsByReApprovalOrByGivingUp() throws Exception {
        User publisher = account();
        User kept = account();
        User quits = account();
        Store.Task t = task(publisher, 2);
        Store.Sub passed = disputed(t, kept);
        Store.Sub dropped = disputed(t, quits);
        logIn(publisher);
        TaskReportActivity filed = open(TaskReportActivity.class, null);
        click(filed.findViewById(R.id.tabReporter));
        await(() -> count(filed) == 2);
        View row = row(filed, 1);
        // Row 1 is expected to be the complaint against kept.
        assertEquals("举报用户：UID " + kept.uid, text(row, R.id.username));
        assertEquals("重审通过", text(row, R.id.taskAudit));
        click(row.findViewById(R.id.taskAudit));
        confirm("确认重审通过?");
        await(() -> "审核成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, passed.status);
        assertEquals(2, kept.wMoney, 0.001);
        // Re-approval also closes the complaint at status 4 and pays the full reward of 2.
        assertEquals(4, complaintOn(passed).status);
        await(() -> text(row(filed, 1), R.id.auditService).equals("会员胜诉"));

        logIn(quits);
        TaskReportActivity against = open(TaskReportActivity.class, null);
        await(() -> count(against) == 1);
        click(row(against, 0).findViewById(R.id.taskAudit));
        confirm("确认放弃任务?");
        await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Giving up sets the submission to status 7 and the complaint to status 5, with nothing
        // paid.
        assertEquals(7, dropped.status);
        assertEquals(0, quits.wMoney, 0.001);
        assertEquals(5, complaintOn(dropped).status);
        await(() -> text(row(against, 0), R.id.auditService).equals("悬赏主胜诉"));
    }

    @Test
    public void disputedSubmissionReApprovedOnItsOwnAuditScreen() throws Exception {
        User publisher = account();
        User worker = account();
        Store.Task t = task(publisher, 4);
        Store.Sub s = disputed(t, worker);
        logIn(publisher);
        TaskReportActivity filed = open(TaskReportActivity.class, null);
        click(filed.findViewById(R.id.tabReporter));
        await(() -> count(filed) == 1);
        click(row(filed, 0).findViewById(R.id.taskView));
        Intent view = shadowOf(filed).getNextStartedActivity();
        // isSingle 1 opens the audit screen for just this submission.
        assertEquals(1, view.getIntExtra("isSingle", 0));
        TaskAuditActivity audit = open(TaskAuditActivity.class, view);
        await(() -> text(audit, R.id.auditYes).equals("重审通过"));
        // In this mode only re-approval is offered: no reject button and no paging.
        assertEquals(View.GONE, audit.findViewById(R.id.auditNo).getVisibility());
        assertEquals(View.GONE, audit.findViewById(R.id.leftAndRight).getVisibility());
        click(audit.findViewById(R.id.auditYes));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        await(audit::isFinishing);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, s.status);
        assertEquals(4, worker.wMoney, 0.001);
    }

    @Test
    public void blacklistShowsTheServersEntries() throws Exception {
        List<User> banned = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            User u = account();
            // The first account gets status 3 and a chat reason; the other twenty get status 2 and
            // another reason.
            u.status = i == 0 ? 3 : 2;
            u.statusDesc = i == 0 ? "聊天发广告" : "恶意举报";
            banned.add(u);
        }
        User fine = account();
        logIn(fine);
        DarkRoomActivity room = open(DarkRoomActivity.class, null);
        // 21 banned accounts plus the seeded entry are more than the 20 items awaited on the first
        // load.
        await(() -> count(room) >= 20);
        // the header above item 0: each label over the column its rows fill (extractAction, applyTime)
        assertEquals("违规原因", text(row(room, -1), R.id.logAction));
        assertEquals("恢复时间", text(row(room, -1), R.id.logTime));
        // more than a page: the rest comes when the list is scrolled to its end (the footer)
        RecyclerView list = room.findViewById(R.id.recyclerview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Reaching the last adapter position loads further items.
        await(() -> count(room) > 20);
        for (User u : banned) {
            assertTrue(indexOf(room, "" + u.uid) >= 0);
        }
        // An account that is not banned never appears.
        assertEquals(-1, indexOf(room, "" + fine.uid));

        // the seed's entry and the accounts the server has banned
        View seeded = row(room, indexOf(room, "80312"));
        assertEquals("多次提交虚假截图", text(seeded, R.id.extractAction));
        assertEquals("2030-01-01 00:00:00", text(seeded, R.id.applyTime));
        assertEquals("禁止访问", text(seeded, R.id.extractState));
        View chat = row(room, indexOf(room, "" + banned.get(0).uid));
        assertEquals("聊天发广告", text(chat, R.id.extractAction));
        assertEquals("禁止聊天", text(chat, R.id.extractState));
        assertEquals("恶意举报", text(row(room, indexOf(room, "" + banned.get(1).uid)), R.id.extractAction));
    }

    /** Where the blacklist holds this UID, or -1. */
    private static int indexOf(Activity room, String uid) {
        List<?> data = adapter(room).getData();
        for (int i = 0; i < data.size(); i++) {
            // Compares against the UID string, so callers pass the number as text.
            if (((DarkRoomBean.DarkRoom) data.get(i)).getUID().equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    /** A refused submission the publisher has complained about; the worker has not answered yet. */
    private static Store.Sub disputed(Store.Task t, User worker) throws Exception {
        Store.Sub s = submission(t, worker, "戊");
        s.status = 5;
        s.reason = "不符合要求";
        // Marks the publisher as the one who complained.
        s.complainUid = t.uid;
        Store.Complaint c = new Store.Complaint();
        c.id = backend.nextId();
        c.subId = s.id;
        c.uid = t.uid;
        // The complaint is against the worker.
        c.cuid = worker.uid;
        c.cType = 1;
        c.reason = "抄袭";
        c.cImage = "report/x.jpg";
        c.optTime = System.currentTimeMillis();
        backend.store.complaints.put(c.id, c);
        return s;
    }

    private static Store.Complaint complaintOn(Store.Sub s) {
        for (Store.Complaint c : backend.store.complaints.values()) {
            // Returns the first complaint found for the submission and fails the test with
            // AssertionError when there is none.
            if (c.subId == s.id) {
                return c;
            }
        }
        throw new AssertionError("no complaint on " + s.id);
    }

    /** Taps the confirm button of the confirm dialog now showing (its text checked when given). */
    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Makes sure an earlier, closed dialog is never the one clicked.
        assertTrue(dialog.isShowing());
        if (message != null) {
            assertEquals(message, text(dialog.findViewById(R.id.dialogContent)));
        }
        click(dialog.findViewById(R.id.positiveButton));
    }

    /** The user picks a picture in the gallery the screen opened; the gallery's provider has it as a file. */
    private static void pickPhoto(Activity activity) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The screen must have just started a chooser for the picker, or this fails.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        try (InputStream in = Backend.class.getResourceAsStream("placeholder.png")) {
            Files.write(photo.toPath(), in.readAllBytes());
        }
        Uri picked = Uri.parse("content://gallery.app/photos/" + photo.getName().hashCode());
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{photo.getPath()}});
        // Any query on the picked URI returns one row whose DATA column is the temp file's path.
        shadowOf(activity.getContentResolver()).setCursor(picked, row);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Dialog uploading = ShadowDialog.getLatestDialog();
        assertTrue(uploading instanceof ProgressDialog);
        // Returns only after the upload's progress dialog has closed, so the caller submits with
        // the image already stored.
        await(() -> !uploading.isShowing());
    }
}
