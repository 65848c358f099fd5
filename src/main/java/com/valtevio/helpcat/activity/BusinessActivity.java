/*
 * Screen that inflates activity_business and does no setup of its own in initData.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;

public class BusinessActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_business;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
