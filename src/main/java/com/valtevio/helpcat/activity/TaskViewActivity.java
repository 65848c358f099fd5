/*
 * Shows a task either from Task/Detail, looked up by the taskid and tuid extras, or from a
 * TaskViewBean passed as the "bean" extra; both go through initData(bean) into a header plus a
 * step list. The status code TStatus decides what the bottom snackbar says and what the fab and
 * snackbar action do: sign up through UserTask/Apply or submit the collect steps through
 * UserTask/Submit. Replies and clicks go to helper objects constructed with this activity, and
 * fields such as taskInfo, clickedPosition and readSeconds are package-visible shared state. Proof
 * pictures return through onActivityResult and are compressed and uploaded; startTimeAnimation
 * runs the browse countdown.
 */
package com.valtevio.helpcat.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.utils.DialogHelper;
import cn.droidlover.xdroidmvp.utils.DisplayUtil;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskViewAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.TaskViewBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.OssUploader;
import com.valtevio.helpcat.view.CirclePercentView;
import com.valtevio.helpcat.view.ConfirmDialog;
import com.zhouyou.http.EasyHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务详情：报名、按步骤做任务、上传截图、提交审核、收藏，以及浏览悬赏的倒计时。
 * With the extra "bean" it only previews a draft task and sends no request.
 */
public class TaskViewActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    @BindView(R.id.mytoolbar)
    Toolbar mytoolbar;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.taskRecycle)
    PRecyclerView taskRecycle;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.circlepercentview)
    CirclePercentView circlepercentview;
    @BindView(R.id.time_control)
    RelativeLayout timeControl;

    /**
     * Null until a detail or a preview has been shown; doTask and collectTask return while it is
     * null.
     */
    TaskViewBean.InfoBean taskInfo;
    /**
     * The TUID of the sign-up (user task); 0 until the user has signed up.
     */
    int targetUserId;
    /**
     * The same list instance is given to the adapter, so initData clears and refills it rather
     * than replacing it.
     */
    List<TaskViewBean.StepsBean> steps = new ArrayList<>();
    TaskViewAdapter adapter;
    /**
     * Step whose proof picture is being taken or picked.
     */
    int clickedPosition;
    TextView collectText;
    /**
     * True only when "browse" equals 1 and "old" is not 1; onBackPressed reads it together with
     * readSeconds.
     */
    boolean browseMode;
    /**
     * Set to TimeRead when the countdown starts; while it is above 0 in browse mode, leaving the
     * screen shows a warning.
     */
    int readSeconds;
    /**
     * Created only when the countdown has seconds left; cancelled in onDestroy.
     */
    Timer timer;
    /**
     * Photo file that is read when the camera result (request 1352) comes back OK.
     */
    String cameraPhotoPath;

    /**
     * Taken from the "isRApply" extra and sent unchanged with the sign-up.
     */
    private int isRApply;
    /**
     * Set when a "bean" extra is present; it stops sign-up, submit and favourite, and the options
     * menu id becomes 0.
     */
    private boolean isPreview;
    private View headerView;
    /**
     * At most one is shown, because showStatusSnackbar dismisses the previous one first.
     */
    private Snackbar statusSnackbar;
    private ObjectAnimator percentAnimator;
    private ValueAnimator countdownAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_view;
    }

    @Override
    public int getOptionsMenuId() {
        return isPreview ? 0 : R.menu.task_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setHideToolBar();
        // Own toolbar, so that it carries the feedback menu (BaseActivity answers it for taskId).
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new TaskViewBackClickListener(this));
        titleName.setText("任务详情");
        // taskId is the inherited field; missing extras read as 0.
        taskId = getIntent().getIntExtra("id", 0);
        targetUserId = getIntent().getIntExtra("tuid", 0);
        isRApply = getIntent().getIntExtra("isRApply", 0);
        // Tasks opened again from the browse history do not run the browse countdown.
        browseMode = getIntent().getIntExtra("browse", 0) == 1 && getIntent().getIntExtra("old", 0) != 1;
        // Must run before the preview branch, because initData(bean) writes into the header views
        // and the collectText view created here.
        initRecyclerView();
        fab.setOnClickListener(this);
        TaskViewBean bean = (TaskViewBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            // 任务预览
            isPreview = true;
            titleName.setText("任务预览");
            fab.setVisibility(View.GONE);
            initData(bean);
            // Hidden after initData, which sets the favourite text and icon.
            collectText.setVisibility(View.GONE);
        } else {
            getDataFromServer();
            showTaskHint();
        }
    }

    private void initRecyclerView() {
        adapter = new TaskViewAdapter(steps);
        // Inflated without a parent and kept in headerView, which initData later fills.
        headerView = LayoutInflater.from(activity).inflate(R.layout.head_task_view, null);
        collectText = headerView.findViewById(R.id.collectText);
        collectText.setOnClickListener(this);
        headerView.findViewById(R.id.wxGuide).setOnClickListener(this);
        headerView.findViewById(R.id.noviceRules).setOnClickListener(new TaskViewNoviceRulesListener(this));
        headerView.findViewById(R.id.tutorial).setOnClickListener(new TaskViewTutorialClickListener(this));
        adapter.addHeaderView(headerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemChildLongClickListener(this);
        taskRecycle.verticalLayoutManager(activity);
        taskRecycle.setAdapter(adapter);
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        // Both IDs are sent as text; tuid is 0 before a sign-up.
        HttpManager.get("Task/Detail")
                .params("taskid", taskId + "")
                .params("tuid", targetUserId + "")
                .execute(TaskViewBean.class)
                .subscribe(new TaskViewSubscriber2(this, activity));
    }

    /**
     * Shows a loaded (or previewed) task: header fields, then the steps with the sign-up status.
     */
    void initData(TaskViewBean bean) {
        taskInfo = bean.getInfo();
        // A TUID of 0 from the server keeps the tuid the screen was opened with.
        if (taskInfo.getTUID() > 0) {
            targetUserId = taskInfo.getTUID();
        }
        steps.clear();
        // A null step list leaves the list empty. Each step gets its view type; for example,
        // "collectPic" becomes 2.
        if (bean.getSteps() != null) {
            for (TaskViewBean.StepsBean step : bean.getSteps()) {
                step.setType(getItemType(step.getSType()));
                steps.add(step);
            }
        }
        ((TextView) headerView.findViewById(R.id.taskTitle)).setText(taskInfo.getTitle());
        ((TextView) headerView.findViewById(R.id.taskType)).setText(taskInfo.getTypeName() + "  " + taskInfo.getPName());
        ((TextView) headerView.findViewById(R.id.taskReward)).setText("赏" + taskInfo.getReward() + "元");
        ((TextView) headerView.findViewById(R.id.taskNums)).setText("剩余" + (isPreview ? taskInfo.getNums() : taskInfo.getLeftNums()) + "份");
        ((TextView) headerView.findViewById(R.id.taskLimit)).setText(taskInfo.getSubmitHour() + "小时内提交，" + taskInfo.getCheckHour() + "小时内审核");
        ((TextView) headerView.findViewById(R.id.taskDesc)).setText(taskInfo.getDesc());
        // The WeChat guide entry shows only for non-template tasks outside preview.
        headerView.findViewById(R.id.wxGuide).setVisibility(taskInfo.getIsTemplate() == 1 || isPreview ? View.GONE : View.VISIBLE);
        // Text, colour and icon follow IsCollect, where 1 is shown as favourited.
        if (taskInfo.getIsCollect() == 1) {
            collectText.setText("已收藏");
            collectText.setTextColor(getResources().getColor(R.color.theme_color));
            collectText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_collect_true, 0, 0);
        } else {
            collectText.setText("收藏");
            collectText.setTextColor(Color.parseColor("#030303"));
            collectText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_collect_false, 0, 0);
        }
        adapter.upDate(taskInfo.getTStatus(), steps);
        // 审核不通过时显示原因
        if (taskInfo.getTStatus() == 5 && !TextUtils.isEmpty(taskInfo.getRDesc())) {
            // Shown on every load that has status 5 and a non-empty reason.
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setListener(new TaskViewEmptyConfirmListener(this));
            dialog.show("审核不通过", taskInfo.getRDesc(), true);
        }
    }

    /**
     * Step types: setUrl/copyData 0, setPic/setCode 1, collectPic 2, collectInfo 3.
     */
    private int getItemType(String sType) {
        // Unknown or null types fall through to 0, the same as setUrl and copyData.
        if ("setPic".equals(sType) || "setCode".equals(sType)) {
            return 1;
        } else if ("collectPic".equals(sType)) {
            return 2;
        } else if ("collectInfo".equals(sType)) {
            return 3;
        }
        return 0;
    }

    /**
     * Shows the sign-up state at the bottom; its action signs up or submits.
     */
    void showStatusSnackbar() {
        if (statusSnackbar != null) {
            statusSnackbar.dismiss();
        }
        String text;
        String action = null;
        // Example: status 1 with SubmitHour 24 reads "已报名，请在24小时内提交任务" with a 提交 action; statuses
        // 3, 4 and 6 get no action.
        switch (taskInfo.getTStatus()) {
            case 0:
                text = "报名后才能开始做任务";
                action = "报名";
                break;
            case 1:
                text = "已报名，请在" + taskInfo.getSubmitHour() + "小时内提交任务";
                action = "提交";
                break;
            case 2:
                text = "超时未提交";
                action = "重新报名";
                break;
            case 3:
                text = "任务已提交，等待审核";
                break;
            case 4:
                text = "任务已审核通过";
                break;
            case 5:
                text = "审核不通过";
                action = "重新提交";
                break;
            case 6:
                text = "审核过期";
                break;
            default:
                // Any other status shows nothing; the previous snackbar has already been
                // dismissed.
                return;
        }
        // Indefinite, so the status stays visible until it is replaced.
        statusSnackbar = Snackbar.make(taskRecycle, text, Snackbar.LENGTH_INDEFINITE);
        statusSnackbar.addCallback(new TaskViewSnackbarCallback(this));
        if (action != null) {
            // The action is handled by onClick as R.id.snackbar_action, which leads to doTask.
            statusSnackbar.setAction(action, this);
        }
        statusSnackbar.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.collectText:
                collectTask();
                break;
            case R.id.wxGuide:
                // Asks User/GFPublic for the guide's data; the reply goes to TaskQrSubscriber.
                HttpManager.post("User/GFPublic")
                        .execute(String.class)
                        .subscribe(new TaskQrSubscriber(this, activity));
                break;
            case R.id.fab:
            // The snackbar action and the fab share one path, so both act on the current status.
            case R.id.snackbar_action:
                doTask();
                break;
        }
    }

    private void doTask() {
        // Preview and a task that has not loaded yet do nothing; a logged-out user is sent to
        // login instead.
        if (isPreview || taskInfo == null) {
            return;
        }
        if (!isLogin()) {
            startLoginActivity();
            return;
        }
        // 0 and 2 sign up, and 1 and 5 submit. Any other status, for example 3 (waiting for
        // review), only shows its snackbar again.
        switch (taskInfo.getTStatus()) {
            case 0:
            case 2:
                applyTask();
                break;
            case 1:
            case 5:
                submitTask();
                break;
            default:
                showStatusSnackbar();
                break;
        }
    }

    /**
     * 报名
     */
    private void applyTask() {
        // The sign-up body is the DeviceInfoJson object plus TaskID, TUID and IsRApply.
        DeviceInfoJson json = new DeviceInfoJson(activity);
        try {
            json.put("TaskID", taskId);
            json.put("TUID", targetUserId);
            json.put("IsRApply", isRApply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("UserTask/Apply")
                .upJson(json.toString())
                .execute(String.class)
                .subscribe(new TaskViewStatusSubscriber(this, activity));
    }

    /**
     * 提交任务: the content of every collectPic and collectInfo step; the server refuses missing
     * ones and TaskViewSubscriber shows its message.
     */
    private void submitTask() {
        JSONArray answers = new JSONArray();
        DeviceInfoJson json = new DeviceInfoJson(activity);
        try {
            // Example: steps setUrl, collectPic and collectInfo give a Steps array of two objects,
            // each with that step's StepID and current Content.
            for (int i = 0; i < steps.size(); i++) {
                TaskViewBean.StepsBean step = steps.get(i);
                if ("collectPic".equals(step.getSType()) || "collectInfo".equals(step.getSType())) {
                    JSONObject answer = new JSONObject();
                    answer.put("StepID", step.getStepID());
                    answer.put("Content", step.getContent());
                    answers.put(answer);
                }
            }
            json.put("TUID", targetUserId);
            json.put("TaskID", taskId);
            json.put("Steps", answers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("UserTask/Submit")
                .upJson(json.toString())
                .execute(String.class)
                .subscribe(new TaskViewSubscriber(this, activity));
    }

    private void collectTask() {
        if (isPreview || taskInfo == null) {
            return;
        }
        if (!isLogin()) {
            startLoginActivity();
            return;
        }
        // Toggles: a favourited task (IsCollect 1) posts collect/cancel with 0, and any other
        // value posts collect/add with 1; the subscriber receives that value.
        int collect = taskInfo.getIsCollect() == 1 ? 0 : 1;
        DeviceInfoJson json = new DeviceInfoJson(activity);
        try {
            json.put("TaskID", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post(collect == 1 ? "collect/add" : "collect/cancel")
                .upJson(json.toString())
                .execute(String.class)
                .subscribe(new CollectRequestSubscriber(this, activity, collect));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskViewBean.StepsBean step = steps.get(position);
        // A code picture stays masked until the user has signed up.
        if ("setCode".equals(step.getSType()) && taskInfo.getTStatus() == 0) {
            showToast("请先报名!");
            return;
        }
        switch (view.getId()) {
            case R.id.showPic:
            case R.id.setPic:
                showBigImage(view, step.getImgUrl(), false);
                break;
            case R.id.showCollectPic:
                showBigImage(view, step.getContent(), false);
                break;
            case R.id.btnCollect:
                // Pictures can be added only while signed up (1) or rejected (5), the same
                // statuses that submit.
                if (taskInfo.getTStatus() != 1 && taskInfo.getTStatus() != 5) {
                    showToast("请先报名!");
                    return;
                }
                // Kept in a field because the picture arrives later through onActivityResult.
                clickedPosition = position;
                new AlertDialog.Builder(this)
                        .setTitle("上传截图")
                        .setItems(new String[]{"拍照", "从相册选择", "取消"}, new PhotoChooserListener(this))
                        .show();
                break;
            case R.id.saveCode:
                // Saved under IMAGE_DIR with the current time in milliseconds as its name.
                EasyHttp.downLoad(AppConstants.CDN_BASE_URL + step.getImgUrl())
                        .savePath(AppConstants.IMAGE_DIR)
                        .saveName(System.currentTimeMillis() + ".jpg")
                        .execute(new TaskViewSaveImageCallBack(this));
                break;
        }
    }

    /**
     * 长按识别: a setCode picture is saved and WeChat's scanner is opened.
     */
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Other views return false, so their long click is not consumed.
        if (view.getId() != R.id.setPic) {
            return false;
        }
        // Until sign-up the code picture stays blocked, matching the tap handler.
        if (taskInfo.getTStatus() == 0) {
            showToast("请先报名!");
            return true;
        }
        String imgUrl = AppConstants.CDN_BASE_URL + steps.get(position).getImgUrl();
        DialogHelper helper = new DialogHelper(activity);
        // 80% of the screen width, for example 864 px on a 1080 px screen; -2 is the wrap-content
        // height.
        helper.setWH((int) (DisplayUtil.getWidth(activity) * 0.8), -2);
        helper.setContentView(R.layout.dialog_wx_gz);
        Glide.with(activity).load(imgUrl).into((ImageView) helper.getView(R.id.wx_code));
        helper.setText(R.id.hint, "保存二维码后，打开微信扫一扫识别");
        helper.getView(R.id.close).setOnClickListener(new TaskViewCloseClickListener(this, helper));
        helper.getView(R.id.scan).setOnClickListener(new TaskViewDownloadClickListener(this, helper, imgUrl));
        helper.show();
        return true;
    }

    /**
     * 公众号引导
     */
    void showWxGuideDialog(String qrUrl, String desc) {
        DialogHelper helper = new DialogHelper(activity);
        helper.setWH((int) (DisplayUtil.getWidth(activity) * 0.8), -2);
        helper.setContentView(R.layout.dialog_wx_gz);
        GlideImageLoader2.glide(activity, qrUrl, (ImageView) helper.getView(R.id.wx_code));
        helper.setText(R.id.hint, desc);
        helper.getView(R.id.close).setOnClickListener(new TaskViewDialogCloseListener(this, helper));
        helper.getView(R.id.scan).setOnClickListener(new TaskViewDownloadClickListener(this, helper, qrUrl));
        helper.show();
    }

    /**
     * 做任务提示, until "不再提示" is confirmed.
     */
    private void showTaskHint() {
        // Once the "isShowTaskHint" flag is true, the dialog is skipped for good.
        if (SharedPref.getInstance(activity).getBoolean("isShowTaskHint", false)) {
            return;
        }
        DialogHelper helper = new DialogHelper(activity);
        helper.setWH((int) (DisplayUtil.getWidth(activity) * 0.8), -2);
        helper.setContentView(R.layout.dialog_task_hint);
        CheckBox checkBox = helper.getView(R.id.noHint);
        helper.getView(R.id.close).setOnClickListener(new TaskViewCloseListener(this, helper));
        helper.getView(R.id.confirm).setOnClickListener(new TaskViewHintConfirmListener(this, helper, checkBox));
        helper.show();
    }

    /**
     * 浏览悬赏倒计时: TimeRead seconds on the ring, then finishExplore().
     */
    void startTimeAnimation(int total, int progress) {
        // readSeconds starts from TimeRead, not from total or progress.
        readSeconds = taskInfo.getTimeRead();
        timeControl.setVisibility(View.VISIBLE);
        // The ring runs from 0 to progress/total percent over the same time; for example, progress
        // 3 of total 4 ends at 75.
        percentAnimator = ObjectAnimator.ofInt(circlepercentview, "percentage", 0, (int) (progress * 100.0f / total));
        // Example: TimeRead 15 gives 15000 ms for both animators.
        percentAnimator.setDuration(readSeconds * 1000);
        percentAnimator.start();
        // Counts whole seconds from readSeconds down to 0, and each value goes to the update
        // listener.
        countdownAnimator = ValueAnimator.ofInt(readSeconds, 0);
        countdownAnimator.setDuration(readSeconds * 1000);
        countdownAnimator.setInterpolator(new TaskViewInterpolator(this));
        countdownAnimator.addUpdateListener(new TaskViewAnimationListener(this));
        countdownAnimator.start();
        // With no seconds left there is no timer; otherwise it ticks each second after a first
        // delay of one second.
        if (readSeconds > 0) {
            timer = new Timer();
            timer.schedule(new TaskViewRefreshTask(this), 1000, 1000);
        }
    }

    /**
     * 领取浏览悬赏: once per ExploreID, as the countdown reports 0 on several frames.
     */
    void finishExplore() {
        int exploreId = taskInfo.getExploreID();
        // Example: ExploreID 42 is sent once, because zeroing it first makes every later call
        // return here.
        if (exploreId <= 0) {
            return;
        }
        taskInfo.setExploreID(0);
        DeviceInfoJson json = new DeviceInfoJson(activity);
        try {
            // The ID is sent as a string, with Type 1.
            json.put("ExploreID", String.valueOf(exploreId));
            json.put("Type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("Explore/Finish")
                .upJson(json.toString())
                .execute(String.class)
                .subscribe(new TaskViewRewardSubscriber(this, activity));
    }

    @Override
    public void onBackPressed() {
        // This is only a warning; super.onBackPressed still runs.
        if (browseMode && readSeconds > 0) {
            showToast("浏览未满" + taskInfo.getTimeRead() + "秒，不能领取浏览奖励");
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, and any other request code, are ignored.
        if (requestCode == 1352 && resultCode == Activity.RESULT_OK) {//拍照
            uploadStepImage(cameraPhotoPath);
        } else if (requestCode == 0x1234 && resultCode == Activity.RESULT_OK) {//相册
            uploadStepImage(new MediaPicker(activity).getPath(data));
        }
    }

    private void uploadStepImage(String imgPath) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(imgPath)) {
            // The compressed copy in IMAGE_DIR is what gets uploaded, and
            // TaskViewUploadCallbackHandler receives the result.
            File imageFile = CacheFileUtils.compressBitmap(imgPath, AppConstants.IMAGE_DIR);
            OssUploader uploader = new OssUploader();
            uploader.setOnUploadListener(new TaskViewUploadCallbackHandler(this));
            uploader.uploadTaskImage(activity, imageFile.getPath());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and both animators so they do not keep updating after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
        if (percentAnimator != null) {
            percentAnimator.cancel();
        }
        super.onDestroy();
    }
}
