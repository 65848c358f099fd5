/*
 * Lists tasks from the Focus/TIndex endpoint below an inflated header and opens TaskViewActivity
 * with a task's id when a row is tapped. BaseListFragment drives the flow: it fetches through
 * requestData and builds the list through createAdapter. Mapping the response and handling each
 * header button are delegated to separate classes, and each of them receives this fragment.
 * Load-more is switched off.
 */
package com.valtevio.helpcat.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.adapter.TMBaseViewHolder;
import com.valtevio.helpcat.adapter.TaskListAdapter;
import com.valtevio.helpcat.base.BaseListFragment;
import com.valtevio.helpcat.bean.DiscoverBean;
import com.valtevio.helpcat.bean.FollowUserBean;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.HttpManager;

import java.util.List;

import io.reactivex.Observable;

public class DiscoverFragment2 extends BaseListFragment<TaskBean.TasksBean> implements BaseQuickAdapter.OnItemClickListener {

    private RelativeLayout titleBar;
    private TextView titleTextView;
    private PRecyclerView listRecyclerView;
    private List<FollowUserBean.TopsBean> topUsers;

    private Dialog dialog;
    /**
     * 邀请好友
     */
    ImageView inviteFriendsView;

    private View playXwView;

    View playXw2View;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs after super.initData, so the base setup is in place before load-more is turned off.
        // The empty loadMore below matches this.
        setLoadMoreEnabled(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the task id is passed to the detail screen, as the "id" extra.
        TaskBean.TasksBean data = getItem(position);
        Router.newIntent(context)
                .putInt("id", data.getTaskID())
                .to(TaskViewActivity.class)
                .launch();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(context, titleBar);
    }

    @Override
    protected Observable<List<TaskBean.TasksBean>> requestData(int page) {
        // The page number is sent as a string query parameter. DiscoverBannerMapper, which is
        // given this fragment, turns the DiscoverBean response into the task list.
        return HttpManager.get("Focus/TIndex").params("page", "" + page).execute(DiscoverBean.class)
                .flatMap(new DiscoverBannerMapper(this));
    }

    DiscoverBean.BannerBean bannerBean;

    @Override
    protected BaseQuickAdapter createAdapter(List list) {
        // Inflated with no parent, so the root layout params from the XML are not resolved against
        // a container.
        View headerView = LayoutInflater.from(context).inflate(R.layout.list_header_discover, null);
        inviteFriendsView = (ImageView) headerView.findViewById(R.id.invite_friends);
        inviteFriendsView.setOnClickListener(new DiscoverBannerClick(this));
        playXwView = headerView.findViewById(R.id.play_xw);
        playXw2View = headerView.findViewById(R.id.play_xw2);
        headerView.findViewById(R.id.attention_dt).setOnClickListener(new DiscoverShopHallClick(this));
        headerView.findViewById(R.id.activity_zq).setOnClickListener(new DiscoverActivityClick(this));
        headerView.findViewById(R.id.browse_zq).setOnClickListener(new DiscoverBrowseTaskClick(this));
        headerView.findViewById(R.id.share_zq).setOnClickListener(new DiscoverReadTaskClick(this));
        headerView.findViewById(R.id.play_xw).setOnClickListener(new DiscoverGameClick(this));
        headerView.findViewById(R.id.play_xw2).setOnClickListener(new DiscoverAdClick(this));
        BaseQuickAdapter<TaskBean.TasksBean, TMBaseViewHolder> adapter = new TaskListAdapter(R.layout.item_discover, list);
        adapter.addHeaderView(headerView);
        // Keeps the header visible when the task list is empty, instead of showing the empty view
        // alone.
        adapter.setHeaderAndEmpty(true);
        return adapter;
    }

    @Override
    protected void loadMore() {

    }
}
