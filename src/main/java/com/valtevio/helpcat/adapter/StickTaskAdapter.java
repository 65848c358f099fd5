/*
 * Binds pinned-task rows from rv_item_stick_task, where an item with an empty title becomes a
 * placeholder instead of a task card. Real rows record their item view's height in a field shared
 * by all rows. Later placeholders reuse that height so the blank slot matches a task card.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class StickTaskAdapter extends BaseQuickAdapter<TaskBean.TasksBean, BaseViewHolder> {
    /**
     * Stays 0 until a real row is bound after layout, because getHeight returns 0 for a view that
     * has not been measured yet.
     */
    private int itemHeight;

    public StickTaskAdapter(@Nullable List<TaskBean.TasksBean> data) {
        super(R.layout.rv_item_stick_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.TasksBean item) {
        // A null or empty title marks a placeholder item; TextUtils.isEmpty covers both.
        if(!TextUtils.isEmpty(item.getTitle())){
            itemHeight = helper.itemView.getHeight();
            helper.setGone(R.id.rl_task,true);
            helper.setGone(R.id.rl_null,false);
            helper.setText(R.id.taskNum, "已完成：" + item.getCheckNums() + " | 剩余：" + item.getLeftNums());
            helper.setText(R.id.taskClass, item.getPName())
                    .setText(R.id.taskTitle, item.getTitle())
                    .setText(R.id.taskReward, cn.droidlover.xdroidmvp.utils.MoneyFormat.toMoney(item.getReward()) + "元");

            GlideImageLoader2.glide(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));
        }else{
            helper.setGone(R.id.rl_task,false);
            helper.setGone(R.id.rl_null,true);
            // Skipped while no height is known, which leaves the placeholder at its inflated
            // layout height.
            if(itemHeight != 0){
                ImageView imageView = helper.getView(R.id.rl_null);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = itemHeight;
                imageView.setLayoutParams(params);
            }
        }
    }
}
