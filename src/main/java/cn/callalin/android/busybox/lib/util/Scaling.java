/*
 * Computes a height that keeps an image's aspect ratio when drawn at a new width.
 */
package cn.callalin.android.busybox.lib.util;

/**
 * 图片缩放计算工具
 */
public class Scaling {

    public static int proportion(int originalWidth, int originalHeight, int newWidth) {
        if (originalWidth <= 0) {
            return 0;
        }

        // For example, 200x50 drawn at width 400 gives 400*50/200 = 100; integer division
        // truncates any fraction.
        return newWidth * originalHeight / originalWidth;
    }
}
