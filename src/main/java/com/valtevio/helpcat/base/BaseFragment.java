/*
 * Gives tab pages a lifecycle skeleton. Subclasses supply a layout id and override the empty hooks
 * they need. The base class keeps the view binding alive only while the view exists, and offers
 * toast and login lookups through the host activity.
 */
package com.valtevio.helpcat.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.cache.SharedPref;

/**
 * Base tab page: inflates getLayoutId() and binds it; once the host activity is created it runs
 * initImmersionBar and then initData. context, activity and d all hold the host Activity.
 */
public abstract class BaseFragment extends Fragment {
    public Activity context;
    public Activity activity;
    public Activity d;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void initData(Bundle savedInstanceState) {
    }

    protected void getDataFromServer() {
    }

    /**
     * Lazy-load hook; subclasses call it from initData.
     */
    protected void loadInitialData() {
    }

    public void initImmersionBar() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The casts require the host to be an Activity; any other Context throws
        // ClassCastException here.
        this.context = (Activity) context;
        this.activity = (Activity) context;
        this.d = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is replaced each time the view is recreated, so onDestroyView always
        // releases the current binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both hooks run only after the view is bound and the activity fields are set, so they can
        // use either.
        initImmersionBar();
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references when the view goes away while the fragment itself may
        // stay alive, for example on the back stack.
        unbinder.unbind();
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isLogin() {
        // activity is set only in onAttach, so these login lookups need an attached fragment.
        return SharedPref.getInstance(activity).isLogin();
    }

    public String getUID() {
        return SharedPref.getInstance(activity).getUid();
    }
}
