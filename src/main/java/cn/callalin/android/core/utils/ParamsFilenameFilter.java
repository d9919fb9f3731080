/*
 * File filter that accepts names beginning with the pair's base part. base is read on each call,
 * so later changes take effect.
 */
package cn.callalin.android.core.utils;

import java.io.File;
import java.io.FilenameFilter;

final class ParamsFilenameFilter implements FilenameFilter {
    final UrlParamPair params;

    ParamsFilenameFilter(UrlParamPair params) {
        this.params = params;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.startsWith(params.base);
    }
}
