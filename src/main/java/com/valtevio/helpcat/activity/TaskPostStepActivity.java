/*
 * Lets a user build an ordered list of task steps, edit each one in a reused dialog, preview the
 * list and submit it together with the task details passed in from the previous screen. initData
 * reads the intent extras, falls back to steps cached in SharedPref under "stepsList", and then
 * applyInitialSteps switches to edit mode when a step list was passed in. To add a step, the user
 * taps addStep, picks a type in the popup handled by onClick (which sets stepType), fills in
 * showStepDialog, and saveStep either appends the step or updates it in place. Chosen images
 * arrive through onActivityResult and uploadStepImage, and imageUrl and imagePath carry the
 * current image until saveStep stores it. submitTask serializes the result with Gson and posts it
 * to an endpoint chosen by isEditing.
 */
package com.valtevio.helpcat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.utils.DisplayUtil;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskStepAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.bean.TaskPostBean;
import com.valtevio.helpcat.bean.TaskViewBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.OssUploader;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:悬赏步骤列表录入界面
 * 发布悬赏页面
 */
public class TaskPostStepActivity extends BaseActivity {
    /**
     * Starts at the size of a passed-in step list in edit mode, and saveStep adds one for every
     * successful add or edit.
     */
    private int stepChangeCount = 0;//步骤变更次数
    /**
     * Comes from the "list" extra; a non-empty list makes applyInitialSteps treat the screen as
     * editing an existing task.
     */
    private ArrayList<TaskPostBean.StepsBean> initialSteps;//初始的步骤列表
    private int unusedCount = 0;
    /**
     * Read from the "data" extra, with 10 as the default; the addStep handler compares
     * steps.size() against it before offering step types.
     */
    private int maxSteps = 10;//最大允许步骤

    /**
     * The same list instance is handed to TaskStepAdapter, so saveStep changes its elements in
     * place and then notifies the adapter.
     */
    List<TaskPostBean.StepsBean> steps;
    private TaskStepAdapter stepAdapter;
    private TaskViewBean.InfoBean taskInfo;//上个页面传递的信息

    @BindView(R.id.stepList) PRecyclerView stepList;
    @BindView(R.id.addStep) LinearLayout addStep;
    @BindView(R.id.postBtn) Button postBtn;
    @BindView(R.id.demoBtn) Button demoBtn;

    /**
     * Read from the "id" extra (default 0) and sent as TaskID only while isEditing is true.
     */
    private int taskId;
    /**
     * A value of 1 overrides edit mode in applyInitialSteps, even when a step list was passed in.
     */
    private int isAgain;
    /**
     * Created on the first showStepTypePopup call and reused after that.
     */
    private PopupWindow typePopup;

    /**
     * The task must contain at least one collectPic step; for example, steps of [setUrl, copyData]
     * only show a toast, and nothing is cached or sent.
     */
    private void submitTask() {
        boolean isExistCollectPic = false;
        for (TaskPostBean.StepsBean stepsBean : steps) {
            if ("collectPic".equals(stepsBean.getSType())) {
                isExistCollectPic = true;
            }
        }
        if (!isExistCollectPic) {
            showToast("必须收集一张截图!");
            return;
        }

        Gson gson = new Gson();

        TaskPostBean postBean = new TaskPostBean();
        postBean.setTypeID(taskInfo.getTypeID());
        // Only an edit carries a TaskID, so a new publication has no ID in its JSON.
        if (isEditing) {
            postBean.setTaskID(taskId);
        }
        postBean.setTitle(taskInfo.getTitle());
        postBean.setPName(taskInfo.getPName());
        postBean.setDesc(taskInfo.getDesc());
        postBean.setIsRepeat(taskInfo.getIsRepeat());
        postBean.setSubLimit(taskInfo.getSubmitHour());
        postBean.setAuditLimit(taskInfo.getCheckHour());
        postBean.setCredit(taskInfo.getCredit());
        postBean.setReward(taskInfo.getReward());
        postBean.setNums(taskInfo.getNums());
        postBean.setSteps(steps);
        String json = gson.toJson(postBean);
        //把steps存到sp中
        SharedPref.getInstance(activity).putString("stepsList", JSON.toJSONString(steps));

        // New tasks go to "Task/Subscribe" and edits to "Task/SubscribeAgain"; the response is
        // handled by TaskPostStepSubscriber, which gets the same Gson instance.
        HttpManager.post(!isEditing ? "Task/Subscribe":"Task/SubscribeAgain").upJson(json)
            .execute(String.class)
            .subscribe(new TaskPostStepSubscriber(this, activity, gson));
    }

    //外部传递过来的数据显示
    private void applyInitialSteps() {
        // initData loads cached steps only when this list is empty, so steps is filled from one
        // source at most.
        if (initialSteps != null && initialSteps.size() > 0) {
            isEditing = true;
            postBtn.setText("确认修改");
            stepChangeCount = initialSteps.size();
            steps.addAll(initialSteps);
        }

        // This check runs after the edit branch so that it wins: the passed steps stay in the
        // list, but submitTask then posts to "Task/Subscribe" with no TaskID.
        if (isAgain == 1) {//再来一单, 则强制不显示修改按钮
            isEditing = false;
            postBtn.setText("确认发布");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When a title extra is present, it is shown in parentheses after the fixed toolbar title.
        String toolbarText = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(toolbarText)) {
            setTitle("发布悬赏(" + toolbarText + ")");
        }else {
            setTitle("发布悬赏");
        }
        taskId = getIntent().getIntExtra("id", 0);
        maxSteps = getIntent().getIntExtra("data", 10);
        initialSteps = getIntent().getParcelableArrayListExtra("list");
        // taskInfo is read by submitTask and by the preview, and it is not null-checked anywhere
        // in this class.
        taskInfo = (TaskViewBean.InfoBean) getIntent().getSerializableExtra("bean");//上个页面传递的信息
        isAgain = getIntent().getIntExtra("isAgain", 0);

        // steps must exist before the cache load, before applyInitialSteps and before the adapter,
        // because all three use this one instance.
        steps = new ArrayList<>();

        if (initialSteps == null || initialSteps.size() == 0) {
            // Holds the fastjson string written by the last submitTask; for example, after a task
            // with three steps is submitted, opening a new task without a list starts with those
            // three steps.
            String stepsList = SharedPref.getInstance(activity).getString("stepsList", "");
            if (!TextUtils.isEmpty(stepsList)) {
                List<TaskPostBean.StepsBean> list = JSON.parseArray(stepsList, TaskPostBean.StepsBean.class);
                steps.addAll(list);
            }
        }

        applyInitialSteps();

        stepList.verticalLayoutManager(activity);//设置显示成竖向

        // The adapter is built on the same steps list, so later changes become visible once the
        // adapter is notified.
        stepAdapter = new TaskStepAdapter(steps);
        stepList.setAdapter(stepAdapter);//设置适配器到控件
        stepAdapter.setOnItemClickListener(new TaskPostStepItemClickListener(this));
    }

    /**
     * onActivityResult reads the camera result from this path, and an empty value skips the
     * upload.
     */
    String takePhotoPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK are ignored; a gallery result is turned into a file path by
        // MediaPicker from the returned intent.
        if (requestCode == 1352 && resultCode == RESULT_OK) {//来自拍照
            if (!TextUtils.isEmpty(takePhotoPath)) {
                uploadStepImage(takePhotoPath);
            }
        }else if (requestCode == 4660 && resultCode == RESULT_OK) {//来自相册
            String imagePath = new MediaPicker(activity).getPath(data);
            uploadStepImage(imagePath);
        }
    }

    /**
     * Set by a popup row click, or in edit mode from the stored step; showStepDialog switches on
     * it to choose which fields to show.
     */
    String stepType;

    /**
     * Handles the six rows of the type popup: the popup is dismissed first, then the dialog opens
     * in add mode. For example, tapping addCollectPic leads to showStepDialog("collectPic", false,
     * 0). For an id that matches no case, stepType keeps its previous value.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        typePopup.dismiss();
        switch (v.getId()) {
            case R.id.addSetUrl:
                stepType = "setUrl";
                break;
            case R.id.addSetPic:
                stepType = "setPic";
                break;
            case R.id.addSetCode:
                stepType = "setCode";
                break;
            case R.id.addCopyData:
                stepType = "copyData";
                break;
            case R.id.addCollectPic:
                stepType = "collectPic";
                break;
            case R.id.addCollectInfo:
                stepType = "collectInfo";
                break;
        }
        showStepDialog(stepType, false, 0);
    }

    @OnClick({R.id.postBtn, R.id.addStep, R.id.demoBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addStep:
                if (steps.size() <= maxSteps) {
                    showStepTypePopup(view);
                } else {
                    showToast("已达任务最大步数");
                }
                break;
            case R.id.demoBtn:
                //跳转到任务预览页面
                TaskViewBean taskViewBean = new TaskViewBean();
                taskViewBean.setInfo(taskInfo);
                List<TaskViewBean.StepsBean> list = new ArrayList<>();
                for (TaskPostBean.StepsBean stepsBean : steps) {
                    TaskViewBean.StepsBean stepsBean1 = new TaskViewBean.StepsBean();
                    stepsBean1.setSType(stepsBean.getSType());
                    stepsBean1.setTitle(stepsBean.getTitle());
                    stepsBean1.setSData(stepsBean.getSData());
                    stepsBean1.setImgUrl(stepsBean.getImgUrl());
                    list.add(stepsBean1);
                }
                taskViewBean.setSteps(list);
                Router.newIntent(activity).putSerializable("bean", taskViewBean).to(TaskViewActivity.class).launch();
                break;
            case R.id.postBtn:
                // Returns early when ClickUtils reports the tap as invalid, so submitTask is not
                // run for that tap.
                if (ClickUtils.isInvalidClick(view)) {
                    return;
                }
                submitTask();
                break;
        }
    }

    /**
     * Used when an edited image step has no remote URL: it decodes the stored local URI directly.
     * A missing file is only logged, and a null decode shows a toast.
     */
    private void showImageFromUri(Uri uri) {
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
            if (bitmap == null) {
                showToast("图像没有存储到sd卡根目录");
            }
            showPicView.setVisibility(View.VISIBLE);
            showPicView.setImageBitmap(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    //-------步骤编辑弹窗部分------//
    Dialog stepDialog;
    private TextView stepNameView;
    private TextView titleTipsView;//标题提示
    private TextView urlTipsView;//url提示
    private TextView picTipsView;//图片提示
    private TextView takePhotoView;//拍照
    private TextView selectImageView;//选择图片
    private EditText stepTitleEdit;//步骤标题输入框
    private EditText stepDataEdit;//步骤url输入框
    private LinearLayout urlLayout;
    private LinearLayout picLayout;
    private Button positiveButton;
    private ImageView showPicView;

    //-------步骤类型选择弹窗------//
    private void showStepTypePopup(View parent){
        if (typePopup == null){
            View layout = View.inflate(this, R.layout.popup_task_step_select, null);
            LinearLayout addSetUrl = (LinearLayout) layout.findViewById(R.id.addSetUrl);
            LinearLayout addSetPic = (LinearLayout) layout.findViewById(R.id.addSetPic);
            LinearLayout addSetCode = (LinearLayout) layout.findViewById(R.id.addSetCode);
            LinearLayout addCopyData = (LinearLayout) layout.findViewById(R.id.addCopyData);
            LinearLayout addCollectPic = (LinearLayout) layout.findViewById(R.id.addCollectPic);
            LinearLayout addCollectInfo = (LinearLayout) layout.findViewById(R.id.addCollectInfo);
            addSetUrl.setOnClickListener(this);
            addSetPic.setOnClickListener(this);
            addSetCode.setOnClickListener(this);
            addCopyData.setOnClickListener(this);
            addCollectPic.setOnClickListener(this);
            addCollectInfo.setOnClickListener(this);
            typePopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        if(typePopup.isShowing()){
            typePopup.dismiss();
        }else {
            int spacing = DisplayUtil.dp2px(this, 10.0F);
            typePopup.showAsDropDown(parent, 0, -spacing);
        }
    }

    void saveStep(String type, boolean isEdit, int position) {
        boolean hasTitleNull = false;
        boolean hasDataNull = false;
        stepTitleEdit.setError(null);
        if (type.equals("setUrl")) {
            stepDataEdit.setError(null);
            String stepData = stepDataEdit.getText().toString();
            if (TextUtils.isEmpty(stepData)) {
                hasDataNull = true;
                stepDataEdit.setError("网址不能为空");
                return;
            }else if (!stepData.startsWith("http://") && !stepData.startsWith("https://")) {
                hasDataNull = true;
                stepDataEdit.setError("网址以http://或者https://开头");
                return;
            }
        }else if (type.equals("copyData")) {
            stepDataEdit.setError(null);
            if (TextUtils.isEmpty(stepDataEdit.getText().toString())) {
                hasDataNull = true;
                stepDataEdit.setError("复制数据不能为空");
                stepDataEdit.requestFocus();
                return;
            }
        }else if (type.equals("collectInfo")) {
            stepDataEdit.setError(null);
            if (TextUtils.isEmpty(stepDataEdit.getText().toString())) {
                hasDataNull = true;
                stepDataEdit.setError("收集信息不能为空");
            }
        }else {
            // In edit mode this check uses the URL already stored on the step, not a newly
            // uploaded one.
            String imgUrlStr = !isEdit ? imageUrl : steps.get(position).getImgUrl();
            if (TextUtils.isEmpty(imgUrlStr)) {
                showToast("图片不能为空");
                return;
            }
        }
        if (TextUtils.isEmpty(stepTitleEdit.getText().toString())) {
            hasTitleNull = true;
            if (type.equals("collectInfo")) {
                stepTitleEdit.setError("收集信息不能为空");
            }else {
                stepTitleEdit.setError("步骤说明不能为空");
            }
        }
        if (hasDataNull) {
            stepDataEdit.requestFocus();
        }
        // A missing title puts focus on the title field and saves nothing, and the dialog stays
        // open.
        if (hasTitleNull) {
            stepTitleEdit.requestFocus();
        }else if (isEdit) {
            steps.get(position).setTitle(stepTitleEdit.getText().toString());
            if (type.equals("setUrl")) {
                steps.get(position).setSData(stepDataEdit.getText().toString());
            }else if (type.equals("copyData")){
                steps.get(position).setSData(stepDataEdit.getText().toString());
            }else if (!type.equals("collectInfo")) {
                // showStepDialog cleared imageUrl when the dialog opened, so an empty value means
                // no new upload and the stored URL is kept; imagePath is still written, even when
                // empty.
                steps.get(position).setImgPath(imagePath);
                if(!TextUtils.isEmpty(imageUrl)) {
                    steps.get(position).setImgUrl(imageUrl);
                }
            }
            stepChangeCount++;
            stepAdapter.notifyItemChanged(position);
            stepDialog.dismiss();
        }else {
            TaskPostBean.StepsBean stepsBean = new TaskPostBean.StepsBean();//每次添加进来一条步骤
            stepsBean.setSType(type);//啥类型的
            stepsBean.setTitle(stepTitleEdit.getText().toString());//步骤说明
            if (type.equals("setUrl")) {
                stepsBean.setSData(stepDataEdit.getText().toString());
            }else if (type.equals("copyData")) {
                stepsBean.setSData(stepDataEdit.getText().toString());
            }else if (!type.equals("collectInfo")) {
                stepsBean.setImgPath(imagePath);
                stepsBean.setImgUrl(imageUrl);
            }
            stepChangeCount++;
            // A new step is handed to the adapter rather than added to steps here.
            stepAdapter.updateAdapter(stepsBean);
            stepDialog.dismiss();
        }
        // The image fields are cleared only when neither flag is set, so an image picked before a
        // failed check stays available for the next tap.
        if (!hasDataNull && !hasTitleNull) {
            imageUrl = "";
            imagePath = "";
        }
    }

    /**
     * Remote URL of the image for the step being edited; it is cleared each time the dialog opens
     * and after a clean save, and saveStep reads it.
     */
    String imageUrl;
    private String imagePath;//步骤的图片本地路径
    //显示步骤编辑框
    /**
     *
     * @param type     步骤类型
     * @param isEdit   是否是编辑
     * @param position 步骤位置
     */
    final void showStepDialog(String type, boolean isEdit, int position) {

        if (stepDialog == null) {
            View layout = View.inflate(this, R.layout.dialog_task_step_add, null);
            stepDialog = new AlertDialog.Builder(this).setView(layout).setCancelable(false).create();
            stepNameView = (TextView) layout.findViewById(R.id.stepName);//步骤名
            titleTipsView = (TextView) layout.findViewById(R.id.titleTips);//步骤说明提示
            stepTitleEdit = (EditText) layout.findViewById(R.id.setTitle);//步骤说明编辑框

            urlLayout = (LinearLayout) layout.findViewById(R.id.stepUrl);//步骤网址布局
            urlTipsView = (TextView) layout.findViewById(R.id.urlTips);//步骤网址提示
            stepDataEdit = (EditText) layout.findViewById(R.id.setUrl);//步骤网址编辑框

            picLayout = (LinearLayout) layout.findViewById(R.id.stepPic);//步骤图片布局
            picTipsView = (TextView) layout.findViewById(R.id.picTips);//步骤图片提示
            takePhotoView = (TextView) layout.findViewById(R.id.takePhoto);//拍照
            selectImageView = (TextView) layout.findViewById(R.id.selectImage);//选择图片
            showPicView = (ImageView) layout.findViewById(R.id.showPic);//显示选择的图片

            positiveButton = (Button) layout.findViewById(R.id.positiveButton);//添加按钮
            Button negativeButton = (Button) layout.findViewById(R.id.negativeButton);//取消按钮
            negativeButton.setOnClickListener(new TaskPostStepDismissListener(this));
        }
        takePhotoView.setOnClickListener(new PhotoPickClickListener(this));
        selectImageView.setOnClickListener(new PostStepPickPictureListener(this));

        positiveButton.setOnClickListener(new TaskPostStepToggleListener(this, isEdit, position));

        // In edit mode, the type comes from the stored step rather than the popup. Clearing both
        // image fields lets saveStep tell whether a new image was uploaded during this edit.
        if (isEdit){//如果是编辑
            if (steps != null && steps.size() > 0) {
                stepType = steps.get(position).getSType();
            }
            positiveButton.setText("修 改");
            imageUrl = "";
            imagePath = "";
            showPicView.setVisibility(View.VISIBLE);
        } else {
            positiveButton.setText("添 加");
            stepTitleEdit.setText("");
            stepDataEdit.setText("");
            imageUrl = "";
            imagePath = "";
            showPicView.setVisibility(View.GONE);
        }

        // setUrl and copyData show the data row; setPic, setCode and collectPic show the picture
        // row; collectInfo shows neither. In edit mode, image types load the remote URL with
        // GlideImageLoader2 and fall back to decoding the local imgPath when no URL is stored.
        switch (stepType) {
            case "setUrl":
                stepNameView.setText("输入网址");
                titleTipsView.setText("步骤说明：");
                stepTitleEdit.setHint("适用于需要点击链接，访问网页的操作。输入内容，提示打开网址相关操作注意事项！");
                urlTipsView.setText("填写网址：");
                stepDataEdit.setHint("网址以  http://开头");
                urlLayout.setVisibility(View.VISIBLE);
                picLayout.setVisibility(View.GONE);
                if (isEdit && steps != null && steps.size() > 0) {//如果是编辑
                    stepTitleEdit.setText(steps.get(position).getTitle());
                    stepDataEdit.setText(steps.get(position).getSData());
                }
                break;
            case "setPic":
                stepNameView.setText("图文说明");
                titleTipsView.setText("步骤说明：");
                stepTitleEdit.setHint("适用于需要图片说明，引导悬赏人的操作。输入内容,详细说明需要注意哪些事项等!");
                picTipsView.setText("图片说明：");
                picLayout.setVisibility(View.VISIBLE);
                urlLayout.setVisibility(View.GONE);
                if (isEdit && steps != null && steps.size() > 0) {//如果是编辑
                    stepTitleEdit.setText(steps.get(position).getTitle());
                    if (!TextUtils.isEmpty(steps.get(position).getImgUrl())) {
                        showPicView.setVisibility(View.VISIBLE);
                        GlideImageLoader2.glide(activity, steps.get(position).getImgUrl(), showPicView);
                    }else {
                        showImageFromUri(Uri.parse(steps.get(position).getImgPath()));
                    }
                }
                break;
            case "setCode":
                stepNameView.setText("传二维码");
                titleTipsView.setText("步骤说明：");
                stepTitleEdit.setHint("适用于需要扫描二维码的操作。输入内容,详细说明需要用什么设备,如问扫描等。并且上传二维码!");
                picTipsView.setText("二维码图：");
                picLayout.setVisibility(View.VISIBLE);
                urlLayout.setVisibility(View.GONE);
                if (isEdit && steps != null && steps.size() > 0) {//如果是编辑
                    stepTitleEdit.setText(steps.get(position).getTitle());
                    if (!TextUtils.isEmpty(steps.get(position).getImgUrl())) {
                        showPicView.setVisibility(View.VISIBLE);
                        GlideImageLoader2.glide(activity, steps.get(position).getImgUrl(), showPicView);
                    }else {
                        showImageFromUri(Uri.parse(steps.get(position).getImgPath()));
                    }
                }
                break;
            case "copyData":
                stepNameView.setText("复制数据");
                titleTipsView.setText("步骤说明：");
                stepTitleEdit.setHint("需要复制数据，如填写邀请码。输入内容,提示会员复制数据,方便填写!");
                urlTipsView.setText("填写数据：");
                stepDataEdit.setHint("如邀请码，钱包地址之类");
                urlLayout.setVisibility(View.VISIBLE);
                picLayout.setVisibility(View.GONE);
                if (isEdit && steps != null && steps.size() > 0) {//如果是编辑
                    stepTitleEdit.setText(steps.get(position).getTitle());
                    stepDataEdit.setText(steps.get(position).getSData());
                }
                break;
            case "collectPic":
                stepNameView.setText("收集截图");
                titleTipsView.setText("步骤说明：");
                stepTitleEdit.setHint("适用于收集截图结果。输入内容,详细说明需要截取哪个\u7540面,符合什么要求等。并且上传图片演示!");
                picTipsView.setText("图片实例：");
                picLayout.setVisibility(View.VISIBLE);
                urlLayout.setVisibility(View.GONE);
                if (isEdit && steps != null && steps.size() > 0) {//如果是编辑
                    stepTitleEdit.setText(steps.get(position).getTitle());
                    if (!TextUtils.isEmpty(steps.get(position).getImgUrl())) {
                        showPicView.setVisibility(View.VISIBLE);
                        GlideImageLoader2.glide(activity, steps.get(position).getImgUrl(), showPicView);
                    }else {
                        showImageFromUri(Uri.parse(steps.get(position).getImgPath()));
                    }
                }
                break;
            case "collectInfo":
                stepNameView.setText("收集信息");
                stepTitleEdit.setHint("适用于收集手机号、用户名、姓名、ID等。输入内容，详细说明你需要收集什么！");
                titleTipsView.setText("收集信息:");
                picLayout.setVisibility(View.GONE);
                urlLayout.setVisibility(View.GONE);
                if (isEdit && steps != null && steps.size() > 0) {//如果是编辑
                    stepTitleEdit.setText(steps.get(position).getTitle());
                }
                break;
        }
        stepDialog.show();
    }

    //上传图片的方法
    private void uploadStepImage(String newImagePath) {
        if (!TextUtils.isEmpty(newImagePath)) {
            imagePath = newImagePath;
            File compressImageFile = CacheFileUtils.compressBitmap(newImagePath, AppConstants.IMAGE_DIR);
            showPicView.setVisibility(View.VISIBLE);
            showPicView.setImageBitmap(CacheFileUtils.getFileToBitmap(activity, compressImageFile));
            OssUploader ossUploader = new OssUploader();
            ossUploader.setOnUploadListener(new TaskPostStepUploadCallback(this));
            ossUploader.uploadTaskImage(activity, compressImageFile.getPath());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_post_step;
    }

    /**
     * Set by applyInitialSteps; it chooses the submit endpoint and whether TaskID is sent.
     */
    boolean isEditing = false;
}
