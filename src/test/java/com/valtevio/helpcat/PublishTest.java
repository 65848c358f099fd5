/*
 * Robolectric tests covering task publishing end to end: the main publish form with its steps, the
 * balance checks and validation, editing and republishing held tasks, the draft preview, the share
 * and read ad form, and the older two-screen wizard. Helpers drive the UI as a user would, by
 * typing, clicking, choosing from dialogs and popup menus, and feeding gallery and camera results
 * back through receiveResult. They then wait with await for background work, after which the tests
 * inspect backend.store.tasks, the uploaded objects and each User's cMoney. Each test signs a
 * fresh account in and seeds the balance cached under money in SharedPref, which the screens
 * compare against before posting.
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
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.valtevio.helpcat.activity.MyAssetsActivity;
import com.valtevio.helpcat.activity.ReadTaskActivity;
import com.valtevio.helpcat.activity.TaskManageActivity;
import com.valtevio.helpcat.activity.TaskPostBaseActivity;
import com.valtevio.helpcat.activity.TaskPostStepActivity;
import com.valtevio.helpcat.activity.TaskPublishActivity;
import com.valtevio.helpcat.activity.TaskSharePublishActivity;
import com.valtevio.helpcat.activity.TaskTypeActivity;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.adapter.TaskTypeAdapter;
import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.bean.TaskViewBean;
import com.valtevio.helpcat.utils.AppConstants;

import backend.Backend;
import backend.Store;
import backend.User;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The publish form, edit and republish, preview, the older wizard, share/read ads. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Shared by the class; tasks are filtered by uid, so one test's tasks never count in another's
     * checks.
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
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider.class, "com.valtevio.helpcat.com.squareup.picasso");
    }

    /** Signs a new account in on this device, with the balance the app last stored for it. */
    private static User signIn(double money) {
        // Each call creates and logs in a new account, so a second signIn in the same test
        // switches the device to another user, as the hall check in the first test relies on.
        User u = Backstage.logIn(Backstage.account());
        u.cMoney = money;
        // The forms check the cached string, not the server, so it is set to agree with cMoney;
        // String.valueOf turns 100 into "100.0" and 5 into "5.0".
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("money", String.valueOf(money));
        return u;
    }

    private static List<Store.Task> tasksOf(User u) {
        List<Store.Task> out = new ArrayList<>();
        for (Store.Task t : backend.store.tasks.values()) {
            if (t.uid == u.uid) {
                out.add(t);
            }
        }
        return out;
    }

    private static Store.Task onlyTaskOf(User u) {
        List<Store.Task> all = tasksOf(u);
        // Fails the test unless exactly one task exists, so a duplicate post shows up here.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether a TextView under root shows exactly this text. */
    private static boolean shows(View root, String text) {
        // Depth-first search: a match on the view itself ends it before any child is visited, and
        // only the exact whole text counts, never a prefix.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String toastSoon() {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs whatever falls due, for work the screens
        // post with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The intent the screen started with this request code (earlier starts are passed over). */
    private static Intent startedForResult(Activity screen, int requestCode) {
        ShadowActivity.IntentForResult started;
        // Pops started intents in order and throws away those with other request codes, so earlier
        // starts are consumed by this search.
        do {
            started = shadowOf(screen).getNextStartedActivityForResult();
        } while (started.requestCode != requestCode);
        return started.intent;
    }

    /** The user picks a picture in the gallery the screen opened; the screen uploads it. */
    private static void pickPicture(Activity screen) throws IOException {
        // A small real PNG, so the picture the screen receives can be decoded.
        File file = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Backstage.gallery receives the file before the pick result below is delivered.
        Backstage.gallery(file);
        // 4660 is the request code the gallery pick is expected to carry.
        Intent pick = startedForResult(screen, 4660);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        awaitUpload();
    }

    /** The upload's progress dialog closes when the picture has reached the storage. */
    private static void awaitUpload() {
        await(() -> {
            // True once no ProgressDialog among the shown dialogs is still showing; if none was
            // ever shown, it is true at once.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** A new form, as the hall's 发布任务 opens it, once its task types have arrived. */
    private static TaskPublishActivity newForm() {
        TaskPublishActivity form = Robolectric.buildActivity(TaskPublishActivity.class).setup().get();
        awaitTypes(form);
        return form;
    }

    private static void awaitTypes(Activity form) {
        // The type list loads in the background; the wait ends when the rv_classify adapter
        // reports at least one item.
        await(() -> ((RecyclerView) form.findViewById(R.id.rv_classify)).getAdapter().getItemCount() > 0);
    }

    /** Fills the basics: project, title, text, reward 1.5 × 10, 1 day to submit and to audit. */
    private static void fillBasics(Activity form, String title) {
        type(form, R.id.taskClass, "注册");
        type(form, R.id.taskTitle, title);
        type(form, R.id.taskText, "下载后注册账号");
        // A reward of 1.5 times 10 slots is 15, which the form shows as its total and the server
        // charges, so a balance of 100 ends at 85.
        type(form, R.id.taskReward, "1.5");
        type(form, R.id.taskNum, "10");
        // Limits are chosen in dialogs; rb5 for submitting comes back on the server as subLimit
        // 24.
        click(form.findViewById(R.id.taskSubmitLimit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rb5));
        click(form.findViewById(R.id.selectAuditLimit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rb6));
    }

    /** Taps 添加步骤 and picks the step kind (0 收集信息, 1 收集截图 …); the step dialog opens. */
    private static Dialog stepDialog(Activity form, int kind) {
        click(form.findViewById(R.id.addStep));
        // The popup appears only after a short delayed post, so the looper is advanced before the
        // latest popup menu is read.
        idle(300);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item is chosen by its index, so the kind numbers follow the menu's order.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(kind));
        return ShadowDialog.getLatestDialog();
    }

    private static void addTextStep(Activity form) {
        addTextStep(form, "填写注册的昵称");
    }

    private static void addTextStep(Activity form, String title) {
        Dialog info = stepDialog(form, 0);
        type(info, R.id.setTitle, title);
        // The step is added through the dialog's positive button; a title alone is enough for this
        // kind.
        click(info.findViewById(R.id.positiveButton));
    }

    /** Adds a 收集截图 step with a picture from the gallery or taken with the camera. */
    private static void addPictureStep(Activity form, boolean camera) throws IOException {
        Dialog pic = stepDialog(form, 1);
        type(pic, R.id.setTitle, "截图注册成功页面");
        if (camera) {
            // External storage is reported as mounted before the camera button is tapped.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            click(pic.findViewById(R.id.takePhoto));
            // 1352 is the request code the camera start is expected to carry.
            Intent shoot = startedForResult(form, 1352);
            // the camera app writes its photo to the file the app's FileProvider uri names
            Uri out = shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The output uri must come from the app's FileProvider authority under the
            // external_cache path, and its last segment names the file inside getExternalCacheDir.
            assertEquals(AppConstants.AUTHORITY, out.getAuthority());
            assertEquals("external_cache", out.getPathSegments().get(0));
            // Writes the photo where the uri points, as the camera app would.
            try (OutputStream photo = new FileOutputStream(new File(form.getExternalCacheDir(), out.getLastPathSegment()))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
            }
            // The result carries no data; the screen reads the photo from the file it named in the
            // request.
            shadowOf(form).receiveResult(shoot, Activity.RESULT_OK, null);
            awaitUpload();
        } else {
            click(pic.findViewById(R.id.selectImage));
            pickPicture(form);
        }
        click(pic.findViewById(R.id.positiveButton));
    }

    private static int rows(Activity form) {
        // The step list adapter's row count, one row per step the form holds.
        return ((RecyclerView) form.findViewById(R.id.stepList)).getAdapter().getItemCount();
    }

    @Test
    public void publishWithTwoStepsChargesAndShowsInTheHall() throws Exception {
        User publisher = signIn(100);
        // Starting from the main screen's task tab means the publish button's intent is the one a
        // user would get.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_task));
        click(main.findViewById(R.id.publish_tv));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskPublishActivity.class.getName(), open.getComponent().getClassName());

        TaskPublishActivity form = Robolectric.buildActivity(TaskPublishActivity.class, open).setup().get();
        awaitTypes(form);
        fillBasics(form, "注册送好礼");
        // 1.5 times 10 gives 15, shown with one decimal.
        assertEquals("共计15.0元", text(form, R.id.moneyTotal));
        addTextStep(form);
        addPictureStep(form, true);
        assertEquals(2, rows(form));
        // tv_rule ticks the agreement to the rules, which a post needs.
        click(form.findViewById(R.id.tv_rule));
        click(form.findViewById(R.id.postBtn));
        await(form::isFinishing);
        assertEquals("发布成功,等待审核!", ShadowToast.getTextOfLatestToast());
        Intent manage = shadowOf(form).getNextStartedActivity();
        assertEquals(TaskManageActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals(1, manage.getIntExtra("isPost", 0));

        Store.Task t = onlyTaskOf(publisher);
        assertEquals("注册送好礼", t.title);
        assertEquals(10, t.nums);
        // The one-day submit choice arrives on the server as 24 hours.
        assertEquals(24, t.subLimit);
        assertEquals(2, t.steps.size());
        assertEquals("collectInfo", t.steps.get(0).sType);
        assertEquals("填写注册的昵称", t.steps.get(0).title);
        assertEquals("collectPic", t.steps.get(1).sType);
        // The picture step holds the stored object's name, which the backend keeps under the
        // /slbimg/ prefix.
        assertTrue("the picture is in the storage", backend.objects.containsKey("/slbimg/" + t.steps.get(1).imgUrl));
        // 100 minus 1.5 times 10.
        assertEquals(85.0, publisher.cMoney, 1e-9);

        // another user finds it in the hall
        signIn(0);
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(other.findViewById(R.id.main_tab_task));
        await(() -> shows(other.findViewById(R.id.main_container), "注册送好礼"));
    }

    @Test
    public void shortBalanceOffersRechargeAndStoresNothing() throws Exception {
        User u = signIn(5);
        TaskPublishActivity form = newForm();
        fillBasics(form, "余额不够的任务");
        click(form.findViewById(R.id.tv_rule));
        click(form.findViewById(R.id.postBtn));
        // A balance of 5 against a total of 15 fails the local check, so a dialog opens before any
        // request is made.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("余额不足，请及时充值！", ((TextView) offer.findViewById(R.id.dialogContent)).getText().toString());
        assertEquals("充值", ((TextView) offer.findViewById(R.id.positiveButton)).getText().toString());
        click(offer.findViewById(R.id.positiveButton));
        assertEquals(MyAssetsActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // the stored balance is out of date: the server refuses what the app let through
        SharedPref.getInstance(form).putString("money", "100");
        addTextStep(form);
        // A text step and a picture step are added, so the form's own step checks pass and the
        // post reaches the server.
        addPictureStep(form, false);
        ShadowToast.reset();
        click(form.findViewById(R.id.postBtn));
        assertEquals("余额不足，请及时充值！", toastSoon());
        assertFalse(form.isFinishing());
        // After the refusal nothing is stored and nothing is charged.
        assertTrue(tasksOf(u).isEmpty());
        assertEquals(5.0, u.cMoney, 1e-9);
    }

    @Test
    public void formWithoutTitleRulesOrProofPictureIsRefused() throws Exception {
        User u = signIn(100);
        TaskPublishActivity form = newForm();
        fillBasics(form, "");
        addTextStep(form);
        // a copy step without the text to copy is not added
        Dialog copy = stepDialog(form, 4);
        type(copy, R.id.setTitle, "复制邀请码");
        click(copy.findViewById(R.id.positiveButton));
        // The error is set on the copy dialog's setUrl field and the dialog stays open, so it is
        // dismissed by hand.
        assertEquals("复制数据不能为空", ((EditText) copy.findViewById(R.id.setUrl)).getError().toString());
        assertEquals(1, rows(form));
        copy.dismiss();
        // The checks run in this order: rules ticked, then title, then a picture step; each change
        // below clears one of them.
        click(form.findViewById(R.id.postBtn));
        assertEquals("请勾选阅读发布规则", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.tv_rule));
        click(form.findViewById(R.id.postBtn));
        assertEquals("悬赏标题不能为空", ((EditText) form.findViewById(R.id.taskTitle)).getError().toString());

        type(form, R.id.taskTitle, "没有截图的任务");
        click(form.findViewById(R.id.postBtn));
        assertEquals("必须要收集一张验证图!", ShadowToast.getTextOfLatestToast());

        // a group header is no type; 担保任务 asks for a deposit for each slot
        RecyclerView types = form.findViewById(R.id.rv_classify);
        String hint = ((EditText) form.findViewById(R.id.taskReward)).getHint().toString();
        // Position 0 is a group header; tapping it leaves the reward hint unchanged, which shows
        // no type was picked.
        click(types.getChildAt(0));
        assertEquals(hint, ((EditText) form.findViewById(R.id.taskReward)).getHint().toString());
        List<TaskTypeBean.TaskTypesBean> kinds = ((TaskTypeAdapter) types.getAdapter()).getData();
        // The search starts at 1, past the header, and stops at the type named 担保任务; an index
        // error ends the test if the list lacks it.
        int deposit = 1;
        while (!"担保任务".equals(kinds.get(deposit).getTypeName())) {
            deposit++;
        }
        // Scrolled into view and laid out by the idle, because a view holder exists only for rows
        // on screen.
        types.scrollToPosition(deposit);
        idle(0);
        click(types.findViewHolderForAdapterPosition(deposit).itemView);
        click(form.findViewById(R.id.postBtn));
        // With the deposit type picked, an empty taskDeposit field is refused.
        assertEquals("担保任务保证金不能为空", ((EditText) form.findViewById(R.id.taskDeposit)).getError().toString());
        // Gives any delayed request time to run, so the empty task list shows that nothing was
        // posted.
        idle(500);
        assertTrue(tasksOf(u).isEmpty());
        assertFalse(form.isFinishing());
    }

    /** A task of u's on the server: a text step and a picture step, 1.5 × 10. */
    private static Store.Task heldTask(User u, String title) {
        Store.Task t = new Store.Task();
        t.id = backend.nextId();
        t.uid = u.uid;
        // typeId 8 and these names are set so that a republished copy can be checked to carry them
        // over.
        t.typeId = 8;
        t.typeName = "账号注册";
        t.pName = "注册";
        t.title = title;
        t.desc = "旧的说明";
        t.reward = 1.5;
        t.nums = 10;
        t.leftNums = 10;
        t.subLimit = 24;
        t.auditLimit = 24;
        // 15 matches 1.5 times 10.
        t.escrow = 15;
        // Each row holds the kind, the title and the image key; only the picture step has an
        // image.
        String[][] steps = {{"collectInfo", "填写昵称", ""}, {"collectPic", "截图注册页", "task/old.png"}};
        for (String[] s : steps) {
            Store.Step step = new Store.Step();
            step.id = backend.nextId();
            step.sType = s[0];
            step.title = s[1];
            step.sData = "";
            step.imgUrl = s[2];
            t.steps.add(step);
        }
        backend.store.tasks.put(t.id, t);
        return t;
    }

    private static TaskPublishActivity openHeld(Store.Task t, int status, int isAgain) {
        // id and status are passed the way 发布管理 passes them; isAgain is added only when
        // republishing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskPublishActivity.class)
                .putExtra("id", t.id).putExtra("status", status);
        if (isAgain == 1) {
            intent.putExtra("isAgain", 1);
        }
        TaskPublishActivity form = Robolectric.buildActivity(TaskPublishActivity.class, intent).setup().get();
        // Waits until the held task has loaded into the form, with its title shown and both steps
        // listed.
        await(() -> t.title.equals(text(form, R.id.taskTitle)) && rows(form) == 2);
        return form;
    }

    @Test
    public void editChangesTheTaskAndRepublishPostsItAgain() throws Exception {
        User u = signIn(100);
        // a refused task, reopened from 发布管理 (CheckStatus 2)
        Store.Task refused = heldTask(u, "被拒的任务");
        refused.checkStatus = 2;
        // tPlatform is set so the edit can be checked to leave it unchanged.
        refused.tPlatform = 2;
        // Kept to show that the picture step is updated in place, keeping its id and image rather
        // than being replaced.
        int pictureStep = refused.steps.get(1).id;
        TaskPublishActivity form = openHeld(refused, 2, 0);
        // In edit mode the reward field is disabled.
        assertFalse(form.findViewById(R.id.taskReward).isEnabled());
        type(form, R.id.taskText, "新的说明");
        RecyclerView list = form.findViewById(R.id.stepList);
        click(list.getChildAt(0).findViewById(R.id.tv_edit));
        Dialog step = ShadowDialog.getLatestDialog();
        // The step dialog opens for editing, with the button relabelled and the old title filled
        // in.
        assertEquals("修 改", ((TextView) step.findViewById(R.id.positiveButton)).getText().toString());
        assertEquals("填写昵称", ((EditText) step.findViewById(R.id.setTitle)).getText().toString());
        type(step, R.id.setTitle, "填写注册手机号");
        click(step.findViewById(R.id.positiveButton));
        click(form.findViewById(R.id.tv_rule));
        click(form.findViewById(R.id.postBtn));
        await(form::isFinishing);
        assertEquals("修改成功,等待审核!", ShadowToast.getTextOfLatestToast());
        assertEquals("新的说明", refused.desc);
        assertEquals(2, refused.tPlatform);
        assertEquals("填写注册手机号", refused.steps.get(0).title);
        assertEquals(pictureStep, refused.steps.get(1).id);
        assertEquals("task/old.png", refused.steps.get(1).imgUrl);
        // Editing charges nothing, so the balance stays at 100.
        assertEquals(100.0, u.cMoney, 1e-9);

        // an ended task published once more (发布管理, tab 3): a new task, paid again
        Store.Task ended = heldTask(u, "再来一单");
        ended.ended = true;
        // Status 0 with isAgain 1 labels the button 确认发布 and makes the post create a new task.
        TaskPublishActivity again = openHeld(ended, 0, 1);
        assertEquals("确认发布", text(again, R.id.postBtn));
        click(again.findViewById(R.id.tv_rule));
        click(again.findViewById(R.id.postBtn));
        await(again::isFinishing);
        assertEquals("发布成功,等待审核!", ShadowToast.getTextOfLatestToast());
        // The third of the user's tasks in store order is the new copy, after the refused task and
        // the ended one.
        Store.Task copy = tasksOf(u).get(2);
        assertEquals("再来一单", copy.title);
        assertEquals(8, copy.typeId);
        assertEquals(2, copy.steps.size());
        assertEquals("task/old.png", copy.steps.get(1).imgUrl);
        // A republish pays again: 100 minus 15 is 85.
        assertEquals(85.0, u.cMoney, 1e-9);
    }

    @Test
    public void previewOpensTheTaskScreenWithTheDraft() throws Exception {
        User u = signIn(100);
        TaskPublishActivity form = newForm();
        fillBasics(form, "预览的任务");
        addTextStep(form, "第一步");
        addTextStep(form, "填写注册的昵称");
        addTextStep(form, "第三步");
        // the step list: the second step moves up, then the (now second) first step is deleted
        RecyclerView list = form.findViewById(R.id.stepList);
        // Moving row 1 up gives 填写注册的昵称, 第一步, 第三步; deleting row 1 then removes 第一步, leaving the
        // two steps checked below.
        click(list.getChildAt(1).findViewById(R.id.tv_up));
        click(list.getChildAt(1).findViewById(R.id.tv_del));
        // rb2 chooses a platform, which the saved draft must keep for the next form.
        click(form.findViewById(R.id.rb2));
        click(form.findViewById(R.id.tv_rule));
        click(form.findViewById(R.id.demoBtn));
        // The preview is started after a delay, so the looper is advanced before reading the
        // intent.
        idle(200);
        Intent preview = shadowOf(form).getNextStartedActivity();
        assertEquals(TaskViewActivity.class.getName(), preview.getComponent().getClassName());
        // The draft travels as a Serializable TaskViewBean under the bean extra.
        TaskViewBean draft = (TaskViewBean) preview.getSerializableExtra("bean");
        assertEquals("预览的任务", draft.getInfo().getTitle());
        assertEquals(2, draft.getSteps().size());
        assertEquals("填写注册的昵称", draft.getSteps().get(0).getTitle());
        assertEquals("第三步", draft.getSteps().get(1).getTitle());
        TaskViewActivity page = Robolectric.buildActivity(TaskViewActivity.class, preview).setup().get();
        await(() -> shows(page.getWindow().getDecorView(), "填写注册的昵称"));
        // The preview shows the 10 slots as the remaining count.
        assertTrue(shows(page.getWindow().getDecorView(), "剩余10份"));
        // Previewing posts nothing.
        assertTrue(tasksOf(u).isEmpty());
        // the next form restores the draft, its platform included
        assertTrue(((RadioButton) newForm().findViewById(R.id.rb2)).isChecked());
    }

    @Test
    public void adIsPublishedThenEdited() throws Exception {
        User u = signIn(100);
        ReadTaskActivity ads = Robolectric.buildActivity(ReadTaskActivity.class).setup().get();
        click(ads.findViewById(R.id.publish));
        Intent open = shadowOf(ads).getNextStartedActivity();
        TaskSharePublishActivity ad = Robolectric.buildActivity(TaskSharePublishActivity.class, open).setup().get();
        type(ad, R.id.taskTitle, "关注公众号领红包");
        type(ad, R.id.taskDescribe, "转发到朋友圈");
        type(ad, R.id.add_url, "http://ad.example/page");
        type(ad, R.id.taskReward, "0.1");
        type(ad, R.id.taskNum, "50");
        click(ad.findViewById(R.id.nextStep));
        // A unit price of 0.1 is below the minimum, so the first tap is refused.
        assertEquals("投放单价0.2元起", ShadowToast.getTextOfLatestToast());
        type(ad, R.id.taskReward, "0.2");
        click(ad.findViewById(R.id.nextStep));
        assertEquals("请添加封面图片", ShadowToast.getTextOfLatestToast());
        click(ad.findViewById(R.id.selectImage));
        pickPicture(ad);
        click(ad.findViewById(R.id.nextStep));
        assertEquals("投放数量至少100起", ShadowToast.getTextOfLatestToast());
        // The minimum count depends on the ad kind: 100 is too few for redAdRbt, while
        // transpondRbt accepts it.
        click(ad.findViewById(R.id.redAdRbt));
        type(ad, R.id.taskNum, "100");
        click(ad.findViewById(R.id.nextStep));
        assertEquals("投放数量至少500起", ShadowToast.getTextOfLatestToast());
        click(ad.findViewById(R.id.transpondRbt));
        click(ad.findViewById(R.id.nextStep));
        await(ad::isFinishing);
        assertEquals("发布成功,等待审核!", ShadowToast.getTextOfLatestToast());
        Intent manage = shadowOf(ad).getNextStartedActivity();
        assertEquals(TaskManageActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals(1, manage.getIntExtra("isPost", 0));
        Store.Task t = onlyTaskOf(u);
        assertEquals(13, t.typeId);
        assertEquals(100, t.nums);
        assertEquals("http://ad.example/page", t.shareLink);
        assertTrue(backend.objects.containsKey("/slbimg/" + t.shareImg));
        // 0.2 times 100 is 20, so 100 ends at 80.
        assertEquals(80.0, u.cMoney, 1e-9);

        // 发布管理 reopens it to edit: a new title and 50 more
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), TaskSharePublishActivity.class)
                .putExtra("taskid", String.valueOf(t.id)).putExtra("type", t.taskType);
        TaskSharePublishActivity change = Robolectric.buildActivity(TaskSharePublishActivity.class, edit).setup().get();
        await(() -> "关注公众号领红包".equals(text(change, R.id.taskTitle)));
        // In edit mode the count label reads as the remaining count, and new slots go into
        // taskNewNum.
        assertEquals("剩余数量", text(change, R.id.taskNumName));
        type(change, R.id.taskTitle, "关注公众号领大红包");
        type(change, R.id.taskNewNum, "50");
        // the balance held covers the 50 added (10元), not the 100 left (20元)
        SharedPref.getInstance(change).putString("money", "15");
        Thread.sleep(1000); // the app ignores the same button tapped again within a second
        click(change.findViewById(R.id.nextStep));
        await(change::isFinishing);
        assertEquals("修改成功,等待审核!", ShadowToast.getTextOfLatestToast());
        assertEquals("关注公众号领大红包", t.title);
        assertEquals(150, t.nums);
        // 80 minus 10 for the 50 added slots gives 70, and nums grows from 100 to 150.
        assertEquals(70.0, u.cMoney, 1e-9);
    }

    @Test
    public void olderWizardPublishesATask() throws Exception {
        User u = signIn(5);
        // TaskListActivity's 发布 opens it with a plain intent (nothing in the app starts TaskListActivity)
        TaskTypeActivity kinds = Robolectric.buildActivity(TaskTypeActivity.class).setup().get();
        // Waits for the type hint to load before a kind is tapped.
        await(() -> text(kinds, R.id.hint).startsWith("请选择"));
        click(kinds.findViewById(R.id.collect));
        Intent next = shadowOf(kinds).getNextStartedActivity();
        // The collect kind passes its name as the type extra.
        assertEquals("简单采集", next.getStringExtra("type"));
        TaskPostBaseActivity base = Robolectric.buildActivity(TaskPostBaseActivity.class, next).setup().get();
        type(base, R.id.taskClass, "采集");
        type(base, R.id.taskTitle, "填写问卷");
        type(base, R.id.taskText, "按要求填写问卷");
        type(base, R.id.taskReward, "0.5");
        type(base, R.id.taskNum, "20");
        click(base.findViewById(R.id.taskSubmitLimit));
        // The same view id number3 gives 24 hours in the submit dialog and 48 in the audit dialog,
        // as the final asserts show.
        View oneDay = ShadowDialog.getLatestDialog().findViewById(R.id.number3);
        assertTrue(oneDay.isShown());
        click(oneDay);
        click(base.findViewById(R.id.taskAuditLimit));
        View twoDays = ShadowDialog.getLatestDialog().findViewById(R.id.number3);
        assertTrue(twoDays.isShown());
        click(twoDays);
        click(base.findViewById(R.id.nextStep));
        // 0.5 times 20 is 10, which exceeds the cached 5, so the recharge dialog opens.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("余额不足，请及时充值！", ((TextView) offer.findViewById(R.id.dialogContent)).getText().toString());
        click(offer.findViewById(R.id.positiveButton));
        next = shadowOf(base).getNextStartedActivity();
        assertEquals(MyAssetsActivity.class.getName(), next.getComponent().getClassName());
        // recharged: the assets screen stores the new balance
        u.cMoney = 100;
        // Opening the assets screen while cMoney is 100 refreshes the cached money to "100.0",
        // which the next tap checks.
        Robolectric.buildActivity(MyAssetsActivity.class, next).setup();
        await(() -> "100.0".equals(SharedPref.getInstance(base).getString("money", "")));

        click(base.findViewById(R.id.nextStep));
        next = shadowOf(base).getNextStartedActivity();
        assertEquals(TaskPostStepActivity.class.getName(), next.getComponent().getClassName());
        TaskPostStepActivity steps = Robolectric.buildActivity(TaskPostStepActivity.class, next).setup().get();
        click(steps.findViewById(R.id.addStep));
        // The older step screen uses a popup window rather than a popup menu, and its content view
        // holds the add buttons.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.addCollectInfo));
        Dialog info = ShadowDialog.getLatestDialog();
        type(info, R.id.setTitle, "填写你的年龄");
        click(info.findViewById(R.id.positiveButton));
        click(steps.findViewById(R.id.addStep));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.addCollectPic));
        Dialog pic = ShadowDialog.getLatestDialog();
        type(pic, R.id.setTitle, "截图提交页面");
        click(pic.findViewById(R.id.selectImage));
        pickPicture(steps);
        click(pic.findViewById(R.id.positiveButton));
        assertEquals(2, rows(steps));
        click(steps.findViewById(R.id.postBtn));
        await(steps::isFinishing);
        assertEquals("发布成功,等待审核!", ShadowToast.getTextOfLatestToast());
        assertEquals(TaskManageActivity.class.getName(),
                shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
        Store.Task t = onlyTaskOf(u);
        assertEquals("填写问卷", t.title);
        assertEquals(2, t.typeId);
        assertEquals(24, t.subLimit);
        assertEquals(48, t.auditLimit);
        assertEquals(2, t.steps.size());
        assertEquals("截图提交页面", t.steps.get(1).title);
        // 100 minus 0.5 times 20 is 90.
        assertEquals(90.0, u.cMoney, 1e-9);
    }
}
