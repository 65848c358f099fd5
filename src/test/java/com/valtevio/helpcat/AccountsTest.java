/*
 * Robolectric tests that drive the account screens end to end against a Backend object the tests
 * can read and change directly. Each test types into real views, clicks, waits with await for the
 * background request, and then checks the toast, the next started activity, the User records held
 * by the backend and what the app wrote into SharedPref. Backstage.freshStart runs before each
 * test and settle after it, and the WeChat test identity is cleared after each test. Accounts are
 * put straight into backend.users under fresh ids from nextId, so one test's mobiles and users
 * never collide with another's.
 */
package com.valtevio.helpcat;

import static com.valtevio.helpcat.Backstage.await;
import static com.valtevio.helpcat.Backstage.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.umeng.socialize.UMShareAPI;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.activity.MyAssetsActivity;
import com.valtevio.helpcat.activity.RegisterActivity;
import com.valtevio.helpcat.activity.SmsActivity;
import com.valtevio.helpcat.activity.WXBindActivity;
import com.valtevio.helpcat.activity.WebViewActivity;

import backend.Backend;
import backend.User;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Codec;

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
import org.robolectric.shadows.ShadowToast;

/** Register, log in, the SMS check on a new device, WeChat login, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Shared by the whole class; tests take new ids from nextId instead of reusing fixed ones, so
     * their data stays apart.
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

    @After
    public void noIdentity() {
        // Clearing the identity after every test keeps one test's WeChat login from answering the
        // next test's click.
        UMShareAPI.setTestIdentity(null);
    }

    /** A mobile number no other test has used in this run. */
    private static String newMobile() {
        // The prefix plus the next id zero-padded to eight digits gives eleven digits: id 37
        // becomes 13900000037.
        return "139" + String.format("%08d", backend.nextId());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static SharedPref store() {
        // Looked up on every call, so it binds to the current test's application object, which
        // getInstance compares against.
        return SharedPref.getInstance(RuntimeEnvironment.getApplication());
    }

    private static User account(String mobile, String password, String device) {
        User u = new User();
        u.uid = backend.nextId();
        u.mobile = mobile;
        // The password is kept only as a digest made with the Codec.MD5 helper, not as plain text.
        u.pwdMd5 = Codec.MD5.getMessageDigest(password.getBytes());
        u.nickName = "n" + u.uid;
        // The device list the server checks at login; a name other than this device's sends the
        // login through the SMS check, as newDeviceGoesThroughTheSmsCheck shows.
        u.devices.add(device);
        backend.users.put(u.uid, u);
        return u;
    }

    private static String toastSoon() {
        // Any toast ends the wait, so callers reset ShadowToast first whenever an earlier toast
        // could satisfy it.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        String mobile = newMobile();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_mobile, mobile);
        click(register.findViewById(R.id.get_code));
        // The code is read from the backend's record of sent codes, the way a user would read it
        // from the SMS.
        await(() -> backend.smsCodes.containsKey(mobile));
        type(register, R.id.et_code, backend.smsCodes.get(mobile));
        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_rpwd, "secret1");
        click(register.findViewById(R.id.btn_register));
        // A successful registration shows up as the screen finishing itself.
        await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pwd, "secret1");
        click(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        // Scans every user because the server assigned the uid during registration; a fresh mobile
        // matches exactly one user.
        User held = null;
        for (User u : backend.users.values()) {
            if (u.mobile.equals(mobile)) {
                held = u;
            }
        }
        assertNotNull("server holds the user", held);
        assertEquals(String.valueOf(held.uid), store().getUid());
        assertEquals(held.token, store().getAuthtoken());
        assertTrue(store().isLogin());

        // later requests carry uid and token: the assets screen loads this account's balance
        held.cMoney = 12.5;
        Activity assets = Robolectric.buildActivity(MyAssetsActivity.class).setup().get();
        // The assets screen stores the fetched balance under money as a string, so 12.5 reads back
        // as "12.5".
        await(() -> "12.5".equals(store().getString("money", "")));
        assertFalse(assets.isFinishing());
    }

    @Test
    public void registerRefusesWrongCodeAndUnequalPasswords() {
        String mobile = newMobile();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_mobile, mobile);
        // Both inputs are wrong at once; the mismatched passwords are refused locally and
        // synchronously, so that toast is there without any wait.
        type(register, R.id.et_code, "000000");
        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_rpwd, "secret2");
        click(register.findViewById(R.id.btn_register));
        assertEquals("请输入正确的确认密码", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_rpwd, "secret1");
        // Reset so that toastSoon waits for the server's answer instead of returning the earlier
        // mismatch toast.
        ShadowToast.reset();
        click(register.findViewById(R.id.btn_register));
        assertEquals("验证码错误", toastSoon());
        assertFalse(register.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        String mobile = newMobile();
        account(mobile, "right1", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pwd, "wrong1");
        click(login.findViewById(R.id.btn_login));
        // The text shown is the message from the server's reply to the failed login.
        assertEquals("账号或密码错误", toastSoon());
        assertFalse(login.isFinishing());
        assertFalse(store().isLogin());
    }

    @Test
    public void newDeviceGoesThroughTheSmsCheck() {
        String mobile = newMobile();
        User u = account(mobile, "right1", "another-phone");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pwd, "right1");
        click(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        // The login screen finishes and hands over to the SMS screen instead of signing in.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SmsActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(store().isLogin());
        // Whatever the app keeps under pwd before the SMS step must not contain the plain
        // password.
        assertFalse(store().getPwd().contains("right1"));

        // Built from that same intent, so the SMS screen receives the extras the login screen
        // passed along.
        SmsActivity sms = Robolectric.buildActivity(SmsActivity.class, next).setup().get();
        click(sms.findViewById(R.id.get_code));
        await(() -> backend.smsCodes.containsKey(mobile));
        type(sms, R.id.et_code, backend.smsCodes.get(mobile));
        click(sms.findViewById(R.id.btn_login));
        await(sms::isFinishing);
        assertTrue(store().isLogin());
        assertEquals(u.token, store().getAuthtoken());
    }

    @Test
    public void staleTokenGets403AndLandsOnLogin() {
        // Uid 4242 and the token stale match no session on the server, so the first authenticated
        // request is refused with 403.
        store().setUid("4242");
        store().setAuthtoken("stale");
        store().saveIsLogin(true);
        Activity assets = Robolectric.buildActivity(MyAssetsActivity.class).setup().get();
        await(() -> shadowOf(assets).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(assets).getNextStartedActivity().getComponent().getClassName());
        // On the refusal the app empties the token and clears the login flag instead of keeping
        // the stale values.
        assertEquals("", store().getAuthtoken());
        assertFalse(store().isLogin());
    }

    @Test
    public void weChatLoginWithABoundIdentity() {
        User u = account(newMobile(), "right1", "");
        // The identity's uid entry carries this openId, and that is what finds the account; the
        // openid entry holds a different value.
        u.openId = "wx-" + u.uid;
        Map<String, String> identity = new HashMap<>();
        identity.put("uid", u.openId);
        identity.put("openid", "union-" + u.uid);
        identity.put("name", "微信用户");
        UMShareAPI.setTestIdentity(identity);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.weixin_login));
        await(() -> store().isLogin());
        assertEquals(u.token, store().getAuthtoken());

        // an identity bound to no account: the server's refusal is shown
        identity.put("uid", "wx-nobody");
        // Clearing the store signs out the first login, so isLogin can show that the second
        // attempt fails.
        store().clear();
        ShadowToast.reset();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again.findViewById(R.id.weixin_login));
        await(() -> "该微信未绑定账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store().isLogin());
        // the same on the WeChat screen the login screen opens
        WXBindActivity bind = Robolectric.buildActivity(WXBindActivity.class).setup().get();
        ShadowToast.reset();
        click(bind.findViewById(R.id.weChatLogin));
        await(() -> "该微信未绑定账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store().isLogin());
    }

    @Test
    public void weChatLoginWithoutIdentityLogsNobodyIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.weixin_login));
        Backstage.await(() -> true);
        assertFalse(store().isLogin());
        // With no identity set, the WeChat button neither signs anyone in nor starts another
        // screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordOpensTheWebPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.forget_password));
        // The web page is started synchronously on the click, so no await is needed before reading
        // the intent.
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("忘记密码", web.getStringExtra("title"));
        assertEquals("http://d.service.example/pwd", web.getStringExtra("url"));
    }
}
