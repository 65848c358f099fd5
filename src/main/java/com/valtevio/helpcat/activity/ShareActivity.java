/*
 * Runs the invite-a-friend screen: it loads share data from Friend/Share, then lets the user copy
 * a sample text or a link, view a poster, or share a web card to WeChat, WeChat moments, QQ, QZone
 * or Sina. ShareSubscriber receives this activity for the response. The dialog and platform-share
 * paths read shareBean, which this class never assigns, so they need that data first. The share
 * dialog and the poster popup are built on first use and reused, and the text to copy is passed
 * through shareContent. onActivityResult is forwarded to UMShareAPI, and onDestroy recycles the
 * poster bitmap.
 */
package com.valtevio.helpcat.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.bean.ShareBean;
import com.valtevio.helpcat.net.HttpManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.shareText)
    TextView shareText;
    @BindView(R.id.imgCode)
    ImageView imgCode;
    @BindView(R.id.linkShare)
    ImageView linkShare;
    @BindView(R.id.weChatShare)
    RelativeLayout weChatShare;
    @BindView(R.id.QQShare)
    RelativeLayout QQShare;
    @BindView(R.id.weChatGroupShare)
    RelativeLayout weChatGroupShare;
    @BindView(R.id.modelEssay1)
    TextView modelEssay1;
    @BindView(R.id.modelEssay2)
    TextView modelEssay2;
    @BindView(R.id.modelEssay3)
    TextView modelEssay3;
    @BindView(R.id.shareUser)
    TextView shareUser;
    @BindView(R.id.QQ)
    TextView QQ;
    @BindView(R.id.weChat)
    TextView weChat;
    @BindView(R.id.weChatGroup)
    TextView weChatGroup;
    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.shareModelEssayIcon)
    ImageView shareModelEssayIcon;
    @BindView(R.id.shareModelEssay)
    TextView shareModelEssay;
    @BindView(R.id.weChatIcon)
    ImageView weChatIcon;
    @BindView(R.id.weChatGroupIcon)
    ImageView weChatGroupIcon;
    @BindView(R.id.QQIcon)
    ImageView QQIcon;
    @BindView(R.id.linkIcon)
    ImageView linkIcon;
    @BindView(R.id.modelEssayBox1)
    LinearLayout modelEssayBox1;
    @BindView(R.id.modelEssayBox2)
    LinearLayout modelEssayBox2;
    @BindView(R.id.modelEssayBox3)
    LinearLayout modelEssayBox3;
    @BindView(R.id.QQZone)
    TextView QQZone;
    @BindView(R.id.QQZoneIcon)
    ImageView QQZoneIcon;
    @BindView(R.id.QQZoneShare)
    RelativeLayout QQZoneShare;
    @BindView(R.id.sinaWeiboShare)
    RelativeLayout sinaWeiboShare;
    @BindView(R.id.sinaWeiboIcon)
    ImageView sinaWeiboIcon;
    @BindView(R.id.sinaWeibo)
    TextView sinaWeibo;
    @BindView(R.id.rewardTotal)
    LinearLayout rewardTotal;
    @BindView(R.id.userCount)
    LinearLayout userCount;
    @BindView(R.id.shareReward)
    TextView shareReward;

    /**
     * The popup and its root view are created once in showPosterPopup and reused afterwards.
     */
    PopupWindow posterPopup;
    private View posterView;
    /**
     * Holds the server's share data; showShareDialog and shareToPlatform dereference it, so it
     * must be set before any of their taps.
     */
    ShareBean shareBean;
    /**
     * Holds the text chosen for the open dialog: a sample followed by the link for indexes 0 to 2,
     * or the raw link for index 3.
     */
    String shareContent;
    /**
     * The bitmap shown in the poster popup; it is not set in this class and is recycled in
     * onDestroy.
     */
    Bitmap posterBitmap;
    /**
     * The dialog and its view are built once in showShareDialog; later calls only change their
     * texts.
     */
    Dialog shareDialog;
    private View shareDialogView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("邀请好友，赏金多一点");
        getDataFromServer();
    }

    @Override
    protected void getDataFromServer() {
        // Runs the base hook first, then requests Friend/Share and parses the response as
        // ShareBean.
        super.getDataFromServer();
        HttpManager.get("Friend/Share").execute(ShareBean.class).subscribe(new ShareSubscriber(this, activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so the share SDK can finish platform flows that return through
        // an activity result and report them to its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // recycle frees the pixel memory; nulling the field afterwards keeps anything from drawing
        // a recycled bitmap.
        if (posterBitmap != null) {
            posterBitmap.recycle();
        }
        posterBitmap = null;
    }

    @OnClick({R.id.imgCode, R.id.linkShare, R.id.weChatShare, R.id.QQShare, R.id.weChatGroupShare, R.id.modelEssayBox1, R.id.modelEssayBox2, R.id.modelEssayBox3, R.id.QQZoneShare, R.id.sinaWeiboShare, R.id.userCount, 2131231407})
    public void onViewClicked(View view) {
        // The sample boxes map to dialog indexes 0, 1 and 2, linkShare maps to 3 for the plain
        // link, and all platform rows share the same web card.
        switch (view.getId()) {
            case R.id.userCount:
                Router.newIntent(activity).to(MyContactsActivity.class).launch();
                break;
            case R.id.imgCode:
                showPosterPopup(view);
                break;
            case R.id.linkShare:
                showShareDialog(3);
                break;
            case R.id.weChatShare:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.QQShare:
                shareToPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.weChatGroupShare:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.modelEssayBox1:
                showShareDialog(0);
                break;
            case R.id.modelEssayBox2:
                showShareDialog(1);
                break;
            case R.id.modelEssayBox3:
                showShareDialog(2);
                break;
            case R.id.QQZoneShare:
                shareToPlatform(SHARE_MEDIA.QZONE);
                break;
            case R.id.sinaWeiboShare:
                shareToPlatform(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
    }

    private void showShareDialog(int index) {
        // The dialog is built once. setCancelable(false) means back presses and outside taps do
        // not close it, so closing relies on the listener attached to shareClose.
        if (shareDialog == null) {
            shareDialogView = View.inflate(this, R.layout.dialog_share, null);
            ((ImageView) shareDialogView.findViewById(R.id.shareClose))
                    .setOnClickListener(new ShareDismissClickListener(this));
            shareDialog = new AlertDialog.Builder(this)
                    .setView(shareDialogView)
                    .setCancelable(false)
                    .create();
        }
        // The names are crossed: shareLink holds the shareExplain view, and tvContent holds the
        // shareLink view.
        TextView shareLink = (TextView) shareDialogView.findViewById(R.id.shareExplain);
        TextView tvContent = (TextView) shareDialogView.findViewById(R.id.shareLink);
        TextView copyText = (TextView) shareDialogView.findViewById(R.id.copyTips);
        LinearLayout shareCopy = (LinearLayout) shareDialogView.findViewById(R.id.shareCopy);
        // Indexes 0 to 2 pick a sample. For example, index 1 shows examples.get(1) followed by the
        // link, left-aligned, with the explanation hidden. The list needs at least index + 1
        // entries, or get throws.
        if (index != 3) {
            shareLink.setVisibility(View.GONE);
            tvContent.setGravity(Gravity.LEFT);
            tvContent.setText(shareBean.getExamples().get(index) + shareBean.getLink());
            copyText.setText("复制范文");
            shareContent = shareBean.getExamples().get(index) + shareBean.getLink();
        } else {
            // For index 3 the explanation is shown and the link is centered and rendered through
            // Html.fromHtml, while shareContent keeps the raw link string.
            shareLink.setVisibility(View.VISIBLE);
            shareLink.setText("他人点击该链接加入" + getResources().getString(R.string.app_name) + "即成为你的人脉");
            tvContent.setGravity(Gravity.CENTER);
            tvContent.setText(Html.fromHtml(shareBean.getLink()));
            copyText.setText("复制链接");
            shareContent = shareBean.getLink();
        }
        // A new copy listener is set on each show; it receives this activity, and shareContent has
        // just been updated above.
        shareCopy.setOnClickListener(new ShareCopyClickListener(this));
        shareDialog.show();
    }

    private void showPosterPopup(View view) {
        // The true flag makes the full-screen popup focusable.
        if (posterPopup == null) {
            posterView = View.inflate(this, R.layout.popup_share_poster, null);
            posterPopup = new PopupWindow(posterView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        // The listener is set again on every show, so the poster image always carries a
        // ShareDismissListener bound to this activity.
        posterView.findViewById(R.id.posterCode).setOnClickListener(new ShareDismissListener(this));
        // Without a bitmap, the popup keeps whatever image posterCode already shows.
        if (posterBitmap != null) {
            ((ImageView) posterView.findViewById(R.id.posterCode)).setImageBitmap(posterBitmap);
        }
        // The anchor view only supplies the window; Gravity.CENTER with offsets of 0 and 0 centers
        // the popup on the screen.
        posterPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void shareToPlatform(SHARE_MEDIA mPlatform) {
        // The card uses the S-prefixed fields for link, title, description and image, which are
        // separate from the samples and link used by the dialog.
        UMWeb web = new UMWeb(shareBean.getSLink());    //  分享链接
        web.setTitle(shareBean.getSTitle());    // 标题
        web.setDescription(shareBean.getSDesc());   // 描述
        web.setThumb(new UMImage(activity, shareBean.getSImg()));     // 缩略图
        // ShareResultListener receives this activity and is handed the outcome of the share.
        new ShareAction(activity).withMedia(web).setPlatform(mPlatform)
                .setCallback(new ShareResultListener(this))
                .share();
    }

}
