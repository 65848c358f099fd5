/*
 * Binds home-menu entries to grid cells, each showing a text label and an icon. The icon is loaded
 * by Glide when its source string contains "http"; otherwise the string is parsed as a drawable
 * resource id. Every cell's width is set to one fifth of the screen width after 40dp is taken off.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.HomeBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeBean.IFaceBean, BaseViewHolder> {


    public HomeMenuAdapter(@Nullable List<HomeBean.IFaceBean> data) {
        super(R.layout.home_menue_layout_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.IFaceBean item) {
        helper.setText(R.id.btn_browse, item.getIFTxt());
        // A source without "http" must be a decimal resource id, or Integer.parseInt throws
        // NumberFormatException.
        if (item.getImgSrc().contains("http")) {
            GlideImageLoader2.glide(mContext, item.getImgSrc(), (ImageView) helper.getView(R.id.img));

        } else {
            int resId = Integer.parseInt(item.getImgSrc());
            helper.setImageResource(R.id.img, resId);

        }

        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // For example, a 1080px screen where 40dp converts to 120px gives (1080 - 120) / 5 = 192px
        // per cell.
        layoutParams.width = (cn.droidlover.xdroidmvp.utils.DisplayUtil.getWidth(mContext)
                - cn.droidlover.xdroidmvp.utils.DisplayUtil.dp2px(mContext, 40.0F)) / 5;

        helper.itemView.setLayoutParams(layoutParams);

    }
}
