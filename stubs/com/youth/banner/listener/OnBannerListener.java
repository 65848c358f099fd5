// A small working replacement of youth Banner 1.4 (com.youth.banner): tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
