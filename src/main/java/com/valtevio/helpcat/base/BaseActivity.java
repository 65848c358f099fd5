/*
 * Provides shared screen scaffolding. onCreate inflates activity_base, installs its toolbar as the
 * action bar, puts the subclass layout inside base_content and binds views before calling
 * initData. This lets subclasses use bound views and the toolbar setters there. The home arrow
 * closes the screen, and an optional menu's report item asks the server about feedback for taskId.
 * Helpers cover toasts, a full-screen image popup, login state from SharedPref and a progress
 * dialog for HTTP subscribers.
 */
package com.valtevio.helpcat.base;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.AppConstants;
import com.zhouyou.http.subsciber.IProgressDialog;

import runtime.permission.request.PermissionRequester;

/**
 * Base screen: a toolbar (title, right text action) above a content area holding getLayoutId().
 * onCreate runs initData, initStatusBar and onPostInit in that order, then asks for storage
 * permission.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both fields refer to this activity and are set first in onCreate.
     */
    public Activity activity;
    public Activity context;
    /**
     * Task the options-menu feedback item reports on.
     */
    public int taskId;
    /**
     * Holds the most recent full-screen image popup; each showBigImage call replaces it.
     */
    PopupWindow bigImagePopup;

    private Toolbar baseToolbar;
    private TextView baseTitle;
    private TextView baseRightText;
    private FrameLayout baseContent;
    private PermissionRequester rxPermissions;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // Created before the content so the permission request at the end of onCreate can use it.
        rxPermissions = new PermissionRequester(this);
        setContentView(R.layout.activity_base);
        baseToolbar = (Toolbar) findViewById(R.id.base_toolbar);
        baseTitle = (TextView) findViewById(R.id.base_title);
        baseRightText = (TextView) findViewById(R.id.base_right_text);
        baseContent = (FrameLayout) findViewById(R.id.base_content);
        setSupportActionBar(baseToolbar);
        // The built-in title is hidden, and setTitle writes to base_title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The subclass layout is attached to base_content before ButterKnife.bind, so its
        // @BindView ids can be resolved.
        getLayoutInflater().inflate(getLayoutId(), baseContent, true);
        // Binding must come before initData, because subclasses read bound views there.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initStatusBar();
        onPostInit();
        // Storage permission is requested on every creation, and StoragePermissionConsumer handles
        // the result.
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new StoragePermissionConsumer(this));
    }

    /**
     * Empty hook that subclasses override to load their data.
     */
    protected void getDataFromServer() {
    }

    protected void onPostInit() {
    }

    protected void initStatusBar() {
    }

    /**
     * Menu resource for the toolbar; 0 means no menu.
     */
    public int getOptionsMenuId() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A value of 0 skips inflation, so a screen without a menu resource shows no menu.
        if (getOptionsMenuId() != 0) {
            getMenuInflater().inflate(getOptionsMenuId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow finishes this screen instead of navigating to a parent
            // screen.
            finish();
            return true;
        }
        // menu_report appears only if a subclass's menu contains it. taskId should be set by then;
        // otherwise 0 is sent.
        if (item.getItemId() == R.id.menu_report) {
            // Asks whether this task already has feedback before opening ReportActivity.
            HttpManager.get("Task/IsTmsg")
                    .params("taskid", "" + taskId)
                    .execute(String.class)
                    .subscribe(new ReportStatusSubscriber(this, activity));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
    }

    public void setTitle(String title) {
        baseTitle.setText(title);
    }

    public void setHideToolBar() {
        baseToolbar.setVisibility(View.GONE);
    }

    /**
     * Makes the right-hand text visible; each call replaces the previous listener.
     */
    public void setRightTextAction(String text, View.OnClickListener listener) {
        baseRightText.setText(text);
        baseRightText.setVisibility(View.VISIBLE);
        baseRightText.setOnClickListener(listener);
    }

    public void setRightTextWithColor(String text, int color, View.OnClickListener listener) {
        setRightTextAction(text, listener);
        baseRightText.setTextColor(color);
    }

    public void setToolbarBackground(int color) {
        baseToolbar.setBackgroundColor(color);
    }

    public void setContentBackground(int color) {
        baseContent.setBackgroundColor(color);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showBigImage(View view, String url) {
        showBigImage(view, url, true);
    }

    /**
     * Shows the image full screen; a tap closes it. With isFullUrl false, url is a CDN path.
     */
    public void showBigImage(View view, String url, boolean isFullUrl) {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(new DismissOnClickListener(this));
        // The popup fills the screen and is focusable, so it takes key events while it is shown.
        bigImagePopup = new PopupWindow(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Example: with isFullUrl false and url "a.png", the image loads from CDN_BASE_URL
        // followed by "a.png".
        Glide.with(this).load(isFullUrl ? url : AppConstants.CDN_BASE_URL + url).into(imageView);
        bigImagePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public boolean isLogin() {
        // Login state and uid are read from SharedPref each time instead of being stored in this
        // activity.
        return SharedPref.getInstance(this).isLogin();
    }

    public String getUID() {
        return SharedPref.getInstance(this).getUid();
    }

    public void startLoginActivity() {
        Router.newIntent(activity).to(LoginActivity.class).launch();
    }

    /**
     * Each call returns a new provider tied to this activity for an HTTP subscriber's progress
     * display.
     */
    public IProgressDialog createProgressDialog() {
        return new ProgressDialogProvider(this);
    }

    public PermissionRequester getRxPermissions() {
        return rxPermissions;
    }
}
