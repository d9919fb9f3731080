/*
 * Helpers for the subject-two and subject-three video features, keyed by VideoType. fetchVideoInfo
 * picks the list URL and hands it, with a ResultCallback, to AppConfig.execute as an
 * UpdateCheckRunnable. Other helpers start the counter thread, locate temp files and cache
 * directories, and copy directory trees.
 */
package com.zenranix.jiakao.android.utils;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

import java.io.File;

public class SubjectUtils {

    // 新建线程统计点击、下载次数
    public static void startUpdateCounter(VideoType videoType, boolean success) {
        new UpdateCounterThread(success, videoType).start();
    }

    /**
     * A blank path gives 0; File.length also returns 0 for a path that does not exist.
     */
    public static long getFileSize(String filePath) {
        if (StringUtils.isBlank(filePath)) {
            return 0;
        }
        File file = new File(filePath);
        return file.length();
    }

    /*
        VideoType表明了视频类别：科目二、科目三
     */
    public enum VideoType {
        SUBJECT_TOW_VIDEO("subject_2"),
        SUBJECT_THREE_VIDEO("subject_3");

        private String name;

        VideoType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private static void fetchVideoList(VideoType videoType, boolean hasError, String url, ResultCallback resultCallback) {
        AppConfig.execute(new UpdateCheckRunnable(url, hasError, videoType, resultCallback));
    }

    /**
     * Uses the constant name rather than getName, e.g. SUBJECT_TOW_VIDEO gives
     * SUBJECT_TOW_VIDEO.temp.
     */
    public static File getTempFile(VideoType videoType) {
        return FileUtils.getFileOrExternal(videoType.toString() + ".temp");
    }


    public static File getVideoCacheDir(VideoType videoType) {
        // Any value other than SUBJECT_TOW_VIDEO, including null, falls through to the
        // subject-three directory.
        if (videoType == VideoType.SUBJECT_TOW_VIDEO) {
            return FileUtils.getStorageDir("jiakaobaodian_subjectTowVideo");
        }
        return FileUtils.getStorageDir("jiakaobaodian_subjectThreeVideo");
    }

    /**
     * Recursively copies files and subfolders into targeDir, creating it first; a file that fails
     * to copy is printed and skipped while the rest continue.
     */
    public static void copyDirectory(String sourceDir, String targeDir) {
        (new File(targeDir)).mkdirs();
        File source = new File(sourceDir);
        File[] file = source.listFiles();

        int i = 0;
        while (i < file.length) {
            if (file[i].isFile()) {
                File temp = file[i];


                File target = new File(new File(targeDir).getAbsolutePath() +
                        File.separator + file[i].getName());
                try {
                    FileUtils.copyFile(temp, target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The nested call creates the matching target subfolder through its own mkdirs.
            if (file[i].isDirectory()) {
                //若是子文件夹 递归
                String sourceDir1 = sourceDir + "/" + file[i].getName();
                String targeDir1 = targeDir + "/" + file[i].getName();
                copyDirectory(sourceDir1, targeDir1);
            }
            i++;
        }
    }

    public static void fetchVideoInfo(boolean hasError, VideoType videoType, ResultCallback resultCallback) {
        // Only SUBJECT_TOW_VIDEO selects the kemuer key; every other value, null included,
        // requests the kemusan list.
        if (videoType == VideoType.SUBJECT_TOW_VIDEO) {
            fetchVideoList(VideoType.SUBJECT_TOW_VIDEO, hasError, "http://res.videoservice.example/api/open/find.htm?key=kemuer-1", resultCallback);
            return;
        }

        fetchVideoList(VideoType.SUBJECT_THREE_VIDEO, hasError, "http://res.videoservice.example/api/open/find.htm?key=kemusan-1", resultCallback);
    }
}
