/*
 * Pager adapter that serves fragments from the given list and labels pages from a fixed
 * three-entry title array.
 */
package com.valtevio.helpcat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles = new String[]{"one", "two", "three"};

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragmentsList) {
        super(fm);
        fragments = fragmentsList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 to 2 have a title, so the list passed in is expected to hold at most
        // three fragments.
        return titles[position];
    }
}
