/*
 * Renders a string as a square QR code bitmap of black and white pixels, optionally with a scaled
 * logo pasted over its center. Both paths encode the text with ZXing into a BitMatrix, copy it
 * pixel by pixel into an int array in row-major order, and hand that array to a new ARGB_8888
 * bitmap. The logo path raises error correction to level H so the covered center can still be
 * decoded. The static logoSize is shared by all calls and each logo call rewrites it before
 * reading it.
 */
package com.lorridor.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * Half the edge length, in pixels, of the square logo area; each logo call sets it to size /
     * 10 before use.
     */
    private static int logoSize = 50;

    public static Bitmap createQrCode(String url) {
        return createQrCode(url, 500);
    }

    /**
     * Returns null when ZXing throws WriterException, so callers must handle a null bitmap.
     */
    public static Bitmap createQrCode(String url, int size) {
        Bitmap bt = null;
        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hst);
            // Index y * size + x lays rows out one after another, which matches the stride of size
            // passed to setPixels below.
            int[] pixels = new int[size * size];

            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * size + x] = 0xff000000;//黑色色块像素设置
                    } else {
                        pixels[y * size + x] = 0xffffffff;//白色色块像素设置
                    }
                }
            }

            bt = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bt.setPixels(pixels, 0, size, 0, 0, size, size);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bt;
    }

    public static Bitmap createQrCodeWithLogo(String url, Bitmap logoBit) {
        return createQrCodeWithLogo(url, 500, logoBit);
    }

    /**
     * With size 500, logoSize becomes 50 and a 100x100 logo is centered at (250, 250). Returns
     * null on WriterException.
     */
    public static Bitmap createQrCodeWithLogo(String url, int size, Bitmap logoBit) {
        Bitmap bt = null;
        try {
            logoSize = size / 10;

            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hst);
            int bitW = bitMatrix.getWidth();
            int bitH = bitMatrix.getHeight();
            int centerW = bitW / 2;
            int centerH = bitH / 2;

            Matrix m1 = new Matrix();
            // Stretches the logo to exactly 2 * logoSize per side, ignoring aspect ratio; a
            // 200x400 logo with logoSize 50 gets sx 0.5 and sy 0.25.
            float sx = (float) 2 * logoSize / logoBit.getWidth();
            float sy = (float) 2 * logoSize / logoBit.getHeight();
            m1.setScale(sx, sy);

            logoBit = Bitmap.createBitmap(logoBit, 0, 0, logoBit.getWidth(), logoBit.getHeight(), m1, false);

            int[] pixels = new int[size * size];

            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The comparisons are strict, so with size 500 x runs 201..299 and the logo is
                    // read at 1..99, inside the 100-pixel scaled bitmap.
                    if (x > centerW - logoSize && x < centerW + logoSize
                            && y > centerH - logoSize && y < centerH + logoSize) {
                        pixels[y * size + x] = logoBit.getPixel(x - centerW + logoSize, y - centerH + logoSize);//logo 的像素点
                    } else {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * size + x] = 0xff000000;//黑色色块像素设置
                        } else {
                            pixels[y * size + x] = 0xffffffff;//白色色块像素设置
                        }
                    }
                }
            }

            bt = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bt.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bt;
    }

}
