/*
 * Keeps one fragment per bottom tab and switches between them with hide and show transactions, so
 * each tab's fragment keeps its state once added. changeFragment is the single path for both tab
 * clicks and MainTabReceiver broadcasts; it marks the radio button and tracks which fragment is
 * visible. After recreation, fragments the manager restored under the tags "tab0" to "tab4"
 * replace the fresh ones before the first tab is shown. The receiver is registered in initData and
 * unregistered in onDestroy.
 */
package com.valtevio.helpcat;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.fragment.DiscoverFragment;
import com.valtevio.helpcat.fragment.HomeFragment;
import com.valtevio.helpcat.fragment.InviteFragment;
import com.valtevio.helpcat.fragment.MyFragment;
import com.valtevio.helpcat.fragment.TaskListFragment;

/**
 * Tab host: 0 home, 1 task hall, 2 invite, 3 discover, 4 mine. Tabs are shown and hidden, not
 * replaced.
 */
public class MainActivity extends BaseActivity {
    /**
     * The array index is the tab index used by changeFragment and MainTabReceiver.
     */
    private final Fragment[] fragments = {new HomeFragment(), new TaskListFragment(), new InviteFragment(), new DiscoverFragment(), new MyFragment()};
    private RadioButton[] tabs;
    /**
     * -1 means nothing is shown yet, so the first changeFragment call hides nothing.
     */
    private int currentIndex = -1;
    private MainTabReceiver tabReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setHideToolBar();
        tabs = new RadioButton[]{
                (RadioButton) findViewById(R.id.main_tab_home),
                (RadioButton) findViewById(R.id.main_tab_task),
                (RadioButton) findViewById(R.id.main_tab_invite),
                (RadioButton) findViewById(R.id.main_tab_discover),
                (RadioButton) findViewById(R.id.main_tab_mine)};
        for (RadioButton tab : tabs) {
            tab.setOnClickListener(this);
        }
        if (savedInstanceState != null) {
            FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
            // Without this step, the fresh fragments would be added next to the restored ones;
            // hiding all of them lets changeFragment(0) show just one.
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments[i] = restored;
                    restoreTransaction.hide(restored);
                }
            }
            restoreTransaction.commitAllowingStateLoss();
        }
        changeFragment(0);
        new OaidFetchThread(this).start();
        // "task" and "share" are sent by screens that close to send the user to a tab.
        tabReceiver = new MainTabReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("task");
        filter.addAction("share");
        registerReceiver(tabReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                changeFragment(i);
            }
        }
    }

    public void changeFragment(int index) {
        // Runs before the early return, so the button is marked on every call.
        tabs[index].setChecked(true);
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            // The tag is what the restore loop in initData looks up.
            transaction.add(R.id.main_container, fragments[index], "tab" + index);
        }
        // The tab broadcasts arrive while another screen is on top, after state was saved.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(tabReceiver);
        super.onDestroy();
    }
}
