package com.zenranix.jiakao.android.utils;

import android.os.Environment;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;

import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.video.SubjectVideoHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File and asset helpers of the app: the lists of law, must-read and lesson pages read from the
 * assets, temp files for question media, copying, unzipping and the downloaded question package.
 */
public class JiaKaoDataUtils {

    /** Two values kept together, such as a chart point's area and its record id. */
    public static class Pair<F, S> {
        public final F left;
        public final S right;

        public Pair(F first, S second) {
            this.left = first;
            this.right = second;
        }
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        try {
            FileUtils.copyStream(in, out);
        } finally {
            out.close();
        }
    }

    public static void deleteRecursively(File file) {
        FileUtils.deleteRecursively(file);
    }

    public static void unzipFile(File zipFile, File targetDir) throws IOException {
        FileUtils.unzip(zipFile, targetDir);
    }

    /** The question package downloaded by DownloadQuestionService. */
    public static File getDownloadFile() {
        return new File(AppConfig.getApplication().getFilesDir(), "question_update.db");
    }

    public static File getExternalTempFile(String name) {
        return new File(FileUtils.getStorageDir("temp"), name);
    }

    public static File getInternalTempFile(String name) {
        File dir = new File(AppConfig.getApplication().getCacheDir(), "temp");
        dir.mkdirs();
        return new File(dir, name);
    }

    public static String getScreenshotPath() {
        return new File(FileUtils.getStorageDir("screenshot"), "screenshot.png").getAbsolutePath();
    }

    /**
     * Writes the bytes to the file (making its folder); with keepExisting an existing non-empty
     * file is reused as it is.
     */
    public static File saveBytes(byte[] bytes, File file, boolean keepExisting) {
        if (keepExisting && file.exists() && file.length() > 0) {
            return file;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeStream(out);
        }
        return file;
    }

    public static List<String> readLines(String filename, String assetPath) {
        return FileUtils.readLines(filename, assetPath);
    }

    public static String readAssetText(String assetPath) {
        return FileUtils.readAssetOrFile(null, assetPath);
    }

    public static String readStreamToString(InputStream in, String charset) {
        return FileUtils.readStream(in, charset);
    }

    public static List<String> splitLines(String text) {
        if (text == null || text.length() == 0) {
            return new ArrayList<String>();
        }
        return Arrays.asList(text.split("\r?\n"));
    }

    /**
     * Pages listed in an asset list file, one "title|path" a line; the path is relative to the
     * assets and is kept in the item's "path" extra.
     */
    private static List<ListItemData> loadPageItems(String listFile) {
        List<ListItemData> items = new ArrayList<ListItemData>();
        int i = 0;
        for (String line : readLines(null, listFile)) {
            String[] parts = line.split("\\|");
            if (parts.length < 2) {
                continue;
            }
            ListItemData item = new ListItemData();
            item.title = parts[0].trim();
            item.indexText = String.valueOf(++i);
            item.extras.put("path", parts[1].trim());
            items.add(item);
        }
        return items;
    }

    public static List<ListItemData> loadFalvfaguiItems() {
        return loadPageItems("data/falvfagui/list.txt");
    }

    public static List<ListItemData> loadBiguomijiItems() {
        return loadPageItems("data/biguomiji/list.txt");
    }

    public static List<ListItemData> loadLawItems() {
        return loadPageItems("data/law/list.txt");
    }

    public static List<ListItemData> loadSubject2Items() {
        return SubjectVideoHelper.loadSubject2Videos("data/subject_2/subject_2.txt", "data/subject_2/");
    }

    public static List<ListItemData> loadSubject3Items() {
        return SubjectVideoHelper.loadSubject2Videos("data/subject_3/subject_3.txt", "data/subject_3/");
    }

    /** Moves the files of an old external folder into the app's storage folder of the same name. */
    public static void migrateFolder(File folder) {
        if (folder == null || !folder.isDirectory()) {
            return;
        }
        File target = FileUtils.getStorageDir(folder.getName());
        target.mkdirs();
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (!f.renameTo(new File(target, f.getName()))) {
                try {
                    FileUtils.copyFile(f, new File(target, f.getName()));
                    f.delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Puts a downloaded question database in place of the one in use. */
    public static void unpackFile(File dbFile) {
        File target = MyApplication.getInstance().getDatabasePath("question.db");
        File temp = new File(target.getPath() + ".tmp");
        try {
            QuestionDatabase.releaseDatabase();
            FileUtils.copyFile(dbFile, temp);
            if (!temp.renameTo(target)) {
                throw new IOException("Could not replace " + target);
            }
        } catch (IOException e) {
            e.printStackTrace();
            temp.delete();
        }
    }

    /** Keeps the description that came with a question package as the update hint. */
    public static void unpackFile(String description) {
        MyApplication.getInstance().getSettings().setQuestionUpdateHint(description);
        MyApplication.getInstance().getSettings().saveAll();
    }
}
