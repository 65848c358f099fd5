/*
 * Shows the blacklist screen as a paged list. The adapter gets a header row with four column
 * titles. Each page is fetched with a GET to User/Blacks and passed through DarkRoomPageMapper
 * along with this activity and the page number. Paging state comes from the base list activity
 * through page and offset.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.DarkRoomAdapter;
import com.valtevio.helpcat.adapter.TMBaseViewHolder;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.DarkRoomBean;
import com.valtevio.helpcat.net.HttpManager;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.Observable;

import java.util.List;

public class DarkRoomActivity extends BaseListActivity<DarkRoomBean.DarkRoom> {
    @Override
    protected BaseQuickAdapter createAdapter(List datas) {
        BaseQuickAdapter<DarkRoomBean.DarkRoom, TMBaseViewHolder> adapter=new DarkRoomAdapter(datas);
        // Reuses the extract-log header layout and relabels its four columns as recovery time,
        // offending user, penalty and reason. Inflating with a null parent means the root's layout
        // params are not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_header_extract_log, null);
        ((TextView)view.findViewById(R.id.logTime)).setText("恢复时间");
        ((TextView) view.findViewById(R.id.logMoney)).setText("违规用户");
        ((TextView)view.findViewById(R.id.logStatus)).setText("处罚方式");
        ((TextView)view.findViewById(R.id.logAction)).setText("违规原因");
        adapter.setHeaderView(view);
        return adapter;
    }

    @Override
    protected Observable<List<DarkRoomBean.DarkRoom>> requestData(int page){
        GetRequest request = HttpManager.get("User/Blacks");
        // Both page and lastid are sent as strings, and offset is whatever cursor the previous
        // page left behind.
        return (request.params("page", "" + page).params("lastid", "" + offset)).execute(DarkRoomBean.class)
                .flatMap(new DarkRoomPageMapper(this,page));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("黑户名单");
    }
}
