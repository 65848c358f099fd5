/*
 * A member-centre screen with two swipeable pages, one for each kind of membership, under a tab
 * bar. initData hides the toolbar and then builds the tabs, the fragments and the pager adapter.
 * The launching intent's "index" extra picks the page shown first, and the back icon closes the
 * screen.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.FragmentTitlePagerAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.fragment.Vip1Fragment;
import com.valtevio.helpcat.fragment.Vip2Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 会员中心
 */
public class VipActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_main)
    TabLayout tabMain;
    @BindView(R.id.id_vp)
    ViewPager idVp;

    /**
     * Order matters: entry i titles the fragment added i-th in initTabs, so index 0 is
     * Vip1Fragment.
     */
    private List<String> titles = Arrays.asList(
            "发单会员",
            "接单会员");

    private void initTabs() {

        tabMain.addTab(tabMain.newTab().setText(titles.get(0)));
        tabMain.addTab(tabMain.newTab().setText(titles.get(1)));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Vip1Fragment());
        fragments.add(new Vip2Fragment());


        FragmentTitlePagerAdapter mAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), titles, fragments);
        idVp.setAdapter(mAdapter);
        tabMain.setupWithViewPager(idVp);

        // With no "index" extra, the first page (0) is shown; an extra of 1 opens the second page.
        int index = getIntent().getIntExtra("index", 0);
        idVp.setCurrentItem(index);

    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Runs after the base setup, so this status-bar colour is applied last.
        ImmersionBar.with(this).statusBarColor("#332F33").init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setHideToolBar();
        initTabs();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }
}
