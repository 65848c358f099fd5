/*
 * State pager adapter that pairs a title list with a fragment list by position; like the array
 * variant, it never destroys pages and saves no state.
 */
package com.valtevio.helpcat.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public FragmentTitlePagerAdapter(FragmentManager fm, List<String> titlesList, List<Fragment> fragmentsList) {
        super(fm);
        titles = titlesList;
        fragments = fragmentsList;
    }

    @Override
    public int getCount() {
        // Page count comes from the titles, so the fragment list must be at least as long as the
        // title list or getItem throws for the extra positions.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
