/*
 * Builds list data for subject videos from a bundled list and the local video cache.
 * loadSubject2Videos parses list lines into items. If the subject two cache directory has entries,
 * it then uses a mapping file there to attach a local video path and size to each matching item.
 * getInstructionVideoPath returns a fixed path inside the subject three cache, or null. Both
 * methods catch exceptions and print them rather than throwing.
 */
package com.zenranix.jiakao.android.video;

import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.zenranix.jiakao.android.utils.SubjectUtils;
import com.zenranix.jiakao.android.utils.SubjectUtils.VideoType;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubjectVideoHelper {
    public static List<ListItemData> loadSubject2Videos(String listName, String pathPrefix) {
        List<ListItemData> arrayList = new ArrayList();
        // Only lines with exactly three dash-separated parts are kept. For example, "A-B-c.mp4"
        // with prefix "v/" gives title A, subtitle B and path "v/c.mp4", while a line whose title
        // contains a dash is dropped.
        for (String line : JiaKaoDataUtils.readLines(null, listName)) {
            String[] parts = line.split("-");
            if (parts.length == 3) {
                ListItemData listItemData = new ListItemData();
                listItemData.title = parts[0];
                listItemData.subtitle = parts[1];
                listItemData.extras.put("path", pathPrefix + parts[2]);
                arrayList.add(listItemData);
            }
        }
        try {
            File videoCacheDir = SubjectUtils.getVideoCacheDir(VideoType.SUBJECT_TOW_VIDEO);
            File file = new File(videoCacheDir, VideoType.SUBJECT_TOW_VIDEO.getName() + "/subject_2_video.txt");
            // The mapping file is read only when the cache directory exists and lists at least one
            // entry. A missing mapping file throws, the exception is caught below, and the items
            // keep no local paths.
            if (videoCacheDir != null && videoCacheDir.list() != null && videoCacheDir.list().length > 0) {
                List<String> splitLines = JiaKaoDataUtils.splitLines(JiaKaoDataUtils.readStreamToString(new FileInputStream(file), "UTF-8"));
                // each line is "videoName-fileName"; map file name to video name
                HashMap hashMap = new HashMap();
                for (String entry : splitLines) {
                    String[] entryParts = entry.split("-");
                    // A line without a dash throws here and stops all further enrichment. A later
                    // duplicate file name overwrites an earlier one, and any third part is
                    // ignored.
                    hashMap.put(entryParts[1], entryParts[0]);
                }
                for (ListItemData item : arrayList) {
                    String path = (String) item.extras.get("path");
                    String fileName = "";
                    if (StringUtils.isNotBlank(path)) {
                        // Lookup uses only the text after the last slash, so the path prefix does
                        // not affect matching.
                        fileName = path.substring(path.lastIndexOf("/") + 1);
                    }
                    String video = (String) hashMap.get(fileName);
                    if (StringUtils.isNotBlank(video)) {
                        // For example, video name x resolves to <cache>/video/x.mp4, and the size
                        // is read from that same path.
                        video = videoCacheDir.getAbsolutePath() + "/video/" + video + ".mp4";
                        item.extras.put("videoPath", video);
                        item.extras.put("size", SubjectUtils.getFileSize(video));
                    }
                }
            }
        } catch (Exception e) {
            // Items enriched before an exception keep their extras, and the whole list is still
            // returned.
            e.printStackTrace();
        }
        return arrayList;
    }

    public static String getInstructionVideoPath() {
        try {
            File videoCacheDir = SubjectUtils.getVideoCacheDir(VideoType.SUBJECT_THREE_VIDEO);
            // Checks only that the directory has entries, not that this particular file exists.
            if (!(videoCacheDir == null || videoCacheDir.list() == null || videoCacheDir.list().length <= 0)) {
                return videoCacheDir.getAbsolutePath() + "/video/kaoshishuoming.mp4";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
