/*
 * Binds contact records to rows with an avatar, nickname plus UID, registration time and a status
 * badge. The badge text and colour come from the numeric status.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.FrendBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class MyContactsAdapter extends BaseQuickAdapter<FrendBean.Record, BaseViewHolder> {
    public MyContactsAdapter(@Nullable List<FrendBean.Record> data) {
        super(R.layout.item_my_contacts, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrendBean.Record item) {
        GlideImageLoader2.glideHead(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));
        SuperTextView status = (SuperTextView) helper.getView(R.id.status);
        // Accent colours are reset on every bind because status 2 switches them to the common text
        // colour, and a recycled row would otherwise keep that.
        status.setStrokeColor(mContext.getResources().getColor(R.color.colorAccent));
        status.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        // 0 is "not logged in", 1 is "logged in" and 2 is "withdrawn". Any other value leaves the
        // badge text the holder already had.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.status, "未登录");
                break;
            case 1:
                helper.setText(R.id.status, "已登录");
                break;
            case 2:
                helper.setText(R.id.status, "已提现");
                status.setStrokeColor(mContext.getResources().getColor(R.color.common_text_color));
                status.setTextColor(mContext.getResources().getColor(R.color.common_text_color));
                break;
        }

        helper.setText(R.id.userName, item.getNickName() + "  UID：" + item.getUID())
                .setText(R.id.loginTime, item.getRegistTime());
    }
}
