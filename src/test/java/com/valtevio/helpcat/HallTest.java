/*
 * Robolectric tests drive the task hall and the screens around it (search, fast audit, discover,
 * browse rewards, history, favourites) against the loopback backend from Backstage. Each test
 * seeds backend.store with tasks and, where needed, pins, promotions, visits or favourites. It
 * then builds an activity and polls with await until the list rows settle, asserting their order
 * and the intent a tap starts. The static backend is shared by every test. @BeforeClass starts it
 * before any Application exists, @Before resets the app's statics and empties tasks and pins, and
 * @After lets late replies land.
 */
package com.valtevio.helpcat;

import static com.valtevio.helpcat.Backstage.await;
import static com.valtevio.helpcat.Backstage.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valtevio.helpcat.activity.BrowseTaskActivity;
import com.valtevio.helpcat.activity.GsouAuthActivity;
import com.valtevio.helpcat.activity.HistoryBrowseLogActivity;
import com.valtevio.helpcat.activity.MyCollectActivity;
import com.valtevio.helpcat.activity.SearchActivity;
import com.valtevio.helpcat.activity.TaskListActivity;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.fragment.DiscoverFragment;
import com.valtevio.helpcat.fragment.InviteFragment;
import com.valtevio.helpcat.fragment.TaskListFragment;

import backend.Backend;
import backend.Store;
import backend.User;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowToast;

/** The task hall, search, fast audit, discover, browse rewards, history, favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HallTest {
    /**
     * Shared by all tests in the JVM; set once in server() and read by the seeding helpers.
     */
    private static Backend backend;

    @BeforeClass
    public static void server() throws Exception {
        // Has to run before the first Application is built so the app's helpcat.server setting
        // already names the loopback port; later calls return the same running instance.
        backend = Backstage.backend();
    }

    @After
    public void settle() throws InterruptedException {
        // Runs after each test so image loads and replies still under way land while this test's
        // app exists.
        Backstage.settle();
    }

    @Before
    public void freshStart() throws Exception {
        // Resets the double-tap filter, FileProvider roots, Picasso and pending replies before the
        // store is touched, so stale replies cannot refill the list.
        Backstage.freshStart();
        // Only tasks and pins are emptied; users, favourites and backend.calls keep growing, so
        // tests use fresh uids and ids and read calls from a remembered size.
        backend.store.tasks.clear();
        backend.store.pins.clear();
    }

    /** An open reward task on the server; typeId from seed.json (2, 4 simple; 1, 3 high price). */
    private static Store.Task task(String title, double reward, int typeId) {
        Store.Task t = new Store.Task();
        // Ids come from one counter, so a task made later always has the larger id and, through
        // refreshTime below, sorts as newer.
        t.id = backend.nextId();
        // Owner uid 1; favouritesListOnlyMine uses the same uid for the entry that must not show.
        t.uid = 1;
        t.title = title;
        t.reward = reward;
        t.typeId = typeId;
        t.leftNums = 10;
        // The default hall order follows this value, newest first: cheap, dear, mid made in that
        // order list as mid, dear, cheap.
        t.refreshTime = t.id;
        backend.store.tasks.put(t.id, t);
        return t;
    }

    private static User login() {
        // A new server account written into the app's prefs, so screens that need a login send its
        // uid and token.
        return Backstage.logIn(Backstage.account());
    }

    /** The texts (view textId) of the list rows a recycler view shows, headers and footers left out. */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // View type 0 marks task rows; the hall's pinned-slot header and load-more footer have
            // other types and are skipped.
            if (list.getChildViewHolder(row).getItemViewType() == 0) {
                // Only attached children are read, so a row counts once laid out; the tall
                // w400dp-h1600dp screen lets a whole page lay out at once.
                out.add(((TextView) row.findViewById(textId)).getText().toString());
            }
        }
        return out;
    }

    private static List<String> rows(RecyclerView list) {
        return rows(list, R.id.taskTitle);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    /** Taps the list row of the given text. */
    private static void tap(RecyclerView list, int textId, String text) {
        // Walks attached rows only; a row scrolled out of view cannot be tapped until the list is
        // scrolled to it.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            // contentEquals compares the CharSequence directly, so styled label text still matches
            // its plain string.
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 0 && text.contentEquals(label.getText())) {
                click(list.getChildAt(i));
                return;
            }
        }
        // Fails loudly instead of tapping nothing, so a missing row shows as its title.
        throw new AssertionError("no row " + text);
    }

    private static MainActivity hall() {
        // setup() runs the activity through create, start and resume before the task tab is
        // clicked to show the hall fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_task));
        return main;
    }

    private static TaskListFragment hallOf(MainActivity main) {
        // The fragment manager holds the tab fragments; the hall is found by type because its
        // position there is not fixed.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskListFragment) {
                return (TaskListFragment) f;
            }
        }
        throw new AssertionError("no hall");
    }

    private static View hallView(MainActivity main, int id) {
        return hallOf(main).getView().findViewById(id);
    }

    /** Opens the type popup, once the types have come, and picks a type. */
    private static void pickType(MainActivity main, String name) throws ReflectiveOperationException {
        // filterPopup is private and stays null until the task types arrive from the server, so
        // the test waits on it before opening the popup.
        java.lang.reflect.Field popup = TaskListFragment.class.getDeclaredField("filterPopup");
        popup.setAccessible(true);
        TaskListFragment hall = hallOf(main);
        await(() -> {
            try {
                return popup.get(hall) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(hallView(main, R.id.orderByAll));
        // The popup is read from the shadow application, which records the most recently shown
        // PopupWindow.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        tap(shown.getContentView().findViewById(R.id.typeRecyclerview), R.id.text, name);
        // A pick should dismiss the popup; if it is still showing, the type tap did not register.
        assertFalse(shown.isShowing());
    }

    private static void assertOpensTask(Activity from, Store.Task task, int browse) {
        // getNextStartedActivity consumes the recorded intent, so each check sees the intent
        // started by the most recent tap.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(TaskViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(task.id, next.getIntExtra("id", 0));
        // Default -1 tells an absent browse extra apart from 0; the search screen starts tasks
        // without it.
        assertEquals(browse, next.getIntExtra("browse", -1));
    }

    @Test
    public void hallListsPinsAndSortsByRewardThenOpensATask() {
        task("cheap", 1, 2);
        Store.Task dear = task("dear", 9, 1);
        task("mid", 5, 3);
        Store.Pin pin = new Store.Pin();
        pin.taskId = dear.id;
        pin.day = LocalDate.now().toString();
        // A pin dated today is what makes the pinned strip (rv_task) list dear alongside the main
        // list.
        backend.store.pins.put("2:1", pin);
        MainActivity main = hall();
        RecyclerView list = (RecyclerView) hallView(main, R.id.recyclerview);
        await(() -> rows(list).size() == 3);
        assertEquals(Arrays.asList("mid", "dear", "cheap"), rows(list));
        RecyclerView pinned = (RecyclerView) hallView(main, R.id.rv_task);
        await(() -> rows(pinned).contains("dear"));
        tap(pinned, R.id.taskTitle, "dear");
        assertOpensTask(main, dear, 0);

        click(hallView(main, R.id.orderByReward));
        // The reward sort reloads asynchronously, so the test first waits for dear on top, then
        // checks the whole order 9, 5, 1.
        await(() -> rows(list).get(0).equals("dear"));
        assertEquals(Arrays.asList("dear", "mid", "cheap"), rows(list));

        tap(list, R.id.taskTitle, "dear");
        assertOpensTask(main, dear, 0);
    }

    @Test
    public void typeFromThePopupFiltersAndPageTwoContinues() throws Exception {
        // Rewards 1 to 25; even titles get type 2 and odd titles type 4, so a type filter splits
        // them by parity.
        for (int i = 1; i <= 25; i++) {
            task("t" + i, i, i % 2 == 0 ? 2 : 4);
        }
        MainActivity main = hall();
        RecyclerView list = (RecyclerView) hallView(main, R.id.recyclerview);
        await(() -> rows(list).size() > 5);
        assertEquals("t25", rows(list).get(0));
        // the pinned slots' header, a page of 20, the load-more footer
        assertEquals(22, list.getAdapter().getItemCount());

        // Bringing the footer at position 21 into view triggers the load-more request for page
        // two.
        list.scrollToPosition(21);
        await(() -> list.getAdapter().getItemCount() == 27);
        // t1 is the oldest, on the last row, so the list is scrolled to the end before it can be
        // read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> rows(list).contains("t1"));

        // 简单关注 is type 4: the odd tasks
        pickType(main, "简单关注");
        // t25 is odd and stays first while even t24 disappears; the await needs both, because the
        // old page briefly still holds t25 on top.
        await(() -> rows(list).get(0).equals("t25") && !rows(list).contains("t24"));
        for (String title : rows(list)) {
            // substring(1) drops the leading t, leaving the task's number for the parity check.
            assertEquals(1, Integer.parseInt(title.substring(1)) % 2);
        }
    }

    @Test
    public void tabsNarrowTheHallAndTheTypesAndTheTaskBroadcastSortsByReward() throws Exception {
        task("simple cheap", 1, 2);
        task("simple dear", 8, 4);
        task("bind card", 6, 1);
        task("read ad", 2, 5);
        MainActivity main = hall();
        RecyclerView list = (RecyclerView) hallView(main, R.id.recyclerview);
        await(() -> rows(list).size() == 4);
        TabLayout tabs = (TabLayout) hallView(main, R.id.tablayout);

        // 简单: category 2 tasks only, and the popup offers only category 2 types
        tabs.getTabAt(1).select();
        await(() -> rows(list).size() == 2);
        // Only types 2 and 4 remain, newest first.
        assertEquals(Arrays.asList("simple dear", "simple cheap"), rows(list));
        pickType(main, "简单采集");
        await(() -> rows(list).size() == 1);
        // simple cheap is the only type 2 task, so this asserts that 简单采集 picks type 2.
        assertEquals("simple cheap", rows(list).get(0));
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.typeRecyclerview);
        // The popup offers four types under the 简单 tab.
        assertEquals(4, types.getAdapter().getItemCount());

        // another tab drops the type; 高价 keeps categories 1 and 3
        tabs.getTabAt(2).select();
        await(() -> rows(list).size() == 2 && rows(list).contains("bind card"));
        // Both remaining tasks still list newest first until the reward sort is asked for.
        assertEquals(Arrays.asList("read ad", "bind card"), rows(list));

        // the "task" broadcast with "reward" checks the reward sort and reloads
        main.sendBroadcast(new Intent("task").putExtra("String", "reward"));
        // bind card (6) beats read ad (2) only under the reward sort, so it reaching the top shows
        // the broadcast took effect.
        await(() -> rows(list).get(0).equals("bind card"));
        assertTrue(((RadioButton) hallView(main, R.id.orderByReward)).isChecked());
        // The broadcast also switches the bottom bar to the task tab.
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_task)).isChecked());
    }

    @Test
    public void olderHallListsTasksWithThePinnedTitles() {
        Store.Task top = task("pinned one", 3, 2);
        // top is set on the stored task after task() has put it, so the server serves the flag.
        top.top = true;
        task("plain", 2, 2);
        TaskListActivity old = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        await(() -> rows(list(old)).size() == 2);
        assertEquals(Arrays.asList("pinned one", "plain"), rows(list(old)));
        // topLine's first child holds the title of the top task.
        TextView line = (TextView) ((android.view.ViewGroup) old.findViewById(R.id.topLine)).getChildAt(0);
        assertEquals("pinned one", line.getText().toString());
        tap(list(old), R.id.taskTitle, "plain");
        assertEquals(TaskViewActivity.class.getName(),
                shadowOf(old).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsTasksAndKeepsTheKeywordAsATag() {
        task("apple pie", 3, 2);
        Store.Task juice = task("apple juice", 4, 2);
        Store.Task banana = task("banana", 5, 2);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.recyclerview);
        RecyclerView recommended = search.findViewById(R.id.rl_task);
        await(() -> rows(recommended).size() == 3);
        tap(recommended, R.id.taskTitle, "banana");
        // -1 is the default from assertOpensTask, so search opens tasks with no browse extra.
        assertOpensTask(search, banana, -1);

        EditText box = search.findViewById(R.id.searchText);
        box.setText("apple");
        click(search.findViewById(R.id.searchBtn));
        await(() -> found.getVisibility() == View.VISIBLE && rows(found).size() == 2);
        // apple juice is newer than apple pie, so it lists first; banana does not match.
        assertEquals(Arrays.asList("apple juice", "apple pie"), rows(found));
        assertEquals(View.GONE, search.findViewById(R.id.history_ll).getVisibility());
        tap(found, R.id.taskTitle, "apple juice");
        assertOpensTask(search, juice, -1);

        // clearing the box brings the history back, with the keyword as a tag that searches again
        box.setText("");
        android.view.ViewGroup tags = search.findViewById(R.id.flowlayout);
        assertEquals(View.VISIBLE, search.findViewById(R.id.history_ll).getVisibility());
        assertEquals("apple", ((TextView) tags.getChildAt(0)).getText().toString());
        click(tags.getChildAt(0));
        await(() -> found.getVisibility() == View.VISIBLE && rows(found).size() == 2);
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndKeepsTenKeywords() {
        task("apple", 3, 2);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.searchText);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        // Remembered so only calls made from here on are counted; calls from earlier tests stay in
        // the list.
        int calls = backend.calls.size();
        click(search.findViewById(R.id.searchBtn));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Neither the button nor the keyboard action stored the empty keyword.
        assertEquals("", SharedPref.getInstance(search).getString("search", ""));
        box.setText("apple");
        click(search.findViewById(R.id.searchBtn));
        await(() -> rows(found).size() == 1);
        // Exactly one Task/Find since the snapshot shows the two empty attempts sent no request.
        assertEquals(1, Collections.frequency(backend.calls.subList(calls, backend.calls.size()), "Task/Find"));

        // Eleven keywords k0 to k10; with apple that is twelve saved, more than the cap of ten.
        for (int i = 0; i <= 10; i++) {
            box.setText("k" + i);
            click(search.findViewById(R.id.searchBtn));
        }
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // No task matches any k keyword, so the last search ends with the no-data toast.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        box.setText("k3");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The ten newest are kept (k10 to k1, dropping apple and k0); repeating k3 moves it to the
        // front without a duplicate.
        List<String> expected = new ArrayList<>(Arrays.asList("k3", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k2", "k1"));
        assertEquals(com.alibaba.fastjson.JSON.toJSONString(expected),
                SharedPref.getInstance(search).getString("search", ""));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        android.view.ViewGroup tags = again.findViewById(R.id.flowlayout);
        // A new screen rebuilds its tags from the saved pref, one per kept keyword.
        assertEquals(10, tags.getChildCount());
        click(again.findViewById(R.id.del));
        assertEquals(0, tags.getChildCount());
        // Clearing writes an empty string, not a removed key, hence the null default still returns
        // "".
        assertEquals("", SharedPref.getInstance(search).getString("search", null));
    }

    @Test
    public void fastAuditHallShowsTheTasksOfTheTabsTime() {
        Store.Task hour = task("within an hour", 3, 2);
        hour.fastId = 1;
        hour.fTime = 60;
        Store.Task half = task("within half an hour", 3, 2);
        half.fastId = 2;
        half.fTime = 30;
        // Without a fastId this task shows under neither time tab.
        task("slow audit", 3, 2);
        GsouAuthActivity fast = Robolectric.buildActivity(GsouAuthActivity.class).setup().get();
        await(() -> rows(list(fast)).size() == 1);
        assertEquals("within an hour", rows(list(fast)).get(0));

        TabLayout tabs = fast.findViewById(R.id.tablayout);
        assertEquals("30分钟", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        await(() -> rows(list(fast)).contains("within half an hour"));
        assertEquals(1, rows(list(fast)).size());
        tap(list(fast), R.id.taskTitle, "within half an hour");
        assertOpensTask(fast, half, 0);
    }

    @Test
    public void discoverTabOpensBrowseRewardsAndTheInviteTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_discover));
        RecyclerView grid = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The loop keeps the DiscoverFragment's grid; other fragments leave grid unchanged.
            grid = f instanceof DiscoverFragment ? f.getView().findViewById(R.id.recyclerview) : grid;
        }
        assertEquals(8, grid.getAdapter().getItemCount());

        tap(grid, R.id.title, "浏览赚钱");
        assertEquals(BrowseTaskActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(grid, R.id.title, "邀请好友");
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_invite)).isChecked());
        boolean inviteShown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Invite counts as shown only if its fragment is the visible one, not merely added.
            inviteShown |= f instanceof InviteFragment && f.isVisible();
        }
        assertTrue(inviteShown);
    }

    /** A browse promotion on the task, browsed already by the given users. */
    private static Store.Explore promote(Store.Task t, User... browsed) {
        Store.Explore e = new Store.Explore();
        e.id = backend.nextId();
        e.taskId = t.id;
        // With leftNums 3 the browse screen shows 剩余3个 for each promotion.
        e.price = 0.5;
        e.leftNums = 3;
        for (User u : browsed) {
            Store.Visit v = new Store.Visit();
            v.uid = u.uid;
            // Adding the task id makes visits to later tasks newer, which fixes the newest-first
            // order in the history screen.
            v.time = System.currentTimeMillis() + t.id;
            e.visits.add(v);
        }
        t.explore = e;
        return e;
    }

    @Test
    public void browseRewardsShowWhatIsLeftAndWhatIBrowsed() {
        User me = login();
        Store.Task seen = task("seen", 3, 2);
        promote(seen, me);
        Store.Task fresh = task("fresh", 3, 2);
        promote(fresh);
        task("no promotion", 3, 2);
        BrowseTaskActivity browse = Robolectric.buildActivity(BrowseTaskActivity.class).setup().get();
        await(() -> rows(list(browse)).size() == 2);
        // fresh was made later, so it lists first; the task without a promotion is left out.
        assertEquals(Arrays.asList("fresh", "seen"), rows(list(browse)));
        // The row shows 已浏览 only for the promotion whose visits include the logged-in uid.
        assertEquals(Arrays.asList("马上浏览", "已浏览"), rows(list(browse), R.id.show_get));
        assertEquals(Arrays.asList("剩余3个", "剩余3个"), rows(list(browse), R.id.taskNum));
        tap(list(browse), R.id.taskTitle, "fresh");
        assertOpensTask(browse, fresh, 1);
    }

    @Test
    public void historyListsOnlyMyBrowsesNewestFirst() {
        User other = new User();
        // other is never put into backend.users; only its uid is written into visits.
        other.uid = backend.nextId();
        User me = login();
        Store.Task first = task("first", 3, 2);
        promote(first, me);
        Store.Task second = task("second", 3, 2);
        promote(second, me, other);
        promote(task("theirs", 3, 2), other);
        HistoryBrowseLogActivity history = Robolectric.buildActivity(HistoryBrowseLogActivity.class).setup().get();
        await(() -> rows(list(history), R.id.title).size() == 2);
        // second's visit time is larger, so it lists first; theirs has no visit by me.
        assertEquals(Arrays.asList("second", "first"), rows(list(history), R.id.title));
        tap(list(history), R.id.title, "first");
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(first.id, next.getIntExtra("id", 0));
        // History opens the task with old set to 1.
        assertEquals(1, next.getIntExtra("old", 0));
    }

    @Test
    public void favouritesListOnlyMine() {
        User me = login();
        Store.Task kept = task("kept", 3, 2);
        Store.Task later = task("later", 3, 2);
        task("not kept", 3, 2);
        backend.store.favourites.put(me.uid + ":" + kept.id, 1L);
        // The stored values order the list: later (2) shows before kept (1).
        backend.store.favourites.put(me.uid + ":" + later.id, 2L);
        // A favourite of uid 1 on the same task, which must not appear in my list.
        backend.store.favourites.put("1:" + kept.id, 3L);
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        await(() -> rows(list(collect), R.id.title).size() == 2);
        assertEquals(Arrays.asList("later", "kept"), rows(list(collect), R.id.title));
        tap(list(collect), R.id.title, "kept");
        assertOpensTask(collect, kept, 0);
    }
}
