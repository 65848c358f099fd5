/*
 * Fills one recommended-task card with category, title, formatted reward, avatar and a progress
 * line built from the checked and remaining counts.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.utils.MoneyFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class TaskRecommendAdapter extends BaseQuickAdapter<TaskBean.TasksBean, BaseViewHolder> {

    public TaskRecommendAdapter(@Nullable List<TaskBean.TasksBean> data) {
        super(R.layout.rv_item_recommend_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.TasksBean item) {
        int checkNums = item.getCheckNums();
        int leftNums = item.getLeftNums();
        // Example: checkNums 12 and leftNums 3 give "12人已赚，剩余3个".
        helper.setText(R.id.taskNum, checkNums + "人已赚，剩余" + leftNums + "个");
        helper.setText(R.id.taskClass,item.getPName()).setText(R.id.taskTitle,item.getTitle())
                .setText(R.id.taskReward,  MoneyFormat.toMoney(item.getReward()) + "元");
        // Uses the plain glide loader here, not the glideHead call that TaskMineAdapter uses for
        // its userAvatar.
        GlideImageLoader2.glide(mContext,item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));
    }
}
