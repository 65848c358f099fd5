/*
 * Fills the user profile screen from a fetched FocusBean. It keeps the bean on the activity, loads
 * the avatar, then writes the VIP badge, UID, credit progress, follow state, grade, real-name icon
 * and counters. A null bean changes nothing.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtevio.helpcat.bean.FocusBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.VipLevelHelper;

class TaskUserInfoSubscriber extends MyProgressSubscriber<FocusBean> {
    final TaskUserInfoActivity activity;

    TaskUserInfoSubscriber(TaskUserInfoActivity paramTaskUserInfoActivity, Context paramContext) {
        super(paramContext);
        this.activity = paramTaskUserInfoActivity;
    }

    public void onSuccess(FocusBean focusBean) {
        if (focusBean != null) {
            this.activity.focusBean = focusBean;
            String str = focusBean.getHeader();
            GlideImageLoader2.glideHead(this.activity.activity, str, this.activity.userAvatar);
            // The badge is shown only for a positive VIP level. For zero or less, its visibility
            // is left as it was.
            if (focusBean.getViper() > 0) {
                this.activity.vipFlag.setVisibility(View.VISIBLE);
                VipLevelHelper.getInstance().setVipFlag(focusBean.getViper(), this.activity.vipFlag);
            }
            this.activity.userIdText.setText("UID：" + focusBean.getUID());
            TextView textView = this.activity.groupProgressTips;
            StringBuilder stringBuilder = new StringBuilder();
            // With credit 30 and creditNext 100, the text reads "30/100" and the bar gets max 100
            // and progress 30.
            stringBuilder.append(focusBean.getCredit());
            stringBuilder.append("/");
            stringBuilder.append(focusBean.getCreditNext());
            textView.setText(stringBuilder.toString());
            this.activity.groupProgress.setMax(focusBean.getCreditNext());
            this.activity.groupProgress.setProgress(focusBean.getCredit());
            this.activity.followed = focusBean.isIsFocus();
            // The follow flag is stored on the activity and also picks the label: unfollow when
            // already followed, follow otherwise.
            this.activity.followButton.setText(this.activity.followed ? "取消关注" : "关 注 我");
            this.activity.groupTitle.setText(focusBean.getGradeName());
            // This runs after the follow label is set. On the user's own profile, the label is
            // overwritten with the edit-info text and the send-message box is hidden.
            if (this.activity.targetUserId.equals(this.activity.getUID())) {
                this.activity.followButton.setText("修改信息");
                this.activity.sendMsgBox.setVisibility(View.GONE);
            }
            if (this.activity.focusBean.getVerifyStatus() == 2) {
                this.activity.realNameIcon.setVisibility(View.VISIBLE);
            }
            // The "" prefix turns each int into a String, so setText shows the number rather than
            // treating it as a string resource id.
            this.activity.taskCount.setText("" + focusBean.getTaskNums());
            this.activity.byAppealNum.setText("" + focusBean.getTSNums());
            this.activity.dealNum.setText("" + focusBean.getCJNums());
            this.activity.appealNum.setText("" + focusBean.getFansNums());
            this.activity.joinTaskNum.setText("" + focusBean.getJDNums());
            this.activity.goodNum.setText(focusBean.getCommentRate());
            textView = this.activity.fansAttention;
            stringBuilder = new StringBuilder();
            stringBuilder.append("粉丝：");
            stringBuilder.append(focusBean.getFansNums());
            stringBuilder.append(" 关注：");
            stringBuilder.append(focusBean.getFocusNums());
            textView.setText(stringBuilder.toString());
        }
    }

}
