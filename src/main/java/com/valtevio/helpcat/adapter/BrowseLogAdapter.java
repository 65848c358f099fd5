/*
 * Binds browse-log detail entries to list_item_browse_log rows. Each row shows the operation time,
 * the user ID and the avatar.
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

public class BrowseLogAdapter extends BaseQuickAdapter<BrowseLogBean.DetailsBean, BaseViewHolder> {
    public BrowseLogAdapter(@Nullable List<BrowseLogBean.DetailsBean> data) {
        super(R.layout.list_item_browse_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseLogBean.DetailsBean item) {
        // The UID is prefixed with "UID:" so the row reads as a label rather than a bare number.
        helper.setText(R.id.time, item.getOptTime()).
                setText(R.id.username, "UID:" + item.getUID());
        // The avatar is loaded through GlideImageLoader2.glide into the userAvatar view.
        GlideImageLoader2.glide(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));
    }
}
