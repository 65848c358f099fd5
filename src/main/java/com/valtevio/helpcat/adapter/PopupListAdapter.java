/*
 * Puts each string into the R.id.text view of the layout the caller passes in, so that layout must
 * contain a view with that id.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;

import java.util.List;

public class PopupListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopupListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.text, s);
    }
}
