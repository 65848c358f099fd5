/*
 * Handles taps on the home banner. It looks up the tapped item in the fragment's faceItems list
 * and routes on its ShowType. ShowType 2 opens the item's link in WebViewActivity, with the user
 * id appended. Any other ShowType treats the link as a numeric task id and opens TaskViewActivity.
 */
package com.valtevio.helpcat.fragment;

import android.text.TextUtils;

import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.activity.WebViewActivity;
import com.valtevio.helpcat.bean.HomeBean;
import com.youth.banner.listener.OnBannerListener;

/**
 * 轮播图监听
 */
class HomeBannerListener implements OnBannerListener {
    HomeFragment homeFragment;

    HomeBannerListener(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void OnBannerClick(int i) {
        // An empty faceItems list makes taps do nothing. Index i relies on HomeSubscriber adding
        // banner images and faceItems in the same order.
        if (homeFragment.faceItems.size() > 0) {
            if (homeFragment.faceItems.get(i).getShowType() == 2) {
                HomeBean.IFaceBean data = homeFragment.faceItems.get(i);
                // A link that is null or empty opens nothing for ShowType 2.
                if(!TextUtils.isEmpty(data.getLink())){
                    String link="";
                    // If the link already has a query, uid is joined with "&"; otherwise "?"
                    // starts one. For example, "a?x=1" becomes "a?x=1&uid=7" and "a" becomes
                    // "a?uid=7".
                    if(data.getLink().indexOf("?")!=-1){
                        link=data.getLink()+"&uid="+homeFragment.getUID();
                    }else{
                        link=data.getLink()+"?uid="+homeFragment.getUID();
                    }
                    cn.droidlover.xdroidmvp.router.Router.newIntent(homeFragment.context)
                            .putString("title", data.getIFTxt())
                            .putString("url", link)
                            .to(WebViewActivity.class)
                            .launch();
                }
            } else {
                // The link must be a plain integer here, or Integer.parseInt throws
                // NumberFormatException.
                cn.droidlover.xdroidmvp.router.Router.newIntent(homeFragment.context)
                        .putInt("id", Integer.parseInt(homeFragment.faceItems.get(i).getLink()))
                        .to(TaskViewActivity.class)
                        .launch();
            }
        }
    }
}
