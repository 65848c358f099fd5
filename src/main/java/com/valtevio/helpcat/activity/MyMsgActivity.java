/*
 * Shows a paged message list from Msg/Index; tapping a message opens MsgInfoActivity for a result,
 * and the list reloads on return.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.adapter.MyMsgAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.MsgBean;
import com.valtevio.helpcat.net.HttpManager;

import io.reactivex.Observable;

import java.util.List;

public class MyMsgActivity extends BaseListActivity<MsgBean.MsgsBean> {


    @Override
    protected BaseQuickAdapter createAdapter(List data) {
        return new MyMsgAdapter(data);
    }

    @Override
    protected Observable<List<MsgBean.MsgsBean>> requestData(int page) {
        // Page and the inherited offset go out as the page and lastid strings; MyMsgPageMapper
        // receives this screen and the page.
        return HttpManager.get("Msg/Index")
                .params("page",page+"")
                .params("lastid",offset+"")
                .execute(MsgBean.class)
                .flatMap(new MyMsgPageMapper(this,page));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("消息列表");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes whenever request 1001 comes back, whatever the result code, so the list is
        // reloaded after every visit to the detail screen.
        if(requestCode == 1001){
            refresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Launches with request code 1001, the code onActivityResult matches, passing the item's
        // header as "head", its UID converted to a string as "id", and its MID as the int "mid".
        Router.newIntent(activity).requestCode(1001).putString("head",getItem(position).getHeader()).putString("id",getItem(position).getUID()+"").putInt("mid",getItem(position).getMID()).to(MsgInfoActivity.class).launch();
    }
}
