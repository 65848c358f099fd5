package com.valtevio.helpcat.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.valtevio.helpcat.base.BaseApplication;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads share images over HTTP and shares a web page card to WeChat through WxShareHelper.
 */
public class BitmapLoader {

    /**
     * 分享前的准备: [0] the WeChat app id, [1] the package the share is sent from, [2] the image url
     * that ReadDetailBitmapMapper loads.
     */
    public static String[] shareWXReadyRx(String imgUrl) {
        // Consumers read this array by position, so the order must stay appId, packageName, url.
        return new String[]{AppConstants.WECHAT_APP_ID, BaseApplication.getInstance().getPackageName(), imgUrl};
    }

    /**
     * Downloads and decodes an image; a failed request throws, and data that is no image gives
     * null.
     */
    public static Bitmap getHttpBitmap(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // An HTTP error status makes getInputStream throw an IOException. The bitmap is fully
            // decoded before the connection is closed.
            return BitmapFactory.decodeStream(conn.getInputStream());
        } finally {
            // The connection is closed even when the request or the decode throws.
            conn.disconnect();
        }
    }

    /**
     * The key is the image url.
     */
    public static Bitmap loadBitmap(String key) throws IOException {
        return getHttpBitmap(key);
    }

    /**
     * 分享网页到微信: scene is SendMessageToWX.Req.WXSceneSession (friends) or WXSceneTimeline
     * (Moments); the bitmap becomes the card's thumbnail.
     */
    public static void shareWXRX(WeakReference<Activity> activity, String appId, String packageName, String title, String desc, String url, int scene, Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // WeChat rejects thumbnails over its size limit, so the image is scaled down first.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A per-millisecond transaction tells requests apart. WxShareTask reports it back on
        // success.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        WxShareHelper.sendReq(activity, req, packageName, appId);
    }
}
