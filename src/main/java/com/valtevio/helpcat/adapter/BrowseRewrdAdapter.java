/*
 * Binds BrowseBean items to item_browse_txt rows. convert sets no values, so each row shows the
 * layout exactly as it is inflated.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.BrowseBean;

import java.util.List;

public class BrowseRewrdAdapter extends BaseQuickAdapter<BrowseBean, BaseViewHolder> {
    public BrowseRewrdAdapter(@Nullable List<BrowseBean> data) {
        super(R.layout.item_browse_txt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseBean item) {

    }
}
