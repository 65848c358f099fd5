/*
 * Tests doing tasks end to end against the backend that Backstage supplies. The app's screens run
 * under Robolectric, while test data is either written straight into backend.store or published
 * over HTTP through the server's own endpoint, and outcomes are checked both on screen and in the
 * store. Helpers find views by their exact shown text, wait with Backstage.await for asynchronous
 * loads, tap list rows, pick pictures from a MediaStore-backed gallery, and build the activity a
 * screen asked to start. Each test starts with Backstage.freshStart and ends with
 * Backstage.settle, so toasts, dialogs and started intents are read in the order the test causes
 * them.
 */
package com.valtevio.helpcat;

import static com.valtevio.helpcat.Backstage.await;
import static com.valtevio.helpcat.Backstage.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtevio.helpcat.activity.MyCollectActivity;
import com.valtevio.helpcat.activity.ReadDetailActivity;
import com.valtevio.helpcat.activity.ReadTaskActivity;
import com.valtevio.helpcat.activity.ReportActivity;
import com.valtevio.helpcat.activity.SubmitTaskSuccessActivity;
import com.valtevio.helpcat.activity.TaskMineActivity;
import com.valtevio.helpcat.activity.TaskMineActivity2;
import com.valtevio.helpcat.activity.TaskViewActivity;

import backend.Backend;
import backend.Store;
import backend.User;

import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.valtevio.helpcat.bean.TaskViewBean;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A task's detail and doing it, favourites, browse rewards, feedback, my accepted tasks, ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TaskDoTest {
    /**
     * Three steps in this order: a link step with its URL in SData, a text step and a picture
     * step. Tests address answers by index, 1 for the text and 2 for the picture, so reordering
     * this array breaks those checks.
     */
    private static final String STEPS = "[{\"SType\":\"setUrl\",\"Title\":\"打开下载页\",\"SData\":\"http://dl.example/app\"},"
            + "{\"SType\":\"collectInfo\",\"Title\":\"填写昵称\"},{\"SType\":\"collectPic\",\"Title\":\"上传截图\"}]";
    /**
     * Shared by every test in the class; its store, objects and calls are read directly to check
     * what the app sent.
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
        // Called before each test, so every test starts from the state Backstage.freshStart sets
        // up.
        Backstage.freshStart();
        // Android creates the manifest's providers as the process starts; Robolectric only on first use
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.valtevio.helpcat.com.squareup.picasso").close();
    }

    /**
     * Each call makes a new account through Backstage and sets its cMoney; publish uses 100 for
     * the owner and loggedIn uses 0 for workers.
     */
    private static User account(double money) {
        User u = Backstage.account();
        u.cMoney = money;
        return u;
    }

    private static User loggedIn() {
        return Backstage.logIn(account(0));
    }

    /** Publishes a task as another user through the server's own Task/Subscribe. */
    private static Store.Task publish(String title) throws Exception {
        User owner = account(100);
        // Reward 0.5 and Nums 10 yield the counts the tests check: one sign-up leaves leftNums at
        // 9, and cancelling it brings it back to 10. The title is placed into the JSON unescaped,
        // so the titles used here contain no quotes.
        String body = "{\"TypeID\":2,\"Title\":\"" + title + "\",\"Reward\":0.5,\"Nums\":10,\"Steps\":" + STEPS + "}";
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "api/Task/Subscribe").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The owner's token authorizes the request, so the task belongs to that owner and not to
        // the worker who logs in later.
        c.setRequestProperty("Authorization", owner.token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The reply's Data field is the new task's id, which keys backend.store.tasks. The object
        // returned is the stored record itself, so tests change its status or leftNums directly
        // and the server sees the change.
        return backend.store.tasks.get(JsonParser.parseString(reply).getAsJsonObject().get("Data").getAsInt());
    }

    /** A sign-up of the user on the task, as the server holds it. */
    private static Store.Sub signUp(User u, Store.Task t, int status) {
        Store.Sub s = new Store.Sub();
        s.id = backend.nextId();
        s.taskId = t.id;
        s.uid = u.uid;
        s.status = status;
        // A sign-up made here bypasses the app and the endpoint, so nothing else changes: the
        // task's leftNums stays as it was. The submit deadline is set one hour ahead, 3600000 ms.
        s.maxSubTime = System.currentTimeMillis() + 3600000L;
        backend.store.subs.put(s.id, s);
        return s;
    }

    private static Store.Sub subOf(User u, Store.Task t) {
        // Scans every sign-up and returns the first one by this user on this task, or null if none
        // exists; the refusal tests use that null to show no sign-up was made.
        for (Store.Sub s : backend.store.subs.values()) {
            if (s.uid == u.uid && s.taskId == t.id) {
                return s;
            }
        }
        return null;
    }

    private static Store.Explore explore(Store.Task t, double price) {
        Store.Explore e = new Store.Explore();
        e.id = backend.nextId();
        e.taskId = t.id;
        e.price = price;
        // Five claims remain, and this Explore replaces any earlier one on the task.
        e.leftNums = 5;
        t.explore = e;
        return e;
    }

    /** An ad of another user (2 to share, 3 to read), its image in the server's storage. */
    private static Store.Task ad(int type) throws Exception {
        Store.Task ad = new Store.Task();
        ad.id = backend.nextId();
        // The ad belongs to a fresh account, so the worker who logs in afterwards is never its
        // owner.
        ad.uid = account(0).uid;
        ad.taskType = type;
        ad.title = "新店开业" + ad.id;
        ad.desc = "全场八折";
        ad.reward = 0.1;
        ad.nums = 10;
        // Nine of ten left is the remaining count the detail screen shows.
        ad.leftNums = 9;
        ad.shareImg = "ad/" + ad.id + ".png";
        ad.shareLink = "http://shop.example/open";
        // The image is stored under /slbimg/ followed by the shareImg key, the same layout tests
        // use to find uploaded objects. The placeholder path is relative, so tests must run from
        // the project root.
        backend.objects.put("/slbimg/" + ad.shareImg, Files.readAllBytes(new File("stubs/backend/placeholder.png").toPath()));
        // Every ad gets an Explore priced at 0.1, the amount the reading test then expects in the
        // worker's wMoney.
        explore(ad, 0.1);
        backend.store.tasks.put(ad.id, ad);
        return ad;
    }

    /** The view on the activity's screen showing this text, or null. */
    private static View shown(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View root, String text) {
        // A match needs the whole text to be equal and isShown to be true, so a view that is
        // hidden, or inside a hidden parent, is not found even when its text matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        // The search is depth first in child order, and the first shown match wins; with duplicate
        // texts, the one earlier in the layout is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows this text. */
    private static void tapRow(Activity activity, String text) {
        // Waits for the text to appear first, since lists fill in only after their request
        // returns.
        await(() -> shown(activity, text) != null);
        View row = shown(activity, text);
        // Walks up to the RecyclerView's direct child, which is the row view whose click the list
        // handles. The text must sit inside a RecyclerView; otherwise the walk runs off the top of
        // the view tree.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    private static String toastSoon() {
        // Any toast satisfies this wait. Callers therefore reset ShadowToast before an action
        // whose toast might repeat an earlier one, or the old toast text comes back at once.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen is taken
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the very intent the app fired, so it receives the app's extras.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static TaskViewActivity taskView(Store.Task t, String... extras) {
        TaskViewActivity view = openTask(t, extras);
        // openTask returns before the task's data arrives; taskView waits until the title is
        // shown.
        await(() -> shown(view, t.title) != null);
        return view;
    }

    private static TaskViewActivity openTask(Store.Task t, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskViewActivity.class).putExtra("id", t.id);
        // Extras come as name and value pairs, with each value parsed as an int: ("browse", "1")
        // puts browse = 1. An odd count runs past the end of the array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], Integer.parseInt(extras[i + 1]));
        }
        return Robolectric.buildActivity(TaskViewActivity.class, intent).setup().get();
    }

    /** A picture put in the phone's gallery (MediaStore); returns its bytes, the gallery answer in data. */
    private static byte[] picture(Context context, Intent data) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "shot.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting into MediaStore yields a content URI, and querying its DATA column yields the
        // file path behind that URI.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA)));
        }
        // The file does not exist yet, so its folder is created and a 40 by 30 PNG is written
        // there; this gives what the app opens through the URI real image content.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        data.setData(uri);
        // The bytes read back are what a later upload must match byte for byte.
        return Files.readAllBytes(file.toPath());
    }

    /** Answers the gallery the screen opened with a picture; returns its bytes. */
    private static byte[] pickFromGallery(Activity screen) throws Exception {
        // The screen opened the picker for a result, and that request's intent is needed to
        // address the reply to it.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("gallery opened", pick);
        // Clearing the queue means a later getNextStartedActivity returns the next real screen
        // rather than the picker request.
        shadowOf(screen).clearNextStartedActivities();
        Intent data = new Intent();
        byte[] bytes = picture(screen, data);
        // RESULT_OK with the URI in data is the answer a gallery gives after a picture is chosen.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, data);
        return bytes;
    }

    @Test
    public void openFromHallSignUpFillAddProofSubmit() throws Exception {
        Store.Task task = publish("下载注册送积分");
        Store.Task other = publish("关注公众号");
        User worker = loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_task));
        tapRow(main, task.title);
        TaskViewActivity view = started(main, TaskViewActivity.class);
        await(() -> shown(view, "报名后才能开始做任务") != null);
        // Before sign-up, tapping the link step only shows a toast and opens nothing.
        click(shown(view, "打开链接"));
        assertEquals("请先报名!", ShadowToast.getTextOfLatestToast());

        // The fab signs up: the record appears in the store with status 1, and the task's leftNums
        // drops from 10 to 9.
        click(view.findViewById(R.id.fab));
        await(() -> shown(view, "已报名，请在24小时内提交任务") != null);
        click(shown(view, "打开链接"));
        // After sign-up, the same link opens as an ACTION_VIEW intent on the step's SData URL.
        Intent link = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://dl.example/app", link.getDataString());
        Store.Sub sub = subOf(worker, task);
        assertEquals(1, sub.status);
        assertEquals(9, task.leftNums);

        ((TextView) view.findViewById(R.id.collectInfo)).setText("小明");
        click(view.findViewById(R.id.btnCollect));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second entry of the chooser, which opens a screen for a result that
        // pickFromGallery then answers.
        chooser.getListView().performItemClick(null, 1, 1);
        byte[] bytes = pickFromGallery(view);
        // the screen shows the uploaded proof (its picture, loaded back from the server, arrives in
        // some full runs only: not waited for)
        await(() -> view.findViewById(R.id.showCollectPic).isShown());

        // The fab now submits; the screen finishes itself and starts the success screen.
        click(view.findViewById(R.id.fab));
        await(view::isFinishing);
        SubmitTaskSuccessActivity done = started(view, SubmitTaskSuccessActivity.class);
        // Submitting moves the sign-up to status 3 and stores each answer by step id: the typed
        // text for step 1, and for step 2 the key of the uploaded picture.
        assertEquals(3, sub.status);
        String key = sub.answers.get(task.steps.get(2).id);
        assertEquals("小明", sub.answers.get(task.steps.get(1).id));
        // The key lies under task/ and has the worker's uid as a path segment. The object stored
        // under /slbimg/ plus that key must equal the picked picture.
        assertTrue(key, key.startsWith("task/") && key.contains("/" + worker.uid + "/"));
        assertArrayEquals(bytes, backend.objects.get("/slbimg/" + key));
        // The review deadline comes after the submit time.
        assertTrue(sub.maxCheckTime > sub.submitTime);
        // the confirmation recommends other open tasks (Task/RIndex)
        assertTrue(((TextView) done.findViewById(R.id.msgInfo)).getText().toString().contains("24小时内审核完毕"));
        await(() -> shown(done, other.title) != null);
        // The task just submitted is left out of the recommendations.
        assertNull(shown(done, task.title));
    }

    @Test
    public void signUpAndSubmitRefusals() throws Exception {
        Store.Task task = publish("填写问卷");
        User worker = loggedIn();
        TaskViewActivity view = taskView(task);
        click(view.findViewById(R.id.fab));
        // Waits for both the server's record and the screen's signed-up text, since the two arrive
        // separately.
        await(() -> subOf(worker, task) != null && shown(view, "已报名，请在24小时内提交任务") != null);
        // the picture step is left empty: the server refuses and the screen shows why
        ((TextView) view.findViewById(R.id.collectInfo)).setText("小红");
        click(view.findViewById(R.id.fab));
        assertEquals("请完成所有步骤后再提交", toastSoon());
        // nor is a screenshot added and then deleted (删除截图)
        click(view.findViewById(R.id.btnCollect));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        pickFromGallery(view);
        await(() -> view.findViewById(R.id.btnCancel).isShown());
        // btnCancel removes the picked screenshot, so the picture step is empty again before the
        // second submit.
        click(view.findViewById(R.id.btnCancel));
        // The coming toast repeats the previous text, so the reset makes toastSoon wait for the
        // new one.
        ShadowToast.reset();
        click(view.findViewById(R.id.fab));
        assertEquals("请完成所有步骤后再提交", toastSoon());
        // Neither refused submit changed the sign-up: it is still at status 1, and the screen
        // stays open.
        assertEquals(1, subOf(worker, task).status);
        assertFalse(view.isFinishing());

        // a paused task takes no sign-up; a full one refuses with the server's message
        Store.Task paused = publish("暂停的任务");
        // Set on the server's record after publishing, so the app reads the paused state when it
        // loads the task.
        paused.status = 2;
        TaskViewActivity second = taskView(paused);
        ShadowToast.reset();
        click(second.findViewById(R.id.fab));
        assertEquals("任务已暂停", toastSoon());
        Store.Task full = publish("名额已满");
        // No places left, so the server refuses the sign-up.
        full.leftNums = 0;
        TaskViewActivity third = taskView(full);
        ShadowToast.reset();
        click(third.findViewById(R.id.fab));
        assertEquals("任务名额已满", toastSoon());
        // Neither refusal created a sign-up record.
        assertNull(subOf(worker, paused));
        assertNull(subOf(worker, full));
    }

    @Test
    public void myTasksShowTheSubmittedOneAndCancellingRemovesASignUp() throws Exception {
        User worker = loggedIn();
        Store.Task submitted = publish("已提交的任务");
        Store.Task signed = publish("刚报名的任务");
        signUp(worker, submitted, 3);
        Store.Sub sub = signUp(worker, signed, 1);
        // signUp leaves leftNums alone, so it is lowered here from 10 to 9, as an app sign-up
        // would do; cancelling must then restore 10.
        signed.leftNums--;
        TaskMineActivity mine = Robolectric.buildActivity(TaskMineActivity.class).setup().get();
        await(() -> shown(mine, submitted.title) != null && shown(mine, signed.title) != null);
        // The in-progress tab is checked when the screen opens, and the submitted task's row shows
        // its under-review label.
        assertTrue(((android.widget.RadioButton) mine.findViewById(R.id.tabTaskING)).isChecked());
        assertNotNull(shown(mine, "审核中"));

        // Cancelling deletes the sign-up record and returns its place, from 9 to 10; the submitted
        // task stays listed.
        click(shown(mine, "取消报名"));
        assertEquals("取消成功", toastSoon());
        await(() -> shown(mine, signed.title) == null);
        assertNull(backend.store.subs.get(sub.id));
        assertEquals(10, signed.leftNums);
        assertNotNull(shown(mine, submitted.title));

        // a refused one is given up after a confirm; it moves to 未通过
        Store.Task refused = publish("被驳回的任务");
        // Status 5 with a reason is a refused sign-up, which is why its row offers the give-up
        // action.
        Store.Sub no = signUp(worker, refused, 5);
        no.reason = "截图不清晰";
        // The list does not reload by itself, so refresh picks up the record just added.
        mine.refresh();
        await(() -> shown(mine, "放弃任务") != null);
        click(shown(mine, "放弃任务"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定放弃任务，放弃任务后不能参加次任务！", ((TextView) confirm.findViewById(R.id.dialogContent)).getText().toString());
        ShadowToast.reset();
        click(confirm.findViewById(R.id.positiveButton));
        assertEquals("取消成功", toastSoon());
        await(() -> shown(mine, refused.title) == null);
        // Giving up sets status 7 instead of deleting the record. The task then appears under
        // tabTaskNO, where the submitted task does not.
        assertEquals(7, no.status);
        click(mine.findViewById(R.id.tabTaskNO));
        await(() -> shown(mine, refused.title) != null);
        assertNull(shown(mine, submitted.title));

        // a row opens the task with its sign-up
        click(mine.findViewById(R.id.tabTaskING));
        tapRow(mine, submitted.title);
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(TaskViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(submitted.id, open.getIntExtra("id", 0));
        // The row opens TaskViewActivity with the task id under id and the sign-up's id under
        // tuid.
        assertEquals(subOf(worker, submitted).id, open.getIntExtra("tuid", 0));

        // the pager version lists the same, page by page
        TaskMineActivity2 pages = Robolectric.buildActivity(TaskMineActivity2.class).setup().get();
        await(() -> shown(pages, submitted.title) != null);
        click(pages.findViewById(R.id.tabTaskYES));
        // The radio tabs and the pager are linked both ways: tabTaskYES selects page 1, and moving
        // the pager to page 2 checks tabTaskNO.
        assertEquals(1, ((android.support.v4.view.ViewPager) pages.findViewById(R.id.taskMinePager)).getCurrentItem());
        ((android.support.v4.view.ViewPager) pages.findViewById(R.id.taskMinePager)).setCurrentItem(2);
        assertTrue(((android.widget.RadioButton) pages.findViewById(R.id.tabTaskNO)).isChecked());
    }

    @Test
    public void rateThePublisherThenViewTheRating() throws Exception {
        User worker = loggedIn();
        Store.Task task = publish("已通过的任务");
        // Status 4 puts the task in the tabTaskYES list, which is where the rating action is
        // offered.
        Store.Sub sub = signUp(worker, task, 4);
        TaskMineActivity mine = Robolectric.buildActivity(TaskMineActivity.class).setup().get();
        click(mine.findViewById(R.id.tabTaskYES));
        await(() -> shown(mine, "评 价") != null);
        click(shown(mine, "评 价"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing negativeComment is stored as grade 3, with the typed text as the comment.
        click(dialog.findViewById(R.id.negativeComment));
        ((TextView) dialog.findViewById(R.id.commentContent)).setText("审核太慢");
        click(dialog.findViewById(R.id.positiveButton));
        assertEquals("评论成功", toastSoon());
        assertEquals(3, sub.grade);
        assertEquals("审核太慢", sub.comment);

        await(() -> shown(mine, "查看评价") != null);
        click(shown(mine, "查看评价"));
        // The viewing dialog fills its content after it opens, so the wait checks both that it is
        // showing and that the saved comment has arrived.
        await(() -> ShadowDialog.getLatestDialog().isShowing()
                && "审核太慢".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.commentContent)).getText().toString()));
        Dialog view = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.RadioButton) view.findViewById(R.id.negativeComment)).isChecked());
        // The viewing dialog shows the saved choice and keeps the text read-only.
        assertFalse(view.findViewById(R.id.commentContent).isEnabled());
    }

    @Test
    public void collectPutsTheTaskInFavourites() throws Exception {
        Store.Task task = publish("收藏的任务");
        User worker = loggedIn();
        TaskViewActivity view = taskView(task);
        // The same control toggles. The first tap adds a favourite keyed uid:taskId on the server
        // and relabels the control; the second tap removes it and restores the label.
        click(view.findViewById(R.id.collectText));
        assertEquals("收藏成功", toastSoon());
        assertEquals("已收藏", ((TextView) view.findViewById(R.id.collectText)).getText().toString());
        assertTrue(backend.store.favourites.containsKey(worker.uid + ":" + task.id));
        // The favourites screen lists the task, as loaded from the server.
        MyCollectActivity favourites = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        await(() -> shown(favourites, task.title) != null);

        ShadowToast.reset();
        click(view.findViewById(R.id.collectText));
        assertEquals("取消成功", toastSoon());
        assertEquals("收藏", ((TextView) view.findViewById(R.id.collectText)).getText().toString());
        assertFalse(backend.store.favourites.containsKey(worker.uid + ":" + task.id));
    }

    @Test
    public void browseTaskPaysItsRewardOnceAfterTheCountdown() throws Exception {
        Store.Task task = publish("浏览有奖");
        explore(task, 0.2);
        User worker = loggedIn();
        // Uptime is read before opening so the time the countdown moves the clock can be measured.
        long opened = SystemClock.uptimeMillis();
        TaskViewActivity view = openTask(task, "browse", "1");
        assertEquals("浏览悬赏奖励领取成功", toastSoon());
        // Robolectric runs the countdown's frames at once, moving the clock through its TimeRead seconds
        assertTrue(SystemClock.uptimeMillis() - opened >= 10_000);
        // The reward paid into wMoney equals the Explore price set above, 0.2.
        assertEquals(0.2, worker.wMoney, 1e-9);
        assertFalse(view.findViewById(R.id.time_control).isShown());

        // opened again, there is nothing left to claim
        ShadowToast.reset();
        TaskViewActivity again = taskView(task, "browse", "1");
        // Eleven seconds is longer than the ten-second countdown above, yet no toast appears and
        // both the balance and the single recorded visit stay unchanged, so each visitor is paid
        // only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(again.findViewById(R.id.time_control).isShown());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0.2, worker.wMoney, 1e-9);
        assertEquals(1, task.explore.visits.size());
    }

    @Test
    public void feedbackReachesTheServerOnce() throws Exception {
        Store.Task task = publish("有问题的任务");
        User worker = loggedIn();
        TaskViewActivity view = taskView(task);
        shadowOf(view).clickMenuItem(R.id.menu_report);
        // The report screen does not start synchronously with the menu click, hence the wait
        // before taking it.
        await(() -> shadowOf(view).peekNextStartedActivity() != null);
        ReportActivity report = started(view, ReportActivity.class);
        click(report.findViewById(R.id.radio3));
        ((TextView) report.findViewById(R.id.reason)).setText("链接打不开");
        click(report.findViewById(R.id.img));
        byte[] bytes = pickFromGallery(report);
        // Waits until the picked picture's bytes are among the stored objects, so the upload is
        // finished before the report is submitted.
        await(() -> backend.objects.values().stream().anyMatch(b -> java.util.Arrays.equals(b, bytes)));
        click(report.findViewById(R.id.submit));
        assertEquals("反馈成功", toastSoon());
        assertTrue(report.isFinishing());
        // Feedback is stored per user and task under uid:taskId. The chosen radio3 is sent as
        // ReasonType "3", and the image is sent as an object key.
        com.google.gson.JsonObject sent = backend.store.feedback.get(worker.uid + ":" + task.id);
        assertEquals("3", sent.get("ReasonType").getAsString());
        assertEquals("链接打不开", sent.get("Reason").getAsString());
        assertArrayEquals(bytes, backend.objects.get("/slbimg/" + sent.get("ReasonImg").getAsString()));

        ShadowToast.reset();
        shadowOf(view).clickMenuItem(R.id.menu_report);
        // A second report on the same task is refused with a toast and opens nothing.
        assertEquals("您已经反馈过了，请不要重复反馈", toastSoon());
        assertNull(shadowOf(view).getNextStartedActivity());
    }

    @Test
    public void adDetailAndRecordsShowAndReadingPays() throws Exception {
        User reader = account(0);
        Store.Task ad = ad(3);
        // A visit by another account gives the detail screen a record to list, shown as that
        // account's UID.
        Store.Visit seen = new Store.Visit();
        seen.uid = reader.uid;
        seen.time = System.currentTimeMillis();
        ad.explore.visits.add(seen);
        User worker = loggedIn();

        ReadTaskActivity list = Robolectric.buildActivity(ReadTaskActivity.class).setup().get();
        tapRow(list, ad.title);
        // Read just before the detail screen starts, to measure the reading wait.
        long opened = SystemClock.uptimeMillis();
        ReadDetailActivity detail = started(list, ReadDetailActivity.class);
        await(() -> shown(detail, "[广告ID:" + ad.id + "]" + ad.title) != null && shown(detail, "UID:" + reader.uid) != null);
        assertNotNull(shown(detail, ad.desc));
        assertNotNull(shown(detail, "剩余9个"));
        // The ad image is loaded from the server's storage into R.id.img.
        await(() -> ((ImageView) detail.findViewById(R.id.img)).getDrawable() != null);

        // reading 8 seconds pays the reading reward (Explore/Finish, Type 2)
        assertEquals("浏览悬赏奖励领取成功", toastSoon());
        assertTrue(SystemClock.uptimeMillis() - opened >= 8_000);
        assertEquals(0.1, worker.wMoney, 1e-9);
        // The worker's claim adds a second visit next to the seeded one.
        assertEquals(2, ad.explore.visits.size());
    }

    @Test
    public void shareAnAdToWeChatAndSaveItsImage() throws Exception {
        Store.Task ad = ad(2);
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadDetailActivity.class)
                .putExtra("type", 2).putExtra("id", ad.id).putExtra("IsGet", 0);
        ReadDetailActivity detail = Robolectric.buildActivity(ReadDetailActivity.class, intent).setup().get();
        await(() -> shown(detail, ad.title) != null);
        assertNotNull(shown(detail, "0.1元/次"));

        // there is no WeChat app here: the SDK takes no request, the app closes its progress
        click(detail.findViewById(R.id.share_wx_circle));
        Dialog sharing = ShadowDialog.getLatestDialog();
        // The progress dialog shown on the tap closes once the share request has been built.
        await(() -> !sharing.isShowing());
        // WxShareHelper keeps the request it built in the static field pendingReq, read here by
        // reflection because the SDK has nowhere to send it.
        Field pending = Class.forName("com.valtevio.helpcat.utils.WxShareHelper").getDeclaredField("pendingReq");
        pending.setAccessible(true);
        SendMessageToWX.Req req = (SendMessageToWX.Req) pending.get(null);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(ad.title, req.message.title);
        assertEquals(ad.shareLink, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNotNull("thumbnail from the ad's image", req.message.thumbData);

        click(detail.findViewById(R.id.save));
        String saved = toastSoon();
        assertTrue(saved, saved.startsWith("图片保存至") && saved.endsWith("下"));
        // The path sits between the toast's 5-character prefix and its 1-character suffix: for
        // 图片保存至/a/b.png下, substring(5, length - 1) gives /a/b.png.
        File file = new File(saved.substring(5, saved.length() - 1));
        assertArrayEquals(backend.objects.get("/slbimg/" + ad.shareImg), Files.readAllBytes(file.toPath()));
        // Removes the saved copy so it does not linger after the test.
        file.delete();
    }

    @Test
    public void aTaskCodeOnTheClipboardOpensTheTask() throws Exception {
        Store.Task task = publish("口令任务");
        loggedIn();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the code ￥TID followed by the task id, inside a longer message;
        // MainActivity looks for it when it starts.
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", "【赏金0.5元的口令任务的任务】推荐给你这个悬赏，快来和我一起领赏金吧。复制这条消息后￥TID"
                + task.id + "￥打开来帮你赚钱。"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog code = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.findViewById(R.id.dialogContent);
            // Keeps the last shown dialog whose content mentions the code, since other dialogs may
            // also be open at start.
            code = content != null && content.getText().toString().contains("￥TID" + task.id) ? d : code;
        }
        assertNotNull("task code offered", code);
        // The clipboard is emptied once the code has been read, so the same code is not offered
        // again.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(code.findViewById(R.id.positiveButton));
        TaskViewActivity view = started(main, TaskViewActivity.class);
        await(() -> shown(view, task.title) != null);
    }

    @Test
    public void taskHintUntilDontShowAgainAndTheOfficialAccountGuide() throws Exception {
        Store.Task task = publish("提示任务");
        loggedIn();
        taskView(task);
        // The hint dialog appears when the task is first opened.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // Checking noHint before confirming records the choice, so the next open of the task shows
        // no hint.
        click(hint.findViewById(R.id.noHint));
        click(hint.findViewById(R.id.confirm));
        assertFalse(hint.isShowing());

        // Resetting clears the recorded dialogs, so the null check below sees only dialogs from
        // the new screen.
        ShadowDialog.reset();
        TaskViewActivity again = taskView(task);
        assertNull("no hint any more", ShadowDialog.getLatestDialog());
        click(again.findViewById(R.id.wxGuide));
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("长按识别二维码关注公众号，及时收到审核通知", ((TextView) guide.findViewById(R.id.hint)).getText().toString());
        // The QR image arrives after the dialog is shown, so its drawable is waited for.
        await(() -> ((ImageView) guide.findViewById(R.id.wx_code)).getDrawable() != null);
    }

    @Test
    public void previewOfADraftAsksNothing() {
        TaskViewBean bean = new TaskViewBean();
        TaskViewBean.InfoBean info = new TaskViewBean.InfoBean();
        info.setTitle("草稿任务");
        bean.setInfo(info);
        TaskViewBean.StepsBean step = new TaskViewBean.StepsBean();
        step.setSType("collectInfo");
        step.setTitle("填写手机号");
        bean.setSteps(new java.util.ArrayList<>(java.util.Collections.singletonList(step)));
        // The number of backend calls so far; an equal count after building the screen shows the
        // preview made no request.
        int calls = backend.calls.size();
        // The bean extra makes the screen a preview of unsent data: it shows the given info and
        // steps, hides the fab, and disables the inputs.
        TaskViewActivity preview = Robolectric.buildActivity(TaskViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskViewActivity.class).putExtra("bean", bean)).setup().get();
        assertNotNull(shown(preview, "任务预览"));
        assertNotNull(shown(preview, "草稿任务"));
        assertNotNull(shown(preview, "填写手机号"));
        assertFalse(preview.findViewById(R.id.fab).isShown());
        assertFalse(preview.findViewById(R.id.collectInfo).isEnabled());
        assertEquals(calls, backend.calls.size());
    }
}
