/*
 * Renders text as a QR code bitmap using ZXing. The short overload fills in default hints and
 * black-on-white colours. The full overload encodes the text into a BitMatrix, maps each module to
 * one of two colours, and copies the result into a bitmap.
 */
package com.valtevio.helpcat.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QrCodeUtils {

    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // The defaults are UTF-8 text, error correction level "H", a margin of 2, and black
        // modules on a white background.
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "2",
                Color.BLACK, Color.WHITE);
    }


    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix,
                                            @Nullable String character_set, @Nullable String error_correction, @Nullable String margin,
                                            @ColorInt int color_black, @ColorInt int color_white) {
        // Empty or null content yields null before any encoding is attempted.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // A zero or negative width or height skips encoding and falls through to the null return.
        if (widthPix > 0 && heightPix > 0) {
            try {
                // A hint is added only when its argument is non-empty, so passing null leaves that
                // setting at ZXing's default.
                Hashtable<EncodeHintType, String> hst = new Hashtable<>();
                if (!TextUtils.isEmpty(character_set)) {
                    hst.put(EncodeHintType.CHARACTER_SET, character_set);
                }
                if (!TextUtils.isEmpty(error_correction)) {
                    hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
                }
                if (!TextUtils.isEmpty(margin)) {

                    hst.put(EncodeHintType.MARGIN, margin);
                }
                BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
                // Pixels are stored row by row, so index y * widthPix + x; for a width of 200, the
                // point (3, 2) is at index 403.
                int[] pixels = new int[widthPix * heightPix];
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < widthPix; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * widthPix + x] = color_black;
                        } else {
                            pixels[y * widthPix + x] = color_white;
                        }
                    }
                }
                // ARGB_8888 keeps the full alpha and colour of both supplied colours.
                Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
