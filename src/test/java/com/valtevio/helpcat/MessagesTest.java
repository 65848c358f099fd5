/*
 * Exercises the app's messaging screens under Robolectric against an in-process backend, checking
 * both what the screens show and what lands in the backend's store. Each test logs accounts in,
 * seeds tasks or messages straight into backend.store under the backend's monitor, launches
 * activities from built intents, clicks through them, and reads back started screens, toasts, list
 * rows and stored messages. The backend is fetched once per class, and Backstage resets state
 * before each test and settles it after. The helpers wrap the common waits: row scrolls a list
 * until a view holder exists, and next asserts the class of the next screen an activity started.
 */
package com.valtevio.helpcat;

import static com.valtevio.helpcat.Backstage.account;
import static com.valtevio.helpcat.Backstage.await;
import static com.valtevio.helpcat.Backstage.click;
import static com.valtevio.helpcat.Backstage.logIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valtevio.helpcat.activity.ContactActivity;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.activity.MsgInfoActivity;
import com.valtevio.helpcat.activity.MyMsgActivity;
import com.valtevio.helpcat.activity.TaskUserInfoActivity;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.activity.UserInfoActivity;

import backend.Backend;
import backend.Store;
import backend.User;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Conversations, chat with text and images, block, user profile and follow, contact. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Shared by every test and assigned once in server; the seeding helpers lock on it while
     * touching backend.store.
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
     * Builds a task owned by owner with 5 of 5 slots left and a refresh time of now, then stores
     * it under the backend's monitor, the same lock messages takes when it reads the store.
     */
    private static Store.Task openTask(User owner, String title) {
        Store.Task t = new Store.Task();
        t.id = backend.nextId();
        t.uid = owner.uid;
        t.title = title;
        t.reward = 1;
        t.nums = 5;
        t.leftNums = 5;
        t.refreshTime = System.currentTimeMillis();
        synchronized (backend) {
            backend.store.tasks.put(t.id, t);
        }
        return t;
    }

    /**
     * Copies the stored messages sent from one user to another, in store order, into a new list so
     * callers can size and index it outside the lock.
     */
    private static List<Store.Message> messages(User from, User to) {
        List<Store.Message> out = new ArrayList<>();
        synchronized (backend) {
            for (Store.Message m : backend.store.messages) {
                if (m.fromId == from.uid && m.toId == to.uid) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first loads have been triggered when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent profileOf(User u) {
        // The uid travels as a String extra built with "" + uid; a later test reads it back with
        // getStringExtra.
        return new Intent(RuntimeEnvironment.getApplication(), TaskUserInfoActivity.class).putExtra("id", "" + u.uid);
    }

    private static Intent chatWith(User other) {
        return new Intent(RuntimeEnvironment.getApplication(), MsgInfoActivity.class).putExtra("id", "" + other.uid);
    }

    /** The next screen the activity started, which must be of the given class. */
    private static Intent next(Activity from, Class<?> screen) {
        // Peeking first lets the wait poll without consuming anything; getNextStartedActivity then
        // removes the intent, so successive calls see successive screens.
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

    private static List<?> rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // A list with no adapter yet counts as empty, so waits can poll before the screen attaches
        // one; an adapter is taken to be a BaseQuickAdapter.
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The row view at an adapter position (headers count) of a list screen, once it shows. */
    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // The scroll happens inside the wait because a view holder exists only once its position
        // is laid out, and that can only happen after data has arrived.
        await(() -> {
            if (rows(a).isEmpty()) {
                return false;
            }
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The profile header above a user's task rows. */
    private static View header(TaskUserInfoActivity profile) {
        RecyclerView list = profile.findViewById(R.id.recyclerview);
        // Position 0 is the header, so only the existence of its holder is waited on; no data is
        // needed.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void later(long ms) {
        // Advances the main looper's clock by ms, running anything posted with a delay up to that
        // point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void followAndGreetReachTheOtherSide() {
        User a = logIn(account());
        User b = account();
        Store.Task t = openTask(b, "关注公众号" + b.uid);
        TaskUserInfoActivity shop = start(TaskUserInfoActivity.class, profileOf(b));
        View header = header(shop);
        // Waiting for the counts shows the profile has loaded before the UID and button text are
        // read.
        await(() -> text(header, R.id.fans_attention).equals("粉丝：0 关注：0"));
        assertEquals("UID：" + b.uid, text(header, R.id.userId));
        assertEquals("关 注 我", text(header, R.id.followBtn));
        // Position 1 because the header takes position 0, so this is b's first task row.
        View task = row(shop, 1);
        assertEquals("关注公众号" + b.uid, text(task, R.id.taskTitle));
        click(task);
        assertEquals(t.id, next(shop, TaskViewActivity.class).getIntExtra("id", 0));

        click(header.findViewById(R.id.followBtn));
        await(() -> text(header, R.id.fans_attention).equals("粉丝：1 关注：0"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消关注", text(header, R.id.followBtn));
        assertTrue(a.follows.contains(b.uid));

        ((EditText) shop.findViewById(R.id.sendBox)).setText("你好");
        click(shop.findViewById(R.id.sendBtn));
        // The profile's send opens the chat screen, which the test has to start itself from the
        // captured intent.
        MsgInfoActivity chat = start(MsgInfoActivity.class, next(shop, MsgInfoActivity.class));
        // Moves the looper clock 500 ms on so work the chat screen posted with a delay runs before
        // the store is checked.
        later(500);
        await(() -> messages(a, b).size() == 1);
        assertEquals("你好", messages(a, b).get(0).content);
        await(() -> rows(chat).size() == 1);
        assertEquals("你好", text(row(chat, 0), R.id.message));

        // From here on the app acts as b, the recipient.
        logIn(b);
        MyMsgActivity inbox = start(MyMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyMsgActivity.class));
        View conversation = row(inbox, 0);
        assertEquals("留言用户:UID" + a.uid, text(conversation, R.id.subject));
        assertEquals("你好", text(conversation, R.id.message));
        assertEquals(View.VISIBLE, conversation.findViewById(R.id.isRead).getVisibility());

        click(conversation);
        Intent open = next(inbox, MsgInfoActivity.class);
        MsgInfoActivity read = start(MsgInfoActivity.class, open);
        View greeting = row(read, 0);
        assertEquals("你好", text(greeting, R.id.message));
        assertEquals("" + a.uid, text(greeting, R.id.username));
        // Handing the inbox a cancelled result stands in for returning from the chat; after that
        // the row's marker must go from VISIBLE to GONE.
        shadowOf(inbox).receiveResult(open, Activity.RESULT_CANCELED, null);
        await(() -> row(inbox, 0).findViewById(R.id.isRead).getVisibility() == View.GONE);
    }

    @Test
    public void profileRulesForGuestsOwnerAndFollowers() {
        User b = account();
        TaskUserInfoActivity guestView = start(TaskUserInfoActivity.class, profileOf(b));
        View header = header(guestView);
        await(() -> text(header, R.id.userId).equals("UID：" + b.uid));
        click(header.findViewById(R.id.followBtn));
        next(guestView, LoginActivity.class);

        User a = logIn(account());
        // The follow is set directly on the backend user, so the profile must read it from the
        // server to show the unfollow state.
        a.follows.add(b.uid);
        TaskUserInfoActivity shop = start(TaskUserInfoActivity.class, profileOf(b));
        View followed = header(shop);
        await(() -> text(followed, R.id.followBtn).equals("取消关注"));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.sendMsgBox).getVisibility());
        click(followed.findViewById(R.id.followBtn));
        await(() -> text(followed, R.id.followBtn).equals("关 注 我"));
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(a.follows.contains(b.uid));
        assertEquals("粉丝：0 关注：0", text(followed, R.id.fans_attention));
        // The send box is still empty, so sending is refused with a toast and no screen opens.
        click(shop.findViewById(R.id.sendBtn));
        assertEquals("请输入发送内容!", ShadowToast.getTextOfLatestToast());
        click(shop.findViewById(R.id.callMe));
        Intent chat = next(shop, MsgInfoActivity.class);
        assertEquals("" + b.uid, chat.getStringExtra("id"));
        // callMe opens the chat with only the id extra; unlike sending from the box it carries no
        // msg.
        assertNull(chat.getStringExtra("msg"));

        TaskUserInfoActivity mine = start(TaskUserInfoActivity.class, profileOf(a));
        View own = header(mine);
        await(() -> text(own, R.id.followBtn).equals("修改信息"));
        assertEquals(View.GONE, mine.findViewById(R.id.sendMsgBox).getVisibility());
        click(own.findViewById(R.id.followBtn));
        next(mine, UserInfoActivity.class);
        // On the owner's own profile the button edits the profile, so no follow is recorded.
        assertTrue(a.follows.isEmpty());
    }

    @Test
    public void imageMessageIsUploadedSentAndShown() throws Exception {
        User a = logIn(account());
        User b = account();
        MsgInfoActivity chat = start(MsgInfoActivity.class, chatWith(b));
        click(chat.findViewById(R.id.sendImage));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming with no image chosen toasts and closes the picker; the same dialog is shown
        // again by the next sendImage click.
        click(picker.findViewById(R.id.positiveButton));
        assertEquals("图片不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isShowing());

        // the gallery hands back a picture of its own
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Backstage.gallery(photo);

        click(chat.findViewById(R.id.sendImage));
        assertTrue(picker.isShowing());
        click(picker.findViewById(R.id.selectImage));
        await(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // Delivering an OK result with a content URI stands in for the gallery's pick; the upload
        // that follows puts the photo's bytes into backend.objects.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        await(() -> chatImage(chat) != null);
        // The key is "/slbimg/" plus the field's value, and it must sit under chat/ with a segment
        // of the sender's uid; the stored bytes must equal the JPEG written above.
        String key = "/slbimg/" + chatImage(chat);
        assertTrue(key, key.startsWith("/slbimg/chat/") && key.contains("/" + a.uid + "/"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), backend.objects.get(key));

        click(picker.findViewById(R.id.positiveButton));
        await(() -> messages(a, b).size() == 1);
        Store.Message sent = messages(a, b).get(0);
        // Image messages carry msgType 2; seeded text messages elsewhere use 1.
        assertEquals(2, sent.msgType);
        // substring(1) drops the key's leading slash before it is appended to backend.url() to
        // form the stored content.
        assertEquals(backend.url() + key.substring(1), sent.content);
        View bubble = row(chat, 0);
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.picMessage).getVisibility());
        assertEquals(View.GONE, bubble.findViewById(R.id.message).getVisibility());
        ImageView shown = bubble.findViewById(R.id.picMessage);
        // The bubble's ImageView must end up with a drawable, so the image has to be fetched back
        // and shown.
        await(() -> shown.getDrawable() != null);

    }

    /** The object key the chat screen got back from its image upload (set off the main thread). */
    private static String chatImage(MsgInfoActivity chat) {
        try {
            // Reads the private field targetName through reflection; a lookup failure becomes an
            // AssertionError, so the test fails without this method declaring checked exceptions.
            Field f = MsgInfoActivity.class.getDeclaredField("targetName");
            f.setAccessible(true);
            return (String) f.get(chat);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void emptyFastAndMutedMessagesAreNotSent() throws Exception {
        User a = logIn(account());
        User b = account();
        MsgInfoActivity chat = start(MsgInfoActivity.class, chatWith(b));
        // Waiting until the header shows the seed's chatTip shows the chat screen has finished
        // loading.
        await(() -> backend.seed.get("chatTip").getAsString().equals(text(chat, R.id.headerText)));
        click(chat.findViewById(R.id.sendBtn));
        assertEquals("请输入发送内容!", ShadowToast.getTextOfLatestToast());

        EditText box = chat.findViewById(R.id.sendBox);
        box.setText("一");
        click(chat.findViewById(R.id.sendBtn));
        await(() -> rows(chat).size() == 1);
        // A successful send clears the box.
        assertEquals("", box.getText().toString());
        box.setText("二");
        click(chat.findViewById(R.id.sendBtn));
        // A second send straight after the first is refused by the rate limit, and the box keeps
        // its text.
        assertEquals("发送消息时间过快,请稍候再试!", ShadowToast.getTextOfLatestToast());
        // A real sleep rather than later(): the wait is just over three seconds of wall-clock time
        // before the same text is sent again.
        Thread.sleep(3100);
        click(chat.findViewById(R.id.sendBtn));
        await(() -> rows(chat).size() == 2);
        assertEquals("二", text(row(chat, 1), R.id.message));

        // the login found the account barred from chatting
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        // The barred state is written to SharedPref directly, and the screen reads it when
        // sending: it toasts the stored status text instead of sending.
        pref.setIsChat(false);
        pref.setStatusDesc("您已被禁止聊天");
        box.setText("三");
        click(chat.findViewById(R.id.sendBtn));
        assertEquals("您已被禁止聊天", ShadowToast.getTextOfLatestToast());
        // An always-true wait gives pending work one pass before the store count is checked, which
        // must still be the two earlier messages.
        Backstage.await(() -> true);
        assertEquals(2, messages(a, b).size());
    }

    @Test
    public void blockedSenderIsRefusedUntilUnblocked() {
        User a = account();
        User b = logIn(account());
        MsgInfoActivity bSide = start(MsgInfoActivity.class, chatWith(a));
        // The block toggle is the title bar's right-hand text, which flips between block and
        // unblock.
        TextView action = bSide.findViewById(R.id.base_right_text);
        await(() -> "拉黑".equals(action.getText().toString()));
        click(action);
        await(() -> "取消拉黑".equals(action.getText().toString()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(b.blocks.contains(a.uid));

        logIn(a);
        MsgInfoActivity aSide = start(MsgInfoActivity.class, chatWith(b));
        EditText box = aSide.findViewById(R.id.sendBox);
        box.setText("在吗");
        // Clears earlier toasts so the wait below only passes on the toast this send produces.
        ShadowToast.reset();
        click(aSide.findViewById(R.id.sendBtn));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("对方已将您拉黑，无法发送消息", ShadowToast.getTextOfLatestToast());
        // The refused text stays in the box, which is why the send after unblocking needs no
        // retyping.
        assertEquals("在吗", box.getText().toString());
        assertTrue(messages(a, b).isEmpty());

        logIn(b);
        // b's chat screen is still alive; logging b back in lets its toggle act as b.
        click(action);
        await(() -> "拉黑".equals(action.getText().toString()));
        assertFalse(b.blocks.contains(a.uid));
        logIn(a);
        click(aSide.findViewById(R.id.sendBtn));
        await(() -> messages(a, b).size() == 1);
    }

    @Test
    public void conversationsComeNewestFirstAndPageOn() {
        User b = logIn(account());
        for (int i = 0; i < 21; i++) {
            Store.Message m = new Store.Message();
            m.id = backend.nextId();
            m.fromId = account().uid;
            m.toId = b.uid;
            // Only the last seeded message, the newest, is an image; the inbox shows it as a
            // placeholder rather than its content.
            m.msgType = i == 20 ? 2 : 1;
            m.content = i == 20 ? "chat/x.jpg" : "第" + i + "条";
            m.time = System.currentTimeMillis();
            // Only the oldest is already read, so its row at position 20 must hide the unread
            // marker.
            m.read = i == 0;
            synchronized (backend) {
                backend.store.messages.add(m);
            }
        }
        MyMsgActivity inbox = start(MyMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyMsgActivity.class));
        assertEquals("[图片]", text(row(inbox, 0), R.id.message));
        assertEquals("第19条", text(row(inbox, 1), R.id.message));
        assertEquals(20, rows(inbox).size());
        RecyclerView list = inbox.findViewById(R.id.recyclerview);
        // Scrolling to the last loaded row is what triggers loading the next page, taking the list
        // from 20 to 21 rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> rows(inbox).size() == 21);
        View oldest = row(inbox, 20);
        assertEquals("第0条", text(oldest, R.id.message));
        assertEquals(View.GONE, oldest.findViewById(R.id.isRead).getVisibility());
    }

    @Test
    public void contactShowsTheServersNumbersAndCopiesThem() {
        ContactActivity contact = start(ContactActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class));
        JsonObject seed = backend.seed.getAsJsonObject("contact");
        // text1 holds QQ1, text2 QQ3, text3 QQ2 and text4 QQ4, so the mapping to labels is not in
        // numeric order.
        await(() -> text(contact, R.id.text1).equals("任务审核1\n" + seed.get("QQ1").getAsString()));
        TextView text2 = contact.findViewById(R.id.text2);
        assertEquals("任务审核2\n" + seed.get("QQ3").getAsString(), text2.getText().toString());
        assertEquals("举报纠纷1\n" + seed.get("QQ2").getAsString(), text(contact, R.id.text3));
        assertEquals("提现及软件问题\n" + seed.get("QQ4").getAsString(), text(contact, R.id.text4));

        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        click(contact.findViewById(R.id.contactBtn1));
        assertEquals(seed.get("QQ1").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("客服QQ号复制成功", ShadowToast.getTextOfLatestToast());
        // the copy button beside a number copies that number
        click(((ViewGroup) text2.getParent()).getChildAt(1));
        assertEquals(seed.get("QQ3").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(contact.findViewById(R.id.joinBtn));
        Intent join = shadowOf(contact).getNextStartedActivity();
        assertEquals("mqqopensdkapi", join.getData().getScheme());
        // The join link must end with the percent-encoded &k= parameter carrying the seed's
        // GroupKey.
        assertTrue(join.getDataString().endsWith("%26k%3D" + seed.get("GroupKey").getAsString()));
    }
}
