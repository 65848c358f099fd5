/*
 * Pager adapter over a fixed fragment list that tolerates a null list and keeps every page alive:
 * destroyItem does nothing and saveState returns null, so pages are never torn down or restored
 * from saved state.
 */
package com.valtevio.helpcat.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentArrayPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;

    public FragmentArrayPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
        super(fm);
        fragments = fragmentsList;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the end, or any position when the list is null, yield null rather than
        // throwing.
        return fragments != null && position < fragments.size() ? fragments.get(position) : null;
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
