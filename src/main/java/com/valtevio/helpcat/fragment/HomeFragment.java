/*
 * Drives the home screen: it sets up a vertical task feed, a horizontal menu and a two-column grid
 * of stick tasks, then starts independent HTTP requests (home data, banner tasks, task index,
 * share info, notices), each passing this fragment to its own subscriber class. initData fixes the
 * order: lists and adapters first, then loadInitialData, which creates stickAdapter, then
 * getDataFromServer, which attaches a listener to it. Clicks on the bound views all reach
 * onViewClicked, which sends a logged-out user to login before doing anything else. A
 * "new_message" broadcast receiver lives from initData to onDestroyView, and the share poster
 * dialog is built once and reused.
 */
package com.valtevio.helpcat.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.MainActivity;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.EverdayActivity;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.activity.MyMsgActivity;
import com.valtevio.helpcat.activity.NewUserActivity;
import com.valtevio.helpcat.activity.SearchActivity;
import com.valtevio.helpcat.activity.SigninActivity;
import com.valtevio.helpcat.activity.StickManageActivity;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.adapter.HomeMenuAdapter;
import com.valtevio.helpcat.adapter.StickTaskAdapter;
import com.valtevio.helpcat.adapter.TaskListAdapter;
import com.valtevio.helpcat.base.BaseFragment;
import com.valtevio.helpcat.bean.HomeBean;
import com.valtevio.helpcat.bean.ShareBean;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.ShareBitmapUtils;
import com.valtevio.helpcat.utils.ViewClickUtils;
import com.valtevio.helpcat.view.AutoTextView;
import com.valtevio.helpcat.view.refresh.MySwipeRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemClickListener only for taskAdapter; the menu, stick grid and scrolling text
 * each get their own listener classes.
 */
public class HomeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.everday_task_iv)
    ImageView everdayTaskIv;

    @BindView(R.id.myToolbar)
    Toolbar myToolbar;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.auto_tv)
    AutoTextView autoTextView;

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    @BindView(R.id.recyclerview)
    PRecyclerView mRecyclerview;

    @BindView(R.id.menu_recyclerview)
    PRecyclerView menuRecyclerview;

    @BindView(R.id.rv_home)
    PRecyclerView rvHome;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.view)
    View view;

    /**
     * 正在加载数据
     */
    private boolean loading;
    @BindView(R.id.signin_iv)
    ImageView signinIv;

    @BindView(R.id.nosubmit_iv)
    ImageView nosubmitIv;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.all_top)
    ImageView allTop;

    @BindView(R.id.layout_everday)
    RelativeLayout layoutEverday;

    @BindView(R.id.layout_new_task)
    RelativeLayout layoutNewTask;

    @BindView(R.id.layout_signin)
    RelativeLayout layoutSignin;

    @BindView(R.id.searchTask)
    LinearLayout searchTask;

    @BindView(R.id.update)
    ImageView update;


    @Override
    protected void getDataFromServer() {
        loading = true;


        // Sends isstore=0 and the installed app's version name as verno; HomeSubscriber receives
        // the parsed HomeBean.
        HttpManager.get("App/Index")
                .params("isstore", "0")
                .params("verno", cn.droidlover.xdroidmvp.kit.Kits.Package.getVersionName(d))
                .execute(HomeBean.class)
                .subscribe(new HomeSubscriber(this, d));

        // A class literal cannot express List<TaskBean.TasksBean>, so the Type from
        // TaskListTypeToken carries the generic element type that execute parses into.
        HttpManager.get("Banner/Index")
                .params("type", "1")
                .<List<TaskBean.TasksBean>>execute(new TaskListTypeToken(this).getType())
                .subscribe(new HomeTasksSubscriber(this, d));

        // stickAdapter must already exist here, which holds because initData calls loadInitialData
        // first; calling this again replaces the listener rather than adding a second one.
        stickAdapter.setOnItemClickListener(new HomeItemClickListener(this));
    }

    @BindView(R.id.message)
    RelativeLayout message;
    @BindView(R.id.msg_dot)
    TextView msgDot;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.share_code)
    ImageView shareCode;

    @BindView(R.id.msg)
    ImageView msg;

    /**
     * One handler for ten view ids; HomeFragment_ViewBinding wires it to each of them through a
     * debounced click listener.
     */
    @OnClick({R.id.message, R.id.all_top, R.id.moreTask, R.id.share_code, R.id.layout_signin, R.id.layout_everday,
            R.id.update, R.id.layout_new_task, R.id.searchTask, R.id.menu_recyclerview})
    public void onViewClicked(View view) {

        // Login gate: while logged out, every listed view opens the login screen and returns, so
        // none of the cases below run.
        if (!isLogin()) {
            cn.droidlover.xdroidmvp.router.Router.newIntent(d).to(LoginActivity.class).launch();
            return;
        }

        switch (view.getId()) {
            case R.id.message:
                cn.droidlover.xdroidmvp.router.Router.newIntent(d).to(MyMsgActivity.class).launch();
                break;
            case R.id.all_top:
                cn.droidlover.xdroidmvp.router.Router.newIntent(d).to(StickManageActivity.class).launch();
                break;
            case R.id.moreTask:
                ((MainActivity) getActivity()).changeFragment(1);
                break;
            case R.id.share_code:
                // Needs shareBean; while it is null this only requests the share info again and
                // shows nothing.
                showSharePoster(view);
                break;
            case R.id.layout_signin:
                cn.droidlover.xdroidmvp.router.Router.newIntent(d).to(SigninActivity.class).launch();
                break;
            case R.id.layout_everday:
                cn.droidlover.xdroidmvp.router.Router.newIntent(d).to(EverdayActivity.class).launch();
                break;
            case R.id.update:
                // verInfo is not assigned anywhere in this class; while it is null the click does
                // nothing.
                if (null != verInfo) openBrowser(verInfo.getVerUrl());
                break;
            case R.id.layout_new_task:
                if (isLogin()) {
                    cn.droidlover.xdroidmvp.router.Router.newIntent(d).to(NewUserActivity.class).launch();
                } else {
                    cn.droidlover.xdroidmvp.router.Router.newIntent(d).to(LoginActivity.class).launch();
                }

                break;
            case R.id.searchTask:
                cn.droidlover.xdroidmvp.router.Router.newIntent(d).to(SearchActivity.class).launch();
                break;
        }
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app can open it.
     */
    public void openBrowser(String url)
    {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The refresh spinner cycles through these four colors in the order given.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);


        // Created empty before any request, so each adapter below starts with an empty list rather
        // than null.
        noticeTexts = new ArrayList<>();
        faceItems = new ArrayList<>();
        menuItems = new ArrayList<>();


        taskList = new ArrayList<>();
        // taskList is the backing list that taskAdapter displays, and onItemClick indexes
        // taskAdapter's data by position.
        taskAdapter = new TaskListAdapter(taskList);
        mRecyclerview.verticalLayoutManager(d);
        mRecyclerview.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(this);

        menuRecyclerview.horizontalLayoutManager(d);
        menuAdapter = new HomeMenuAdapter(menuItems);
        menuRecyclerview.setAdapter(menuAdapter);
        // Menu item clicks go to HomeItemClickListener3, not to onItemClick, which serves the task
        // feed only.
        menuAdapter.setOnItemClickListener(new HomeItemClickListener3(this));

        // Must come before getDataFromServer: loadInitialData creates stickAdapter, which
        // getDataFromServer uses.
        loadInitialData();
        getDataFromServer();

        loadTaskIndex();

        // 注册自定义动态消息广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("new_message");
        // 注册广播
        newMessageReceiver = new NewMessageReceiver(this);
        // Each initData registration needs the matching unregister in onDestroyView, or the
        // receiver outlives the view.
        d.registerReceiver(newMessageReceiver, filter);

        loadShareInfo();
        loadNotices();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Empty override; the toolbar is fitted below the status bar by ImmersionBar.setTitleBar in
     * onViewCreated instead.
     */
    @Override
    public void initImmersionBar() {

    }


    TaskListAdapter taskAdapter;
    StickTaskAdapter stickAdapter;
    HomeMenuAdapter menuAdapter;
    private List<TaskBean.TasksBean> taskList;

    List<String> noticeTexts;
    /**
     * autoTextItems is created with the fragment instance, unlike faceItems and menuItems, which
     * initData creates.
     */
    List<HomeBean.IFaceBean> faceItems, menuItems, autoTextItems = new ArrayList<>();

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks inside the ViewClickUtils double-click window are dropped; otherwise the task at
        // position supplies the id and its IsMPV value as browse.
        if (!ViewClickUtils.isFastDoubleClick(view)) {
            cn.droidlover.xdroidmvp.router.Router.newIntent(d)
                    .putInt("id", taskAdapter.getData().get(position).getTaskID())
                    .putInt("browse", taskAdapter.getData().get(position).getIsMPV())
                    .to(TaskViewActivity.class)
                    .launch();
        }
    }

    @BindView(R.id.moreTask)
    TextView moreTask;

    /**
     * Backing list for stickAdapter's two-column grid, created in loadInitialData.
     */
    List<TaskBean.TasksBean> stickTasks;

    /**
     * Banner height minus toolbar height minus status bar height, in pixels, worked out once in
     * loadInitialData.
     */
    private int toolbarOffset;
    HomeBean.VerNoBean verInfo;
    private NewMessageReceiver newMessageReceiver;

    /**
     * Unregistering before super and nulling the field makes a repeated call a no-op instead of an
     * IllegalArgumentException from unregisterReceiver.
     */
    @Override
    public void onDestroyView() {
        if (null != newMessageReceiver) {
            d.unregisterReceiver(newMessageReceiver);
            newMessageReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadInitialData() {
        super.loadInitialData();

        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        ViewGroup.LayoutParams lp2 = myToolbar.getLayoutParams();

        // Example: a 600px banner, a 150px toolbar and a 60px status bar give 600 - 150 - 60 =
        // 390; both layout heights must be fixed sizes, since MATCH_PARENT (-1) or WRAP_CONTENT
        // (-2) would skew the result.
        toolbarOffset = params.height - lp2.height - ImmersionBar.getStatusBarHeight(getActivity());

        // toolbarOffset is computed above before this listener is attached.
        mAppbar.addOnOffsetChangedListener(new HomeAppBarOffsetListener(this));

        mBanner.setOnBannerListener(new HomeBannerListener(this));

        mSwipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));

        stickTasks = new ArrayList<>();
        stickAdapter = new StickTaskAdapter(stickTasks);
        // Two columns per row, so stick tasks fill the grid left to right.
        rvHome.gridLayoutManager(d, 2);
        rvHome.setAdapter(stickAdapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pads the toolbar by the status bar height so its content sits below the status bar.
        ImmersionBar.setTitleBar(d, myToolbar);
    }

    /**
     * Inflated once, together with posterDialog, on the first showSharePoster call that finds
     * shareBean loaded.
     */
    private View posterView;

    /**
     * Reuses one dialog and one inflated view across calls. Only the poster image is rebuilt each
     * time. If shareBean is not loaded yet, the share info is requested again and nothing is shown.
     */
    private void showSharePoster(View view) {

        if (null == shareBean) {
            loadShareInfo();
            return;
        }

        // posterView and posterDialog are created together, so testing one covers both, and later
        // calls reuse them.
        if (null == posterDialog) {
            // Inflated without a parent; showPoster attaches it with setContentView.
            posterView = LayoutInflater.from(d).inflate(R.layout.popup_share_poster, null);
            posterDialog = new AlertDialog.Builder(d, R.style.share_style).create();
            posterDialog.setOnDismissListener(new HomeImmersionDismissListener(this));
        }

        ImageView posterCodeView = posterView.findViewById(R.id.posterCode);

        // With a background URL, Glide loads it asynchronously and HomeBitmapTarget takes over;
        // with an empty or null URL, the bundled bg_share_poster2 is decoded at once and passed
        // straight to showPoster.
        if (!TextUtils.isEmpty(shareBean.getBgImg())) {
            Glide.with(d).load(shareBean.getBgImg()).into(new HomeBitmapTarget(this, posterCodeView));
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(d.getResources(), R.drawable.bg_share_poster2);
            showPoster(posterCodeView, bitmap);
        }
    }

    private void loadNotices() {
        // The returned list of IFaceBean items goes to HomeIFaceSubscriber, parsed through the
        // Type from HomeIFaceTypeToken.
        HttpManager.get("App/Notice").<List<HomeBean.IFaceBean>>execute(new HomeIFaceTypeToken(this).getType()).subscribe(new HomeIFaceSubscriber(this, d));
    }


    final void loadTaskIndex() {
        // Fetches the task index list; HomeListSubscriber receives the parsed list of
        // TaskBean.TasksBean.
        HttpManager.get("Task/PIndex")
                .<List<TaskBean.TasksBean>>execute(new HomeTaskListType(this).getType())
                .subscribe(new HomeListSubscriber(this, d));
    }

    /**
     * posterDialog is created lazily in showSharePoster; qrBitmap and shareBean are read in this
     * class but never assigned here.
     */
    AlertDialog posterDialog;
    Bitmap qrBitmap;
    ShareBean shareBean;


    final void setupAutoText() {
        List<String> textList = new ArrayList<>();
        // Copies each item's IFTxt in list order; an empty autoTextItems yields an empty list for
        // the view.
        for (int i = 0; i < autoTextItems.size(); i++) textList.add(autoTextItems.get(i).getIFTxt());
        autoTextView.setViews(textList);
        autoTextView.setOnItemClickListener(new HomeItemClickListener4(this));
    }


    final void launchMiniProgram() {
        String originId = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
        String appId = "YOUR_WECHAT_APP_ID";

        // Creates a new IWXAPI on each call and sends a request that opens /pages/coupons/index in
        // the release build of the mini program.
        IWXAPI savedWxapi = WXAPIFactory.createWXAPI(getContext(), appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId; // 填小程序的原始ID
        req.path = "/pages/coupons/index";      //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
        savedWxapi.sendReq(req);
    }

    final void downloadUpdate(String url, String versionName, String description, boolean force) {
        // force makes the update mandatory; the download shows progress in the notification bar
        // and opens the install page when it finishes.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true).setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)//下载过程的通知栏显示
                // 是否强制更新
                .setForcedUpgrade(force);


        com.azhon.appupdate.c.a_2.getInstance(d)
                .setApkName("appupdate.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(999999)
                .setApkVersionName(versionName)
                .setApkDescription(description)
                //下载apk
                .download();
    }


    void showGeneralizeDialog(String url, String mCurrentUrl) {
        // A new dialog and view are inflated on every call; nothing is reused between calls,
        // unlike the share poster.
        View dilaogView = LayoutInflater.from(d).inflate(R.layout.dialog_generalize, null);
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(d, R.style.NoBackGroundDialog)
                .setView(dilaogView)
                .create();//创建对话框

        // Neither the back key nor a touch outside closes it, so closing depends on the listeners
        // set on the image and close views below.
        dialog.setCancelable(false);//是否可关闭 默认true
        dialog.setCanceledOnTouchOutside(false);//点击空白处是否关闭 默认true

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Width is 0.7 times the value returned by getWith, truncated to int: 1080 gives 756.
        params.width = (int) (com.azhon.appupdate.d.g_2.getWith(d) * 0.7f);//弹窗的宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//弹窗高度为包裹内容

        params.gravity = Gravity.TOP;//设置弹窗的重心 这里设置的是屏幕顶部
        // Pushes the dialog down from the top edge by 6% of the screen height.
        params.verticalMargin = 0.06f;//设置屏幕外边距的百分比
        window.setAttributes(params);

        // A null or empty url leaves the image unloaded, but the image still gets its click
        // listener below.
        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader2.glide(d, url, (ImageView) dilaogView.findViewById(R.id.image));
        }

        dilaogView.findViewById(R.id.image).setOnClickListener(new HomeWebViewClickListener(this, dialog, mCurrentUrl));
        dilaogView.findViewById(R.id.close).setOnClickListener(new HomeDialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Draws the poster from the user id, the background bitmap and qrBitmap; if that returns null
     * the image keeps its previous content, yet the dialog is still shown.
     */
    void showPoster(ImageView posterCodeView, Bitmap bitmap) {
        Bitmap posterBitmap = ShareBitmapUtils.getShareBitmp(d, getUID(), bitmap, qrBitmap);
        if (null != posterBitmap) {
            posterCodeView.setImageBitmap(posterBitmap);
        }
        posterCodeView.setOnClickListener(new HomeDismissClickListener(this));
        // The long-click listener receives posterBitmap, which may be null.
        posterCodeView.setOnLongClickListener(new HomeQrLongClickListener(this, posterBitmap));
        // show() must come first: an AlertDialog installs its own layout when first shown, which
        // would replace a content view set earlier.
        posterDialog.show();
        posterDialog.setContentView(posterView);
        WindowManager.LayoutParams params = posterDialog.getWindow().getAttributes();
        params.width = cn.droidlover.xdroidmvp.utils.DisplayUtil.getWidth(d);
        params.height = cn.droidlover.xdroidmvp.utils.DisplayUtil.getHeight(d);
        posterDialog.getWindow().setGravity(Gravity.TOP);
        // Sizes the dialog window to the full display width and height reported by DisplayUtil.
        posterDialog.getWindow().setLayout(params.width, params.height);
        ImmersionBar.with(d, posterDialog).statusBarView(R.id.top_view).navigationBarColor(R.color.navBackground).keyboardEnable(true).init();
    }


    /**
     * Also called from showSharePoster while shareBean is null, so each poster click retries the
     * request until share info arrives.
     */
    protected void loadShareInfo() {
        HttpManager.get("Friend/Share")
                .execute(ShareBean.class)
                .subscribe(new HomeShareSubscriber(this, d));
    }
}
