/*
 * Robolectric tests drive the app's VIP purchase, VIP upgrade, shop hall, follow and pin screens
 * against a backend obtained from Backstage. Each test checks both what the UI shows (toasts,
 * texts, started intents) and the backend's own User and store records. The backend is fetched
 * once per class, Backstage.freshStart runs before every test and Backstage.settle after it. Tests
 * build accounts, log in, start activities, tap views, and await results that arrive
 * asynchronously. recommendedShop seeds a task straight into the backend's store and then calls
 * the pin endpoint over HTTP with the shop's own token, so the hall has a recommended shop to
 * list.
 */
package com.valtevio.helpcat;

import static com.valtevio.helpcat.Backstage.await;
import static com.valtevio.helpcat.Backstage.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valtevio.helpcat.activity.AttentionActivity;
import com.valtevio.helpcat.activity.ShopHallActivity;
import com.valtevio.helpcat.activity.TaskUserInfoActivity;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.activity.TaskVipActivity;
import com.valtevio.helpcat.activity.VipActivity;
import com.valtevio.helpcat.activity.WebViewActivity;
import com.valtevio.helpcat.fragment.AttentionFragment;
import com.valtevio.helpcat.fragment.MyFocusFragment;
import com.valtevio.helpcat.fragment.Vip1Fragment;
import com.valtevio.helpcat.fragment.Vip2Fragment;

import backend.Backend;
import backend.Store;
import backend.User;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;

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

/** Publisher and taker VIP, the VIP upgrade screen, the shop hall, follows, pinning my shop. */
@RunWith(RobolectricTestRunner.class)
public class VipShopTest {
    /**
     * Shared by all tests and set once in server; tests read its store, its recorded calls and
     * nextId.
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

    private static SharedPref store() {
        // The app's local preference store for the Robolectric application; tests read the balance
        // ("money") and the VIP level from it to see what the screens saved.
        return SharedPref.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A signed-in account with this recharge balance. */
    private static User logIn(double money) {
        // Returns the backend's User for the signed-in account, so a test can assert on its
        // balance, level and follows after the app's calls have changed them.
        return Backstage.logIn(account(money));
    }

    private static User account(double money) {
        User u = Backstage.account();
        // The nickname carries the uid, so each shop's name is distinct and a hall row's name can
        // be matched to this exact account.
        u.nickName = "店主" + u.uid;
        u.cMoney = money;
        return u;
    }

    /** A shop with one open reward task, recommended in the hall as its owner would (User/SetTop). */
    private static User recommendedShop() throws Exception {
        // A balance of 10 is exactly a non-VIP pin price: pinningMyShopPutsItFirstInTheHall shows
        // 25 dropping to 15, so after SetTop this shop is left with 0.
        User shop = account(10);
        Store.Task t = new Store.Task();
        t.id = backend.nextId();
        t.uid = shop.uid;
        t.title = "关注公众号" + t.id;
        t.reward = 1.5;
        t.nums = 10;
        t.leftNums = 10;
        t.refreshTime = System.currentTimeMillis();
        // The task is put directly into the backend's task map, under the backend's lock, so the
        // shop has one open task to show in the hall.
        synchronized (backend) {
            backend.store.tasks.put(t.id, t);
        }
        // POSTs an empty JSON body with the shop's token as Authorization; success needs status
        // 200 and the balance taken from 10 to 0.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "api/User/SetTop").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", shop.token);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{}".getBytes());
        }
        assertEquals(200, c.getResponseCode());
        assertEquals(0, shop.cMoney, 0.001);
        return shop;
    }

    private static String toastSoon() {
        // Waits for any toast and returns the newest text; tests expecting a second toast call
        // ShadowToast.reset first, otherwise the earlier toast would satisfy the wait at once.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView, which makes a test fail at the lookup
        // rather than on a wrong value.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <F extends Fragment> F fragment(AppCompatActivity activity, Class<F> type) {
        // Returns the first fragment of the given type among the activity's support fragments; the
        // AssertionError below fails the test when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static VipActivity vipScreen() {
        return Robolectric.buildActivity(VipActivity.class).setup().get();
    }

    /** Taps the confirm button of the dialog on show. */
    private static void confirm() {
        // The newest dialog must still be showing; its positive button is then tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.positiveButton));
    }

    // ---- VIP ----

    @Test
    public void vipScreensShowTheServersPrices() {
        // A zero balance, which the 我的 tab stores as "0.0" once it has loaded the profile.
        logIn(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        // Waiting for the stored balance ensures the 我的 page has finished loading before the VIP
        // button is tapped.
        await(() -> "0.0".equals(store().getString("money", "")));
        click(main.findViewById(R.id.vipBtn));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());

        // Building VipActivity from the intent MainActivity started opens it with whatever extras
        // the app passed.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, next).setup().get();
        View v1 = fragment(vip, Vip1Fragment.class).getView();
        View v2 = fragment(vip, Vip2Fragment.class).getView();
        // Both fragments fill their prices asynchronously, so the test waits until each has text
        // before comparing.
        await(() -> !text(v1, R.id.price1).isEmpty() && !text(v2, R.id.money).isEmpty());
        assertEquals("30", text(v1, R.id.price1));
        assertEquals("80", text(v1, R.id.price2));
        assertEquals("240", text(v1, R.id.price3));
        assertEquals("50元", text(v1, R.id.oprice1));
        assertEquals("600元", text(v1, R.id.oprice3));
        assertEquals("会员从充值余额扣费，有效期内再次开通顺延到期时间。", text(v1, R.id.hint));
        assertEquals("10", text(v2, R.id.money));
        assertEquals("接单会员标识", text(v2, R.id.text1));
    }

    @Test
    public void buyingAMonthOfPublisherVipSetsTheLevelAndTakesThePrice() {
        User u = logIn(100);
        VipActivity vip = vipScreen();
        View v1 = fragment(vip, Vip1Fragment.class).getView();
        await(() -> !text(v1, R.id.price1).isEmpty());
        // Selects the month tier before tapping buy; the confirm dialog then sends it.
        click(v1.findViewById(R.id.vip1));
        click(v1.findViewById(R.id.btn));
        confirm();
        assertEquals("开通成功", toastSoon());
        // LocalDate.toString gives the ISO form yyyy-MM-dd, the same form the backend stores in
        // vipTime and the screen shows.
        String until = LocalDate.now().plusMonths(1).toString();
        assertEquals(1, u.viper);
        assertEquals(until, u.vipTime);
        // Worked: balance 100 minus the month price 30 leaves 70.
        assertEquals(70, u.cMoney, 0.001);
        await(() -> text(v1, R.id.date).equals("月会员(到期时间：" + until + ")"));

        // back on 我的, the app's store and the page show the level and its expiry
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        await(() -> store().getVIP() == 1);
        // The 我的 page appends 到期 to the expiry date.
        assertEquals(until + "到期", text(main.getWindow().getDecorView(), R.id.expire_time));
        assertEquals("70.0", store().getString("money", ""));
    }

    @Test
    public void publisherVipIsRefusedWhenTheBalanceIsShort() {
        User u = logIn(200);
        VipActivity vip = vipScreen();
        View v1 = fragment(vip, Vip1Fragment.class).getView();
        // Waiting on price3 ensures the year tier's price has loaded before tiers are tapped.
        await(() -> !text(v1, R.id.price3).isEmpty());
        // the year costs 240: the tier tapped last is the one sent
        click(v1.findViewById(R.id.vip2));
        click(v1.findViewById(R.id.vip3));
        click(v1.findViewById(R.id.btn));
        confirm();
        assertEquals("余额不足，请及时充值！", toastSoon());
        // 200 is below the year price 240, so the level stays 0 and nothing is charged.
        assertEquals(0, u.viper);
        assertEquals(200, u.cMoney, 0.001);
    }

    @Test
    public void takerVipIsBoughtThenRefusedWhenShort() {
        // Worked: 15 minus the taker price 10 leaves 5, and a second purchase at 5 is short of 10.
        User u = logIn(15);
        VipActivity vip = vipScreen();
        View v2 = fragment(vip, Vip2Fragment.class).getView();
        await(() -> !text(v2, R.id.money).isEmpty());
        click(v2.findViewById(R.id.btn));
        confirm();
        assertEquals("开通成功", toastSoon());
        assertEquals(5, u.cMoney, 0.001);
        String until = LocalDate.now().plusMonths(1).toString();
        await(() -> text(v2, R.id.date).equals("接单会员(到期时间：" + until + ")"));
        // Taker VIP leaves viper unchanged at 0.
        assertEquals(0, u.viper);

        // Clears the first toast so toastSoon waits for the refusal.
        ShadowToast.reset();
        click(v2.findViewById(R.id.btn));
        confirm();
        assertEquals("余额不足，请及时充值！", toastSoon());
        assertEquals(5, u.cMoney, 0.001);
    }

    @Test
    public void upgradeScreenBuysTheNextTier() {
        User u = logIn(100);
        // With local VIP level 0 the upgrade screen offers the month tier; 100 minus 30 leaves 70
        // and level 1.
        store().setVIP(0);
        TaskVipActivity upgrade = Robolectric.buildActivity(TaskVipActivity.class).setup().get();
        click(upgrade.findViewById(R.id.vipBuy));
        assertEquals("确认升级为VIP月会员?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogContent));
        confirm();
        assertEquals("升级成功", toastSoon());
        assertEquals(1, u.viper);
        assertEquals(70, u.cMoney, 0.001);
    }

    @Test
    public void upgradeScreenAtTheTopTierSendsNothing() {
        User u = logIn(1000);
        // Local level 3 makes the screen treat the user as already at the top tier.
        store().setVIP(3);
        TaskVipActivity upgrade = Robolectric.buildActivity(TaskVipActivity.class).setup().get();
        click(upgrade.findViewById(R.id.vipBuy));
        assertEquals("您已经是最高会员等级了", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogContent));
        // The call count taken before confirming lets the test prove that confirming sends no
        // request.
        int calls = backend.calls.size();
        confirm();
        Backstage.await(() -> true);
        // Confirming only closes the dialog: no new backend call, no toast and an unchanged
        // balance.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(calls, backend.calls.size());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1000, u.cMoney, 0.001);
    }

    // ---- shops ----

    /** The row of the shop in a shop list, once the list shows it, else null. */
    private static View row(Fragment list, User shop) {
        // Only the RecyclerView's attached children are searched, so a row that is not currently
        // laid out is not found.
        RecyclerView rv = list.getView().findViewById(R.id.recyclerview);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            TextView title = child.findViewById(R.id.taskTitle);
            // Rows are matched by the title text 店铺ID: plus the shop's uid.
            if (title != null && title.getText().toString().equals("店铺ID:" + shop.uid)) {
                return child;
            }
        }
        // Null until the list has bound the shop, which lets callers use row inside await.
        return null;
    }

    /** The hall as the home menu's 推荐店铺 opens it: no extras, the recommended shops first. */
    private static ShopHallActivity hall() {
        // Built with no intent, so no extras reach the activity.
        return Robolectric.buildActivity(ShopHallActivity.class).setup().get();
    }

    @Test
    public void hallListsRecommendedShops() throws Exception {
        User shop = recommendedShop();
        // The viewer logs in after the shop has been pinned.
        logIn(0);
        ShopHallActivity hall = hall();
        AttentionFragment tops = fragment(hall, AttentionFragment.class);
        await(() -> row(tops, shop) != null);
        View row = row(tops, shop);
        assertEquals(shop.nickName, text(row, R.id.taskClass));
        assertEquals("关注", text(row, R.id.collect));
        RecyclerView tasks = row.findViewById(R.id.item_rv);
        // The nested list holds the shop's single seeded task.
        assertEquals(1, tasks.getAdapter().getItemCount());
        click(row.findViewById(R.id.detail));
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(TaskUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The profile screen receives the shop's uid as a String extra named id.
        assertEquals(String.valueOf(shop.uid), next.getStringExtra("id"));

        // the hall advert opens its page
        View advert = hall.findViewById(R.id.iv_advert);
        // Waits until the advert has a click listener before tapping it.
        await(advert::hasOnClickListeners);
        click(advert);
        next = shadowOf(hall).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("店铺大厅", next.getStringExtra("title"));
    }

    @Test
    public void olderFollowScreenShowsTheRecommendedShopsAndTheirTasks() throws Exception {
        User shop = recommendedShop();
        logIn(0);
        AttentionActivity screen = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        await(() -> screen.getAdapter().getData().size() > 0);
        Store.Task task = null;
        // Picks out the task whose uid is the shop's, the one recommendedShop seeded.
        for (Store.Task t : backend.store.tasks.values()) {
            task = t.uid == shop.uid ? t : task;
        }
        assertEquals(task.id, screen.getItem(0).getTaskID());
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Child 0 is the header, so at least two children are needed before a task row exists.
        await(() -> list.getChildCount() > 1);
        // the header holds the shops' avatars; the rows, their tasks
        assertEquals(task.title, text(list.getChildAt(1), R.id.taskTitle));
        RecyclerView avatars = list.getChildAt(0).findViewById(R.id.avatarGroup);
        assertEquals(String.valueOf(shop.uid), text(avatars.getChildAt(0), R.id.username));
        click(list.getChildAt(1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskViewActivity.class.getName(), next.getComponent().getClassName());
        // The task screen receives the task id as an int extra.
        assertEquals(task.id, next.getIntExtra("id", 0));
    }

    @Test
    public void followingPutsTheShopInMyFollowsAndUnfollowingRemovesIt() throws Exception {
        User shop = recommendedShop();
        User me = logIn(0);
        ShopHallActivity hall = hall();
        AttentionFragment tops = fragment(hall, AttentionFragment.class);
        await(() -> row(tops, shop) != null);
        // Taps the shop row's follow button in the recommended list.
        click(row(tops, shop).findViewById(R.id.collect));
        assertEquals("关注成功", toastSoon());
        assertTrue(me.follows.contains(shop.uid));
        await(() -> "已关注".equals(text(row(tops, shop), R.id.collect)));

        // 我的 → 我的关注 opens the hall on its second tab
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.v_my_attention));
        Intent myFollows = shadowOf(main).getNextStartedActivity();
        ShopHallActivity mine = Robolectric.buildActivity(ShopHallActivity.class, myFollows).setup().get();
        // The intent from 我的关注 opens the hall's ViewPager on page 1.
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.id_vp)).getCurrentItem());
        MyFocusFragment focus = fragment(mine, MyFocusFragment.class);
        await(() -> row(focus, shop) != null);

        ShadowToast.reset();
        // Unfollows from the same hall row used to follow, which should now read 已关注.
        click(row(tops, shop).findViewById(R.id.collect));
        assertEquals("取消关注", toastSoon());
        assertFalse(me.follows.contains(shop.uid));
        // A new hall built from the same intent reloads the follow list from the backend.
        MyFocusFragment after = fragment(Robolectric.buildActivity(ShopHallActivity.class, myFollows).setup().get(),
                MyFocusFragment.class);
        SwipeRefreshLayout loading = after.getView().findViewById(R.id.swiperefreshlayout);
        // Waiting for the refresh to end keeps an empty, still-loading list from passing the
        // check.
        await(() -> !loading.isRefreshing());
        assertTrue(after.getAdapter().getData().isEmpty());
        assertNull(row(after, shop));
    }

    @Test
    public void pinningMyShopPutsItFirstInTheHall() throws Exception {
        // Another shop is already pinned, so own pinning must place this account ahead of it.
        recommendedShop();
        User me = logIn(25);
        ShopHallActivity hall = hall();
        AttentionFragment tops = fragment(hall, AttentionFragment.class);
        await(() -> tops.getAdapter().getData().size() > 0);
        assertEquals("置顶店铺", text(hall.getWindow().getDecorView(), R.id.base_right_text));
        click(hall.findViewById(R.id.base_right_text));
        assertEquals("置顶成功!", toastSoon());
        // Worked: balance 25 minus the non-VIP pin price 10 leaves 15.
        assertEquals(15, me.cMoney, 0.001);

        // A second hall reloads the recommended list, where this account's shop must come first.
        AttentionFragment again = fragment(hall(), AttentionFragment.class);
        await(() -> again.getAdapter().getData().size() > 0);
        assertEquals(me.uid, again.getItem(0).getUID());
    }

    @Test
    public void pinPriceFollowsTheVipTierAndIsRefusedWhenShort() {
        User me = logIn(8);
        // Sets a month-tier VIP directly on the backend user, valid for three more days.
        me.viper = 1;
        me.vipTime = LocalDate.now().plusDays(3).toString();
        ShopHallActivity hall = hall();
        click(hall.findViewById(R.id.base_right_text));
        assertEquals("置顶成功!", toastSoon());
        // Worked: a tier 1 pin costs 6, so 8 leaves 2, and the second pin at 2 is short of 6 and
        // leaves the balance at 2.
        assertEquals(2, me.cMoney, 0.001);

        ShadowToast.reset();
        click(hall.findViewById(R.id.base_right_text));
        assertEquals("余额不足，请及时充值！", toastSoon());
        assertEquals(2, me.cMoney, 0.001);
    }
}
