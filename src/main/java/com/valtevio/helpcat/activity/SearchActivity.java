/*
 * Searches tasks by keyword, shows the matches in a list, shows search history as tags and loads a
 * discover feed on start. initData binds the adapter to the shared tasks list and draws the
 * history. If the launching intent carries a keyword, it also fills the box and calls doSearch.
 * History is stored as a JSON array of strings under the "search" preference key, and the delete
 * icon clears it. Tapping a result opens TaskViewActivity with that task's id.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskListAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.bean.DiscoverBean;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.view.StateView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.goBack)
    ImageView goBack;
    @BindView(R.id.searchType)
    TextView searchType;
    @BindView(R.id.searchText)
    EditText searchText;
    @BindView(R.id.searchBtn)
    TextView searchBtn;

    private int pageNumber = 1;
    /**
     * Sent as the val parameter. It starts empty, and the search button overwrites it only with
     * non-empty input.
     */
    String keyword = "";

    @BindView(R.id.recyclerview)
    PRecyclerView mRecyclerView;
    TaskListAdapter adapter;
    /**
     * Backing list handed to the adapter. onItemClick indexes it by adapter position, so results
     * must land in this same list instance.
     */
    List<TaskBean.TasksBean> tasks;
    @BindView(R.id.rl_task)
    PRecyclerView rlTask;

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        // Sends type "4" with the current keyword. The response is parsed as a task list through
        // the token's type and passed to SearchTaskSubscriber.
        HttpManager.get("Task/Find")
                .params("type", "4")
                .params("val", keyword)
                .<List<TaskBean.TasksBean>>execute(new SearchTaskListTypeToken(this).getType())
                .subscribe(new SearchTaskSubscriber(this, activity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setHideToolBar();
        tasks = new ArrayList<>();
        adapter = new TaskListAdapter(tasks);
        adapter.setOnItemClickListener(this);
        //空页面
        StateView stateView = new StateView(this);
        // Shown in place of rows while tasks is empty, for example before a search returns.
        adapter.setEmptyView(stateView);

        mRecyclerView.verticalLayoutManager(activity);
        mRecyclerView.setAdapter(adapter);
        //加载本地的历史记录
        refreshHistoryTags();
        //传过来的关键字
        String key = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(key)) {
            searchText.setText(key);
            // Puts the cursor after the prefilled text, e.g. at index 3 for a three-character key.
            searchText.setSelection(key.length());
            doSearch();
        }
        ClickUtils.setEditTextInhibitInputSpeChat(searchText);

        loadDiscover();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int taskId = tasks.get(position).getTaskID();
        Router.newIntent(activity)
                .putInt("id", taskId)
                .to(TaskViewActivity.class)
                .launch();
    }

    @OnClick({R.id.goBack, R.id.searchBtn, R.id.del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.searchBtn:
                keyword = searchText.getText().toString();
                // Blank input starts no request.
                if (!TextUtils.isEmpty(keyword)) {
                    doSearch();
                }
                break;
            case R.id.del: //清空历史记录
                // Storing an empty string makes refreshHistoryTags take its empty branch on the
                // redraw just below.
                cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).putString("search", "");
                refreshHistoryTags();
                break;
        }
    }

    List<TaskBean.TasksBean> pageTasks;
    TaskListAdapter pageTaskAdapter;

    private int page = 1;

    private void loadDiscover() {
        // Each call creates a fresh list, dropping earlier discover items.
        pageTasks = new ArrayList<>();
        HttpManager.get("Focus/TIndex")
                .params("page", "" + page)
                .execute(DiscoverBean.class)
                .subscribe(new SearchResultSubscriber(this, activity));

    }

    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.history_ll)
    LinearLayout historyLl;

    final void refreshHistoryTags() {
        String searchStr = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).getString("search", "");
        if (!TextUtils.isEmpty(searchStr)) {
            // The same list feeds both the tag adapter and the tag click listener.
            List<String> data = JSON.parseArray(searchStr, String.class);
            flowlayout.setAdapter(new SearchHistoryFlowAdapter(this, data));
            flowlayout.setOnTagClickListener(new SearchTagClickListener(this, data));
        } else {
            // With no history, no tag click listener is attached.
            List<String> data = new ArrayList<>();
            flowlayout.setAdapter(new SearchTagAdapter(this, data));
        }
    }

    final void doSearch() {
        ClickUtils.hideSoftKeyboard(activity);
        // When called from a click this is already the main thread, so runOnUiThread runs the
        // runnable at once instead of queuing it.
        runOnUiThread(new SearchHistorySaveRunnable(this));
    }

    @Override
    protected void initStatusBar() {
        // Fits content below the status bar, adjusts for the soft keyboard and asks for dark
        // status bar icons.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.appBackground)
                .init();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // Helper listeners given this activity receive keyboard actions and text changes.
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchText.addTextChangedListener(new SearchTextWatcher(this));
    }
}
