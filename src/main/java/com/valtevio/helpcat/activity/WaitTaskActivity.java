/*
 * A pending-tasks screen. initData sets its title and then calls getDataFromServer, which here
 * only passes the call through to the base activity's version.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;

public class WaitTaskActivity extends BaseActivity {

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("待处理");
        getDataFromServer();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_task;
    }
}
