package com.valtevio.helpcat.activity;

import android.content.Context;
import android.view.View;

import com.valtevio.helpcat.bean.SigninBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader2;

/**
 * Draws the sign-in page from the loaded SigninBean: banner image, description, streak count,
 * button state, progress bar, milestone markers and total days.
 */
class SigninSuccessCallback extends MyProgressSubscriber<SigninBean> {
    final SigninActivity activity;
    SigninSuccessCallback(SigninActivity _outer_, Context context) {
        super(context);
        this.activity = _outer_;
    }
    @Override
    public void onSuccess(SigninBean signinBean) {
        activity.signinBean = signinBean;
        // The banner must not be null, or getImg throws before any view is set.
        GlideImageLoader2.glide(activity.activity,signinBean.getBanner().getImg(),activity.banner);
        activity.sign_desc.setText(signinBean.getSignDesc());
        int isToday = signinBean.getIsToday();
        int count = signinBean.getCount();
        activity.tvSigninDay.setText(count+"");
        // Any nonzero isToday disables the button as already signed; zero leaves the button as it
        // was.
        if (0 != isToday) {
            activity.btnSignin.setText("已签到");
            activity.btnSignin.setEnabled(false);
        }
        // 14 steps per day after the first: count 1 gives 0, count 4 gives 42, count 7 gives 84;
        // count 0 gives -14.
        activity.progressBar.setProgress((count-1)*14);
        // Only counts 2, 4 and 7 show a marker, and only that one; no marker is hidden here.
        if(count==2){
            activity.day2.setVisibility(View.VISIBLE);
        }else if (count==4){
            activity.day4.setVisibility(View.VISIBLE);
        }else if (count==7){
            activity.day7.setVisibility(View.VISIBLE);
        }
        // Totals up to 9 are written straight into day; larger ones go to activity.getValue.
        if (signinBean.getTotalCount()<=9){
            activity.day.setText(signinBean.getTotalCount()+"");
        }else{
            activity.getValue(signinBean.getTotalCount());
        }
    }
}
