/*
 * Collects the first page of a reward task, either a new one or an existing one being edited, and
 * hands it to TaskPostStepActivity. initData picks the mode: a positive "id" extra loads the task
 * from the server; otherwise the type comes from the intent, and a draft saved as JSON under the
 * "bean" preference is restored. Clicks go through onViewClicked, which opens the two lazily built
 * limit pickers, clears the draft or calls submitTask. submitTask validates the form, checks the
 * stored balance against totalMoney, saves the draft under "bean" again and launches the step
 * page. updateLabels and showTaskInfo fill the fee text and the total that submitTask later reads.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.bean.TaskPostBean;
import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.bean.TaskViewBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.utils.MoneyInputFilter;
import com.valtevio.helpcat.view.ConfirmDialog;
import com.valtevio.helpcat.view.DialogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TaskPostBaseActivity extends BaseActivity {

    @BindView(R.id.clearCache)
    TextView clearCache;
    @BindView(R.id.taskClass)
    EditText taskClass;
    @BindView(R.id.taskTitle)
    EditText taskTitle;
    @BindView(R.id.taskText)
    EditText taskText;
    @BindView(R.id.taskSubmitLimit)
    TextView taskSubmitLimit;
    @BindView(R.id.taskAuditLimit)
    TextView taskAuditLimit;
    @BindView(R.id.repeatYes)
    RadioButton repeatYes;
    @BindView(R.id.repeatNo)
    RadioButton repeatNo;
    @BindView(R.id.repeatGroup)
    RadioGroup repeatGroup;
    @BindView(R.id.taskDeposit)
    EditText taskDeposit;
    @BindView(R.id.taskNum)
    EditText taskNum;
    @BindView(R.id.taskReward)
    EditText taskReward;
    @BindView(R.id.moneyTotal)
    TextView moneyTotal;
    @BindView(R.id.nextStep)
    Button nextStep;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;

    /**
     * Hour limits are kept as strings because updateLabels shows them as text. submitTask parses
     * them with Integer.parseInt, so they must stay numeric. The defaults are 24 for the review
     * limit and 1 for the submission limit.
     */
    String checkHour = "24";
    String submitHour = "1";
    /**
     * 1 when repeat is allowed, 0 otherwise; showTaskInfo keeps it in step with the radio buttons.
     */
    int isRepeat = 0;
    /**
     * Set here only for new tasks, from the "bean" extra; in edit mode this class leaves it null,
     * so every use is null-checked.
     */
    TaskTypeBean.TaskTypesBean taskType;
    /**
     * Read only in edit mode. Its reward is the floor for the new unit price, and its positive
     * limits override the defaults in updateLabels.
     */
    TaskPostBean postBean;
    AlertDialog daySelectDialog;
    AlertDialog hourSelectDialog;
    /**
     * Suffix appended to each total shown in moneyTotal; it stays empty until updateLabels runs.
     */
    String serviceFeeText = "";
    /**
     * Reused across submit attempts, so a field that is not overwritten keeps its earlier value.
     * For example, credit is kept when the deposit box is empty.
     */
    private TaskViewBean.InfoBean taskInfo2;
    private String typeName;
    private int taskId;
    ArrayList<TaskPostBean.StepsBean> steps;
    int taskStatus;
    /**
     * True when the form was filled from the saved draft, which keeps the money fields editable in
     * showTaskInfo.
     */
    private boolean fromCache = false;
    private boolean editMode = false;
    @BindView(R.id.taskEndTime)
    TextView taskEndTime;
    /**
     * Unit price times quota, as computed in showTaskInfo; submitTask compares it with the stored
     * balance.
     */
    double totalMoney;
    boolean isAgain;

    public TaskPostBaseActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_post_base;
    }

    @Override
    public int getOptionsMenuId() {
        return R.menu.task_rule;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to -1, so any id that is not above zero means a new task.
        taskId = getIntent().getIntExtra("id", -1);
        taskStatus = getIntent().getIntExtra("status", 0);
        isAgain = getIntent().getIntExtra("isAgain", 0) == 1;
        if (taskId > 0) {
            editMode = true;
            getDataFromServer();
        } else {

            typeName = getIntent().getStringExtra("type");
            taskType = (TaskTypeBean.TaskTypesBean) getIntent().getSerializableExtra("bean");
            if (taskType != null) {
                updateLabels(typeName, taskType.getServiceFee(), taskType.getVipService());
            }

            // Draft written by submitTask; an empty string means none is saved. fromCache is set
            // before showTaskInfo so the restored fields stay editable.
            String beanStr = SharedPref.getInstance(activity).getString("bean", "");
            if (!TextUtils.isEmpty(beanStr)) {
                TaskViewBean.InfoBean bean = new Gson().fromJson(beanStr, TaskViewBean.InfoBean.class);
                fromCache = true;
                showTaskInfo(bean);
            }

        }

        taskClass.requestFocus();
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        // The id is sent as a string query parameter; the response is parsed into TaskPostBean and
        // handed to TaskPostSuccessSubscriber.
        HttpManager.get("Task/DetailSteps").params("taskid", taskId + "")
                .execute(TaskPostBean.class).subscribe(new TaskPostSuccessSubscriber(this, activity));
    }

    @OnClick({R.id.clearCache, R.id.taskSubmitLimit, R.id.taskAuditLimit, R.id.nextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearCache:
                // Removes both the saved steps and the saved first-page draft, so the next
                // initData starts with an empty form. The hour limits and the repeat choice on
                // screen are left as they are.
                SharedPref.getInstance(activity).remove("stepsList");

                SharedPref.getInstance(activity).remove("bean");

                taskClass.setText("");
                taskTitle.setText("");
                taskText.setText("");
                taskDeposit.setText("");

                taskReward.setText("");
                taskNum.setText("");

                moneyTotal.setText("共计 0 元（服务费 0%）");
                break;
            case R.id.nextStep:
                submitTask();
                break;
            case R.id.taskSubmitLimit:
                showHourSelectDialog();
                break;
            case R.id.taskAuditLimit:
                showDaySelectDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();

        ClickUtils.setEditTextInhibitInputSpeChat(taskClass);
        ClickUtils.setEditTextInhibitInputSpeChat(taskTitle);
        // Each listener receives this activity; the deposit, reward and quota boxes each get their
        // own watcher.
        repeatGroup.setOnCheckedChangeListener(new TaskPostRepeatListener(this));
        taskDeposit.addTextChangedListener(new TaskRewardWatcher(this));
        taskReward.setFilters(new InputFilter[]{new MoneyInputFilter()});

        taskReward.addTextChangedListener(new TaskDepositWatcher(this));
        taskNum.addTextChangedListener(new TaskNumWatcher(this));
    }

    private void submitTask() {
        // Errors from an earlier attempt are cleared first so only the current failures are shown.
        taskClass.setError(null);
        taskTitle.setError(null);
        taskText.setError(null);
        taskDeposit.setError(null);
        taskReward.setError(null);
        taskNum.setError(null);

        try {
            boolean cancel = false;
            // Each failing check overwrites focusView, so the last failing field in check order
            // gets focus. For example, an empty name and an empty description put focus on the
            // description.
            View focusView = null;

            if (TextUtils.isEmpty(taskClass.getText().toString())) {
                taskClass.setError("项目名称不能为空");
                focusView = taskClass;
                cancel = true;
            }

            if (TextUtils.isEmpty(taskTitle.getText().toString())) {
                taskTitle.setError("悬赏标题不能为空");
                focusView = taskTitle;
                cancel = true;
            }

            if (TextUtils.isEmpty(taskText.getText().toString())) {
                taskText.setError("任务描述不能为空");
                focusView = taskText;
                cancel = true;
            }

            if (TextUtils.isEmpty(taskReward.getText().toString())) {
                taskReward.setError("悬赏单价不能为空");
                focusView = taskReward;
                cancel = true;
            } else {
                String reward = taskReward.getText().toString();
                // The minimum price applies only to new tasks with a known type; a minimum of 1.0
                // rejects a price of 0.5.
                if (!editMode && taskType != null && Double.parseDouble(reward) < taskType.getMinMoney()) {
                    taskReward.setError("悬赏单价最少" + taskType.getMinMoney() + "元");
                    focusView = taskReward;
                    cancel = true;
                }
            }

            String credit = taskDeposit.getText().toString();

            // An empty quota ends the method at once, without the balance check or the focus step
            // below.
            if (TextUtils.isEmpty(taskNum.getText().toString())) {
                taskNum.setError("悬赏名额不能为空");
                focusView = taskNum;
                return;
            } else {
                if (!editMode) {
                    String nums = taskNum.getText().toString();
                    if (taskType != null && Integer.parseInt(nums) < taskType.getMinNums()) {
                        taskNum.setError("悬赏名额最少" + taskType.getMinNums() + "人");
                        focusView = taskNum;
                        cancel = true;
                    }
                }
            }

            // When editing, the price may rise but may not fall below the saved reward.
            if (editMode && Double.parseDouble(taskReward.getText().toString()) < postBean.getReward()) {
                showToast("悬赏单价不能低于" + postBean.getReward() + "元");
                return;
            }

            // The balance check applies only to new tasks, and a missing "money" value skips it.
            // If the stored balance is below totalMoney, the recharge dialog opens and nothing is
            // submitted.
            if (!editMode) {
                String money = SharedPref.getInstance(activity).getString("money", "");
                if (!TextUtils.isEmpty(money) && Double.parseDouble(money) < totalMoney) {
                    ConfirmDialog mDialog = new ConfirmDialog(activity);
                    mDialog.show("温馨提醒", "余额不足，请及时充值！");
                    mDialog.positiveButton.setText("充值");
                    mDialog.setListener(new TaskPostConfirmListener(this));
                    return;
                }
            }


            if (cancel) {
                focusView.requestFocus();
            } else {
                // Created once and then reused, so a later attempt updates the same object.
                if (taskInfo2 == null) {
                    taskInfo2 = new TaskViewBean.InfoBean();
                }
                if (taskType != null) {
                    taskInfo2.setTypeID(taskType.getTTypeID());
                    taskInfo2.setTypeName(taskType.getTypeName());
                }
                // The status is always set to 1 here before the draft is saved.
                taskInfo2.setStatus(1);
                taskInfo2.setUID(getUID());
                taskInfo2.setPName(taskClass.getText().toString());
                taskInfo2.setTitle(taskTitle.getText().toString());
                taskInfo2.setDesc(taskText.getText().toString());
                taskInfo2.setSubmitHour(Integer.parseInt(submitHour));
                taskInfo2.setCheckHour(Integer.parseInt(checkHour));
                taskInfo2.setIsRepeat(isRepeat);

                // The deposit is optional; when it is empty, credit keeps whatever value the
                // object already had.
                if (!TextUtils.isEmpty(taskDeposit.getText().toString())) {
                    double deposit = Double.parseDouble(taskDeposit.getText().toString());
                    taskInfo2.setCredit(deposit);
                }

                taskInfo2.setReward(Double.parseDouble(taskReward.getText().toString()));
                taskInfo2.setNums(Integer.parseInt(taskNum.getText().toString()));

                // Saved as the draft that initData restores when a new task is opened.
                String value = new Gson().toJson(taskInfo2);
                SharedPref.getInstance(activity).putString("bean", value);

                Router.newIntent(activity)
                        .putSerializable("bean", taskInfo2)
                        .putParcelableArrayList("list", steps)
                        .putInt("data", taskType != null ? taskType.getTaskLimit() : 10)
                        .putString("title", typeName)
                        .putInt("id", taskId)
                        .putInt("isAgain", isAgain ? 1 : 0)
                        .to(TaskPostStepActivity.class)
                        .launch();

                // Finished so that going back from the step page does not return to this screen.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDaySelectDialog() {
        // Built once and reused, so the chosen option survives between openings.
        if (daySelectDialog == null) {
            View dialogView = View.inflate(this, R.layout.dialog_select_hour, null);
            // Not cancelable, so the back key and outside touches do not close it; closing is left
            // to the dialog's own listeners.
            daySelectDialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();
            RadioGroup dialogGroup = dialogView.findViewById(R.id.numberGroup);
            RadioButton tv2 = dialogView.findViewById(R.id.number2);


            dialogView.findViewById(R.id.btnCancel).setOnClickListener(new TaskPostDismissListener(this));
            // The listener is attached before the default is checked, so checking the option below
            // also calls it once while the dialog is built.
            dialogGroup.setOnCheckedChangeListener(new TaskPostLimitRadioListener(this));

            // Shares the hour-picker layout; only the second option is relabelled, and one day
            // matches the default checkHour of 24.
            tv2.setText("1天");
            tv2.setChecked(true);

        }

        daySelectDialog.show();
        DialogUtils.dialogFullWidth(this, daySelectDialog);
    }

    private void showHourSelectDialog() {
        if (hourSelectDialog == null) {
            View dialogView = View.inflate(this, R.layout.dialog_select_hour, null);
            hourSelectDialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();
            RadioGroup dialogGroup = dialogView.findViewById(R.id.numberGroup);
            RadioButton tv1 = dialogView.findViewById(R.id.number1);
            RadioButton tv2 = dialogView.findViewById(R.id.number2);
            RadioButton tv3 = dialogView.findViewById(R.id.number3);
            // The sixth option is hidden here but stays visible in the day picker.
            dialogView.findViewById(R.id.number6).setVisibility(View.GONE);

            dialogView.findViewById(R.id.btnCancel).setOnClickListener(new TaskPostDismissListener2(this));

            // As in the day picker, the listener is in place before the first option is checked,
            // so it runs once during building. That first option, one hour, matches the default
            // submitHour of 1.
            dialogGroup.setOnCheckedChangeListener(new TaskPostLimitListener(this));

            tv1.setText("1小时");
            tv1.setChecked(true);
            tv2.setText("6小时");
            tv3.setText("1天");
        }
        hourSelectDialog.show();
        DialogUtils.dialogFullWidth(this, hourSelectDialog);
    }

    /**
     * Besides the title and limits, this also resets the total line to zero with the new fee
     * suffix.
     */
    void updateLabels(String title, double serviceFee, double vipService) {
        if (editMode) {
            setTitle("修改悬赏(" + title + ")");
        } else {
            setTitle("发布悬赏(" + title + ")");
        }
        // Rates are fractions shown as whole percentages, and the cast truncates; for example, 0.5
        // becomes "50%".
        String fee = (int) (serviceFee * 100) + "%";
        String vipFee = (int) (vipService * 100) + "%";

        // A positive VIP level in the preferences selects the VIP rate.
        if (SharedPref.getInstance(activity).getVIP() > 0) {
            serviceFeeText = "(服务费" + vipFee + ")";
        } else {
            serviceFeeText = "(服务费" + fee + ")";
        }


        StringBuilder sb1 = new StringBuilder();
        sb1.append("<font color='#72a6ff'>");
        // A positive limit from the loaded task wins over the local default; an audit limit of 48
        // shows 48 instead of 24.
        if (postBean != null && postBean.getAuditLimit() > 0) {
            sb1.append(postBean.getAuditLimit());
        } else {
            sb1.append(checkHour);
        }
        sb1.append("</font> 小时内");

        // The number is wrapped in a font tag so Html.fromHtml renders it in the accent colour
        // ahead of the fixed suffix.
        taskAuditLimit.setText(Html.fromHtml(sb1.toString()));


        StringBuilder sb2 = new StringBuilder();
        sb2.append("<font color='#72a6ff'>");
        if (postBean != null && postBean.getSubLimit() > 0) {
            sb2.append(postBean.getSubLimit());
        } else {
            sb2.append(submitHour);
        }
        sb2.append("</font> 小时内");

        taskSubmitLimit.setText(Html.fromHtml(sb2.toString()));

        moneyTotal.setText("共计 0 元" + serviceFeeText);

        // The hints show the type's minimums, which submitTask enforces for new tasks.
        if (taskType != null) {
            taskReward.setHint("最低" + taskType.getMinMoney() + "元/人");
            taskNum.setHint("最少" + taskType.getMinNums() + "人");
        }
    }

    private void showTaskInfo(TaskViewBean.InfoBean infoBean) {
        taskClass.setText(infoBean.getPName());
        taskTitle.setText(infoBean.getTitle());

        // Data loaded from the server locks the deposit, price and quota, and name and title stay
        // editable only while the status is 1. A restored draft leaves every field editable.
        if (!fromCache) {
            if (infoBean.getStatus() != 1) {
                taskClass.setEnabled(false);
                taskTitle.setEnabled(false);
            }
            taskDeposit.setEnabled(false);
            taskReward.setEnabled(false);
            taskNum.setEnabled(false);
        }

        taskText.setText(infoBean.getDesc());

        // isRepeat is set together with the radio button, so submitTask sends the value the screen
        // shows.
        if (infoBean.getIsRepeat() == 1) {
            isRepeat = 1;
            repeatYes.setChecked(true);
        } else {
            repeatNo.setChecked(true);
            isRepeat = 0;
        }

        taskReward.setText(infoBean.getReward() + "");
        taskNum.setText(infoBean.getNums() + "");

        // The price passes through its string form into BigDecimal so the product is exact in
        // decimal. For example, 0.1 times 3 gives 0.3 rather than 0.30000000000000004.
        moneyTotal.setText("共计" + new BigDecimal(infoBean.getReward() + "")
                .multiply(BigDecimal.valueOf(infoBean.getNums()))
                .doubleValue() + "元" + serviceFeeText);

        // The same product is stored for the balance check in submitTask.
        totalMoney = new BigDecimal(infoBean.getReward() + "")
                .multiply(BigDecimal.valueOf(infoBean.getNums()))
                .doubleValue();

    }
}
