package cn.callalin.android.busybox.lib;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Set up once by the host app: keeps the product id the box list is asked for and makes sure the
 * shared image loader the grid uses is initialised.
 */
public class BoxImageLoader {

    private static int configId;

    public static void initImageLoader(Context context, int id) {
        configId = id;
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public static int getConfigId() {
        return configId;
    }
}
