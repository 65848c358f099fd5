/*
 * Adapter for a comparison table where each row is a list of strings: element 0 is the row title,
 * 1 the non-member value, and 2 to 4 the three VIP tier values.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    public VipAdapter(@Nullable List<List<String>> data) {
        super(R.layout.item_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        // Each row list needs at least five elements or get throws.
        helper.setText(R.id.title,item.get(0))
                .setText(R.id.noVip,item.get(1))
                .setText(R.id.vip1,item.get(2))
                .setText(R.id.vip2,item.get(3))
                .setText(R.id.vip3,item.get(4));


    }


}
