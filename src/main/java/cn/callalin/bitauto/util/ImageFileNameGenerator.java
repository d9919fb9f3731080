/*
 * Names cached image files by the Md5Util digest of their URI, so one URI always maps to one file
 * name.
 */
package cn.callalin.bitauto.util;

import cn.callalin.android.wuhan.util.Md5Util;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public class ImageFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String imageUri) {
        return Md5Util.md5(imageUri);
    }
}
