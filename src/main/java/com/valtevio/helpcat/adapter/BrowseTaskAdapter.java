/*
 * Binds explore tasks to list_item_browse_task rows. Each row shows the title, the remaining
 * count, the price, the poster's avatar, and a button whose text and background depend on whether
 * the task has already been viewed.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.BrowseTaskBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class BrowseTaskAdapter extends BaseQuickAdapter<BrowseTaskBean.ExploresBean, BaseViewHolder> {

    public BrowseTaskAdapter(@Nullable List<BrowseTaskBean.ExploresBean> data) {
        super(R.layout.list_item_browse_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseTaskBean.ExploresBean item) {
        helper.setText(R.id.taskTitle, item.getTitle());
        // The remaining count is wrapped as "剩余N个". For example, 5 gives "剩余5个".
        helper.setText(R.id.taskNum, "剩余" + item.getMLeftNums() + "个");
        // The price goes through MoneyFormat.toMoney before "元" is appended.
        helper.setText(R.id.taskReward, cn.droidlover.xdroidmvp.utils.MoneyFormat.toMoney(item.getMPrice()) + "元");

        GlideImageLoader2.glideHead(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));
        // Only an isGet value of 1 counts as viewed. Both branches set the text and the
        // background, so a recycled row never keeps the previous item's state.
        if (item.getIsGet() == 1) {
            helper.setText(R.id.show_get, "已浏览");
            helper.setBackgroundRes(R.id.show_get, R.drawable.background_gray);
        } else {
            helper.setText(R.id.show_get, "马上浏览");
            helper.setBackgroundRes(R.id.show_get, R.drawable.background_text_yellow);
        }
    }
}
