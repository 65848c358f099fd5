/*
 * Binds withdrawal log entries: time, amount with a yuan suffix, a status label and an optional
 * button for viewing the reason.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.WithdrawLogBean;

import java.util.List;

public class WithdrawLogAdapter extends BaseQuickAdapter<WithdrawLogBean.Log, BaseViewHolder> {

    public  WithdrawLogAdapter(@Nullable List<WithdrawLogBean.Log> data) {
        super(R.layout.item_extract_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawLogBean.Log item) {
        helper.setText(R.id.applyTime,item.getOptTime())
                .setText(R.id.extractMoney,item.getMoney()+"元");

        String state=null;
        // Statuses 0 to 5 each get a label, with 3 and 5 sharing the same text; any other value
        // leaves state null and the label is set from null.
        switch (item.getStatus()){
            case 0:
                state="待审核";
                break;
            case 1:
                state="打款中";
                break;
            case 2:
                state="审核不通过";
                break;
            case 3:
                state="打款失败";
                break;
            case 4:
                state="提现完成";
                break;
            case 5:
                state="打款失败";
                break;

        }

        helper.setText(R.id.extractState,state);

        // The reason button is shown and wired as a child click only when the entry carries a
        // non-empty reason; otherwise it is hidden, which also resets a recycled row.
        if(!TextUtils.isEmpty(item.getReason())){
            helper.setGone(R.id.extractAction,true);

            helper.setText(R.id.extractAction,"查看原因");
            helper.addOnClickListener(R.id.extractAction);
        }else{
            helper.setGone(R.id.extractAction,false);
        }




    }

}
