/*
 * Shows a paged list of users loaded from "User/Tops" through BaseListFragment, and lets the user
 * follow or unfollow each one or open that user's detail page. Each page request sends the page
 * number and the offset inherited from the base class. FollowUserMapper turns the response into
 * the row list. A follow tap posts a JSON body to "Focus/Save" and passes the previous follow
 * state to FollowSubscriber2.
 */
package com.valtevio.helpcat.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.TaskUserInfoActivity;
import com.valtevio.helpcat.adapter.ShopAdapter;
import com.valtevio.helpcat.base.BaseListFragment;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.FollowUserBean;
import com.valtevio.helpcat.net.HttpManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注模块
 */
public class AttentionFragment extends BaseListFragment<FollowUserBean.TopsBean> {

    /**
     * Stays 0 when no arguments are set. It becomes 1 when arguments exist but have no "type" key.
     */
    private int type;

    /**
     * Puts the type into the argument bundle rather than a constructor, so Android restores it
     * when it re-creates the fragment.
     */
    public static AttentionFragment newInstance(int i) {
        final Bundle args = new Bundle();
        args.putInt("type", i);
        final AttentionFragment fragment = new AttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 1);
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter(List list) {
        // Every row uses the item_task_follow_task2 layout through ShopAdapter, backed by the list
        // the base class passes in.
        return new ShopAdapter(R.layout.item_task_follow_task2, list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected io.reactivex.Observable<List<FollowUserBean.TopsBean>> requestData(int i) {
        // Page i and the inherited offset are both sent as string query parameters.
        return HttpManager.get("User/Tops")
                .params("page", "" + i)
                .params("lastid", "" + offset)
                .execute(FollowUserBean.class)
                .flatMap(new FollowUserMapper(this));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.collect) {
            //处理关注点击事件
            focusUser(getItem(position).getUID(), getItem(position).getIsFocus() == 1);
        } else if (view.getId() == R.id.detail) {
            cn.droidlover.xdroidmvp.router.Router.newIntent(context)
                    .putString("id", "" + getItem(position).getUID())
                    .to(TaskUserInfoActivity.class)
                    .launch();
        }
    }

    /**
     * 关注用户
     */
    private void focusUser(int uid, boolean isFocused) {
        // DeviceInfoJson is the JSONObject base for the body; FocusUID and Status are added on top
        // of it.
        JSONObject json = new DeviceInfoJson(context);
        try {
            json.put("FocusUID", uid);
            // Sends 2 when the user is already followed and 1 otherwise. For example,
            // isFocused=true sends 2.
            json.put("Status", isFocused ? 2 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even if the put calls above threw, in which case the body carries only the keys
        // added before the failure.
        HttpManager.post("Focus/Save")
                .upJson(json.toString())
                .execute(Integer.class)
                .subscribe(new FollowSubscriber2(this, context, isFocused));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention;
    }

}
