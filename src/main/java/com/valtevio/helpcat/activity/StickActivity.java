/*
 * Lets the user pin a task to a banner slot. The slot title and a zero-based position arrive as
 * intent extras, and a task is picked in SelectTaskActivity and returned through onActivityResult.
 * Confirm posts the choice to Banner/SetIndex. Slot info is fetched from Banner/TopInfo when the
 * screen initialises, and both replies go to subscribers that are given this activity.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.StickBean;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.view.ItemListPopup;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

 public class StickActivity extends BaseActivity {
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_taskname)
    TextView tvTaskname;
    @BindView(R.id.ll_select_task)
    RelativeLayout llSelectTask;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    List<TaskBean.TasksBean> tasks;
    private ItemListPopup dialog;
    private String title;
    private int position;
    /**
     * Id of the picked task; it stays 0 until onActivityResult stores one.
     */
    private int taskId12;
    private String selectedName;


    @OnClick({R.id.ll_select_task, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_task:
                // Request code 101 is set here, but onActivityResult checks only the result code.
                Router.newIntent(activity).to(SelectTaskActivity.class).requestCode(101).launch();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                String trim = tvTaskname.getText().toString();
                // The task-name text stays empty until a task comes back from the picker, so
                // confirm shows a toast instead of submitting.
                if (TextUtils.isEmpty(trim)) {
                    showToast("请选择要置顶的任务");
                } else {
                    submitIndex();
                }
                break;
        }
    }

    private void submitIndex() {
        JSONObject json = new DeviceInfoJson(activity);
        try {
            json.put("TaskID", taskId12);
            // Type is "1" when the slot title contains 首页 and "2" otherwise.
            json.put("Type", title.contains("首页")?"1":"2");
            // Position is sent one-based, so an extra of 0 is sent as 1.
            json.put("Position", position + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON string, and the reply is read as a plain String and passed to
        // StickActionSubscriber.
        HttpManager.post("Banner/SetIndex").upJson(json.toString()).execute(String.class)
                .subscribe(new StickActionSubscriber( this, activity));
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();

        HttpManager.get("Banner/TopInfo").execute(StickBean.class).subscribe(new StickInfoSubscriber(this, activity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("全天置顶");
        title = getIntent().getStringExtra("title");
        // Defaults to 0 when the caller passes no position.
        position = getIntent().getIntExtra("position",0);
        tvLocation.setText(title);
        getDataFromServer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries data updates the selection; taskID defaults to 0 if that
        // extra is missing.
        if (resultCode == RESULT_OK) {
            if(null!=data){
                String title = data.getStringExtra("title");
                taskId12 = data.getIntExtra("taskID", 0);
                tvTaskname.setText(title);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stick;
    }

}
