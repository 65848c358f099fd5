/*
 * Shows a paged list of tasks under a header holding a horizontal row of followed-user avatars.
 * requestData calls User/Tops with the page and the base class's offset, then turns the
 * FollowUserBean reply into task items through AttentionTopsMapper. createAdapter builds the
 * header and wires the avatar row each time it runs. Tapping a task opens TaskViewActivity.
 * sendSetTop posts device info to User/SetTop and hands the reply to AttentionTopSubscriber.
 * showRecommendDialog builds its dialog once and reuses it.
 */
package com.valtevio.helpcat.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.FollowTaskAdapter;
import com.valtevio.helpcat.adapter.FollowUserAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.FollowUserBean;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.HttpManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AttentionActivity extends BaseListActivity<TaskBean.TasksBean> {

    /**
     * Avatar row inside the list header, assigned in createAdapter. initFollowList configures it,
     * so it must run after that assignment.
     */
    private PRecyclerView avatarList;
    FollowUserAdapter followAdapter;
  /**
   * Backing list handed to FollowUserAdapter's constructor in initFollowList; recreated on each
   * initFollowList call.
   */
  List<FollowUserBean.TopsBean> followUsers;
    private TextView titleView;
    private RelativeLayout rootLayout;
    /**
     * Null until the first showRecommendDialog call, which builds it; later calls reuse it.
     */
    Dialog recommendDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped task's ID as the int extra "id".
        Router.newIntent(activity)
                .putInt("id", getItem(position).getTaskID())
                .to(TaskViewActivity.class)
                .launch();
    }

    @Override
    protected Observable<List<TaskBean.TasksBean>> requestData(final int page) {
        // Page and lastid are sent as strings, with offset coming from BaseListActivity. The reply
        // is parsed as FollowUserBean and flatMapped by AttentionTopsMapper, which changes the
        // stream's item type to the task list the base class expects.
        return HttpManager.get("User/Tops")
                .params("page", "" + page)
                .params("lastid", "" + offset)
                .execute(FollowUserBean.class)
                .flatMap(new AttentionTopsMapper(this));
    }


    @Override
    protected BaseQuickAdapter createAdapter(List data) {
        BaseQuickAdapter<TaskBean.TasksBean, BaseViewHolder> taskAdapter = new FollowTaskAdapter(R.layout.item_task_follow_task, data);
        // Inflated with a null parent, so the header root's layout_ attributes are not applied
        // against a parent.
        View header = LayoutInflater.from(activity).inflate(R.layout.list_header_task_follow, null);
        // Must be looked up before initFollowList, which calls methods on avatarList.
        avatarList = header.findViewById(R.id.avatarGroup);
        initFollowList();
        taskAdapter.addHeaderView(header);
        // Keeps the header shown alongside the empty view, so the avatar row stays visible when
        // there are no tasks.
        taskAdapter.setHeaderAndEmpty(true);
        return taskAdapter;
    }

    final void sendSetTop() {
        // DeviceInfoJson builds the request body from the activity; it is sent as its JSON string.
        JSONObject jsonObject = new DeviceInfoJson(activity);
        // The reply is taken as a raw String and parsed by AttentionTopSubscriber, which also gets
        // the activity as its Context.
        HttpManager.post("User/SetTop")
                .upJson(jsonObject.toString())
                .execute(String.class)
                .subscribe(new AttentionTopSubscriber(this, activity));
    }


    private void initFollowList() {
        followUsers = new ArrayList<>();
        followAdapter = new FollowUserAdapter(followUsers);
        // Sets the layout manager before the adapter is attached.
        avatarList.horizontalLayoutManager(activity);
        avatarList.setAdapter(followAdapter);
        // Avatar taps go to AttentionItemClickListener, which holds this activity.
        followAdapter.setOnItemClickListener(new AttentionItemClickListener(this));
    }

    private void showRecommendDialog() {
        // The view, listeners and text are set up only on this first pass. Later calls skip
        // straight to show.
        if (recommendDialog == null) {
            View view = View.inflate(activity, R.layout.dialog_task_manage, null);

            Button cancel = view.findViewById(R.id.negativeButton);
            Button confirm = view.findViewById(R.id.positiveButton);
            // Cancel and confirm get separate listeners, each holding this activity.
            cancel.setOnClickListener(new AttentionDismissListener(this));
            confirm.setOnClickListener(new AttentionDismissRefreshListener(this));

            TextView title = view.findViewById(R.id.dialogTitle);
            TextView tips = view.findViewById(R.id.auditTips);
            EditText editText = view.findViewById(R.id.auditReason);
            // The layout's reason input is hidden, since this dialog asks for no text.
            editText.setVisibility(View.GONE);
            title.setText("商家推荐");

            StringBuffer sb = new StringBuffer();
            // The &nbsp; entities are rendered by Html.fromHtml and space the VIP link away from
            // the price.
            sb.append("推荐价格：10元/次 &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font " +
                    "color='#45b8db'>开通会员></font>");
            sb.append("<br>（月VIP8折，季度VIP7折，年VIP6折）");
            sb.append("<br><br>推荐之后，显示在关注大厅顶部。引起用户关注，从而获得粉丝。粉丝越多，发布的任务曝光率越高。");

            // Html.fromHtml turns the font color and the <br> breaks into styled text.
            tips.setText(Html.fromHtml(sb.toString()));
            // The whole tips view is the click target, not only the colored VIP span.
            tips.setOnClickListener(new AttentionVipClickListener(this));

            // Not cancelable, so the back key and taps outside do not close it.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setView(view)
                    .setCancelable(false);
            recommendDialog = builder.create();
            // The full-screen flag is set on the window once, before the first show.
            recommendDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        recommendDialog.show();
    }
}
