/*
 * Lists task types as header rows and selectable type cells. Header text depends only on whether
 * the header sits at position 0, and the cell whose position equals selectedPosition is filled
 * with the theme colour.
 */
package com.valtevio.helpcat.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskTypeBean;

import java.util.List;

public class TaskTypeAdapter extends BaseMultiItemQuickAdapter<TaskTypeBean.TaskTypesBean, BaseViewHolder> {

    //获取选中位置
    private int selectedPosition;

    public TaskTypeAdapter(@Nullable List<TaskTypeBean.TaskTypesBean> data) {
        super(data);
        addItemType(1, R.layout.item_task_type_head);
        addItemType(2, R.layout.item_task_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTypeBean.TaskTypesBean item) {
        int position = helper.getLayoutPosition();
        switch (helper.getItemViewType()) {
            case 1:
                // Position 0 gets the high-price header and every other header row gets the
                // low-price one, so only two distinct header texts can appear.
                if (position == 0) {
                    helper.setText(R.id.title, "高价任务");
                    helper.setText(R.id.des, "(服务费：普通用户：30%，月会员：24%，季度会员：21%，年会员，18%)");
                } else {
                    helper.setText(R.id.title, "低价任务");
                    helper.setText(R.id.des, "(服务费：普通用户：15%，月会员：13%，季度会员：11%，年会员，10%)");
                }
                break;
            case 2:
                helper.setText(R.id.text, item.getTypeName());
                SuperTextView textView = helper.getView(R.id.text);
                // selectedPosition counts header rows too and starts at 0, so when a header is
                // first no cell is highlighted until setSelect is called.
                if (selectedPosition == helper.getLayoutPosition()) {
                    //当前position中tv的形式
                    textView.setTextColor(Color.WHITE);
                    textView.setSolid(mContext.getResources().getColor(R.color.theme_color));
                } else {
                    // Both branches set the text and fill colour because a recycled cell may still
                    // carry the highlight from another position.
                    textView.setTextColor(Color.parseColor("#646464"));
                    textView.setSolid(Color.parseColor("#F6F6F6"));
                }
                break;
            default:
        }
    }

    //声明自定义的设置方法
    public void setSelect(int pos) {
        //将点击的position赋值给全局参数
        this.selectedPosition = pos;
        //更新适配器
        notifyDataSetChanged();
    }
}
