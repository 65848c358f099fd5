/*
 * Collects a share task's title, description, link, unit price, quantity and cover image, checks
 * them against limits that depend on the publish type, and posts them to "Ad/Save". initData reads
 * the intent extras that choose between a new publish, a re-publish and an edit, and an edit or
 * re-publish also fetches the existing task from "Ad/Item". The cover is picked or captured,
 * compressed, previewed and uploaded through OssUploader, and the click handler refuses to post
 * until coverUrl is non-empty. Before posting, the cost of the quantity being paid for is compared
 * with the balance cached in SharedPref under "money".
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.ReadDetailBean;
import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.OssUploader;
import com.valtevio.helpcat.view.ConfirmDialog;

import java.io.File;

import org.json.JSONException;

public class TaskSharePublishActivity extends BaseActivity {


    @BindView(R.id.transpondRbt)
    RadioButton transpondRbt;
    @BindView(R.id.redAdRbt)
    RadioButton redAdRbt;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.tvCover)
    TextView tvCover;
    @BindView(R.id.taskTitle)
    EditText taskTitle;
    @BindView(R.id.taskDescribe)
    EditText taskDescribe;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.selectImage)
    RelativeLayout selectImage;
    @BindView(R.id.add_url)
    EditText addUrl;
    @BindView(R.id.taskReward)
    EditText taskReward;
    @BindView(R.id.taskNum)
    EditText taskNum;
    @BindView(R.id.moneyTotal)
    TextView moneyTotal;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.taskNumName)
    TextView taskNumName;
    @BindView(R.id.nextStep)
    Button nextStep;
    @BindView(R.id.addNum_layout)
    LinearLayout addNumLayout;
    @BindView(R.id.taskNewNum)
    TextView taskNewNum;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    private TaskTypeBean.TaskTypesBean taskType;
    /**
     * Task ID from the "taskid" extra. When it is empty the screen publishes a new task and loads
     * nothing.
     */
    private String taskId10;

    /**
     * Source file for request code 1352. onActivityResult uploads it only when it is non-empty.
     */
    private String imagePath;
    //    封面图片的url
    String coverUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_share_publish;
    }

    /**
     * True only when a task ID is given and the "isAgain" extra is not 1. It lifts the quantity
     * minimums and makes the balance check and "Nums" use the added quantity in taskNewNum.
     */
    boolean isEditing = false;

    /**
     * 获取任务详情
     */
    private void loadTaskDetail() {
        // Called from initData only when taskId10 is non-empty. The response goes to
        // TaskSharePublishSuccessSubscriber together with this activity.
        HttpManager.get("Ad/Item")
                .params("taskid", taskId10)
                .execute(ReadDetailBean.class)
                .subscribe(new TaskSharePublishSuccessSubscriber(this, activity));
    }


    @Override
    protected void onPostInit() {
        // Listeners are attached here rather than in initData. Each watcher receives this
        // activity, and together they cover the type radio group, the unit price, the quantity and
        // the added quantity.
        super.onPostInit();
        radioGroup.setOnCheckedChangeListener(new TaskSharePublishTypeListener(this));
        taskReward.addTextChangedListener(new TaskRewardTextWatcher(this));
        //投放数量监听
        taskNum.addTextChangedListener(new RewardTotalWatcher(this));
        taskNewNum.addTextChangedListener(new PriceTextWatcher(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("分享浏览");
        // Task type chosen on the previous screen, passed as the serializable "bean" extra.
        taskType = (TaskTypeBean.TaskTypesBean) getIntent().getSerializableExtra("bean");
        taskId10 = getIntent().getStringExtra("taskid");
        // A missing "type" extra defaults to 2 and maps to publishType 1. Any other value, for
        // example 3, maps to publishType 2.
        publishType = getIntent().getIntExtra("type",2) == 2 ? 1 : 2;
        // isAgain=1为重新发布，否则有taskid时为修改，需要重新设置按钮的文字
        isAgain = getIntent().getIntExtra("isAgain", 0) == 1;
        // Edit and re-publish both reset the total label and load the existing task. Only an edit
        // relabels the quantity as remaining and shows the added-quantity row.
        if (!TextUtils.isEmpty(taskId10)) {
            if (isAgain) {
                isEditing = false;
                nextStep.setText("确认发布");
            } else {
                isEditing = true;
                nextStep.setText("确认修改");
                taskNumName.setText("剩余数量");
                addNumLayout.setVisibility(View.VISIBLE);
            }
            moneyTotal.setText("共计0元");
            loadTaskDetail();
        }

    }

    /**
     * Publish type 1 needs a link, a unit price of at least 0.2 and at least 100 units, and it
     * sends TypeID 13. Type 2 needs 0.04 and 500 units, and it sends TypeID 14.
     */
    int publishType = 1;
    boolean isAgain;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1352: 使用imagePath中的图片; 4660: 从相册选择的图片
        if (requestCode == 1352 && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(imagePath)) {
                uploadCoverImage(imagePath);
            }
        } else if (requestCode == 4660 && resultCode == RESULT_OK) {
            // The gallery result is resolved to a file path, and uploadCoverImage ignores an empty
            // one.
            String path = new MediaPicker(activity).getPath(data);
            uploadCoverImage(path);
        }
    }

    @OnClick({R.id.nextStep, R.id.selectImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nextStep:
                // The checks run in a fixed order, and the first failure shows a toast and
                // returns, so only one problem is reported per tap.
                String title = taskTitle.getText().toString();
                String describe = taskDescribe.getText().toString();
                String url = addUrl.getText().toString();
                String reward = taskReward.getText().toString();
                String num = taskNum.getText().toString();
                String total = moneyTotal.getText().toString();
                String newNum = taskNewNum.getText().toString();

                if (TextUtils.isEmpty(title)) {
                    showToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(reward)) {
                    showToast("请输入投放单价");
                    return;
                }
                //                不同发布类型的最低单价
                if (publishType == 1) {
                    if (TextUtils.isEmpty(url)) {
                        showToast("请输入网址");
                        return;
                    }
                    // Example: a price of 0.1 is rejected for type 1 but accepted for type 2,
                    // whose floor is 0.04.
                    if (Float.parseFloat(reward) < 0.2f) {
                        showToast("投放单价0.2元起");
                        return;
                    }
                } else {
                    if (Float.parseFloat(reward) < 0.04f) {
                        showToast("投放单价0.04元起");
                        return;
                    }
                }

                // The preview shown after picking does not count here. Only a non-empty coverUrl
                // passes.
                if (TextUtils.isEmpty(coverUrl)) {
                    showToast("请添加封面图片");
                    return;
                }
                if (!TextUtils.isEmpty(url) && (!url.startsWith("http://") && !url.startsWith("https://"))) {
                    showToast("网址以http://或者https://开头");
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    showToast("请输入投放数量");
                    return;
                }

                // Edits skip these minimums. Example: on a new type 2 publish, 300 units stops
                // here because the minimum is 500.
                if (!isEditing) {
                    //不同发布类型的最少下单数量
                    if (publishType == 1) {
                        if (Integer.parseInt(num) < 100) {
                            showToast("投放数量至少100起");
                            return;
                        }
                    } else {
                        if (Integer.parseInt(num) < 500) {
                            showToast("投放数量至少500起");
                            return;
                        }
                    }
                }

                SharedPref instance = SharedPref.getInstance(activity);
                // The balance check is skipped when no balance is cached. Example: 100 units at
                // 0.2 costs 20.0, so a cached balance of "15" opens the top-up dialog and nothing
                // is posted. When editing, the added quantity (what "Nums" sends) is what costs.
                String money = instance.getString("money", "");
                String paidNum = isEditing ? newNum : num;
                if (!TextUtils.isEmpty(money)) {
                    // An empty paidNum counts as zero, so an edit that adds no units costs nothing
                    // in this comparison.
                    if (Double.parseDouble(money) < (TextUtils.isEmpty(paidNum) ? 0 : Double.parseDouble(paidNum)) * Double.parseDouble(reward)) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                        confirmDialog.show("温馨提醒", "余额不足，请及时充值！");
                        confirmDialog.positiveButton.setText("充值");
                        confirmDialog.setListener(new TaskSharePublishConfirmListener(this));
                        return;
                    }
                }

                // Every check above runs before this guard. The request is built and posted only
                // when ClickUtils.isInvalidClick returns false for the button.
                if (!ClickUtils.isInvalidClick(view)) {
                    DeviceInfoJson infoJson = new DeviceInfoJson(activity);
                    try {
                        infoJson.put("TypeID", publishType == 1 ? 13 : 14);
                        // A re-publish sends an empty TaskID instead of reusing the loaded ID. An
                        // edit sends the ID being edited.
                        infoJson.put("TaskID", isAgain ? "" : taskId10);
                        infoJson.put("Title", title);
                        infoJson.put("Desc", describe);
                        infoJson.put("Reward", reward);
                        // isEditing is false whenever isAgain is true. So only an edit sends the
                        // added quantity, and new and repeated publishes send the full quantity.
                        if (!isAgain) {
                            infoJson.put("Nums", isEditing ? newNum : num);
                        } else {
                            infoJson.put("Nums", num);
                        }
                        infoJson.put("ShareImg", coverUrl);
                        infoJson.put("ShareLink", url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HttpManager.post("Ad/Save")
                            .upJson(infoJson.toString())
                            .execute(String.class)
                            .subscribe(new TaskSharePublishSubscriber(this, activity));
                }
                break;
            case R.id.selectImage:
                MediaPicker mediaPickker = new MediaPicker(activity);
                // On Android 6.0 and later, the storage permission is requested first and
                // TaskSharePermissionCallback receives the picker. Older versions open the gallery
                // directly with code 4660, which onActivityResult handles.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getRxPermissions()
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new TaskSharePermissionCallback(this, mediaPickker));
                } else {
                    mediaPickker.selectPicture(4660);
                }
                break;
        }
    }

    private void uploadCoverImage(String path) {
        if (TextUtils.isEmpty(path)) return;
        // The picked file is compressed into AppConstants.IMAGE_DIR. The compressed file, not the
        // original, is both previewed and uploaded.
        File file = CacheFileUtils.compressBitmap(path, AppConstants.IMAGE_DIR);
        Bitmap bitmap = CacheFileUtils.getFileToBitmap(activity, file);
        // A failed decode only skips the preview, and the upload still starts.
        if (bitmap != null) {
            cover.setImageBitmap(bitmap);
        }
        OssUploader ossUploader = new OssUploader();
        // The upload result goes to UploadResultListener, which is built with this activity.
        ossUploader.setOnUploadListener(new UploadResultListener(this));
        ossUploader.uploadTaskImage(activity, file.getPath());
    }

    private void placeholder() {
    }
}
