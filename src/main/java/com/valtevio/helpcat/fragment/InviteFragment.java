/*
 * Two-page tab screen whose tab strip and view pager are wired together once, in initData, after
 * the views are bound. A boolean preference named InviteIndex works as a one-shot request to open
 * the second page. It is read both at setup and each time the fragment is shown again, and it is
 * cleared as soon as it is acted on.
 */
package com.valtevio.helpcat.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.FragmentTitlePagerAdapter;
import com.valtevio.helpcat.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InviteFragment extends BaseFragment {

    @BindView(R.id.tab_main)
    TabLayout mTabLayout;

    @BindView(R.id.id_vp)
    ViewPager mViewPager;

    /**
     * Order matters: index 0 and 1 must line up with the fragments added in setupTabs, because the
     * same list is given to the pager adapter.
     */
    private List<String> tabTitles = Arrays.asList("邀请好友","推广排行");

    @Override
    protected void getDataFromServer() {


    }


    /**
     * Needs mTabLayout and mViewPager already bound, so it may only run from initData or later.
     */
    private void setupTabs() {
        // Create tabs title

        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(1)));

        List<Fragment> fragments = new ArrayList<>();

        fragments.add(new ShareFragment());
        fragments.add(new RankingFragment());

        FragmentTitlePagerAdapter fragmentAdapter =
                new FragmentTitlePagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        mViewPager.setAdapter(fragmentAdapter);

        // Initiate tabs
        mTabLayout.setupWithViewPager(mViewPager);
        // One-shot flag: when it is true, the pager opens on page 1 and the flag is reset to
        // false, so a later setup falls back to page 0.
        if(cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).getBoolean("InviteIndex", false)){
            mViewPager.setCurrentItem(1);
            cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).putBoolean("InviteIndex",false);
        }else{
            mViewPager.setCurrentItem(0);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setupTabs();


    }


    /**
     * Shown again after being hidden: honour a pending InviteIndex request. The null check covers
     * the case where the views have not been bound yet; the flag then stays set for setupTabs to
     * handle.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            if (cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).getBoolean("InviteIndex", false)&&mViewPager!=null) {
                mViewPager.setCurrentItem(1);
                cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).putBoolean("InviteIndex", false);
            }
        }
    }

}
