/*
 * Binds followed tasks to rows whose layout resource is supplied by the caller. Each row shows the
 * class, reward, title, time, type, avatar and VIP flag.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.VipLevelHelper;

import java.util.List;

public class FollowTaskAdapter extends BaseQuickAdapter<TaskBean.TasksBean, BaseViewHolder> {
    /**
     * Taking the layout id lets several screens reuse this binding, provided each layout has all
     * the ids used below.
     */
    public FollowTaskAdapter(int layoutResId, @Nullable List<TaskBean.TasksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.TasksBean item) {
        // The reward goes through MoneyFormat.toMoney and is wrapped as "赏…元".
        helper.setText(R.id.taskClass, item.getPName())
                .setText(R.id.taskReward, "赏" + cn.droidlover.xdroidmvp.utils.MoneyFormat.toMoney(item.getReward()) + "元")
                .setText(R.id.taskTitle, item.getTitle())
                .setText(R.id.taskTime, item.getOptTime())
                .setText(R.id.taskType, item.getTypeName());
        GlideImageLoader2.glideHead(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));
        // The VIP flag is set for every item with no visibility toggle, so the helper decides what
        // a non-VIP level shows.
        VipLevelHelper.getInstance().setVipFlag(item.getViper(), (ImageView) helper.getView(R.id.vipFlag));
    }
}
