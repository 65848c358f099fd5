/*
 * Shows the public task list, with a scrolling header of top titles and a filter bar of order
 * buttons. Each order button stores its order key and opens a dropdown grid of task types,
 * filtered by category from the full type list loaded at start. The paged list request sends the
 * current order, type id and offset, so these fields decide what the next load returns. The popup
 * and its adapter are built on first use and then reused with refilled data. A row tap opens the
 * task view with request code 101.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskListAdapter;
import com.valtevio.helpcat.adapter.TaskTypePoputAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.bean.TopBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.view.AutoTextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends BaseListActivity<TaskBean.TasksBean> {
    @BindView(R.id.publish_tv)
    ImageView publishTv;
    @BindView(R.id.orderByAll)
    RadioButton orderByAll;
    @BindView(R.id.orderByTime)
    RadioButton orderByTime;
    @BindView(R.id.orderByCredit)
    RadioButton orderByCredit;
    @BindView(R.id.orderByReward)
    RadioButton orderByReward;
    @BindView(R.id.orderSimple)
    RadioButton orderSimple;
    @BindView(R.id.taskOrderGroup)
    RadioGroup taskOrderGroup;
    private AutoTextView topLineView;
    private Handler refreshHandler;
    private Runnable refreshRunnable;
    /**
     * Full list of types that the dropdown filters from. It is created empty in initData.
     */
    List<TaskTypeBean.TaskTypesBean> allTypes;
    /**
     * The list the popup adapter was built on. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the current selection.
     */
    List<TaskTypeBean.TaskTypesBean> displayedTypes;

    List<TopBean> topList = new ArrayList<TopBean>();
    PopupWindow typePopup;
    private TaskTypePoputAdapter typeAdapter;
    private TaskListAdapter taskAdapter;
    /**
     * Order key sent with each list request. The filter buttons set it to all, time, credit,
     * reward or simple.
     */
    private String order = "all";
    /**
     * Type id sent with each list request. It is 0 at start and is reset to 0 only by the all
     * button.
     */
    int typeId = 0;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both lists are created before the requests start, so opening the dropdown early finds an
        // empty list rather than null.
        allTypes = new ArrayList<>();
        displayedTypes = new ArrayList<>();
        setHideToolBar();
        loadTop();
        loadTypes();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Request code 101 lets a result coming back from the task view be told apart from other
        // results.
        Router.newIntent(activity).putInt("id", getAdapter().getData().get(position).getTaskID()).to(TaskViewActivity.class).requestCode(101).launch();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (refreshHandler != null && refreshRunnable != null) {
            // Runs the runnable 100 ms after the screen becomes visible, and only when both the
            // handler and the runnable are set. onStop removes it so that it does not fire while
            // the screen is stopped.
            refreshHandler.postDelayed(refreshRunnable, 100);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }


    @OnClick({R.id.publish_tv, R.id.orderByAll, R.id.orderByTime, R.id.orderByCredit, R.id.orderByReward, R.id.orderSimple})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_tv:
                Router.newIntent(activity).to(TaskTypeActivity.class).launch();
                break;
            case R.id.orderByAll:
                // Only this button clears the type filter. The other buttons keep the last chosen
                // type id.
                typeId = 0;
                order = "all";
                showTypeDropdown(taskOrderGroup, 0);
                break;
            case R.id.orderByTime:
                order = "time";
                showTypeDropdown(taskOrderGroup, 0);
                break;
            case R.id.orderByCredit:
                order = "credit";
                showTypeDropdown(taskOrderGroup, 0);
                break;
            case R.id.orderByReward:
                order = "reward";
                // Reward shows only category 1 types and simple only category 2 types, while all,
                // time and credit show every type. No list reload happens in this method.
                showTypeDropdown(taskOrderGroup, 1);
                break;
            case R.id.orderSimple:
                order = "simple";
                showTypeDropdown(taskOrderGroup, 2);
                break;
        }
    }

    @Override
    protected Observable<List<TaskBean.TasksBean>> requestData(int page) {
        // The parameters are read from order, typeId and the base offset at call time, so these
        // must be set before a reload.
        return HttpManager.get("Task/Index")
                .params("page", "" + page)
                .params("order", order)
                .params("typeid", "" + typeId)
                .params("lastid", "" + offset)
                .execute(TaskBean.class)
                .flatMap(new TaskListMapper(this, page));
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.colorPrimary)
                .init();
    }


    // Category 0 shows every type, otherwise only the types of that category
    private void showTypeDropdown(View view, int category) {
        int length = allTypes.size();
        displayedTypes.clear();
        // For example, with types in categories 1, 2 and 1, category 1 yields the first and third
        // types, category 2 yields the second, and 0 yields all three.
        if (category == 0) {
            displayedTypes.addAll(allTypes);
        } else {
            for (int i = 0; i < length; i++) {
                if (allTypes.get(i).getCategory() == category) {
                    displayedTypes.add(allTypes.get(i));
                }
            }
        }

        // The popup must exist before the notify call, because typeAdapter is only created inside
        // initTypePopup.
        initTypePopup();
        typeAdapter.notifyDataSetChanged();

        ClickUtils.showAsDropDown(typePopup, view);
    }

    final void initTypePopup() {

        // Built only once. Later calls reuse the popup and its adapter.
        if (typePopup == null) {
            View contentView = View.inflate(this, R.layout.popup_task_search_type, null);

            PRecyclerView typeRecyclerview = contentView.findViewById(R.id.typeRecyclerview);
            // The type grid has four columns per row.
            typeRecyclerview.gridLayoutManager(activity, 4);
            typeRecyclerview.setIsDivider(true);
            typeAdapter = new TaskTypePoputAdapter(displayedTypes);
            typeAdapter.setOnItemClickListener(new TaskListTypeItemClickListener(this));
            typeRecyclerview.setAdapter(typeAdapter);
            // The popup spans the full width and wraps its height, and the last argument makes it
            // focusable.
            typePopup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter(List list) {
        taskAdapter = new TaskListAdapter(list);
        // The header holds the scrolling top line. topLineView is only set here, so showTopList
        // works only after createAdapter has run.
        View header = LayoutInflater.from(activity).inflate(R.layout.list_header_task, null);
        topLineView = header.findViewById(R.id.topLine);
        taskAdapter.setHeaderView(header);
        return taskAdapter;
    }

    final void showTopList() {
        List<String> titles = new ArrayList<>();
        for (TopBean top : topList) {
            titles.add(top.getTitle());
        }
        // Titles are passed in topList order, and an empty topList passes an empty list.
        topLineView.setViews(titles);
    }

    private void loadTop() {
        // A type token supplies the generic List<TopBean> target, which a class literal cannot
        // express.
        HttpManager.get("Task/Top")
                .<List<TopBean>>execute(new TaskListTypeToken(this).getType())
                .subscribe(new TaskListSubscriber(this, activity));
    }

    private void loadTypes() {

        HttpManager.get("Task/Types")
                .params("t", "1")
                .execute(TaskTypeBean.class)
                .subscribe(new TaskTypeSubscriber2(this, activity));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_list;
    }
}
