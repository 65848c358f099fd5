/*
 * Binds read and forward tasks to rows with title, remaining count, avatar, reward and an action
 * label. Task type 2 reads "转发硬广"/"开始转发" (forward ad / start forwarding), and type 3 reads
 * "阅读广告"/"开始阅读" (read ad / start reading). Tasks already claimed show "已阅读" (read) on grey, and
 * all others show an orange background.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.ReadTaskBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class ReadListAdapter extends BaseQuickAdapter<ReadTaskBean.TasksBean, TMBaseViewHolder> {
    public ReadListAdapter(@Nullable List<ReadTaskBean.TasksBean> data) {
        super(R.layout.item_read_task, data);
    }

    @Override
    protected void convert(TMBaseViewHolder helper, ReadTaskBean.TasksBean item) {
        helper.setText(R.id.taskTitle, item.getTitle());
        helper.setText(R.id.taskNum, "剩余次数:" + item.getLeftNums());
        // Other task types leave the type, action and reward views as the recycled holder had
        // them.
        if (item.getTaskType() == 2) {
            helper.setText(R.id.taskType, "转发硬广");
            helper.setText(R.id.awardType, "开始转发");
            helper.setText(R.id.reward, cn.droidlover.xdroidmvp.utils.MoneyFormat.toMoney(item.getReward()));
        } else if (item.getTaskType() == 3) {
            helper.setText(R.id.taskType, "阅读广告");
            helper.setText(R.id.awardType, "开始阅读");
            helper.setText(R.id.reward, cn.droidlover.xdroidmvp.utils.MoneyFormat.toMoney(item.getReward()));
        }
        GlideImageLoader2.glide(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));
        // This runs after the type branch, so a claimed task overrides the action text that branch
        // set.
        if (item.getIsGet() == 1) {
            helper.setText(R.id.awardType, "已阅读");
            helper.setBackgroundRes(R.id.awardType, R.drawable.background_gray);
        } else {
            helper.setBackgroundRes(R.id.awardType, R.drawable.background_orange_color);
        }
    }
}
