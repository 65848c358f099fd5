/*
 * Binds published refresh tasks to rows with a status, a title and statistics. Status 1 reads
 * "展示中" (showing) and every other value "已暂停" (paused). When showReward is set, each row is forced
 * to showing, lists the reward, remaining count and views instead, and hides the cancel button.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.RefreshBean;

import java.util.List;

public class RefreshAdapter extends BaseQuickAdapter<RefreshBean.TasksBean, BaseViewHolder> {

    /**
     * Stays false when the single-argument constructor is used.
     */
    private boolean showReward;

    public RefreshAdapter(@Nullable List<RefreshBean.TasksBean> data) {
        super(R.layout.item_refresh, data);
    }

    public RefreshAdapter(@Nullable List<RefreshBean.TasksBean> data, boolean showReward) {
        super(R.layout.item_refresh, data);
        this.showReward = showReward;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefreshBean.TasksBean item) {
        // Registered on every bind so the host receives taps on the cancel view.
        helper.addOnClickListener(R.id.taskCancel);
        helper.setText(R.id.statusTv, item.getStatus() == 1 ? "展示中" : "已暂停");
        helper.setText(R.id.taskTitle, item.getTitle()).
                setText(R.id.taskNum, "悬赏："+item.getLeftNums() +"个,浏览："+item.getPVNum()+"次,刷新："+item.getFinishCount() +"次");

        // The status and statistics text set above are overwritten here. The cancel view is hidden
        // only in this mode.
        if (showReward) {
            helper.setText(R.id.statusTv, "展示中");
            helper.setText(R.id.taskNum, "赏金："+item.getReward() + "元,剩余："+item.getLeftNums() +"个," +
                    "浏览："+item.getPVNum()+"次");
            helper.setGone(R.id.taskCancel, false);
        }
    }
}
