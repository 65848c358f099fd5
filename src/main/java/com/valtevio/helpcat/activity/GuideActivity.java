package com.valtevio.helpcat.activity;

import android.os.Bundle;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;

/**
 * Screen that only shows the activity_start layout with the toolbar hidden. It loads no data and
 * handles no input.
 */
public class GuideActivity extends BaseActivity  {
    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setHideToolBar();
    }
}
