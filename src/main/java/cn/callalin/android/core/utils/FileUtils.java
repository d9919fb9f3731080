/*
 * Static helpers for the app's file work: they decode asset images into drawables sized for the
 * screen, read text from files or bundled assets, copy, unzip and delete files, and find or create
 * files in app storage. App storage means the external "Android/data/<package>/files" tree when it
 * is mounted, and the internal files directory otherwise. Lookup through findFile tries the
 * external copy first, then the internal one. openAssetOrFile, readAssetOrFile and readLines fall
 * back to the bundled asset when no non-empty file exists. Most helpers catch and print exceptions
 * and return null or empty results; copyFile, copyStream, copyXor, copyBuffered and unzip pass
 * IOException to the caller.
 */
package cn.callalin.android.core.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.callalin.android.core.config.AppConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {
    /**
     * Maps an asset path to a weak reference to its drawable, so the cache does not keep an image
     * alive. Dead entries are dropped lazily by getCachedDrawable.
     */
    private static Map<String, WeakReference<Drawable>> cache;

    static {
        cache = new HashMap<String, WeakReference<Drawable>>();
    }

    /**
     * Returns null if the asset cannot be opened or decoded; in that case nothing is cached.
     */
    public static Drawable loadDrawable(String path) {
        return loadDrawableFromMap(path, cache);
    }

    private static Drawable loadDrawableFromMap(String path, Map<String, WeakReference<Drawable>> map) {
        Drawable drawable = getCachedDrawable(map, path);
        if (drawable == null) {
            InputStream is = null;
            try {
                DisplayMetrics dm = getDisplayMetrics();
                is = AppConfig.getApplication().getAssets().open(path);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // asset images are treated as mdpi and scaled to the screen density
                options.inDensity = 160;
                // The decoder scales from mdpi to the screen's density; for example, a 100 px wide
                // asset becomes 200 px on a 320 dpi screen.
                options.inTargetDensity = dm.densityDpi;
                options.inScreenDensity = dm.densityDpi;
                Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                // The width limit leaves 40 px of margin; on a 1080 px wide screen it is 1040 px.
                int maxWidth = dm.widthPixels - 40;
                if (bitmap.getWidth() > maxWidth) {
                    Matrix matrix = new Matrix();
                    // The same factor is used for both axes, which keeps the aspect ratio: a 1300
                    // px wide bitmap with a 1040 px limit gets a scale of 0.8, so a height of 500
                    // px becomes 400 px.
                    float scale = (1.0f * ((float) maxWidth)) / ((float) bitmap.getWidth());
                    matrix.postScale(scale, scale);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                drawable = new BitmapDrawable(bitmap);
                // Only a successful decode reaches this line, so failures are never cached and are
                // retried on the next call.
                map.put(path, new WeakReference<Drawable>(drawable));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeStream(is);
            }
        }
        return drawable;
    }

    private static Drawable getCachedDrawable(Map<String, WeakReference<Drawable>> map, String key) {
        WeakReference<Drawable> w = (WeakReference) map.get(key);
        if (w == null) {
            return null;
        }
        Drawable d = (Drawable) w.get();
        if (d != null) {
            return d;
        }
        // The drawable has been garbage collected, so the empty reference is removed before the
        // caller decodes the image again.
        map.remove(key);
        return null;
    }

    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) AppConfig.getApplication().getSystemService("window")).getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Reads the stream in chunks of 1024 chars. If an error occurs, including a null stream, it
     * returns whatever was read so far, so the result is never null. The caller's stream is not
     * closed here.
     */
    public static String readStream(InputStream is, String charsetName) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, charsetName));
            char[] buffer = new char[1024];
            while (true) {
                int read = reader.read(buffer);
                if (read == -1) {
                    break;
                }
                sb.append(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Because readStream never returns null, this returns an empty string rather than null when
     * neither a file nor an asset can be opened.
     */
    public static String readAssetOrFile(String filename, String assetPath) {
        String str = null;
        InputStream is = null;
        try {
            is = openAssetOrFile(filename, assetPath);
            str = readStream(is, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStream(is);
        }
        return str;
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                Logger.warnWithTrace("UtilsLog", null, e);
            }
        }
    }

    /**
     * Only runs on API 11 and later; releaseReference drops one reference to the database instead
     * of closing it outright.
     */
    public static void releaseDatabase(SQLiteDatabase db) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                if (db != null) {
                    db.releaseReference();
                }
            }
        } catch (Exception e) {
            Logger.warnWithTrace("UtilsLog", null, e);
        }
    }

    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
                Logger.warnWithTrace("UtilsLog", null, e);
            }
        }
    }

    /**
     * Makes a plain byte-for-byte copy that overwrites dst. Both streams are closed even when the
     * copy throws.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(src);
            fos = new FileOutputStream(dst);
            copyBuffered(fis, fos);
        } finally {
            closeStream(fis);
            closeStream(fos);
        }
    }

    /**
     * This is not a plain copy: the input must start with the 16-byte key header that copyXor
     * reads, and the header is not written to the output.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        copyXor(in, out, 8192);
    }

    // The first 16 bytes of the input are the XOR key for the rest of the stream.
    public static void copyXor(InputStream in, OutputStream out, int bufferSize) throws IOException {
        byte[] pad = new byte[16];
        int totalPadLen = pad.length;
        int padOffset = 0;
        do {
            // A single read may return fewer bytes than asked for, so the loop keeps filling the
            // key until it has 16 bytes or the stream ends.
            int currentPadLen = in.read(pad, padOffset, totalPadLen);
            if (currentPadLen == -1) {
                break;
            }
            padOffset += currentPadLen;
            totalPadLen -= currentPadLen;
        } while (totalPadLen > 0);
        byte[] buffer = new byte[bufferSize];
        int totalLen = 0;
        while (true) {
            int len = in.read(buffer);
            if (len != -1) {
                for (int i = 0; i < len; i++) {
                    // The key index follows the total number of payload bytes, not the position in
                    // the buffer, so the result does not depend on bufferSize; for example,
                    // payload byte 20 (totalLen 19) uses pad[3].
                    buffer[i] = (byte) (buffer[i] ^ pad[totalLen % pad.length]);
                    totalLen++;
                }
                out.write(buffer, 0, len);
            } else {
                // Flushes the output but leaves both streams open for the caller to close.
                out.flush();
                return;
            }
        }
    }

    /**
     * Replaces any existing content with the text encoded as UTF-8. Errors are printed, not
     * thrown.
     */
    public static void writeText(String content, File file) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            writer.write(content);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStream(writer);
        }
    }

    /**
     * If the immediate delete fails, the file is scheduled for deletion when the VM exits.
     */
    public static boolean deleteFile(File f) {
        try {
            if (f != null && !f.delete()) {
                f.deleteOnExit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parent directories are made as needed. createNewFile leaves an existing file and its content
     * unchanged.
     */
    public static File createInternalFile(String filename) {
        File f = AppConfig.getApplication().getFileStreamPath(filename);
        if (f != null) {
            try {
                f.getParentFile().mkdirs();
                f.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return f;
    }

    /**
     * A file found by findFile counts only if it is non-empty; a zero-length file falls back to
     * the asset. The result is null if the asset is missing too, and the caller must close the
     * stream.
     */
    public static InputStream openAssetOrFile(String filepath, String assetPath) {
        InputStream is = null;
        File file = findFile(filepath);
        try {
            if (file != null) {
                if (file.length() > 0) {
                    is = new FileInputStream(file);
                    return is;
                }
            }
            is = AppConfig.getApplication().getAssets().open(assetPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Returns null if the file cannot be opened, and the text read so far if reading fails later.
     */
    public static String readFile(File file) {
        String str = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            str = readStream(fis, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStream(fis);
        }
        return str;
    }

    public static void unzip(File input, File targetDir) throws IOException {
        ZipFile zipfile = new ZipFile(input);
        try {
        String targetRoot = targetDir.getCanonicalPath();
        Enumeration<? extends ZipEntry> e = zipfile.entries();
        while (e.hasMoreElements()) {
            ZipEntry entry = e.nextElement();
            File targetFile = new File(targetDir, entry.getName());
            String targetPath = targetFile.getCanonicalPath();
            // entries must stay inside the target directory
            if (!targetPath.equals(targetRoot) && !targetPath.startsWith(targetRoot + File.separator)) {
                // Extraction stops at the first bad entry, and entries already written stay on
                // disk.
                throw new IOException("Zip entry outside of target directory: " + entry.getName());
            }
            if (entry.isDirectory()) {
                targetFile.mkdirs();
            } else {
                InputStream entryin = null;
                FileOutputStream entryout = null;
                try {
                    // Parent directories are not created for file entries; they must already exist
                    // or come from an earlier directory entry in the archive.
                    entryout = new FileOutputStream(targetFile);
                    entryin = zipfile.getInputStream(entry);
                    copyBuffered(entryin, entryout);
                } finally {
                    closeStream(entryout);
                    closeStream(entryin);
                }
            }
        }
        } finally {
            // The archive is closed even when an entry fails or is rejected.
            closeStream(zipfile);
        }
    }

    /**
     * Copies in chunks of 8192 bytes until the end of the stream, without flushing or closing
     * either stream.
     */
    public static void copyBuffered(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        while (true) {
            int len = in.read(buf);
            if (len != -1) {
                out.write(buf, 0, len);
            } else {
                return;
            }
        }
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Picks the external directory when storage is mounted, and otherwise a private directory
     * obtained from Context.getDir.
     */
    public static File getStorageDir(String type) {
        return isExternalStorageMounted() ? getExternalDir(type) : getPrivateDir(type);
    }

    public static final List<String> readLines(String filename, String assetPath) {
        String content = readAssetOrFile(filename, assetPath);
        // Both a null result and an empty one give an immutable empty list.
        return !StringUtils.isEmpty(content) ? toLines(content) : Collections.<String>emptyList();
    }

    public static void deleteRecursively(File f) {
        try {
            // Directories are emptied before their own delete, because deleting a directory that
            // still has entries fails. A directory whose delete fails is left in place, while a
            // file falls back to deleteOnExit.
            if (!f.isFile()) {
                File[] files = f.listFiles();
                if (files != null) {
                    for (File file : files) {
                        deleteRecursively(file);
                    }
                }
                f.delete();
            } else if (!f.delete()) {
                f.deleteOnExit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getPrivateDir(String filename) {
        // Mode 0 is private to the app. The returned directory is made if it is missing.
        File dir = AppConfig.getApplication().getDir(filename, 0);
        if (dir != null) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dir;
    }

    /**
     * Returns null when external storage is not mounted. Otherwise it creates the parent
     * directories and an empty file at the path under external storage.
     */
    public static File getExternalFileCreate(String filename) {
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + AppConfig.getApplication().getPackageName() + "/files/" + filename);
            if (file != null) {
                try {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Uses the same external path as getExternalFileCreate, but creates it as a directory.
     */
    public static File getExternalDir(String filename) {
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + AppConfig.getApplication().getPackageName() + "/files/" + filename);
            if (file != null) {
                try {
                    file.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Unlike findFile, this does not check for an existing copy: it picks external storage
     * whenever it is mounted and creates the file there.
     */
    public static File getFileOrExternal(String filename) {
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + AppConfig.getApplication().getPackageName() + "/files/" + filename);
        } else {
            file = AppConfig.getApplication().getFileStreamPath(filename);
        }
        if (file != null) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * readLine splits on "\n", "\r" or "\r\n", and a final terminator does not add an empty line;
     * for example, "a\nb\n" gives ["a", "b"].
     */
    public static final List<String> toLines(String value) {
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new StringReader(value));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                lines.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStream(reader);
        }
        return lines;
    }

    /**
     * Returns null if the asset cannot be opened.
     */
    public static final String readAsset(String assetPath) {
        String str = null;
        InputStream is = null;
        try {
            is = AppConfig.getApplication().getAssets().open(assetPath);
            str = readStream(is, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStream(is);
        }
        return str;
    }

    public static File findFile(String filepath) {
        if (StringUtils.isEmpty(filepath)) {
            return null;
        }
        // The external copy is checked first, so it shadows an internal file with the same name.
        File file = findExternalFile(filepath);
        if (file == null) {
            file = findInternalFile(filepath);
        }
        return file;
    }

    /**
     * Returns a file only when storage is mounted and the file already exists there; nothing is
     * created.
     */
    public static File findExternalFile(String filepath) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + AppConfig.getApplication().getPackageName() + "/files/" + filepath);
            if (file != null && file.exists()) {
                return file;
            }
        }
        return null;
    }

    /**
     * Looks in the app's internal files directory and returns null when no file exists there.
     */
    public static File findInternalFile(String filepath) {
        File file = AppConfig.getApplication().getFileStreamPath(filepath);
        if (file == null || !file.exists()) {
            return null;
        }
        return file;
    }
}
