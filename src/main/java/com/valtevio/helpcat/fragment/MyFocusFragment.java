/*
 * Paged list of followed users, built on BaseListFragment: requestData fetches one page per key
 * and maps the response into TopsBean items. Item child clicks either toggle the follow state
 * through a separate POST or open the user's detail screen. The list is refreshed each time the
 * fragment becomes visible again.
 */
package com.valtevio.helpcat.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.TaskUserInfoActivity;
import com.valtevio.helpcat.adapter.FollowUserAdapter;
import com.valtevio.helpcat.adapter.ShopAdapter;
import com.valtevio.helpcat.base.BaseListFragment;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.FollowUserBean;
import com.valtevio.helpcat.net.HttpManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFocusFragment extends BaseListFragment<FollowUserBean.TopsBean> {
    private TextView titleView;
    private RelativeLayout rootLayout;
    private PRecyclerView recyclerView;
    /**
     * Read from the arguments in initData. It defaults to 1 when the key is missing and stays 0
     * when there are no arguments at all.
     */
    private int type;

    List<FollowUserBean.TopsBean> users;
    private FollowUserAdapter adapter2;
    private Dialog dialog;

    /**
     * Rows use ShopAdapter with the follow-task item layout, even though the element type is the
     * followed-user bean.
     */
    @Override
    protected BaseQuickAdapter createAdapter(List list) {
        return new ShopAdapter(R.layout.item_task_follow_task2, list,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention;
    }

    private void initRecyclerView2() {
        users = new ArrayList<>();

        adapter2 = new FollowUserAdapter(users);
        recyclerView.horizontalLayoutManager(activity);
        recyclerView.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new FollowUserItemClickListener(this));

    }

    /**
     * Factory that passes type through the arguments Bundle, so the value is still there when the
     * fragment is recreated.
     */
    public static MyFocusFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyFocusFragment f = new MyFocusFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        Bundle args = getArguments();
        if (null != args) {
            type = args.getInt("type", 1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever the fragment comes back from hidden, so follow changes made elsewhere
        // show up.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // getIsFocus() == 1 is treated as already followed. For example, a row with isFocus 1
        // sends Status 2, while any other value sends Status 1.
        if (view.getId() == R.id.collect) {
            requestFocusChange(getItem(position).getUID(), getItem(position).getIsFocus() == 1);
        } else if (view.getId() == R.id.detail) {
            // The numeric UID is turned into a String by concatenation, because the detail screen
            // reads id as a string extra.
            cn.droidlover.xdroidmvp.router.Router.newIntent(activity).putString("id", getItem(position).getUID() + "").to(TaskUserInfoActivity.class).launch();
        }
    }

    /**
     * key is sent as the page number and the inherited offset as lastid. TopsMapper turns the
     * FollowUserBean response into the list for that page.
     */
    @Override
    protected io.reactivex.Observable<List<FollowUserBean.TopsBean>> requestData(int key) {
        return HttpManager.get("Focus/MyFocus").params("page", key + "").
                params("lastid", offset + "").execute(FollowUserBean.class).
                flatMap(new TopsMapper(this));
    }

    /**
     * Builds the body on top of DeviceInfoJson, adding FocusUID and Status (2 to unfollow, 1 to
     * follow).
     */
    private void requestFocusChange(int uid, boolean isUnFocus) {
        JSONObject params = new DeviceInfoJson(activity);
        try {
            params.put("FocusUID", uid);
            params.put("Status", isUnFocus ? 2 : 1);
        } catch (JSONException e) {
            // A JSONException is only logged; the request is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        // FollowSubscriber receives isUnFocus, so it knows which direction the toggle went when
        // the Integer result arrives.
        HttpManager.post("Focus/Save").upJson(params.toString()).
                execute(Integer.class).
                subscribe(new FollowSubscriber(this, activity, isUnFocus));
    }


}
