/*
 * Shows the claim log of one red packet: a header with avatar, name and income, above a paged list
 * from Red/Details. The packet id and the header, uid and redmoney strings come from intent
 * extras. They are read before super.initData so they are set before the base class runs its
 * setup. The header view is inflated in createAdapter, and its top_view becomes the status-bar
 * spacer in initStatusBar. That requires createAdapter to run first; otherwise topView is still
 * null.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.PackageLogAdapter;
import com.valtevio.helpcat.adapter.TMBaseViewHolder;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.PackageLogBean;
import com.valtevio.helpcat.net.HttpManager;
import com.zhouyou.http.request.GetRequest;

import java.util.List;

import io.reactivex.Observable;

public class PackageLogActivity extends BaseListActivity<PackageLogBean.DetailsBean> {
    /**
     * The package-private header views and strings can be read and set by other classes in this
     * package.
     */
    ImageView avatarView;
    TextView usernameView;
    TextView incomeView;
    LinearLayout incomeBox;

    private TextView saveMoneyView;

    TextView robbedNumView;
    private int redId;
    String header;
    String uid;
    String redMoney;
    private ImageView backView;
    private View topView;


    @Override
    public void initData(Bundle bundle) {
        // A missing id extra becomes 0 and is then sent as tredid=0.
        redId = getIntent().getIntExtra("id", 0);
        header = getIntent().getStringExtra("header");
        uid = getIntent().getStringExtra("uid");
        redMoney = getIntent().getStringExtra("redmoney");
        super.initData(bundle);
        setHideToolBar();
    }


    @Override
    protected BaseQuickAdapter createAdapter(List data) {
        BaseQuickAdapter<PackageLogBean.DetailsBean, TMBaseViewHolder> adapter = new PackageLogAdapter(data);
        // Inflated with a null parent, so the layout params on the header's XML root are not
        // applied.
        View headView = LayoutInflater.from(activity).inflate(R.layout.list_header_package, null);
        backView = headView.findViewById(R.id.back_iv);
        backView.setOnClickListener(new PackageLogCloseListener(PackageLogActivity.this));
        topView = headView.findViewById(R.id.top_view);
        avatarView = headView.findViewById(R.id.userAvatar);
        usernameView = headView.findViewById(R.id.username);
        incomeView = headView.findViewById(R.id.myIncome);
        incomeBox = headView.findViewById(R.id.incomeBox);
        saveMoneyView = headView.findViewById(R.id.saveMoney);
        robbedNumView = headView.findViewById(R.id.robbedNum);
        adapter.addHeaderView(headView);
        return adapter;
    }

    @Override
    protected Observable<List<PackageLogBean.DetailsBean>> requestData(int requestCode) {
        // tredid selects the packet whose claims are listed; lastid carries offset for paging.
        GetRequest request = HttpManager.get("Red/Details")
                .params("page", "" + requestCode)
                .params("tredid", "" + redId)
                .params("lastid", "" + offset);
        return request.execute(PackageLogBean.class).flatMap(new PackageLogMapper(PackageLogActivity.this, requestCode));
    }

    @Override
    protected void initStatusBar() {
        // top_view from the list header stands in for the status bar, and fullScreen lets the
        // content draw behind it.
        ImmersionBar.with(this)
                .statusBarView(topView)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_package_log;
    }

}
