/*
 * Decodes image files into bitmaps scaled down near a target size and turned upright. Each public
 * decode first gets a subsampled bitmap, then rotates it by an orientation in degrees, returning
 * null when decoding fails or hits OutOfMemoryError. The ImageData variants take width, height and
 * orientation from the record and skip the bounds pass when both sizes are positive. The path
 * variants measure the file with a bounds-only decode and read its EXIF orientation tag. The image
 * and thumbnail variant of each pair follow the same steps.
 */
package cn.callalin.android.album.library.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import cn.callalin.android.album.library.model.ImageData;

import java.io.IOException;

public class BitmapDecoder {

    /**
     * 返回角度信息
     */
    public static int readOrientation(String path) {
        // Stays 0 for normal, undefined, mirrored or transposed tags and when the file can't be
        // read, so callers rotate only for the three plain rotations.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int result = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (result) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns a new bitmap turned by degree with filtering on, and recycles the input when a new
     * bitmap was made, so callers must use only the return value. If createBitmap runs out of
     * memory, the unrotated input comes back intact.
     */
    private static Bitmap rotate(Bitmap bitmap, int degree) {
        Bitmap rotateBitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            Log.e("ESA", "rotateBitmapByDegree decodeFile OutOfMemoryError." + e.getMessage());
            rotateBitmap = null;
        }
        if (rotateBitmap == null) {
            rotateBitmap = bitmap;
        }
        if (bitmap != rotateBitmap) {// 将原图释放
            bitmap.recycle();
        }
        return rotateBitmap;
    }

    /**
     * 读取图片信息，并且裁剪
     */
    public static Bitmap decodeImage(ImageData data, int targetSize) {
        // The record's orientation is used directly as degrees, while the path variants map the
        // EXIF code first.
        Bitmap bitmap = decodeTailored(data, targetSize);
        if (bitmap == null) {
            return null;
        } else {
            // 生成最终bitmap
            int degree = data.getOrientation();
            if (degree != 0) {
                bitmap = rotate(bitmap, degree);
            }
            return bitmap;
        }
    }

    /**
     * 读取图片信息，并且裁剪
     */
    public static Bitmap decodeImageFile(String filePath, int targetSize) {
        Bitmap bitmap = decodeSampledFile(filePath, targetSize);
        if (bitmap == null) {
            return null;
        } else {
            int degree = readOrientation(filePath);
            if (degree != 0) {
                bitmap = rotate(bitmap, degree);
            }
            return bitmap;
        }
    }

    /**
     * 获取缩略图
     */
    public static Bitmap decodeThumbnail(ImageData data, int targetSize) {
        Bitmap bitmap = decodeTailored(data, targetSize);
        if (bitmap == null) {
            return null;
        } else {
            // 生成最终bitmap
            int degree = data.getOrientation();
            if (degree != 0) {
                bitmap = rotate(bitmap, degree);
            }
            return bitmap;
        }
    }

    /**
     * 获取缩略图
     */
    public static Bitmap decodeThumbnailFile(String filePath, int targetSize) {
        Bitmap bitmap = decodeSampledFile(filePath, targetSize);
        if (bitmap == null) {
            return null;
        } else {
            int degree = readOrientation(filePath);
            if (degree != 0) {
                bitmap = rotate(bitmap, degree);
            }
            return bitmap;
        }
    }

    private static Bitmap decodeTailored(ImageData data, int targetSize) {
        int imageWidth = data.getWidth(), imageHeight = data.getHeight();
        Bitmap bitmap;
        if (imageHeight > 0 && imageWidth > 0) {
            // Example: a 4000×3000 image with targetSize 200 gives rint(20.0) = 20; a 500 px side
            // gives rint(2.5) = 2, since rint rounds halves to even; anything under half the
            // target rounds to 0 and is raised to 1.
            int sample = (int) Math.rint((float) Math.max(imageHeight, imageWidth) / targetSize);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample > 0 ? sample : 1;
            options.inJustDecodeBounds = false;
            bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(data.getPath(), options);
            } catch (OutOfMemoryError e) {
                Log.e("ESA", "getTailorBitmap decodeFile OutOfMemoryError." + e.getMessage());
            }
        } else {
            // Sizes of 0 or less, as left on records queried before Jelly Bean, fall back to
            // measuring the file first.
            bitmap = decodeSampledFile(data.getPath(), targetSize);
        }
        return bitmap;
    }

    /**
     * Two passes over the file: the bounds-only decode fills outWidth and outHeight without
     * allocating pixels, then the real decode uses a sample derived as in decodeTailored. A size
     * that isn't positive yields sample 1.
     */
    private static Bitmap decodeSampledFile(String filePath, int targetSize) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        // Raw height and width of image
        final int width = options.outWidth;
        final int height = options.outHeight;
        int sample = (int) Math.rint((float) Math.max(height, width) / targetSize);
        options.inSampleSize = sample > 0 ? sample : 1;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError e) {
            Log.e("ESA", "getTailorBitmap decodeFile OutOfMemoryError." + e.getMessage());
            bitmap = null;
        }
        return bitmap;
    }
}
