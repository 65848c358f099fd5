/*
 * Maps a user's grade and VIP level to the matching badge image and label, through a lazily
 * created shared instance. Grades 0 to 6 have icons and names, and VIP levels 0 to 3 have icons
 * and strings; values outside those ranges change nothing or return null.
 */
package com.valtevio.helpcat.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.valtevio.helpcat.R;

public class VipLevelHelper {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static VipLevelHelper instance;

    private VipLevelHelper() {}

    public static VipLevelHelper getInstance() {
        if (instance == null) {
            synchronized (VipLevelHelper.class) {
                if (instance == null) {
                    instance = new VipLevelHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 设置用户等级标识
     */
    public void setGradleFlag(final int grade, ImageView gradleFlag) {
        // Grade values outside 0 to 6 match no case and leave the view's current image as it was.
        switch (grade) {
            case 0:
                gradleFlag.setImageResource(R.drawable.icon_group0);
                break;
            case 1:
                gradleFlag.setImageResource(R.drawable.icon_group1);
                break;
            case 2:
                gradleFlag.setImageResource(R.drawable.icon_group2);
                break;
            case 3:
                gradleFlag.setImageResource(R.drawable.icon_group3);
                break;
            case 4:
                gradleFlag.setImageResource(R.drawable.icon_group4);
                break;
            case 5:
                gradleFlag.setImageResource(R.drawable.icon_group5);
                break;
            case 6:
                gradleFlag.setImageResource(R.drawable.icon_group6);
                break;
        }
    }

    /**
     * 设置用户等级
     */
    public void setGradleText(final int grade, TextView gradleText) {
        // Values outside 0 to 6 leave the text already in the view in place.
        switch (grade) {
            case 0:
                gradleText.setText("限制会员");
                break;
            case 1:
                gradleText.setText("青铜会员");
                break;
            case 2:
                gradleText.setText("白银会员");
                break;
            case 3:
                gradleText.setText("黄金会员");
                break;
            case 4:
                gradleText.setText("铂金会员");
                break;
            case 5:
                gradleText.setText("钻石会员");
                break;
            case 6:
                gradleText.setText("王者会员");
                break;
        }
    }

    /**
     * 设置Vip级别标识
     */
    public void setVipFlag(final int level, ImageView vipFlag) {
        // Levels outside 0 to 3 leave the image unchanged.
        switch (level) {
            case 0:
                // Resource id 0 clears the image, so level 0 shows no badge.
                vipFlag.setImageResource(0);
                break;
            case 1:
                vipFlag.setImageResource(R.drawable.vip_icon_month);
                break;
            case 2:
                vipFlag.setImageResource(R.drawable.vip_icon_season);
                break;
            case 3:
                vipFlag.setImageResource(R.drawable.vip_icon_year);
                break;
        }
    }

    /**
     * Returns the label for VIP levels 0 to 3 and null for any other level.
     */
    public String getVipStr(final int level) {
        String vipStr = null;
        switch (level) {
            case 0:
                vipStr = "普通用户";
                break;
            case 1:
                vipStr = "月会员";
                break;
            case 2:
                vipStr = "季会员";
                break;
            case 3:
                vipStr = "年会员";
                break;
        }
        return vipStr;
    }
}
