/*
 * Binds simple title-and-icon rows from string maps, using the layout the caller passes in.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;

import java.util.List;
import java.util.Map;

public class TaskManageViewAdapter extends BaseQuickAdapter<Map<String,String>,BaseViewHolder>{
    private boolean enabled;

    public TaskManageViewAdapter(int layoutResId, @Nullable List<Map<String,String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.title,item.get("title"));
        // The 'icon' entry must hold a resource id as decimal text; a missing or non-numeric value
        // makes Integer.parseInt throw NumberFormatException.
        helper.setImageResource(R.id.icon,Integer.parseInt(item.get("icon")));
    }
}
