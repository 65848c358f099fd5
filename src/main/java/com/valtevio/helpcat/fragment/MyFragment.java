/*
 * Personal centre screen: it shows the user's profile, balances and unread counts, and each
 * tappable entry opens another screen. Profile data comes from User/MyInfo and unread counts from
 * UserTask/TipNums. Each request is handled by its own subscriber, which holds this fragment. Data
 * is fetched again on first setup, on onResume and whenever the fragment is shown after being
 * hidden, so the page stays current without the user doing anything. updateLoginState switches
 * between the guest overlay and the logged-in view and is called again at each of those points.
 */
package com.valtevio.helpcat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.ContactActivity;
import com.valtevio.helpcat.activity.DarkRoomActivity;
import com.valtevio.helpcat.activity.DepositActivity;
import com.valtevio.helpcat.activity.HistoryBrowseLogActivity;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.activity.MyAssetsActivity;
import com.valtevio.helpcat.activity.MyCollectActivity;
import com.valtevio.helpcat.activity.MyCreditActivity;
import com.valtevio.helpcat.activity.MyInviteCodeActivity;
import com.valtevio.helpcat.activity.MyMsgActivity;
import com.valtevio.helpcat.activity.RealNameActivity;
import com.valtevio.helpcat.activity.RefreshActivity;
import com.valtevio.helpcat.activity.SettingActivity;
import com.valtevio.helpcat.activity.ShopHallActivity;
import com.valtevio.helpcat.activity.StickManageActivity;
import com.valtevio.helpcat.activity.TaskManageActivity;
import com.valtevio.helpcat.activity.TaskMineActivity;
import com.valtevio.helpcat.activity.TaskReportActivity;
import com.valtevio.helpcat.activity.TaskUserInfoActivity;
import com.valtevio.helpcat.activity.UserInfoActivity;
import com.valtevio.helpcat.activity.VipActivity;
import com.valtevio.helpcat.activity.WebViewActivity;
import com.valtevio.helpcat.activity.WithdrawLogActivity;
import com.valtevio.helpcat.adapter.PersonAdapter;
import com.valtevio.helpcat.base.BaseFragment;
import com.valtevio.helpcat.bean.HomeBean;
import com.valtevio.helpcat.bean.UserInfoBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.view.CircleImageView;
import com.valtevio.helpcat.view.ViewItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment {

    @BindView(R.id.report_dot)
    TextView reportDot;
    @BindView(R.id.v_my_collect)
    ViewItem vMyCollect;
    @BindView(R.id.v_my_attention)
    ViewItem vMyAttention;
    @BindView(R.id.v_browsion_history)
    ViewItem vBrowsionHistory;
    @BindView(R.id.v_backroom)
    ViewItem vBackroom;
    @BindView(R.id.v_setting)
    ViewItem vSetting;
    @BindView(R.id.v_invite_code)
    ViewItem vInviteCode;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.payCash)
    TextView payCash;
    @BindView(R.id.taskMoney)
    TextView taskMoney;
    @BindView(R.id.expire_time)
    SuperTextView expireTime;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.balance_layout)
    LinearLayout balanceLayout;
    @BindView(R.id.vip_type)
    SuperTextView vipType;
    @BindView(R.id.creditMoney)
    TextView creditMoney;
    @BindView(R.id.reputation_val)
    SuperTextView reputationVal;
    @BindView(R.id.overView)
    LinearLayout overView;
    @BindView(R.id.overTips)
    TextView overTips;
    @BindView(R.id.loginOrRegister)
    Button loginOrRegister;
    @BindView(R.id.overVersion)
    TextView overVersion;
    @BindView(R.id.my_shop)
    TextView myShop;
    @BindView(R.id.my_task)
    TextView myTask;
    @BindView(R.id.post_manager)
    TextView postManager;
    @BindView(R.id.my_report)
    TextView myReport;
    @BindView(R.id.pay_detail)
    TextView payDetail;
    @BindView(R.id.task_dot)
    TextView taskDot;
    @BindView(R.id.post_dot)
    TextView postDot;
    @BindView(R.id.msg_dot)
    TextView msgDot;
    @BindView(R.id.headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.userAvatar)
    CircleImageView userAvatar;
    @BindView(R.id.depost)
    ImageView depost;
    @BindView(R.id.auto_refresh)
    ImageView autoRefresh;
    @BindView(R.id.day_top)
    ImageView dayTop;
    @BindView(R.id.income_detail)
    ImageView incomeDetail;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.vipBtn)
    ImageView vipBtn;
    @BindView(R.id.service)
    ImageView service;
    @BindView(R.id.headDefault)
    ImageView headDefault;
    @BindView(R.id.vipFlag)
    ImageView vipFlag;
    @BindView(R.id.iv_advert)
    ImageView ivAdvert;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.userAvatarBox)
    FrameLayout userAvatarBox;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.v_withdraw_detail)
    ViewItem vWithdrawDetail;
    @BindView(R.id.v_realname)
    ViewItem vRealname;

    /**
     * Stays null until it is assigned. While it is null, the vipBtn click does nothing.
     */
    UserInfoBean userInfo;

    List<HomeBean.IFaceBean> faces = new ArrayList<>();
    /**
     * Created fresh in initData, so it is only valid after the views are set up.
     */
    private List<Map<String, String>> items;
    private PersonAdapter personAdapter;

    /**
     * The profile result is handled by UserInfoSubscriber, which is given this fragment and the
     * host activity.
     */
    @Override
    protected void getDataFromServer() {
        HttpManager.get("User/MyInfo").execute(UserInfoBean.class).
                subscribe(new UserInfoSubscriber(this, activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person;

    }

    /**
     * Unlike the other fragments in this package, this method does not call super.initData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        items = new ArrayList<>();
        // These four colours are used by the pull-to-refresh spinner.
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        // Pull-to-refresh is handled by MyFragmentRefreshListener, which keeps a reference to this
        // fragment.
        swipeRefreshLayout
                .setOnRefreshListener(new MyFragmentRefreshListener(this));
        // The login state is applied before the network calls, so a guest sees the overlay and the
        // placeholder avatar and name at once.
        updateLoginState();
        getDataFromServer();
        loadTipNums();
    }


    /**
     * fragment生命周期方法 hidden : 从hidden状态变为显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again: fetch the profile and unread counts again and reapply the login
        // state. These may have changed while other screens were shown.
        if (!hidden) {

            getDataFromServer();
            loadTipNums();
            updateLoginState();


        }
    }

    /**
     * fragment生命周期方法 onResume()：fragment显示
     */
    @Override
    public void onResume() {
        // Fetches the profile and login state again, but not the unread counts, which are only
        // reloaded in initData and onHiddenChanged.
        super.onResume();
        getDataFromServer();
        updateLoginState();
    }

    /**
     * Every id in this list has a case in the switch below. loginOrRegister and overView share one
     * case.
     */
    @OnClick({R.id.auto_refresh, R.id.income_detail,
            R.id.balance_layout, R.id.day_top, R.id.depost, R.id.userAvatarBox, R.id.go_task, R.id.loginOrRegister, R.id.pay_detail,
            R.id.my_task, R.id.my_shop, R.id.my_report, R.id.service, R.id.post_manager, R.id.v_withdraw_detail, R.id.v_realname,
            R.id.v_my_collect, R.id.v_my_attention, R.id.v_browsion_history, R.id.v_backroom, R.id.v_setting, R.id.overView,
            R.id.realName, R.id.v_invite_code, R.id.vipBtn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //刷新
            case R.id.auto_refresh:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(RefreshActivity.class).launch();
                break;
            case R.id.balance_layout:
                // Uses a plain Intent and startActivity, while most of the other branches launch
                // through the Router; both open the named activity from the host activity.
                intent = new Intent(activity, MyAssetsActivity.class);
                startActivity(intent);
                break;
            case R.id.day_top:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(StickManageActivity.class).launch();
                break;
            case R.id.depost:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(DepositActivity.class).launch();
                break;
            case R.id.vipBtn:
                // Does nothing until profile data has been stored in userInfo.
                if (userInfo != null) {
                    cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(VipActivity.class).launch();
                }
                break;
            case R.id.go_task:
                // Opens the built-in web view with a fixed title and page address.
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).putString("title", "信誉规则").putString("url", "http://www.portal.example/q/xinyuguize.html").to(WebViewActivity.class).launch();
                break;
            case R.id.service:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(ContactActivity.class).launch();
                break;
            case R.id.realName:
                // Unlike the avatar branch below, this opens the user info screen without an id
                // extra.
                intent = new Intent(activity, UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.userAvatarBox:
                intent = new Intent(activity, UserInfoActivity.class);
                // Passes the current user's id, which the avatar branch adds and the realName
                // branch leaves out.
                intent.putExtra("id", getUID());
                startActivity(intent);
                break;
            case R.id.income_detail:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(MyCreditActivity.class).launch();
                break;
            case R.id.my_shop:
                // Opens the user detail screen for the current user, keyed by getUID().
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).putString("id", getUID()).to(TaskUserInfoActivity.class).launch();
                break;
            case R.id.my_task:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(TaskMineActivity.class).launch();
                break;
            case R.id.my_report:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(TaskReportActivity.class).launch();
                break;
            case R.id.post_manager:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(TaskManageActivity.class).launch();
                break;
            case R.id.pay_detail:
                // The pay_detail entry opens MyMsgActivity.
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(MyMsgActivity.class).launch();
                break;
            case R.id.v_withdraw_detail:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(WithdrawLogActivity.class).launch();
                break;
            case R.id.v_realname:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(RealNameActivity.class).launch();
                break;
            case R.id.v_my_collect:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(MyCollectActivity.class).launch();
                break;
            case R.id.v_my_attention:
                // index 1 tells ShopHallActivity which page to open for the followed-users entry.
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).putInt("index", 1).to(ShopHallActivity.class).launch();
                break;
            case R.id.v_browsion_history:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(HistoryBrowseLogActivity.class).launch();
                break;
            case R.id.v_backroom:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(DarkRoomActivity.class).launch();
                break;
            case R.id.v_setting:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(SettingActivity.class).launch();
                break;
            case R.id.v_invite_code:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(MyInviteCodeActivity.class).launch();
                break;
            case R.id.loginOrRegister:
            case R.id.overView:
                // Request code 1001 lets the result of the login screen be matched when it
                // returns.
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(LoginActivity.class).requestCode(1001).launch();
                break;

        }
    }

    /**
     * A generic List type cannot be written as a class literal, so HomeIFaceListToken supplies the
     * full List<IFaceBean> type for parsing. HomeAdvertSubscriber handles the notice list.
     */
    final void loadNotice() {
        HttpManager.get("App/Notice").<List<HomeBean.IFaceBean>>execute((new HomeIFaceListToken(this).getType())).subscribe(new HomeAdvertSubscriber(this, activity));
    }

    private void loadTipNums() {
        // The counts come back as a raw String, and UnreadCountSubscriber is left to read it.
        HttpManager.get("UserTask/TipNums").execute(String.class).subscribe(new UnreadCountSubscriber(this, activity));
    }

    /**
     * Also called from the refresh paths, so it must be safe to run again and again.
     */
    final void updateLoginState() {
        if (isLogin()) {
            // overView is null-checked, but userAvatar and realName in the guest branch are used
            // without a check.
            if (overView != null) {
                overView.setVisibility(View.GONE);
            }
        } else {
            if (overView != null) {
                overView.setVisibility(View.VISIBLE);
            }
            // A guest gets the default avatar and guest label. The logged-in branch leaves both
            // unchanged.
            userAvatar.setImageResource(R.drawable.head_defulte);
            realName.setText("游客访问");
        }

    }


}
