/*
 * Exercises the wallet screens under Robolectric against an in-process backend: balances, recharge
 * through Alipay and WeChat, withdrawals and their log, the income log, the deposit, red packets,
 * sign-in, and the weekly and newbie rewards. Each test sets balances directly on the backend
 * User, launches a screen, fills a dialog and clicks, then checks toasts, the next started screen,
 * the user's balance fields and the store's orders, withdrawals and red draws. The Alipay outcome
 * comes from PayTask.setTestResult; with none set, the app reports the payment as cancelled, and
 * unpaid clears it after each test. Helpers share their shape with the messaging tests, and rows
 * and row also accept a fragment's view.
 */
package com.valtevio.helpcat;

import static com.valtevio.helpcat.Backstage.await;
import static com.valtevio.helpcat.Backstage.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.activity.DepositActivity;
import com.valtevio.helpcat.activity.EverdayActivity;
import com.valtevio.helpcat.activity.MyAssetsActivity;
import com.valtevio.helpcat.activity.MyCreditActivity;
import com.valtevio.helpcat.activity.NewUserActivity;
import com.valtevio.helpcat.activity.PackageActivity;
import com.valtevio.helpcat.activity.PackageLogActivity;
import com.valtevio.helpcat.activity.SigninActivity;
import com.valtevio.helpcat.activity.TaskMineActivity2;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.activity.UserInfoActivity;
import com.valtevio.helpcat.activity.WithdrawActivity;
import com.valtevio.helpcat.activity.WithdrawLogActivity;
import com.valtevio.helpcat.activity.WxPayWebActivity;

import backend.Backend;
import backend.Store;
import backend.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Assets, recharge (Alipay, WeChat), withdraw and its log, income log, deposit, red
 * packets, sign-in, weekly and newbie rewards.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * Shared by every test and assigned once in server.
     */
    private static Backend backend;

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

    /**
     * Clears any Alipay answer a test set, so later tests again get the cancelled outcome by
     * default.
     */
    @After
    public void unpaid() {
        PayTask.setTestResult(null);
    }

    /** A new account on the server, logged in on the app. */
    private static User login(double cMoney, double wMoney) {
        User u = Backstage.logIn(Backstage.account());
        u.cMoney = cMoney;
        u.wMoney = wMoney;
        return u;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The next screen the activity started, which must be of the given class. */
    private static Intent next(Activity from, Class<?> screen) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void type(Dialog d, int id, String value) {
        ((EditText) d.findViewById(id)).setText(value);
    }

    /**
     * Waits for any toast at all; callers reset ShadowToast first whenever an earlier toast would
     * satisfy the wait too soon.
     */
    private static String toastSoon() {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<?> rows(Activity a) {
        return rows(a.getWindow().getDecorView());
    }

    /**
     * Takes a View rather than an Activity so it also works on a fragment's view, as in the
     * passed-tasks test.
     */
    private static List<?> rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static View row(Activity a, int position) {
        return row(a.getWindow().getDecorView(), position);
    }

    /** The row view at an adapter position (headers count) of a list screen, once its data came. */
    private static View row(View screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Unlike the messaging helper this never scrolls, so the position must already be laid
        // out, or be reached by a scroll the caller makes.
        await(() -> !rows(screen).isEmpty() && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the order map without the backend's lock, unlike the seeding helpers.
     */
    private static List<Store.Order> orders(User u) {
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : backend.store.orders.values()) {
            if (o.uid == u.uid) {
                mine.add(o);
            }
        }
        return mine;
    }

    /** A sign-up of the worker on a new task of another user, passed (4) today or only signed up (1). */
    private static Store.Task taskDoneBy(User worker, int status) {
        // The task's owner uid is a fresh id rather than an account, and leftNums 4 of 5 accounts
        // for the worker's taken slot.
        Store.Task t = new Store.Task();
        t.id = backend.nextId();
        t.uid = backend.nextId();
        t.title = "关注店铺" + t.id;
        t.reward = 1;
        t.rate = 0.1;
        t.nums = 5;
        t.leftNums = 4;
        Store.Sub s = new Store.Sub();
        s.id = backend.nextId();
        s.taskId = t.id;
        s.uid = worker.uid;
        s.status = status;
        // The sign-up's deadline is an hour away and its check time is now, which makes a status-4
        // sign-up passed today.
        s.maxSubTime = System.currentTimeMillis() + 3600_000;
        s.chkTime = System.currentTimeMillis();
        synchronized (backend) {
            backend.store.tasks.put(t.id, t);
            backend.store.subs.put(s.id, s);
        }
        return t;
    }

    private static Store.Red redOn(Store.Task t) {
        // Three draws of 0.5 make up totalMoney 1.5; the packet is only attached to t.red, not
        // stored in a collection of its own.
        Store.Red red = new Store.Red();
        red.id = backend.nextId();
        red.taskId = t.id;
        red.unitPrice = 0.5;
        red.totalNums = 3;
        red.leftNums = 3;
        red.totalMoney = 1.5;
        red.leftMoney = 1.5;
        t.red = red;
        return red;
    }

    @Test
    public void assetsShowTheServersBalances() {
        User u = login(12.5, 3.2);
        u.fMoney = 1000;
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        await(() -> "12.5元".equals(text(assets, R.id.recharge_money)));
        assertEquals("3.2元", text(assets, R.id.cash_money));
        assertEquals("1000.0元", text(assets, R.id.deposit));
        assertEquals("100点", text(assets, R.id.credit));
        assertEquals("总金额\n1015.70元", text(assets, R.id.allMoney));
    }

    @Test
    public void alipayRechargeEndsUnpaidUntilTheOrderIsPaid() {
        User u = login(12.5, 0);
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        await(() -> "12.5元".equals(text(assets, R.id.recharge_money)));
        click(assets.findViewById(R.id.recharge));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.rechargeMoney, "50");
        click(dialog.findViewById(R.id.modeAliPay));
        assertEquals("取消了支付", toastSoon());
        assertEquals(1, orders(u).size());
        Store.Order order = orders(u).get(0);
        assertEquals(50, order.money);
        assertEquals(1, order.platform);
        assertFalse(order.paid);
        assertEquals(12.5, u.cMoney, 0);

        backend.store.payOrder(order.id);
        MyAssetsActivity again = start(MyAssetsActivity.class);
        await(() -> "62.5元".equals(text(again, R.id.recharge_money)));
    }

    @Test
    public void rechargeOutsideTheLimitsMakesNoOrder() {
        User u = login(0, 0);
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        await(() -> "0.0元".equals(text(assets, R.id.recharge_money)));
        click(assets.findViewById(R.id.recharge));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.rechargeMoney);
        // The field takes whole numbers only, so amounts are whole yuan.
        assertEquals(InputType.TYPE_CLASS_NUMBER, amount.getInputType()); // read as whole yuan
        amount.setText("5");
        click(dialog.findViewById(R.id.modeAliPay));
        // Limits traced here: 5 is under the minimum of 10, 5001 is over Alipay's 5000, and 3001
        // is over WeChat's 3000; each sets an error on the field and leaves the dialog open.
        assertEquals("充值金额不能少于10元", amount.getError().toString());
        amount.setText("5001");
        click(dialog.findViewById(R.id.modeAliPay));
        assertEquals("充值金额不能超过支付宝5000元限额", amount.getError().toString());
        amount.setText("3001");
        click(dialog.findViewById(R.id.modeWeChat));
        assertEquals("充值金额不能超过微信3000元限额", amount.getError().toString());
        assertTrue(dialog.isShowing());
        assertTrue(orders(u).isEmpty());

        // Alipay answers paid (a test's own answer): the screen says so and reloads the balance
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        amount.setText("10");
        click(dialog.findViewById(R.id.modeAliPay));
        assertEquals("充值成功!", toastSoon());
        assertEquals(1, orders(u).size());
    }

    @Test
    public void weChatRechargeClosedUnpaidReportsFailure() {
        User u = login(0, 0);
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        await(() -> "0.0元".equals(text(assets, R.id.recharge_money)));
        click(assets.findViewById(R.id.recharge));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.rechargeMoney, "100");
        click(dialog.findViewById(R.id.modeWeChat));
        Intent pay = next(assets, WxPayWebActivity.class);
        Store.Order order = orders(u).get(0);
        assertEquals(2, order.platform);
        // The page URL is the backend's pay/wx path with the order id as out_trade_no.
        assertEquals(backend.url() + "pay/wx?out_trade_no=" + order.id, pay.getStringExtra("url"));

        WxPayWebActivity web = start(WxPayWebActivity.class, pay);
        click(web.findViewById(R.id.base_right_text));
        assertTrue(web.isFinishing());
        assertEquals("支付失败", toastSoon());
        assertFalse(order.paid);
        assertEquals(0, u.cMoney, 0);

        backend.store.payOrder(order.id);
        MyAssetsActivity again = start(MyAssetsActivity.class);
        await(() -> "100.0元".equals(text(again, R.id.recharge_money)));
    }

    @Test
    public void withdrawPartOfTheEarnedBalanceAndSeeItInTheLog() {
        User u = login(0, 20);
        u.wName = "微信用户";
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        await(() -> "20.0元".equals(text(assets, R.id.cash_money)));
        click(assets.findViewById(R.id.withdraw));
        WithdrawActivity withdraw = start(WithdrawActivity.class, next(assets, WithdrawActivity.class));
        assertEquals("20.0元", text(withdraw, R.id.money));
        await(() -> text(withdraw, R.id.account).startsWith("微信：已绑定"));
        click(withdraw.findViewById(R.id.withdraw));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.extractMoney, "5");
        assertEquals("4.5元", text(dialog.getWindow().getDecorView(), R.id.accountMoney));
        click(dialog.findViewById(R.id.modeWeChat));
        assertEquals("提现成功", toastSoon());
        assertTrue(withdraw.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        assertEquals(15, u.wMoney, 0);
        // The newest withdrawal is taken as the last in the list, so the store appends them.
        Store.Withdrawal held = backend.store.withdrawals.get(backend.store.withdrawals.size() - 1);
        assertEquals(u.uid, held.uid);
        assertEquals(5, held.money, 0);
        assertEquals(0.5, held.fee, 0);
        assertEquals(1, held.platform);

        // 提现记录 from the 我的 tab
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.v_withdraw_detail));
        WithdrawLogActivity log = start(WithdrawLogActivity.class, next(main, WithdrawLogActivity.class));
        View first = row(log, 0);
        assertEquals("5.0元", text(first, R.id.extractMoney));
        assertEquals("待审核", text(first, R.id.extractState));
        assertEquals(1, rows(log).size());
    }

    @Test
    public void withdrawalsUnderTheMinimumOrOverTheBalanceAreRefused() {
        User u = login(30, 20);
        u.wName = "微信用户";
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        await(() -> "20.0元".equals(text(assets, R.id.cash_money)));
        click(assets.findViewById(R.id.withdraw));
        WithdrawActivity withdraw = start(WithdrawActivity.class, next(assets, WithdrawActivity.class));
        await(() -> text(withdraw, R.id.account).startsWith("微信：已绑定"));
        click(withdraw.findViewById(R.id.withdraw));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.extractMoney, "0.5");
        click(dialog.findViewById(R.id.modeWeChat));
        assertEquals("最低提现1元", ShadowToast.getTextOfLatestToast());
        // The same dialog instance is typed into again after each withdraw click, so the screen
        // reuses one dialog.
        click(withdraw.findViewById(R.id.withdraw));
        type(dialog, R.id.extractMoney, "25");
        click(dialog.findViewById(R.id.modeWeChat));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // the balance shrank since the screen loaded: the server refuses
        u.wMoney = 3;
        ShadowToast.reset();
        click(withdraw.findViewById(R.id.withdraw));
        type(dialog, R.id.extractMoney, "5");
        click(dialog.findViewById(R.id.modeWeChat));
        assertEquals("余额不足", toastSoon());
        assertFalse(withdraw.isFinishing());
        assertEquals(3, u.wMoney, 0);

        // no Alipay account bound: the user is sent to fill it in
        click(withdraw.findViewById(R.id.withdraw));
        type(dialog, R.id.extractMoney, "2");
        click(dialog.findViewById(R.id.modeAliPay));
        next(withdraw, UserInfoActivity.class);
        // None of the attempts above may have recorded a withdrawal for this user.
        for (Store.Withdrawal w : backend.store.withdrawals) {
            assertFalse(w.uid == u.uid);
        }

        // the recharge balance of a non-VIP pays the NoTax2 rate
        click(assets.findViewById(R.id.extract));
        WithdrawActivity fromRecharge = start(WithdrawActivity.class, next(assets, WithdrawActivity.class));
        assertEquals("30.0元", text(fromRecharge, R.id.money));
        await(() -> text(fromRecharge, R.id.account).startsWith("微信：已绑定"));
        click(fromRecharge.findViewById(R.id.withdraw));
        Dialog second = ShadowDialog.getLatestDialog();
        type(second, R.id.extractMoney, "20");
        // Worked fee on the recharge balance: 20 withdrawn gives 19.0 received and a fee of 1, and
        // cMoney falls from 30 to 10.
        assertEquals("19.0元", text(second.getWindow().getDecorView(), R.id.accountMoney));
        ShadowToast.reset();
        click(second.findViewById(R.id.modeWeChat));
        assertEquals("提现成功", toastSoon());
        assertEquals(10, u.cMoney, 0);
        assertEquals(1, backend.store.withdrawals.get(backend.store.withdrawals.size() - 1).fee, 0);
    }

    @Test
    public void incomeLogListsTheMovesPageByPage() {
        User u = login(0, 0);
        for (int i = 1; i <= 21; i++) {
            Store.Order o = new Store.Order();
            o.id = "T" + backend.nextId();
            o.uid = u.uid;
            o.money = 10 + i;
            backend.store.orders.put(o.id, o);
            backend.store.payOrder(o.id);
        }
        MyAssetsActivity assets = start(MyAssetsActivity.class);
        await(() -> !text(assets, R.id.recharge_money).isEmpty());
        click(assets.findViewById(R.id.balance_detail));
        MyCreditActivity log = start(MyCreditActivity.class, next(assets, MyCreditActivity.class));
        View newest = row(log, 0);
        assertEquals("充值", text(newest, R.id.logsTitle));
        assertEquals("+31.0", text(newest, R.id.logsCredit));
        assertEquals("元", text(newest, R.id.coinName));

        assertEquals(20, rows(log).size());
        RecyclerView list = log.findViewById(R.id.recyclerview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> rows(log).size() == 21);
        // Scrolls to row 20 again after the page arrives, because row never scrolls by itself.
        list.scrollToPosition(20);
        assertEquals("+11.0", text(row(log, 20), R.id.logsCredit));
    }

    @Test
    public void depositOf1000IsTakenAndReleased() {
        User u = login(1500, 0);
        DepositActivity deposit = start(DepositActivity.class);
        await(() -> "0".equals(text(deposit, R.id.money)));
        click(deposit.findViewById(R.id.btn_jn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) dialog.findViewById(R.id.money)).getInputType());
        type(dialog, R.id.money, "999");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("充值金额最低1000", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.money, "1000");
        click(dialog.findViewById(R.id.btn_confirm));
        await(() -> "1000".equals(text(deposit, R.id.money)));
        assertEquals("缴纳成功", ShadowToast.getTextOfLatestToast());
        assertEquals(500, u.cMoney, 0);
        assertEquals(1000, u.fMoney, 0);

        // a second 1000 is more than the recharge balance
        click(deposit.findViewById(R.id.btn_jn));
        Dialog again = ShadowDialog.getLatestDialog();
        type(again, R.id.money, "1000");
        ShadowToast.reset();
        click(again.findViewById(R.id.btn_confirm));
        assertEquals("余额不足请充值", toastSoon());
        assertEquals(1000, u.fMoney, 0);

        click(deposit.findViewById(R.id.btn_sf));
        await(() -> "0".equals(text(deposit, R.id.money)));
        assertEquals("释放成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1500, u.cMoney, 0);
        assertEquals(0, u.fMoney, 0);
    }

    @Test
    public void redPacketIsClaimedOnceThenShowsInItsLog() {
        User u = login(0, 0);
        Store.Task task = taskDoneBy(u, 4);
        Store.Red red = redOn(task);
        PackageActivity hall = start(PackageActivity.class);
        click(row(hall, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOpen));
        Intent logIntent = next(hall, PackageLogActivity.class);
        assertEquals(red.id, logIntent.getIntExtra("id", 0));
        assertEquals("0.5", logIntent.getStringExtra("redmoney"));
        assertEquals(0.5, u.wMoney, 0);
        PackageLogActivity log = start(PackageLogActivity.class, logIntent);
        // Position 1 is the first draw, so position 0 is taken by a header.
        View draw = row(log, 1);
        assertEquals("UID:" + u.uid, text(draw, R.id.username));
        assertEquals("0.5元", text(draw, R.id.income));

        // opened again: the log again, nothing more paid
        click(row(hall, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOpen));
        next(hall, PackageLogActivity.class);
        assertEquals(0.5, u.wMoney, 0);
        assertEquals(1, red.draws.size());
        assertEquals(2, red.leftNums);
    }

    @Test
    public void redPacketIsClaimedFromMyPassedTasks() {
        User u = login(0, 0);
        Store.Red red = redOn(taskDoneBy(u, 4));
        TaskMineActivity2 mine = start(TaskMineActivity2.class);
        click(mine.findViewById(R.id.tabTaskYES));
        View passed = mine.getSupportFragmentManager().getFragments().get(1).getView();
        TextView claim = row(passed, 0).findViewById(R.id.taskReport);
        assertEquals("领取红包", claim.getText().toString());
        click(claim);
        Intent logIntent = next(mine, PackageLogActivity.class);
        assertEquals(red.id, logIntent.getIntExtra("id", 0));
        assertEquals("0.5", logIntent.getStringExtra("redmoney"));
        assertEquals(0.5, u.wMoney, 0);
    }

    @Test
    public void redPacketOfATaskNotYetPassedOpensTheTask() {
        User u = login(0, 0);
        Store.Task task = taskDoneBy(u, 1);
        Store.Red red = redOn(task);
        PackageActivity hall = start(PackageActivity.class);
        click(row(hall, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOpen));
        assertEquals(task.id, next(hall, TaskViewActivity.class).getIntExtra("id", 0));
        assertTrue(red.draws.isEmpty());
        assertEquals(0, u.wMoney, 0);
    }

    @Test
    public void signingInTwiceTheSameDayIsRefused() {
        User u = login(0, 0);
        SigninActivity signin = start(SigninActivity.class);
        await(() -> "0".equals(text(signin, R.id.tv_signin_day)));
        View button = signin.findViewById(R.id.btn_signin);
        assertTrue(button.isEnabled());
        click(button);
        assertEquals("签到成功", toastSoon());
        await(() -> "已签到".equals(text(signin, R.id.btn_signin)));
        assertFalse(button.isEnabled());
        assertEquals("1", text(signin, R.id.tv_signin_day));
        assertEquals(0.05, u.wMoney, 0);

        ShadowToast.reset();
        click(button);
        assertEquals("今天已经签到过了", toastSoon());
        assertEquals(0.05, u.wMoney, 0);
    }

    @Test
    public void signinLinksSwitchTheMainTab() {
        login(0, 0);
        MainActivity main = start(MainActivity.class);
        SigninActivity signin = start(SigninActivity.class);
        click(signin.findViewById(R.id.go_money));
        assertTrue(signin.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_task)).isChecked());
        SigninActivity again = start(SigninActivity.class);
        click(again.findViewById(R.id.invite_friends));
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_invite)).isChecked());
    }

    @Test
    public void weeklyRewardIsClaimedWhenItsStepIsDoneAndRefusedBefore() {
        User u = login(0, 0);
        EverdayActivity everday = start(EverdayActivity.class);
        View first = row(everday, 0);
        assertEquals("领取任务", text(first, R.id.taskButton));
        click(first.findViewById(R.id.taskButton));
        assertEquals("领取成功", toastSoon());
        // The in-progress label is matched with its surrounding spaces.
        await(() -> " 进行中 ".equals(text(row(everday, 0), R.id.taskButton)));

        // not done yet: the server refuses the reward
        ShadowToast.reset();
        click(row(everday, 0).findViewById(R.id.taskButton));
        assertEquals("任务未完成", toastSoon());
        assertEquals(0, u.wMoney, 0);

        taskDoneBy(u, 4);
        EverdayActivity later = start(EverdayActivity.class);
        await(() -> "领取奖励".equals(text(row(later, 0), R.id.taskButton)));
        assertEquals("1", text(later, R.id.task_count_tv));
        ShadowToast.reset();
        click(row(later, 0).findViewById(R.id.taskButton));
        assertEquals("领取成功", toastSoon());
        await(() -> "已领取".equals(text(row(later, 0), R.id.taskButton)));
        assertEquals(0.1, u.wMoney, 0);
    }

    @Test
    public void newbieRewardIsClaimedWhenItsStepIsDoneAndRefusedBefore() {
        User u = login(0, 0);
        NewUserActivity newbie = start(NewUserActivity.class);
        // the step is not done: once the progress is in, the button leads to the task hall
        await(() -> {
            // Clicking inside the wait repeats the click until the progress has loaded and a click
            // finishes the screen.
            click(newbie.findViewById(R.id.redPackButton));
            return newbie.isFinishing();
        });
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent must carry the action "task".
        assertEquals("task", sent.get(sent.size() - 1).getAction());
        assertEquals(0, u.wMoney, 0);

        Store.Task task = taskDoneBy(u, 4);
        Store.Visit draw = new Store.Visit();
        draw.uid = u.uid;
        redOn(task).draws.add(draw);
        NewUserActivity later = start(NewUserActivity.class);
        await(() -> "待领取".equals(text(later, R.id.redPackButton)));
        click(later.findViewById(R.id.redPackButton));
        assertEquals("获得0.3元奖励", toastSoon());
        await(() -> "已完成".equals(text(later, R.id.redPackButton)));
        assertEquals(0.3, u.wMoney, 0);
        assertFalse(later.isFinishing());
    }
}
