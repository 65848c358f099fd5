/*
 * Lists the ad tasks a user can share, paged from the "Ad" endpoint. Tapping a row opens
 * ReadDetailActivity with the task's type, id and IsGet flag, using request code 101. When that
 * screen returns, the list is refreshed. The publish and manage buttons and the rules menu lead to
 * other screens.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.ReadListAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.ReadTaskBean;
import com.valtevio.helpcat.net.HttpManager;

import io.reactivex.Observable;

import java.util.List;

public class ReadTaskActivity extends BaseListActivity<ReadTaskBean.TasksBean> {
    @BindView(R.id.manager)
    ImageView manager;
    @BindView(R.id.publish)
    ImageView publish;

    @Override
    protected Observable<List<ReadTaskBean.TasksBean>> requestData(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(i);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("");
        sb2.append(this.offset);
        // The page number and the inherited offset go out as "page" and "lastid";
        // ReadTaskTasksMapper turns the response into the task list for page i.
        return HttpManager.get("Ad").params("page", sb.toString()).params("lastid", sb2.toString()).execute(ReadTaskBean.class).flatMap(new ReadTaskTasksMapper(this, i));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_task;
    }

    @Override
    public int getOptionsMenuId() {
        return R.menu.task_read_rule;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setTitle("分享赚钱");
        // Both buttons are bound by the view binding before this runs, so super.initData must come
        // first.
        this.publish.setOnClickListener(new ReadTaskShareClickListener(this));
        this.manager.setOnClickListener(new ReadTaskManageClickListener(this));
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Any return from the detail screen reloads the list, whatever the result code, so a
        // claimed task shows its new state.
        if (i == 101) {
            refresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        super.onItemClick(baseQuickAdapter, view, i);
        // The extras written here are the ones ReadDetailActivity.initData reads back: "type",
        // "id" and "IsGet".
        Router.newIntent(this.activity).requestCode(101).putInt("type", getItem(i).getTaskType()).putInt("id", getItem(i).getTaskID()).putInt("IsGet", getItem(i).getIsGet()).to(ReadDetailActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The home arrow acts like the back key; every item is still passed on to the superclass.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.ruleShare) {
            Router.newIntent(this.activity).putString("title", "转发规则").putString("url", "http://www.rules-host.example/q/share_rule.html").to(WebViewActivity.class).launch();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected BaseQuickAdapter createAdapter(List list) {
        return new ReadListAdapter(list);
    }
}
