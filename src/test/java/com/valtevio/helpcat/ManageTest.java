/*
 * Robolectric tests that drive the publisher's task-management screens against the shared
 * in-process backend from Backstage, then check both what the screens show and what the
 * server-side Store records afterwards. Each test first seeds a logged-in User and Store records
 * directly (logIn, task, hand-built Sub, Visit or Plan objects), locking on the backend while
 * writing its maps. It then opens screens with Robolectric, waits for asynchronous loads with
 * await, and follows screen-to-screen navigation through next and receiveResult. Balances are
 * asserted on the same User object the server charges, so every worked amount is checked as a
 * server-side effect.
 */
package com.valtevio.helpcat;

import static com.valtevio.helpcat.Backstage.await;
import static com.valtevio.helpcat.Backstage.click;
import static com.valtevio.helpcat.Backstage.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valtevio.helpcat.activity.BrowseLogActivity;
import com.valtevio.helpcat.activity.PackageLogActivity;
import com.valtevio.helpcat.activity.RefreshActivity;
import com.valtevio.helpcat.activity.SelectRefreshTaskActivity;
import com.valtevio.helpcat.activity.SelectTaskActivity;
import com.valtevio.helpcat.activity.SetRefreshActivity;
import com.valtevio.helpcat.activity.StickActivity;
import com.valtevio.helpcat.activity.StickManageActivity;
import com.valtevio.helpcat.activity.TaskManageActivity;
import com.valtevio.helpcat.activity.TaskManageViewActivity;
import com.valtevio.helpcat.activity.TaskPublishActivity;

import backend.Backend;
import backend.Store;
import backend.User;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The publisher manages own tasks — states, management centre, pins, refreshes, red packets. */
@RunWith(RobolectricTestRunner.class)
public class ManageTest {
    /**
     * One backend is shared by every test in the class; Store writes from the tests are made
     * inside synchronized (backend) blocks.
     */
    private static Backend backend;

    /**
     * Runs once per class, so per-test state is left to freshStart before each test and settle
     * after it.
     */
    @BeforeClass
    public static void server() throws Exception {
        backend = Backstage.backend();
    }

    @After
    public void settle() throws InterruptedException {
        Backstage.settle();
    }

    @Before
    public void freshStart() throws Exception {
        Backstage.freshStart();
    }

    /** A publisher the server holds with this recharge balance, logged in on the app. */
    private static User logIn(double money) {
        // The balance is set on the returned server-side User, so later charges can be read back
        // from u.cMoney. For example, logIn(300) followed by adding 5 places at 1.5 leaves 292.5.
        User u = Backstage.logIn(Backstage.account());
        u.cMoney = money;
        return u;
    }

    /** An approved, showing reward task of the publisher, approved hoursAgo hours ago, its rewards held. */
    private static Store.Task task(User publisher, int hoursAgo) {
        Store.Task t = new Store.Task();
        t.id = backend.nextId();
        t.uid = publisher.uid;
        t.title = "任务" + t.id;
        t.reward = 1.5;
        t.nums = 10;
        t.leftNums = 10;
        t.escrow = 15;
        // The long literal makes the product long before subtraction. hoursAgo 2 gives 7,200,000
        // ms earlier, and 24 gives 86,400,000 ms earlier, which puts a task inside or outside the
        // 12-hour cancel-fee window.
        t.optTime = System.currentTimeMillis() - hoursAgo * 3600_000L;
        // Approval, publish and last-refresh times all share one instant, so the task counts as
        // approved and refreshed hoursAgo hours ago.
        t.chkTime = t.optTime;
        t.refreshTime = t.optTime;
        // Written under the backend lock that the other Store writes in this class also take.
        synchronized (backend) {
            backend.store.tasks.put(t.id, t);
        }
        return t;
    }

    /**
     * Measures and lays out at a fixed 1080×4000 px so the RecyclerView binds view holders for
     * rows that fit. Without this pass, findViewHolderForAdapterPosition finds no holders. A view
     * that is not a RecyclerView fails at the cast.
     */
    private static RecyclerView laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (RecyclerView) list;
    }

    /** The shown row at this adapter position of the screen's list; null while it isn't bound yet. */
    private static View row(View list, int position) {
        // Returns null for positions not bound in the fixed-size layout, or not loaded yet.
        // Callers inside await simply retry.
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the shown row of the list that shows this text. */
    private static void tap(View list, String text) {
        // Called only for its side effect of laying out the list; the returned row is discarded.
        // Only children attached after that layout are searched, and the first one whose texts
        // contain the text is clicked.
        row(list, 0);
        ViewGroup rv = (ViewGroup) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                click(rv.getChildAt(i));
                return;
            }
        }
        // Reached when no attached row matches, including rows beyond the 4000 px laid-out height.
        throw new AssertionError("no row shows " + text);
    }

    private static String text(Object in, int id) {
        // Anything that is not an Activity is cast to Dialog. The found view must be a TextView,
        // or the next cast fails.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static Dialog dialog() {
        // The most recently created dialog, which is null before any has been shown. Helpers
        // therefore act on whichever dialog opened last.
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the open input dialog (none: no input) and confirms it. */
    private static void answer(String input) {
        // A null input only confirms; the pin and paid-refresh dialogs are answered this way. Both
        // lookups use the latest dialog, so it must already be open.
        if (input != null) {
            ((EditText) dialog().findViewById(R.id.auditReason)).setText(input);
        }
        click(dialog().findViewById(R.id.positiveButton));
    }

    private static String toastSoon() {
        // Waits because replies arrive asynchronously. Resetting afterwards makes the next call
        // wait for a new toast instead of returning this stale one.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return toast;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started activity can be taken only
        // once. Callers that need the request intent later peek at it first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the very intent that was started, so its extras (task id, slot title and
        // position) reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The task's management centre, opened from its row under 发布管理 and loaded. */
    private static TaskManageViewActivity centre(Store.Task t) {
        // Loading is asynchronous: the list is first awaited for the title, then the detail screen
        // is awaited until its ID line shows this task's id, so fields read afterwards belong to
        // t.
        TaskManageActivity manage = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        View list = manage.findViewById(R.id.recyclerview);
        // Without waiting here, tap would find no row showing the title and fail.
        await(() -> texts(list).contains(t.title));
        tap(list, t.title);
        TaskManageViewActivity view = next(manage, TaskManageViewActivity.class);
        await(() -> ("[悬赏ID:" + t.id + "]").equals(text(view, R.id.taskID)));
        return view;
    }

    private static void menu(TaskManageViewActivity view, String title) {
        // The management menu is itself a list, so its items are tapped by their titles like rows.
        tap(view.findViewById(R.id.prv_menu), title);
    }

    private static int calls(String path) {
        // The count is taken while holding the calls list's own lock. Tests compare counts before
        // and after to prove that no request was sent.
        synchronized (backend.calls) {
            return (int) backend.calls.stream().filter(path::equals).count();
        }
    }

    /**
     * The task sits at adapter position 1, not 0. Each tap flips status between 1 (showing) and 2
     * (paused), and the button label follows.
     */
    @Test
    public void listedTaskPausesAndResumes() {
        User me = logIn(0);
        Store.Task t = task(me, 24);
        TaskManageActivity manage = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        View list = manage.findViewById(R.id.recyclerview);
        await(() -> texts(list).contains("[悬赏][展示中]"));
        View item = row(list, 1);
        assertTrue(texts(item).contains(t.title));
        click(item.findViewById(R.id.taskPause));
        await(() -> texts(row(list, 1)).contains("[悬赏][已暂停]"));
        assertEquals(2, t.status);
        assertEquals("开启任务", ((TextView) row(list, 1).findViewById(R.id.taskPause)).getText().toString());

        click(row(list, 1).findViewById(R.id.taskPause));
        await(() -> texts(row(list, 1)).contains("[悬赏][展示中]"));
        assertEquals(1, t.status);

        // For a running task the audit button opens the audit log with the task id as the "id"
        // extra.
        click(row(list, 1).findViewById(R.id.taskAudit));
        Intent audits = shadowOf(manage).getNextStartedActivity();
        assertEquals("com.valtevio.helpcat.activity.TaskAuditLogActivity", audits.getComponent().getClassName());
        assertEquals(t.id, audits.getIntExtra("id", 0));
    }

    /**
     * Escrow 115 is 15 for rewards plus the credit of 10 per place × 10 places. The task is 24
     * hours old, so no fee applies and the balance goes from 0 to the full 115.
     */
    @Test
    public void cancelAsksThenTheServerEndsItAndPaysTheDepositBack() {
        User me = logIn(0);
        Store.Task t = task(me, 24);
        t.credit = 10;
        t.escrow = 115;
        TaskManageActivity manage = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        View list = manage.findViewById(R.id.recyclerview);
        await(() -> texts(list).contains(t.title));
        TextView cancel = row(list, 1).findViewById(R.id.taskCancel);
        assertEquals("取消任务", cancel.getText().toString());
        click(cancel);
        Dialog ask = dialog();
        assertEquals("取消发布", text(ask, R.id.dialogTitle));
        assertEquals("剩余数量：10个", text(ask, R.id.auditTips));
        click(ask.findViewById(R.id.positiveButton));
        await(() -> !texts(list).contains(t.title));
        assertTrue(t.ended);
        assertEquals(115, me.cMoney, 1e-9);

        // Ended tasks move to the other tab. There the same button opens the publish form with
        // isAgain 1, to publish again.
        click(manage.findViewById(R.id.tabTaskNO));
        await(() -> texts(list).contains("[悬赏][已结束]"));
        assertTrue(texts(list).contains(t.title));
        click(row(list, 1).findViewById(R.id.taskAudit));
        Intent again = shadowOf(manage).getNextStartedActivity();
        assertEquals(TaskPublishActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("isAgain", 0));
    }

    /**
     * 21 tasks are created. The first page holds 20 and leaves out the oldest, which was created
     * first.
     */
    @Test
    public void secondPageListsTheOlderTasks() {
        User me = logIn(0);
        Store.Task oldest = task(me, 24);
        for (int i = 0; i < 20; i++) {
            task(me, 24);
        }
        TaskManageActivity manage = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        View list = manage.findViewById(R.id.recyclerview);
        await(() -> manage.getAdapter().getData().size() == 20);
        assertFalse(manage.getAdapter().getData().stream().anyMatch(b -> b.getTitle().equals(oldest.title)));
        // Scrolling to the last item is repeated inside await until the next page arrives. The
        // oldest task then lands at index 20, the 21st place.
        await(() -> {
            laidOut(list).scrollToPosition(manage.getAdapter().getItemCount() - 1);
            return manage.getAdapter().getData().size() == 21;
        });
        assertEquals(oldest.title, manage.getAdapter().getData().get(20).getTitle());
    }

    /**
     * busy has a signup whose maxSubTime is an hour ahead. fresh is 2 hours old, inside the
     * 12-hour fee window.
     */
    @Test
    public void cancelWarnsOfTheFeeInTwelveHoursAndNotWhileSignUpsRun() {
        User me = logIn(0);
        Store.Task fresh = task(me, 2);
        Store.Task busy = task(me, 24);
        Store.Sub s = new Store.Sub();
        s.id = backend.nextId();
        s.taskId = busy.id;
        s.uid = backend.nextId();
        s.maxSubTime = System.currentTimeMillis() + 3600_000L;
        synchronized (backend) {
            backend.store.subs.put(s.id, s);
        }
        TaskManageActivity manage = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        View list = manage.findViewById(R.id.recyclerview);
        await(() -> texts(list).contains(fresh.title) && texts(list).contains(busy.title));
        // Row 1 is busy. The refusal toast is read without waiting, so it is shown without a
        // server reply.
        click(row(list, 1).findViewById(R.id.taskCancel));
        assertEquals("有进行中的任务不能取消", ShadowToast.getTextOfLatestToast());

        // Row 2 is fresh: a fee warning comes first, then the usual confirm. Refund 15 minus a 1
        // fee leaves 14.
        click(row(list, 2).findViewById(R.id.taskCancel));
        Dialog warn = dialog();
        assertEquals("任务发布后12个小时内取消发布收取1元手续费", text(warn, R.id.dialogContent));
        click(warn.findViewById(R.id.positiveButton));
        Dialog ask = dialog();
        assertEquals("取消发布", text(ask, R.id.dialogTitle));
        click(ask.findViewById(R.id.positiveButton));
        await(() -> !texts(list).contains(fresh.title));
        assertTrue(fresh.ended);
        assertEquals(14, me.cMoney, 1e-9);
        assertFalse(busy.ended);
    }

    /**
     * The decoder shadow is configured so the QR image in the dialog can be decoded under
     * Robolectric.
     */
    @Test
    @Config(shadows = Backstage.FileImageDecoder.class)
    public void officialAccountQrIsSavedThenWeChatsScannerIsOpened() {
        logIn(0);
        TaskManageActivity manage = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        click(manage.findViewById(R.id.rl_wx_gz));
        await(() -> dialog() != null && dialog().findViewById(R.id.scan) != null);
        // The dialog hint shows the Desc of the gfPublic entry in the backend's seed data.
        assertEquals(backend.seed.getAsJsonObject("gfPublic").get("Desc").getAsString(), text(dialog(), R.id.hint));
        click(dialog().findViewById(R.id.scan));
        assertEquals("保存成功!", toastSoon());
        // The scanner is started through the application, so the intent is read from the
        // application shadow and not from the activity.
        Intent weChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", weChat.getComponent().getClassName());
    }

    /**
     * credit 2 shows the deposit badge, and pvNum 7 is the browse count. A sub with status 4
     * appears as 已通过 in the data export.
     */
    @Test
    public void centreShowsTheTaskSharesItsCodeAndOpensTheEditForm() throws Exception {
        User me = logIn(0);
        Store.Task t = task(me, 24);
        t.pvNum = 7;
        t.credit = 2;
        Store.Sub s = new Store.Sub();
        s.id = backend.nextId();
        s.taskId = t.id;
        s.uid = backend.nextId();
        s.status = 4;
        synchronized (backend) {
            backend.store.subs.put(s.id, s);
        }
        TaskManageViewActivity view = centre(t);
        assertEquals(t.title, text(view, R.id.taskTitle));
        assertTrue(view.findViewById(R.id.taskDepositIcon).isShown()); // a deposit task's badge
        assertEquals("剩余名额　10个", text(view, R.id.taskNum));
        assertEquals("悬赏金额　1.50元", text(view, R.id.taskReward));
        assertTrue(text(view, R.id.taskBrowse).startsWith("7"));

        menu(view, "分享任务");
        ClipboardManager clip = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        // Sharing copies a code that wraps the id as ￥TID<id>￥ into the clipboard, then opens a
        // dialog.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("￥TID" + t.id + "￥"));
        assertEquals("分享口令已自动生成", text(dialog(), R.id.dialogTitle));

        menu(view, "数据链接");
        Intent data = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, data.getAction());
        // The data link is an ACTION_VIEW URL. Its CSV is fetched for real and must start with the
        // header and this signup's row.
        String csv = new String(new URL(data.getDataString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(csv, csv.startsWith("UID,状态,报名时间,提交时间,审核时间\n" + s.uid + ",已通过,"));

        // Editing asks for confirmation first. The form then opens with the task id as the "id"
        // extra.
        click(view.findViewById(R.id.taskEdit));
        click(dialog().findViewById(R.id.positiveButton));
        Intent edit = shadowOf(view).getNextStartedActivity();
        assertEquals(TaskPublishActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(t.id, edit.getIntExtra("id", 0));
    }

    /**
     * From 300: adding 5 places at 1.5 costs 7.5, giving 292.5. Then +0.1 on each of the 15 places
     * costs 1.5, giving 291. A deposit of 10 per place over 15 places costs 150, giving 141.
     */
    @Test
    public void quotaPriceAndDepositChangeTheTaskAndTheBalance() {
        User me = logIn(300);
        Store.Task t = task(me, 24);
        TaskManageViewActivity view = centre(t);
        assertFalse(view.findViewById(R.id.taskDepositIcon).isShown()); // no deposit yet
        click(view.findViewById(R.id.tv_add_num));
        answer("5");
        assertEquals("增加成功", toastSoon());
        await(() -> "剩余名额　15个".equals(text(view, R.id.taskNum)));
        assertEquals(15, t.nums);
        assertEquals(292.5, me.cMoney, 1e-9);

        click(view.findViewById(R.id.tv_add_reward));
        answer("0.1");
        assertEquals("设置成功", toastSoon());
        await(() -> "悬赏金额　1.60元".equals(text(view, R.id.taskReward)));
        assertEquals(291, me.cMoney, 1e-9);

        menu(view, "加保证金");
        answer("10");
        assertEquals("设置成功", toastSoon());
        assertEquals(10, t.credit, 1e-9);
        assertEquals(141, me.cMoney, 1e-9);
    }

    /**
     * 0.05 is accepted at the boundary. 0.05 × 10 places = 0.5, so the balance goes from 300 to
     * 299.5.
     */
    @Test
    public void anExtraRewardOfExactlyTheMinimumIsTaken() {
        User me = logIn(300);
        Store.Task t = task(me, 24);
        TaskManageViewActivity view = centre(t);
        click(view.findViewById(R.id.tv_add_reward));
        answer("0.05");
        assertEquals("设置成功", toastSoon());
        assertEquals(299.5, me.cMoney, 1e-9);
    }

    /**
     * Minimums are refused on the screen. The request count is taken after the centre has loaded,
     * so only requests from the taps below are counted.
     */
    @Test
    public void valuesUnderTheMinimumAndShortBalancesAreRefused() {
        User me = logIn(5);
        Store.Task t = task(me, 24);
        TaskManageViewActivity view = centre(t);
        int sent = calls("Task/SetTaskNums") + calls("Task/SetPrice") + calls("Task/SetTaskCredit");
        click(view.findViewById(R.id.tv_add_num));
        answer("4");
        assertEquals("最少增加5个", toastSoon());
        click(view.findViewById(R.id.tv_add_reward));
        answer("0.01");
        assertEquals("增加悬赏单价最低为0.05元", toastSoon());
        menu(view, "加保证金");
        answer("5");
        assertEquals("保证金不低于10元/个", toastSoon());

        // the balance the assets screen keeps is short: the screen offers a recharge instead
        SharedPref.getInstance(view).putString("money", "5");
        click(view.findViewById(R.id.tv_add_num));
        answer("5");
        assertEquals("余额不足，请及时充值！", text(dialog(), R.id.dialogContent));
        click(dialog().findViewById(R.id.positiveButton));
        assertEquals("com.valtevio.helpcat.activity.MyAssetsActivity",
                shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        assertEquals(sent, calls("Task/SetTaskNums") + calls("Task/SetPrice") + calls("Task/SetTaskCredit"));

        // a pin is not checked here: the server refuses it with its message
        menu(view, "置顶任务");
        // The pin dialog has no input. The request is sent, and the server's refusal comes back as
        // the toast, leaving the task, balance and places unchanged.
        answer(null);
        assertEquals("余额不足，请及时充值！", toastSoon());
        assertFalse(t.top);
        assertEquals(5, me.cMoney, 1e-9);
        assertEquals(10, t.nums);
    }

    /**
     * From 20, the pin costs 10. The free refresh leaves 10.
     */
    @Test
    public void pinThenRefreshFreeOnceADayThenPaid() {
        User me = logIn(20);
        Store.Task t = task(me, 24);
        TaskManageViewActivity view = centre(t);
        menu(view, "置顶任务");
        answer(null);
        assertEquals("置顶成功", toastSoon());
        assertTrue(t.top);
        assertEquals(10, me.cMoney, 1e-9);
        menu(view, "免费刷新");
        assertEquals("刷新成功", toastSoon());
        assertEquals(10, me.cMoney, 1e-9);

        // A freshly loaded centre sees the pinned state and the day's used free refresh. The paid
        // refresh then costs 1, giving 9.
        TaskManageViewActivity again = centre(t);
        menu(again, "置顶任务");
        assertEquals("任务已置顶", toastSoon());
        menu(again, "免费刷新");
        assertEquals("今日已刷新过", toastSoon());
        menu(again, "付费刷新");
        answer(null);
        assertEquals("刷新成功", toastSoon());
        assertEquals(9, me.cMoney, 1e-9);
    }

    /**
     * A count of 11 is refused with a field error before sending. 4 packets × 0.5 = 2 are taken
     * from 10, leaving 8.
     */
    @Test
    public void redPacketsAddedShowTheirClaimsInTheLog() {
        User me = logIn(10);
        Store.Task t = task(me, 24);
        TaskManageViewActivity view = centre(t);
        menu(view, "增加红包");
        Dialog red = dialog();
        EditText num = red.findViewById(R.id.packageNum);
        ((EditText) red.findViewById(R.id.packagePrice)).setText("0.5");
        num.setText("11");
        click(red.findViewById(R.id.positiveButton));
        assertEquals("红包数量最多10个!", num.getError().toString());
        num.setText("4");
        click(red.findViewById(R.id.positiveButton));
        assertEquals("设置成功", toastSoon());
        assertEquals(8, me.cMoney, 1e-9);
        assertEquals(4, t.red.leftNums);

        // a worker whose submission passed draws one, as Red/Receive records it
        Store.Visit draw = new Store.Visit();
        draw.id = backend.nextId();
        draw.uid = backend.nextId();
        draw.money = 0.5;
        draw.time = System.currentTimeMillis();
        synchronized (backend) {
            t.red.draws.add(draw);
            t.red.leftNums--;
            t.red.leftMoney = 1.5;
        }
        TaskManageViewActivity again = centre(t);
        menu(again, "红包明细");
        PackageLogActivity log = next(again, PackageLogActivity.class);
        View list = log.findViewById(R.id.recyclerview);
        await(() -> texts(list).contains("UID:" + draw.uid));
        assertTrue(texts(list).contains("0.5元"));
        assertTrue(texts(list).contains("领取1/4个，共0.5/2.0元"));
    }

    /**
     * The price is checked first (minimum 0.02), then the count (minimum 500). 0.02 × 500 = 10
     * empties the balance of 10.
     */
    @Test
    public void browseExposureIsBoughtAndItsVisitsListed() {
        User me = logIn(10);
        Store.Task t = task(me, 24);
        TaskManageViewActivity view = centre(t);
        menu(view, "增加浏览");
        Dialog browse = dialog();
        EditText price = browse.findViewById(R.id.packagePrice);
        EditText num = browse.findViewById(R.id.packageNum);
        price.setText("0.01");
        num.setText("500");
        click(browse.findViewById(R.id.positiveButton));
        assertEquals("单价最少0.02元!", price.getError().toString());
        price.setText("0.02");
        num.setText("400");
        click(browse.findViewById(R.id.positiveButton));
        assertEquals("浏览曝光数量最少500个!", num.getError().toString());
        num.setText("500");
        click(browse.findViewById(R.id.positiveButton));
        assertEquals("设置成功", toastSoon());
        assertEquals(500, t.explore.leftNums);
        assertEquals(0, me.cMoney, 1e-9);

        // A visit is recorded after the purchase. The same centre opens the browse log without
        // reloading.
        Store.Visit visit = new Store.Visit();
        visit.uid = backend.nextId();
        visit.time = System.currentTimeMillis();
        synchronized (backend) {
            t.explore.visits.add(visit);
        }
        menu(view, "浏览明细");
        BrowseLogActivity log = next(view, BrowseLogActivity.class);
        await(() -> texts(log.findViewById(R.id.recyclerview)).contains("UID:" + visit.uid));
    }

    /**
     * Confirming without choosing an option leaves fastId at 0. Only the arrival of a toast is
     * awaited, because its text does not show whether the server accepted.
     */
    @Test
    public void fastAuditGoesOnAndOff() {
        User me = logIn(0);
        Store.Task t = task(me, 24);
        TaskManageViewActivity first = centre(t);
        menu(first, "上架极速审核");
        click(dialog().findViewById(R.id.confirm));
        // neither option touched sends FTime 0, which the server refuses (this screen toasts 上架成功 for any reply)
        toastSoon();
        assertEquals(0, t.fastId);
        TaskManageViewActivity view = centre(t);
        menu(view, "上架极速审核");
        // With the second option chosen, fTime is 30 and the task gets a fast-audit id. The menu
        // item then reads 已上架极速审核, and it takes the task offline again.
        click(dialog().findViewById(R.id.radio2));
        click(dialog().findViewById(R.id.confirm));
        assertEquals("上架成功", toastSoon());
        assertTrue(t.fastId > 0);
        assertEquals(30, t.fTime);

        menu(view, "已上架极速审核");
        click(dialog().findViewById(R.id.confirm));
        assertEquals("极速审核下线成功", toastSoon());
        assertEquals(0, t.fastId);
        assertTrue(texts(view.findViewById(R.id.prv_menu)).contains("上架极速审核"));
    }

    /**
     * The home list has 4 slots, and row 1 is 首页位置二. The price is awaited before buying. The
     * balance goes from 30 to 0.
     */
    @Test
    public void pinSlotBoughtShowsTheTaskOnHome() {
        User me = logIn(30);
        Store.Task t = task(me, 24);
        Store.Task other = task(me, 24);
        TaskManageActivity manage = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        click(manage.findViewById(R.id.tv_stick));
        StickManageActivity slots = next(manage, StickManageActivity.class);
        View home = slots.findViewById(R.id.rv_home);
        await(() -> ((RecyclerView) home).getAdapter().getItemCount() == 4);
        click(row(home, 1));
        StickActivity stick = next(slots, StickActivity.class);
        assertEquals("首页位置二", text(stick, R.id.tv_location));
        await(() -> text(stick, R.id.tv_price).length() > 0);
        pick(stick, t);
        click(stick.findViewById(R.id.tv_confirm));
        assertEquals("操作成功!", toastSoon());
        assertTrue(stick.isFinishing());
        assertEquals(0, me.cMoney, 1e-9);

        // The main screen's home list shows the pinned title in the same row 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View pinned = main.findViewById(R.id.rv_home);
        await(() -> texts(row(pinned, 1)).contains(t.title));

        // the slot is taken for the day; another slot needs the money first
        StickActivity taken = Robolectric.buildActivity(StickActivity.class, stick.getIntent()).setup().get();
        pick(taken, other);
        click(taken.findViewById(R.id.tv_confirm));
        assertEquals("该位置已被占用", toastSoon());
        Intent hall = new Intent(stick.getIntent()).putExtra("title", "悬赏大厅位置一").putExtra("position", 0);
        StickActivity poor = Robolectric.buildActivity(StickActivity.class, hall).setup().get();
        pick(poor, other);
        click(poor.findViewById(R.id.tv_confirm));
        assertEquals("余额不足，请及时充值！", toastSoon());
        assertNull(backend.store.pins.get("2:1"));
    }

    /** Picks the task in SelectTaskActivity and hands the choice back to the pin screen. */
    private static void pick(StickActivity stick, Store.Task t) {
        // The request intent is peeked, not consumed, because next consumes it. receiveResult
        // needs that same intent to deliver the picked task back to the pin screen.
        click(stick.findViewById(R.id.ll_select_task));
        Intent asked = shadowOf(stick).peekNextStartedActivity();
        SelectTaskActivity select = next(stick, SelectTaskActivity.class);
        View list = select.findViewById(R.id.recyclerview);
        await(() -> texts(list).contains(t.title));
        tap(list, t.title);
        assertTrue(select.isFinishing());
        shadowOf(stick).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(t.title, text(stick, R.id.tv_taskname));
    }

    /** Picks this time in the open time picker. */
    private static void time(int hour, int minute) {
        // The latest dialog must be the time picker, or the cast fails. The new time is applied
        // only when its positive button is pressed.
        TimePickerDialog picker = (TimePickerDialog) dialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Buys 10 refreshes for 5元 on the schedule screen. */
    private static void buyTenRefreshes(SetRefreshActivity set) {
        // Opens the package list, taps the row whose text is 10次 5元, and confirms. The count is
        // awaited because it updates after the server's reply.
        click(set.findViewById(R.id.rl_pay));
        Dialog pay = dialog();
        tap(pay.findViewById(R.id.rv), "10次 5元");
        click(pay.findViewById(R.id.confirm));
        assertEquals("购买成功", toastSoon());
        await(() -> "10次".equals(text(set, R.id.tv_refresh_num)));
    }

    /**
     * From 10, ten refreshes cost 5. The add intent is peeked so the plans list can later receive
     * the result.
     */
    @Test
    public void refreshScheduleIsBoughtSavedListedAndCancelled() {
        User me = logIn(10);
        Store.Task t = task(me, 24);
        RefreshActivity plans = Robolectric.buildActivity(RefreshActivity.class).setup().get();
        click(plans.findViewById(R.id.base_right_text));
        Intent add = shadowOf(plans).peekNextStartedActivity();
        SetRefreshActivity set = next(plans, SetRefreshActivity.class);
        await(() -> "0次".equals(text(set, R.id.tv_refresh_num)));
        buyTenRefreshes(set);
        assertEquals(5, me.cMoney, 1e-9);

        click(set.findViewById(R.id.ll_select_task));
        Intent asked = shadowOf(set).peekNextStartedActivity();
        SelectRefreshTaskActivity select = next(set, SelectRefreshTaskActivity.class);
        await(() -> texts(select.findViewById(R.id.recyclerview)).contains(t.title));
        tap(select.findViewById(R.id.recyclerview), t.title);
        // Hands the picked task back as the schedule screen's activity result.
        shadowOf(set).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        click(set.findViewById(R.id.ll_start_time));
        time(8, 0);
        click(set.findViewById(R.id.ll_end_time));
        time(20, 0);
        click(set.findViewById(R.id.ll_frequency));
        // The second frequency option shows as 30分钟 and is saved as interval 30.
        click(dialog().findViewById(R.id.number2));
        assertEquals("30分钟", text(set, R.id.tv_frequency));
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("确认成功", toastSoon());
        assertTrue(set.isFinishing());
        Store.Plan plan = backend.store.plans.values().stream().filter(p -> p.uid == me.uid).findFirst().get();
        assertEquals(t.id, plan.taskId);
        assertEquals("08:00", plan.begin);
        assertEquals("20:00", plan.end);
        assertEquals(30, plan.interval);

        // Delivering the result (with no data) makes the plans list show the new plan. Cancelling
        // its row removes the plan from the Store.
        shadowOf(plans).receiveResult(add, shadowOf(set).getResultCode(), null);
        View list = plans.findViewById(R.id.recyclerview);
        await(() -> texts(list).contains(t.title));
        click(row(list, 0).findViewById(R.id.taskCancel));
        await(() -> !texts(list).contains(t.title));
        assertFalse(backend.store.plans.containsKey(plan.id));
    }

    /**
     * The seeded plan shows interval 60 as 1.0小时. next is set to Long.MAX_VALUE.
     */
    @Test
    public void editedScheduleKeepsStartBeforeEnd() {
        User me = logIn(5);
        Store.Task t = task(me, 24);
        Store.Plan plan = new Store.Plan();
        plan.id = backend.nextId();
        plan.uid = me.uid;
        plan.taskId = t.id;
        plan.begin = "08:00";
        plan.end = "20:00";
        plan.interval = 60;
        // Saved with isRepeat 1 next to the begin, end and interval fields.
        plan.isRepeat = 1;
        plan.next = Long.MAX_VALUE;
        synchronized (backend) {
            backend.store.plans.put(plan.id, plan);
        }
        RefreshActivity plans = Robolectric.buildActivity(RefreshActivity.class).setup().get();
        View list = plans.findViewById(R.id.recyclerview);
        await(() -> texts(list).contains(t.title));
        click(row(list, 0));
        SetRefreshActivity set = next(plans, SetRefreshActivity.class);
        await(() -> "08:00".equals(text(set, R.id.tv_start_time)));
        assertEquals("1.0小时", text(set, R.id.tv_frequency));
        click(set.findViewById(R.id.ll_start_time));
        time(9, 30);
        assertEquals("09:30", text(set, R.id.tv_start_time));
        click(set.findViewById(R.id.ll_start_time));
        // 21:00 is later than the 20:00 end, so it is refused and 09:30 stays. 07:00 as an end is
        // earlier than 09:30, so it is refused and 20:00 stays.
        time(21, 0);
        assertEquals("开始时间应早于结束时间", toastSoon());
        click(set.findViewById(R.id.ll_end_time));
        time(7, 0);
        assertEquals("结束时间应晚于开始时间", toastSoon());
        assertEquals("20:00", text(set, R.id.tv_end_time));

        // no refresh credits left: nothing is sent
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("剩余刷新次数不足，请先购买刷新次数", toastSoon());
        // with credits bought, the times shown are saved, not the refused ones
        buyTenRefreshes(set);
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("确认成功", toastSoon());
        assertEquals("09:30", plan.begin);
        assertEquals("20:00", plan.end);
    }
}
