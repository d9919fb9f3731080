package cn.callalin.android.wuhan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import cn.callalin.android.core.config.AppConfig;

/**
 * Decodes an image stored in the app's assets; a missing asset gives null.
 */
public class AssetBitmapUtil {
    public static Bitmap loadAssetBitmap(String assetName) {
        InputStream is = null;
        try {
            is = AppConfig.getApplication().getAssets().open(assetName);
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
