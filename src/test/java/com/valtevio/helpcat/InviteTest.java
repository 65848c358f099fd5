/*
 * Robolectric tests of the invite tab (ShareFragment and RankingFragment inside InviteFragment's
 * pager), MyInviteCodeActivity, MyContactsActivity and ShareActivity, run against the shared
 * Backend. Invite links are made either through the bind screen or by setting inviter and
 * inviteTime directly on the server's User objects. The tests then check counts, contact rows,
 * ranking payouts, clipboard text and toasts. QR images are decoded with ZXing and compared to the
 * user's invite link. Saved gallery images are caught by the Gallery shadow.
 */
package com.valtevio.helpcat;

import static com.valtevio.helpcat.Backstage.await;
import static com.valtevio.helpcat.Backstage.click;
import static com.valtevio.helpcat.Backstage.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.activity.MyContactsActivity;
import com.valtevio.helpcat.activity.MyInviteCodeActivity;
import com.valtevio.helpcat.activity.ShareActivity;
import com.valtevio.helpcat.bean.HomeBean;
import com.valtevio.helpcat.bean.RankingBean;
import com.valtevio.helpcat.fragment.HomeFragment;
import com.valtevio.helpcat.fragment.InviteFragment;
import com.valtevio.helpcat.fragment.RankingFragment;
import com.valtevio.helpcat.fragment.ShareFragment;

import backend.Backend;
import backend.User;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The invite tab (poster, link, counts), invited friends, the ranking, my inviter's code. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    /**
     * Shared by all tests in the class; Backstage creates it once, and tests read its call log,
     * url and users from it.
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

    private static User account(String name) {
        // The uid suffix keeps nick names unique across tests that share one backend, so names can
        // be found in ranking and contact lists.
        User u = Backstage.account();
        u.nickName = name + u.uid;
        return u;
    }

    /** A friend who bound the inviter's code at that time, as friend/SaveInvate leaves it. */
    private static User invitee(User inviter, long when) {
        User f = account("友");
        // Writes the server-side link directly; inviteTime decides which ranking period the
        // invitee counts in.
        f.inviter = inviter.uid;
        f.inviteTime = when;
        return f;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toastSoon() {
        // Returns the latest toast once one exists; the callers reset ShadowToast beforehand so an
        // older toast cannot answer.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String clipboard() {
        // Reads the text of the first item of the app clipboard's primary clip.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String link(User u) {
        // The expected invite link: for uid 100 that is the backend url followed by
        // d.html?icode=100.
        return backend.url() + "d.html?icode=" + u.uid;
    }

    /** A fragment of the invite tab (its pager's children). */
    private static <F extends Fragment> F fragment(AppCompatActivity main, Class<F> type) {
        // Only the child fragments of an InviteFragment are searched, and the first instance of
        // the type is returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InviteFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The 邀请好友 page of MainActivity's invite tab, once Friend/Share has answered. */
    private static ShareFragment inviteTab(MainActivity main) {
        click(main.findViewById(R.id.main_tab_invite));
        ShareFragment share = fragment(main, ShareFragment.class);
        // The count text ends in 人 only once the server's reply has filled it, for example "0人".
        await(() -> text(share.getView(), R.id.shareUser).endsWith("人"));
        return share;
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent next(Activity from, Class<?> screen) {
        // Consumes the next started intent, fails unless it targets the given screen, and returns
        // it so the test can build that screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The signed-in user's 我的邀请人 screen, with this code typed and confirmed. */
    private static MyInviteCodeActivity bind(String code) {
        MyInviteCodeActivity screen = Robolectric.buildActivity(MyInviteCodeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.invite_code)).setText(code);
        // Cleared after building the screen and before the tap, so toastSoon sees the bind's own
        // result.
        ShadowToast.reset();
        click(screen.findViewById(R.id.confirm));
        return screen;
    }

    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Holders exist only for laid-out positions, so off-screen rows are skipped.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    /** The names (userName) of 人脉's rows. */
    private static List<String> contacts(MyContactsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            // Rows with no userName view add no name.
            if (row.findViewById(R.id.userName) != null) {
                names.add(text(row, R.id.userName));
            }
        }
        return names;
    }

    private static String decodeQr(Bitmap b) throws Exception {
        // Copies the ARGB pixels into an array for RGBLuminanceSource; HybridBinarizer and
        // TRY_HARDER then read the QR, and decode throws if it finds none.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    // ---- bind an inviter's code, 人脉, the invite count ----

    @Test
    public void bindingAnInvitersCodeListsTheFriendAndGrowsTheCount() {
        User a = logIn(account("甲"));
        User b = account("乙");
        MainActivity before = main();
        // Before b binds, a's tab shows a count of 0.
        assertEquals("0人", text(inviteTab(before).getView(), R.id.shareUser));

        logIn(b);
        MyInviteCodeActivity screen = bind(String.valueOf(a.uid));
        assertEquals("绑定成功", toastSoon());
        // b is the server's own User object, so the bind's write is seen here directly.
        assertEquals(a.uid, b.inviter);
        // The screen locks after success: the field is disabled, shows the bound code, and the
        // confirm button is GONE.
        await(() -> !screen.findViewById(R.id.invite_code).isEnabled());
        assertEquals(String.valueOf(a.uid), text(screen.getWindow().getDecorView(), R.id.invite_code));
        assertEquals(View.GONE, screen.findViewById(R.id.confirm).getVisibility());

        logIn(a);
        MainActivity main = main();
        View share = inviteTab(main).getView();
        assertEquals("1人", text(share, R.id.shareUser));
        click(share.findViewById(R.id.userCount));
        MyContactsActivity contacts = Robolectric.buildActivity(MyContactsActivity.class, next(main, MyContactsActivity.class)).setup().get();
        await(() -> !contacts(contacts).isEmpty());
        // A contact row reads the nick name, two spaces, then UID： and the uid.
        assertEquals(Collections.singletonList(b.nickName + "  UID：" + b.uid), contacts(contacts));
    }

    @Test
    public void contactsFollowTheInviteLinksByLevel() {
        User a = logIn(account("甲"));
        User b = invitee(a, System.currentTimeMillis());
        User c = invitee(b, System.currentTimeMillis());
        // With no token c counts as logged out, which the row's status shows as 未登录.
        c.token = null;
        MainActivity main = main();
        click(inviteTab(main).getView().findViewById(R.id.look_frend));
        MyContactsActivity screen = Robolectric.buildActivity(MyContactsActivity.class, next(main, MyContactsActivity.class)).setup().get();
        await(() -> !contacts(screen).isEmpty());
        assertEquals(Collections.singletonList(b.nickName + "  UID：" + b.uid), contacts(screen));

        // userFrom2 lists the second level, that is the invitees of a's invitees, so only c; the
        // third level has no one.
        click(screen.findViewById(R.id.userFrom2));
        await(() -> contacts(screen).equals(Collections.singletonList(c.nickName + "  UID：" + c.uid)));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals("未登录", text(rows(list).get(0), R.id.status));

        click(screen.findViewById(R.id.userFrom3));
        await(() -> contacts(screen).isEmpty());
    }

    @Test
    public void badCodesAreRefusedWithTheAppsMessages() {
        User a = account("甲");
        User b = logIn(account("乙"));

        // The server's call log counts friend/SaveInvate calls, so the check after the 12345 bind
        // shows that code was refused without a request.
        int sent = Collections.frequency(backend.calls, "friend/SaveInvate");
        bind("12345");
        assertEquals("请输入正确的邀请码", toastSoon());
        assertEquals(sent, Collections.frequency(backend.calls, "friend/SaveInvate"));

        // 999999 is no user's uid; the server answers 邀请码不存在.
        bind("999999");
        assertEquals("邀请码不存在", toastSoon());
        // Binding one's own uid is refused, and b's inviter stays 0.
        bind(String.valueOf(b.uid));
        assertEquals("不能绑定自己的邀请码", toastSoon());
        assertEquals(0, b.inviter);

        // a code is bound once: a screen opened before the binding is refused by the server
        MyInviteCodeActivity stale = Robolectric.buildActivity(MyInviteCodeActivity.class).setup().get();
        bind(String.valueOf(a.uid));
        assertEquals("绑定成功", toastSoon());
        ((EditText) stale.findViewById(R.id.invite_code)).setText(String.valueOf(account("丙").uid));
        ShadowToast.reset();
        click(stale.findViewById(R.id.confirm));
        assertEquals("您已绑定过邀请人", toastSoon());
        // The refused second bind leaves b linked to a.
        assertEquals(a.uid, b.inviter);
    }

    @Test
    public void myCodeIsCopiedAndSharedThroughTheShareService() throws Exception {
        User a = logIn(account("甲"));
        MyInviteCodeActivity screen = Robolectric.buildActivity(MyInviteCodeActivity.class).setup().get();
        assertEquals(String.valueOf(a.uid), text(screen.getWindow().getDecorView(), R.id.my_code));
        click(screen.findViewById(R.id.copy));
        assertEquals("推广码复制成功", toastSoon());
        // The copied code is the bare uid.
        assertEquals(String.valueOf(a.uid), clipboard());

        // the share service stand-in reports the share as not done: no 分享成功, the sheet stays
        await(() -> fieldOrNull(screen, "inviteInfo") != null);
        click(screen.findViewById(R.id.share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        click(sheet.findViewById(R.id.weChatFriends));
        // The share service reports the share as not done, so the toast is 分享中... and the sheet
        // stays open.
        assertEquals("分享中...", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
    }

    // ---- poster and link ----

    /**
     * The gallery: Robolectric's image decoder opens no files, so MediaStore's insertImage of a
     * saved file is recorded here, as the system would take it.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Saved paths in call order; the returned content URI numbers each insert by the list's
         * size, so the first is …/media/1.
         */
        static final List<String> inserted = new ArrayList<>();

        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            // Records the path without opening the file, as Robolectric's decoder cannot.
            inserted.add(path);
            return "content://media/external/images/media/" + inserted.size();
        }
    }

    @Test
    @Config(shadows = Gallery.class)
    public void thePosterCarriesAQrOfMyLinkAndIsSavedToTheGallery() throws Exception {
        User a = logIn(account("甲"));
        ShareFragment share = inviteTab(main());
        click(share.getView().findViewById(R.id.generate_scode));
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster.isShowing());
        ImageView code = poster.findViewById(R.id.posterCode);
        Bitmap shown = ((BitmapDrawable) code.getDrawable()).getBitmap();

        // Robolectric's legacy canvas keeps no pixels of scaled bitmaps; it records what was drawn:
        // the background, then the 120dp QR at 3/4 in the bottom-right corner, 50dp from the edges.
        Bitmap qr = (Bitmap) field(share, "watermarkBitmap");
        assertEquals(link(a), decodeQr(qr));
        String drawn = shadowOf(shown).getDescription();
        // A 120 px QR at scale 0.75 is 90 px wide, so with a 50 px margin it sits at width − 140
        // and height − 140; on a 1080-wide poster, x is 940.
        assertTrue(drawn, drawn.contains("Bitmap (120 x 120) at (0,0) with width 120 and height 120 using matrix "
                + "Matrix[pre=[], set={}, post=[scale 0.75 0.75]] with filter at ("
                + (shown.getWidth() - 90 - 50) + "," + (shown.getHeight() - 90 - 50) + ")"));

        code.performLongClick();
        String saved = toastSoon();
        assertTrue(saved, saved.startsWith("二维码保存在") && saved.endsWith("路径下"));
        // Drops the six characters of 二维码保存在 and the three of 路径下, leaving the file path.
        String path = saved.substring(6, saved.length() - 3);
        assertTrue(new File(path).length() > 0);
        assertEquals(Collections.singletonList(path), Gallery.inserted);
        boolean scanned = false;
        // The save must also broadcast MEDIA_SCANNER_SCAN_FILE with a file URI of that same path.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            scanned |= "android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(sent.getAction())
                    && ("file://" + path).equals(sent.getDataString());
        }
        assertTrue(scanned);
        // A plain tap on the QR closes the poster.
        click(code);
        assertFalse(poster.isShowing());
    }

    @Test
    public void copyingTheLinkPutsItOnTheClipboard() {
        User a = logIn(account("甲"));
        ShareFragment share = inviteTab(main());
        click(share.getView().findViewById(R.id.linkShare));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(link(a), text(dialog.getWindow().getDecorView(), R.id.shareLink));
        click(dialog.findViewById(R.id.shareCopy));
        assertEquals("复制成功", toastSoon());
        // Copying prefixes the link with the share text, not the bare link the dialog shows.
        assertEquals("做任务轻松把钱赚！1元提现，及时到账！相当靠谱！" + link(a), clipboard());
    }

    @Test
    public void guestsOnTheInviteTabAreSentToLogIn() {
        MainActivity main = main();
        ShareFragment share = inviteTab(main);
        assertEquals("0人", text(share.getView(), R.id.shareUser));
        // the ranking page (the pager's next page) is for signed-in users: friend/rank refuses guests
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginActivity.class);
        // Each of the four taps must start its own LoginActivity; next consumes each intent so
        // none is counted twice.
        for (int id : new int[]{R.id.generate_scode, R.id.linkShare, R.id.look_frend, R.id.rewardTotal}) {
            click(share.getView().findViewById(id));
            next(main, LoginActivity.class);
        }
    }

    /** ShareActivity has no caller in the tree; it is started as a plain screen. */
    @Test
    public void theShareScreenShowsMyQrAndCopiesMyLink() throws Exception {
        User a = logIn(account("甲"));
        invitee(a, System.currentTimeMillis());
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        await(() -> !text(root, R.id.shareUser).isEmpty());
        // One invitee made just before gives 1(人); nothing earned gives 0.00(元).
        assertEquals("1(人)", text(root, R.id.shareUser));
        assertEquals("0.00(元)", text(root, R.id.shareReward));
        assertEquals("闲暇时间动动手指就能赚零花钱，新人注册即可领取奖励！", text(root, R.id.modelEssay2));
        ImageView qr = screen.findViewById(R.id.imgCode);
        assertEquals(link(a), decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        click(screen.findViewById(R.id.linkShare));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.shareCopy));
        assertEquals("复制成功", toastSoon());
        // Unlike the tab's link dialog, this screen copies the bare link.
        assertEquals(link(a), clipboard());

        click(screen.findViewById(R.id.modelEssayBox3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.shareCopy));
        assertEquals("简单任务，快速审核，佣金秒到账，快来和我一起赚钱吧！" + link(a), clipboard());

        ShadowToast.reset();
        click(screen.findViewById(R.id.weChatShare));
        // The WeChat button raises no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // ---- ranking ----

    @Test
    public void theRankingListsUsersByTheirInvitees() {
        User top = account("榜一");
        User me = logIn(account("榜二"));
        long now = System.currentTimeMillis();
        // Midnight on the last day of the previous month, so this invitee counts only in the last
        // period.
        long lastMonth = LocalDate.now().withDayOfMonth(1).minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Sixty invitees this month put top first, ahead of me with two.
        for (int i = 0; i < 60; i++) {
            invitee(top, now);
        }
        invitee(me, now);
        invitee(me, now);
        invitee(me, lastMonth);

        // the home menu's 排行榜 opens the invite tab on its ranking page
        MainActivity main = main();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView menu = home.getView().findViewById(R.id.menu_recyclerview);
        await(() -> menu.getAdapter().getItemCount() > 0);
        List<?> items = ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData();
        int at = 0;
        // Finds 排行榜 by its position in the adapter's data, then scrolls so its view holder exists
        // before the tap.
        while (!"排行榜".equals(((HomeBean.IFaceBean) items.get(at)).getIFTxt())) {
            at++;
        }
        menu.scrollToPosition(at);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(menu.findViewHolderForAdapterPosition(at).itemView);
        // The tap switches the invite pager to page 1, the ranking.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.id_vp)).getCurrentItem());

        View rank = fragment(main, RankingFragment.class).getView();
        RecyclerView rv = rank.findViewById(R.id.rv);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        List<String> names = names(rv);
        int first = names.indexOf(top.nickName);
        int mine = names.indexOf(me.nickName);
        assertEquals(0, first);
        assertTrue(names.toString(), mine > first);
        // payout per row: invitees × RankRate (2), or the rank's floor in RankMoney if higher
        int[] floor = {100, 50, 30, 20, 10, 10, 10, 10, 10, 10};
        assertEquals("60", text(rows(rv).get(0), R.id.num));
        // 60 invitees × 2 = 120, above the first rank's floor of 100, so 120 is paid.
        assertEquals("120", text(rows(rv).get(0), R.id.money));
        assertEquals("第" + (mine + 1) + "名", text(rank, R.id.ranking));
        // My two invitees earn 2 × 2 = 4, below any floor in the table, so the floor of my rank is
        // shown.
        assertEquals(String.valueOf(floor[mine]), text(rank, R.id.money));
        assertEquals("2", text(rank, R.id.invite_num));
        assertEquals(me.nickName, text(rank, R.id.wxname));

        // last period: only the invitee bound last month counts
        click(rank.findViewById(R.id.btn_update));
        assertEquals("本期数据", text(rank, R.id.btn_update));
        await(() -> "1".equals(text(rank, R.id.invite_num)));
        assertFalse(names(rv).contains(top.nickName));
        assertTrue(names(rv).contains(me.nickName));

        click(rank.findViewById(R.id.tv_rule));
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(text(rules.getWindow().getDecorView(), R.id.content).startsWith("1. 排行榜按自然月统计"));
        click(rules.findViewById(R.id.confirm));
        assertFalse(rules.isShowing());
    }

    private static List<String> names(RecyclerView rv) {
        // Idles first so a pending update reaches the adapter; names come from adapter data, so
        // off-screen rows count too.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            names.add(((RankingBean.RankUBean) row).getNickName());
        }
        return names;
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the owner's own class, not its superclasses.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static Object fieldOrNull(Object owner, String name) {
        try {
            return field(owner, name);
        } catch (ReflectiveOperationException e) {
            // Turns reflective failures into an AssertionError, so await's lambda needs no checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
