package com.valtevio.helpcat.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valtevio.helpcat.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader2 {
    /**
     * Sentinel for an absent drawable resource id, matched against -1 in buildRequestOptions and
     * for glideDim's radius.
     */
    public static final int NOT_SET = -1;
    public static final int DEFAULT_MAX_SIZE = 300;
    public static final int DEFAULT_SMALL_SIZE = 100;

    public GlideImageLoader2() {
    }

    /**
     * Placeholder and error drawables are set only when not -1. With isRound the transforms become
     * a chain of CenterCrop then rounded corners of the given radius on all corners with margin 0,
     * so the rounding applies to the cropped image.
     */
    private static RequestOptions buildRequestOptions(boolean isCenterCrop, boolean isRound, int loadingRes, int errorRes, int radius) {
        RequestOptions options = new RequestOptions();
        if(loadingRes != -1) {
            options.placeholder(loadingRes);
        }

        if(errorRes != -1) {
            options.error(errorRes);
        }

        if(isCenterCrop) {
            options.centerCrop();
        }

        if(isRound) {
            options.transforms(new Transformation[]{new MultiTransformation(new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)})});
        }

        return options;
    }

    public static void glide(Context context, String url, ImageView uiImageView) {
        glide(context, url, uiImageView, false);
    }

    /**
     * Circular load with no finishing check, memory cache skipped and no fade animation.
     */
    public static void glideCircle(Context context, String url, ImageView uiImageView) {
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true);
        options.dontAnimate();
        options.transforms(new Transformation[]{new MultiTransformation(new Transformation[]{new CircleCrop()})});
        Glide.with(context).load(url).apply(options).into(uiImageView);
    }

    /**
     * Blurs with BlurTransformation's default radius.
     */
    public static void glideDim(Context context, String url, ImageView uiImageView) {
        glideDim(context, url, uiImageView, -1);
    }

    public static void glideHead(Context context, String url, ImageView img) {
        // Loads when the context is null, is not an Activity, or is an Activity that is not
        // finishing; only a finishing Activity skips the request.
        if(context == null || !(context instanceof Activity) || !((Activity)context).isFinishing()) {
            // Relative avatar paths get a fixed base address rather than
            // AppConstants.CDN_BASE_URL.
            if(!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://files.example/api/" + url;
            }

            RequestOptions options = new RequestOptions();
            options.skipMemoryCache(true);
            options.dontAnimate();
            // The same default drawable shows while loading and when the load fails.
            options.placeholder(R.drawable.head_defulte);
            options.error(R.drawable.head_defulte);
            options.transforms(new Transformation[]{new MultiTransformation(new Transformation[]{new CircleCrop()})});
            Glide.with(context).load(url).apply(options).into(img);
        }
    }

    public static void glideOriginal(Context context, String url, ImageView img) {
        glideOriginal(context, url, img, true);
    }

    public static void glideRoundImg(Context context, String url, ImageView img) {
        glideRoundImg(context, url, img, true);
    }

    public static void glideThumbnail(Context context, String url, ImageView img) {
        glideThumbnail(context, url, img, true, false);
    }

    public static void glide(Context context, String url, ImageView img, boolean isCenterCrop) {
        if(context == null || !(context instanceof Activity) || !((Activity)context).isFinishing()) {
            if(!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
                // Relative paths here use AppConstants.CDN_BASE_URL, unlike glideHead and
                // glideRoundImg.
                url = AppConstants.CDN_BASE_URL + url;
            }

            // Shows task_step_image while loading, sets no error drawable and never rounds.
            RequestOptions options = buildRequestOptions(isCenterCrop, false, R.drawable.task_step_image, -1, 0);
            Glide.with(context).load(url).apply(options).into(img);
        }
    }

    public static void glideDim(Context context, String url, ImageView img, int radius) {
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true);
        // A radius of -1 falls back to the default blur strength.
        if(radius != -1) {
            options.transforms(new Transformation[]{new MultiTransformation(new Transformation[]{new BlurTransformation(radius)})});
        } else {
            options.transforms(new Transformation[]{new MultiTransformation(new Transformation[]{new BlurTransformation()})});
        }

        Glide.with(context).load(url).apply(options).into(img);
    }

    public static void glideOriginal(Context context, String url, ImageView img, boolean isCenterCrop) {
        // -1 means no placeholder.
        glideOriginal(context, url, img, isCenterCrop, -1);
    }

    public static void glideRoundImg(Context context, String url, ImageView img, boolean isCenterCrop) {
        // Default corner radius of 10 with center crop.
        glideRoundImg(context, url, img, isCenterCrop, 10);
    }

    public static void glideThumbnail(Context context, String url, ImageView img, boolean isCenterCrop) {
        glideThumbnail(context, url, img, isCenterCrop, false);
    }

    /**
     * Builds options with no crop, no rounding and no error drawable, so isCenterCrop has no
     * effect here; exceptions from starting the load are printed and go no further.
     */
    public static void glideOriginal(Context context, String url, ImageView img, boolean isCenterCrop, int placeHolder) {
        if(context == null || !(context instanceof Activity) || !((Activity)context).isFinishing()) {
            try {
                RequestOptions options = buildRequestOptions(false, false, placeHolder, -1, 10);
                Glide.with(context).load(url).apply(options).into(img);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void glideRoundImg(Context context, String url, ImageView img, int radie) {
        // Center crop is on for this radius-only overload.
        glideRoundImg(context, url, img, true, radie);
    }

    /**
     * No placeholder or error drawable; isRound rounds with a radius of 0.
     */
    public static void glideThumbnail(Context context, String url, ImageView img, boolean isCenterCrop, boolean isRound) {
        if(context == null || !(context instanceof Activity) || !((Activity)context).isFinishing()) {
            try {
                RequestOptions options = buildRequestOptions(isCenterCrop, isRound, -1, -1, 0);
                Glide.with(context).load(url).apply(options).into(img);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void glideRoundImg(Context context, String url, ImageView img, boolean isCenterCrop, int radius) {
        if(context == null || !(context instanceof Activity) || !((Activity)context).isFinishing()) {
            if(!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://files.example/api/" + url;
            }

            try {
                // Always uses the round chain, whose own CenterCrop crops the image even when
                // isCenterCrop is false.
                RequestOptions options = buildRequestOptions(isCenterCrop, true, -1, -1, radius);
                Glide.with(context).load(url).apply(options).into(img);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
