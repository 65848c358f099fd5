/*
 * Lists refresh price options in a dialog and colours exactly one row, the selected position, with
 * the theme colour.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.RefreshPriceBean;

import java.util.List;

public class DialogRefreshAdapter extends BaseQuickAdapter<RefreshPriceBean.PricesBean, BaseViewHolder> {
    /**
     * The selection starts at the first row, position 0, before any call to setSelect.
     */
    private int selectedPosition = 0;

    public DialogRefreshAdapter(@Nullable List<RefreshPriceBean.PricesBean> data) {
        super(R.layout.item_dialog_refresh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefreshPriceBean.PricesBean item) {
        helper.setText(R.id.text, item.getContent());
        // Every row is coloured on each bind, so recycled views drop an old highlight. A selection
        // outside the list's range highlights nothing.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.text, mContext.getResources().getColor(R.color.theme_color));
        } else {
            helper.setTextColor(R.id.text, mContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Rebinds the whole list so that both the old and the new selected rows repaint.
     */
    public void setSelect(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }
}
