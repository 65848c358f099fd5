/*
 * Runs the management screen for one task that the user has published. initData reads the task id,
 * check status and check time from the launching Intent, requests "Task/Main" for that id, and
 * builds an eleven-entry menu grid. onItemClick and onViewClicked route each tap to a toast, a
 * screen launch or a dialog. The dialogs' listener objects receive this activity and can call the
 * package-private request methods, such as setTaskTop, setRed and addExplore. Each of those posts
 * a DeviceInfoJson body with TaskID added. While task is null, both click handlers return early,
 * except for the help and log buttons.
 */
package com.valtevio.helpcat.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.FileCache;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.utils.DialogHelper;
import cn.droidlover.xdroidmvp.utils.DisplayUtil;
import cn.droidlover.xdroidmvp.utils.MoneyFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskManageViewAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.TaskManageViewBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.VipLevelHelper;
import com.valtevio.helpcat.view.AuditReasonDialog;
import com.valtevio.helpcat.view.ConfirmDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhouyou.http.request.PostRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the share sheet's buttons, which initView wires up. It is also
 * the item listener for the menu grid.
 */
public class TaskManageViewActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.taskID)
    TextView taskID;
    @BindView(R.id.taskTitle)
    TextView taskTitle;
    @BindView(R.id.taskInfo)
    SuperTextView taskInfo;
    @BindView(R.id.taskText)
    TextView taskText;
    @BindView(R.id.taskDepositIcon)
    ImageView taskDepositIcon;
    @BindView(R.id.taskDevice)
    TextView taskDevice;
    @BindView(R.id.taskIng)
    TextView taskIng;
    @BindView(R.id.taskReward)
    TextView taskReward;
    @BindView(R.id.taskPass)
    TextView taskPass;
    @BindView(R.id.taskFailed)
    TextView taskFailed;
    @BindView(R.id.taskNum)
    TextView taskNum;
    @BindView(R.id.tv_add_num)
    TextView tvAddNum;
    @BindView(R.id.tv_add_reward)
    TextView tvAddReward;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.extract)
    LinearLayout extract;
    @BindView(R.id.taskEdit)
    TextView taskEdit;
    @BindView(R.id.taskRepeat)
    TextView taskRepeat;
    @BindView(R.id.taskBrowse)
    TextView taskBrowse;
    @BindView(R.id.taskLog)
    Button taskLog;
    @BindView(R.id.prv_menu)
    RecyclerView prvMenu;

    /**
     * Holds the task detail shown on screen. Until it is assigned it is null, and the handlers
     * check for null before reading it.
     */
    TaskManageViewBean task;
    /**
     * taskId6 comes from the "id" extra and falls back to 0 when the extra is absent. Every
     * request body and the detail fetch send it. checkStatus comes from "CheckStatus" with the
     * same 0 default. fastAuditCount must be above 0 before the cancel-fast-audit dialog will
     * open.
     */
    int checkStatus, taskId6, fastAuditCount;

    /**
     * Comes from the "ChkTime" extra. isWithinHours parses it with the pattern yyyy-MM-dd
     * HH:mm:ss.
     */
    private String chkTime;
    /**
     * These fields are rebound every time the browse dialog or the package dialog opens. They
     * always point at the views of whichever dialog opened last.
     */
    EditText packagePriceEdit, packageNumEdit;
    private TextView dialogTitleText, cancelText;
    private AuditReasonDialog inputDialog;
    @SuppressWarnings("FieldCanBeLocal")
    private Dialog dialog;
    /**
     * Each dialog is inflated and created on its first use. Later calls reuse the same instance,
     * so its views keep the text from the previous open.
     */
    AlertDialog browseDialog, packageDialog, shareDialog;
    private RadioGroup modeGroup;
    private RadioButton completeModeButton, shareModeButton;
    private Button negativeButton, positiveButton;
    int fastTime = 0;
    /**
     * A fresh buffer is built each time a paid-refresh or pin dialog opens. It is then turned into
     * a Spanned by Html.fromHtml.
     */
    private StringBuffer dialogHtml;
    /**
     * Read once from SharedPref in initData. The price branches treat 0 as a non-VIP user and 1, 2
     * and 3 as VIP tiers; any other value falls into the default cases.
     */
    private int vipLevel;
    private String vipStr;
    private LinearLayout weChatFriendsLayout, qqFriendsLayout, weChatMomentsLayout, qqZoneLayout, weiboLayout;
    private View rootView;
    private View browseLayout, packageLayout;
    /**
     * The QQFriends branch of onClick requests setTaskTop(2, true) only while this is null or
     * empty.
     */
    String  copyCode;
    TaskManageViewAdapter adapter;
    /**
     * The list order fixes the grid positions. onItemClick maps a tapped position back to its
     * "title" value and switches on that value.
     */
    List<Map<String, String>> menuItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_manage_view;
    }

    @Override
    public int getOptionsMenuId() {
        return R.menu.task_rule;
    }

    @Override
    protected void getDataFromServer() {
        // The base class's work runs first. Then the detail request goes out, and its
        // TaskManageViewBean result is handed to TaskManageViewSubscriber.
        super.getDataFromServer();
        // The int id is sent as a string query parameter. A missing "id" extra therefore sends
        // "0".
        HttpManager.get("Task/Main").params("taskid", "" + taskId6).execute(TaskManageViewBean.class)
                .subscribe(new TaskManageViewSubscriber(this, activity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("管理中心");
        // These three extras must be read before getDataFromServer, because the request uses
        // taskId6.
        taskId6 = getIntent().getIntExtra("id", 0);
        checkStatus = getIntent().getIntExtra("CheckStatus", 0);
        chkTime = getIntent().getStringExtra("ChkTime");
        getDataFromServer();
        inputDialog = new AuditReasonDialog(activity);
        // vipStr is cached here so the pin dialog can build its greeting without looking it up
        // again.
        vipLevel = SharedPref.getInstance(activity).getVIP();
        vipStr = VipLevelHelper.getInstance().getVipStr(vipLevel);
        initMenuItems();
        scrollView.scrollBy(0, 0);
        adapter = new TaskManageViewAdapter(R.layout.item_task_manage_view, menuItems);
        // With five columns, the eleven entries lay out as rows of 5, 5 and 1.
        prvMenu.setLayoutManager(new GridLayoutManager(activity, 5));
        // Nested scrolling is disabled so the grid moves with the enclosing NestedScrollView
        // instead of scrolling on its own.
        prvMenu.setNestedScrollingEnabled(false);
        prvMenu.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Runs once, when showShareDialog first inflates the share layout. It makes this activity the
     * listener for the platform buttons and the cancel button in that sheet.
     */
    public void initView(View view) {
        weChatFriendsLayout = view.findViewById(R.id.weChatFriends);
        weChatFriendsLayout.setOnClickListener(this);
        qqFriendsLayout = view.findViewById(R.id.QQFriends);
        qqFriendsLayout.setOnClickListener(this);
        weChatMomentsLayout = view.findViewById(R.id.weChatMoments);
        weChatMomentsLayout.setOnClickListener(this);
        qqZoneLayout = view.findViewById(R.id.QQZone);
        qqZoneLayout.setOnClickListener(this);
        weiboLayout = view.findViewById(R.id.weiBo);
        weiboLayout.setOnClickListener(this);
        cancelText = view.findViewById(R.id.btnCancel);
        cancelText.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other apps are forwarded to UMShareAPI so that the share SDK can finish its
        // callbacks after a share returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.QQFriends:
                // The share text reads task fields, so the branch does nothing until the detail is
                // loaded.
                if (task != null) {
                    ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The text combines the formatted reward, the title, PName and TypeName, then
                    // the task id wrapped between ￥TID and ￥, and ends with a download address.
                    ClipData myClip = ClipData.newPlainText("Label", "【赏金" + MoneyFormat.toMoney(task.getReward()) + "元的" + task.getTitle() + task.getPName() + task.getTypeName() + "的任务】推荐给你这个悬赏，快来和我一起领赏金吧。复制这条消息后￥TID" + task.getTaskID() + "￥打开来帮你赚钱。戳此下载http://dl.taskshare.example/d.html");
                    myClipboard.setPrimaryClip(myClip);

                    // The task id is stored under "copyUID". The "分享任务" menu entry stores the same
                    // key.
                    SharedPref.getInstance(activity).putString("copyUID", task.getTaskID() + "");
                    showToast("分享口令已复制,直接去QQ粘贴吧");
                    if (TextUtils.isEmpty(copyCode)) {
                        // The FileCache entry "is_first" is stored with a 86400-second lifetime,
                        // which is one day.
                        FileCache.get(activity).put("is_first", "true", 86400);
                        setTaskTop(2, true);
                    }
                    // The dismissal is posted 500 ms later, after the toast has been shown, rather
                    // than running at once.
                    new Handler().postDelayed(new TaskManageDismissTask(this), 500);
                }
                break;
            case R.id.weChatFriends:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.weChatMoments:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.QQZone:
                shareToPlatform(SHARE_MEDIA.QZONE);
                break;
            case R.id.btnCancel:
                // This button exists only in the share layout, so by the time it is tapped
                // showShareDialog has already created shareDialog.
                shareDialog.dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The title is looked up before the null check on task. That lookup depends only on
        // menuItems, which initData fills.
        String title = menuItems.get(position).get("title");
        if (task == null) {
            return;
        }
        // Each case label must match a "title" string in menuItems exactly, or the tap falls
        // through to default.
        switch (title) {
            case "免费刷新":
                // A free refresh is allowed only when IsRefresh is the string "0". It posts
                // setTaskTop with type 3. Any other value, including null, shows the "already
                // refreshed today" toast.
                if ("0".equals(task.getIsRefresh())) {
                    setTaskTop(3, false);
                } else {
                    showToast("今日已刷新过");
                }
                break;
            case "付费刷新":
                dialogHtml = new StringBuffer();
                // Non-VIP users see the base price of 1 per refresh. VIP levels 1, 2 and 3 map to
                // 0.8, 0.7 and 0.6, and any other nonzero level falls back to 0.8. For example,
                // vipLevel 2 gives strPrice "0.7".
                if (vipLevel == 0) { // 普通用户
                    dialogHtml.append("推荐价格：1元/次 &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#45b8db'>开通会员></font>");
                    dialogHtml.append("<br>(月VIP 8折，季度VIP 7折，年VIP 6折)");
                } else {  // VIP 用户
                    String vipLeverStr = VipLevelHelper.getInstance().getVipStr(vipLevel);
                    String strPrice;
                    switch (vipLevel) {
                        case 1:
                            strPrice = "0.8";
                            break;
                        case 2:
                            strPrice = "0.7";
                            break;
                        case 3:
                            strPrice = "0.6";
                            break;
                        default:
                            strPrice = "0.8";
                            break;
                    }
                    dialogHtml.append("你好，" + vipLeverStr + "您的置顶价格：" + strPrice + "元/次");
                    dialogHtml.append("<br>(月VIP8折，季度VIP7折，年VIP6折)<br> <font color='#45b8db'>升级VIP></font>");
                }
                // Html.fromHtml renders the font colour and the <br> breaks. The run of &nbsp;
                // pushes the VIP link to the right of the price.
                Spanned text = Html.fromHtml(dialogHtml.toString());
                inputDialog.setListener(new TaskManageRefreshConfirmListener(this));
                inputDialog.show("刷新任务", text, "string");
                // The auditTips view is looked up after show has run, when the dialog's window
                // content exists. Tapping it goes to TaskManageVipClickListener.
                inputDialog.getDialog().getWindow().findViewById(R.id.auditTips).setOnClickListener(new TaskManageVipClickListener(this));
                break;
            case "加保证金":
                // IsCredit equal to 1 means a deposit is already set. The user gets a toast and no
                // dialog opens.
                if (task.getIsCredit() == 1) {
                    showToast("任务已设置保证金额");
                    return;
                }
                inputDialog.setListener(new TaskManageConfirmListener4(this));
                // The "float" argument lets the deposit amount be entered as a decimal. The prompt
                // shows the remaining count from getLeftnum.
                inputDialog.show("保证金额", "悬赏数量:" + task.getLeftnum() + "个", "请输入任务投资金额", "float");
                break;
            case "置顶任务":
                // IsIndex equal to 1 means the task is already pinned. The method returns before
                // building any dialog.
                if (task.getIsIndex() == 1) {
                    showToast("任务已置顶");
                    return;
                }
                dialogHtml = new StringBuffer();
                if (vipLevel == 0) { // 普通用户
                    dialogHtml.append("推荐价格：10元/次 &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#45b8db'>开通会员></font>");
                    dialogHtml.append("<br>(月VIP6折，季度VIP5折，年VIP4折)");
                } else {  // VIP 用户 6 5 4
                    String strPrice;
                    // The pin tiers map levels 1, 2 and 3 to prices 6, 5 and 4. Unlike the refresh
                    // switch, an unknown level falls back to 5. For example, vipLevel 3 shows
                    // "4元/次".
                    switch (vipLevel) {
                        case 1:
                            strPrice = "6";
                            break;
                        case 2:
                            strPrice = "5";
                            break;
                        case 3:
                            strPrice = "4";
                            break;
                        default:
                            strPrice = "5";
                            break;
                    }
                    dialogHtml.append("你好，" + vipStr + "您的置顶价格：" + strPrice + "元/次");
                    dialogHtml.append("<br>(月VIP6折，季度VIP5折，年VIP4折)<br> <font color='#45b8db'>升级VIP></font>");
                }
                dialogHtml.append("<br><br>置顶任务将您的任务推荐在首页热门推荐和悬赏大厅头条，任务曝光率增加！");
                Spanned text3 = Html.fromHtml(dialogHtml.toString());
                inputDialog.setListener(new TaskManageConfirmListener3(this));
                inputDialog.show("置顶任务", text3, "string");
                inputDialog.getDialog().getWindow().findViewById(R.id.auditTips).setOnClickListener(new VipClickListener(this));
                break;
            case "分享任务":
                ClipboardManager cut = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // This builds the same share text as the QQFriends branch of onClick, except for a
                // different download host.
                ClipData cutData = ClipData.newPlainText("Label", "【赏金" + MoneyFormat.toMoney(task.getReward()) + "元的" + task.getTitle() + task.getPName() + task.getTypeName() + "的任务】推荐给你这个悬赏，快来和我一起领赏金吧。复制这条消息后￥TID" + task.getTaskID() + "￥打开来帮你赚钱。戳此下载 http://dl.helpsite.example/d.html");
                cut.setPrimaryClip(cutData);
                SharedPref.getInstance(activity).putString("copyUID", task.getTaskID() + "");
                // This local ConfirmDialog hides the dialog field within this case.
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.show("分享口令已自动生成", "分享口令已经自动复制到您的剪贴板，现在您可以分享给任意好友或群组啦");
                dialog.setListener(new TaskManageConfirmStub(this));
                break;
            case "增加红包":
                showPackageDialog();
                break;
            case "红包明细":
                // PackageLogActivity receives the red-packet id, the user's header image, the uid
                // as a string, and a fixed redmoney of "0.0".
                Router.newIntent(activity)
                        .putInt("id", task.getTRedID())
                        .putString("header", SharedPref.getInstance(activity).getHeadImg())
                        .putString("uid", getUID() + "")
                        .putString("redmoney", "0.0")
                        .to(PackageLogActivity.class)
                        .launch();
                break;
            case "增加浏览":
                showBrowseDialog();
                break;
            case "浏览明细":
                Router.newIntent(activity).putString("id", taskId6 + "")
                        .to(BrowseLogActivity.class).launch();
                break;
            case "数据链接":
                // The link is opened with ACTION_VIEW, so whichever app handles its scheme
                // receives it.
                String dLink = task.getDLink();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri url = Uri.parse(dLink);
                intent.setData(url);
                startActivity(intent);
                break;
            case "上架极速审核":
                showAuthDialog();
                break;
            case "已上架极速审核":
                // fastAuditCount is checked before opening the dialog. At 0 or below, the user is
                // asked to re-enter the screen instead.
                if (fastAuditCount > 0) {
                    showFastAuditDialog();
                } else {
                    showToast("获取数据失败，请重新进入此界面");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each entry pairs a drawable id, stored as a decimal string, with a title that onItemClick
     * matches. Adding or reordering entries changes the grid positions.
     */
    private void initMenuItems() {
        menuItems = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("icon", String.valueOf(R.drawable.task_manage_top));
        map.put("title", "置顶任务");
        Map<String, String> map1 = new HashMap<>();
        map1.put("icon", String.valueOf(R.drawable.task_manage_mfsx));
        map1.put("title", "免费刷新");
        Map<String, String> map2 = new HashMap<>();
        map2.put("icon", String.valueOf(R.drawable.task_manage_ffsx));
        map2.put("title", "付费刷新");
        Map<String, String> map3 = new HashMap<>();
        map3.put("icon", String.valueOf(R.drawable.task_manage_bzj));
        map3.put("title", "加保证金");
        Map<String, String> map4 = new HashMap<>();
        map4.put("icon", String.valueOf(R.drawable.task_manage_package));
        map4.put("title", "增加红包");
        Map<String, String> map5 = new HashMap<>();
        map5.put("icon", String.valueOf(R.drawable.task_manage_log));
        map5.put("title", "红包明细");
        Map<String, String> map6 = new HashMap<>();
        map6.put("icon", String.valueOf(R.drawable.task_manage_bros));
        map6.put("title", "增加浏览");
        Map<String, String> map7 = new HashMap<>();
        map7.put("icon", String.valueOf(R.drawable.task_manage_bros_log));
        map7.put("title", "浏览明细");
        Map<String, String> map8 = new HashMap<>();
        map8.put("icon", String.valueOf(R.drawable.task_manage_share));
        map8.put("title", "分享任务");
        Map<String, String> map9 = new HashMap<>();
        map9.put("icon", String.valueOf(R.drawable.task_manage_output));
        map9.put("title", "数据链接");
        Map<String, String> map10 = new HashMap<>();
        map10.put("icon", String.valueOf(R.drawable.task_manage_auth));
        map10.put("title", "上架极速审核");

        menuItems.add(map);
        menuItems.add(map1);
        menuItems.add(map2);
        menuItems.add(map3);
        menuItems.add(map4);
        menuItems.add(map5);
        menuItems.add(map6);
        menuItems.add(map7);
        menuItems.add(map8);
        menuItems.add(map9);
        menuItems.add(map10);
    }

    private void showFastAuditDialog() {
        DialogHelper dh = new DialogHelper(activity);
        // The dialog is 80% of the screen width, and -2 is ViewGroup.LayoutParams.WRAP_CONTENT for
        // its height.
        dh.setWH((int) (DisplayUtil.getWidth(activity) * 0.8), -2);
        dh.setContentView(R.layout.dialog_cancel_fast);
        dh.getView(R.id.cancel).setOnClickListener(new TaskManageCloseClickListener(this, dh));
        dh.getView(R.id.confirm).setOnClickListener(new TaskCancelClickListener(this, dh));
        dh.show();
    }


    private void showAuthDialog() {
        DialogHelper dh = new DialogHelper(activity);
        dh.setWH((int) (DisplayUtil.getWidth(activity) * 0.8), -2);
        dh.setContentView(R.layout.dialog_js_auth);
        // The hint view appears only when the "fast_cach" cache entry is missing or empty.
        String cash = FileCache.get(activity).getAsString("fast_cach");
        if (TextUtils.isEmpty(cash)) {
            dh.getView(R.id.hint).setVisibility(View.VISIBLE);
        }
        RadioGroup radioGroup = (RadioGroup) dh.getView(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new TaskManageRadioListener(this));
        dh.getView(R.id.cancel).setOnClickListener(new TaskManageDialogCloseListener(this, dh));
        dh.getView(R.id.confirm).setOnClickListener(new TaskManageDismissRefreshListener(this, dh));
        dh.show();
    }


    private void showBrowseDialog() {
        // The views are inflated once and reused on later opens. packagePriceEdit, packageNumEdit
        // and the two buttons are shared with the package dialog, so each dialog points these
        // fields at its own views when it opens.
        if (browseDialog == null) {
            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_task_browse, null);
            browseDialog = new AlertDialog.Builder(activity).setView(layout).create();
            browseDialog.setTitle(null);
            browseDialog.setCancelable(false);
            browseDialog.setCanceledOnTouchOutside(false);
            browseLayout = layout;
        }
        packagePriceEdit = (EditText) browseLayout.findViewById(R.id.packagePrice);
        packageNumEdit = (EditText) browseLayout.findViewById(R.id.packageNum);
        negativeButton = (Button) browseLayout.findViewById(R.id.negativeButton);
        positiveButton = (Button) browseLayout.findViewById(R.id.positiveButton);
        // When ExploreID is above 0, a browse campaign already exists. The price is filled in and
        // locked, and the remaining count is prefilled. Otherwise the fields keep whatever the
        // reused views held before.
        if (task.getExploreID() > 0) {
            packagePriceEdit.setText(task.getMSubPrice() + "元");
            packagePriceEdit.setEnabled(false);
            packageNumEdit.setText(task.getMLeftNums() + "");
        }
        // The listeners are set again on every open.
        negativeButton.setOnClickListener(new TaskManageDismissListener4(this));
        positiveButton.setOnClickListener(new TaskManagePublishClickListener(this));
        browseDialog.show();
    }

    private void showPackageDialog() {
        if (packageDialog == null) {
            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_task_package,
                    null);
            packageDialog = new AlertDialog.Builder(activity).setView(layout).create();
            packageDialog.setTitle(null);
            packageDialog.setCancelable(false);
            packageDialog.setCanceledOnTouchOutside(false);
            dialogTitleText = (TextView) layout.findViewById(R.id.dialogTitle);
            completeModeButton = (RadioButton) layout.findViewById(R.id.completeMode);
            shareModeButton = (RadioButton) layout.findViewById(R.id.shareMode);
            modeGroup = (RadioGroup) layout.findViewById(R.id.modeGroup);
            packageLayout = layout;
        }
        // The shared edit and button fields are rebound to this dialog's views. This must happen
        // before the listeners below read them.
        packagePriceEdit = (EditText) packageLayout.findViewById(R.id.packagePrice);
        packageNumEdit = (EditText) packageLayout.findViewById(R.id.packageNum);
        negativeButton = (Button) packageLayout.findViewById(R.id.negativeButton);
        positiveButton = (Button) packageLayout.findViewById(R.id.positiveButton);
        // The hint shows the remaining task count as the upper limit for red packets.
        packageNumEdit.setHint("最多" + task.getLeftnum() + "个红包");
        negativeButton.setOnClickListener(new TaskManageDismissListener3(this));
        positiveButton.setOnClickListener(new TaskManageSubmitClick(this));
        packageDialog.show();
    }

    private void showShareDialog() {
        if (shareDialog == null) {
            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_share_task,
                    null);
            initView(layout);
            shareDialog = new AlertDialog.Builder(activity).setView(layout).setCancelable
                    (false).create();
        }
        shareDialog.show();
        // Window attributes are changed after show, when the dialog's window has been set up. The
        // sheet then spans the full screen width with no background drawable.
        Window win = shareDialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = DisplayUtil.getWidth(activity);
        win.setAttributes(params);
        win.setBackgroundDrawable(null);
        //设置dialog在屏幕底部
        win.setGravity(Gravity.BOTTOM);
    }

    @OnClick({2131231604, 2131231621, 2131231637, 2131231643, 2131231626, 2131231598, 2131231638, 2131231625,
            2131231615, 2131231060, 2131231612, 2131231709, 2131231710})
    public void onViewClicked(View view) {
        // Only help and taskLog work before the detail loads, because neither of them reads task.
        if (task == null && view.getId() != R.id.help && view.getId() != R.id.taskLog) {
            return;
        }
        switch (view.getId()) {
            case R.id.help:
                Router.newIntent(activity)
                        .putString("url", "http://www.helpsite.example/q/paiming.html")
                        .to(WebViewActivity.class)
                        .launch();
                break;
            case R.id.taskEdit:
                // Editing is refused while any accepted task is still in progress, that is, while
                // IngNum is above 0.
                if (task.getIngNum() > 0) {
                    showToast("您有" + task.getIngNum() + "个任务正在进行，不能修改任务");
                    return;
                }
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.show("温馨提醒", "6小时内可以免费修改任务一次，如果第二次修改系统将收取0.5元审核服务费！");
                dialog.setListener(new TaskManageConfirmPublishListener(this));
                // Checks whether chkTime lies inside the 6-hour window mentioned in the dialog
                // text.
                boolean isFree = isWithinHours(chkTime, 6);
                break;
            case R.id.taskInfo:
                Router.newIntent(activity).putInt("id", task.getTaskID()).to(TaskViewActivity.class).launch();
                break;

            case R.id.taskLog:
                // This uses taskId6 rather than task, which is why it is exempt from the null
                // guard above.
                Router.newIntent(activity).putInt("id", taskId6).to(TaskAuditLogActivity.class).launch();
                break;
            case R.id.tv_add_num:
                inputDialog.setListener(new TaskManageCountConfirmListener(this));
                // The "int" input mode accepts whole counts only. The hint states a minimum
                // increase of 5.
                inputDialog.show("增加数量", "悬赏单价:" + MoneyFormat.toMoney(task.getReward()) + "元", "最少增加5个悬赏数量", "int");
                break;
            case R.id.tv_add_reward:
                inputDialog.setListener(new TaskManageConfirmListener2(this));
                // The "float" mode allows a fractional unit-price increase. The hint states a
                // minimum of 0.1.
                inputDialog.show("增加赏金", "剩余数量:" + task.getLeftnum() + "个", "增加悬赏单价最低为0.1元", "float");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, the primary clip is replaced with an empty plain-text
        // clip. Share text copied here therefore does not survive leaving and returning.
        ClipboardManager cut = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData cutData = ClipData.newPlainText("Label", "");
        cut.setPrimaryClip(cutData);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // The pull-to-refresh listener is attached after the base init has run, so the layout
        // views are already bound.
        swiperefreshlayout.setOnRefreshListener(new TaskManageRefreshListener(this));
    }


    /**
     * The price is sent as the string it was given. If a put fails, the JSONException is only
     * printed and the request still goes out without that key.
     */
    void setTaskCredit(String price) {
        JSONObject target = new DeviceInfoJson(activity);
        try {
            target.put("TaskID", taskId6);
            target.put("Price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostRequest request = HttpManager.post("Task/SetTaskCredit").upJson(target.toString());
        request.execute(String.class)
                .subscribe(new TaskManageSimpleSubscriber(this, activity));
    }

    /**
     * Posts the added count to "Task/SetTaskNums". TaskManageAddSubscriber handles the response.
     */
    final void setTaskNums(int num) {
        JSONObject target = new DeviceInfoJson(activity);
        try {
            target.put("TaskID", taskId6);
            target.put("Nums", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostRequest request = HttpManager.post("Task/SetTaskNums").upJson(target.toString());
        request.execute(String.class)
                .subscribe(new TaskManageAddSubscriber(this, activity));
    }

    /**
     * Posts the chosen fast-audit time as FTime to "Fast/Save". TaskManageAuthSubscriber handles
     * the response.
     */
    final void saveFastTime(int time) {
        JSONObject target = new DeviceInfoJson(activity);
        try {
            target.put("TaskID", taskId6);
            target.put("FTime", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostRequest request = HttpManager.post("Fast/Save").upJson(target.toString());
        request.execute(String.class)
                .subscribe(new TaskManageAuthSubscriber(this, activity));
    }

    /**
     * Type codes used in this class are 2 for the QQ share and 3 for a free refresh. The same type
     * is also passed to TaskManageSubscriber.
     */
    void setTaskTop(int type, boolean ok) {
        JSONObject target = new DeviceInfoJson(activity);
        try {
            target.put("TaskID", taskId6);
            target.put("Type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostRequest request = HttpManager.post("Task/SetTaskTop").upJson(target.toString());
        request.execute(String.class)
                .subscribe(new TaskManageSubscriber(this, activity, type));
    }

    final void addExplore(String price, int num) {
        JSONObject target = new DeviceInfoJson(activity);
        try {
            // The price must parse as a decimal number. new BigDecimal throws
            // NumberFormatException otherwise, and only JSONException is caught here. The Price
            // key receives the original string.
            BigDecimal bigDecimal = new BigDecimal(price);
            float adPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            target.put("TaskID", taskId6);
            target.put("Price", price);
            target.put("ANums", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostRequest request2 = HttpManager.post("Explore/Add").upJson(target.toString());
        request2.execute(String.class)
                .subscribe(new TaskManageSetSubscriber2(this, activity));
    }

    /**
     * The double is sent as its string form: 0.1 becomes "0.1" and 1 becomes "1.0".
     */
    void setTaskPrice(double Price) {
        JSONObject target2 = new DeviceInfoJson(activity);
        try {
            target2.put("TaskID", taskId6);
            target2.put("Price", Price + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostRequest request2 = HttpManager.post("Task/SetPrice").upJson(target2.toString());
        request2.execute(String.class)
                .subscribe(new TaskManageSetSubscriber(this, activity));
    }

    /**
     * Lists every launcher activity and sorts them by display label. It then starts each one whose
     * package name contains the substring chosen by isQQ. If several match, each is started, and
     * FLAG_ACTIVITY_NEW_TASK puts them in their own tasks.
     */
    void launchShareApp(boolean isQQ) {
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager packageManager = getApplicationContext().getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        Collections.sort(resolveInfoList, new ResolveInfo.DisplayNameComparator(packageManager));
        for (ResolveInfo reInfo : resolveInfoList) {
            String activityName = reInfo.activityInfo.name;
            String pkgName = reInfo.activityInfo.packageName;
            if (pkgName.contains(isQQ ? "com.tencent.mobileqq" : "com.tencent.mm")) {
                ComponentName componentName = new ComponentName(pkgName, activityName);
                Intent i = new Intent();
                i.setComponent(componentName);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        }
    }

    //悬赏红包
    void setRed(String Price, int Nums, int type) {
        // Price and Type are passed through unchanged, and TaskManageSubscriber2 handles the
        // response.
        JSONObject target2 = new DeviceInfoJson(activity);
        try {
            target2.put("TaskID", taskId6);
            target2.put("Price", Price);
            target2.put("Nums", Nums);
            target2.put("Type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostRequest request2 = HttpManager.post("Red/SetRed").upJson(target2.toString());
        request2.execute(String.class)
                .subscribe(new TaskManageSubscriber2(this, activity));
    }

    private void shareToPlatform(SHARE_MEDIA shareMedia) {
        // The shared link, title, description and thumbnail come from task's S fields, so task
        // must be non-null. Results come back through TaskManageShareListener and
        // onActivityResult.
        UMWeb umWeb = new UMWeb("http://dl.taskshare.example/d.html");
        umWeb.setTitle(task.getSTitle());
        umWeb.setDescription(task.getSDesc());
        umWeb.setThumb(new UMImage(activity, task.getSImg()));
        new ShareAction(activity).withMedia(umWeb).setPlatform(shareMedia).setCallback(new TaskManageShareListener(this)).share();
    }

    // true when startTime lies less than a day and fewer than `hours` hours back
    private boolean isWithinHours(String startTime, int hours) {
        // The elapsed milliseconds are split into whole days and the leftover hours. For example,
        // a start 5 h 30 min ago gives l = 19,800,000, days = 0 and hour = 5, which returns true
        // for hours = 6. A start 30 h ago gives days = 1, which returns false. A start time in the
        // future gives a negative l, days = 0 and a negative hour, which returns true. If parsing
        // fails, the result is false.
        long days = 0, hour = 0;
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            Date start = formatter.parse(startTime);
            Date now = new Date();
            long l = now.getTime() - start.getTime();
            days = l / (24 * 60 * 60 * 1000);
            hour = l / (60 * 60 * 1000) - days * 24;
            long min = l / (60 * 1000);
            long s = l / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return days == 0 && hour < hours;
    }

}
