/*
 * Glide target for the poster: when the image finishes loading, it takes the Bitmap out of the
 * drawable and hands it, with the target ImageView, to ShareFragment.showPosterImage.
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

class ShareQrCodeTarget extends SimpleTarget<Drawable> {
  final ShareFragment fragment;

  final ImageView view;

  ShareQrCodeTarget(ShareFragment fragment, ImageView view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
    Bitmap bitmap = null;
    // The cast only succeeds for BitmapDrawable. Any other drawable type, or an exception thrown
    // by showPosterImage, is caught and logged, and the poster is not shown.
    try {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
      fragment.showPosterImage(view,bitmap);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
