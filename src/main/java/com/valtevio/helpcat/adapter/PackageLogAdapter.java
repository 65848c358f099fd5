/*
 * Binds red-packet opening records to rows with UID, avatar, open time and income, where the
 * income carries a "元" suffix.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.PackageLogBean;

import java.util.List;

public class PackageLogAdapter extends BaseQuickAdapter<PackageLogBean.DetailsBean, TMBaseViewHolder> {
    public PackageLogAdapter(@Nullable List<PackageLogBean.DetailsBean> data) {
        super(R.layout.item_package_log, data);
    }

    @Override
    protected void convert(TMBaseViewHolder helper, PackageLogBean.DetailsBean item) {
        // The trailing + "" has no effect, since the UID is already part of a string.
        helper.setText(R.id.username, "UID:"+item.getUID() + "")
                .setText(R.id.openTime, item.getOptTime()).setText(R.id.income, item.getMoney() + "元");
        helper.setImageUrlOriginal(mContext, R.id.userAvatar, item.getHeader());
    }
}
