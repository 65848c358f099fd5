/*
 * Shows another user's profile as a paged task list, with the profile, follow button and counters
 * in the list header and a message bar below. initData reads the target user id from the intent
 * before the base setup runs, then fetches the profile from Focus/Infos through a subscriber that
 * gets this activity. The click handler ignores every click until focusBean is set. Task pages
 * come from Focus/Index and go through a mapper. Following posts Focus/Save with a status chosen
 * from the followed flag.
 */
package com.valtevio.helpcat.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskListAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.FocusBean;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.HttpManager;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskUserInfoActivity extends BaseListActivity<TaskBean.TasksBean> implements View.OnClickListener {
    /**
     * Id of the profile being viewed, taken from the "id" intent extra; every request and the
     * self-check in onClick use it.
     */
    String targetUserId;
    /**
     * Sent as the "type" parameter of the task list request; nothing here changes it from 1.
     */
    private int listType = 1;

    @Override
    protected io.reactivex.Observable<List<TaskBean.TasksBean>> requestData(int offset) {
        // The offset is sent both as page and as lastid, and also goes to the mapper that turns
        // the TaskBean reply into the list.
        return HttpManager.get("Focus/Index")
                .params("page", offset + "")
                .params("uid", targetUserId)
                .params("type", "" + listType)
                .params("lastid", "" + offset)
                .execute(TaskBean.class)
                .flatMap(new TaskUserInfoTasksMapper(this, offset));

    }

    private TaskListAdapter taskAdapter;

    @Override
    protected BaseQuickAdapter createAdapter(List<TaskBean.TasksBean> list) {
        // The header is inflated and its views are looked up while the adapter is built, so the
        // header fields exist only after createAdapter has run.
        taskAdapter = new TaskListAdapter(list);
        View view = LayoutInflater.from(this).inflate(R.layout.list_header_task_user_info, null);
        bindHeaderViews(view);
        taskAdapter.addHeaderView(view);
        // With this flag set, the header stays visible alongside the empty view, so the profile
        // still shows for a user with no tasks.
        taskAdapter.setHeaderAndEmpty(true);
        return taskAdapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read first, so targetUserId is set before the base class setup runs.
        targetUserId = getIntent().getStringExtra("id");
        super.initData(savedInstanceState);
        setHideToolBar();
        sendBtn.setOnClickListener(this);
        loadFocusInfo();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. Every case below needs the loaded profile, so clicks before
        // Focus/Infos has filled focusBean do nothing.
        super.onClick(v);

        if (focusBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.sendBtn:
                if (isLogin()) {
                    // Sending needs both a login and the chat flag from shared prefs; without the
                    // flag, the stored status description is shown instead.
                    if (SharedPref.getInstance(activity).getIsChat()) {
                        String msg = sendBox.getText().toString();
                        if (!TextUtils.isEmpty(msg)) {
                            // No request is made here. The box is cleared and the text goes, with
                            // the user's avatar and id, to the chat screen.
                            sendBox.setText("");
                            Router.newIntent(activity).putString("head", focusBean.getHeader())
                                    .putString("id", "" + focusBean.getUID())
                                    .putString("msg", msg)
                                    .to(MsgInfoActivity.class)
                                    .launch();
                        } else {
                            showToast("请输入发送内容!");
                        }
                    } else {
                        showToast(SharedPref.getInstance(activity).getStatusDesc());
                    }
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.followBtn:
                if (isLogin()) {
                    // When the viewed id equals the logged-in id, the button opens the user's own
                    // info screen instead of toggling a follow.
                    if (targetUserId.equals(getUID())) {
                        Router.newIntent(activity).to(UserInfoActivity.class).launch();
                        return;
                    }
                    toggleFollow();
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.callMe:
                // Unlike sendBtn, callMe opens the chat screen without a login check and without a
                // message.
                Router.newIntent(activity).putString("head", focusBean.getHeader())
                        .putString("id", "" + focusBean.getUID())
                        .to(MsgInfoActivity.class)
                        .launch();
                break;
        }
    }

    FocusBean focusBean;
    ImageView userAvatar;
    ImageView vipFlag;
    TextView userIdText;
    TextView groupTitle;
    TextView groupProgressTips;
    ProgressBar groupProgress;
    Button followButton;
    private FrameLayout headBox;
    private LinearLayout progressBox;
    private LinearLayout statsBox;
    private LinearLayout extraBox;
    TextView fansAttention;
    TextView taskCount;
    TextView byAppealNum;
    TextView dealNum;
    TextView appealNum;
    TextView joinTaskNum;
    TextView goodNum;
    ImageView realNameIcon;
    /**
     * Current follow state. toggleFollow sends Status 1 when it is false and 2 when it is true;
     * for example, a user not yet followed gets 1.
     */
    boolean followed;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Router.newIntent(activity).putInt("id", getAdapter().getData().get(position).getTaskID())
                .to(TaskViewActivity.class).launch();
    }

    private ImageView headerImage;

    private void toggleFollow() {
        // A new progress provider is created on each toggle and handed to the follow subscriber.
        requestProgress = new UserInfoProgressDialogProvider(this);
        JSONObject jsonObject = new DeviceInfoJson(activity);
        // A JSONException is only logged, and the request is still sent with whatever fields were
        // put.
        try {
            jsonObject.put("FocusUID", targetUserId);
            jsonObject.put("Status", !followed ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("Focus/Save")
                .upJson(jsonObject.toString())
                .execute(Integer.class)
                .subscribe(new TaskUserFollowSubscriber(this, activity, requestProgress));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_user_info;
    }

    private TextView feedsCount;

    private TextView followerCount;

    private TextView followingCount;
    private IProgressDialog requestProgress;

    ProgressDialog progressDialog2;

    /**
     * Profile request for targetUserId; its subscriber gets this activity, which holds focusBean
     * and the header views.
     */
    final void loadFocusInfo() {
        HttpManager.get("Focus/Infos")
                .params("focusid", targetUserId)
                .execute(FocusBean.class)
                .subscribe(new TaskUserInfoSubscriber(this, activity));
    }

    @BindView(R.id.sendMsgBox)
    LinearLayout sendMsgBox;
    @BindView(R.id.callMe)
    ImageView callMe;
    @BindView(R.id.sendBox)
    EditText sendBox;
    @BindView(R.id.sendBtn)
    Button sendBtn;

    /**
     * Views are looked up on the inflated header, not through Butter Knife, because the header is
     * not part of the activity layout. callMe, though, is a bound field, so binding must be
     * finished before createAdapter calls this.
     */
    private void bindHeaderViews(View header) {
        View goBack = header.findViewById(R.id.goBack);
        goBack.setOnClickListener(new FinishClickListener(this));

        userAvatar = (ImageView) header.findViewById(R.id.userAvatar);
        vipFlag = (ImageView) header.findViewById(R.id.vipFlag);
        userIdText = (TextView) header.findViewById(R.id.userId);
        groupTitle = (TextView) header.findViewById(R.id.groupTitle);
        groupProgressTips = (TextView) header.findViewById(R.id.groupProgressTips);
        followButton = (Button) header.findViewById(R.id.followBtn);
        groupProgress = (ProgressBar) header.findViewById(R.id.groupProgress);
        feedsCount = (TextView) header.findViewById(R.id.feeds);
        followerCount = (TextView) header.findViewById(R.id.follower);
        followingCount = (TextView) header.findViewById(R.id.following);

        headBox = (FrameLayout) header.findViewById(R.id.head);

        fansAttention = (TextView) header.findViewById(R.id.fans_attention);
        progressBox = (LinearLayout) header.findViewById(R.id.progressBox);

        taskCount = (TextView) header.findViewById(R.id.task);

        byAppealNum = (TextView) header.findViewById(R.id.byappeal_num);
        dealNum = (TextView) header.findViewById(R.id.deal_num);
        appealNum = (TextView) header.findViewById(R.id.appeal_num);
        joinTaskNum = (TextView) header.findViewById(R.id.join_task_num);
        goodNum = (TextView) header.findViewById(R.id.good_num);
        realNameIcon = (ImageView) header.findViewById(R.id.iv_real_name);
        // followBtn and callMe both route to this activity's onClick, which tells them apart by
        // id.
        followButton.setOnClickListener(this);
        callMe.setOnClickListener(this);
    }

    /**
     * Posts a direct message with sender, receiver, text and MsgType 1, and hands the reply to its
     * own subscriber.
     */
    private void sendMessage(String msg) {
        JSONObject object = new DeviceInfoJson(activity);

        try {
            object.put("FromID", getUID());
            object.put("ToID", targetUserId);
            object.put("Content", msg);
            object.put("MsgType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManager.post("Msg/Send")
                .upJson(object.toString())
                .execute(Integer.class)
                .subscribe(new TaskUserInfoSendSubscriber(this, activity));
    }
}
