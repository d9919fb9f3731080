/*
 * File filter that accepts names starting with a fixed prefix; an empty prefix accepts every file.
 */
package cn.callalin.android.core.utils;

import java.io.File;
import java.io.FilenameFilter;

final class PrefixFilenameFilter implements FilenameFilter {
    final String prefix;

    PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.startsWith(this.prefix);
    }
}
