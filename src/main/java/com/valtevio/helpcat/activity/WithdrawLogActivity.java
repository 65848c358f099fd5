/*
 * Shows the user's withdrawals page by page using BaseListActivity. requestData fetches
 * User/WDetail for a page and flattens the response into log rows, and createAdapter displays
 * them. The title bar links to a FAQ, and tapping an item's extractAction control shows that
 * entry's reason.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.WithdrawLogAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.WithdrawLogBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.view.ConfirmDialog;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paged withdrawal history of the current user.
 */
public class WithdrawLogActivity extends BaseListActivity<WithdrawLogBean.Log> {

    @Override
    protected BaseQuickAdapter createAdapter(List<WithdrawLogBean.Log> data) {
        return new WithdrawLogAdapter(data);
    }

    @Override
    protected Observable<List<WithdrawLogBean.Log>> requestData(int page) {
        // Both the page number and the base class's offset are sent, the offset as lastid.
        // WithdrawLogMapper receives the page number when it turns the bean into a list.
        return HttpManager.get("User/WDetail")
                .params("page", page + "")
                .params("lastid", offset + "")
                .execute(WithdrawLogBean.class)
                .flatMap(new WithdrawLogMapper(this, page));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("提现记录");
        setRightTextAction("常见问题", new WithdrawLogFaqClickListener(this));
    }

    /**
     * 查看原因
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.extractAction) {
            // position is resolved through getItem, and that row's reason text is shown in a
            // confirm dialog.
            new ConfirmDialog(activity).show("查看原因", getItem(position).getReason(), true);
        }
    }
}
