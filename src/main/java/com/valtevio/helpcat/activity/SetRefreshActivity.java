/*
 * A form for creating or editing a scheduled task refresh. The user picks a task, a start and end
 * time, an interval and a repeat choice, can buy refresh counts, and submits. A positive "id"
 * extra selects edit mode, which fetches the existing entry, and prices load in both modes.
 * Dialog, picker and network results go to helper listener and subscriber classes given this
 * activity; the package-visible fields those classes can set are what the confirm checks and
 * saveRefresh read. The chosen task comes back from SelectRefreshTaskActivity in onActivityResult.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.utils.DialogHelper;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.DialogRefreshAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.RefreshInfoBean;
import com.valtevio.helpcat.bean.RefreshPriceBean;
import com.valtevio.helpcat.net.HttpManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SetRefreshActivity extends BaseActivity {
    /**
     * Interval, selected task id and remaining count all start at 0, and the confirm checks reject
     * 0.
     */
    int interval;
    int taskId4;
    int remainingRefreshCount;

    @BindView(R.id.mytitleBar)
    LinearLayout mytitleBar;   //自定义的标题条
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.ll_select_task)
    LinearLayout llSelectTask; //选择任务
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;  //开始时间
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;    //结束时间
    @BindView(R.id.ll_frequency)
    LinearLayout llFrequency;  //刷新频率

    @BindView(R.id.tv_frequency)
    TextView tvFrequency;      //刷新频率
    @BindView(R.id.tv_yet_refresh_num)
    TextView tvYetRrefreshNum; //剩余刷新次数
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;      //开始时间
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;         //结束时间

    @BindView(R.id.rb_true)
    RadioButton rbTrue;
    @BindView(R.id.rb_false)
    RadioButton rbFalse;
    @BindView(R.id.btn_confirm)
    SuperTextView btnConfirm;
    @BindView(R.id.tv_taskname)
    TextView tvTaskname;        //所选任务
    @BindView(R.id.tv_refresh_num)
    TextView tvRefreshNum;       //刷新次数

    @BindView(R.id.ll_yet_refresh)
    RelativeLayout llyetRefresh;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;         //前往支付
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.hint)
    TextView hint;


    /**
     * Price packages for the pay dialog, null until assigned.
     */
    List<RefreshPriceBean.PricesBean> prices;
    RefreshInfoBean refreshInfo;

    /**
     * Id of the entry being edited, read from the "id" extra. It is 0 when absent, which means a
     * new entry.
     */
    private int tfId;

    final void loadPrices() {
        HttpManager.get("Refresh/Price")
                .execute(RefreshPriceBean.class)
                .subscribe(new SetRefreshSubscriber(this, activity));
    }

    int pageIndex = 1;
    int isRepeat = 1;
    /**
     * These stay null until picked, and TextUtils.isEmpty treats null as empty, so confirm is
     * blocked until both are set.
     */
    String beginTime;
    String endTime;
    boolean isEdit = false;

    private void saveRefresh() {
        // The schedule fields are added on top of whatever DeviceInfoJson already holds.
        JSONObject obj = new DeviceInfoJson(activity);
        try {
            // Example: tfId 0 gives OptType 1 and a null TFID, which JSONObject.put removes, so no
            // TFID key is sent; tfId 12 gives OptType 2 and TFID 12.
            obj.put("OptType", tfId > 0 ? 2 : 1);
            obj.put("TFID", tfId > 0 ? Integer.valueOf(tfId) : null);
            obj.put("TaskID", taskId4);
            obj.put("BeginTime", beginTime);
            obj.put("EndTime", endTime);
            obj.put("Interval", interval);
            obj.put("IsRepeat", isRepeat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("Refresh/Save")
                .upJson(obj.toString())
                .execute(String.class)
                .subscribe(new SetRefreshConfirmSubscriber(this, activity));
    }

    private void showPayDialog() {
        DialogHelper dialogHelper = new DialogHelper(activity);
        dialogHelper.setContentView(R.layout.dialog_pay_refresh);
        PRecyclerView rv = (PRecyclerView) dialogHelper.getView(R.id.rv);
        // Uses prices as loaded so far. Row picks, cancel and confirm go to helper listeners
        // holding this activity plus the adapter or the dialog.
        DialogRefreshAdapter adapter = new DialogRefreshAdapter(prices);
        rv.verticalLayoutManager(activity);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new SetRefreshItemClickListener(this, adapter));
        dialogHelper.setOnclickListener(R.id.cancel, new SetRefreshCloseListener(this, dialogHelper));
        dialogHelper.setOnclickListener(R.id.confirm, new SetRefreshSaveClickListener(this, dialogHelper));
        dialogHelper.show();
    }

    private void showIntervalDialog() {
        DialogHelper dialogHelper = new DialogHelper(activity);
        dialogHelper.setContentView(R.layout.dialog_select_interval);
        // A full-width bottom sheet whose height fits its options.
        dialogHelper.setGravity(Gravity.BOTTOM);
        dialogHelper.setWH(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioGroup rg = (RadioGroup) dialogHelper.getView(R.id.numberGroup);
        rg.setOnCheckedChangeListener(new SetRefreshCheckedListener(this, dialogHelper));
        dialogHelper.setOnclickListener(R.id.btnCancel, new SetRefreshCloseClickListener(this, dialogHelper));
        dialogHelper.show();
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        // tfId goes out as a string, e.g. "12". initData calls this only when tfId is positive.
        HttpManager.get("Refresh/Info")
                .params("tfid", "" + tfId)
                .execute(RefreshInfoBean.class)
                .subscribe(new SetRefreshSubscriber2(this, activity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setHideToolBar();
        tfId = getIntent().getIntExtra("id", 0);
        // A positive id switches to edit mode: it sets a new title, makes task selection
        // unclickable and fetches the entry.
        if (tfId > 0) {
            isEdit = true;
            toolbarTitle.setText("修改刷新");
            llSelectTask.setClickable(false);
            getDataFromServer();
        }
        // Both modes need prices for the pay dialog.
        loadPrices();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_refresh;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result with data replaces the task. A missing
        // taskID extra gives 0, which confirm then rejects.
        if (resultCode == RESULT_OK && data != null) {
            String title = data.getStringExtra("title");
            taskId4 = data.getIntExtra("taskID", 0);
            tvTaskname.setText(title);
        }
    }

    @OnClick({R.id.back_iv, R.id.btn_confirm, R.id.rl_pay, R.id.ll_select_task, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_frequency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_confirm:
                // The checks run in order (task, both times, interval, remaining count) and stop
                // at the first failure with its own toast.
                if (taskId4 <= 0) {
                    showToast("请选择任务");
                    return;
                }
                if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
                    showToast("请选择开始和结束时间");
                    return;
                }
                if (interval <= 0) {
                    showToast("请选择刷新频率");
                    return;
                }
                if (remainingRefreshCount <= 0) {
                    showToast("剩余刷新次数不足，请先购买刷新次数");
                    return;
                }
                saveRefresh();
                break;
            case R.id.rl_pay:
                showPayDialog();
                break;
            case R.id.ll_select_task:
                // Request code 101 brings the picked task back through onActivityResult.
                Router.newIntent(activity)
                        .to(SelectRefreshTaskActivity.class)
                        .requestCode(101)
                        .launch();
                break;
            case R.id.ll_start_time:
                showDatePicker(tvStartTime, true);
                break;
            case R.id.ll_end_time:
                showDatePicker(tvEndTime, false);
                break;
            case R.id.ll_frequency:
                showIntervalDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // SetRefreshRadioListener, given this activity, handles changes to the repeat choice.
        radioGroup.setOnCheckedChangeListener(new SetRefreshRadioListener(this));
    }

    final void savePrice(int id) {
        // Unlike saveRefresh, this uses a plain JSONObject, so only the package ID is sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("ID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("Refresh/SavePrice")
                .upJson(obj.toString())
                .execute(String.class)
                .subscribe(new SetRefreshBuySubscriber(this, activity));
    }

    @Override
    protected void initStatusBar() {
        // top_view stands in for the status bar while the layout draws full screen, and this
        // config is also stored under the tag "PicAndColor".
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
    }

    private void showDatePicker(TextView textView, boolean isStartTime) {
        // The six flags select the year, month, day, hour, minute and second wheels, so only hour
        // and minute are shown. The chosen time goes to SetRefreshTimeSelectListener along with
        // the target TextView and whether it is the start time.
        new TimePickerBuilder(activity, new SetRefreshTimeSelectListener(this, isStartTime, textView))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .build()
                .show();
    }
}
