/*
 * Decodes images at reduced size, corrects EXIF orientation and re-encodes bitmaps. Each decode
 * helper makes two passes: a bounds-only decode fills outWidth and outHeight,
 * calculateInSampleSize turns those and the requested size into a subsample factor, and a second
 * decode loads the pixels at that factor. compressImage chains decodeSampledFile, getExifRotation
 * and rotateBitmap, then writes a PNG into an Image folder under the app cache path.
 * compressToSize instead lowers JPEG quality in steps until the encoding fits a byte limit.
 */
package com.lorridor.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.lorridor.common.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public class BitmapHelper {
    /**
     * Maps only the three pure rotation orientations to degrees; normal, mirrored or transposed
     * orientations, and any read error, give 0.
     */
    public static final int getExifRotation(String pathName) {
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(pathName);
            int val = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (val) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }

    /**
     * Returns a new rotated bitmap with filtering on and leaves the source untouched; a null
     * source is returned as null.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        if (source != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        return source;
    }

    /**
     * Example: a 4000×3000 image with a 1000×1000 request gives height ratio round(3.0)=3 and
     * width ratio round(4.0)=4, and the smaller one, 3, is used. A request of 0 in either
     * dimension, or an image already within bounds, keeps 1. BitmapFactory rounds non-power-of-two
     * values down to a power of two.
     */
    public static final int calculateInSampleSize(BitmapFactory.Options p_options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        final int height = p_options.outHeight;
        final int width = p_options.outWidth;
        if (reqWidth != 0 && reqHeight != 0 && (height > reqHeight || width > reqWidth)) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * When the file cannot be read, the bounds pass leaves the dimensions unusable, the factor
     * stays 1, and the second decode returns null.
     */
    public final static Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * The output keeps the source file name inside the Image folder, so compressing two files with
     * the same name overwrites the first output.
     */
    public static String compressImage(Context context, String imagePath, int reqWidth, int reqHeight,boolean isDeleteSource) {
        //Firstly,use the decodeSampledFile to compress input image
        Bitmap mSourceBitmap = BitmapHelper.decodeSampledFile(imagePath, reqWidth, reqHeight);
        //Get the input image file
        File sourceFile = new File(imagePath);
        //Define the compressed image save path
        String compressImagePath =BitmapHelper.getImageDirectory() + sourceFile.getName();
        //get the rotation of the photo
        int angle = getExifRotation(imagePath);
        try {
            // The rotation is applied after subsampling, so only the smaller bitmap is rotated.
            if (angle != 0) {
                //Rotate the photo
                mSourceBitmap = rotateBitmap(mSourceBitmap, angle);
            }
            //Initial file,used to save image
            File tmpFile = new File(compressImagePath);
            FileOutputStream fos = new FileOutputStream(tmpFile);
            try {
                // PNG is lossless, so the quality value 70 has no effect on the output.
                mSourceBitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
            } finally {
                fos.close();
            }
            mSourceBitmap.recycle();
            // The source is deleted only after the write finished; any exception above skips the
            // deletion. The path is returned whether or not the write succeeded.
            if (isDeleteSource){
                //delete the source image
                sourceFile.delete();
            }
        } catch (Exception e) {
            AppLog.logFatal("BitmapHelper-->compressBitmap",e.getMessage()+"");
        }
        //Return the compressed image save path
        return compressImagePath;
    }

    /**
     * The stream is copied fully into memory because the two-pass decode must read the data twice,
     * which a one-way stream cannot do. Any failure gives null.
     */
    public final static Bitmap decodeSampledStream(InputStream p_jpgStream, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            ReadableByteChannel src = Channels.newChannel(p_jpgStream);
            ByteBuffer dest = ByteBuffer.allocate(1024);
            // read returns -1 at end of stream; flip exposes the bytes just read, and clear
            // readies the buffer for the next 1024-byte chunk.
            while (src.read(dest) != -1) {
                dest.flip();
                while (dest.hasRemaining())
                    outStream.write(dest.get());
                dest.clear();
            }
            bitmap = decodeSampledBytes(outStream.toByteArray(), reqWidth, reqHeight);
            p_jpgStream.close();
            src.close();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public final static Bitmap decodeSampledBytes(byte[] p_data, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass only reads the header into options; the second pass decodes the same
        // array with the computed sample size.
        BitmapFactory.decodeByteArray(p_data, 0, p_data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(p_data, 0, p_data.length, options);
    }

    /**
     * Encodes the bitmap as lossless PNG and decodes it again with subsampling, giving a new
     * smaller bitmap; the input bitmap is returned only if an IOException occurs.
     */
    public final static Bitmap resampleBitmap(Bitmap p_bitmap, int reqWidth, int reqHeight) {
        Bitmap scaledBitmap = p_bitmap;
        try {
            final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            p_bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            Bitmap decodedBitmap = decodeSampledBytes(outStream.toByteArray(), reqWidth, reqHeight);
            outStream.close();
            scaledBitmap = decodedBitmap;
        } catch (final IOException iOEx) {
            iOEx.printStackTrace();
        }
        return scaledBitmap;
    }

    public final static Bitmap decodeSampledResource(Resources res, int p_id, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Same two-pass pattern as decodeSampledFile, applied to a drawable resource id.
        BitmapFactory.decodeResource(res, p_id, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, p_id, options);
    }

    /**
     * maxSize is a byte limit on the JPEG encoding, not the pixel size. Example: with a limit of
     * 200000, encodings of 350 KB at 100 and 260 KB at 90 continue the loop, 190 KB at 80 stops
     * it. Once quality reaches 0 the loop ends even if the limit is still exceeded.
     */
    public final static Bitmap compressToSize(Bitmap p_bitmap, long maxSize) {
        Bitmap compBitmap = null;
        try {
            final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int compQuality = 100;
            p_bitmap.compress(Bitmap.CompressFormat.JPEG, compQuality, outStream);
            while (outStream.toByteArray().length > maxSize && compQuality > 0) {
                outStream.reset();
                compQuality -= 10;
                p_bitmap.compress(Bitmap.CompressFormat.JPEG, compQuality, outStream);
            }
            // Decoding the compressed bytes gives the same pixel dimensions with JPEG artifacts,
            // so the returned bitmap's memory size does not follow maxSize.
            compBitmap = BitmapFactory.decodeByteArray(outStream.toByteArray(), 0, outStream.toByteArray().length);
            outStream.close();
        } catch (final IOException iOEx) {
            iOEx.printStackTrace();
            compBitmap = null;
        }
        return compBitmap;
    }

    /**
     * Returns options with only the dimensions and MIME type filled; no pixels are loaded.
     */
    public final static BitmapFactory.Options getBounds(String p_filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(p_filePath, options);
        return options;
    }

  private static String getImageDirectory() {
    String basePath = FileUtils.getCacheDirPath(BaseApplication.app);
    // Built by plain concatenation, so the result depends on what getCacheDirPath ends with;
    // mkdirs also creates missing parent folders.
    String imagePath = basePath + "Image" + File.separator;
    File direct = new File(imagePath);
    if (!direct.exists()) {
      direct.mkdirs();
    }
    return imagePath;
  }

}
