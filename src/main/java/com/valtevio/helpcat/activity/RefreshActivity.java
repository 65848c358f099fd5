/*
 * Shows a paged list of refresh tasks loaded from "Refresh", mapping each response into list items
 * through RefreshSetsMapper. The Add action and an item tap both open SetRefreshActivity with
 * request code 101, and any return with that code reloads the list. A taskCancel tap posts the
 * item's TFID to "Refresh/Cancel".
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.RefreshAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.RefreshBean;
import com.valtevio.helpcat.net.HttpManager;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshActivity extends BaseListActivity<RefreshBean.TasksBean> {
    @Override
    protected BaseQuickAdapter createAdapter(List infos) {
        return new RefreshAdapter(infos);
    }

    @Override
    protected Observable<List<RefreshBean.TasksBean>> requestData(int page) {
        // page and offset are sent as strings, page as "page" and offset as "lastid". The
        // RefreshBean response is turned into the item list by RefreshSetsMapper, which also
        // receives the page.
        return HttpManager.get("Refresh")
                .params("page", page + "")
                .params("lastid", offset + "")
                .execute(RefreshBean.class)
                .flatMap(new RefreshSetsMapper(this, page));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("刷新列表");

        setRightTextAction("添加", view -> {
            Router.newIntent(activity).to(SetRefreshActivity.class).requestCode(101).launch();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens on any result with code 101, whatever resultCode is, so backing out
        // of the editor also refreshes.
        if (requestCode == 101)
            refresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Only the taskCancel child sends a request, and other child views get the base handling
        // alone.
        if (R.id.taskCancel == view.getId()) {
            JSONObject data = new JSONObject();
            try {
                data.put("ID", getItem(position).getTFID());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpManager.post("Refresh/Cancel")
                    .upJson(data.toString())
                    .execute(String.class)
                    .subscribe(new RefreshSubscriber(this, activity));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The tapped task's TFID is passed as "id" with the same code 101, so returning reloads
        // the list exactly as adding does.
        Router.newIntent(activity)
                .putInt("id", getItem(position).getTFID())
                .requestCode(101)
                .to(SetRefreshActivity.class)
                .launch();
    }
}
