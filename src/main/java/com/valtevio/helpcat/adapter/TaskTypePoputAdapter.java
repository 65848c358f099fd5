/*
 * Shows task types in a popup list where at most one row, the one at selectedPosition, gets the
 * theme text colour and the selected border; setSelect moves the mark and redraws every row.
 */
package com.valtevio.helpcat.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskTypeBean;

import java.util.List;

public class TaskTypePoputAdapter extends BaseQuickAdapter<TaskTypeBean.TaskTypesBean, TMBaseViewHolder> {

    private int selectedPosition = -1;//-1不选中任何条目

    public TaskTypePoputAdapter(@Nullable List<TaskTypeBean.TaskTypesBean> data) {
        super(R.layout.item_task_type_popup, data);
    }

    @Override
    protected void convert(TMBaseViewHolder helper, TaskTypeBean.TaskTypesBean item) {
        TextView tv = helper.getView(R.id.text);
        // The >= 0 check keeps the default -1 from matching, and an index past the list marks
        // nothing. Each branch resets both colour and background because holders are reused.
        if (selectedPosition >= 0 && selectedPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.text, mContext.getResources().getColor(R.color.theme_color));
            tv.setBackgroundResource(R.drawable.border_task_type_item_select_bg);
        } else {
            helper.setTextColor(R.id.text, Color.BLACK);
            tv.setBackgroundResource(R.drawable.border_task_type_item_bg);
        }
        helper.setText(R.id.text, item.getTypeName());
    }

    public void setSelect(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }
}
