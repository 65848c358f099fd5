/*
 * Banner image loader that draws each image with rounded corners through GlideImageLoader2.
 */
package com.valtevio.helpcat.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    //圆角图像
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast expects each banner path to be a String.
        GlideImageLoader2.glideRoundImg(context, (String) path, imageView, 30);
    }
}
