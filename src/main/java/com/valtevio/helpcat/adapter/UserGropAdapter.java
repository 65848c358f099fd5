/*
 * Quick adapter that inflates item_group for each TaskBean; convert fetches the row's groupIcon
 * ImageView.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskBean;

import java.util.List;

public class UserGropAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    public  UserGropAdapter(@Nullable List<TaskBean> data) {
        super(R.layout.item_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {

        ImageView groupIcon =helper.getView(R.id.groupIcon);



    }



}
