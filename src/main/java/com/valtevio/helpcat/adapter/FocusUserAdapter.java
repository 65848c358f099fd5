/*
 * Renders followed items in item_task_follow_task rows in one of two modes chosen by type. Mode 1,
 * the default, shows a task with its class, reward, title, time, type and VIP flag. Any other mode
 * hides those task fields and shows the user's UID, the follow time and the avatar.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.FollowBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.VipLevelHelper;

import java.util.List;

public class FocusUserAdapter extends BaseQuickAdapter<FollowBean.UsersBean, TMBaseViewHolder> {
    /**
     * 1 selects the task layout, and any other value selects the user layout.
     */
    private int type = 1;

    public FocusUserAdapter(@Nullable List<FollowBean.UsersBean> data) {
        super(R.layout.item_task_follow_task, data);
    }

    @Override
    protected void convert(TMBaseViewHolder helper, FollowBean.UsersBean item) {
        if (type == 1) {
            helper.setText(R.id.taskClass, item.getPName())
                    .setText(R.id.taskReward, "赏" + cn.droidlover.xdroidmvp.utils.MoneyFormat.toMoney(item.getReward()) + "元")
                    .setText(R.id.taskTitle, item.getTitle())
                    .setText(R.id.taskTime, item.getOptTime())
                    .setText(R.id.taskType, item.getTypeName());
            // The type tag is hidden when the item has no type name and shown otherwise, so
            // recycled rows do not keep stale visibility.
            if (TextUtils.isEmpty(item.getTypeName())) {
                helper.setGone(R.id.taskType, false);
            } else {
                helper.setGone(R.id.taskType, true);
            }
            GlideImageLoader2.glideHead(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));

            // The VIP flag is shown for VIP users and hidden otherwise, since rows are recycled.
            if (item.getViper() > 0) {
                helper.setVisible(R.id.vipFlag, true);
                VipLevelHelper.getInstance().setVipFlag(item.getViper(), (ImageView) helper.getView(R.id.vipFlag));
            } else {
                helper.setVisible(R.id.vipFlag, false);
            }
        } else {
            // These fields are hidden in user mode. Rows rebound in task mode do not reset the
            // visibility of taskReward or taskClass.
            helper.setGone(R.id.taskReward, false);
            helper.setGone(R.id.taskClass, false);
            helper.setGone(R.id.taskType, false);
            helper.setText(R.id.taskTitle, "UID:" + item.getUID())
                    .setText(R.id.taskTime, "关注时间:" + item.getOptTime());
            // The avatar is loaded through the holder's setImageUrlOriginal.
            helper.setImageUrlOriginal(mContext, R.id.userAvatar, item.getHeader());
        }
    }

    /**
     * Only stores the mode and does not refresh the list. Rows already on screen keep their old
     * layout until the caller notifies the adapter.
     */
    public void setType(int type) {
        this.type = type;
    }
}
