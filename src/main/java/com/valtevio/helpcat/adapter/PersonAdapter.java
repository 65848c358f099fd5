/*
 * Binds map entries to grid cells that show a "title" and an icon taken from a resource id stored
 * as a string under "icon". Each cell is sized to one fifth of the screen width after 40dp is
 * taken off.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;

import java.util.List;
import java.util.Map;

public class PersonAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private boolean enabled;

    public PersonAdapter(int layoutResId, @Nullable List<Map<String, String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {

        helper.setText(R.id.title, item.get("title"));

        // A missing or non-numeric "icon" value makes Integer.parseInt throw
        // NumberFormatException.
        helper.setImageResource(R.id.icon, Integer.parseInt(item.get("icon")));

        View view = helper.getView(R.id.ll_item);

        // This cast only works when the list uses a GridLayoutManager; other managers give a
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        // For example, a 1080px screen with 40dp as 120px gives 192px.
        layoutParams.width = (cn.droidlover.xdroidmvp.utils.DisplayUtil.getWidth(mContext)
                - cn.droidlover.xdroidmvp.utils.DisplayUtil.dp2px(mContext, 40.0F)) / 5;

        helper.itemView.setLayoutParams(layoutParams);

    }
}
