/*
 * Shows a ranking screen. initData requests friend/rank with the current rankType and hands the
 * RankingBean result to RankingSubscriber, and pull-to-refresh repeats that request. A tap on
 * btn_update flips rankType between 1 and 2 and requests again. A tap on tv_rule shows ruleHtml,
 * rendered as HTML, in a dialog when the user is logged in, and opens LoginActivity otherwise.
 */
package com.valtevio.helpcat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.utils.DialogHelper;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.allen.library.CircleImageView;
import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.base.BaseFragment;
import com.valtevio.helpcat.bean.RankingBean;
import com.valtevio.helpcat.net.HttpManager;

public class RankingFragment extends BaseFragment {
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.wxname)
    TextView wxname;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.rv)
    PRecyclerView rv;
    @BindView(R.id.invite_num)
    TextView inviteNum;
    @BindView(R.id.tv_rule)
    SuperTextView tvRule;
    @BindView(R.id.btn_update)
    TextView btnUpdate;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Either 1 or 2, starting at 1; sent to the server as the type query parameter.
     */
    private int rankType = 1;

    private boolean viewCreated;
    private boolean visibleToUser;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    private void loadIfReady() {
        if (viewCreated && visibleToUser) {
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The first request goes out as soon as data is initialised; swipe refreshes later call
        // the same method.
        getDataFromServer();
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Each pull-down reruns the request with whatever rankType is current at that moment.
        swipeRefreshLayout.setOnRefreshListener(() -> getDataFromServer());
    }

    String ruleHtml;

    private void showRuleDialog() {
        DialogHelper dialogHelper = new DialogHelper(context);
        dialogHelper.setContentView(R.layout.dialog_ranking_rule);
        // Html.fromHtml turns the markup in ruleHtml into styled text for the content view; the
        // confirm button closes the dialog through the same helper.
        dialogHelper.setText(R.id.content, Html.fromHtml(ruleHtml));
        dialogHelper.setOnclickListener(R.id.confirm, v -> dialogHelper.close());
        dialogHelper.show();
    }

    /**
     * Butter Knife routes taps on tv_rule and btn_update here, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.tv_rule, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                if (isLogin()) {
                    // When the user is logged in but ruleHtml is null or empty, the tap does
                    // nothing.
                    if (!TextUtils.isEmpty(ruleHtml)) {
                        showRuleDialog();
                    }
                } else {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                }
                break;
            case R.id.btn_update:
                // Worked example: starting from 1, a tap sets rankType to 2, sets the label to
                // "本期数据" and requests type=2; the next tap sets rankType back to 1, sets the label
                // to "上期数据" and requests type=1.
                if (rankType == 1) {
                    rankType = 2;
                    btnUpdate.setText("本期数据");
                } else {
                    rankType = 1;
                    btnUpdate.setText("上期数据");
                }
                getDataFromServer();
                break;
        }
    }

    @Override
    protected void getDataFromServer() {
        // rankType is sent as text, for example type=2 after one tap on btn_update;
        // RankingSubscriber gets this fragment and the context to handle the result.
        HttpManager.get("friend/rank")
                .params("type", rankType + "")
                .execute(RankingBean.class)
                .subscribe(new RankingSubscriber(this, context));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }
}
