/*
 * Accepts names ending in mp4, so clip.mp4 passes and so does clipmp4. The match is
 * case-sensitive, so CLIP.MP4 fails.
 */
package com.zenranix.jiakao.android;

import java.io.File;
import java.io.FileFilter;

class VideoFileFilter implements FileFilter {
    final SubjectActivity activity;

    VideoFileFilter(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().endsWith("mp4");
    }
}
