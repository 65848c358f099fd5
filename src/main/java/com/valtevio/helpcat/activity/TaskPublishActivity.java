/*
 * Builds and submits a task listing from a form with these parts: project name, title,
 * description, submit and audit time limits, per-person reward, head count, optional deposit,
 * platform and repeat choice, plus an ordered list of steps edited in one reusable dialog. Edits
 * to reward, count and deposit feed updatePriceDisplay, which keeps totalCost and the fee labels
 * current. validate checks the form, stores the whole draft as JSON under the shared-preference
 * key "bean", and on request hands off to submitTask for the HTTP post. Step pictures arrive
 * through onActivityResult and are compressed and uploaded; the returned address in temp_url is
 * what saveStep stores. An "id" extra loads an existing task from the server in edit mode; without
 * one, a cached draft is restored.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.utils.DisplayUtil;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;
import cn.droidlover.xdroidmvp.view.recyclerview.ThinDividerDecoration;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskStepAdapter;
import com.valtevio.helpcat.adapter.TaskTypeAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.bean.TaskPostBean;
import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.bean.TaskViewBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.MaxLengthTextWatcher;
import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.MoneyInputFilter;
import com.valtevio.helpcat.utils.OssUploader;
import com.valtevio.helpcat.view.ConfirmDialog;
import com.valtevio.helpcat.view.DialogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TaskPublishActivity extends BaseActivity {

    @BindView(R.id.selectAuditLimit)
    LinearLayout selectAuditLimit;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.taskClass)
    EditText taskClass;
    @BindView(R.id.taskTitle)
    EditText taskTitle;
    @BindView(R.id.taskText)
    EditText taskText;
    /**
     * rb_one is bound as repeatNo and rb_more as repeatYes; fillForm checks one of these two from
     * the isRepeat value it is given.
     */
    @BindView(R.id.rb_one)
    RadioButton repeatNo;
    @BindView(R.id.rb_more)
    RadioButton repeatYes;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.radio_group_device)
    RadioGroup radioGroupDevice;
    @BindView(R.id.taskSubmitLimit)
    TextView taskSubmitLimit;
    @BindView(R.id.taskAuditLimit)
    TextView taskAuditLimit;
    @BindView(R.id.taskReward)
    EditText taskReward;
    @BindView(R.id.taskNum)
    EditText taskNum;
    @BindView(R.id.taskDeposit)
    EditText taskDeposit;
    /**
     * validate returns false with a toast while this box is unticked, before any focus handling.
     */
    @BindView(R.id.tv_rule)
    CheckBox tvRule;
    @BindView(R.id.addStep)
    SuperTextView addStep;
    @BindView(R.id.stepList)
    PRecyclerView rvStepList;
    @BindView(R.id.moneyTotal)
    EditText moneyTotal;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.showPrice)
    TextView showPrice;
    @BindView(R.id.postBtn)
    TextView postBtn;
    @BindView(R.id.demoBtn)
    LinearLayout demoBtn;
    @BindView(R.id.openVip)
    TextView openVip;
    /**
     * While this layout is visible, validate treats an empty deposit field as an error.
     */
    @BindView(R.id.depositLayout)
    LinearLayout depositLayout;
    @BindView(R.id.deposit_hint)
    TextView depositHint;
    @BindView(R.id.tv_explain)
    TextView tvExplain;

    int status;
    /**
     * Index of the checked child in radioGroup, written by its listener; fillForm treats 1 as the
     * repeat button and any other value as the single one.
     */
    int isRepeat=0;
    /**
     * Index of the checked child in radioGroupDevice, so the layout order of the buttons defines
     * the value sent as TPlatform. Restored from a draft or the server by checking the child at
     * this index.
     */
    int platform=0;
    /**
     * True only when the int extra isAgain equals 1; initData then turns isEdit off, and validate
     * takes the type id from postBean instead of selectType.
     */
    boolean isAgain;
    int maxSteps=10;
    /**
     * reward × count + deposit × count from the last updatePriceDisplay call. In add mode validate
     * compares it with the cached balance.
     */
    private double totalCost;
    TaskTypeAdapter taskTypeAdapter;
    /**
     * Last type tapped in the grid, null until then. Unless isAgain is set, validate copies its id
     * and name into bean.
     */
    TaskTypeBean.TaskTypesBean selectType;
    /**
     * Backs taskTypeAdapter; created empty in setupRecyclerViews.
     */
    List<TaskTypeBean.TaskTypesBean> taskTypes;

    TaskStepAdapter adapter;
    /**
     * Current steps in display order. The step adapter is given this list, validate serialises it
     * into the draft and submitTask sends it. Loading a draft or a server task replaces the list,
     * and the adapter is given the new one each time.
     */
    List<TaskPostBean.StepsBean> list2;
    /**
     * Task info filled by validate and read by submitTask; it may first come from a restored
     * draft, in which case its fields carry over into the next save.
     */
    TaskViewBean.InfoBean bean;
    /**
     * Task id from the launch extra, -1 when absent; any value above 0 puts the screen in edit
     * mode and is sent as TaskID on submit.
     */
    int id;

    /**
     * One of the six step keys listed in Runnable3. showStepDialog switches on it and saveStep
     * validates by it. The popup sets it when adding; the edited row sets it when editing.
     */
    String stepType;
    /**
     * Edit mode skips the minimum reward and head count checks and the balance check, forbids
     * lowering the reward, and posts to the edit endpoint.
     */
    boolean isEdit;
    /**
     * Step dialog, built on the first showStepDialog call and reused afterwards together with the
     * view fields below.
     */
    AlertDialog dialog;
    private TextView stepName;
    private TextView positiveButton;
    private TextView picTips;
    private TextView takePhoto;
    private TextView selectImage;
    private ImageView showPic;
    private EditText setTitle;
    private EditText setUrl;
    private LinearLayout stepUrl;
    private LinearLayout stepPic;
    private TextView titleTips;
    private TextView urlTips;
    /**
     * Filled only by the upload success callback; the value stays empty while an upload is running
     * or after it fails.
     */
    String temp_url; // 上传后的图片地址
    /**
     * Set when the camera is launched; gallery picks do not change it.
     */
    String temp_img; // 本地图片路径

    String temp_title;
    /**
     * True once a draft was read in initData. fillForm then leaves reward, count and deposit
     * editable and does not touch postBean.
     */
    boolean hasCache=false;
    /**
     * Server copy of the task being edited or re-published. fillForm reads its status, validate
     * its reward and type id.
     */
    TaskPostBean postBean;

    /**
     * minReward, minNums and serviceFeeRate come from the chosen type through applyTaskType. They
     * stay 0 until a type is chosen, so the fee lines show 0 until then.
     */
    double minReward;
    int minNums;
    double serviceFeeRate;
    AlertDialog selectSubmitDialog;
    AlertDialog selectAuditDialog;
    /**
     * Hours picked in the two limit dialogs or loaded by fillForm. Both start at 0, and validate
     * copies them into bean.
     */
    int submitHour;
    int checkHour;

    @Override
    protected void onPostInit() {
        // Wires listeners after the views are bound: the two radio groups, the step row buttons,
        // taps on the type grid, and price recalculation on reward, count and deposit edits. It
        // calls into adapter and taskTypeAdapter, so setupRecyclerViews must already have created
        // them.
        super.onPostInit();

        ClickUtils.setEditTextInhibitInputSpeChat(taskClass);
        ClickUtils.setEditTextInhibitInputSpeChat(taskTitle);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Walks every child so that only the button whose id equals checkedId stays
                // checked, and isRepeat takes that child's index. The cast requires every child to
                // be a RadioButton.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton rb = (RadioButton)group.getChildAt(i);
                    rb.setChecked(rb.getId()==checkedId);
                    if(rb.isChecked()){
                        isRepeat=i;
                    }
                }
            }
        });

        radioGroupDevice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same scheme as radioGroup: the first child gives platform 0, the second 1, and
                // so on.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton rb = (RadioButton)group.getChildAt(i);
                    rb.setChecked(rb.getId()==checkedId);
                    if(rb.isChecked()){
                        platform=i;
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // tv_edit reopens the step dialog on this row in edit mode; delete asks for
                // confirmation and removes the row only if the user confirms.
                switch (view.getId()) {
                    case R.id.tv_edit:
                        showStepDialog(true,position);
                        break;
                    case R.id.delete:
                        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                        confirmDialog.show("提示", "是否要删除此项？");
                        confirmDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // position is the one captured when the row was tapped; the
                                // removal goes through the adapter that was handed list2.
                                adapter.remove(position);
                            }
                        });
                        break;
                }
            }
        });
        taskTypeAdapter.setOnItemClickListener(new TaskTypeItemClickListener(this));

        // MoneyInputFilter restricts what can be typed into the reward field; the watchers below
        // still guard against partial values.
        taskReward.setFilters(new InputFilter[]{new MoneyInputFilter()});

        taskReward.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads both fields instead of s, so the same recalculation runs whichever field
                // changed. The deposit is passed as raw text, and updatePriceDisplay counts empty
                // text as 0; for example reward 2, count 5 and an empty deposit give totalCost
                // 10.0.
                String s1 = taskReward.getText().toString();
                String s2 = taskNum.getText().toString();
                // Both reward and count must be non-empty before parsing. A lone "." or other
                // partial input that the filter lets through is not a number yet and is skipped.
                if(!TextUtils.isEmpty(s1)&&!TextUtils.isEmpty(s2)){
                    try {
                        updatePriceDisplay(Double.parseDouble(s1),Integer.parseInt(s2),taskDeposit.getText().toString());
                    } catch (NumberFormatException e) {
                        // 输入尚未完整
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        taskNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = taskReward.getText().toString();
                String s2 = taskNum.getText().toString();
                // Same guard as the reward watcher: nothing is recalculated until both reward and
                // count hold text.
                if(!TextUtils.isEmpty(s1)&&!TextUtils.isEmpty(s2)){
                    try {
                        updatePriceDisplay(Double.parseDouble(s1),Integer.parseInt(s2),taskDeposit.getText().toString());
                    } catch (NumberFormatException e) {
                        // 输入尚未完整
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        taskDeposit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the other two watchers, this one also needs a non-empty deposit. Clearing
                // the deposit therefore leaves the last totals on screen until reward or count
                // changes.
                String s1 = taskReward.getText().toString();
                String s2 = taskNum.getText().toString();
                String s3 = taskDeposit.getText().toString();
                if(!TextUtils.isEmpty(s1)&&!TextUtils.isEmpty(s2)&&!TextUtils.isEmpty(s3)){
                    try {
                        // A deposit such as "." makes new BigDecimal throw NumberFormatException
                        // inside updatePriceDisplay; the exception is swallowed here.
                        updatePriceDisplay(Double.parseDouble(s1),Integer.parseInt(s2),taskDeposit.getText().toString());
                    } catch (NumberFormatException e) {
                        // 输入尚未完整
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 点选任务类型
     */
    void applyTaskType(TaskTypeBean.TaskTypesBean o) {
        // Stores the type's limits for the add-mode checks in validate and the fee lines in
        // updatePriceDisplay. Totals already on screen are not recomputed by this call.
        selectType=o;
        minReward=o.getMinMoney();
        minNums=o.getMinNums();
        serviceFeeRate=o.getVipService();
        // The rate is shown as a whole percent by truncating to int; for example 0.5 × 100 gives
        // "50%".
        String tips=(int)(serviceFeeRate*100)+"%";

        moneyTotal.setHint("服务费"+tips);
        taskReward.setHint("最低"+minReward+"元/人");
        taskNum.setHint("最少"+minNums+"人");
    }

    /**
     * 选择提交限时
     */
    private void showSubmitLimitDialog() {
        // The dialog and its listener are built once and reused, so the radio group keeps its last
        // checked button between openings.
        if (selectSubmitDialog == null) {
            View layout = View.inflate(this, R.layout.dialog_select_number, null);
            // Built non-cancelable, but the setCancelable(true) and
            // setCanceledOnTouchOutside(true) calls below come later and are the settings in
            // effect.
            selectSubmitDialog = new AlertDialog.Builder(this).setView(layout).setCancelable(false).create();
            View view = layout.findViewById(R.id.numberGroup);
            final TextView cancel = (TextView) layout.findViewById(R.id.btnCancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSubmitDialog.dismiss();
                }
            });
            selectSubmitDialog.setCancelable(true);        //设置是否可以通过点击Back键取消
            selectSubmitDialog.setCanceledOnTouchOutside(true);//设置在点击Dialog外是否取消Dialog
            ((RadioGroup) view).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each option stores hours in submitHour and writes its label; 24 and 48 hours
                    // are labelled in days. Tapping the option that is already checked does not
                    // change the group, so this listener is not called.
                    switch (checkedId) {
                        case R.id.rb1:
                            submitHour = 2;
                            selectSubmitDialog.dismiss();
                            taskSubmitLimit.setText("2小时");
                            break;
                        case R.id.rb2:
                            submitHour = 4;
                            selectSubmitDialog.dismiss();
                            taskSubmitLimit.setText("4小时");
                            break;
                        case R.id.rb3:
                            submitHour = 6;
                            selectSubmitDialog.dismiss();
                            taskSubmitLimit.setText("6小时");
                            break;
                        case R.id.rb4:
                            submitHour = 12;
                            selectSubmitDialog.dismiss();
                            taskSubmitLimit.setText("12小时");
                            break;
                        case R.id.rb5:
                            submitHour = 24;
                            selectSubmitDialog.dismiss();
                            taskSubmitLimit.setText("1天");
                            break;
                        case R.id.rb6:
                            submitHour = 48;
                            selectSubmitDialog.dismiss();
                            taskSubmitLimit.setText("2天");
                            break;
                    }
                }
            });
        }
        selectSubmitDialog.show();
        DialogUtils.dialogFullWidth(this,selectSubmitDialog);
    }

    /**
     * 选择审核限时
     */
    private void showAuditLimitDialog() {
        // Same build-once pattern as showSubmitLimitDialog, with its own layout and checkHour
        // values from 0 to 24 hours.
        if (selectAuditDialog == null) {
            View layout = View.inflate(this, R.layout.dialog_select_number2, null);
            selectAuditDialog = new AlertDialog.Builder(this).setView(layout).setCancelable(false).create();
            View view = layout.findViewById(R.id.numberGroup);
            final TextView cancel = (TextView) layout.findViewById(R.id.btnCancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAuditDialog.dismiss();
                }
            });
            selectAuditDialog.setCancelable(true);        //设置是否可以通过点击Back键取消
            selectAuditDialog.setCanceledOnTouchOutside(true);//设置在点击Dialog外是否取消Dialog
            ((RadioGroup) view).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb1:
                            // 0 hours is a valid choice: validate checks only that the label is
                            // non-empty, and "0小时" is non-empty.
                            checkHour = 0;
                            selectAuditDialog.dismiss();
                            taskAuditLimit.setText("0小时");
                            break;
                        case R.id.rb2:
                            checkHour = 2;
                            selectAuditDialog.dismiss();
                            taskAuditLimit.setText("2小时");
                            break;
                        case R.id.rb3:
                            checkHour = 4;
                            selectAuditDialog.dismiss();
                            taskAuditLimit.setText("4小时");
                            break;
                        case R.id.rb4:
                            checkHour = 6;
                            selectAuditDialog.dismiss();
                            taskAuditLimit.setText("6小时");
                            break;
                        case R.id.rb5:
                            checkHour = 12;
                            selectAuditDialog.dismiss();
                            taskAuditLimit.setText("12小时");
                            break;
                        case R.id.rb6:
                            checkHour = 24;
                            selectAuditDialog.dismiss();
                            taskAuditLimit.setText("1天");
                            break;
                    }
                }
            });
        }
        selectAuditDialog.show();
        DialogUtils.dialogFullWidth(this,selectAuditDialog);
    }

    /**
     * 选择步骤类型后弹出步骤对话框
     */
    public class Runnable3 implements Runnable {
        /**
         * View the popup is anchored to, which is the tapped addStep button.
         */
        private View v;

        public Runnable3(View v) {
            this.v = v;
        }

        @Override
        public void run() {
            // types and names are parallel arrays. Each menu item gets its array index as both id
            // and order, and the click handler uses that id to pick the type key.
            final String[] types = {"collectInfo", "collectPic", "setCode", "setPic", "copyData", "setUrl"};
            final String[] names = {"收集信息", "收集截图", "传二维码", "图文说明", "复制数据", "输入网址"};
            PopupMenu menu = new PopupMenu(TaskPublishActivity.this, v);
            for (int i = 0; i < types.length; i++) {
                menu.getMenu().add(0, i, i, names[i]);
            }
            menu.setOnMenuItemClickListener(item -> {
                // showStepDialog(false, 0) reads stepType, so it has to be set here before the
                // dialog opens.
                stepType = types[item.getItemId()];
                showStepDialog(false, 0);
                return true;
            });
            menu.show();
        }
    }

    /**
     * 校验表单并缓存，submit为true时发布任务
     */
    private boolean validate(boolean submit) {

        // Reset errors.
        taskClass.setError(null);
        // Errors from the previous attempt are cleared so that only failures found in this run
        // stay marked.
        taskTitle.setError(null);
        taskText.setError(null);
        taskDeposit.setError(null);
        taskReward.setError(null);
        taskNum.setError(null);

        try {
            // The checks below accumulate. Each failure marks its field and overwrites focusView,
            // so afterwards the last failing field in this order receives focus.
            String valueInfoClass = taskClass.getText().toString();
            String valueInfoTitle = taskTitle.getText().toString();
            String valueInfoText = taskText.getText().toString();
            String valueSubmit = taskSubmitLimit.getText().toString();
            String valueAudit = taskAuditLimit.getText().toString();
            String valueReward = taskReward.getText().toString();
            boolean cancel = false;
            View focusView = null;

            if (TextUtils.isEmpty(valueInfoClass)) {
                taskClass.setError("项目名称不能为空");
                focusView = taskClass;
                cancel = true;
            }
            if (TextUtils.isEmpty(valueInfoTitle)) {
                taskTitle.setError("悬赏标题不能为空");
                focusView = taskTitle;
                cancel = true;
            }
            if (TextUtils.isEmpty(valueInfoText)) {
                taskText.setError("任务描述不能为空");
                focusView = taskText;
                cancel = true;
            }
            // Both limit fields are TextViews filled by the limit dialogs or by fillForm, so an
            // empty label means no limit has been chosen yet.
            if (TextUtils.isEmpty(valueSubmit)) {
                taskSubmitLimit.setError("接单限时不能为空");
                focusView = taskSubmitLimit;
                cancel = true;
            }
            if (TextUtils.isEmpty(valueAudit)) {
                taskAuditLimit.setError("审核时间不能为空");
                focusView = taskAuditLimit;
                cancel = true;
            }
            if (TextUtils.isEmpty(valueReward)) {
                taskReward.setError("悬赏单价不能为空");
                focusView = taskReward;
                cancel = true;
            } else {
                String price = taskReward.getText().toString();
                // Add mode enforces the type's minimum reward. For example, with minReward 0.5 an
                // entry of 0.3 fails and the error text is built from minReward.
                if(!isEdit){
                    // 编辑的时候不控制
                    if (Double.parseDouble(price)<minReward){
                        taskReward.setError("悬赏单价最少"+minReward+"元");
                        focusView = taskReward;
                        cancel = true;
                    }
                }
            }

            String valueDepositHint = taskDeposit.getText().toString();
            // The deposit is required only while depositLayout is visible; a hidden layout skips
            // this check.
            if (depositLayout.getVisibility()==View.VISIBLE&&TextUtils.isEmpty(valueDepositHint)){
                taskDeposit.setError("担保任务保证金不能为空");
                focusView = taskDeposit;
                cancel = true;
            }

            // An empty head count returns at once, before focus handling. Errors already set on
            // earlier fields stay visible, but focus does not move.
            if (TextUtils.isEmpty(taskNum.getText().toString())) {
                taskNum.setError("悬赏名额不能为空");
                return false;
            }
            if (!isEdit){
                // Add mode enforces the type's minNums; for example, with minNums 10 a count of 8
                // fails.
                if (Integer.parseInt(taskNum.getText().toString())<minNums){
                    taskNum.setError("悬赏名额最少"+minNums+"人");
                    focusView = taskNum;
                    cancel = true;
                }
            }
            if (!tvRule.isChecked()) {
                showToast("请勾选阅读发布规则");
                return false;
            }

            // 编辑任务时单价不能低于原单价
            if (isEdit){
                // In edit mode the reward may go up but not below the server value; with postBean
                // reward 1.0, an entry of 0.8 is rejected and 1.0 is accepted.
                double price = Double.parseDouble(taskReward.getText().toString());
                if(price<postBean.getReward()){
                    showToast("悬赏单价不能低于"+postBean.getReward()+"元");
                    return false;
                }
            }

            // 编辑任务时不验证余额
            if (!isEdit){
                // The balance is read from the cached "money" string, and the check is skipped
                // when that string is empty. A balance below totalCost, such as 30 against 35.0,
                // offers a recharge screen and stops here.
                String userValue = SharedPref.getInstance(activity).getString("money", "");

                if(!TextUtils.isEmpty(userValue)){
                    double money = Double.parseDouble(userValue);
                    if (money<totalCost){
                        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                        confirmDialog.show("温馨提醒","余额不足，请及时充值！");
                        confirmDialog.positiveButton.setText("充值");
                        confirmDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent mainIntent =new Intent(TaskPublishActivity.this, MyAssetsActivity.class);
                                TaskPublishActivity.this.startActivity(mainIntent);
                            }
                        });
                        return false;
                    }
                }
            }

            if (cancel) {
                // There was an error; focus the last form field with an error.
                focusView.requestFocus();
                return false;
            } else {
                // A bean restored from a draft is reused, so fields not set below, such as the
                // type name in edit mode, keep their loaded values.
                TaskViewBean bean1 = new TaskViewBean();

                if (bean==null){
                    bean = new TaskViewBean.InfoBean();
                }
                // A re-publish keeps the original task's type from postBean. Otherwise the grid
                // choice is used; with no choice the type stays as loaded, or unset.
                if (!isAgain){
                    //选择的任务渠道
                    if (selectType !=null){
                        bean.setTypeID(selectType.getTTypeID());
                        bean.setTypeName(selectType.getTypeName());
                    }
                }else{
                    bean.setTypeID(postBean.getTypeID());
                }

                bean.setStatus(1);
                bean.setUID(getUID());
                bean.setPName(taskClass.getText().toString());
                bean.setTitle(taskTitle.getText().toString());
                bean.setDesc(taskText.getText().toString());
                bean.setSubmitHour(submitHour);
                bean.setCheckHour(checkHour);
                bean.setIsRepeat(isRepeat);
                bean.setServiceFee(serviceFeeRate);
                // Credit is overwritten only when a deposit was entered; an empty field leaves the
                // loaded credit in place.
                if(!TextUtils.isEmpty(taskDeposit.getText().toString())){
                    double v = Double.parseDouble(taskDeposit.getText().toString());
                    bean.setCredit(v);
                }

                bean.setReward(Double.parseDouble(taskReward.getText().toString()));
                bean.setNums(Integer.parseInt(taskNum.getText().toString()));
                bean.setTPlatform(platform);

                bean1.setInfo(bean);
                // Steps move between the two bean types through a JSON round trip, so only
                // properties with matching names carry over.
                List<TaskViewBean.StepsBean> list1 = JSON.parseArray(JSON.toJSONString(list2),
                        TaskViewBean.StepsBean.class);

                bean1.setSteps(list1);

                // The draft is stored on every pass that reaches this point, including the preview
                // path. initData reads it back when no id is given.
                SharedPref.getInstance(activity).putString("bean",JSON.toJSONString(bean1));
                if (submit) {
                    submitTask();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 填充顶部的任务信息
     */
    final void fillForm(String pName, String title, String desc,
                                       int submitHour, int checkHour,
                                       double reward, int num, double credit, int isRepeat) {
        // Fills the form from a draft or a server task and recalculates the totals. Setting the
        // reward and count texts also fires their watchers.
        this.submitHour = submitHour;
        this.checkHour = checkHour;
        taskClass.setText(pName);
        taskTitle.setText(title);

        // A server task, with no draft loaded, locks reward, count and deposit. It also locks name
        // and title unless postBean's status is 1. This reads postBean, so callers without a draft
        // must set postBean first.
        if(!hasCache){
            if(postBean.getStatus()!=1){
                taskClass.setEnabled(false);
                taskTitle.setEnabled(false);
            }
            taskDeposit.setEnabled(false);
            taskReward.setEnabled(false);
            taskNum.setEnabled(false);
        }
        taskText.setText(desc);
        if(submitHour<24){
            taskSubmitLimit.setText(submitHour+"小时");
        }else{
            // Integer division happens before the float conversion, so 48 hours shows "2.0天" and
            // 36 hours shows "1.0天".
            float v =submitHour/24;
            taskSubmitLimit.setText(v+"天");
        }
        if(checkHour<24){
            taskAuditLimit.setText(checkHour+"小时");
        }else{
            // Here the day count stays an int, so 24 hours shows "1天".
            int i =checkHour/24;
            taskAuditLimit.setText(i+"天");
        }
        taskReward.setText(""+reward);
        taskNum.setText(""+num);
        // 更新显示费用
        updatePriceDisplay(reward,num,""+credit);

        // Checking a button below also runs radioGroup's listener, which sets isRepeat again from
        // the checked child's index.
        this.isRepeat=isRepeat;
        if(isRepeat==1){
            repeatYes.setChecked(true);
        }else{
            repeatNo.setChecked(true);
        }
    }

    /**
     * 更新底部的显示信息
     * @param reward
     * @param num
     * @param deposit
     */
    void updatePriceDisplay(double reward,int num,String deposit) {
        // Computes with BigDecimal from decimal strings: the total, the per-person fee and the
        // per-person payout. For example, reward 1.5, count 10, deposit "2" and rate 0.1 give
        // total 15 + 20 = 35.0, fee 0.15 and payout 1.35. Empty deposit text counts as "0"; text
        // that is not a number throws NumberFormatException to the caller.
        BigDecimal b1 = new BigDecimal(TextUtils.isEmpty(deposit) ? "0" : deposit);
        BigDecimal b2 = BigDecimal.valueOf(num); // 担保总费用=单个押金*数量
        BigDecimal multiply = b1.multiply(b2);

        // The reward enters through its decimal string, so 1.5 stays exactly 1.5. The total
        // includes the deposits but not the service fee.
        BigDecimal d1 = new BigDecimal(""+reward);
        BigDecimal d2 = BigDecimal.valueOf(num);
        BigDecimal reward2 = d1.multiply(d2).add(multiply);
        totalCost=reward2.doubleValue();
        moneyTotal.setText("共计"+totalCost+"元");

        // The fee is per person (reward × rate) and is not multiplied by the count.
        BigDecimal c1 = new BigDecimal(""+reward);
        BigDecimal c2 = BigDecimal.valueOf(serviceFeeRate);
        BigDecimal serviceFee = c1.multiply(c2);
        service.setText(serviceFee.doubleValue()+"元");

        // Payout per person = reward − reward × rate; for example, 2 at rate 0.25 gives 1.5.
        BigDecimal m1 = new BigDecimal(""+reward);
        BigDecimal m2 = new BigDecimal(""+reward);
        BigDecimal m3 = BigDecimal.valueOf(serviceFeeRate);
        BigDecimal multiply1 = m2.multiply(m3);
        BigDecimal subtract = m1.subtract(multiply1);

        showPrice.setText(subtract.doubleValue()+"元");
    }

    /**
     * 重置表单
     */
    final void resetForm() {
        // Restores the type hints and empties the text fields, totals and step list. submitHour,
        // checkHour, isRepeat, platform, bean and selectType keep their values. Each cleared
        // reward or count fires its watcher, which skips the recalculation because the field is
        // empty.
        String tips=(int)(serviceFeeRate*100)+"%";

        moneyTotal.setHint("服务费"+tips);
        taskReward.setHint("最低"+minReward+"元/人");
        taskNum.setHint("最少"+minNums+"人");
        service.setText(0+"元");
        taskTitle.setText("");
        taskClass.setText("");
        taskText.setText("");
        taskSubmitLimit.setText("");
        taskAuditLimit.setText("");
        taskReward.setText("");
        taskNum.setText("");
        taskDeposit.setText("");
        moneyTotal.setText("");
        showPrice.setText(0+"元");

        // list2 is emptied in place, and the adapter that was handed it is asked to redraw.
        list2.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 发布任务
     */
    private void submitTask() {

        // Publishing needs at least one collectPic step. The loop keeps scanning after a match,
        // which does not change the result.
        boolean verifyJiebao =false;

        for (TaskPostBean.StepsBean bean : list2) {
            if("collectPic".equals(bean.getSType())){
                verifyJiebao =true;
            }
        }

        if(!verifyJiebao){
            showToast("必须要收集一张验证图!");
            return;
        }

        final Gson gson = new Gson();

        // The request is built from bean, which validate filled just before this call, plus list2
        // and the platform field.
        TaskPostBean info = new TaskPostBean();
        info.setTypeID(bean.getTypeID());
        if (isEdit){  // 编辑的时候要带上修改任务id
            info.setTaskID(id);
        }
        info.setTitle(bean.getTitle());
        info.setPName(bean.getPName());
        info.setDesc(bean.getDesc());

        info.setIsRepeat(bean.getIsRepeat());
        info.setSubLimit(bean.getSubmitHour());
        info.setAuditLimit(bean.getCheckHour());

        info.setCredit(bean.getCredit());
        info.setReward(bean.getReward());
        info.setNums(bean.getNums());
        info.setTPlatform(platform);

        info.setSteps(list2);

        String param1 = gson.toJson(info);

        // New tasks and re-publishes post to Task/Subscribe; edits post to Task/SubscribeAgain.
        // TaskPublishSubscriber receives the response.
        HttpManager.post(!isEdit ? "Task/Subscribe" : "Task/SubscribeAgain")
                .upJson(param1)
                .execute(String.class)
                .subscribe(new TaskPublishSubscriber(this, activity, gson));
    }

    /**
     * 显示添加或修改步骤的弹窗
     */
    void showStepDialog(final boolean isEdit, final int position) {
        // The dialog and its views are created once. The listeners below are re-attached on every
        // call, so the confirm button saves with this call's isEdit and position.
        if (dialog == null) {
            View layout = View.inflate(this, R.layout.dialog_task_step_add, null);
            dialog = new AlertDialog.Builder(this).setView(layout).setCancelable(false).create();
            stepName = layout.findViewById(R.id.stepName);
            titleTips = layout.findViewById(R.id.titleTips);
            setTitle = layout.findViewById(R.id.setTitle);
            stepUrl = layout.findViewById(R.id.stepUrl);
            urlTips = layout.findViewById(R.id.urlTips);
            setUrl = layout.findViewById(R.id.setUrl);
            stepPic = layout.findViewById(R.id.stepPic);
            picTips = layout.findViewById(R.id.picTips);
            takePhoto = layout.findViewById(R.id.takePhoto);
            selectImage = layout.findViewById(R.id.selectImage);
            showPic = layout.findViewById(R.id.showPic);
            positiveButton = layout.findViewById(R.id.positiveButton);
            Button negativeButton = layout.findViewById(R.id.negativeButton);

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String externalStorageState = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {//手机已经安装SD卡
                    // The camera writes to a FileProvider URI of a new temp file. temp_img keeps
                    // the file's path so onActivityResult can compress and upload it under request
                    // code 1352.
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    File file = CacheFileUtils.createTempFile(TaskPublishActivity.this);
                    temp_img = file.getPath();
                    Uri uri = FileProvider.getUriForFile(TaskPublishActivity.this, AppConstants.AUTHORITY, file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                    startActivityForResult(intent, 1352);
                } else {
                    showToast("缺少有SD卡，请先准备SD卡");
                }
            }
        });
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery results come back under request code 4660, and onActivityResult resolves
                // the file path from the returned intent.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("image/*");
                startActivityForResult(pickIntent, 4660);
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveStep(stepType, isEdit, position);
            }
        });

        // 修改的时候初始化对话框
        if (isEdit) {
            // In edit mode the row's type overrides whatever the popup last set, and the text
            // fields are filled per type below instead of being cleared.
            if (list2 != null && list2.size() > 0) {
                stepType = list2.get(position).getSType();
            }
            positiveButton.setText("修 改");
            // Pending image values are emptied, so in saveStep an edit without a new picture keeps
            // the row's ImgUrl.
            temp_url = "";
            temp_img = "";
        } else {
            positiveButton.setText("添 加");
            setTitle.setText("");
            setUrl.setText("");
            temp_url = "";
            temp_img = "";
            // Clears the preview so a new step does not show the previous picture.
            showStepImage(false, null);
        }
        // stepType must be non-null here, since a switch on a null String throws
        // NullPointerException. The three picture kinds show the image section, setUrl and
        // copyData show the text-data section, and collectInfo shows neither.
        switch (stepType) {
            case "collectInfo":
                stepName.setText("收集信息");
                setTitle.setHint("适用于收集手机号、用户名、姓名、ID等。输入内容，详细说明你需要收集什么！");
                titleTips.setText("收集信息");

                stepPic.setVisibility(View.GONE);
                stepUrl.setVisibility(View.GONE);

                if (isEdit) {
                    if (list2 != null && list2.size() > 0) {
                        setTitle.setText(list2.get(position).getTitle());
                    }
                }
                break;
            case "collectPic":
                stepName.setText("收集截图");
                titleTips.setText("步骤说明");
                setTitle.setHint("适用于收集截图结果。输入内容,详细说明需要截取哪个畀面,符合什么要求等。并且上传图片演示!");
                picTips.setText("图片实例");

                stepPic.setVisibility(View.VISIBLE);
                stepUrl.setVisibility(View.GONE);

                if (isEdit) {
                    if (list2 != null && list2.size() > 0) {
                        setTitle.setText(list2.get(position).getTitle());

                        // A stored network address is preferred; otherwise the row's local path is
                        // parsed as a URI and decoded from there.
                        if (!TextUtils.isEmpty(list2.get(position).getImgUrl())) {
                            showStepImage(true, list2.get(position).getImgUrl());
                        } else {
                            String str = list2.get(position).getImgPath();
                            Uri uri = Uri.parse(str);
                            showBitmapFromUri(uri);
                        }
                    }
                }
                break;
            case "setPic":
                stepName.setText("图文说明");
                titleTips.setText("步骤说明");
                setTitle.setHint("适用于需要图片说明，引导悬赏人的操作。输入内容,详细说明需要注意哪些事项等!");
                picTips.setText("图片说明");

                stepPic.setVisibility(View.VISIBLE);
                stepUrl.setVisibility(View.GONE);

                if (isEdit) {
                    if (list2 != null && list2.size() > 0) {
                        setTitle.setText(list2.get(position).getTitle());

                        if (!TextUtils.isEmpty(list2.get(position).getImgUrl())) {
                            showStepImage(true, list2.get(position).getImgUrl());
                        } else {
                            String str = list2.get(position).getImgPath();
                            Uri uri = Uri.parse(str);
                            showBitmapFromUri(uri);
                        }
                    }
                }
                break;
            case "setUrl":
                stepName.setText("输入网址");
                titleTips.setText("步骤说明");
                setTitle.setHint("适用于需要点击链接，访问网页的操作。输入内容，提示打开网址相关操作注意事项！");
                urlTips.setText("填写网址");
                setUrl.setHint("网址以  http://开头");

                stepUrl.setVisibility(View.VISIBLE);
                stepPic.setVisibility(View.GONE);
                if (isEdit) {
                    if (list2 != null && list2.size() > 0) {
                        setTitle.setText(list2.get(position).getTitle());
                        setUrl.setText(list2.get(position).getSData());
                    }
                }
                break;
            case "setCode":
                stepName.setText("传二维码");
                titleTips.setText("步骤说明");
                setTitle.setHint("适用于需要扫描二维码的操作。输入内容,详细说明需要用什么设备,如问扫描等。并且上传二维码!");
                picTips.setText("二维码图");
                stepPic.setVisibility(View.VISIBLE);
                stepUrl.setVisibility(View.GONE);
                if (isEdit) {
                    if (list2 != null && list2.size() > 0) {
                        setTitle.setText(list2.get(position).getTitle());

                        if (!TextUtils.isEmpty(list2.get(position).getImgUrl())) {
                            showStepImage(true, list2.get(position).getImgUrl());
                        } else {
                            String str = list2.get(position).getImgPath();
                            Uri uri = Uri.parse(str);
                            showBitmapFromUri(uri);
                        }
                    }
                }
                break;
            case "copyData":
                stepName.setText("复制数据");
                titleTips.setText("步骤说明");
                setTitle.setHint("需要复制数据，如填写邀请码。输入内容,提示会员复制数据,方便填写!");
                urlTips.setText("填写数据");
                setUrl.setHint("如邀请码，钱包地址之类");

                stepUrl.setVisibility(View.VISIBLE);
                stepPic.setVisibility(View.GONE);
                if (isEdit) {
                    if (list2 != null && list2.size() > 0) {
                        setTitle.setText(list2.get(position).getTitle());
                        setUrl.setText(list2.get(position).getSData());
                    }
                }
                break;
        }
        dialog.show();
    }

    private void doNothing() {
    }

    /**
     * 压缩图片，显示并上传
     * @param path
     */
    private void uploadImage(String path) {
        // Compresses the file into IMAGE_DIR, shows it at once, then uploads it asynchronously.
        // temp_url is filled only when the upload succeeds, so saving a new picture step before
        // that fails with "图片不能为空". Upload errors are ignored and leave temp_url as it was.
        if(!TextUtils.isEmpty(path)){
            File file = CacheFileUtils.compressBitmap(path,AppConstants.IMAGE_DIR);
            showPic.setVisibility(View.VISIBLE);
            showPic.setImageBitmap(CacheFileUtils.getFileToBitmap(activity,file));

            OssUploader uploader = new OssUploader();
            uploader.setOnUploadListener(new OssUploader.UploadListener() {
                @Override
                public void onSuccess(String picUrl) {
                    temp_url = picUrl;
                }

                @Override
                public void onError() {
                }
            });
            uploader.uploadTaskImage(activity,file.getPath());
        }
    }

    /**
     * 显示步骤图片，网络图片或清空
     * @param isNet
     */
    private void showStepImage(boolean isNet,String imgUrl) {
        // A network address loads through GlideImageLoader2; passing false clears the preview.
        if(isNet){
            GlideImageLoader2.glide(activity,imgUrl,showPic);
        }else{
            showPic.setImageBitmap(null);
        }
    }

    /**
     * 获取本地图片
     * @param uri
     */
    private void showBitmapFromUri(Uri uri) {

        try {
            // When decoding returns null, a toast is shown and the preview is still set to the
            // null bitmap, which blanks it. A missing file is only printed.
            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
            if (bitmap == null) {
                showToast("图像没有存储到sd卡根目录");
            }

            showPic.setScaleType(ImageView.ScaleType.CENTER);
            showPic.setImageBitmap(bitmap);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. The camera branch uses the path stored in temp_img
        // when the capture was started; the gallery branch never sets temp_img.
        if(requestCode==1352&&resultCode==RESULT_OK){
            // 拍照
            if (!TextUtils.isEmpty(temp_img)) {
                uploadImage(temp_img);
            }
        } else if (requestCode == 4660&&resultCode==RESULT_OK) {
            // 相册
            uploadImage(new MediaPicker(activity).getPath(data));
        }
    }

    /**
     * 保存步骤
     * @param stepsType
     * @param isEdit
     * @param position
     */
    void saveStep(String stepsType,boolean isEdit,int position) {

        // Validates the dialog for the given step kind, then either updates the row at position or
        // appends a new step. The early returns below leave the dialog open.
        setTitle.setError(null);

        boolean thisError;
        boolean urlError;

        switch (stepsType) {
            case "setUrl":
                setUrl.setError(null);
                String link = setUrl.getText().toString();
                if (TextUtils.isEmpty(link)) {
                    setUrl.setError("网址不能为空");
                    return;
                }
                if(!link.startsWith("http://") && !link.startsWith("https://")){
                    setUrl.setError("网址以http://或者https://开头");
                    return;
                }
                urlError = false;
                break;
            case "copyData":
                setUrl.setError(null);
                if (!TextUtils.isEmpty(setUrl.getText().toString())) {
                    urlError = false;
                } else {
                    setUrl.setError("复制数据不能为空");
                    urlError = true;
                }
                break;
            // collectInfo also checks setUrl, although its data section is hidden for this kind.
            // The resulting urlError only moves focus and skips the temp reset at the end, because
            // the early return below applies to copyData alone.
            case "collectInfo":
                setUrl.setError(null);
                if (!TextUtils.isEmpty(setUrl.getText().toString())) {
                    urlError = false;
                } else {
                    setUrl.setError("收集信息不能为空");
                    urlError = true;
                }
                break;
            // For a new picture step the check fails until an upload has finished. In edit mode
            // the row's stored ImgUrl satisfies it, even while a new upload is still running.
            default:
                // 图片类步骤：新增看本次上传地址，修改看原有地址
                if (TextUtils.isEmpty(!isEdit ? temp_url : list2.get(position).getImgUrl())){
                    showToast("图片不能为空");
                    return;
                }
                urlError = false;
                break;
        }

        // Every kind needs a title; only the message differs for collectInfo.
        if (TextUtils.isEmpty(setTitle.getText().toString())) {
             if(stepsType.equals("collectInfo")){
                 setTitle.setError("收集信息不能为空");
             }else{
                 setTitle.setError("步骤说明不能为空");
             }
            thisError = true;
        } else {
            thisError = false;
        }

        if (urlError) {
            setUrl.requestFocus();
        }
        // Order of outcomes: a title error stops the save, then a copyData data error stops it,
        // and otherwise the step is saved.
        if (thisError) {
            setTitle.requestFocus();
        } else if (urlError && "copyData".equals(stepsType)) {
            return;
        } else if (isEdit){
            // Edits change the row object inside list2 directly, then redraw only that row.
            TaskPostBean.StepsBean bean = list2.get(position);
            bean.setTitle(setTitle.getText().toString());

            if (stepsType.equals("setUrl")){
                bean.setSData(setUrl.getText().toString());
            }else if(stepsType.equals("copyData")){
                bean.setSData(setUrl.getText().toString());
            }else if (!stepsType.equals("collectInfo")){ // 更新图片路径
                // ImgPath is always replaced by temp_img, which is empty unless a photo was taken
                // in this dialog session. ImgUrl changes only when a new upload has finished.
                bean.setImgPath(temp_img);
                if (!TextUtils.isEmpty(temp_url)){
                    bean.setImgUrl(temp_url);
                }
            }
            adapter.notifyItemChanged(position);
            dialog.dismiss();
        } else {
            //新增步骤
            TaskPostBean.StepsBean stepsBean = new TaskPostBean.StepsBean();
            // Type codes: 0 for setUrl, 1 for setCode, collectPic and setPic, and 2 for any other
            // kind, such as collectInfo and copyData.
            if ("setUrl".equals(stepsType)){
                stepsBean.setType(0);
            }else if(!"setCode".equals(stepsType)&&!"collectPic".equals(stepsType)&&!"setPic".equals(stepsType)){
                stepsBean.setType(2);
            }else{
                stepsBean.setType(1); // 图片类步骤
            }
            stepsBean.setSType(stepsType);
            stepsBean.setTitle(setTitle.getText().toString());

            if (stepsType.equals("setUrl")){
                stepsBean.setSData(setUrl.getText().toString());
            }else if(stepsType.equals("copyData")){
                stepsBean.setSData(setUrl.getText().toString());
            }else if (!stepsType.equals("collectInfo")){ // 更新图片路径
                stepsBean.setImgPath(temp_img);
                stepsBean.setImgUrl(temp_url);
            }

            // The new step goes through updateAdapter; 300 ms later Runnable2 scrolls the page
            // toward the list.
            adapter.updateAdapter(stepsBean);
            new Handler().postDelayed(new Runnable2(),300);
            dialog.dismiss();
        }

        // 没有错误时清空本次图片
        if(!urlError && !thisError){
            temp_url="";
            temp_img = "";
        }
    }

    @Override
    protected void getDataFromServer() {
        // Requests the fields and steps of task id, and StepsLoadCallback fills the form. With no
        // id extra, "-1" is sent.
        super.getDataFromServer();
        // 拉取任务步骤
        HttpManager.get("Task/DetailSteps")
                .params("taskid",""+id)
                .execute(TaskPostBean.class)
                .subscribe(new StepsLoadCallback(activity));
    }

    /**
     * Stores the loaded task as postBean, replaces list2 with its steps and fills the form. When
     * no draft was read, fillForm locks the money fields.
     */
    class StepsLoadCallback extends MyProgressSubscriber<TaskPostBean>{

        StepsLoadCallback(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(TaskPostBean taskPostBean) {
            // postBean is set before fillForm because fillForm reads its status when no draft is
            // loaded.
            postBean = taskPostBean;
            list2 = taskPostBean.getSteps();

            fillForm(taskPostBean.getPName(),taskPostBean.getTitle(),taskPostBean.getDesc(),
                    taskPostBean.getSubLimit(),taskPostBean.getAuditLimit(),
                    taskPostBean.getReward(),taskPostBean.getNums(),
                    taskPostBean.getCredit(),taskPostBean.getIsRepeat()
            );
            // As in TaskPublishInfoSubscriber, a platform with no button checks none.
            platform = taskPostBean.getTPlatform();
            RadioButton device = (RadioButton) radioGroupDevice.getChildAt(platform);
            if (device != null) {
                device.setChecked(true);
            }
            adapter.setNewData(list2);
        }
    }

    /**
     * Reads the launch extras, builds both lists, requests the task types, then either enters edit
     * mode (id > 0) or restores the cached draft. setupRecyclerViews runs first because fillForm
     * and setNewData both use the adapters and list2.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("发布任务");
        setRightTextWithColor("发布规则", -1, v -> {
            Router.newIntent(activity)
                    .putString("title","发布规则")
                    .putString("url","http://www.taskapp.example/pages/fbguize.html")
                    .to(WebViewActivity.class)
                    .launch();
        });
        id = getIntent().getIntExtra("id", -1);
        status = getIntent().getIntExtra("status", 0);
        // isAgain is true only when the int extra equals 1; a missing extra counts as 0.
        isAgain = getIntent().getIntExtra("isAgain", 0) ==1;
        setupRecyclerViews();

        loadTaskTypes();

        // Edit mode hides the type grid and skips the draft entirely.
        if (id>0){
            isEdit=true;
            llClassify.setVisibility(View.GONE);
            rvClassify.setVisibility(View.GONE);
        }else{
            // 读取上次缓存的任务
            String userValue = SharedPref.getInstance(activity).getString("bean", "");
            if (!TextUtils.isEmpty(userValue)) {
                hasCache=true;

                try {
                    // A draft that fails to parse is printed and ignored, leaving the form empty.
                    TaskViewBean taskViewBean = JSON.parseObject(userValue, TaskViewBean.class);
                    if(taskViewBean!=null){
                        bean = taskViewBean.getInfo();
                        if(bean!=null){
                            fillForm(
                                    bean.getPName(),
                                    bean.getTitle(),
                                    bean.getDesc(),
                                    bean.getSubmitHour(),
                                    bean.getCheckHour(),
                                    bean.getReward(),
                                    bean.getNums(),
                                    bean.getCredit(),
                                    bean.getIsRepeat()
                            );
                            platform = bean.getTPlatform();
                            RadioButton device = (RadioButton) radioGroupDevice.getChildAt(platform);
                            if (device != null) {
                                device.setChecked(true);
                            }
                            String jsonString = JSON.toJSONString(taskViewBean.getSteps());
                            // The steps are converted back into the post bean type with the same
                            // JSON round trip that validate uses to store them.
                            list2 = JSON.parseArray(jsonString, TaskPostBean.StepsBean.class);

                            adapter.setNewData(list2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A re-publish is treated as a new submission: with isEdit false, the minimum and balance
        // checks apply and no task id is sent.
        if (isAgain){
            isEdit=false;
            postBtn.setText("确认发布");
        }else{
            if(isEdit){
                postBtn.setText("确认发布");
            }
        }

        EditText taskClass = this.taskClass;
        // Limits the project name to 8 characters and the title to 20 through
        // MaxLengthTextWatcher.
        taskClass.addTextChangedListener(new MaxLengthTextWatcher(8, taskClass));
        EditText taskTitle = this.taskTitle;
        taskTitle.addTextChangedListener(new MaxLengthTextWatcher(20, taskTitle));
    }

    private void setupRecyclerViews() {
        // Creates taskTypes and list2 together with their adapters; other methods use both
        // adapters without null checks.
        taskTypes = new ArrayList<>();
        taskTypeAdapter = new TaskTypeAdapter(taskTypes);
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 4);
        rvClassify.setLayoutManager(mLayoutManager);
        rvClassify.setAdapter(taskTypeAdapter);
        rvClassify.setNestedScrollingEnabled(false);
        ThinDividerDecoration decoration1 = new ThinDividerDecoration(activity, -1, 5);
        rvClassify.addItemDecoration(decoration1);
        // Every type cell spans one of the four columns.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rvClassify.setHasFixedSize(true);
        rvClassify.setFocusable(false);

        list2 = new ArrayList<>();
        rvStepList.verticalLayoutManager(activity);
        adapter = new TaskStepAdapter(list2);
        rvStepList.setAdapter(adapter);
        // Keeps the step list from taking focus inside the ScrollView, as the existing comment
        // notes.
        rvStepList.setFocusableInTouchMode(false);// 解决了ScrollView全部数据没有显示的问题

        rvStepList.setHasFixedSize(true);
        // Nested scrolling is off, so the list moves with the enclosing ScrollView.
        rvStepList.setNestedScrollingEnabled(false);
    }

    private void loadTaskTypes() {

        HttpManager.get("Task/Types")
                .params("t", "2")
                .execute(TaskTypeBean.class)
                .subscribe(new TaskPublishTypesSubscriber(this, activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_publish;
    }

    @OnClick({R.id.addStep, R.id.demoBtn, R.id.postBtn, R.id.tv_explain, R.id.taskSubmitLimit, R.id.selectAuditLimit, R.id.openVip, R.id.clear, 2131231736})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addStep:
                // First brings the add button into view; the popup is delayed 300 ms so that it
                // anchors after the scroll.
                scrollToBottomIfNeeded(view);
                // 延迟弹出，等待滑动完成
                new Handler().postDelayed(new Runnable3(view), 300);
                break;
            case R.id.demoBtn:
                // The preview opens only after validate(false) passes; that pass also refreshes
                // the cached draft.
                boolean validate1 = validate(false);
                if (!validate1){
                    return;
                }
                new Handler().postDelayed(new DemoRunnable(),200);
                break;
            case R.id.postBtn:
                // The return value is ignored here; validate calls submitTask itself when its
                // checks pass.
                validate(true);// 准备数据，发布到服务器
                break;
            case R.id.openVip:
                Router.newIntent(activity).to(VipActivity.class).launch();
                break;
            case R.id.clear:
                // Blanking the key makes initData's empty check skip the restore on the next
                // launch.
                SharedPref.getInstance(activity).putString("bean","");
                showToast("已清空缓存");
                resetForm();
                break;
            case R.id.taskSubmitLimit:
                showSubmitLimitDialog();
                break;
            case R.id.selectAuditLimit:
                showAuditLimitDialog();
                break;
            case R.id.tv_explain:
                Router.newIntent(activity)
                        .putString("title","分类说明")
                        .putString("url","http://www.taskapp.example/pages/slbleibie.html")
                        .to(WebViewActivity.class)
                        .launch();
                break;
            default:
                break;
        }
    }

    /**
     * 控件靠近屏幕底部时滚动到底部
     * @param view
     */
    private void scrollToBottomIfNeeded(View view) {
        // v2 is the share of screen height between the view's top and the bottom of the screen.
        // Below 0.39 the scroll view jumps to its end.
        int[] location = new int[2];

        view.getLocationOnScreen(location);
        int y = location[1]; //获取当前控件的y坐标
        double v2 = (DisplayUtil.getHeight(activity) - y) / DisplayUtil.getHeight(activity);
        XLog.d("到屏幕底部的距离："+v2);

        if(v2<0.39) {
            mScrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * 步骤添加成功后滚动
     */
    public class Runnable2 implements Runnable {
        @Override
        public void run() {
            // Scrolls to a fixed offset of 800 pixels, not to the newly added row.
            mScrollView.scrollTo(0,800);
        }
    }

    /**
     * 打开任务预览
     */
    public class DemoRunnable implements Runnable {
        @Override
        public void run() {
            // Runs TaskPublishToViewRunnable directly on the thread of the Handler that posted
            // this runnable.
            new TaskPublishToViewRunnable(TaskPublishActivity.this).run();
        }
    }
}
