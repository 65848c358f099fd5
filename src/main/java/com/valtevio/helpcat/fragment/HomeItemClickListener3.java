/*
 * Routes taps on the home menu grid to a screen for each entry, keyed on the entry's display text
 * rather than its position. A user who is not logged in is sent to the login screen whatever was
 * tapped. Most entries open an activity through the Router. The ranking entry switches the main
 * activity's tab instead. The two game entries pass a device identifier and the user ID to the
 * XWADPage and workwall SDKs.
 */
package com.valtevio.helpcat.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.MainActivity;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.BrowseTaskActivity;
import com.valtevio.helpcat.activity.ContactActivity;
import com.valtevio.helpcat.activity.EverdayActivity;
import com.valtevio.helpcat.activity.GsouAuthActivity;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.activity.NewUserActivity;
import com.valtevio.helpcat.activity.PackageActivity;
import com.valtevio.helpcat.activity.ReadTaskActivity;
import com.valtevio.helpcat.activity.ShopHallActivity;
import com.valtevio.helpcat.activity.SigninActivity;
import com.valtevio.helpcat.activity.VipActivity;
import com.valtevio.helpcat.utils.ClickUtils;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

class HomeItemClickListener3 implements BaseQuickAdapter.OnItemClickListener {
    final HomeFragment fragment;

    HomeItemClickListener3(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The label is read before the login check, so a position outside menuItems throws even
        // for a logged-out user. Matching is on the exact label text, so a renamed label reaches
        // the empty default branch and the tap does nothing.
        String a = this.fragment.menuItems.get(position).getIFTxt();
        if (!this.fragment.isLogin()) {
            cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).to(LoginActivity.class).launch();
        } else {
            // Switching on a String throws a NullPointerException if the label is null.
            switch (a) {
                case "推荐店铺":
                    cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).to(ShopHallActivity.class).launch();
                    return;
                case "新手任务":
                    cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).to(NewUserActivity.class).launch();
                    return;
                case "每周任务":
                    cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).to(EverdayActivity.class).launch();
                    return;
                case "浏览赚钱":
                    cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).to(BrowseTaskActivity.class).launch();
                    return;
                case "签到":
                    cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).to(SigninActivity.class).launch();
                    return;
                case "分享赚钱":
                    cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).to(ReadTaskActivity.class).launch();
                    return;
                case "排行榜":
                    // The InviteIndex flag is written to shared preferences before MainActivity
                    // switches to tab index 2. The cast requires the host activity to be
                    // MainActivity.
                    cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(this.fragment.d).putBoolean("InviteIndex", true);
                    ((MainActivity) this.fragment.getActivity()).changeFragment(2);
                    return;
                case "VIP特权":
                    cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).to(VipActivity.class).launch();
                    return;
                case "外卖红包":
                    // Using break here and in the next case has the same effect as return, because
                    // nothing follows the switch.
                    fragment.launchMiniProgram();
                    break;
                case "红包大厅":
                    cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).to(PackageActivity.class).launch();
                    break;
                case "游戏赚钱":
                    try {
                        // Uses the OAID cached in shared preferences first and calls
                        // ClickUtils.getIMEI only when that value is missing or empty.
                        String imei = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(this.fragment.d).getString("OAID", "");
                        if (TextUtils.isEmpty(imei)) {
                            imei = ClickUtils.getIMEI(this.fragment.d);
                        }
                        cn.droidlover.xdroidmvp.log.XLog.d("OAID:" + imei);
                        // %06X pads to at least six hex digits but keeps the alpha byte. For
                        // example, an opaque colour 0xFFE53935 becomes "#FFE53935".
                        String hexString = String.format("#%06X", Integer.valueOf(this.fragment.getResources().getColor(R.color.theme_color)));
                        // The page config combines the user ID, the themed action bar colour and
                        // title, page type 0 and the identifier found above.
                        XWADPageConfig config = new XWADPageConfig.Builder(this.fragment.getUID())
                                .actionBarBgColor(hexString)
                                .actionBarTitle("闲玩")
                                .pageType(0)
                                .msaOAID("" + imei)
                                .build();
                        XWADPage.jumpToAD(config);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case "试玩赚钱":
                    try {
                        String imei = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(this.fragment.d).getString("OAID", "");
                        if (TextUtils.isEmpty(imei)) {
                            imei = ClickUtils.getIMEI(this.fragment.d);
                        }
                        cn.droidlover.xdroidmvp.log.XLog.d("OAID:" + imei);
                        // Passes the context, the app id and key, the user ID and the identifier
                        // from the same OAID-then-IMEI lookup to the workwall SDK's loadAd.
                        com.pceggs.workwall.a.a_2.loadAd(this.fragment.d, "YOUR_PCEGGS_APP_ID", "YOUR_PCEGGS_APP_KEY", this.fragment.getUID(), imei);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case "版本升级":
                    // When verInfo is null the tap does nothing. Otherwise its download URL opens
                    // in the browser.
                    if (this.fragment.verInfo != null) {
                        this.fragment.openBrowser(this.fragment.verInfo.getVerUrl());
                        return;
                    }
                    return;
                case "极速审核":
                    cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).to(GsouAuthActivity.class).launch();
                    return;
                case "联系客服":
                    cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).to(ContactActivity.class).launch();
                    return;
                // Labels not listed above reach this empty default and are ignored.
                default:
            }
        }
    }
}
