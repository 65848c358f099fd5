/*
 * Shows the shop hall: a two-tab pager of fragments, a banner fetched from Focus/Banner, and a
 * title-bar action that posts device info to User/SetTop. initData runs setup in order: title,
 * right action, tabs, then the banner request. Network results go to subscriber classes that are
 * built with this activity and its context. showSetTopDialog builds a non-cancelable pricing
 * dialog from the user's cached VIP level on first use and reuses it on later calls.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.FragmentTitlePagerAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.AdavertBean;
import com.valtevio.helpcat.fragment.AttentionFragment;
import com.valtevio.helpcat.fragment.MyFocusFragment;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.VipLevelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * <p>描述：商家大厅</p>
 */
public class ShopHallActivity extends BaseActivity {

    @BindView(R.id.tab_main)
    TabLayout mTabLayout;

    @BindView(R.id.id_vp)
    ViewPager mViewPager;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Fixed-size list whose two entries are read by position in setupTabs; the order must match
     * the fragments added there.
     */
    private List<String> tabTitles = Arrays.asList("推荐店铺", "我的关注");

    FragmentPagerAdapter pagerAdapter;

    @BindView(R.id.iv_advert)
    ImageView ivAdvert;

    AlertDialog dialog;

    /**
     * Issues a GET and parses the response as AdavertBean; AdvertSubscriber receives both this
     * activity and its context field and handles the result.
     */
    private void loadBanner() {
        HttpManager
                .get("Focus/Banner")
                .execute(AdavertBean.class)
                .subscribe(new AdvertSubscriber(this,activity));
    }

    private void setupTabs() {
        // 获取Intent中的index值
        Intent intent = getIntent();
        // The caller's "index" extra picks the starting tab; without it the first tab (0) opens.
        int index = intent.getIntExtra("index", 0);
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(1)));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AttentionFragment.newInstance(1));
        fragmentList.add(MyFocusFragment.newInstance(2));

        // Titles and fragments are passed as parallel lists, so position 0 pairs the first title
        // with AttentionFragment and position 1 pairs the second with MyFocusFragment.
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), tabTitles, fragmentList);
        //给ViewPager设置适配器
        mViewPager.setAdapter(adapter);
        //将TabLayout和ViewPager关联起来。
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager has just rebuilt the tab strip from the adapter, and it runs before
        // this call so the selected tab follows the pager. ViewPager clamps the item to the page
        // range, so an index of 5 opens the second tab.
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("店铺大厅");
        // The title-bar text action sends the set-top request directly, with no confirmation step
        // here.
        setRightTextAction("置顶店铺", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSetTop();
            }
        });
        setupTabs();
        loadBanner();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_hall;
    }

    final void requestSetTop() {
        // The request body is the JSON text of DeviceInfoJson built from the context; the reply is
        // taken as a raw String and handed to ShopHallPinSubscriber.
        JSONObject deviceInfo = new DeviceInfoJson(activity);
        HttpManager.post("User/SetTop").upJson(deviceInfo.toString()).execute(String.class)
                .subscribe(new ShopHallPinSubscriber(this, activity));
    }

    final void showSetTopDialog() {
        // The dialog is built only once. Later calls reuse it, so its text reflects the VIP level
        // read on the first call.
        if (dialog == null) {
            View view = View.inflate(activity, R.layout.dialog_task_manage,
                    null);
            View npButton = view.findViewById(R.id.negativeButton);
            View pbButton = view.findViewById(R.id.positiveButton);
            ((Button) npButton).setOnClickListener(new ShopHallDismissClickListener(this));
            ((Button) pbButton).setOnClickListener(new ShopHallCloseClickListener(this));
            View titleView = view.findViewById(R.id.dialogTitle);
            TextView tipsView = (TextView) view.findViewById(R.id.auditTips);
            EditText editText = (EditText) view.findViewById(R.id.auditReason);
            // The shared dialog layout contains a reason field that this prompt does not use, so
            // it is hidden.
            editText.setVisibility(View.GONE);
            ((TextView) titleView).setText("商家推荐");
            StringBuffer stringBuffer = new StringBuffer();
            int vip = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).getVIP();
            // VIP 0 shows the base price of 10 with a link-styled prompt to become a member. Any
            // other value goes through the switch below; for example, VIP 2 produces
            // "…您的置顶价格：5元/次".
            if (vip == 0) {
                stringBuffer.append("推荐价格：10元/次 &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#45b8db'>开通会员></font>");
                stringBuffer.append("<br>(月VIP6折，季度VIP5折，年VIP4折)");
            } else {
                String vipStr = VipLevelHelper.getInstance().getVipStr(vip);
                String price = "6";
                // Maps levels 1, 2 and 3 to prices 6, 5 and 4. Any other nonzero level keeps the
                // default of "6".
                switch (vip) {
                    case 1:
                        price = "6";
                        break;
                    case 2:
                        price = "5";
                        break;
                    case 3:
                        price = "4";
                        break;
                }
                stringBuffer.append("你好，" + vipStr + "您的置顶价格：" + price + "元/次");
                stringBuffer.append("<br>(月VIP6折，季度VIP5折，年VIP4折) <font color='#45b8db'>升级VIP></font>");
            }
            stringBuffer.append("<br><br>推荐之后，显示在关注大厅顶部。引起用户关注，从而获得粉丝。粉丝越多，发布的任务曝光率越高。");
            // The buffer holds HTML (<br>, <font>, &nbsp;), so it is rendered through
            // Html.fromHtml rather than set as plain text.
            tipsView.setText(Html.fromHtml(stringBuffer.toString()));
            tipsView.setOnClickListener(new ShopHallVipClickListener(this));
            dialog = new AlertDialog.Builder(activity)
                    .setView(view)
                    .setCancelable(false).create();
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
    }
}
