/*
 * Builds a share image from two bitmaps. The icon is scaled to the screen width, keeping its
 * aspect ratio, and the QR bitmap is shrunk to three quarters of its size. Both are then drawn
 * onto a new ARGB_8888 bitmap the size of the scaled icon, with the QR code placed near the
 * bottom-right corner.
 */
package com.valtevio.helpcat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import cn.droidlover.xdroidmvp.utils.DisplayUtil;

public class ShareBitmapUtils {

    public static Bitmap getShareBitmp(Context context, String mImageDrawable,
                                       Bitmap icon,
                                       Bitmap qrBitmap) {
        Bitmap bitmap = icon;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float newWidth = DisplayUtil.getWidth(context);
        float newHeight = height;
        float scaleWidth = 0;
        float scaleHeight = 0;

        // newHeight equals height, so scaleHeight works out equal to scaleWidth and the scaling is
        // uniform; for example, a 540x960 icon on a 1080 px wide screen gets 2.0 for both and
        // becomes 1080x1920.
        scaleWidth = (newWidth) / width;
        scaleHeight = (scaleWidth * height) / newHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        bitmap = qrBitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // Fixed three-quarter scale, independent of the screen; for example, a 400x400 QR bitmap
        // becomes 300x300.
        scaleWidth = (float) 3 / 4;
        scaleHeight = (float) 3 / 4;
        matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizeBitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);


        Bitmap newbmp = Bitmap.createBitmap(resizeBitmap.getWidth(),
                resizeBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        //设置画笔
        Paint painttwo = new Paint();
        float textSize = DisplayUtil.sp2px(context, 13);
        painttwo.setColor(Color.WHITE);// 字体颜色
        painttwo.setTextSize(textSize);// 字体大小
        painttwo.setStyle(Paint.Style.FILL);
        painttwo.setTextAlign(Paint.Align.CENTER);//以中心点为焦点，居中对齐
        Paint.FontMetrics fontMetrics = painttwo.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        float mTextBaseY = 0 ;
        if (ClickUtils.isAllScreenDevice(context)) {
            mTextBaseY = DisplayUtil.dp2px(context, 385) ;
        } else {
            mTextBaseY = DisplayUtil.dp2px(context, 338) ;
        }

        // 二维码绘制在右下角，距边缘 50dp
        Canvas canvas = new Canvas(newbmp);
        canvas.drawBitmap(resizeBitmap, 0, 0, null);
        // The QR code's right and bottom edges sit 50dp inside the canvas; with a 1080 px wide
        // canvas, a 300 px QR code and 50dp equal to 150 px, its left edge lands at 1080 - 300 -
        // 150 = 630.
        canvas.drawBitmap(resizeBitmap2, resizeBitmap.getWidth() - resizeBitmap2.getWidth() - DisplayUtil.dp2px(context, 50), resizeBitmap.getHeight() - resizeBitmap2.getHeight() - DisplayUtil.dp2px(context, 50), null);

        canvas.save();
        canvas.restore();
        return newbmp;
    }

}
