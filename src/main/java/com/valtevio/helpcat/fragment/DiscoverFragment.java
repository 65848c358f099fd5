/*
 * Shows a fixed three-column grid of entry tiles and routes each tap by the tile's title: to
 * another app screen, to a tab of MainActivity, or into an offer wall from an external SDK.
 * buildMenuItems fills menuItems in initData, and onItemClick reads that same list by position, so
 * the list order is the tile order. Both offer-wall entries first resolve a device identifier from
 * shared preferences, falling back to the IMEI.
 */
package com.valtevio.helpcat.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;
import cn.droidlover.xdroidmvp.view.recyclerview.WideDividerDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.MainActivity;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.BrowseTaskActivity;
import com.valtevio.helpcat.activity.EverdayActivity;
import com.valtevio.helpcat.activity.PackageActivity;
import com.valtevio.helpcat.activity.SigninActivity;
import com.valtevio.helpcat.adapter.TaskManageViewAdapter;
import com.valtevio.helpcat.base.BaseFragment;
import com.valtevio.helpcat.utils.ClickUtils;
import com.pceggs.workwall.util.PceggsWallUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    PRecyclerView recyclerview;

    /**
     * Tiles in display order. Each is a map whose "icon" key holds a drawable resource id as a
     * decimal string and whose "title" key holds the label. It must stay the list handed to the
     * adapter, because onItemClick indexes it by adapter position.
     */
    private List<Map<String, String>> menuItems;

    /**
     * Creates a new list on every call, so calling it again replaces the tiles rather than
     * appending. Eight of the nine maps are added, which fills the three-column grid as rows of 3,
     * 3 and 2 tiles.
     */
    private void buildMenuItems() {
        menuItems = new ArrayList<>();

        Map<String, String> menu1 = new HashMap<>();
        menu1.put("icon", String.valueOf(R.drawable.ic_discover1));
        menu1.put("title", "外卖优惠券");

        Map<String, String> menu2 = new HashMap<>();
        menu2.put("icon", String.valueOf(R.drawable.ic_discover2));
        menu2.put("title", "游戏试玩");

        Map<String, String> menu3 = new HashMap<>();
        menu3.put("icon", String.valueOf(R.drawable.ic_discover3));
        menu3.put("title", "闲玩赚钱");

        Map<String, String> menu4 = new HashMap<>();
        menu4.put("icon", String.valueOf(R.drawable.ic_discover4));
        menu4.put("title", "浏览赚钱");

        Map<String, String> menu5 = new HashMap<>();
        menu5.put("icon", String.valueOf(R.drawable.ic_discover5));
        menu5.put("title", "邀请好友");

        Map<String, String> menu6 = new HashMap<>();
        menu6.put("icon", String.valueOf(R.drawable.ic_discover6));
        menu6.put("title", "每日签到");

        Map<String, String> menu7 = new HashMap<>();
        menu7.put("icon", String.valueOf(R.drawable.ic_discover7));
        menu7.put("title", "排行榜");

        Map<String, String> menu8 = new HashMap<>();
        menu8.put("icon", String.valueOf(R.drawable.ic_discover8));
        menu8.put("title", "红包大厅");

        Map<String, String> menu9 = new HashMap<>();
        menu9.put("icon", String.valueOf(R.drawable.ic_discover9));
        menu9.put("title", "每周福利");

        // The coupon entry (menu1) is built but not added to the menu.
        menuItems.add(menu2);
        menuItems.add(menu3);
        menuItems.add(menu4);
        menuItems.add(menu5);
        menuItems.add(menu6);
        menuItems.add(menu7);
        menuItems.add(menu8);
        menuItems.add(menu9);
    }

    @Override
    protected void getDataFromServer() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        buildMenuItems();
        BaseQuickAdapter<Map<String, String>, BaseViewHolder> adapter = new TaskManageViewAdapter(R.layout.item_discover_menu, menuItems);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(adapter);

        WideDividerDecoration wideDividerDecoration = new WideDividerDecoration(context, 0, 5);
        recyclerview.addItemDecoration(wideDividerDecoration);

        // The fragment itself is the click listener, so a tap reaches onItemClick with the tile's
        // index in menuItems.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain a view with id recyclerview, because the generated binding
        // looks it up as required.
        return R.layout.activity_attention;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are dispatched by the tile's title text, so a title edited in buildMenuItems must
        // be edited in its case here too. A title with no matching case falls through, and the tap
        // does nothing.
        switch (menuItems.get(position).get("title")) {
            // The host is cast to MainActivity, so this fragment must be hosted there or the tap
            // throws ClassCastException. Tab index 2 is also used by the ranking entry.
            case "邀请好友":
                ((MainActivity)getActivity()).changeFragment(2);
                break;
            case "每日签到":
                Router.newIntent(context).to(SigninActivity.class).launch();
                break;
            case "排行榜":
                // Only the ranking entry writes this flag, and it writes it before switching, so
                // the flag is already stored when the same tab as the invite entry is shown.
                SharedPref.getInstance(context).putBoolean("InviteIndex", true);
                ((MainActivity)getActivity()).changeFragment(2);
                break;
            case "浏览赚钱":
                Router.newIntent(context).to(BrowseTaskActivity.class).launch();
                break;
            case "红包大厅":
                Router.newIntent(context).to(PackageActivity.class).launch();
                break;
            case "每周福利":
                Router.newIntent(context).to(EverdayActivity.class).launch();
                break;
            case "游戏试玩":
                try {
                    // A missing key reads as the empty default, which TextUtils.isEmpty treats
                    // like an empty stored value, and both are replaced by the IMEI from
                    // ClickUtils.
                    String OAID = SharedPref.getInstance(context).getString("OAID", "");
                    if (TextUtils.isEmpty(OAID)){
                        OAID = ClickUtils.getIMEI(context);
                    }
                    XLog.d("OAID:" + OAID);
                    // Any exception from the identifier lookup or the SDK call is caught and
                    // printed, so a failing offer wall does not end the click handling.
                    PceggsWallUtils.loadAd(context, "YOUR_PCEGGS_PTYPE","YOUR_PCEGGS_APP_KEY", getUID(), OAID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "闲玩赚钱":
                try {
                    String OAID = SharedPref.getInstance(context).getString("OAID", "");
                    if (TextUtils.isEmpty(OAID)){
                        OAID = ClickUtils.getIMEI(context);
                    }
                    XLog.d("OAID:" + OAID);
                    // Resolves the theme colour int and writes it as uppercase hex after a '#',
                    // padded to at least six digits, for the SDK's action bar.
                    String color = String.format("#%06X", getResources().getColor(R.color.theme_color));
                    XWADPage.jumpToAD(new XWADPageConfig.Builder(getUID())
                            .actionBarBgColor(color)
                            .actionBarTitle("闲玩")
                            .pageType(0)
                            .msaOAID(OAID + "")
                            .build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "外卖优惠券":
                openCouponsMiniProgram();
                break;
        }
    }

    /**
     * Creates a WeChat API handle for the app id and sends a request that opens the release build
     * of the named mini program at its coupons page.
     */
    private void openCouponsMiniProgram() {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_USERNAME";
        req.path = "/pages/coupons/index";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
