/*
 * Shows a paged contacts list with its own back button in place of the toolbar and a group of four
 * radio options. Rows come from Friend/Users, queried with the level field. The group's listener,
 * a MyContactsCheckListener that holds this activity, is installed once during initData.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.MyContactsAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.FrendBean;
import com.valtevio.helpcat.net.HttpManager;

import io.reactivex.Observable;

import java.util.List;

public class MyContactsActivity extends BaseListActivity {


    @BindView(R.id.goBack)
    ImageView goBack;
    @BindView(R.id.userFrom1)
    RadioButton userFrom1;
    @BindView(R.id.userFrom2)
    RadioButton userFrom2;
    @BindView(R.id.userFrom3)
    RadioButton userFrom3;
    @BindView(R.id.userLock)
    RadioButton userLock;
    @BindView(R.id.mContactsGroup)
    RadioGroup mContactsGroup;
    private List<String> contactNames;

    private void initRadioGroup(){
        // The first option is checked before the listener is attached, so this initial selection
        // does not reach the listener.
        userFrom1.setChecked(true);
        mContactsGroup.setOnCheckedChangeListener(new MyContactsCheckListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With the base toolbar hidden, goBack (which calls finish) is the on-screen way out.
        setHideToolBar();
        initRadioGroup();
    }

    @Override
    protected BaseQuickAdapter createAdapter(List data) {
        return new MyContactsAdapter(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_contacts;
    }

    /**
     * Empty and does not call super, so tapping a row does nothing here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Sent as the level query parameter on each request and starts at 1; being package-private and
     * mutable, it can be changed before later loads.
     */
    int level = 1;
    @Override
    protected Observable<List<FrendBean.Record>> requestData(int page) {
        return HttpManager.get("Friend/Users")
                .params("page",page+"")
                .params("level",level+"")
                .execute(FrendBean.class)
                .flatMap(new FriendRecordMapper(this));
    }

    @OnClick(R.id.goBack)
    public void onViewClicked() {
        finish();
    }
}
