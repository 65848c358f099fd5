/*
 * Shows a paged task list with a header grid of stick tasks, ordering buttons, three tabs and a
 * popup filter of task types. initData creates the type lists, runs the initial load, builds the
 * tabs, requests task types and registers a receiver for the "task" action, which onDestroyView
 * unregisters. Order buttons set orderType and call refresh, which runs the base-class reload and
 * then repeats the Banner/Index request. requestData turns orderType, mainType, typeId and the
 * base offset into query parameters. The orderByAll button filters allTypes by mainType into
 * filteredTypes, the list that backs the popup adapter built in showTypePopup.
 */
package com.valtevio.helpcat.fragment;

import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.RefreshActivity;
import com.valtevio.helpcat.activity.TaskPublishActivity;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.adapter.StickTaskAdapter;
import com.valtevio.helpcat.adapter.TMBaseViewHolder;
import com.valtevio.helpcat.adapter.TaskListAdapter;
import com.valtevio.helpcat.adapter.TaskTypePoputAdapter;
import com.valtevio.helpcat.base.BaseListFragment;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.bean.TopBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.ClickUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends BaseListFragment<TaskBean.TasksBean> {
    @BindView(R.id.publish_tv)
    ImageView publishTv;
    @BindView(R.id.orderByAll)
    TextView orderByAll;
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
    @BindView(R.id.tv_top)
    ImageView tvTop;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * 轮播图活动图片
     */
    private List<TopBean> topList = new ArrayList<>();


    /**
     * Sent as the order parameter; starts as "all" and onViewClicked switches it to "time",
     * "static", "price" or "nums".
     */
    String orderType = "all";
    /**
     * 上次访问的排序方式
     */
    private String lastOrderType = orderType;
    /**
     * Sent as typeid; every click routed through onViewClicked resets it to 0 first, whichever
     * button was hit.
     */
    int typeId = 0;
    /**
     * Sent as maintype and used by filterTasks: 0 keeps every type, 1 keeps category 2, 2 keeps
     * categories 1 and 3, and any other value keeps none.
     */
    int mainType;
    /**
     * 全部任务分类
     */
    List<TaskTypeBean.TaskTypesBean> allTypes;
    /**
     * The popup adapter holds this list; filterTasks clears and refills it in place, so the
     * adapter sees changes without being given a new list.
     */
    List<TaskTypeBean.TaskTypesBean> filteredTypes;
    TaskTypePoputAdapter typeAdapter;

    /**
     * Built once by showTypePopup and reused; filterTasks shows it as a drop-down under the
     * clicked view.
     */
    PopupWindow filterPopup;


    /**
     * -1 means no type is selected; filterTasks sets it back to -1 when orderType has changed
     * since the previous filter.
     */
    int selectedTypePosition = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        allTypes = new ArrayList<>();
        filteredTypes = new ArrayList<>();
        loadInitialData();
        initTabs();
        loadTaskTypes();

        //注册广播接受类
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with the action "task" reach OrderTypeReceiver.
        filter.addAction("task");
        // A new receiver is registered on every initData call and unregistered in onDestroyView.
        orderTypeReceiver = new OrderTypeReceiver(this);
        context.registerReceiver(orderTypeReceiver, filter);
    }

    private OrderTypeReceiver orderTypeReceiver;

    @Override
    public void onDestroyView() {
        // The null check and the reset below keep a repeated onDestroyView from unregistering
        // twice, which Android rejects with IllegalArgumentException.
        if (orderTypeReceiver != null) {
            context.unregisterReceiver(orderTypeReceiver);
            orderTypeReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * 加载置顶任务的Adapter
     */
    List<TaskBean.TasksBean> stickTasks;
    StickTaskAdapter stickAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected BaseQuickAdapter createAdapter(List datas) {
        // Every call builds a new header and new stickTasks and stickAdapter objects, so the
        // fields always point at the header of the latest adapter.
        BaseQuickAdapter<TaskBean.TasksBean, TMBaseViewHolder> adapter = new TaskListAdapter(datas);
        View headerView = View.inflate(context, R.layout.view_tas_list_fragment_head, null);
        PRecyclerView headList = headerView.findViewById(R.id.rv_task);
        stickTasks = new ArrayList<>();
        stickAdapter = new StickTaskAdapter(stickTasks);
        // The stick tasks are laid out in two columns, and clicks on them go to
        // TaskItemClickListener rather than to onItemClick.
        headList.gridLayoutManager(context, 2);
        headList.setAdapter(stickAdapter);
        stickAdapter.setOnItemClickListener(new TaskItemClickListener(this));
        adapter.addHeaderView(headerView);
        return adapter;
    }

    private void loadBanners() {
        // Requests Banner/Index with type 2, parses the body as a list of tasks through the type
        // token, and hands the result to TaskListSubscriber.
        HttpManager.get("Banner/Index")
                .params("type", "2")
                .<List<TaskBean.TasksBean>>execute(new TaskListTypeToken2(this).getType())
                .subscribe(new TaskListSubscriber(this, context));
    }

    @Override
    public void refresh() {
        // The base refresh runs first, then the banner request is sent, so every order change also
        // repeats that request.
        super.refresh();
        loadBanners();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A second tap on the same view that ClickUtils judges too fast is dropped, so the task
        // screen cannot open twice.
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }

        TaskBean.TasksBean task = getItem(position);
        // Passes the task id and its MPV flag under "browse", and launches with request code 101
        // so the result comes back tagged with that code.
        Router.newIntent(context)
                .putInt("id", task.getTaskID())
                .putInt("browse", task.getIsMPV())
                .to(TaskViewActivity.class)
                .requestCode(101)
                .launch();
    }

    private void loadTaskTypes() {
        // Requests the task type list with t=1; TaskTypesSubscriber receives the parsed list.
        HttpManager.get("Task/Types")
                .params("t", "1")
                .<List<TaskTypeBean.TaskTypesBean>>execute(new TaskTypeListToken(this).getType())
                .subscribe(new TaskTypesSubscriber(this, context));
    }

    /**
     * 初始化顶部的tab
     */
    private void initTabs() {
        // Tabs are added in this order (all, simple, high price), so TaskTabSelectedListener sees
        // them at positions 0, 1 and 2.
        tablayout.addTab(tablayout.newTab().setText("全部"));
        tablayout.addTab(tablayout.newTab().setText("简单"));
        tablayout.addTab(tablayout.newTab().setText("高价"));
        tablayout.addOnTabSelectedListener(new TaskTabSelectedListener(this));
    }

    /**
     * 初始化类型选择的弹窗
     */
    final void showTypePopup() {
        // Only builds the popup, and only the first time; it never shows it, since showing is done
        // in filterTasks.
        if (null == filterPopup) {

            View popupView = View.inflate(context, R.layout.popup_task_search_type, null);
            PRecyclerView typeRecycle = popupView.findViewById(R.id.typeRecyclerview);
            typeRecycle.gridLayoutManager(context, 5);
            typeRecycle.setIsDivider(true);
            // The adapter is given filteredTypes itself, so later refills followed by
            // notifyDataSetChanged update the grid.
            typeAdapter = new TaskTypePoputAdapter(filteredTypes);
            typeAdapter.setOnItemClickListener(new TaskTypeItemClickListener(this));
            typeRecycle.setAdapter(typeAdapter);
            filterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable plus outside touch lets a tap outside the popup close it; the
            // drawable is transparent so it adds nothing visible.
            filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            filterPopup.setFocusable(true);
            filterPopup.setOutsideTouchable(true);
            popupView.setOnTouchListener(new PopupDismissListener(this, popupView));
        }

    }

    @OnClick({R.id.publish_tv, R.id.orderByAll, R.id.orderByTime, R.id.orderByCredit, R.id.orderByReward, R.id.orderSimple, R.id.tv_top})
    public void onViewClicked(View view) {
        // Reset before the switch, so even the publish and refresh buttons clear the type filter.
        typeId = 0;
        switch (view.getId()) {
            case R.id.tv_top:
                Router.newIntent(context).to(RefreshActivity.class).launch();
                break;
            case R.id.publish_tv:
                if (isLogin()) {
                    Router.newIntent(context).to(TaskPublishActivity.class).launch();
                } else {
                    showToast("请登录后再发布!");
                }
                break;

            case R.id.orderByAll:
                // Unlike the other order buttons, this leaves orderType unchanged and opens the
                // type filter for the current mainType.
                filterTasks(view, mainType);
                break;
            case R.id.orderByTime:
                orderType = "time";
                refresh();
                break;
            case R.id.orderByCredit:
                orderType = "static";
                refresh();
                break;
            case R.id.orderByReward:
                orderType = "price";
                refresh();
                break;
            case R.id.orderSimple:
                orderType = "nums";
                refresh();
                break;
            default:
                break;
        }
    }


    /**
     * 通过主题类型来过滤显示的Tag
     */
    private void filterTasks(View view, int mainType) {

        // Example: with categories [2, 1, 3, 2], mainType 1 keeps the first and last entries and
        // mainType 2 keeps the middle two.
        int size = allTypes.size();

        filteredTypes.clear();
        if (mainType == 0) {
            filteredTypes.addAll(allTypes);
        } else {
            for (int i = 0; i < size; i++) {
                int type = allTypes.get(i).getCategory();
                switch (mainType) {
                    case 1:
                        if (type == 2) {
                            filteredTypes.add(allTypes.get(i));
                        }
                        break;
                    case 2:
                        if (type == 1 || type == 3) {
                            filteredTypes.add(allTypes.get(i));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Example: after filtering under "all", choosing "time" and reopening the popup gives a
        // mismatch, so the selection is cleared to -1.
        if (!lastOrderType.equals(orderType)) {
            selectedTypePosition = -1;
        }
        lastOrderType = orderType;
        // typeAdapter stays null until showTypePopup has run, so the refresh is skipped before
        // then.
        if (null != typeAdapter) {
            typeAdapter.notifyDataSetChanged();
        }
        ClickUtils.showAsDropDown(filterPopup, view);
    }

    @Override
    protected Observable<List<TaskBean.TasksBean>> requestData(int page) {

        // lastid comes from the base-class offset, and TaskListMapper receives the page number to
        // turn a parsed TaskBean into the list of tasks.
        return HttpManager.get("Task/Index")
                .params("page", "" + page)
                .params("order", orderType)
                .params("maintype", "" + mainType)
                .params("typeid", typeId + "")
                .params("lastid", offset + "")
                .execute(TaskBean.class)
                .flatMap(new TaskListMapper(this, page));
    }


}
