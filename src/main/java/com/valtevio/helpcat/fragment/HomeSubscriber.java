/*
 * Takes the home page response and writes it into HomeFragment's shared lists and views. onStart
 * turns the refresh spinner on, and onComplete and onError both turn it off. onSuccess rebuilds
 * the banner and menu lists from the IFace entries, may add a local upgrade menu item, and
 * restarts the banner. It also stores the CDN domain, updates the message badge, may show an ad
 * dialog and may start an update download. Any exception inside onSuccess is printed, and the
 * steps after it are skipped.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valtevio.helpcat.bean.HomeBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader;
import com.valtevio.helpcat.utils.AppConstants;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 首页订阅者
 */
class HomeSubscriber extends MyProgressSubscriber<HomeBean> {
    final HomeFragment fragment;

    HomeSubscriber(HomeFragment homeFragment, Context context) {
        super(context);
        this.fragment = homeFragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onSuccess(HomeBean bean) {
        try {
            //清空所有数据
            fragment.noticeTexts.clear();
            fragment.faceItems.clear();
            fragment.menuItems.clear();
            List<HomeBean.IFaceBean> iFaces = bean.getIFace();
            //类型 1：轮播图片 2：首页其他功能
            if (iFaces != null) {
                HomeBean.IFaceBean face;
                for (int i = 0, size = iFaces.size(); i < size; i++) {
                    face = iFaces.get(i);
                    // Type 1 goes into both noticeTexts and faceItems at the same index, which
                    // keeps banner positions aligned for HomeBannerListener. Type 2 goes into the
                    // menu list, and any other type is dropped.
                    switch (face.getIFType()) {
                        case 1:
                            fragment.noticeTexts.add(face.getImgSrc());
                            fragment.faceItems.add(face);
                            break;
                        case 2:
                            fragment.menuItems.add(face);
                            break;
                    }
                }
                // Adds an upgrade menu entry when the installed version name differs from the
                // server version. This dereferences getVerNo(), so a null version block jumps to
                // the catch.
                if (!cn.droidlover.xdroidmvp.kit.Kits.Package.getVersionName(fragment.context).equals(bean.getVerNo().getVersion())) {
                    HomeBean.IFaceBean updateFace = new HomeBean.IFaceBean();
                    updateFace.setIFType(2);
                    updateFace.setIFTxt("版本升级");
                    updateFace.setImgSrc("2131165497");
                    updateFace.setShowType(1);
                    updateFace.setStatus(1);
                    fragment.menuItems.add(updateFace);
                }
                //开始滚动
                fragment.mBanner.setImageLoader(new GlideImageLoader())
                        .setBannerStyle(1)
                        .setBannerAnimation(DefaultTransformer.class)
                        .setImages(fragment.noticeTexts)
                        .setDelayTime(5000).start();
                //刷新数据
                fragment.menuAdapter.notifyDataSetChanged();
            }
            // A null or empty domain leaves the current value alone. CDN_BASE_URL is a static, so
            // the new value applies across the whole app.
            if (!TextUtils.isEmpty(bean.getCdnDomain())) {
                AppConstants.CDN_BASE_URL = bean.getCdnDomain();
            }
            // A count of zero or less hides the badge; a positive count shows it as text.
            if (bean.getNewsNum() > 0) {
                fragment.msgDot.setVisibility(View.VISIBLE);
                fragment.msgDot.setText("" + bean.getNewsNum());
            } else {
                fragment.msgDot.setVisibility(View.GONE);
            }
            //判断广告的开关
            if (bean.getIsAct() == 1
                    && TextUtils.isEmpty(cn.droidlover.xdroidmvp.cache.FileCache.get(fragment.context).getAsString("isShowAd"))) { //缓存过期后再次显示广告
                cn.droidlover.xdroidmvp.cache.FileCache.get(fragment.context).put("isShowAd", "1", 60 * 60 * bean.getActHour());
                //显示广告
                fragment.showGeneralizeDialog(bean.getActImg(), bean.getActLink());
            }
            fragment.verInfo = bean.getVerNo();
            // Offers an update only when the server version differs from both the literal "2.8.2"
            // and the installed version name. VerFlag 2 passes true as the last argument, and any
            // other flag passes false.
            if (!"2.8.2".equals(fragment.verInfo.getVersion()) &&
                    !cn.droidlover.xdroidmvp.kit.Kits.Package.getVersionName(fragment.context).equals(fragment.verInfo.getVersion())) {
                if (fragment.verInfo.getVerFlag() == 2) {
                    fragment.downloadUpdate(fragment.verInfo.getVerUrl(),
                            fragment.verInfo.getVersion(), fragment.verInfo.getVerDesc(), true);
                } else {
                    fragment.downloadUpdate(fragment.verInfo.getVerUrl(),
                            fragment.verInfo.getVersion(), fragment.verInfo.getVerDesc(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
