/*
 * Hosts the user's tasks as three swipeable TaskMineFragment pages, one each for types 1, 2 and 3,
 * with a radio-button tab row above them. The pages are built in initData, and the tab group and
 * the pager each get a listener in onPostInit that holds this activity.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.FragmentArrayPagerAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.fragment.TaskMineFragment;
import com.valtevio.helpcat.view.DialogUtils;

import java.util.ArrayList;

/**
 * Description:我的任务页
 */

public class TaskMineActivity2 extends BaseActivity {

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.tabTaskING)
    RadioButton tabTaskING;
    @BindView(R.id.tabTaskYES)
    RadioButton tabTaskYES;
    @BindView(R.id.tabTaskNO)
    RadioButton tabTaskNO;
    @BindView(R.id.tabTaskGroup)
    RadioGroup tabTaskGroup;
    @BindView(R.id.mAppBar)
    AppBarLayout mAppBar;
    @BindView(R.id.taskMinePager)
    ViewPager taskMinePager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ArrayList<Fragment> mFragments=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_mine;
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        tabTaskGroup.setOnCheckedChangeListener(new TaskMineTabListener(this));
        taskMinePager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Hides the base toolbar, tints the status bar and installs the layout's own toolbar with
        // an empty title; the screen title goes into titleName.
        setHideToolBar();
        DialogUtils.setStatusBarColor(this, "#7d96ff");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new TaskMineFinishListener(this));
        titleName.setText("我的任务");

        // Page order follows type order: page 0 holds type 1, page 1 holds type 2 and page 2 holds
        // type 3.
        mFragments.add(TaskMineFragment.newInstance(1));
        mFragments.add(TaskMineFragment.newInstance(2));
        mFragments.add(TaskMineFragment.newInstance(3));

        taskMinePager.setAdapter(new FragmentArrayPagerAdapter(getSupportFragmentManager(), mFragments));
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay alive once created.
        taskMinePager.setOffscreenPageLimit(3);
        taskMinePager.setCurrentItem(0);

    }
}
