/*
 * Opens a share board that lists four platforms. When one is picked, it shares either a web link
 * card built from a ShareBean or a local image file through the share library, then reports the
 * outcome by toast and an optional success callback. Both show overloads store the content, build
 * the ShareAction, result listener and board config once, then open the board. This class is the
 * board's click callback, so onclick reads whatever content the last show left. In onclick a
 * ShareBean takes priority over a file; show(File) clears the bean, while show(ShareBean) leaves
 * any earlier file in place.
 */
package com.valtevio.helpcat.view;

import android.app.Activity;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.log.XLog;

import com.valtevio.helpcat.bean.ShareBean;
import com.valtevio.helpcat.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Description : 分享弹窗
 */
public class ShareDialog implements ShareBoardlistener{
    /**
     * Content for the next board click; shareBean is checked first and imageFile only when it is
     * null.
     */
    private ShareBean shareBean;
    private File imageFile;
    private Activity activity;
    private ShareAction shareAction;
    private ShareBoardConfig boardConfig;
    /**
     * Created with the board on the first show and attached to every ShareAction that onclick
     * launches.
     */
    private UMShareListener shareListener;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // Matched on the item's display text, so only an item whose label is exactly 复制链接 is
        // ignored here.
        if (snsPlatform.mShowWord.equals("复制链接")) {
        } else if (share_media == SHARE_MEDIA.SMS) {
            new ShareAction(activity).withText("来自分享面板标题").setPlatform(share_media).setCallback(shareListener).share();
        } else if (UMShareAPI.get(activity).isInstall(activity, share_media)) {
            if (shareBean != null) {
                // The link target, title, description and thumbnail of the card all come from the
                // bean.
                UMWeb web = new UMWeb(shareBean.getSLink());
                web.setTitle(shareBean.getSTitle());
                web.setDescription(shareBean.getSDesc());
                web.setThumb(new UMImage(activity, shareBean.getSImg()));
                new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
            } else if (imageFile != null) {
                UMImage image = new UMImage(activity, imageFile);//本地文件
                new ShareAction(activity).setPlatform(share_media).setDisplayList().setCallback(shareListener).withMedia(image).share();
            }
        } else {
            // Platforms that are not installed get a toast that names the platform instead of a
            // share.
            ToastUtils.showToast("未安装" + share_media);
        }
    }

    /**
     * Result callback for every share started here. It holds the activity weakly for its toasts,
     * while release uses the outer activity field.
     */
    private class ShareResultListener implements UMShareListener {
        private WeakReference<Activity> activityRef;

        private ShareResultListener(Activity activity) {
            this.activityRef = new WeakReference(activity);
        }

        public void onStart(SHARE_MEDIA platform) {

        }

        public void onResult(SHARE_MEDIA platform) {
            // Matched by enum name; favorites get their own toast and never reach the success
            // callback.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(this.activityRef.get(), "收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // The listed platforms get neither a toast nor the callback. For example, QQ shows
                // the success toast and fires the callback, while WEIXIN and WEIXIN_CIRCLE fire
                // only the callback.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                    if (!(platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        ToastUtils.showToast("分享成功啦");
                    }
                    // 分享成功，回调接口
                    if (successListener != null) {
                        successListener.onShareSuccess();
                    }
                }
            }
            // Runs after every result, whichever branch was taken.
            UMShareAPI.get(activity).release();
        }

        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same excluded set as onResult; other platforms get a failure toast, and the
            // throwable's message is logged when present.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(this.activityRef.get(), "分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    XLog.d("throw", "throw:" + t.getMessage(), new Object[0]);
                }
            }
            UMShareAPI.get(activity).release();
        }

        public void onCancel(SHARE_MEDIA platform) {
        }

    }

    /**
     * Read by ShareResultListener when a result arrives, so it may be set before or after show.
     */
    private ShareSuccessListener successListener;

    public void setShareSuccessListener(ShareSuccessListener listener) {
        this.successListener = listener;
    }

    public interface ShareSuccessListener {
        void onShareSuccess();
    }

    public void show(ShareBean bean) {
        shareBean = bean;
        if (this.shareAction == null) {
            shareListener = new ShareResultListener(activity);
            shareAction = new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setShareboardclickCallback(this);
            boardConfig = new ShareBoardConfig();
            boardConfig.setTitleVisibility(false);
            boardConfig.setIndicatorVisibility(false);
            boardConfig.setCancelButtonText("取消");
            // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
            boardConfig.setShareboardBackgroundColor(-1);//背景色
        }
        // Every call reopens the same board with the same config.
        this.shareAction.open(boardConfig);
    }

    public void show(File imageFile) {
        // shareBean is cleared here, so a bean from an earlier call does not win over this file
        // in onclick.
        this.shareBean = null;
        this.imageFile = imageFile;
        if (this.shareAction == null) {
            shareListener = new ShareResultListener(activity);
            shareAction = new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setShareboardclickCallback(this);
            boardConfig = new ShareBoardConfig();
            boardConfig.setTitleVisibility(false);
            boardConfig.setIndicatorVisibility(false);
            boardConfig.setCancelButtonText("取消");
            boardConfig.setShareboardBackgroundColor(-1);//背景色
        }
        this.shareAction.open(boardConfig);
    }
}
