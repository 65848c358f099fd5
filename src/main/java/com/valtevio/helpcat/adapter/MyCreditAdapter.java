/*
 * Binds credit log entries to rows with title, time and amount. The unit label reads "次" (times)
 * when money type is 3 and "元" (yuan) for every other value.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.MyCreditBean;

import java.util.List;

public class MyCreditAdapter extends BaseQuickAdapter<MyCreditBean.LogsBean, BaseViewHolder> {
    public MyCreditAdapter(@Nullable List<MyCreditBean.LogsBean> data) {
        super(R.layout.item_my_credit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCreditBean.LogsBean item) {
        helper.setText(R.id.logsTitle, item.getTitle()).setText(R.id.logsTime, item.getOptTime()).
                setText(R.id.logsCredit, item.getMoney());
        // Only the value 3 picks "次", so unknown money types also show "元".
        helper.setText(R.id.coinName, item.getMoneyType() == 3 ? "次" : "元");
    }
}
