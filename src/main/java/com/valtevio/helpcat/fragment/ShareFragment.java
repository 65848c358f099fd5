/*
 * Invitation screen: it requests share data from the "Friend/Share" endpoint each time it resumes
 * and passes the response to ShareInfoSubscriber, and it routes taps on its bound views to login,
 * poster, link-share, rule, contacts or reward screens. Most taps check isLogin first and send
 * logged-out users to LoginActivity. The poster and share dialogs are built lazily on first use
 * and reused afterwards. Both dialogs, and link sharing, give up and re-request data while
 * shareBean is still null, so the user has to tap again after it arrives. Package-visible fields
 * and methods let helper listener and target classes call back into this fragment.
 */
package com.valtevio.helpcat.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.activity.MyContactsActivity;
import com.valtevio.helpcat.activity.MyRewardActivity;
import com.valtevio.helpcat.activity.WebViewActivity;
import com.valtevio.helpcat.base.BaseFragment;
import com.valtevio.helpcat.bean.ShareBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.ShareBitmapUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.utils.DisplayUtil;

import java.util.Collections;
import java.util.List;

/**
 * 邀请攻略fragment
 */

public class ShareFragment extends BaseFragment {
    @BindView(R.id.generate_scode)
    ImageView generateScode;
    @BindView(R.id.linkShare)
    ImageView linkShare;
    @BindView(R.id.hint)
    TextView hint;
    /**
     * Rebuilt by showShareDialog every time it opens, so it always matches the mode currently
     * displayed: an example plus link, or the fixed slogan plus link.
     */
    String shareText;
    @BindView(R.id.award_rule)
    ImageView awardRule;
    @BindView(R.id.look_frend)
    ImageView look_frend;
    @BindView(R.id.userCount)
    LinearLayout userCount;
    @BindView(R.id.rewardTotal)
    LinearLayout rewardTotal;
    @BindView(R.id.shareUser)
    TextView shareUser;
    @BindView(R.id.shareReward)
    TextView shareReward;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.statistics_layout)
    LinearLayout statisticsLayout;
    /**
     * Inflated once with shareDialog and reused, so its child views are looked up again on each
     * showShareDialog call.
     */
    private View shareView;
    /**
     * Read by every dialog and share path; when null, those paths call getDataFromServer and
     * return without showing anything.
     */
    ShareBean shareBean;
    Dialog shareDialog;
    /**
     * Inflated together with posterDialog on the first poster request and set as its content each
     * time the poster is shown.
     */
    private View posterView;
    Dialog posterDialog;
    /**
     * Passed as the last argument to ShareBitmapUtils.getShareBitmp when the poster bitmap is
     * composed.
     */
    Bitmap watermarkBitmap;

    /**
     * Renders a view that may not be attached to a window: UNSPECIFIED specs of size 0 let the
     * view report its natural size without parent limits, it is laid out at (0,0) with that size,
     * and the view's drawing cache is returned, so the bitmap belongs to the view's own cache.
     */
    public Bitmap convertViewToBitmap(View view){
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        view.measure(w,h);
        // Without this layout pass a detached view keeps zero width and height and the cache has
        // nothing to draw.
        view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());

        // 通过绘图缓存取得视图的位图
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void getDataFromServer() {
        // A new provider is created for each request and handed to the subscriber along with the
        // activity.
        ProgressDialogProvider dialogProvider = new ProgressDialogProvider(this);
        HttpManager
                .get("Friend/Share")
                .execute(ShareBean.class)
                .subscribe(new ShareInfoSubscriber(this,activity, dialogProvider));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        //刷新监听
        swipeRefreshLayout.setOnRefreshListener(new ShareRefreshListener(this));
        hint.setText("注意:\n1、禁止一人多账户，虚假信息注册，刷号等行为。\n" +
                "2、邀请的好友若出现大量活跃度低于市场值，则无法获得奖励。\n" +
                "3、若有违规，来帮你有权取消推广资格，并且收回违规所得。\n" +
                "4、推广最终解释权归来帮你所有。");
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested again every time the fragment returns to the foreground, so shareBean
        // is refreshed after the user comes back from another screen.
        getDataFromServer();
    }

    /**
     * Dispatches on the view id; every case except award_rule requires a login and otherwise opens
     * LoginActivity. look_frend and userCount both lead to MyContactsActivity.
     */
    @OnClick({R.id.generate_scode, R.id.linkShare, R.id.award_rule, R.id.look_frend, R.id.rewardTotal, R.id.userCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.generate_scode:
                if (isLogin()) {
                    showPosterDialog(view);
                } else {
                    Router.newIntent(activity).to(LoginActivity.class).launch();
                }
                break;
            case R.id.linkShare:
                if (isLogin()) {
                    // 3 表示链接分享
                    showShareDialog(3);
                } else {
                    Router.newIntent(activity).to(LoginActivity.class).launch();
                }
                break;
            case R.id.award_rule:
                // The rules page needs no login and opens WebViewActivity with a title and url
                // extra.
                Router.newIntent(activity)
                        .putString("title", "邀请攻略")
                        .putString("url", "http://www.share-rules.example/q/xinyuguize.html")
                        .to(WebViewActivity.class)
                        .launch();

                break;
            case R.id.look_frend:
                if (isLogin()) {
                    Router.newIntent(activity).to(MyContactsActivity.class).launch();
                } else {
                    Router.newIntent(activity).to(LoginActivity.class).launch();
                }
                break;
            case R.id.rewardTotal:
                if (isLogin()) {
                    Router.newIntent(activity).to(MyRewardActivity.class).launch();
                } else {
                    Router.newIntent(activity).to(LoginActivity.class).launch();
                }
                break;
            case R.id.userCount:
                if (isLogin()) {
                    Router.newIntent(activity).to(MyContactsActivity.class).launch();
                } else {
                    Router.newIntent(activity).to(LoginActivity.class).launch();
                }
                break;
        }
    }

    /**
     * If share data has not arrived yet, a reload is started and nothing is shown. The dialog and
     * its dismiss listener are created only on the first call, while the poster image is chosen on
     * every call: a non-empty bgImg is loaded with Glide into a ShareQrCodeTarget, and an empty or
     * null one falls back to the bundled bg_share_poster2 drawable, which goes straight to
     * showPosterImage.
     */
    private void showPosterDialog(View view) {
        if (shareBean == null) {
            getDataFromServer();
            return;
        }
        if (posterDialog == null) {
            posterView = LayoutInflater.from(activity).inflate(R.layout.popup_share_poster, null);
            posterDialog = new AlertDialog.Builder(activity, R.style.share_style).create();
            posterDialog.setOnDismissListener(new ShareDialogDismissListener(this));
        }

        // Looked up on each call because posterView is reused across showings.
        final ImageView posterCode = posterView.findViewById(R.id.posterCode);
        if (!TextUtils.isEmpty(shareBean.getBgImg())) {
            Glide.with(activity).load(shareBean.getBgImg())
                    .into(new ShareQrCodeTarget(this,posterCode));
        }else{
            Bitmap qrBit = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_share_poster2);
            showPosterImage(posterCode, qrBit);
        }
    }

    /**
     * Lists every launcher activity, sorts them by display label, and starts each one whose
     * package name contains the package string picked by isQq, as a new task.
     */
    private void shareToApp(boolean isQq) {
        final Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        final List<ResolveInfo> apps = activity.getApplicationContext().getPackageManager().queryIntentActivities(intent, 0);
        final PackageManager pManager = activity.getApplicationContext().getPackageManager();
        // Sorting by label makes the launch order predictable when several activities match.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pManager));
        for (final ResolveInfo resolveInfo : apps) {
            final String pkgName = resolveInfo.activityInfo.packageName;
            final String className = resolveInfo.activityInfo.name;
            if (pkgName.contains(isQq ? "com.tencent.mobileqq" : "com.tencent.mm")) {
                final ComponentName component = new ComponentName(pkgName, className);

                final Intent i = new Intent();
                i.setComponent(component);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        }
    }

    /**
     * Composes the poster from the background bitmap, the user id and watermarkBitmap; when the
     * composer returns null the image view keeps whatever it showed before. The long-click
     * listener receives the composed bitmap, which may be null.
     */
    final void showPosterImage(ImageView viewImg, Bitmap bitmap) {
        Bitmap bitmap1 = ShareBitmapUtils.getShareBitmp(activity, getUID(),bitmap, watermarkBitmap );
        if(bitmap1 != null){
            viewImg.setImageBitmap(bitmap1);
        }
        viewImg.setOnClickListener(new ShareDialogClickListener(this));
        viewImg.setOnLongClickListener(new SaveQrLongClickListener(this,bitmap1));
        // setContentView runs after show because AlertDialog installs its own layout the first
        // time it is shown, which would replace a view set earlier.
        posterDialog.show();
        posterDialog.setContentView(posterView);
        Window window = posterDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized to the full screen width and height and pinned to the top, and
        // ImmersionBar then uses top_view inside the dialog to make room for the status bar.
        lp.width = DisplayUtil.getWidth(activity);
        lp.height = DisplayUtil.getHeight(activity);
        posterDialog.getWindow().setGravity(Gravity.TOP);
        posterDialog.getWindow().setLayout(lp.width,lp.height);
        ImmersionBar.with(activity, posterDialog)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.navBackground)
                .keyboardEnable(true).init();
    }

    /**
     * type 3 shows the link mode; any other value is used as an index into getExamples(), so type
     * 0 shows the first example followed by the link, and the value must be a valid index into
     * that list.
     */
    private void showShareDialog(int type) {
        if (shareBean == null) {
            getDataFromServer();
            return;
        }
        if (shareDialog == null) {
            shareView = View.inflate(activity, R.layout.dialog_share, null);
            shareView.findViewById(R.id.shareClose).setOnClickListener(new DismissDialogClickListener(this));
            // Not cancelable, so back presses and outside taps leave it open; it closes through
            // the listener on shareClose.
            shareDialog = new AlertDialog.Builder(activity).setView(shareView).setCancelable(false).create();

        }
        // Fetched on every call because the same shareView is reused and these views are rewritten
        // for each mode.
        TextView shareExplain = shareView.findViewById(R.id.shareExplain);
        TextView shareLink = shareView.findViewById(R.id.shareLink);
        TextView copyTips = shareView.findViewById(R.id.copyTips);
        LinearLayout shareCopy = shareView.findViewById(R.id.shareCopy);
        if(type != 3){
            shareExplain.setVisibility(View.GONE);
            shareLink.setGravity(Gravity.LEFT);
            shareLink.setText(shareBean.getExamples().get(type) + shareBean.getLink());
            copyTips.setText("复制范文");
            shareText = shareBean.getExamples().get(type) + shareBean.getLink();
        }else {
            shareExplain.setVisibility(View.VISIBLE);
            shareExplain.setText("做任务轻松把钱赚！1元提现，及时到账！相当靠谱！");
            shareLink.setGravity(Gravity.CENTER);
            // In link mode the link is rendered as HTML for display, while shareText keeps the raw
            // link string.
            shareLink.setText(Html.fromHtml(shareBean.getLink()));
            copyTips.setText("复制链接");
            shareText = "做任务轻松把钱赚！1元提现，及时到账！相当靠谱！" + shareBean.getLink();
        }

        // A fresh listener replaces the previous one on each call.
        shareCopy.setOnClickListener(new CopyTextClickListener(this));

        shareDialog.show();
    }

    /**
     * Builds a web share from sLink, sTitle, sDesc and sImg and sends it to the given platform,
     * reporting the outcome to ShareResultListener; like the dialogs, it only reloads when
     * shareBean is null.
     */
    private void shareLink(SHARE_MEDIA shareMedia) {
        if (shareBean == null) {
            getDataFromServer();
            return;
        }
        UMWeb umWeb = new UMWeb(shareBean.getSLink());
        umWeb.setTitle(shareBean.getSTitle());
        umWeb.setDescription(shareBean.getSDesc());
        umWeb.setThumb(new UMImage(activity, shareBean.getSImg()));
        new ShareAction(activity).withMedia(umWeb)
                .setPlatform(shareMedia).setCallback(new ShareResultListener(this)).share();
    }
}
