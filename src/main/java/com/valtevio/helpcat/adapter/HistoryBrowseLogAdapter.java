/*
 * Binds browse-log detail entries to list_item_history_browse_log rows. Each row shows the
 * operation time, the title and the avatar, the same layout and fields CollectAdapter uses.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.BrowseLogBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class HistoryBrowseLogAdapter extends BaseQuickAdapter<BrowseLogBean.DetailsBean, BaseViewHolder> {
    public HistoryBrowseLogAdapter(@Nullable List<BrowseLogBean.DetailsBean> data) {
        super(R.layout.list_item_history_browse_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseLogBean.DetailsBean item) {
        // The time and the title are set in one chain, since setText returns the helper.
        helper.setText(R.id.time, item.getOptTime()).
                setText(R.id.title, item.getTitle());

        // The avatar is loaded with GlideImageLoader2.glide into userAvatar.
        GlideImageLoader2.glide(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));
    }
}
