/*
 * Renders text as a QR code bitmap. ZXing's QRCodeWriter builds a module matrix at the requested
 * pixel size, and each matrix cell is mapped to one of two colours. The short overload fills in
 * defaults. Empty content, a negative size or an encoding failure all return null.
 */
package com.cmcc.amazingclass.common.widget.scanner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码的工具类
 */

public class MakeQRCodeUtil {

    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // Defaults are UTF-8 text, error correction level H, a margin of 2, and black modules on
        // white.
        return createQRCodeBitmap(content, width, height, "UTF-8",
                "H", "2", Color.BLACK, Color.WHITE);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            @Nullable String characterSet, @Nullable String errorCorrectionLevel,
                                            @Nullable String margin, @ColorInt int colorBlack, @ColorInt int colorWhite) {

        // Null or empty content yields null before any encoding.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽度和高度不能为负数
        if (width < 0 || height < 0) {
            // The check only rejects negative sizes; zero is passed on to the encoder.
            return null;
        }

        try {

            // 二维码的编码参数
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();

            // 设置编码方式
            if (!TextUtils.isEmpty(characterSet)) {
                // Each hint is added only when its string is non-empty, so ZXing uses its own
                // default for any hint that is left out.
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);

            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            // The returned matrix already has the requested width and height in pixels, so each
            // cell maps to exactly one bitmap pixel.
            BitMatrix bitMatrix =
                    new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                            width, height, hints);

            // The pixels are stored row-major. Example: at width 200, pixel x 5, y 2 is at index
            // 2*200+5 = 405.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {

                for (int x = 0; x < width; x++) {

                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = colorBlack;  // 黑色色块像素设置
                    } else {
                        pixels[y * width + x] = colorWhite;// 白色色块像素设置
                    }

                }

            }

            // ARGB_8888 keeps the full colour values, including alpha.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // The stride equals the width because the array has no row padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;

        } catch (WriterException e) {
            // An encoding failure is only logged, and control falls through to return null.
            e.printStackTrace();
        }

        return null;
    }


}
