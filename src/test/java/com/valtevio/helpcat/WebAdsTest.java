/*
 * Robolectric tests that drive MainActivity, its home, discover and mine tabs, and the web and
 * game-wall screens against the Backstage backend. Each test seeds home entries with face(),
 * builds a screen, taps through the UI, then checks what the wall libraries recorded
 * (XWADPage.lastConfig, PceggsWallUtils.lastUserId and lastDeviceId), which activity was started,
 * or what a WebView loaded. Shared state lives in the static backend and its seed JSON, in those
 * static recorders, and in the device ids set through Settings and TelephonyManager. freshStart
 * clears the recorders before each test and dropFaces takes the seeded entries out after it.
 * Helpers poll with await because screens fill in only after the backend answers.
 */
package com.valtevio.helpcat;

import static com.valtevio.helpcat.Backstage.await;
import static com.valtevio.helpcat.Backstage.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pceggs.workwall.util.PceggsWallUtils;
import com.valtevio.helpcat.activity.ActivityActivity;
import com.valtevio.helpcat.activity.BrowsePublishActivity;
import com.valtevio.helpcat.activity.BrowseRewardActivity;
import com.valtevio.helpcat.activity.BusinessActivity;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.activity.ReadRecordsListActivity;
import com.valtevio.helpcat.activity.SettingActivity;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.activity.TestActivity;
import com.valtevio.helpcat.activity.UserGroupActivity;
import com.valtevio.helpcat.activity.WaitTaskActivity;
import com.valtevio.helpcat.activity.WebViewActivity;
import com.valtevio.helpcat.activity.XwWebActivity;
import com.valtevio.helpcat.fragment.DiscoverFragment;
import com.valtevio.helpcat.fragment.HomeFragment;
import com.xianwan.sdklibrary.helper.XWADPage;

import backend.Backend;
import backend.User;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The ad walls, the mini program, the web pages and the placeholder screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class WebAdsTest {
    /**
     * Shared by every test of the class; the app's home and notice requests are answered from its
     * seed JSON, so face() edits reach the app.
     */
    private static Backend backend;
    /**
     * The faces this test put into the seed, kept so that dropFaces can remove exactly those and
     * the next test sees only the seed's own entries.
     */
    private final List<JsonObject> added = new ArrayList<>();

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
        // Each wall records its last launch in these static fields; nulling them keeps one test's
        // launch from passing another's assertions, and the guest test needs lastConfig to stay
        // null when no wall opens.
        XWADPage.lastConfig = null;
        PceggsWallUtils.lastUserId = null;
        PceggsWallUtils.lastDeviceId = null;
    }

    @After
    public void dropFaces() {
        JsonArray faces = backend.seed.getAsJsonArray("faces");
        // Removal goes by the stored object, so faces that were in the seed before the test stay
        // in place.
        for (JsonObject f : added) {
            faces.remove(f);
        }
    }

    /** A home entry the server hands out (type 1 banner, 2 menu, 3 notice, 4 advert). */
    private void face(int type, String text, String link, int showType) {
        JsonObject f = new JsonObject();
        // Ids start at 900 and grow with the faces of this test: the first gets 900, the second
        // 901, so two faces in one test never share an id.
        f.addProperty("IFID", 900 + added.size());
        f.addProperty("IFType", type);
        f.addProperty("IFTxt", text);
        // Notices (type 3) carry no image; any other type points at seed/ad.png, which
        // AppApi.faces turns into a URL on the backend.
        f.addProperty("ImgSrc", type == 3 ? "" : "seed/ad.png");
        f.addProperty("Link", link);
        f.addProperty("ShowType", showType);
        f.addProperty("Status", 1);
        // App/Index serves types 1 and 2 and App/Notice types 3 and 4 from this array; the tests
        // add faces before main() so the first fetch already includes them.
        backend.seed.getAsJsonArray("faces").add(f);
        added.add(f);
    }

    /**
     * The returned user's uid is what the walls and page URLs are expected to carry.
     */
    private static User login() {
        return Backstage.logIn(Backstage.account());
    }

    /** The device's id, which MainActivity stores as the OAID. */
    private static void deviceId(String id) {
        // The guest test writes an empty value here, and the IMEI then becomes the device id the
        // Pceggs wall receives.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, id);
    }

    private static void imei(String imei) {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
    }

    private static MainActivity main() {
        // setup() creates, starts and resumes the activity and makes it visible; the wait below
        // keeps taps from running before MainActivity has saved the device id the walls are given.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> SharedPref.getInstance(main).getString("OAID", null) != null);
        return main;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // The first fragment of the wanted class wins; none at all fails the test with the class
        // name rather than with a null view later.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the row of a list whose text view (id) shows the text, once the list shows it. */
    private static void tap(View root, int listId, int textId, String text) {
        RecyclerView list = root.findViewById(listId);
        // An array, because the lambda may only capture effectively final locals but must hand the
        // found row out.
        View[] row = new View[1];
        await(() -> {
            // Measuring and laying out on every poll turns rows the adapter received since the
            // last poll into child views; the 2000 by 2000 box leaves room for all of them.
            list.measure(0, 0);
            list.layout(0, 0, 2000, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(textId);
                // A later match overwrites an earlier one, so with duplicate labels the last row
                // is tapped.
                if (label != null && text.contentEquals(label.getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        click(row[0]);
    }

    private static void tapMenu(MainActivity main, String text) {
        // Home menu rows show their label in btn_browse, not in a title view as the discover list
        // does.
        tap(fragment(main, HomeFragment.class).getView(), R.id.menu_recyclerview, R.id.btn_browse, text);
    }

    private static Intent next(Activity from, Class<?> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // is checked once; only the class name is compared.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeGameWallsGetTheUserAndTheDeviceId() {
        User me = login();
        deviceId("oaid-77");
        // Two menu entries without links; each tap must open its own wall with the logged-in uid
        // and the OAID set above, and the XW wall also gets the title 闲玩.
        face(2, "游戏赚钱", "", 1);
        face(2, "试玩赚钱", "", 1);
        MainActivity main = main();

        tapMenu(main, "游戏赚钱");
        assertEquals(String.valueOf(me.uid), XWADPage.lastConfig.userId);
        assertEquals("oaid-77", XWADPage.lastConfig.msaOAID);
        assertEquals("闲玩", XWADPage.lastConfig.actionBarTitle);

        tapMenu(main, "试玩赚钱");
        assertEquals(String.valueOf(me.uid), PceggsWallUtils.lastUserId);
        assertEquals("oaid-77", PceggsWallUtils.lastDeviceId);
    }

    @Test
    public void guestsGoToLoginAndWithoutAnOaidTheImeiGoes() {
        // An empty ANDROID_ID counts as no OAID, so the IMEI set next is expected as the device
        // id.
        deviceId("");
        imei("imei-5");
        face(2, "游戏赚钱", "", 1);
        face(2, "试玩赚钱", "", 1);
        MainActivity main = main();
        tapMenu(main, "游戏赚钱");
        // A guest's tap starts LoginActivity and configures no wall.
        next(main, LoginActivity.class);
        assertNull(XWADPage.lastConfig);

        // Logging in after main() is built is enough: the next tap reads the signed-in user
        // without rebuilding the activity.
        User me = login();
        tapMenu(main, "试玩赚钱");
        assertEquals(String.valueOf(me.uid), PceggsWallUtils.lastUserId);
        assertEquals("imei-5", PceggsWallUtils.lastDeviceId);
    }

    @Test
    public void discoverOpensBothWalls() {
        User me = login();
        deviceId("oaid-3");
        MainActivity main = main();
        // The discover tab lists the same two walls under other labels, read from its title views.
        click(main.findViewById(R.id.main_tab_discover));
        View discover = fragment(main, DiscoverFragment.class).getView();
        tap(discover, R.id.recyclerview, R.id.title, "游戏试玩");
        assertEquals(String.valueOf(me.uid), PceggsWallUtils.lastUserId);
        assertEquals("oaid-3", PceggsWallUtils.lastDeviceId);
        tap(discover, R.id.recyclerview, R.id.title, "闲玩赚钱");
        assertEquals(String.valueOf(me.uid), XWADPage.lastConfig.userId);
        assertEquals("oaid-3", XWADPage.lastConfig.msaOAID);
    }

    /** Taps the advert on the mine tab once the notices have come and set its target. */
    private static void tapAdvert(MainActivity main) {
        click(main.findViewById(R.id.main_tab_mine));
        View advert = main.findViewById(R.id.iv_advert);
        // ButterKnife binds a DebouncingOnClickListener first; the wait ends once another listener
        // has replaced it, which happens when the notices have arrived, so the click reaches the
        // advert's target.
        await(() -> !(shadowOf(advert).getOnClickListener() instanceof DebouncingOnClickListener));
        click(advert);
    }

    @Test
    public void mineAdvertOpensTheWorkWallWithTheDeviceId() {
        User me = login();
        deviceId("oaid-9");
        // Type 4 is the advert; with ShowType 4 and no link the tap opens the Pceggs wall, whereas
        // ShowType 2 in the banner test opens a web page.
        face(4, "试玩", "", 4);
        MainActivity main = main();
        tapAdvert(main);
        assertEquals(String.valueOf(me.uid), PceggsWallUtils.lastUserId);
        assertEquals("oaid-9", PceggsWallUtils.lastDeviceId);
    }

    @Test
    public void couponsGoToTheWechatSdkWhichAnswersNo() {
        login();
        face(2, "外卖红包", "", 1);
        MainActivity main = main();
        tapMenu(main, "外卖红包");
        boolean refused = false;
        // The SDK's own log is the only trace that the request was made; |= keeps the flag true
        // once any entry starts with sendReq failed.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            refused |= item.msg.startsWith("sendReq failed");
        }
        assertTrue("the SDK got the request and refused it", refused);
        // The refusal must leave the user on the home screen: nothing started, nothing finishing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.base_title)).getText().toString();
    }

    private static WebView web(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Opens the started WebViewActivity; it shows the title and loads the URL. */
    private static WebViewActivity opens(Activity from, String title, String url) {
        // Consumes the started intent and builds the page from it, so the page sees the same title
        // and url extras.
        Intent page = next(from, WebViewActivity.class);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(title, title(web));
        assertEquals(url, shadowOf(web(web, R.id.webView)).getLastLoadedUrl());
        return web;
    }

    @Test
    public void bannerNoticeAndAdvertLinksOpenTheWebPage() {
        User me = login();
        // A notice and an advert with ShowType 2 and links, and a type 1 banner whose link is a
        // task id.
        face(3, "夏季活动", "http://notice.example/act?x=1", 2);
        face(4, "推广", "http://advert.example/p", 2);
        face(1, "任务", "42", 1);
        MainActivity main = main();
        HomeFragment home = fragment(main, HomeFragment.class);

        ViewGroup banner = home.getView().findViewById(R.id.banner);
        ViewPager[] pager = new ViewPager[1];
        // The banner's ViewPager only appears after the home data arrives, and the wait also holds
        // until both pages are in.
        await(() -> {
            for (int i = 0; i < banner.getChildCount(); i++) {
                if (banner.getChildAt(i) instanceof ViewPager) {
                    pager[0] = (ViewPager) banner.getChildAt(i);
                }
            }
            return pager[0] != null && pager[0].getChildCount() == 2;
        });
        click(pager[0].getChildAt(0));
        // Here the uid is appended with ?; the notice link below already has a query and gets
        // &uid, and the advert link gets no uid at all.
        opens(main, "新手任务", "http://www.site.example/bangni/q/xinrenxuzhi.html?uid=" + me.uid);
        click(pager[0].getChildAt(1));
        // The banner link 42 becomes the int extra id of TaskViewActivity.
        assertEquals(42, next(main, TaskViewActivity.class).getIntExtra("id", 0));

        ViewGroup notices = home.getView().findViewById(R.id.auto_tv);
        // Child 1 is the notice added above and opens a page; child 0 shows its text in a dialog
        // instead.
        await(() -> notices.getChildCount() == 2);
        click(notices.getChildAt(1));
        opens(main, "夏季活动", "http://notice.example/act?x=1&uid=" + me.uid);
        click(notices.getChildAt(0));
        assertEquals("平台公告：任务审核时间为24小时内", ((TextView) ShadowDialog
                .getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // The advert with ShowType 2 opens its link as a web page titled with its text.
        tapAdvert(main);
        opens(main, "推广", "http://advert.example/p");
    }

    private static void pressBack(Activity screen) {
        // A down and an up event, as a hardware key sends, so a handler watching either action
        // sees the press.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Presses back on a web page the user went on from, through one link. */
    private static WebViewActivity back(Intent page) {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // Two history entries, the start page and one followed link, give the WebView a page to go
        // back to.
        shadowOf(web(web, R.id.webView)).pushEntryToHistory(page.getStringExtra("url"));
        shadowOf(web(web, R.id.webView)).pushEntryToHistory("http://link.example/next");
        pressBack(web);
        return web;
    }

    @Test
    public void backStepsThroughThePagesOnlyWithIsBack() {
        Intent forgot = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "忘记密码").putExtra("url", "http://d.service.example/pwd")
                .putExtra("IsBack", 1);
        WebViewActivity web = back(forgot);
        // With IsBack 1 the first back steps the WebView back once and keeps the screen; the
        // second back finishes it.
        assertEquals(1, shadowOf(web(web, R.id.webView)).getGoBackInvocations());
        assertFalse(web.isFinishing());
        pressBack(web);
        assertTrue(web.isFinishing());

        // Without IsBack the screen finishes at once and never calls goBack, though the history
        // would allow it.
        web = back(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "信誉规则").putExtra("url", "http://www.portal.example/q/xinyuguize.html"));
        assertEquals(0, shadowOf(web(web, R.id.webView)).getGoBackInvocations());
        assertTrue(web.isFinishing());
    }

    @Test
    public void theBarShowsTheLoadUntilThePageIsIn() {
        Intent help = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "帮助中心").putExtra("url", "http://www.appsite.example/q/newbie.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
        WebView page = web(web, R.id.webView);
        ProgressBar bar = web.findViewById(R.id.progressBar);
        // The chrome client is driven by hand: 100 hides the bar, and a lower value such as 40
        // shows it with that progress.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, bar.getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
    }

    private static XwWebActivity gameWall() {
        // Granting both permissions first lets the wall load its page at once; imei-8 is what its
        // URL then carries as deviceid.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        imei("imei-8");
        return Robolectric.buildActivity(XwWebActivity.class).setup().get();
    }

    private static void install(String pkg) {
        // Registering the package with the shadow PackageManager is what lets the app find it
        // installed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void gameWallPageAsksWhetherAppsAreInstalled() {
        User me = login();
        XwWebActivity refused = Robolectric.buildActivity(XwWebActivity.class).setup().get();
        // -1 is PackageManager.PERMISSION_DENIED; the activity answers with a dialog, loads no
        // URL, and its negative button finishes it.
        refused.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已禁用权限，请手动授予", shadowOf(ask).getMessage().toString());
        assertNull(shadowOf(web(refused, R.id.webview)).getLastLoadedUrl());
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(refused.isFinishing());

        XwWebActivity wall = gameWall();
        assertEquals("游戏试玩", title(wall));
        ShadowWebView page = shadowOf(web(wall, R.id.webview));
        assertTrue(page.getLastLoadedUrl().contains("?userid=" + me.uid + "&deviceid=imei-8&ptype=2&"));
        // The page's JavaScript interface named android is the activity itself, so the test calls
        // its methods as the page would.
        XwWebActivity bridge = (XwWebActivity) page.getJavascriptInterface("android");

        install("com.example.game");
        bridge.CheckInstall("com.example.game");
        // CheckInstall answers through the main looper; idling runs that before the URL is read,
        // giving 1 for an installed package and 0 otherwise.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:CheckInstall_Return(1)", page.getLastLoadedUrl());
        bridge.CheckInstall("com.example.none");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:CheckInstall_Return(0)", page.getLastLoadedUrl());
    }

    @Test
    public void gameWallDownloadsTheAppAndInstallsIt() {
        login();
        XwWebActivity wall = gameWall();
        TextView start = wall.findViewById(R.id.tv_start_download);
        click(start);
        // Before the page has sent any download data, the start button only shows this toast.
        assertEquals("下载连接异常", ShadowToast.getTextOfLatestToast());

        XwWebActivity bridge = (XwWebActivity) shadowOf(web(wall, R.id.webview)).getJavascriptInterface("android");
        install("com.example.game");
        ComponentName game = new ComponentName("com.example.game", "com.example.game.Main");
        // A launcher activity for the package lets the app resolve a launch intent for it; with
        // CheckInstall reporting it installed, start then opens the game instead of downloading.
        shadowOf(wall.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(wall.getPackageManager()).addIntentFilterForActivity(game, launcher);
        bridge.CheckInstall("com.example.game");
        // The page's data points the download at an APK served by the backend, used once the game
        // counts as not installed.
        bridge.initPceggsData("1", "1", "开始下载", backend.url() + "seed/game.apk");
        shadowOf(Looper.getMainLooper()).idle();
        click(start);
        assertEquals(game, shadowOf(wall).getNextStartedActivity().getComponent());

        // Now the package counts as not installed, so the next start downloads.
        bridge.CheckInstall("com.example.none");
        // the system binds the downloader's service (declared in the manifest) for the app
        Intent bind = new Intent(wall, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
                .create().get();
        // The shadow application hands this binder to any bindService call for that component, so
        // the downloader talks to a real service instance.
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
        click(start);
        // the downloader hands its news to the main thread at intervals: let that time pass
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // peek leaves the intent queued, so the get below still receives it.
            return shadowOf(wall).peekNextStartedActivity() != null;
        });
        Intent install = shadowOf(wall).getNextStartedActivity();
        // The APK is handed to the installer through the app's FileProvider under downloads/, and
        // the button then offers to play.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.valtevio.helpcat.fileprovider/downloads/game.apk", install.getData().toString());
        assertEquals("立即试玩", start.getText().toString());
    }

    @Test
    public void placeholderScreensOpen() {
        login();
        // Each screen is only built, and its base title checked where it has one; the builds
        // without assertions pass as long as setup does not throw.
        assertEquals("活动专区", title(Robolectric.buildActivity(ActivityActivity.class).setup().get()));
        assertEquals("浏览悬赏", title(Robolectric.buildActivity(BrowseRewardActivity.class).setup().get()));
        Robolectric.buildActivity(ReadRecordsListActivity.class).setup();
        UserGroupActivity groups = Robolectric.buildActivity(UserGroupActivity.class).setup().get();
        assertEquals("信誉等级", title(groups));
        // The right-hand text must not close the screen.
        click(groups.findViewById(R.id.base_right_text));
        assertFalse(groups.isFinishing());
        assertEquals("待处理", title(Robolectric.buildActivity(WaitTaskActivity.class).setup().get()));
        Robolectric.buildActivity(BrowsePublishActivity.class).setup();
        Robolectric.buildActivity(TestActivity.class).setup();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.v_business));
        // BusinessActivity is built from the intent SettingActivity started, so it gets the extras
        // it was launched with.
        Robolectric.buildActivity(BusinessActivity.class, next(settings, BusinessActivity.class)).setup();
    }
}
