/*
 * Binds reward entries to rows showing title, time and amount.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.MyRewardBean;

import java.util.List;

public class MyRewardAdapter extends BaseQuickAdapter<MyRewardBean.Reward, BaseViewHolder> {
    public MyRewardAdapter(@Nullable List<MyRewardBean.Reward> data) {
        super(R.layout.item_my_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRewardBean.Reward item) {
        // "+" is put before whatever getMoney returns, so the value itself must not carry a sign.
        helper.setText(R.id.logsTitle, item.getTitle()).setText(R.id.logsTime, item.getOptTime()).
                setText(R.id.logsCredit,"+"+ item.getMoney());
    }
}
