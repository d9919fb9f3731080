/*
 * Displays an image either from a bundled asset or from its URI: display hashes the URI with
 * ImageFileNameGenerator and, if an asset of that name exists under image/, loads it instead of
 * the URI. replaceImageIndex is a standalone helper that rewrites the numeric index in an image
 * file name.
 */
package cn.callalin.bitauto.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.widget.ImageView;


import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageLoaderHelper {

    private static ImageLoaderHelper instance;

    private Context context;

    public ImageLoaderHelper(Context context) {
        this.context = context;
    }

    /**
     * Not synchronized; the context of the first call is kept and later contexts are ignored.
     */
    public static ImageLoaderHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderHelper(context);
        }
        return instance;
    }


    /**
     * 将图片url中的index进行替换
     *
     * @param url 图片url
     * @param newImageIndex 新的index
     * @return 替换后的url，不匹配时返回原url
     */
    public static String replaceImageIndex(String url, int newImageIndex) {
        StringBuilder builder = new StringBuilder();

        // Group 1 keeps everything up to the underscore before a one- or two-digit index, group 2
        // the extension; photo_12.jpg with index 5 gives photo_5.jpg, while photo_123.jpg does not
        // match and comes back unchanged.
        Pattern pattern = Pattern.compile("^(.*_)[\\d]{1,2}(.[a-zA-Z]{3})$");
        Matcher matcher = pattern.matcher(url);
        if (matcher.matches()) {
            return builder.append(matcher.group(1))
                    .append(newImageIndex)
                    .append(matcher.group(2)).toString();
        } else {
            return url;
        }
    }

    /**
     * Existence is tested by opening the asset: an IOException means absent, and the stream is
     * closed either way.
     */
    private boolean assetExists(String fileName) {
        boolean exists = false;
        InputStream ims = null;
        try {
            AssetManager assetManager = context.getResources().getAssets();
            ims = assetManager.open("image/" + fileName);
            exists = true;
        } catch (IOException ex) {
            Log.d("bitauto", "assset '" + fileName + "' not found");
        } finally {
            try {
                if (ims != null) {
                    ims.close();
                }
            } catch (IOException ex) {
            }
        }

        return exists;
    }

    public void display(String uri, ImageView imageView) {
        String fileName = new ImageFileNameGenerator().generate(uri);
        if (assetExists(fileName)) {
            // Both branches use the same shared display options, so only the image source differs.
            ImageLoader.getInstance().displayImage("assets://image/" + fileName, imageView, cn.callalin.bitauto.ImageLoaderHelper.displayOptions);
        } else {
            ImageLoader.getInstance().displayImage(uri, imageView, cn.callalin.bitauto.ImageLoaderHelper.displayOptions);
            Log.d("bitauto", "url:" + uri);
        }
    }

}
