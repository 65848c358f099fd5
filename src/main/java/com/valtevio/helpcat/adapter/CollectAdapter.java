/*
 * Binds collection records to list_item_history_browse_log rows. Each row shows the operation
 * time, the title and the avatar, the same layout HistoryBrowseLogAdapter uses.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.CollectBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectBean.RecordsBean, BaseViewHolder> {
    public CollectAdapter(@Nullable List<CollectBean.RecordsBean> data) {
        super(R.layout.list_item_history_browse_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.RecordsBean item) {
        // setText returns the helper, which lets both fields be set in one chain.
        helper.setText(R.id.time, item.getOptTime()).
                setText(R.id.title, item.getTitle());

        // The avatar is loaded with GlideImageLoader2.glide rather than glideHead.
        GlideImageLoader2.glide(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));
    }
}
