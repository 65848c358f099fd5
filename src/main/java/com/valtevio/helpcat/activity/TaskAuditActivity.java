/*
 * Lets a task poster review one submission. It loads the details from UserTask/DetailChecks for
 * the tuid and uid passed in the intent and shows the steps in a recycler. Pass and reject dialogs
 * both post to UserTask/Check through submitAudit. A rejection can carry a photo: onActivityResult
 * compresses it, previews it in the reject dialog and uploads it through OssUploader. When the
 * screen is started with a list and a position, the arrows relaunch this activity for the
 * neighbouring entry and finish the current one. showPassDialog and submitAudit read auditBean, so
 * the details response must have filled it first.
 */
package com.valtevio.helpcat.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.utils.MoneyFormat;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskAuditStepAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.TaskAuditBean;
import com.valtevio.helpcat.bean.TaskAuditLogBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;
import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.OssUploader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class TaskAuditActivity extends BaseActivity {

    @BindView(R.id.auditYes)
    Button auditYes;
    @BindView(R.id.auditNo)
    Button auditNo;
    List<TaskAuditBean.StepsBean> steps;
    TaskAuditStepAdapter stepAdapter;
    @BindView(R.id.recyclerview)
    PRecyclerView recyclerview;
    TaskAuditBean auditBean;
    /**
     * Sent as ReasonImg with a rejection, but only when it is not empty.
     */
    String reasonImagePath;
    /**
     * Read when request 1352 returns OK, so it must hold the file path before that request is
     * launched.
     */
    String photoPath;
    private int userId;
    private View manageView;
    private View failedView;
    private ImageView showPicView;
    /**
     * Created on first use and then reused, so the typed reason and the preview survive between
     * openings.
     */
    AlertDialog failedDialog;
    @BindView(R.id.userAvatar)
    RoundedImageView userAvatar;
    @BindView(R.id.vipFlag)
    RoundedImageView vipFlag;
    @BindView(R.id.userAvatarBox)
    FrameLayout userAvatarBox;
    @BindView(R.id.taskTitle)
    TextView taskTitle;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.actionTime)
    TextView actionTime;
    /**
     * Built lazily once, like failedDialog; only the reward text is refreshed on each opening.
     */
    Dialog manageDialog;
    private int taskUid;
    /**
     * True only when started through the three-argument startActivity, which puts isSingle = 1.
     */
    boolean isSingle;

    /**
     * Single-entry launch with request code 101. It passes no list, so the previous/next arrows
     * stay hidden.
     */
    public static void startActivity(Activity activity, int tuid, int uid) {
        Router
                .newIntent(activity)
                .requestCode(101)
                .putInt("id", tuid)
                .putInt("uid", uid)
                .putInt("isSingle", 1)
                .to(TaskAuditActivity.class)
                .launch();
    }

    /**
     * List launch: position indexes into list, and isSingle is omitted, so it defaults to 0 in
     * initData.
     */
    public static void startActivity(Activity activity, int tuid, int uid, int position, ArrayList<TaskAuditLogBean.TasksBean> list) {
        Router.newIntent(activity)
                .requestCode(101)
                .putParcelableArrayList("list", list)
                .putInt("id", tuid)
                .putInt("uid", uid)
                .putInt("position", position)
                .to(TaskAuditActivity.class)
                .launch();
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        // The ids are sent as strings. A missing extra yields "0".
        HttpManager.get("UserTask/DetailChecks")
                .params("tuid", "" + taskUid)
                .params("ruid", "" + userId)
                .execute(TaskAuditBean.class)
                .subscribe(new TaskAuditSubscriber(this, activity));
    }


    /**
     * Null when started by the single-entry launcher. position is its index of the current entry.
     */
    ArrayList<TaskAuditLogBean.TasksBean> taskList;
    int position;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("任务审核");
        isSingle = getIntent().getIntExtra("isSingle", 0) == 1;
        taskUid = getIntent().getIntExtra("id", 0);
        userId = getIntent().getIntExtra("uid", 0);
        position = getIntent().getIntExtra("position", 0);
        taskList = getIntent().getParcelableArrayListExtra("list");
        // The arrows appear only for a list launch with at least two entries.
        if (!isSingle && taskList != null && taskList.size() > 1) {
            leftAndRight.setVisibility(View.VISIBLE);
        }
        // The adapter is created before the request so that it exists when the response arrives.
        initRecyclerView();
        getDataFromServer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1352 ignores the returned intent and uses the path stored in photoPath. Request
        // 4660 gets its path from the returned intent via MediaPicker.
        if (requestCode == 1352 && resultCode == Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(photoPath)) {
                uploadPhoto(photoPath);
            }
        } else if (requestCode == 4660 && resultCode == Activity.RESULT_OK) {
            MediaPicker mediaPicker = new MediaPicker(activity);
            String imgPath = mediaPicker.getPath(data);
            uploadPhoto(imgPath);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_audit;
    }

    @OnClick({R.id.auditYes, R.id.auditNo, R.id.toLeft, R.id.toRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auditYes:
                showPassDialog();
                break;
            case R.id.toLeft:
                if (taskList != null && taskList.size() > 0) {
                    // The start of the list is detected by the current entry's RowID being 1, not
                    // by its index. Otherwise, for example, position 3 opens entry 2 with the same
                    // list, and this screen finishes.
                    if (taskList.get(position).getRowID() == 1) {
                        showToast("已到第一条");
                        return;
                    }
                    TaskAuditLogBean.TasksBean bean = taskList.get(position - 1);
                    int tuid = bean.getTUID();
                    int uid = bean.getUID();
                    TaskAuditActivity.startActivity(activity, tuid, uid, position - 1, taskList);
                    finish();
                }
                break;
            case R.id.toRight:
                if (taskList != null && taskList.size() > 0) {
                    // With 5 entries the last index is 4, so from position 4 only the "last item"
                    // toast is shown.
                    if (position < taskList.size() - 1) {
                        TaskAuditLogBean.TasksBean bean = taskList.get(position + 1);
                        int tuid = bean.getTUID();
                        int uid = bean.getUID();
                        TaskAuditActivity.startActivity(activity, tuid, uid, position + 1, taskList);
                        finish();
                    } else {
                        showToast("已到最后一条");
                    }
                }
                break;
            case R.id.auditNo:
                showFailedDialog();
                break;
        }
    }

    @BindView(R.id.leftAndRight)
    RelativeLayout leftAndRight;
    @BindView(R.id.toLeft)
    ImageView toLeft;
    @BindView(R.id.toRight)
    ImageView toRight;
    private int pageIndex = 0;

    private void initRecyclerView() {
        steps = new ArrayList<>();
        stepAdapter = new TaskAuditStepAdapter(steps);
        recyclerview.setAdapter(stepAdapter);
        recyclerview.setLayoutManager(new TaskAuditLayoutManager(this, this));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusable(false);
        // Child clicks inside step items go to TaskAuditChildClickListener, which holds this
        // activity.
        stepAdapter.setOnItemChildClickListener(new TaskAuditChildClickListener(this));
    }

    private void showFailedDialog() {
        if (failedDialog == null) {
            // showPicView is assigned only here, so uploadPhoto relies on this dialog having been
            // built. The photo actions are reached from inside it.
            failedView = View.inflate(this, R.layout.dialog_task_audit_failed, null);
            Button negativeButton = failedView.findViewById(R.id.negativeButton);
            negativeButton.setOnClickListener(new TaskAuditDialogDismiss(this));
            showPicView = failedView.findViewById(R.id.showPic);
            EditText auditReason = failedView.findViewById(R.id.auditReason);
            TextView takePhoto = failedView.findViewById(R.id.takePhoto);
            TextView selectImage = failedView.findViewById(R.id.selectImage);
            Button positiveButton = failedView.findViewById(R.id.positiveButton);
            takePhoto.setOnClickListener(new TaskAuditPhotoClickListener(this));
            selectImage.setOnClickListener(new TaskAuditPhotoClickListener2(this));
            // The listener receives the reason EditText so it can read the text when confirm is
            // pressed.
            positiveButton.setOnClickListener(new RejectReasonListener(this, auditReason));
            // Non-cancelable, so only the dialog's own buttons close it.
            failedDialog = new AlertDialog.Builder(this).setView(failedView).setCancelable(false).create();
        }
        failedDialog.show();
    }

    private void showPassDialog() {
        if (manageDialog == null) {
            manageView = View.inflate(this, R.layout.dialog_task_manage, null);
            Button negativeButton = manageView.findViewById(R.id.negativeButton);
            Button positiveButton = manageView.findViewById(R.id.positiveButton);
            negativeButton.setOnClickListener(new TaskAuditDismissListener(this));
            positiveButton.setOnClickListener(new TaskAuditResubmitClick(this));
            TextView dialogTitle = manageView.findViewById(R.id.dialogTitle);
            dialogTitle.setText("审核通过");
            EditText auditReason = manageView.findViewById(R.id.auditReason);
            // The pass dialog reuses the reason layout but hides the text field, since a pass
            // sends no reason.
            auditReason.setVisibility(View.GONE);
            manageDialog = new AlertDialog.Builder(this).setView(manageView).setCancelable(false).create();
        }
        // If auditBean is still null, getReward throws. The exception is printed and the dialog is
        // not shown.
        try {
            TextView auditTips = manageView.findViewById(R.id.auditTips);
            // The reward is formatted by MoneyFormat.toMoney, and the currency unit is appended.
            auditTips.setText("发放赏金：" + MoneyFormat.toMoney(auditBean.getReward()) + "元");
            manageDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadPhoto(String imgPath) {
        // An empty or null path is ignored, so nothing is previewed or uploaded.
        if (!TextUtils.isEmpty(imgPath)) {
            // Compresses the image into IMAGE_DIR. The preview and the upload both use the
            // compressed file, not the original.
            File imageFile = CacheFileUtils.compressBitmap(imgPath, AppConstants.IMAGE_DIR);
            showPicView.setVisibility(View.VISIBLE);
            Bitmap bitmap = CacheFileUtils.getFileToBitmap(activity, imageFile);
            showPicView.setImageBitmap(bitmap);
            OssUploader uploader = new OssUploader();
            // The outcome of the upload is handled by TaskAuditUploadListener.
            uploader.setOnUploadListener(new TaskAuditUploadListener(this));
            uploader.uploadTaskImage(activity, imageFile.getPath());
        }
    }

    /**
     * Posts the decision for this submission. Only status 2 adds Reason, plus ReasonImg when an
     * uploaded image path is set. Any other status sends just the ids and the status. A
     * JSONException is printed, and the request is still sent with whatever was put before it. The
     * status is passed on so the response handler knows which decision was made.
     */
    void submitAudit(int status, String reason) {
        DeviceInfoJson json = new DeviceInfoJson(activity);
        try {
            json.put("TUID", taskUid);
            json.put("TaskID", auditBean.getTaskID());
            json.put("CheckUID", auditBean.getUID());
            json.put("Status", status);
            if (status == 2) {
                json.put("Reason", reason);
                if (!TextUtils.isEmpty(reasonImagePath)) {
                    json.put("ReasonImg", reasonImagePath);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("UserTask/Check")
                .upJson(json.toString())
                .execute(String.class)
                .subscribe(new TaskAuditSubmitSubscriber(this, activity, status));
    }
}
