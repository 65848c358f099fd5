/*
 * Robolectric tests that drive MainActivity's home tab and MyMsgActivity against one in-process
 * Backend, shared by every test in the class. Backstage creates that backend once per class, calls
 * freshStart before each test and settle after each one. Each test seeds server state by writing
 * to backend.store while holding the backend's lock, builds the screen, and then uses await to
 * wait until the views show the server's reply. Helpers find the home fragment, the next started
 * screen, and menu entries or list rows by their text. Tests that change shared pins or seed flags
 * undo the change in finally blocks, so later tests see the original seed.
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
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valtevio.helpcat.activity.GsouAuthActivity;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.activity.MyMsgActivity;
import com.valtevio.helpcat.activity.ReadTaskActivity;
import com.valtevio.helpcat.activity.SigninActivity;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.activity.WebViewActivity;
import com.valtevio.helpcat.bean.MsgBean;
import com.valtevio.helpcat.fragment.HomeFragment;
import com.youth.banner.Banner;

import backend.Backend;
import backend.Store;
import backend.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's home tab, its shortcuts, the list base's paging, shared task codes. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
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

    /** A user the server holds, logged in on the app as after LoginActivity. */
    private static User logIn() {
        return Backstage.logIn(Backstage.account());
    }

    /** An open reward task of the publisher, newest in the lists. */
    private static Store.Task task(User publisher, String title) {
        // nextId gives each task its own id. Tests then match opened intents by that id and rows
        // by the title, which carries the user's uid.
        Store.Task t = new Store.Task();
        t.id = backend.nextId();
        t.uid = publisher.uid;
        t.title = title;
        // nums and leftNums are equal, so no place is taken yet; the 1.5 reward is the same amount
        // the shared-code text in copiedTaskCodeOffersToOpenTheTask writes as 1.50.
        t.reward = 1.5;
        t.nums = 10;
        t.leftNums = 10;
        // Both times are the current clock, so a task made later in a test has a larger time than
        // the tasks made before it.
        t.optTime = System.currentTimeMillis();
        t.refreshTime = t.optTime;
        // The put is made under the backend's monitor, the same lock the other store writes in
        // these tests take.
        synchronized (backend) {
            backend.store.tasks.put(t.id, t);
        }
        return t;
    }

    private static HomeFragment home(MainActivity main) {
        // Relies on the home fragment being the first fragment MainActivity's support manager
        // holds; the switching tests read index 1 as the invite tab.
        return (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private static String started(Activity activity) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // the next start, and null once none is left.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * A finger pulling the list down from its top, then the frames the screen draws: they run the
     * spinner's animation, whose end starts the refresh.
     */
    private static void pullDown(ViewGroup layout) throws ReflectiveOperationException {
        // The gesture starts at the layout's horizontal centre, 10 px below its top edge on
        // screen.
        int[] at = new int[2];
        layout.getLocationOnScreen(at);
        float x = at[0] + layout.getWidth() / 2f;
        float y = at[1] + 10;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart and 60 px each, drag the finger down by 600 px; the up event at
        // 240 ms ends the drag at the same depth.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, y + 600, 0));
        // drawChild is protected in ViewGroup, so it is called through reflection; drawing a child
        // with a drawing time is what moves its running animation forward.
        Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        drawChild.setAccessible(true);
        Canvas screen = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames with 16 ms of main-looper time each give the spinner about 960 ms to end
        // its animation, and with it to post the refresh.
        for (int frame = 0; frame < 60; frame++) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                drawChild.invoke(layout, screen, layout.getChildAt(i), SystemClock.uptimeMillis());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The seed's IFace entries of a type, as the server sends them. */
    private static List<JsonObject> faces(int type) {
        List<JsonObject> out = new ArrayList<>();
        // Reads the seed's "faces" array and keeps the entries whose IFType equals the given type,
        // in seed order.
        for (JsonElement e : backend.seed.getAsJsonArray("faces")) {
            if (e.getAsJsonObject().get("IFType").getAsInt() == type) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, so the row must already be laid out on screen; the
        // error lists every text visible in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The home menu's entry at a position, scrolled into view as a user swipes the menu. */
    private static View entry(RecyclerView menu, int position) {
        // Scrolling alone does not lay out the new position; idling the main looper runs the
        // layout, without which findViewHolderForAdapterPosition returns null.
        menu.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The home menu's entry that shows the text. */
    private static View entry(RecyclerView menu, String text) {
        // Scrolls each adapter position into view in turn; the match is fetched again by position,
        // which scrolls to it once more.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (texts(entry(menu, i)).contains(text)) {
                return entry(menu, i);
            }
        }
        throw new AssertionError("no menu entry " + text);
    }

    @Test
    public void homeTabShowsWhatTheServerHolds() throws Exception {
        User me = logIn();
        // The user's newsNum is what the message badge shows, checked below as the text "3".
        me.newsNum = 3;
        Store.Task listed = task(me, "首页任务" + me.uid);
        Store.Task pinnedTask = task(me, "置顶" + me.uid);
        Store.Pin pin = new Store.Pin();
        pin.taskId = pinnedTask.id;
        pin.day = LocalDate.now().toString();
        synchronized (backend) {
            // The pin carries today's date and points at pinnedTask; the key is removed in the
            // finally block so other tests see no pin.
            backend.store.pins.put("1:2", pin);
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View home = home(main).getView();
            RecyclerView list = home.findViewById(R.id.recyclerview);
            // Waits for both the task list and the notice line, since the two fill from separate
            // replies.
            await(() -> texts(list).contains(listed.title) && texts(home.findViewById(R.id.auto_tv)).size() > 0);

            // the menu holds the server's type 2 entries in order, the notice line its type 3 texts
            List<String> menu = new ArrayList<>();
            for (JsonObject f : faces(2)) {
                menu.add(f.get("IFTxt").getAsString());
            }
            RecyclerView menuList = home.findViewById(R.id.menu_recyclerview);
            List<String> shown = new ArrayList<>();
            // The menu may be wider than the screen, so each entry is scrolled into view before
            // its texts are read, which keeps adapter order.
            for (int i = 0; i < menuList.getAdapter().getItemCount(); i++) {
                shown.addAll(texts(entry(menuList, i)));
            }
            assertEquals(menu, shown);
            assertFalse(shown.contains("版本升级")); // the app is the server's version: no upgrade entry
            assertEquals(faces(3).get(0).get("IFTxt").getAsString(), texts(home.findViewById(R.id.auto_tv)).get(0));
            assertEquals("3", ((TextView) home.findViewById(R.id.msg_dot)).getText().toString());
            // the pinned task sits in the second of the four slots
            RecyclerView slots = home.findViewById(R.id.rv_home);
            await(() -> texts(slots).contains(pinnedTask.title));
            assertEquals(4, slots.getAdapter().getItemCount());
            // Four attached children, as many as adapter items, means all four slots are laid out
            // at once.
            assertEquals(4, slots.getChildCount()); // two rows of two, each row as high as its slot
            assertTrue(texts(slots.getChildAt(1)).contains(pinnedTask.title));
            // a slot or a row opens its task
            click(slots.getChildAt(1));
            // The intent from the slot tap is consumed here, so the next call reads the row tap's
            // intent.
            assertEquals(pinnedTask.id, shadowOf(main).getNextStartedActivity().getIntExtra("id", 0));
            click(row(list, listed.title));
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(TaskViewActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(listed.id, open.getIntExtra("id", 0));
            // one banner page per type 1 entry; a tap opens its link for this user
            Banner banner = home.findViewById(R.id.banner);
            // The Banner's first child is its ViewPager; clicking its child 0 taps the first page.
            ViewPager pages = (ViewPager) banner.getChildAt(0);
            assertEquals(faces(1).size(), pages.getAdapter().getCount());
            click(pages.getChildAt(0));
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            // The link is the seed's Link with the user's uid added; for uid 42 that is the link
            // followed by "?uid=42".
            assertEquals(faces(1).get(0).get("Link").getAsString() + "?uid=" + me.uid, web.getStringExtra("url"));

            // a task the server gets later shows after pulling the list down
            Store.Task later = task(me, "新任务" + me.uid);
            assertFalse(texts(list).contains(later.title));
            pullDown((ViewGroup) home.findViewById(R.id.swipeRefreshLayout));
            await(() -> texts(list).contains(later.title));
        } finally {
            synchronized (backend) {
                backend.store.pins.remove("1:2");
            }
        }
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main).getView();
        RecyclerView menu = home.findViewById(R.id.menu_recyclerview);
        await(() -> texts(menu).contains("签到"));

        // 签到 is found with row, among the menu's attached children; the other entries go through
        // entry, which scrolls them into view first.
        click(row(menu, "签到"));
        assertEquals(SigninActivity.class.getName(), started(main));
        click(entry(menu, "极速审核"));
        assertEquals(GsouAuthActivity.class.getName(), started(main));
        click(entry(menu, "分享赚钱"));
        assertEquals(ReadTaskActivity.class.getName(), started(main));
        click(home.findViewById(R.id.message));
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(MyMsgActivity.class.getName(), messages.getComponent().getClassName());
        // The captured intent is used to build the message screen, so that its title can be
        // checked.
        MyMsgActivity screen = Robolectric.buildActivity(MyMsgActivity.class, messages).setup().get();
        assertEquals("消息列表", ((TextView) screen.findViewById(R.id.base_title)).getText().toString());

        // 排行榜 and 更多任务 switch tabs, as does the "share" broadcast of other screens
        click(row(menu, "排行榜"));
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_invite)).isChecked());
        // After 排行榜 the invite tab's radio button is checked and the second fragment is no longer
        // hidden.
        assertFalse(main.getSupportFragmentManager().getFragments().get(1).isHidden());
        click(main.findViewById(R.id.main_tab_home));
        click(home.findViewById(R.id.moreTask));
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_task)).isChecked());
        // Sends the "share" action; after the looper idles the invite tab is checked again, as the
        // 排行榜 entry did.
        main.sendBroadcast(new Intent("share"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_invite)).isChecked());

        // the invite poster, drawn to the screen's width
        click(main.findViewById(R.id.main_tab_home));
        click(home.findViewById(R.id.share_code));
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster.isShowing());
        Bitmap image = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.posterCode)).getDrawable()).getBitmap();
        // The poster's bitmap is exactly as wide as the display's widthPixels.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, image.getWidth());
    }

    @Test
    public void loggedOutTapsOpenLogin() {
        // No logIn call, so the app runs as a guest and the badge stays GONE.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main).getView();
        RecyclerView menu = home.findViewById(R.id.menu_recyclerview);
        await(() -> texts(menu).contains("签到"));
        click(row(menu, "签到"));
        assertEquals(LoginActivity.class.getName(), started(main));
        click(home.findViewById(R.id.layout_signin));
        assertEquals(LoginActivity.class.getName(), started(main));
        assertEquals(View.GONE, home.findViewById(R.id.msg_dot).getVisibility());
    }

    private static void copy(String text) {
        // Sets the app clipboard's primary clip to plain text, the same source the app reads when
        // it returns to the front.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    @Test
    public void copiedTaskCodeOffersToOpenTheTask() {
        User me = logIn();
        Store.Task shared = task(me, "分享" + me.uid);
        // Until the app leaves and returns, no offer dialog is shown.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // the user leaves the app, copies a shared code elsewhere and comes back
        app.pause().stop();
        // The code places the task id between two ￥ signs after the letters TID, so the positive
        // button opens that id.
        String code = "【赏金1.50元的任务】推荐给你这个悬赏，快来和我一起领赏金吧。复制这条消息后￥TID" + shared.id + "￥打开来帮你赚钱。";
        copy(code);
        app.restart().resume();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals(code, ((TextView) offer.findViewById(R.id.dialogContent)).getText().toString());
        click(offer.findViewById(R.id.positiveButton));
        Intent open = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(TaskViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(shared.id, open.getIntExtra("id", 0));
    }

    @Test
    public void secondPageAsksForWhatFollowsTheFirst() {
        User me = logIn();
        List<String> sent = new ArrayList<>();
        synchronized (backend) {
            // Twenty-five messages to the user, each with a distinct id and sender from nextId.
            for (int i = 0; i < 25; i++) {
                Store.Message m = new Store.Message();
                m.id = backend.nextId();
                m.fromId = backend.nextId();
                m.toId = me.uid;
                m.content = "消息" + i;
                m.msgType = 1;
                m.time = System.currentTimeMillis();
                backend.store.messages.add(m);
                // Adding at index 0 builds the expected order newest first: message 24 comes first
                // and message 0 last.
                sent.add(0, m.content);
            }
        }
        MyMsgActivity screen = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The first page holds 20 items; scrolling to the last one asks for the page after it.
        await(() -> screen.getAdapter().getData().size() == 20);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The second page brings 5, giving 25, which must equal every sent text in order.
        await(() -> screen.getAdapter().getData().size() > 20);
        List<String> shown = new ArrayList<>();
        for (Object m : screen.getAdapter().getData()) {
            shown.add(((MsgBean.MsgsBean) m).getContent());
        }
        assertEquals(sent, shown);
        // a third page holds nothing: the list ends there
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> texts(list).contains("没有更多数据"));
        assertEquals(25, screen.getAdapter().getData().size());
    }

    @Test
    public void clipboardIsReadOnReturnAndOnlyForTaskCodes() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // text without the app's name is no task code
        app.pause().stop();
        // Has the ￥TID marker but not the closing text, so no dialog is offered.
        copy("复制这条消息后￥TID5￥打开");
        app.restart().resume();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // a code copied while the app is in front waits for the next return; it is offered once
        String code = "复制这条消息后￥TID5￥打开来帮你赚钱。";
        copy(code);
        // A code copied while another app screen is in front raises no dialog there.
        ActivityController<WebViewActivity> inApp = Robolectric.buildActivity(WebViewActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        inApp.pause().stop().destroy();
        app.pause().stop();
        app.restart().resume();
        // Coming back to MainActivity offers the code copied earlier, with its full text.
        assertEquals(code, ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogContent)).getText().toString());
        // reset clears the latest dialog, so the null below shows that the same code gave no
        // second dialog.
        ShadowAlertDialog.reset();
        app.pause().stop();
        app.restart().resume();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void activityPopUpShowsOncePerPeriod() {
        JsonObject seedHome = backend.seed.getAsJsonObject("home");
        // Turns the seed home's activity flag on with a link; the finally block sets them back to
        // 0 and "", so other tests get no pop-up.
        seedHome.addProperty("IsAct", 1);
        seedHome.addProperty("ActLink", "http://act.example/week");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> ShadowDialog.getLatestDialog() != null);
            Dialog popUp = ShadowDialog.getLatestDialog();
            // Tapping the image closes the pop-up and opens the activity link in a web screen.
            click(popUp.findViewById(R.id.image));
            assertFalse(popUp.isShowing());
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals("http://act.example/week", web.getStringExtra("url"));

            // within ActHour hours the next start shows no pop-up
            ShadowDialog.reset();
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waiting for the menu means the home reply has come, so a missing dialog shows a skip
            // and not a slow answer.
            await(() -> texts(home(again).getView().findViewById(R.id.menu_recyclerview)).contains("签到"));
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            seedHome.addProperty("IsAct", 0);
            seedHome.addProperty("ActLink", "");
        }
    }
}
