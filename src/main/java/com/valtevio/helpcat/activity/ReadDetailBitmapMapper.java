/*
 * Produces the bitmap used when sharing a ReadDetailActivity item. When the url field is empty it
 * decodes the bundled launcher icon. Otherwise it downloads the image whose path is the third
 * entry of the incoming array.
 */
package com.valtevio.helpcat.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.utils.BitmapLoader;

import io.reactivex.functions.Function;

class ReadDetailBitmapMapper implements Function<String[], Bitmap> {
    final ReadDetailActivity activity;
    final String url;
    final Activity hostActivity;

    ReadDetailBitmapMapper(ReadDetailActivity activity, String url, Activity hostActivity) {
        this.activity = activity;
        this.url = url;
        this.hostActivity = hostActivity;
    }

    @Override
    public Bitmap apply(String[] s) throws Exception {
        // The array must have at least three entries, even when the fallback icon is used, because
        // it is indexed before the url check. A shorter array throws here and ends the stream with
        // an error.
        String imgPath = s[2];
        if (TextUtils.isEmpty(url)) {
            return BitmapFactory.decodeResource(hostActivity.getResources(), R.mipmap.ic_launcher);
        } else {
            return BitmapLoader.getHttpBitmap(imgPath);
        }
    }
}
