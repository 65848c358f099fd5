/*
 * Receives a drawable loaded by Glide for one ImageView and hands its bitmap to the home
 * fragment's showPoster, so the poster is built only after the image has arrived.
 */
package com.valtevio.helpcat.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class HomeBitmapTarget extends SimpleTarget<Drawable> {
    final HomeFragment fragment;
    final ImageView imageView;

    HomeBitmapTarget(HomeFragment homeFragment, ImageView imageView) {

        this.fragment = homeFragment;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        try {
            // The cast expects a BitmapDrawable; any other drawable type throws here, and the
            // exception is caught below and printed, so no poster is shown.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            fragment.showPoster(imageView, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
