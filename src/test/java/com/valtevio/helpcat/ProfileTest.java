/*
 * Robolectric tests drive the app's account screens against one in-process server from Backstage,
 * and check both what the screens show and what the server's records end up holding. Each test
 * logs in an account, sets fields on the server's User or puts records into its store, builds real
 * activities, clicks their views, and waits with await for replies that arrive on other threads.
 * Backstage.freshStart runs before every test, and two @After hooks drain the main looper and
 * settle. Helpers pick tabs, pop started intents, read toasts, answer the image-source dialog,
 * decode QR bitmaps with ZXing and rewrite the server's seeded version record.
 */
package com.valtevio.helpcat;

import static com.valtevio.helpcat.Backstage.account;
import static com.valtevio.helpcat.Backstage.await;
import static com.valtevio.helpcat.Backstage.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.UMShareAPI;
import com.valtevio.helpcat.activity.BindingwxActivity;
import com.valtevio.helpcat.activity.BusinessActivity;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.activity.RealNameActivity;
import com.valtevio.helpcat.activity.SettingActivity;
import com.valtevio.helpcat.activity.UserInfoActivity;
import com.valtevio.helpcat.activity.WXBindActivity;
import com.valtevio.helpcat.activity.WebViewActivity;
import com.valtevio.helpcat.fragment.HomeFragment;
import com.valtevio.helpcat.fragment.MyFragment;
import com.yalantis.ucrop.UCropActivity;

import backend.Backend;
import backend.Store;
import backend.User;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab, profile and avatar, WeChat binds, real name, settings, log out, updates. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Shared by every test in the class. Tests change its store, seed and User objects directly,
     * and the helpers lock on it while putting records into its maps.
     */
    private static Backend backend;

    @BeforeClass
    public static void server() throws Exception {
        // Fetched once per class, so records and nextId keep counting across tests; tests take ids
        // from nextId instead of fixed numbers so they never collide.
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

    /** Lets a reload still on its way land on this test's screens rather than the next test's. */
    @After
    public void letRepliesLand() throws InterruptedException {
        // Idling alone runs only what is already queued. Twenty rounds of idle plus a 20 ms sleep
        // give about 400 ms in which tasks posted later by background replies still run on the
        // main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static SharedPref store() {
        // The app's own preference store; tests read the login flag and auth token from it to see
        // what logging out or a ban cleared.
        return SharedPref.getInstance(RuntimeEnvironment.getApplication());
    }

    /** An account the server holds, logged in on the app. */
    private static User logIn() {
        // The returned User is the server's record, so fields a test sets on it show up in the
        // server's later replies.
        return Backstage.logIn(account());
    }

    private static String text(View in, int id) {
        // EditText extends TextView, so this also reads input fields.
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private static String text(Activity in, int id) {
        return text(in.getWindow().getDecorView(), id);
    }

    private static String toastSoon() {
        // Waits until any toast exists, then resets, so the next call cannot return this stale
        // text at once.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return toast;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the next started intent and asserts its target class, then builds that activity
        // from the same intent so its extras arrive; setup runs it through to resumed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view of MainActivity's tab of this type. */
    private static View tab(MainActivity main, Class<?> type) {
        // Returns the first attached fragment of the type; if the tab has not been created yet the
        // AssertionError fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The mine tab's view, opened from MainActivity's tab bar. */
    private static View mineTab(MainActivity main) {
        // Clicking the tab bar first is what creates and shows MyFragment, so the lookup below can
        // find it.
        click(main.findViewById(R.id.main_tab_mine));
        return tab(main, MyFragment.class);
    }

    @Test
    public void mineTabShowsTheAccountAndItsBadges() {
        User me = logIn();
        // Set before MainActivity starts so the first profile reply carries them; amounts are
        // shown with two decimals, e.g. 12.5 becomes "12.50" and 1000 becomes "1000.00".
        me.viper = 2;
        me.vipTime = "2030-01-31";
        me.cMoney = 12.5;
        me.wMoney = 3.25;
        me.fMoney = 1000;
        // a task I signed up for and still do, a submission waiting for my audit, a complaint to answer
        User other = account();
        Store.Task mine = task(me);
        Store.Task theirs = task(other);
        sub(theirs, me, 1);
        sub(mine, other, 3);
        Store.Complaint c = new Store.Complaint();
        c.id = backend.nextId();
        c.cuid = me.uid;
        c.uid = other.uid;
        // Same lock the other helpers take when putting records into the store.
        synchronized (backend) {
            backend.store.complaints.put(c.id, c);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = tab(main, HomeFragment.class);
        // the home tab has its reply (its shortcut menu) before the count changes
        await(() -> ((RecyclerView) home.findViewById(R.id.menu_recyclerview)).getAdapter().getItemCount() > 0);
        // Changed only after the home tab has loaded, so the home badge below can only reach 4
        // through the mine tab's later reply.
        me.newsNum = 4;
        View tab = mineTab(main);
        // The UID line is the signal that the profile reply has landed; the checks after it read
        // the views at once.
        await(() -> ("UID:" + me.uid).equals(text(tab, R.id.realName)));
        assertEquals("12.50", text(tab, R.id.balance));
        assertEquals("3.25", text(tab, R.id.taskMoney));
        assertEquals("1000.00", text(tab, R.id.creditMoney));
        assertEquals("2030-01-31到期", text(tab, R.id.expire_time));
        assertEquals("信誉值 100", text(tab, R.id.reputation_val));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.vipFlag).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.overView).getVisibility());
        assertEquals("4", text(tab, R.id.msg_dot));
        assertEquals("1", text(tab, R.id.report_dot));
        // This badge is awaited on its own, since it can become visible after the profile text has
        // been filled.
        await(() -> tab.findViewById(R.id.task_dot).getVisibility() == View.VISIBLE);
        assertEquals("1", text(tab, R.id.task_dot));
        assertEquals("1", text(tab, R.id.post_dot));
        // the home tab's message badge hears the count
        assertEquals("4", text(home, R.id.msg_dot));

        // each entry opens its screen
        Object[][] entries = {{R.id.auto_refresh, "RefreshActivity"}, {R.id.balance_layout, "MyAssetsActivity"},
                {R.id.day_top, "StickManageActivity"}, {R.id.depost, "DepositActivity"}, {R.id.vipBtn, "VipActivity"},
                {R.id.service, "ContactActivity"}, {R.id.realName, "UserInfoActivity"},
                {R.id.income_detail, "MyCreditActivity"}, {R.id.my_shop, "TaskUserInfoActivity"},
                {R.id.my_task, "TaskMineActivity"}, {R.id.my_report, "TaskReportActivity"},
                {R.id.post_manager, "TaskManageActivity"}, {R.id.pay_detail, "MyMsgActivity"},
                {R.id.v_withdraw_detail, "WithdrawLogActivity"}, {R.id.v_realname, "RealNameActivity"},
                {R.id.v_my_collect, "MyCollectActivity"}, {R.id.v_my_attention, "ShopHallActivity"},
                {R.id.v_browsion_history, "HistoryBrowseLogActivity"}, {R.id.v_backroom, "DarkRoomActivity"},
                {R.id.v_setting, "SettingActivity"}, {R.id.v_invite_code, "MyInviteCodeActivity"}};
        // Each click must start exactly the listed activity; getNextStartedActivity pops the
        // intent, so each round sees only its own. Only the class name is checked, not extras.
        for (Object[] entry : entries) {
            click(tab.findViewById((Integer) entry[0]));
            assertEquals("com.valtevio.helpcat.activity." + entry[1],
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(tab.findViewById(R.id.userAvatarBox));
        // The avatar box opens the same screen as the name line but passes the uid as a String
        // extra "id".
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(me.uid), profile.getStringExtra("id"));
    }

    private static Store.Task task(User publisher) {
        // A task with 10 slots, all still open, reward 1 and optTime now; the id from nextId also
        // makes the title unique.
        Store.Task t = new Store.Task();
        t.id = backend.nextId();
        t.uid = publisher.uid;
        t.title = "任务" + t.id;
        t.reward = 1;
        t.nums = 10;
        t.leftNums = 10;
        t.optTime = System.currentTimeMillis();
        synchronized (backend) {
            backend.store.tasks.put(t.id, t);
        }
        return t;
    }

    private static void sub(Store.Task t, User worker, int status) {
        // The deadline is one hour (3600_000 ms) ahead, so the submission is not yet expired when
        // the screens count it.
        Store.Sub s = new Store.Sub();
        s.id = backend.nextId();
        s.taskId = t.id;
        s.uid = worker.uid;
        s.status = status;
        s.maxSubTime = System.currentTimeMillis() + 3600_000L;
        synchronized (backend) {
            backend.store.subs.put(s.id, s);
        }
    }

    @Test
    public void bannedAccountIsSignedOutWithTheServersReason() {
        User me = logIn();
        // A status of 2 with a description is what the mine tab's reply turns into the notice
        // below.
        me.status = 2;
        me.statusDesc = "账号违规，已被封禁";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main);
        // The latest dialog could be another one without dialogContent, so the wait also requires
        // that view.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogContent) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", text(notice.getWindow().getDecorView(), R.id.dialogTitle));
        assertEquals(me.statusDesc, text(notice.getWindow().getDecorView(), R.id.dialogContent));
        // The session is already cleared while the notice is still open, before the user taps
        // anything.
        assertFalse(store().isLogin());
        assertEquals("", store().getAuthtoken());
        click(notice.findViewById(R.id.positiveButton));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutClearsTheStoreAndTheMineTabShowsTheGuest() {
        logIn();
        // The controller is kept so the test can stop MainActivity while settings is in front and
        // bring it back, which makes the mine tab show the cleared state.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View tab = mineTab(main);
        await(() -> text(tab, R.id.realName).startsWith("UID:"));
        click(tab.findViewById(R.id.v_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        // Mirrors a real hand-off: MainActivity is stopped behind SettingActivity before the exit
        // tap.
        controller.pause().stop();
        click(setting.findViewById(R.id.exit));
        assertTrue(setting.isFinishing());
        assertFalse(store().isLogin());
        assertEquals("", store().getAuthtoken());
        // Restarting and resuming makes the same mine tab view show the guest line and the login
        // overlay.
        controller.restart().resume();
        assertEquals("游客访问", text(tab, R.id.realName));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.overView).getVisibility());
        click(tab.findViewById(R.id.loginOrRegister));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileFieldsAreStoredOnTheServerAndShown() {
        User me = logIn();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Edits start only after the profile reply has filled the form, so that reply cannot
        // overwrite the typed text.
        await(() -> me.mobile.equals(text(info, R.id.phoneNumber)));
        ((EditText) info.findViewById(R.id.realName)).setText("");
        click(info.findViewById(R.id.btnProfile));
        // Validation runs in order: an empty name is refused first, then a missing id card number.
        assertEquals("请输入真实姓名", toastSoon());
        ((EditText) info.findViewById(R.id.realName)).setText("张三");
        click(info.findViewById(R.id.btnProfile));
        assertEquals("请输入身份证号码", toastSoon());

        ((EditText) info.findViewById(R.id.idcard)).setText("110101199001011234");
        ((EditText) info.findViewById(R.id.payNumber)).setText("zs@example.com");
        click(info.findViewById(R.id.btnProfile));
        // The confirm dialog echoes the entered name, and shows the placeholder in tv_wx because
        // no WeChat account is bound.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("张三", text(confirm.getWindow().getDecorView(), R.id.realName));
        assertEquals("空", text(confirm.getWindow().getDecorView(), R.id.tv_wx));
        click(confirm.findViewById(R.id.confirm));
        assertEquals("修改成功", toastSoon());
        // The server's User object itself holds the new values, so no further fetch is needed to
        // check them.
        assertEquals("张三", me.trueName);
        assertEquals("110101199001011234", me.idCard);
        assertEquals("zs@example.com", me.alipay);

        // A new screen proves the values come back from the server rather than from the old
        // activity's views.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        await(() -> "张三".equals(text(again, R.id.realName)));
        assertEquals("110101199001011234", text(again, R.id.idcard));
        assertEquals("zs@example.com", text(again, R.id.payNumber));

        // the SMS code goes to the account's own mobile
        click(again.findViewById(R.id.sendCode));
        // The server keeps sent codes keyed by mobile number, so this key shows which number the
        // code went to.
        await(() -> backend.smsCodes.containsKey(me.mobile));
    }

    /** A small picture put in the gallery, as the user's photo. */
    private static File galleryPicture() throws IOException {
        // The name uses nextId so each call writes a new file; the picture is a blank 40x40 ARGB
        // PNG, and the avatar test compares the uploaded bytes with this file's.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + backend.nextId() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Backstage.gallery(photo);
        return photo;
    }

    /** Answers the open "选择图片的方式" dialog with 从相册里选择 and the gallery with its picture. */
    private static void pickFromGallery(Activity screen) {
        // Expects the image-source dialog to be the latest one, so callers click the photo slot
        // just before this.
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choose.getListView();
        // Position 1 is the dialog's second item, the gallery choice.
        items.performItemClick(items.getChildAt(1), 1, 1);
        // The picker start is awaited, as it may follow the click on a later looper pass.
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The result is returned on the same intent, so the screen's request code matches when it
        // handles the picked image.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
        User me = logIn();
        File photo = galleryPicture();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        await(() -> me.mobile.equals(text(info, R.id.phoneNumber)));
        click(info.findViewById(R.id.ll_head));
        pickFromGallery(info);
        // After the gallery result the screen starts the cropper for a result; the real
        // UCropActivity runs on that intent and its code and data are passed back.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals("上传成功", toastSoon());
        // With uid 5 the key is "/slbimg/headimg/5/"; header must start with url +
        // "slbimg/headimg/5/", and the stored object's key is "/" plus header minus url.
        String key = "/slbimg/headimg/" + me.uid + "/";
        assertTrue(me.header, me.header.startsWith(backend.url() + key.substring(1)));
        assertArrayEquals(Files.readAllBytes(photo.toPath()),
                backend.objects.get("/" + me.header.substring(backend.url().length())));
        ImageView avatar = info.findViewById(R.id.userAvatar);
        // The avatar image loads after the toast, so it is awaited.
        await(() -> avatar.getDrawable() instanceof BitmapDrawable);
    }

    /** Taps a photo slot, picks the gallery picture and waits until the image view shows the upload. */
    private static void photo(RealNameActivity real, int slot, int shown) {
        // The slot tapped and the view that shows the upload can differ, as with the commitment
        // letter's upload button and promiseImg.
        ImageView view = real.findViewById(shown);
        Drawable before = view.getDrawable();
        click(real.findViewById(slot));
        pickFromGallery(real);
        // Compares object identity: any new Drawable counts as the upload having been shown.
        await(() -> view.getDrawable() != before);
    }

    @Test
    public void realNameNeedsAllPhotosThenGoesIntoReview() throws Exception {
        User me = logIn();
        galleryPicture();
        RealNameActivity real = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // The Verify call means the screen has its check status; with verifyStatus 0 the upload
        // form is open.
        await(() -> backend.calls.contains("Verify"));
        assertEquals(View.VISIBLE, real.findViewById(R.id.ll_upload).getVisibility());
        ((EditText) real.findViewById(R.id.realName)).setText("李四");
        ((EditText) real.findViewById(R.id.card_num)).setText("110101199002022345");
        // Photos are checked front first, then back, then the hand-held one; verifyStatus stays 0
        // until all three are in.
        click(real.findViewById(R.id.uploadBtn));
        assertEquals("请上传身份证正面照片", toastSoon());
        photo(real, R.id.iv_card_front, R.id.iv_card_front);
        photo(real, R.id.iv_card_back, R.id.iv_card_back);
        click(real.findViewById(R.id.uploadBtn));
        assertEquals("请上传手持身份证正面照片", toastSoon());
        assertEquals(0, me.verifyStatus);

        photo(real, R.id.iv_card_hand, R.id.iv_card_hand);
        click(real.findViewById(R.id.uploadBtn));
        assertEquals("上传成功", toastSoon());
        assertEquals("证件审核进行中", text(real, R.id.title));
        assertEquals(View.GONE, real.findViewById(R.id.ll_upload).getVisibility());
        assertEquals(1, me.verifyStatus);
        assertEquals("李四", me.verifyForm.get("TrueName"));
        for (String img : new String[]{"Img1", "Img2", "HandImg"}) {
            // The form's image fields hold keys relative to /slbimg/ in the server's object store.
            assertTrue(backend.objects.containsKey("/slbimg/" + me.verifyForm.get(img)));
        }

        RealNameActivity again = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        await(() -> "证件审核进行中".equals(text(again, R.id.title)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_auth).getVisibility());
    }

    @Test
    public void refusedCheckShowsTheReasonAndOpensTheFormAgain() {
        User me = logIn();
        // Status 3 with a reason is a refused check; cNuoStatus 1 puts the second tab into review
        // and hides its page content.
        me.verifyStatus = 3;
        me.verifyReason = "照片模糊";
        me.cNuoStatus = 1;
        RealNameActivity real = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        await(() -> "失败原因:照片模糊".equals(text(real, R.id.describe)));
        assertEquals(View.GONE, real.findViewById(R.id.ll_upload).getVisibility());
        assertEquals("审核进行中", text(real, R.id.title2));
        assertEquals(View.GONE, real.findViewById(R.id.page2_content).getVisibility());
        // authBtn reopens the upload form after a refusal.
        click(real.findViewById(R.id.authBtn));
        assertEquals(View.VISIBLE, real.findViewById(R.id.ll_upload).getVisibility());
    }

    @Test
    public void commitmentLetterIsRefusedWithoutItsPhotoThenReviewed() throws Exception {
        User me = logIn();
        galleryPicture();
        RealNameActivity real = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        await(() -> backend.calls.contains("Verify"));
        TabLayout tabs = real.findViewById(R.id.tab_main);
        // The second tab holds the commitment letter page.
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, real.findViewById(R.id.page2).getVisibility());
        click(real.findViewById(R.id.submit));
        assertEquals("请上传承诺函", toastSoon());
        assertEquals(0, me.cNuoStatus);

        photo(real, R.id.upload, R.id.promiseImg);
        click(real.findViewById(R.id.submit));
        assertEquals("上传成功", toastSoon());
        assertEquals("审核进行中", text(real, R.id.title2));
        assertEquals(1, me.cNuoStatus);
        assertTrue(backend.objects.containsKey("/slbimg/" + me.cNuoImg));
    }

    @Test
    public void settingsOpenTheirPagesAndBindWeChat() {
        User me = logIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The version text comes from the app itself and matches the 2.8.2 that the update test
        // puts back on the server.
        assertEquals("当前版本V2.8.2", text(setting.findViewById(R.id.v_check), R.id.rightText));
        click(setting.findViewById(R.id.v_about));
        Intent about = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        click(setting.findViewById(R.id.v_business));
        next(setting, BusinessActivity.class);
        click(setting.findViewById(R.id.v_userinfo));
        next(setting, UserInfoActivity.class);

        // no WeChat sign-in here: nothing is bound
        click(setting.findViewById(R.id.v_bind));
        WXBindActivity bind = next(setting, WXBindActivity.class);
        click(bind.findViewById(R.id.weChatLogin));
        Backstage.await(() -> true);
        assertFalse(bind.isFinishing());
        assertNull(me.openId);

        Map<String, String> identity = new HashMap<>();
        identity.put("uid", "wx-" + me.uid);
        identity.put("openid", "union-" + me.uid);
        identity.put("name", "微信昵称");
        // Sets the identity the sign-in step returns; the finally block clears it so later tests
        // see no WeChat sign-in.
        UMShareAPI.setTestIdentity(identity);
        try {
            click(bind.findViewById(R.id.weChatLogin));
            await(bind::isFinishing);
        } finally {
            UMShareAPI.setTestIdentity(null);
        }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // openId is taken from the "uid" entry, not from "openid".
        assertEquals("wx-" + me.uid, me.openId);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        await(() -> "微信昵称".equals(text(info, R.id.wxname)));
        assertEquals("更换微信绑定", text(info, R.id.wxbind));
    }

    /** The text the QR an ImageView shows carries, or null while it shows none. */
    private static String decode(ImageView view) {
        // Null both while no bitmap is shown and while decoding fails, so await keeps polling
        // instead of failing.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        try {
            return decode(((BitmapDrawable) view.getDrawable()).getBitmap());
        } catch (Exception notYet) {
            return null;
        }
    }

    /** The text a QR bitmap carries. */
    private static String decode(Bitmap qr) throws Exception {
        // getPixels fills row-major ARGB ints with stride width; QRCodeReader throws when no code
        // is found, which the caller turns into null.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    @Config(shadows = Backstage.FileImageDecoder.class)
    public void officialAccountQrCarriesTheAccountsLinkAndIsSaved() throws Exception {
        User me = logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = mineTab(main);
        await(() -> text(tab, R.id.realName).startsWith("UID:"));
        click(tab.findViewById(R.id.realName));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        click(info.findViewById(R.id.wxbind));
        BindingwxActivity qr = next(info, BindingwxActivity.class);
        // The three seeded strings Head, Title and Desc fill title, describe and describe2.
        JsonObject texts = backend.seed.getAsJsonObject("wcQrcode");
        await(() -> texts.get("Head").getAsString().equals(text(qr, R.id.title)));
        assertEquals(texts.get("Title").getAsString(), text(qr, R.id.describe));
        assertEquals(texts.get("Desc").getAsString(), text(qr, R.id.describe2));
        ImageView code = qr.findViewById(R.id.scan_code);
        // With uid 1 the product is 7919, hex "1eef", so the link ends in "wx/follow/1eef"; a
        // product past int range would wrap and print as eight hex digits.
        String link = backend.url() + "wx/follow/" + Integer.toHexString(me.uid * 7919);
        await(() -> link.equals(decode(code)));

        // Runs with Backstage.FileImageDecoder as a shadow, set on the method's Config.
        click(qr.findViewById(R.id.save));
        assertEquals("保存成功!", toastSoon());
        // A long press opens a dialog whose wx_scan item starts WeChat from the application
        // context, so the intent is read from the application's shadow.
        code.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.wx_scan));
        Intent weChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", weChat.getComponent().getClassName());
    }

    /** Serves this version from the server while the test runs. */
    private static void serveVersion(String version, String url, int flag) {
        // Changes the seed's home.VerNo in place, so server replies carry it until it is changed
        // again; every test that calls this restores it in finally.
        JsonObject ver = backend.seed.getAsJsonObject("home").getAsJsonObject("VerNo");
        ver.addProperty("Version", version);
        ver.addProperty("VerUrl", url);
        ver.addProperty("VerFlag", flag);
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        logIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.v_check));
        assertEquals("已是最新版本", toastSoon());

        // Stored under a key with a leading slash; the URL served below is url plus the same path
        // without it.
        byte[] apk = "PK-release-2.9.0".getBytes(StandardCharsets.UTF_8);
        backend.objects.put("/release/helpcat-2.9.0.apk", apk);
        serveVersion("2.9.0", backend.url() + "release/helpcat-2.9.0.apk", 1);
        try {
            click(setting.findViewById(R.id.v_check));
            // The offer is a framework android.app.AlertDialog, not the support one, hence the
            // full class name.
            await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
            android.app.AlertDialog offer = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版v2.9.0可以下载啦！", shadowOf(offer).getTitle().toString());
            click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            await(() -> shadowOf(setting).peekNextStartedActivity() != null);
            Intent install = shadowOf(setting).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download lands in filesDir/downloads/appupdate.apk, and its bytes must equal the
            // served ones.
            File saved = new File(setting.getFilesDir(), "downloads/appupdate.apk");
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

            // the home tab offers a forced update as it starts: it can't be put off
            serveVersion("2.9.0", backend.url() + "release/helpcat-2.9.0.apk", 2);
            // Reset so the await below cannot match the earlier offer dialog.
            ShadowDialog.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
            android.app.AlertDialog forced = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版v2.9.0可以下载啦！", shadowOf(forced).getTitle().toString());
            // Flag 2 makes the offer forced: it cannot be cancelled and its negative button is
            // hidden.
            assertFalse(shadowOf(forced).isCancelable());
            assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        } finally {
            // Puts back 2.8.2, the version the app reports, with no URL, so later checks find
            // nothing newer.
            serveVersion("2.8.2", "", 1);
        }
    }
}
