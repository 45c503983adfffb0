/*
 * Builds QR code bitmaps with ZXing and can overlay a logo on the finished image.
 * createQRCodeBitmap first encodes the content into a BitMatrix of the requested size. It then
 * turns each module into a pixel: dark modules take either a fixed color or the matching pixel of
 * a background image, and light modules take the background color. If a logo is given, it hands
 * the result to addLogo, which draws the logo scaled into the center of a copy.
 */
package com.veldalin.sns.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * Returns null when there is no QR bitmap and the input unchanged when there is no logo;
     * otherwise it returns a new ARGB_8888 bitmap.
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBm, float logoPercent) {
        if (null == qrBitmap) {
            return null;
        }

        if (null == logoBm) {
            return qrBitmap;
        }
        // 比例超出 0 - 1 时使用默认值 0.2
        if (logoPercent < 0f || logoPercent >1f) {
            logoPercent = 0.2f;
        }

        //获取原二维码图片的宽高
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();

        //获取logo图片的宽高
        int logoWidth = logoBm.getWidth();
        int logoHeight = logoBm.getHeight();

        // Draws into a fresh bitmap, so the QR bitmap passed in is never drawn over.
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The QR code must be drawn before the scale call, because canvas.scale only affects later
        // draws; drawn afterwards, the code itself would shrink.
        canvas.drawBitmap(qrBitmap, 0, 0, null);

        //二维码不动，logo直接盖住二维码中间
        int centerX = qrWidth / 2;
        int centerY = qrHeight / 2;
        // Scales around the center so the logo ends up logoPercent of the QR size. Example: QR
        // 400x400, logo 100x100, percent 0.2 gives factor 0.8; the logo at 150..250 becomes
        // 160..240, which is 80 pixels, or 400*0.2. A percent of 0 is allowed and makes the logo
        // vanish.
        canvas.scale((qrWidth * logoPercent) /  logoWidth, (qrHeight * logoPercent) / logoHeight, centerX, centerY);
        // Positions the unscaled logo centered on the canvas center, which is also the pivot of
        // the scale.
        canvas.drawBitmap(logoBm, centerX - logoWidth / 2, centerY - logoHeight / 2, null);

        //以上是把logo合到二维码合成的bitmap
        return bitmap;

    }

    /**
     * 二维码相关信息配置
     * @param content 内容
     * @param width 宽度
     * @param height 高度
     * @param character_set 字符集
     * @param error_correction 缺陷等级 L M Q H
     * @param margin 边距 0 - 4
     * @param color_black 二维码码部分颜色
     * @param color_white 二维码背景颜色
     * @return 二维码Bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String character_set, String error_correction, String margin, int color_black, int color_white, Bitmap logoBm, float logoPercent, Bitmap backgroundImageBitmap) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content) ) {
            return null;
        }
        // 宽和高>0
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Any empty string hint is skipped, so ZXing's own default applies for that setting.
        try {
            // Error level and margin are passed as strings, such as "H" or "1", rather than typed
            // values.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                // 字符转码格式设置
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction)) {
                // 容错级别设置
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                // 空白边距设置
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // 1.生成二维矩阵
            BitMatrix encode = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Scaling the background to exactly width x height keeps getPixel(x, y) inside its
            // bounds in the loop below.
            if (null != backgroundImageBitmap) {
                backgroundImageBitmap = Bitmap.createScaledBitmap(backgroundImageBitmap, width, height, false);
            }

            // 2.创建像素数组,并根据原始图像颜色填充像素数组
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (encode.get(x, y)) {
                        // 4.1二维码颜色
                        if (null!=backgroundImageBitmap) {
                            pixels[y * width + x] = backgroundImageBitmap.getPixel(x, y);
                        } else {
                            pixels[y * width + x] = color_black;
                        }
                    } else {
                        // 4.2 背景颜色
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            // 5.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width, matching the row-major indexing used to fill the array.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            // The logo step replaces the plain QR bitmap with the composited copy.
            if (null != logoBm) {
                bitmap = addLogo(bitmap, logoBm, logoPercent);
            }

            return bitmap;

        } catch (WriterException e) {
            // An encoding failure returns null, the same as empty content or a size below 1.
            e.printStackTrace();
        }

        return null;
    }

}
